/*
 * Forwards key events to CodeTextView's static key handler for the code view given at
 * construction; that handler's Boolean result decides whether the event counts as consumed.
 */
package loadmore

import android.view.KeyEvent
import android.view.View
import com.pelnonor.baseswago.cusview.CodeTextView

internal class CodeKeyListener(private val codeView: CodeTextView) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return CodeTextView.onKey(codeView, keyCode, event)
    }
}
