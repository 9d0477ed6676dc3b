package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity

/** A centre popup whose content is set up in initViews(). */
abstract class BaseCenterPopupView(activity: Activity) : BaseCenterPopup(activity) {

    open fun initViews() {}

    override fun initView() {
        super.initView()
        initViews()
    }
}
