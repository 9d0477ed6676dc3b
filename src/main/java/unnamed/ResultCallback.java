package unnamed;

/** The result of a page's data load: the data with its count or code, or the error message. */
public interface ResultCallback<T> {
    void onSuccess(T data, int code);

    void onError(String message, int code);
}
