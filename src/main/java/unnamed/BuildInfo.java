package unnamed;

import android.text.TextUtils;

import java.util.Random;

/**
 * The device user's identity and the build's own facts. The uid is made on the device at first use
 * and kept in the key-value store; the server knows the user by it.
 */
public class BuildInfo {

    public static final BuildInfo instance = new BuildInfo();

    private static final String KEY_UID = "KEY_DEVICE_UID";
    private static final String APP_ID = "24";
    private static final String CHANNEL = "official";

    public static BuildInfo get() {
        return instance;
    }

    public static BuildInfo getInstance() {
        return instance;
    }

    public String getUid() {
        String uid = KeyValueStore.INSTANCE.getString(KEY_UID, "");
        if (TextUtils.isEmpty(uid)) {
            // Eight digits, the first never 0.
            uid = String.valueOf(10000000 + new Random().nextInt(90000000));
            KeyValueStore.INSTANCE.putString(KEY_UID, uid);
        }
        return uid;
    }

    public String uid() {
        return getUid();
    }

    public String getUserId() {
        return getUid();
    }

    public String getUserName() {
        return getUid();
    }

    /** Drops the uid (the server no longer knows it): the next call makes a new one. */
    public void reset() {
        KeyValueStore.INSTANCE.putString(KEY_UID, "");
    }

    public String getBuildNumber() {
        return String.valueOf(AppVersion.getVersionCode());
    }

    public String getBuildLabel() {
        return getBuildNumber();
    }

    public String getChannel() {
        return CHANNEL;
    }

    public String getAppId() {
        return APP_ID;
    }
}
