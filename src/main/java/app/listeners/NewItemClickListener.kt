/*
 * Handles a tap on a list item by opening the "/room/UserRoomActivity" route through ARouter. It
 * passes the tapped position and the new fragment adapter's whole data list.
 */
package app.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.innerhome.NewFragment
import com.alibaba.android.arouter.launcher.ARouter

class NewItemClickListener(val fragment: NewFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The receiver gets the full list plus an index into it, not just the tapped item, and i
        // is not checked against the list size.
        ARouter.getInstance()
            .build("/room/UserRoomActivity").withInt("position", i)
            .withParcelableArrayList("data", fragment.adapter.getData() as ArrayList<MomentModel>).navigation()

    }

}
