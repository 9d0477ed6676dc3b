package com.garrilix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The app's grid layout manager: spanCount columns, top to bottom. */
public class XGridLayoutManager extends GridLayoutManager {

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
