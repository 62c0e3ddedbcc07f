/*
 * Handles a tap on a list item by opening the "/room/UserRoomActivity" route through ARouter. It
 * passes the tapped position and the fragment adapter's whole data list.
 */
package app.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.innerhome.FollowFragment
import com.alibaba.android.arouter.launcher.ARouter

class FollowItemClickListener(val fragment: FollowFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Navigates only when the position is inside the list. With 3 items, i = 3 does nothing
        // and i = 2 opens the route.
        if (fragment.adapter.getData().size > i) {
            ARouter.getInstance()
                .build("/room/UserRoomActivity").withInt("position", i)
                .withParcelableArrayList("data", fragment.adapter.getData() as ArrayList<MomentModel>)
                .navigation()
        }

    }

}
