package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The app's switchable features (from the config) and today's date. */
public class AppUtils {

    /** True when the config lists feature n as on. */
    public static boolean isFeatureEnabled(int n) {
        List<Integer> features = AppConfigModel.config.getFeatures();
        return features != null && features.contains(n);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
