// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served), called members only.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
