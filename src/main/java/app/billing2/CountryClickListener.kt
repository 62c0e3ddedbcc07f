package app.billing2

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.lib_country_picker.Country
import com.pelnonor.user.CountryActivity

/**
 * Hands the tapped country's name back to the screen that opened the picker, and closes it.
 */
class CountryClickListener(private val activity: CountryActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val country = adapter.getItem(position) as? Country ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("country", country.name))
        activity.finish()
    }
}
