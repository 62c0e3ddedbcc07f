/*
 * Provides a dialog fragment base that builds its view binding by reflection from the generic type
 * argument of its concrete subclass. When the dialog starts, it spans the window across the screen
 * width and applies configurable gravity, dim amount and outside-touch cancelling. Subclasses
 * supply initView and initData, which run in that order once the view exists. The setters must be
 * called before the dialog starts for their values to apply.
 */
package com.pelnonor.user.store

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelnonor.baseswago.R
import java.lang.reflect.ParameterizedType

abstract class BaseStoreDFragment<T : ViewBinding> : DialogFragment() {
    private var _binding: T? = null
    private var dimAmount: Float = 0.5f
    private var gravity: Int = Gravity.CENTER
    private var cancelOnTouchOutside: Boolean = true

    /**
     * Stays WRAP_CONTENT because no setter changes it.
     */
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.cusDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the binding through the static inflate(LayoutInflater) of the generic binding class
        val type = javaClass.genericSuperclass
        // Requires the concrete subclass to extend this class directly with a binding class as its
        // argument, or the cast throws.
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        _binding = method.invoke(null, inflater) as T
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that binding returns null once the view is gone.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = height
        dialog?.window?.attributes = params
        dialog?.window?.setGravity(gravity)
        dialog?.window?.setDimAmount(dimAmount)
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this@BaseStoreDFragment).init()
        initView()
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removes this fragment from the manager before showing it again; an exception from
            // either step is printed and swallowed, and then no dialog is shown.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun initView()

    abstract fun initData()

    val binding: T?
        get() = _binding

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setCancelOnTouchOutside(cancelOnTouchOutside : Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }
}
