package app.ui.nav

import android.view.View
import com.pelnonor.baseswago.activity.BaseActivity
import com.pelnonor.user.store.StoreListActivity

/**
 * Any kind other than 0 requires activity to be a StoreListActivity, or the cast throws.
 */
class ActivityClickListener(val activity: BaseActivity<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind 0 goes back; any other kind is handled by StoreListActivity
        when (kind) {
            0 -> activity.onBackPressed()
            else -> (activity as StoreListActivity).toggleCategory3Expanded()
        }
    }
}
