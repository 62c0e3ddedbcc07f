/*
 * Four-slot code input made of one EditText plus four display slots, each with a dot beneath it.
 * The EditText's focus, text and key listeners call back into the companion helpers, which fill
 * codeBuffer, the slots and the dots. The code property reads the buffer. The companion exposes
 * the private fields so the listener classes can reach them.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnonor.baseswago.R
import loadmore.CodeFocusListener
import loadmore.CodeKeyListener

class CodeTextView(context: Context?, attrs: AttributeSet?) : RelativeLayout(
    context,  attrs, 0) {

    private var editCode: EditText? = null

    /**
     * 验证码
     */
    private val codeViews: MutableList<View> = ArrayList()

    /**
     * 验证码下面的点
     */
    private val dotViews: MutableList<View> = ArrayList()

    /**
     * 验证码缓冲区
     */
    private val codeBuffer = StringBuffer()

    /**
     * Slot and dot views are added in order 1 to 4, so a list index equals the buffer length at
     * which that slot is next filled.
     */
    init {
        inflate(getContext(), R.layout.view_code_textview, this)
        editCode = findViewById(R.id.editCode)
        var txtCode = findViewById<View>(R.id.txtCode1)
        codeViews.add(txtCode)
        txtCode = findViewById(R.id.txtCode2)
        codeViews.add(txtCode)
        txtCode = findViewById(R.id.txtCode3)
        codeViews.add(txtCode)
        txtCode = findViewById(R.id.txtCode4)
        codeViews.add(txtCode)
        var view = findViewById<View>(R.id.view_1)
        dotViews.add(view)
        view = findViewById(R.id.view_2)
        dotViews.add(view)
        view = findViewById(R.id.view_3)
        dotViews.add(view)
        view = findViewById(R.id.view_4)
        dotViews.add(view)
        // Listeners are attached only after both lists are filled, since their callbacks index
        // into them.
        editCode!!.onFocusChangeListener = CodeFocusListener(this)
        editCode!!.addTextChangedListener(CodeTextWatcher(this))
        editCode!!.setOnKeyListener(CodeKeyListener(this))
    }

    companion object
    {
        fun getEditCode(view: CodeTextView):EditText?
        {
            return view.editCode
        }

        fun getCodeViews(view: CodeTextView):MutableList<View>
        {
            return view.codeViews
        }

        fun getDotViews(view: CodeTextView):MutableList<View>
        {
            return view.dotViews
        }

        fun getCodeBuffer(view: CodeTextView):StringBuffer
        {
            return view.codeBuffer
        }

        // Gaining focus shows the first dot; losing focus changes nothing.
        fun onFocusChanged(view: CodeTextView, b:Boolean)
        {
            if(b)
                view.dotViews[0].visibility = View.VISIBLE
        }

        // Handles delete on key down. It removes the last character, clears that slot and shows
        // only the dot under the now-empty slot. For example, buffer "123" becomes "12", slot 2 is
        // cleared and dot 2 is shown. It returns true for any delete key-down, even with an empty
        // buffer, so the EditText does not handle it too; other keys return false.
        fun onKey(view: CodeTextView,keyCode: Int, event: KeyEvent): Boolean
        {
            var flag = false
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (view.codeBuffer.isNotEmpty()) {
                    view.codeBuffer.delete(view.codeBuffer.length - 1, view.codeBuffer.length)
                    (view.codeViews[view.codeBuffer.length] as TextView).text = ""
                    for (v in view.dotViews) {
                        v.visibility = View.GONE
                    }
                    view.dotViews[view.codeBuffer.length].visibility = View.VISIBLE
                }
                flag = true
            }
            return flag
        }
    }

    val code: String
        get() = codeBuffer.toString()

}
