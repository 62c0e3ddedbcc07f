/*
 * Handles a tap on a list item by opening the "/room/UserRoomActivity" route through ARouter. It
 * passes the tapped position and the hot fragment adapter's whole data list.
 */
package app.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.innerhome.HotFragment
import com.alibaba.android.arouter.launcher.ARouter

class HotItemClickListener(private val fragment: HotFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Unlike FollowItemClickListener, this does not check i against the list size before
        // navigating.
        ARouter.getInstance().build("/room/UserRoomActivity").withInt("position", i)
            .withParcelableArrayList("data", fragment.adapter.getData() as ArrayList<MomentModel>).navigation()
    }

}
