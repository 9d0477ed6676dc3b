// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the view models' base class.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
