package unnamed;

/** A failed load: the server's code (or a network code) and its message. */
public interface FailCallback {
    void onFail(int code, String msg);
}
