/*
 * Shows a toast with the failure's errMsg whenever the observed data emits a RequestFailModel.
 */
package com.garrilix.answerqy.ui.fragment

import androidx.lifecycle.Observer
import com.quateto.mvvm.model.RequestFailModel
import unnamed.ToastUtil

internal object ErrorToastObserver : Observer<RequestFailModel> {
    override fun onChanged(model: RequestFailModel) {
        ToastUtil.showToast(model.errMsg)
    }
}
