package com.vfplus.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.items.InfoItem
import repository.HomeRepository

/**
 * The Home screen's state: the loaded items, the last load error, and navigation requests.
 */
class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    val items = MutableLiveData<List<InfoItem>>()
    val error = MutableLiveData<String>()
    /**
     * Each navigation request is an Event, so it is acted on once.
     */
    val direction = MutableLiveData<Event<Int>>()
}
