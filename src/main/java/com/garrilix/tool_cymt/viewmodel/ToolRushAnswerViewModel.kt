/*
 * A view model that adds no state or methods to BaseViewModel.
 */
package com.garrilix.tool_cymt.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolRushAnswerViewModel : BaseViewModel() {
}
