package com.garrilix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The app's list layout manager: one vertical column. */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }
}
