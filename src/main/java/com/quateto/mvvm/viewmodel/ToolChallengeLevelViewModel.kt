/*
 * Holds nine string LiveData fields for a challenge level's title, description, icon, status, tip,
 * rule, reward, time and note. Views set and observe them, and nothing here fills them.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolChallengeLevelViewModel : BaseViewModel() {
    val levelTitle = MutableLiveData<String>()
    val levelDesc = MutableLiveData<String>()
    val levelIcon = MutableLiveData<String>() 
    val levelStatus = MutableLiveData<String>()
    val levelTip = MutableLiveData<String>()  
    val levelRule = MutableLiveData<String>()
    val levelReward = MutableLiveData<String>()
    val levelTime = MutableLiveData<String>()
    val levelNote = MutableLiveData<String>()
}
