/*
 * Wraps the inflated content in a multi-state container. The first child of the content frame is
 * removed, wrapped, and re-added at index 0 with its own layout params. Then loadData,
 * setupContent and bindListeners run, in that order.
 */
package com.pelnonor.baseswago.activity

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zy.multistatepage.MultiStateContainer

abstract class BaseXActivity<T : ViewBinding>:BaseActivity<T>() {
    final override fun initViews() {
        val container = findViewById<ViewGroup>(android.R.id.content)
        val contentView = container.getChildAt(0)
        container.removeView(contentView)
        val layoutParams = contentView.layoutParams
        val multiStateContainer = MultiStateContainer(
            contentView.context, contentView
        )
        container.addView(multiStateContainer, 0, layoutParams)
        multiStateContainer.initialization()
        loadData()
        setupContent()
        bindListeners()
    }
    abstract  fun setupContent()
    abstract  fun loadData()
    abstract  fun bindListeners()


}
