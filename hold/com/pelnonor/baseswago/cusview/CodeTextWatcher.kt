package com.pelnonor.baseswago.cusview

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class CodeTextWatcher(private val codeView: CodeTextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Clearing editCode fires this callback again with empty text. Returning here ends that
        // cycle.
        if (s.toString() == "") {
            return
        }
        // Once four or more characters are buffered, new input is cleared and dropped.
        if (codeView.codeBuffer.length > 3) {
            codeView.editCode!!.setText("")
            return
        }
        codeView.codeBuffer.append(s)
        codeView.editCode!!.setText("")

        val length = codeView.codeBuffer.length
        for (i in 0 until length) {
            // Each filled slot hides its dot and shows the next slot's dot.
            codeView.codeViews[i].text = "" + codeView.codeBuffer[i]
            codeView.dotViews[i].visibility = View.GONE
            if (i + 1 < codeView.dotViews.size)
                codeView.dotViews[i + 1].visibility = View.VISIBLE
        }

    }
}
