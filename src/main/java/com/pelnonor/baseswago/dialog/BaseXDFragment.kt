/*
 * Gives dialogs two hooks run in order after the base view setup: initView, then initData.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseXDFragment<T : ViewBinding> : BaseDFragment<T>() {

    abstract fun initView()
    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
