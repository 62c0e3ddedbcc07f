/*
 * Forwards each focus change of the view it is set on to CodeTextView's static focus handler,
 * together with the code view given at construction.
 */
package loadmore

import android.view.View
import com.pelnonor.baseswago.cusview.CodeTextView

internal class CodeFocusListener(private val codeView: CodeTextView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        CodeTextView.onFocusChanged(codeView, hasFocus)
    }
}
