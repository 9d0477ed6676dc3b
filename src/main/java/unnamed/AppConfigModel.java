package unnamed;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;

/**
 * Loads the app's config for the device user from the server and keeps it. instance, config and
 * mAppConfigBean are the same bean under the names its readers use; the loaded config also writes
 * the face the splash opens (KEY_TO_MAIN_ACTIVITY).
 */
public class AppConfigModel implements NetworkClient.NetworkCallback {

    public static AppConfigBean instance = new AppConfigBean();
    public static AppConfigBean config = instance;
    public static AppConfigBean mAppConfigBean = instance;

    private final ResultListener resultListener;
    private final FailCallback failCallback;

    public <L extends ResultListener & FailCallback> AppConfigModel(L listener) {
        this.resultListener = listener;
        this.failCallback = listener;
    }

    public void load() {
        NetworkClient.request("app/config", new java.util.HashMap<>(), AppConfigBean.class, this);
    }

    @Override
    public void onStatus(boolean isError, int errorCode, String errorMessage) {
        if (isError) {
            failCallback.onFail(errorCode, errorMessage);
        }
    }

    @Override
    public void onResult(Object result, int errorCode, String className) {
        AppConfigBean bean = (AppConfigBean) result;
        instance = bean;
        config = bean;
        mAppConfigBean = bean;
        KeyValueStore.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", bean.getTo_main_activity());
        resultListener.onResult(errorCode, NetworkClient.gson.toJson(bean));
    }
}
