/*
 * Turns each emitted RequestFailModel into a toast showing its errMsg, with no other handling of
 * the failure.
 */
package com.garrilix.answerqy.ui.fragment

import androidx.lifecycle.Observer
import com.quateto.mvvm.model.RequestFailModel
import unnamed.ToastUtil

internal object RequestFailToastObserver : Observer<RequestFailModel> {
    override fun onChanged(model: RequestFailModel) {
        ToastUtil.showToast(model.errMsg)
    }
}
