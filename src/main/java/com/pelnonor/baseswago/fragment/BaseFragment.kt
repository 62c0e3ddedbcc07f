/*
 * Inflates each subclass's ViewBinding by reflection and exposes it as binding while the
 * fragment's view exists. onCreateView finds the binding class from the generic type argument and
 * calls its static inflate(LayoutInflater) method. onDestroyView clears the binding again.
 */
package com.pelnonor.baseswago.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<T:ViewBinding> :Fragment(){
    private var _binding:T ?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as Activity
    }


    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the first type argument of the direct superclass, so the concrete fragment must
        // extend a generic base with its binding class written out. A further subclass that has no
        // type arguments fails this cast.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val type = superClass.actualTypeArguments[0] as Class<T>
        val inflateMethod = type.getDeclaredMethod("inflate",LayoutInflater::class.java)
        // The target is null because inflate is static; no container is passed, so the root is not
        // attached to a parent here.
        _binding = inflateMethod.invoke(null,inflater) as T
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so binding throws outside onCreateView to onDestroyView.
        _binding = null
    }


    val binding: T
        get() = _binding!!
}
