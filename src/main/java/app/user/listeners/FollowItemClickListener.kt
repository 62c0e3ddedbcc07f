/*
 * On a click in the follow list, shows a PersonDataDFragment dialog for the id of the tapped
 * entry.
 */
package app.user.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.user.FollowAndFansActivity

class FollowItemClickListener(private val activity: FollowAndFansActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // This reads the list from activity.createAdapter(), not from the adapter passed in, and
        // skips any position outside it, such as 3 when there are two items.
        if (activity.createAdapter().data.size>position&&position>=0){
            PersonDataDFragment.newInstance(activity.createAdapter().data[position].id, false, false).show(
                activity.supportFragmentManager, "PersonDataDFragment")
        }
    }
}
