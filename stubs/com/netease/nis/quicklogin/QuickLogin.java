// Plain stand-in for NetEase YiDun one-tap phone login (com.netease.nis.quicklogin): there is no
// carrier here. onePass answers at once, on the main thread, with a token naming the device's
// number ("yd-<phone>", the stand-in's SIM) and an access code.
package com.netease.nis.quicklogin;

import android.os.Handler;
import android.os.Looper;

public class QuickLogin {
    public static final String PHONE = "13800138000";

    public interface TokenListener {
        void onGetTokenSuccess(String token, String accessCode);

        void onGetTokenError(String token, String msg);
    }

    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void onePass(TokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenSuccess("yd-" + PHONE, "ac-" + System.nanoTime()));
    }
}
