// Stand-in for the WeChat sign-in: the WeChat SDK's auth request, the WeChat app where the user
// agrees, and the WXEntryActivity that brings the answer back as a LoginEvent. The user agrees at
// once; the code and openId are made from the device uid.
package com.garrilix.common.wx;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.BuildInfo;

public final class WxAuth {
    private WxAuth() {
    }

    /** Asks WeChat for an auth code; the answer carries requestCode and tag back. */
    public static void request(String requestCode, String tag) {
        String uid = BuildInfo.getInstance().getUid();
        new Handler(Looper.getMainLooper()).post(() ->
                EventBus.getDefault().post(new LoginEvent("wxcode" + uid, "wx" + uid, requestCode, tag)));
    }
}
