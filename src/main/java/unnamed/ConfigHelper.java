package unnamed;

/** The config's values for the answer pages. */
public class ConfigHelper {

    /** Same as AppUtils.isFeatureEnabled. */
    public static boolean isEnabled(int n) {
        return AppUtils.isFeatureEnabled(n);
    }

    public static int getRedPackCoins() {
        return AppConfigModel.config.getRed_pack_coins();
    }
}
