// Plain stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): there is no WeChat app here. An
// auth request is answered at once, on the main thread, with a fresh auth code ("wx-...") and the
// request's state, where the real SDK would hand them to the app's WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WXAPI {
    /** The answer to an auth request: errCode 0 with the code, or an error. */
    public interface AuthCallback {
        void onResp(int errCode, String code, String state);
    }

    private WXAPI() {
    }

    public static WXAPI create(Context context, String appId) {
        return new WXAPI();
    }

    public boolean sendAuthReq(String scope, String state, AuthCallback callback) {
        String code = "wx-" + UUID.randomUUID().toString().substring(0, 8);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResp(0, code, state));
        return true;
    }
}
