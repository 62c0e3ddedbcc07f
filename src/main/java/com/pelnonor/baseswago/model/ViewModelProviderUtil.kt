package com.pelnonor.baseswago.model

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * View models that live as long as the app, shared by every screen.
 */
object ViewModelProviderUtil {
    private val store = ViewModelStore()

    fun getUnreadMessageViewModel(context: Context): UnreadMessageVm {
        return ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[UnreadMessageVm::class.java]
    }
}
