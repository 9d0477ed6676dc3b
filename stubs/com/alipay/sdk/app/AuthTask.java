// Plain stand-in for the Alipay SDK's auth (com.alipay.sdk.app.AuthTask): there is no Alipay app
// here. authV2 answers at once with success (resultStatus 9000) and a fresh auth code ("ali-...").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Call it off the main thread, as the real one blocks. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=ali-"
                + UUID.randomUUID().toString().substring(0, 8));
        result.put("memo", "");
        return result;
    }
}
