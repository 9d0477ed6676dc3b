package com.garrilix.common.app

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** Events shared by the app's pages: refreshEvent asks the collection page to load again. */
class AppViewModel {
    private val refresh = EventLiveData<Boolean>()

    fun refreshEvent(): EventLiveData<Boolean> = refresh
}

private val appViewModel = AppViewModel()

/** The app-wide event holder. */
fun appViewModel(): AppViewModel = appViewModel
