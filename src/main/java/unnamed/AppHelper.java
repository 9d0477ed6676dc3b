package unnamed;

/**
 * Set up before a screen that shows ads (the crossword and the exam). The ad SDK here is the plain
 * stand-in (com.garrilix.ad.msdk), which needs no setup, so init has nothing to do.
 */
public class AppHelper {
    private static final AppHelper instance = new AppHelper();

    public static AppHelper getInstance() {
        return instance;
    }

    public void init() {
    }
}
