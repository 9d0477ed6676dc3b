package unnamed;

/** The lottery page's own events: its view is built, the user started the wheel. */
public interface PageCallback {
    void onRotateStart();

    void onViewReady();
}
