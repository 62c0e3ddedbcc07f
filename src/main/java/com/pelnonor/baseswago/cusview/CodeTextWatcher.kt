/*
 * Copies each character typed into a CodeTextView's edit field into that view's shared code
 * buffer, then empties the field and redraws one cell per buffered character. Under each filled
 * cell it hides the dot and shows the dot at the next free position.
 */
package com.pelnonor.baseswago.cusview

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

internal class CodeTextWatcher(private val codeView: CodeTextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Clearing the field further down fires this watcher again with empty text, and this check
        // ignores that second call.
        if (s.toString() == "") {
            return
        }
        // Once the buffer holds four or more characters, new input is dropped and the field is
        // cleared. The whole text is appended, so pasting several characters adds all of them in
        // one go.
        if (CodeTextView.getCodeBuffer(codeView).length > 3) {
            CodeTextView.getEditCode(codeView)!!.setText("")
            return
        }
        CodeTextView.getCodeBuffer(codeView).append(s)
        CodeTextView.getEditCode(codeView)!!.setText("")

        val length = CodeTextView.getCodeBuffer(codeView).length
        // Worked example: with the buffer "12", cells 0 and 1 show 1 and 2, dots 0 and 1 are
        // hidden, and dot 2 becomes visible if it exists.
        for (i in 0 until length) {
            (CodeTextView.getCodeViews(codeView)[i] as TextView).text = "" + CodeTextView.getCodeBuffer(codeView)[i]
            CodeTextView.getDotViews(codeView)[i].visibility = View.GONE
            if (i + 1 < CodeTextView.getDotViews(codeView).size)
                CodeTextView.getDotViews(codeView)[i + 1].visibility = View.VISIBLE
        }

    }
}
