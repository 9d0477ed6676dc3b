/*
 * Posts an empty body to home/new_red and turns the JsonObject answer into the float "gold" and
 * the string "did" handed to the RedPacketCallback. A failure passes on only its message; the code
 * is dropped.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.ResultRequest;
import com.google.gson.JsonObject;

import java.util.Collections;

import unnamed.RedPacketCallback;
import unnamed.ResultCallback;

/** Takes the new user's red packet: the server credits it and answers its amount and id. */
public class RedPacketRequest {
    private final RedPacketCallback callback;

    public RedPacketRequest(RedPacketCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        ResultRequest.post("home/new_red", Collections.emptyMap(), JsonObject.class, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, int code) {
                // Both fields are read without checks, so a successful answer must carry them.
                callback.onSuccess(data.get("gold").getAsFloat(), data.get("did").getAsString());
            }

            @Override
            public void onError(String message, int code) {
                callback.onError(message);
            }
        });
    }
}
