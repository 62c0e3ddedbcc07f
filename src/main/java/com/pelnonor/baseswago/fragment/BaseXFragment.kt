/*
 * Wraps each subclass's binding root in a MultiStateContainer and returns that container as the
 * fragment's view. onCreateView depends on BaseFragment having inflated the binding first.
 * onViewCreated then calls initViews, initData and observeData in that fixed order, so initData
 * can use the views set up in initViews, and observers attach last.
 */
package com.pelnonor.baseswago.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zy.multistatepage.MultiStateContainer

abstract class BaseXFragment<T:ViewBinding>:BaseFragment<T>() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super inflates the binding, which binding needs next. Its returned view is replaced
        // by the container.
        super.onCreateView(inflater, container, savedInstanceState)
        val root = binding.root
        // Null when the binding was inflated without a parent, in which case the container is
        // returned without any reparenting.
        val parent = root.parent as ViewGroup?
        val multiStateContainer = MultiStateContainer(root.context, root)
        // Put the state container at the root view's place in its parent
        if (parent != null) {
            // Stays 0 if root is not found among the children, so the container is inserted first.
            var index = 0
            for (i in 0 until parent.childCount) {
                if (parent.getChildAt(i) == root) {
                    index = i
                    break
                }
            }
            parent.removeView(root)
            // Reuses the root's layout params, so the container keeps the same size and placement
            // rules in the parent.
            parent.addView(multiStateContainer, index, root.layoutParams)
        }
        // Called on both paths, after any reparenting.
        multiStateContainer.initialization()
        return multiStateContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view received here is the MultiStateContainer, not binding.root.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        observeData()
    }

    abstract fun initViews()

    abstract fun initData()

    abstract fun observeData()
}
