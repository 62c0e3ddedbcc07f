package app.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.innerhome.NewFragment
import routing.Router

class NewItemClickListener(val fragment: NewFragment) : BaseQuickAdapter.c_2 {
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The clicked position goes out with the adapter's full list, cast to ArrayList, as the
        // data extra.
        Router.getInstance()
            .build("/room/UserRoomActivity").withInt("position", i)
            .withParcelableArrayList("data", fragment.adapter.h() as ArrayList<MomentModel>).navigation()

    }

}
