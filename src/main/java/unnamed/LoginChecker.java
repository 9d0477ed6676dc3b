package unnamed;

import com.garrilix.common.app.JlApp;

/**
 * Whether the device user is logged in: the server has answered the config load with the user's
 * data.
 */
public class LoginChecker {

    public static boolean isLoggedIn() {
        return AppConfigModel.instance.getUserData() != null;
    }

    /** Like isLoggedIn, telling the user when not. */
    public static boolean check() {
        if (!isLoggedIn()) {
            ToastUtil.showToast("请先登录");
            return false;
        }
        return true;
    }

    // The classic answer page's rewards and guide are for signed-in users only.

    public static boolean canShowGuide() {
        return isLoggedIn();
    }

    public static boolean canShowTxTask() {
        return isLoggedIn();
    }

    public static boolean canShowRedPack() {
        return isLoggedIn();
    }

    public static boolean canShowRandomRedPack() {
        return isLoggedIn();
    }

    public static boolean canAddLife() {
        return isLoggedIn();
    }

    public static boolean canShowLevel() {
        return isLoggedIn();
    }
}
