/*
 * Returns the same Fragment it was built with, for use as an owner producer.
 */
package com.pelnonor.room.hongbao

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
