package com.garrilix.common.network;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.ResultCallback;

/**
 * A request to the app's server answered through a ResultCallback (the pages' and presenters'
 * own callback): onSuccess with the data parsed as type, or onError with the server's message and
 * code. Answers come on the main thread.
 */
public final class ResultRequest {
    private ResultRequest() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void post(String path, Map<String, ?> params, Type type, ResultCallback<T> callback) {
        NetworkClient.request(path, params, type, new NetworkClient.NetworkCallback() {
            @Override
            public void onStatus(boolean isError, int errorCode, String errorMessage) {
                if (isError) {
                    callback.onError(errorMessage, errorCode);
                }
            }

            @Override
            public void onResult(Object result, int errorCode, String className) {
                callback.onSuccess((T) result, errorCode);
            }
        });
    }
}
