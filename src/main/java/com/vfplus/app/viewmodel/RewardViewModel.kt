package com.vfplus.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.items.RewardItem
import repository.RewardRepository

/**
 * The Rewards screen's state: the loaded rewards and the last load error.
 */
class RewardViewModel(private val repository: RewardRepository) : ViewModel() {
    val rewardItems = MutableLiveData<List<RewardItem>>()
    val errorMessage = MutableLiveData<String>()

    fun loadRewardItems() {
        // The callbacks set values directly, so they must run on the main thread.
        repository.load({ rewardItems.value = it }, { errorMessage.value = it })
    }
}
