/*
 * Shows a paged list of followed users or followers, chosen by the routed `type`. The base list
 * activity asks for pages through `loadListener`, which calls `UserVm.loadFollows`, and each
 * `otherBlacklist` emission is appended to the list. A tap on a row's status button queues that
 * row and requests `loadUserInfo`; every `followLiveData` emission then removes the oldest queued
 * row from the adapter. An avatar tap opens the room screen for the following list, and a profile
 * dialog otherwise. ARouter injection runs before `super.onCreate`, so `type` holds the routed
 * value before the lazily built adapter or the load listener read it.
 */
package com.pelnonor.user

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.activity.BaseListActivity
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.databinding.LayoutListBinding
import com.pelnonor.baseswago.model.BlackListModel
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.user.adapter.FollowFanAdapter
import kotlin.jvm.JvmField
import app.user.listeners.FollowItemClickListener

@Route(path = "/user/FollowAndFansActivity")
class FollowAndFansActivity : BaseListActivity<LayoutListBinding, BlackListModel.ListBean>() {

    /**
     * Selects the list: 0 (`FOLLOWING_TYPE`) shows following and 1 shows followers, going by the
     * titles set below. It also goes to the adapter and to every `loadFollows` call.
     */
    @JvmField
    @Autowired(required = true)
    var type = 0

    companion object {
        const val FOLLOWING_TYPE = 0
    }

    /**
     * Holds the single tapped user, sent as the "data" list to the room screen. It is cleared
     * before each use, so it never carries more than one entry.
     */
    private val selectedMoments: ArrayList<MomentModel> by lazy {
        ArrayList()
    }
    /**
     * Stays -1 until a row is tapped.
     */
    private var clickedPosition: Int = -1
    /**
     * Rows whose status button was tapped, in tap order; each follow-status response drops the oldest.
     */
    private val pendingStatusItems = ArrayList<BlackListModel.ListBean>()
    /**
     * One view model serves list pages, follow results and user-info requests.
     */
    private val userVm by viewModels<UserVm>()
    private val pelnonorRecyclerView by lazy {
        binding.pelnonorRv as PelnonorRecyclerView<BlackListModel.ListBean>
    }
    private val followFanAdapter by lazy {
        FollowFanAdapter(type)
    }
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this@FollowAndFansActivity)
    }
    /**
     * Shifts the base's page index up by one before requesting, so index 0 asks for page 1 and
     * index 2 asks for page 3.
     */
    private val loadListener: (Int) -> Unit = { page ->
        userVm.loadFollows(page + 1, type)
    }


    override fun initListViews() {
        // Appends each delivered page to the rows already shown rather than replacing them.
        userVm.otherBlacklist().observe(this) {
            PelnonorRecyclerView.appendData(getRecyclerView(), it.list)
        }
        // Drops the row whose follow state was just changed
        userVm.followLiveData().observe(this) {
            // Looks up the tapped row by identity, since the list may have changed since the tap.
            if (pendingStatusItems.isEmpty()) return@observe
            // Queue order pairs responses with taps: after taps on rows A then B, the first
            // response removes A and the second removes B.
            val item = pendingStatusItems.removeAt(0)
            // Compares with `===`, so another row with equal content is never removed in its
            // place. If the row is already gone, the index is -1 and nothing is removed, but the
            // row still leaves the queue.
            val index = createAdapter().data.indexOfFirst { row -> row === item }
            if (index >= 0) {
                createAdapter().data.removeAt(index)
                createAdapter().notifyItemRemoved(index)
            }
        }
    }

    override fun initListListeners() {
        // Adds a 20dp gap above every row (see `ListItemDecoration`).
        getRecyclerView().getRecyclerView()?.addItemDecoration(ListItemDecoration())
        with(binding.toolbar) {
            bindBackButton(ivBack)
            // Any `type` other than 0 or 1 leaves the title unset.
            when (type) {
                FOLLOWING_TYPE -> {
                    tvTitle.text = AppContext.getContext().resources.getString(R.string.following)
                }
                1 -> {
                    tvTitle.text = AppContext.getContext().resources.getString(R.string.followers)
                }
            }
        }
        with(createAdapter()) {
            setOnItemChildClickListener { _, view, position ->
                clickedPosition = position
                when (view.id) {
                    R.id.ivStatus -> {
                        // Queues the row object rather than its position, so the later removal
                        // still finds it after other rows shift.
                        val item = createAdapter().data[position]
                        pendingStatusItems.add(item)
                        // The `followLiveData` observer in `initListViews` dequeues these rows in
                        // the order they were added here.
                        userVm.loadUserInfo(
                            item.id,
                            1,
                            ""
                        )
                    }
                    R.id.ivAvatar -> {
                        // Ignores positions outside the current rows, such as -1.
                        if (createAdapter().data.size > position && position >= 0) {
                            if (type == FOLLOWING_TYPE) {
                                // Copies the row's identity and broadcast fields into a
                                // `MomentModel`, because the room screen takes a list of those
                                // plus a start position, here 0.
                                val momentModel = MomentModel().apply {
                                    id = createAdapter().data[position].id
                                    user_account = createAdapter().data[position].user_account
                                    user_name = createAdapter().data[position].user_name
                                    user_head_img_url = createAdapter().data[position].user_head_img_url
                                    user_sex = createAdapter().data[position].user_sex
                                    user_broadcast_status =
                                        createAdapter().data[position].user_broadcast_status
                                    broadcast_password_status =
                                        createAdapter().data[position].broadcast_password_status
                                    user_broadcast_type =
                                        createAdapter().data[position].user_broadcast_type
                                }
                                selectedMoments.clear()
                                selectedMoments.add(momentModel)
                                ARouter.getInstance().build("/room/UserRoomActivity")
                                    .withInt("position", 0)
                                    .withParcelableArrayList("data", selectedMoments)
                                    .navigation()
                            } else {
                                // For the followers list, opens the tapped user's profile as a
                                // dialog, marked as neither anchor nor in a room.
                                val fragment = PersonDataDFragment.newInstance(
                                    uid = createAdapter().data[position].id,
                                    isAnchor = false,
                                    inRoom = false
                                )
                                fragment.show(supportFragmentManager, "PersonDataDFragment")
                            }

                        }
                    }
                }
            }
            // Plain row taps are handled by `FollowItemClickListener`, which is given this
            // activity.
            setOnItemClickListener(FollowItemClickListener(this@FollowAndFansActivity))
        }
    }

    /**
     * The base hooks return lazily created single instances, so repeated calls such as the many
     * `createAdapter()` calls above all share one adapter, layout manager and recycler view.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return linearLayoutManager
    }

    override fun createAdapter(): BaseQuickAdapter<BlackListModel.ListBean, *> {
        return followFanAdapter
    }

    override fun getRecyclerView(): PelnonorRecyclerView<BlackListModel.ListBean> {
        return pelnonorRecyclerView
    }

    override fun createLoadListener(): (Int) -> Unit {
        return loadListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before `super.onCreate` so `type` is filled in before the base setup and lazy
        // members use it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    inner class ListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Converts 20dp to pixels for the top offset only; the left, right and bottom offsets
            // stay 0.
            outRect.set(0, DpPxUtil.dip2px(20f), 0, 0)
        }
    }
}
