package com.quateto.shenguanji.model;

import com.garrilix.common.bean.ExitAppTipsBean;
import com.garrilix.common.network.ResultRequest;

import java.util.Collections;

import unnamed.ResultCallback;

/** Loads, for the channel the app came from, what the home tells a user about to leave. */
public class ExitAppTipsLoader {
    private final ResultCallback<ExitAppTipsBean> callback;

    public ExitAppTipsLoader(ResultCallback<ExitAppTipsBean> callback) {
        this.callback = callback;
    }

    public void load(String channel) {
        ResultRequest.post("home/exit_tips", Collections.singletonMap("channel", channel), ExitAppTipsBean.class, callback);
    }
}
