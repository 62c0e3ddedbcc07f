package app.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.innerhome.FollowFragment
import routing.Router

class FollowItemClickListener(val fragment: FollowFragment) : BaseQuickAdapter.c_2 {
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Navigates only for a position inside the current list; with 3 items, a click at position
        // 3 is ignored.
        if (fragment.adapter.h().size > i) {
            Router.getInstance()
                .build("/room/UserRoomActivity").withInt("position", i)
                .withParcelableArrayList("data", fragment.adapter.h() as ArrayList<MomentModel>)
                .navigation()
        }

    }

}
