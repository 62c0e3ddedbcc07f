/*
 * Applies an immersive status bar with dark icons, then builds the view binding by reflection and
 * sets its root as the content view before calling initViews. The binding class is read from the
 * first type argument of the direct generic superclass, so each subclass must pass a concrete
 * binding type there.
 */
package com.pelnonor.baseswago.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.nav.ActivityClickListener
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(false)
            .fitsSystemWindows(false)
            .init()

        // 通过泛型参数反射调用 inflate 创建 ViewBinding
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<T>
        val inflateMethod = bindingClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java
        )
        // Generated bindings declare inflate as static, so invoke gets null as its target.
        binding = inflateMethod.invoke(null, layoutInflater) as T
        setContentView(binding.root)
        // initViews runs after setContentView, so subclasses can use binding.root.
        initViews()
    }


    abstract fun initViews()

    fun bindBackButton(backButton: ImageView?) {
        // A null view leaves nothing bound; clicks go to ActivityClickListener with defaultFlag.
        backButton?.setOnClickListener(ActivityClickListener(this, defaultFlag))
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
