/*
 * Builds the error state page for a MultiStateContainer. createView inflates mult_state_error.
 * release, given that view, finds its message, icon and retry views, fills the first two from
 * StateConfigHolder's current config, and routes retry clicks to the listener.
 */
package multistate.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.state.view.StateConfigHolder
import app.state.view.StateViewFactory
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.R

class ErrorStatePage : StateViewFactory() {
    /**
     * Assigned only in release; reading these earlier throws.
     */
    private lateinit var tvErrorMsg: TextView
    private lateinit var imgError: ImageView
    private lateinit var tvRetry: TextView
    /**
     * Read at click time, so setRetryListener works before or after release; while it is unset,
     * retry clicks do nothing.
     */
    private var listener: RetryListener? = null
    override fun createView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return inflater.inflate(R.layout.mult_state_error, container, false)
    }

    override fun release(view: View) {
        tvErrorMsg = view.findViewById(R.id.tv_error_msg)
        tvErrorMsg.text = StateConfigHolder.getConfig().errorMsg
        imgError = view.findViewById(R.id.img_error)
        imgError.setImageResource(StateConfigHolder.getConfig().errorIcon)
        tvRetry = view.findViewById(R.id.tv_retry)
        tvRetry.setOnClickListener {
            listener?.onRetry()
        }
    }

    fun setRetryListener(listener: RetryListener) {
        this.listener = listener
    }


    fun interface RetryListener {
        fun onRetry()
    }
}
