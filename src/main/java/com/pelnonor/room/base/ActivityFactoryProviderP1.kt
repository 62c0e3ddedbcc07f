/*
 * Yields the host activity's default ViewModel factory; requireActivity throws when no activity is
 * attached.
 */
package com.pelnonor.room.base

import androidx.fragment.app.Fragment

class ActivityFactoryProviderP1(
    private val fragment: Fragment
) : Function0<Any> {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
