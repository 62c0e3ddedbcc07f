/*
 * Routes item taps in a BaseQuickAdapter list to one of two host screens, chosen by mode. In mode
 * 0, the SearchActivity's adapter data at the tapped position decides the target. A status of 1
 * opens the room route with the position and the whole list. Any other status shows a profile
 * dialog for that item's id. Every other mode passes the position to StoreListActivity.
 */
package app.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.activity.BaseActivity
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.search.SearchActivity
import com.pelnonor.user.store.StoreListActivity

/**
 * The constructor accepts any BaseActivity, so a mismatch with mode only shows up as a cast
 * failure on the first tap.
 */
class RecyclerItemClickListener(private val activity: BaseActivity<*>, private val mode:Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // For example, with 5 items in the search list, position 4 is handled and position 5 does
        // nothing.
        when(mode){
            // Mode 0 needs a SearchActivity and any other mode needs a StoreListActivity, or the
            // cast throws.
            0 -> {
                (activity as SearchActivity).apply {
                    // Taps at or beyond the end of the current data are ignored.
                    if (createAdapter().data.size>position){
                        //判断用户在不在直播
                        if(createAdapter().data[position].user_broadcast_status==1){
                            // 带参跳转,传入位置和列表数据
                            ARouter.getInstance().build("/room/UserRoomActivity").withInt("position",position).withParcelableArrayList("data",
                                createAdapter().data as ArrayList<MomentModel>).navigation()
                        }else{
                            //跳转用户信息
                            PersonDataDFragment.newInstance(createAdapter().data[position].id, true, false).show(
                                supportFragmentManager, "PersonDataDFragment")
                        }
                    }
                }
            }
            else -> {
                (activity as StoreListActivity).onCategory2ItemClick(position)
            }
        }
    }
}
