package unnamed;

import com.garrilix.common.network.NetworkClient;

import java.lang.reflect.Type;
import java.util.Map;

/** Sends a request whose answer goes to a ResultCallback: the data, or the server's message. */
final class ResultRequests {

    private ResultRequests() {
    }

    static <T> void request(String path, Map<String, Object> params, Type type, final ResultCallback<T> callback) {
        NetworkClient.request(path, params, type, new NetworkClient.NetworkCallback() {
            @Override
            public void onStatus(boolean isError, int errorCode, String errorMessage) {
                if (isError) {
                    callback.onError(errorMessage, errorCode);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResult(Object result, int errorCode, String errorMessage) {
                callback.onSuccess((T) result, errorCode);
            }
        });
    }
}
