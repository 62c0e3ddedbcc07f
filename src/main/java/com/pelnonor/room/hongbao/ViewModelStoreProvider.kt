/*
 * Calls ownerProducer on each invocation and returns that owner's ViewModelStore, so the owner is
 * only reached when a store is needed.
 */
package com.pelnonor.room.hongbao

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
