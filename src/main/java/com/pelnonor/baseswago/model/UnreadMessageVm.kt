package com.pelnonor.baseswago.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The app-wide unread count of official (system) messages; one instance from ViewModelProviderUtil.
 */
class UnreadMessageVm : ViewModel() {
    val unreadMessageData = MutableLiveData<Long>()

    fun setSystemUnreadCount(count: Long) {
        unreadMessageData.value = count
    }
}
