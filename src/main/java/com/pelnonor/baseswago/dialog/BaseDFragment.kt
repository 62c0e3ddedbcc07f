/*
 * A base dialog fragment that builds its view binding by reflection from the type argument T and
 * applies window settings each time the dialog starts. The private fields start with defaults
 * (half dim, centered, cancel on outside touch, wrap-content height) and are changed only through
 * the public setters. onStart reads them, so a setter called after the dialog has started takes
 * effect on the next start. binding is usable only between onCreateView and onDestroyView.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelnonor.baseswago.R
import java.lang.reflect.ParameterizedType

abstract class BaseDFragment<T : ViewBinding> : DialogFragment() {
    private var _binding: T? = null

    /**
     * 背景变暗程度
     */
    private var dimAmount = 0.5f

    /**
     * 展示位置
     */
    private var gravity = Gravity.CENTER

    /**
     * 是否可以点击外面关闭
     */
    private var canceledOnTouchOutside = true

    /**
     * 展示高度 默认自适应
     */
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.cusDialogStyle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The immediate superclass must carry the concrete binding class as its first type
        // argument, e.g. class A : BaseXDFragment<FooBinding>() resolves FooBinding.
        val cls = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>);
        // Generated view binding classes have a static inflate(LayoutInflater), so invoke gets a
        // null receiver.
        val method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
        _binding = method.invoke(null, inflater) as T
        return _binding!!.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so binding throws outside the view's lifetime instead of returning a stale
        // view.
        _binding = null
    }

    /**
     * Width is always forced to match parent; only height, gravity, dim and outside-cancel come
     * from the fields.
     */
    final override fun onStart() {
        super.onStart()
        val wl = dialog?.window?.attributes
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = height
        dialog?.window?.attributes = wl
        dialog?.window?.setGravity(gravity)
        dialog?.window?.setDimAmount(dimAmount)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).init();
    }

    /**
     * Any exception thrown by the remove commit or by show is printed and swallowed, so callers
     * never see it.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            //在每个add事务前增加一个remove事务
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: T
        get() = _binding!!

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setMatchParentHeight() {
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
