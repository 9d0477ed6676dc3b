// Plain stand-in for NetEase YiDun captcha (com.netease.nis.captcha): no puzzle is shown. validate
// answers at once, on the main thread, as solved, with a validate string for the server to check.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public interface Listener {
        void onValidate(String result, String validate, String msg);

        void onError(int code, String msg);
    }

    private static final Captcha INSTANCE = new Captcha();

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public void validate(String captchaId, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onValidate("true", "v-" + System.nanoTime(), ""));
    }
}
