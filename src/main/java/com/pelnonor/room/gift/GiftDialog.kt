/*
 * Shows a bottom sheet for sending gifts in a room, with four tabbed GiftFragment pages. The pages
 * are backed by gift lists that are filled first from a per-room-type JSON cache in SpUtil and
 * then from GiftVm.allGifts, which also rewrites that cache. Picking a gift on a page runs that
 * page's callback, which clears the other pages and refreshes the experience hint.
 * sendSelectedGift then takes the gift at an index built from GameStats and routes it through
 * sendGiftRequest to the send path for the current room type. Send results, send errors and PayVm
 * coin loads come back through observers set in initData, which update coins, wealth level and
 * progress, notify MsgVm listeners and may dismiss the dialog.
 */
package com.pelnonor.room.gift

import com.pelnonor.room.enum_.RoomType
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnonor.baseswago.GradientIndicator
import com.pelnonor.baseswago.PayVm
import com.pelnonor.baseswago.PelnonorAdapter
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.dialog.PayDialog
import com.pelnonor.baseswago.model.live.audio.MaiUserInfo
import com.pelnonor.baseswago.model.live.gift.GiftAllModel
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import app.rewards.GiftDialogClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogGiftBinding
import com.pelnonor.room.dialog.ReachLevelServiceDialog
import com.pelnonor.room.dialog.UnReachLevelDialog
import com.pelnonor.room.gift.audio.MaiUserAdapter
import com.pelnonor.room.vm.MsgVm
import app.rewards.GameStats
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.room.ImRoomManager
import util.ToastUtil
import java.util.ArrayList

/**
 * All setup in initView sits inside arguments?.let, so an instance only builds its pages and
 * listeners when created through newInstance, which stores the receiver's name, id and icon.
 */
class GiftDialog : BaseXDFragment<DialogGiftBinding>() {
    /**
     * One GiftFragment per gift list, matched by number (fragment3 shows gifts3 and so on). Each
     * page callback reaches the other four to clear their selections, and onDestroyView sets all
     * five back to null.
     */
    private var fragment3: GiftFragment? = null
    private var fragment1: GiftFragment? = null
    private var fragment2: GiftFragment? = null
    private var fragment4: GiftFragment? = null
    private var fragment5: GiftFragment? = null
    private var pagerAdapter: PelnonorAdapter? = null
    /**
     * Incremented at the start of every sendGiftRequest call, including calls that end without a
     * request, and passed along with each request that is sent.
     */
    private var requestId: Int = 0
    /**
     * Highest gift_batch or giftBatch seen in a send result. Coins are only overwritten by a
     * result with a larger batch, so a result that arrives after a newer one cannot roll the
     * balance back. It starts at 0, so the first result with a batch above 0 is taken.
     */
    private var batchCount: Int = 0
    /**
     * Set through setOnSpecialGiftListener and invoked instead of a send request when a page-4
     * gift has gift_mode 1.
     */
    private var onSpecialGift: (() -> Unit)? = null


    /**
     * vm and payVm are scoped to this dialog, while msgVm is shared with the activity, so the
     * listeners invoked on it reach code outside the dialog.
     */
    private val vm: GiftVm by viewModels()
    private val payVm: PayVm by viewModels()
    private val msgVm: MsgVm by activityViewModels()


    /**
     * Registers every LiveData observer with the dialog as owner. None of them starts a request;
     * they only react to what GiftVm and PayVm post after initView has asked for data.
     */
    override fun initData() {
        vm.allGifts.observe(this){data ->
            val json = gson.toJson(data)
            // If the server list equals the cache that initView already parsed into the gift
            // lists, the rest of the refresh is skipped. A null or empty cache never counts as a
            // match, so a first load with no cache goes through.
            if (cachedGiftJson == json && !cachedGiftJson.isNullOrEmpty()) {
                return@observe
            }

            // Each of the three numeric room types writes its own SpUtil key, the same three keys
            // initView reads. A missing roomInfo or any other room type writes nothing.
            ImRoomManager.roomInfo?.let {
                when (it.roomType) {
                    1 -> {
                        SpUtil.putString("giftList", json)
                    }

                    2 -> {
                        SpUtil.putString("audioGiftList", json)
                    }

                    3 -> {
                        SpUtil.putString("houseGiftList", json)

                    }
                }
            }
            // Each gift_type block replaces the list with the same number. The lists are cleared
            // and refilled in place and never reassigned, because these same list objects were
            // handed to GiftFragment.newInstance. Types outside 1–5 are ignored, and a type absent
            // from data keeps its old contents.
            data.forEach { giftModel ->
                when (giftModel.gift_type) {
                    1 -> {
                        gifts1.clear()
                        gifts1.addAll(giftModel.data)
                    }

                    2 -> {
                        gifts2.clear()
                        gifts2.addAll(giftModel.data)
                    }

                    3 -> {
                        gifts3.clear()
                        gifts3.addAll(giftModel.data)
                        // Type 3 also supplies GameStats.history from its position list. That list
                        // is indexed by GameStats.level for the multiple of page-1 sends and for
                        // the experience hint.
                        GameStats.history.clear()
                        GameStats.history.addAll(giftModel.position)
                    }

                    4 -> {
                        gifts4.clear()
                        gifts4.addAll(giftModel.data)
                    }

                    5 -> {
                        gifts5.clear()
                        gifts5.addAll(giftModel.data)
                    }
                }
            }
            // pagerAdapter stays null until initView builds it, so an emission before that only
            // fills the lists.
            pagerAdapter?.notifyDataSetChanged()
            // The send button appears once any list has been loaded, from the cache or from the
            // server.
            binding.toSendText.visibility = View.VISIBLE

        }
        // Result of a single-receiver send through requestData2. The im_data part drives the MsgVm
        // listeners and the wealth display, and the coin balance is then updated only if the batch
        // is newer.
        vm.giftSend.observe(this) {data->
            data?.im_data?.let {it.run {
                // Gift types 3 and 5 are recorded through giftRecordListener. Every result with
                // im_data reports incomeCount, and a multiple of 500 or more is also passed to
                // piaoTiaoListener.
                if (giftType == 3 || giftType == 5) {
                    msgVm.giftRecordListener?.invoke(this)
                }
                msgVm.incomeListener?.invoke(this@run.incomeCount)
                if (multiple >= 500) {
                    msgVm.piaoTiaoListener?.invoke(this)
                }
                binding.userLevelView.setLevel(this.senderLevel.toInt())
                // Progress is the current value's share of value plus what the next level needs:
                // 300 and 700 give 300 / 1000 * 100 = 30. If both are 0, the division yields NaN,
                // which toInt turns into 0.
                binding.progressBar.progress =
                    (this.userWealthJingyanValue.toDouble() / (this.userWealthJingyanValue.toDouble() + this.nextWealthNeedJingyan.toDouble()) * 100).toInt()
                // Shows the level total after a slash, so 300 and 700 give "/1000".
                binding.allExpText.text =
                    "/" + ((this@run.userWealthJingyanValue.toDouble() + this@run.nextWealthNeedJingyan.toDouble()).toInt()).toString()
                binding.expText.text = this.userWealthJingyanValue
            }}
            data?.let {it.run {
                // A result whose gift_batch is not above batchCount leaves the stored and shown
                // balance untouched.
                if(batchCount < data.gift_batch){
                    UserInfo.getUserInfo()?.user_coins = data.user_coins
                    // A null balance is displayed as "0", while UserInfo receives the raw value.
                    binding.coinsText.text = this.user_coins ?: "0"
                    batchCount = data.gift_batch
                }
            }}
            // selectedType follows the pager: 1 is the gifts3 page, 2 gifts1, 3 gifts5 and 4
            // gifts4. Only pages 2 and 3 close after a result; on page 1 the combo view is left
            // running.
            if(selectedType == 2 || selectedType == 3)
                dismissAllowingStateLoss()
        }

        // Errors are handled by code. 517 replaces this dialog with PayDialog and toasts the
        // server message. 542 and 543 open UnReachLevelDialog, and 544 opens
        // ReachLevelServiceDialog, each with that message and over this still-open dialog. Any
        // other code is ignored.
        vm.giftError.observe(this) {
            when (it.code) {
                517 -> {
                    val dialog = PayDialog.newInstance()
                    // Shown through parentFragmentManager rather than as a child, so it is not
                    // tied to this dialog, which dismisses itself right after.
                    dialog.show(parentFragmentManager, "PayDialog")
                    dismissAllowingStateLoss()
                    Toast.makeText(
                        AppContext.getContext(),
                        it.msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                542, 543 -> {
                    val dialog = UnReachLevelDialog.newInstance(it.msg)
                    dialog.show(parentFragmentManager, "UnReachLevelDialog")
                }

                544 -> {
                    val dialog =
                        ReachLevelServiceDialog.create(it.msg)
                    dialog.show(parentFragmentManager, "ReachLevelServiceDialog")
                }
            }
        }

        // Users from loadMaiUsers. An empty list hides the receiver row. Otherwise every user
        // whose id equals receiveId is marked selected and added to selectedUserIds.
        vm.maiUsers.observe(this) {
            if (it.isEmpty())
                binding.audioUserList.visibility = View.GONE
            else {
                binding.audioUserList.visibility = View.VISIBLE
                var model: MaiUserInfo? = null
                it.forEachIndexed { index, u ->
                    if (u.user_id == receiveId) {
                        model = u
                        it[index].selected = true
                        selectedUserIds.add(it[index].user_id)
                    }
                }
                // If receiveId is not among the loaded users, the row shows only one preselected
                // entry built from the receiver arguments, in place of the loaded list.
                if(model == null) {
                    val list = arrayListOf<MaiUserInfo>()
                    val info =
                        MaiUserInfo(receiveIcon, receiveId, receiveName, true)
                    list.add(info)
                    selectedUserIds.add(info.user_id)
                    audioAdapter.setList(list)
                } else
                    audioAdapter.setList(it)

            }

        }
        // Result of a multi-receiver send through sendGift, used by room type 2. Coins follow the
        // same batch rule as giftSend, while the level and progress update on every result.
        vm.audioSendGift.observe(this) { result ->
            result?.run {
                msgVm.incomeListener?.invoke(this.incomeCount)
                if (batchCount < this.giftBatch) {
                    UserInfo.getUserInfo()?.user_coins = this.userCoins
                    binding.coinsText.text = this.userCoins
                    batchCount = this.giftBatch
                }
                binding.userLevelView.setLevel(this.senderLevel)
                binding.progressBar.progress =
                    (this.userWealthJingyanValue.toDouble() / (this.userWealthJingyanValue.toDouble() + this.nextWealthNeedJingyan.toDouble()) * 100).toInt()
                binding.allExpText.text =
                    "/" + ((this.userWealthJingyanValue.toDouble() + this.nextWealthNeedJingyan.toDouble()).toInt()).toString()
                binding.expText.text = this.userWealthJingyanValue

                // Receiver names are joined as name + " ,", and then the last character, a comma,
                // is removed: receivers A and B give "A ,B ".
                val gift = im_data.data
                val names = StringBuffer()
                when (gift.giftType) {
                    3 -> {
                        val ids = StringBuffer()
                        receivers.forEach { receiver  ->
                            names.append(receiver.receiverName + " ,")
                            // Each id is written as "{id,}", so ids 7 and 9 give "{7,}{9,}". This
                            // string replaces receiverUserId before the record listener receives
                            // the data.
                            ids.append("{${receiver.receiverId},}")
                        }
                        // The guard keeps deleteCharAt from running on an empty buffer, where the
                        // index would be -1 and the call would throw.
                        if(receivers.isNotEmpty())
                            names.deleteCharAt(names.length - 1)
                        im_data.data.receiverName = names.toString()
                        im_data.data.receiverUserId = ids.toString()
                        msgVm.giftRecordListener?.invoke(im_data.data)
                    }

                    // Types 1 and 5 go to the gift and audio-gift listeners, type 3 to the
                    // gift record listener. Other types only refresh coins and level.
                    1, 5 -> {
                        receivers.forEach {
                            names.append(it.receiverName + " ,")
                        }
                        if(receivers.isNotEmpty())
                            names.deleteCharAt(names.length - 1)
                        im_data.data.receiverName = names.toString()
                        msgVm.giftListener?.invoke(im_data.data, true)
                        msgVm.audioGiftListener?.invoke(this)
                    }
                }
            }
            // Same dismissal rule as for single-receiver results.
            if(selectedType == 2 || selectedType == 3)
                dismissAllowingStateLoss()
        }

        // Errors from sendGift, handled with the same codes and dialogs as giftError.
        vm.sendError.observe(this) {
            when (it.code) {
                517 -> {
                    val dialog = PayDialog.newInstance()
                    dialog.show(parentFragmentManager, "PayDialog")
                    dismissAllowingStateLoss()
                    Toast.makeText(
                        AppContext.getContext(),
                        it.msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                542, 543 -> {
                    val dialog = UnReachLevelDialog.newInstance(it.msg)
                    dialog.show(parentFragmentManager, "UnReachLevelDialog")
                }

                544 -> {
                    val dialog =
                        ReachLevelServiceDialog.create(it.msg)
                    dialog.show(parentFragmentManager, "ReachLevelServiceDialog")
                }
            }
        }
        // Result of the coin load started in initView. The balance always comes from here; the
        // level, wealth bar and giftExpText update only while roomInfo is set.
        payVm.coinLiveData.observe(this) {
            UserInfo.getUserInfo()?.user_coins = it.user_coins
            binding.coinsText.text = it.user_coins
            val model = ImRoomManager.roomInfo
            model?.let { room ->
                binding.userLevelView.setLevel(it.sender_level)
                binding.progressBar.progress =
                    (it.user_wealth_jingyan_value.toDouble() / (it.user_wealth_jingyan_value.toDouble() + it.next_wealth_need_jingyan.toDouble()) * 100).toInt()
                binding.allExpText.text = "/" + (it.user_wealth_jingyan_value.toDouble() + it.next_wealth_need_jingyan.toDouble()).toInt().toString()
                binding.expText.text = it.user_wealth_jingyan_value.toString()
                // Same hint rule as updateSendCount. Video and house rooms look at GameStats.grade
                // and rank; audio rooms look at stars and streak in the same way.
                if (room.roomType == RoomType.VIDEO.code || room.roomType == RoomType.HOUSE.code) {
                    if (GameStats.grade == 3) {
                        // With no history loaded, the multiplier is left out instead of indexing
                        // an empty list.
                        if (GameStats.history.isEmpty()) {
                            binding.giftExpText.text =
                                "+" + (GameStats.rank / 1000).toString()
                        } else {
                            binding.giftExpText.text =
                                "+" + (GameStats.rank * GameStats.history[GameStats.level] / 1000).toString()
                        }
                    } else {
                        binding.giftExpText.text =
                            "+" + (GameStats.rank / 100).toString()

                    }
                } else if (room.roomType == RoomType.AUDIO.code) {
                    if (GameStats.stars == 3) {
                        if (GameStats.history.isEmpty()) {
                            binding.giftExpText.text =
                                "+" + (GameStats.streak / 1000).toString()
                        } else {
                            binding.giftExpText.text =
                                "+" + (GameStats.streak * GameStats.history[GameStats.level] / 1000).toString()
                        }
                    } else {
                        binding.giftExpText.text =
                            "+" + (GameStats.streak / 100).toString()
                    }
                }
            }
        }
    }

    /**
     * Receiver taken from the arguments, and empty when a key is missing. receiveId decides who
     * receives in sendGiftRequest and which user in the row is preselected.
     */
    private var receiveId: String = ""
    private var receiveName: String = ""
    private var receiveIcon: String = ""
    /**
     * Shared by the allGifts observer for writing the cache and by initView for parsing it.
     */
    private val gson by lazy { Gson() }
    /**
     * Four titles, one per page in pageFragments and in page order. The navigator's getCount uses
     * this size.
     */
    private val tabTitles: ArrayList<String> = arrayListOf(
        AppContext.getContext().resources.getString(R.string.lucky),
        AppContext.getContext().resources.getString(R.string.hot),
        AppContext.getContext().resources.getString(R.string.luxury),
        AppContext.getContext().resources.getString(R.string.special),
    )
    /**
     * Pages in display order: gifts3, gifts1, gifts5, gifts4. The pager index plus 1 becomes
     * selectedType.
     */
    private val pageFragments = arrayListOf<GiftFragment>()
    private val gifts3 = arrayListOf<GiftModel>()
    private val gifts1 = arrayListOf<GiftModel>()
    private val gifts2 = arrayListOf<GiftModel>()
    private val gifts4 = arrayListOf<GiftModel>()
    private val gifts5 = arrayListOf<GiftModel>()
    /**
     * 1-based index of the visible page, set in onPageSelected. It starts at 1 because the pager
     * opens on index 0 without a selection event.
     */
    private var selectedType: Int = 1
    /**
     * JSON cache for the current room type, read in initView. It stays empty when the room type
     * matches none of the three branches, and then any server list is taken.
     */
    private var cachedGiftJson: String? = ""
    /**
     * Receiver ids for a room-type-2 send while the user row is visible. Filled by preselection
     * and changed by row taps.
     */
    private val selectedUserIds = arrayListOf<String>()

    /**
     * Order matters here. The cache is parsed into the lists before the fragments are created from
     * them, and the page listener is attached before the starting page is chosen, so that choice
     * also sets selectedType.
     */
    override fun initView() {
        arguments?.let {
            // Starts the coin load whose result arrives in payVm.coinLiveData.
            payVm.loadCoins()
            receiveId = it.getString("receiveId", "")
            receiveName = it.getString("receiveName", "")
            receiveIcon = it.getString("receiveIcon", "")
            ImRoomManager.roomInfo?.let { model ->
                if (model.roomType == RoomType.VIDEO.code) {
                    binding.senderText.visibility = View.VISIBLE
                    binding.audioUserList.visibility = View.GONE
                    cachedGiftJson = SpUtil.readString("giftList")
                } else if (model.roomType == RoomType.AUDIO.code) {
                    binding.senderText.visibility = View.GONE
                    binding.audioUserList.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    binding.audioUserList.adapter = audioAdapter
                    // A tap toggles the user, mirrors the change in selectedUserIds, and redraws
                    // only that row.
                    audioAdapter.setOnItemClickListener { _, _, position ->
                        val user = audioAdapter.data[position] as MaiUserInfo
                        user.selected = !user.selected
                        if (user.selected) {
                            selectedUserIds.add(user.user_id)
                        } else {
                            selectedUserIds.remove(user.user_id)
                        }
                        audioAdapter.notifyItemChanged(position)
                    }
                    UserInfo.getUserInfo()?.let {
                        // If the receiver is the current user, only that user is listed,
                        // preselected, and no users are loaded. Otherwise loadMaiUsers fills the
                        // row through the maiUsers observer.
                        if (receiveId == it.id) {
                            val list = arrayListOf<MaiUserInfo>()
                            val u =
                                MaiUserInfo(it.user_head_img_url, it.id, it.user_name, true)
                            list.add(
                                u
                            )
                            selectedUserIds.add(u.user_id)
                            audioAdapter.setList(list)
                        } else {
                            val roomInfo = ImRoomManager.roomInfo
                            roomInfo?.let { room ->
                                if (room.roomType == RoomType.AUDIO.code) {
                                    vm.requestData { vm.loadMaiUsers() }
                                }
                            }
                        }
                    }

                    cachedGiftJson = SpUtil.readString("audioGiftList")
                } else if (model.roomType == RoomType.HOUSE.code) {
                    binding.senderText.visibility = View.VISIBLE
                    binding.audioUserList.visibility = View.GONE
                    cachedGiftJson = SpUtil.readString("houseGiftList")
                }
            }
            // A cached list lets the pages show gifts at once. The server list requested next
            // replaces it only when its JSON differs, as checked in the allGifts observer.
            if (!cachedGiftJson.isNullOrEmpty()) {
                val array = gson.fromJson<ArrayList<GiftAllModel>>(
                    cachedGiftJson,
                    object : TypeToken<ArrayList<GiftAllModel>?>() {}.type
                )
                array.forEach { giftModel ->
                    when (giftModel.gift_type) {
                        1 -> {
                            gifts1.clear()
                            gifts1.addAll(giftModel.data)
                        }

                        2 -> {
                            gifts2.clear()
                            gifts2.addAll(giftModel.data)
                        }

                        3 -> {
                            gifts3.clear()
                            gifts3.addAll(giftModel.data)
                            GameStats.history.clear()
                            GameStats.history.addAll(giftModel.position)
                        }

                        4 -> {
                            gifts4.clear()
                            gifts4.addAll(giftModel.data)
                        }

                        5 -> {
                            gifts5.clear()
                            gifts5.addAll(giftModel.data)
                        }
                    }
                }
                binding.toSendText.visibility = View.VISIBLE

            }
            // Requests the server list even when the cache was used.
            vm.requestData { vm.loadGifts() }
            // Initial balance and wealth bar from the stored user; the coin and send observers
            // overwrite them later.
            UserInfo.getUserInfo()?.let {
                binding.coinsText.text = it.user_coins
                binding.userLevelView.setLevel(it.user_wealth_level.toInt())
                binding.progressBar.progress =
                    (it.user_wealth_jingyan_value.toDouble() / (it.user_wealth_jingyan_value.toDouble() + it.next_wealth_need_jingyan.toDouble()) * 100).toInt()
                binding.allExpText.text = "/" + (it.user_wealth_jingyan_value.toDouble() + it.next_wealth_need_jingyan.toDouble()).toInt().toString()
                binding.expText.text = "${it.user_wealth_jingyan_value}"
            }
            binding.senderText.text =
                String.format(AppContext.getContext().resources.getString(R.string.send_to), receiveName)

            // Each page gets its gift_type and the list field it displays.
            fragment3 = GiftFragment.newInstance(3, gifts3)
            fragment1 = GiftFragment.newInstance(1, gifts1)
            fragment2 = GiftFragment.newInstance(2, gifts2)
            fragment4 = GiftFragment.newInstance(4, gifts4)
            fragment5 = GiftFragment.newInstance(5, gifts5)

            pageFragments.add(fragment3!!)
            pageFragments.add(fragment1!!)
            pageFragments.add(fragment5!!)
            pageFragments.add(fragment4!!)
            // Selecting a gift on any page refreshes the hint, stops a running combo and clears
            // the selection on every other page.
            fragment3?.setCallback {
                updateSendCount()
                hideCombo()
                fragment1?.clearSelection()
                fragment2?.clearSelection()
                fragment4?.clearSelection()
                fragment5?.clearSelection()
            }
            fragment1?.setCallback {
                updateSendCount()
                hideCombo()
                fragment3?.clearSelection()
                fragment2?.clearSelection()
                fragment4?.clearSelection()
                fragment5?.clearSelection()
            }

            fragment2?.setCallback {
                updateSendCount()
                hideCombo()
                fragment3?.clearSelection()
                fragment1?.clearSelection()
                fragment4?.clearSelection()
                fragment5?.clearSelection()
            }

            fragment4?.setCallback {
                updateSendCount()
                hideCombo()
                fragment3?.clearSelection()
                fragment1?.clearSelection()
                fragment2?.clearSelection()
                fragment5?.clearSelection()
            }
            fragment5?.setCallback {
                updateSendCount()
                hideCombo()
                fragment3?.clearSelection()
                fragment1?.clearSelection()
                fragment2?.clearSelection()
                fragment4?.clearSelection()
            }
            // With four pages, a limit of 3 keeps every page alive from any position.
            binding.viewPager.offscreenPageLimit = 3 // 预加载页面数量

            // 绑定到ViewPager
            pagerAdapter = PelnonorAdapter(pageFragments, childFragmentManager, tabTitles)
            binding.viewPager.adapter = pagerAdapter

            // The tab strip has one title per entry in tabTitles, and tapping a title moves the
            // pager to that index.
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    // Indicator sizes are given in dp and converted to pixels for the device.
                    val indicator = GradientIndicator(context)
                    indicator.useAlternateMode()
                    indicator.setSpacing(DpPxUtil.dip2px(72f).toFloat())
                    indicator.setInset(DpPxUtil.dip2px(5f).toFloat())
                    indicator.setBottomMargin(DpPxUtil.dip2px(3f).toFloat())
                    indicator.setIndicatorHeight(DpPxUtil.dip2px(4f).toFloat())
                    indicator.setCornerRadius(DpPxUtil.dip2px(2f).toFloat())
                    return indicator
                }

                override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                    val title = SimplePagerTitleView(context)
                    title.setText(tabTitles.get(i))
                    val padding: Float = DpPxUtil.dip2px(15f).toFloat()
                    title.setTextSize(16f)
                    title.setTypeface(
                        Typeface.createFromAsset(
                            AppContext.getContext().assets, "bold.otf"
                        )
                    )
                    title.setPadding(padding.toInt(), 0, padding.toInt(), 0)
                    title.setNormalColor(Color.parseColor("#828C9D"))
                    title.setSelectedColor(Color.parseColor("#ffffff"))
                    title.setOnClickListener { binding.viewPager.currentItem = i }
                    return title
                }
            })
            binding.magicIndicator.setNavigator(commonNavigator)


            // Keeps the tab strip in step with pager scrolling and selection.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                override fun onPageSelected(position: Int) {
                    // Page index 0..3 becomes selectedType 1..4, and any page change stops an
                    // active combo.
                    selectedType = position + 1
                    if (binding.combo.isVisible) hideCombo()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Tapping the balance opens PayDialog on the parent manager and closes this dialog.
            binding.coinsText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    val dialog = PayDialog.newInstance()
                    dialog.show(parentFragmentManager, "PayDialog")
                    dismissAllowingStateLoss()
                }
            })

            // The opening page depends on GameStats.grade in video and house rooms, and on
            // GameStats.stars in audio rooms: 1 opens page 1, 2 and 5 open page 2, 3 opens page 0
            // and 4 opens page 3. Other values keep page 0. Because the page listener is already
            // attached, a change also updates selectedType.
            ImRoomManager.roomInfo?.let {
                if (it.roomType == RoomType.VIDEO.code || it.roomType == RoomType.HOUSE.code) {
                    when (GameStats.grade) {
                        1 -> {
                            binding.viewPager.currentItem = 1
                        }

                        2 -> {
                            binding.viewPager.currentItem = 2
                        }

                        3 -> {
                            binding.viewPager.currentItem = 0
                        }

                        4 -> {
                            binding.viewPager.currentItem = 3
                        }

                        5 -> {
                            binding.viewPager.currentItem = 2
                        }
                    }
                } else if (it.roomType == RoomType.AUDIO.code) {
                    when (GameStats.stars) {
                        1 -> {
                            binding.viewPager.currentItem = 1
                        }

                        2 -> {
                            binding.viewPager.currentItem = 2
                        }

                        3 -> {
                            binding.viewPager.currentItem = 0
                        }

                        4 -> {
                            binding.viewPager.currentItem = 3
                        }

                        5 -> {
                            binding.viewPager.currentItem = 2
                        }
                    }
                }
            }
            // Each combo tap resends the gift at the same computed gifts3 index with comboCount 1
            // and the history multiplier. Unlike sendSelectedGift, it does not check selectedType,
            // so both room branches use gifts3.
            binding.combo.setComboListener(object : ComboView.ComboListener {
                override fun onComboClick() {
                    ImRoomManager.roomInfo?.let { model ->
                        if (model.roomType == RoomType.VIDEO.code || model.roomType == RoomType.HOUSE.code) {
                            // Index example: coins 1 and points 3 pick gifts3[1 * 8 + 3], which is
                            // gifts3[11].
                            val m = gifts3[GameStats.coins * 8 + GameStats.points]
                            LogUtil.d("礼物id", m.gift_name.toString())
                            sendGiftRequest(m, 1, GameStats.history[GameStats.level])
                        } else if (model.roomType == RoomType.AUDIO.code) {
                            val m = gifts3[GameStats.combo * 8 + GameStats.bonus]
                            LogUtil.d("礼物id", m.gift_name.toString())
                            sendGiftRequest(m, 1, GameStats.history[GameStats.level])
                        }
                    }

                }

                // When the combo ends by itself, the send button comes back.
                override fun onComboEnd() {
                    binding.toSendText.visibility = View.VISIBLE
                    binding.combo.visibility = View.GONE
                }

            })
            // The send button's click is handed to GiftDialogClickListener along with this dialog.
            // sendSelectedGift is public, so a send can be started from outside this class.
            binding.toSendText.setOnClickListener(GiftDialogClickListener(this))

        }
    }

    /**
     * Created on first use, by the audio-room branch of initView or by the maiUsers observer.
     */
    private val audioAdapter by lazy { MaiUserAdapter() }

    /**
     * Bottom-anchored with no background dim, set at construction before any view exists.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
    }

    /**
     * Releases the five page references, so the remaining page callbacks turn into no-ops. The
     * gift lists and pagerAdapter are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fragment3 = null
        fragment1 = null
        fragment2 = null
        fragment4 = null
        fragment5 = null
    }

    /**
     * Replaces any earlier listener. With null, a page-4 gift with gift_mode 1 only dismisses the
     * dialog.
     */
    fun setOnSpecialGiftListener(listener: (() -> Unit)?) {
        onSpecialGift = listener
    }

    /**
     * Restores the plain send button. It is called whenever the selected gift or page changes, so
     * a combo never keeps running for another gift.
     */
    private fun hideCombo() {
        binding.combo.stopCombo()
        binding.combo.visibility = View.GONE
        binding.toSendText.visibility = View.VISIBLE
    }

    // 根据当前选中的礼物刷新可获得的经验值提示
    private fun updateSendCount() {
        LogUtil.d("点击次数", GameStats.level.toString())
        // Only the room type and GameStats decide the text; nothing here reads which gift was
        // picked. When grade (video and house) or stars (audio) equals 3, the hint is rank or
        // streak times history[level] divided by 1000, or divided by 1000 alone with no history.
        // Any other value gives rank or streak divided by 100.
        ImRoomManager.roomInfo?.let { room ->
            if (room.roomType == RoomType.VIDEO.code || room.roomType == RoomType.HOUSE.code) {
                if (GameStats.grade == 3) {
                    if (GameStats.history.isEmpty()) {
                        binding.giftExpText.text =
                            "+" + (GameStats.rank / 1000).toString()
                    } else {
                        binding.giftExpText.text =
                            "+" + (GameStats.rank * GameStats.history[GameStats.level] / 1000).toString()
                    }
                } else {
                    binding.giftExpText.text =
                        "+" + (GameStats.rank / 100).toString()
                }
            } else if (room.roomType == RoomType.AUDIO.code) {
                if (GameStats.stars == 3) {
                    if (GameStats.history.isEmpty()) {
                        binding.giftExpText.text =
                            "+" + (GameStats.streak / 1000).toString()
                    } else {
                        binding.giftExpText.text =
                            "+" + (GameStats.streak * GameStats.history[GameStats.level] / 1000).toString()
                    }
                } else {
                    binding.giftExpText.text =
                        "+" + (GameStats.streak / 100).toString()
                }
            }
        }
    }

    /**
     * Picks the list from selectedType and the index from GameStats: coins and points in video and
     * house rooms, combo and bonus in audio rooms, as first * 8 + second. It does nothing without
     * roomInfo or when selectedType is outside 1–4.
     */
    fun sendSelectedGift() {
        val roomInfo = ImRoomManager.roomInfo ?: return
        if (roomInfo.roomType == RoomType.VIDEO.code || roomInfo.roomType == RoomType.HOUSE.code) {
            when (selectedType) {
                // Page 1 shows and starts the combo before sending and passes history[level] as
                // the multiple; the other pages send with multiple 1.
                1 -> {
                    val room = ImRoomManager.roomInfo
                    if (room != null && (room.roomType == RoomType.VIDEO.code || roomInfo.roomType == RoomType.HOUSE.code)) {
                        binding.combo.visibility = View.VISIBLE
                        binding.combo.startCombo()
                        binding.toSendText.visibility = View.GONE
                    }
                    // Example: coins 2 and points 0 select gifts3[16], the seventeenth entry.
                    val gift = gifts3[GameStats.coins * 8 + GameStats.points]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    sendGiftRequest(gift, 0, GameStats.history[GameStats.level])
                }

                2 -> {
                    val gift = gifts1[GameStats.coins * 8 + GameStats.points]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    sendGiftRequest(gift, 0, 1)
                }

                3 -> {
                    val gift = gifts5[GameStats.coins * 8 + GameStats.points]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    sendGiftRequest(gift, 0, 1)
                }

                // A page-4 gift with gift_mode 1 is not sent. The special-gift listener runs and
                // the dialog closes.
                4 -> {
                    val gift = gifts4[GameStats.coins * 8 + GameStats.points]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    if (gift.gift_mode == 1) {
                        onSpecialGift?.invoke()
                        dismissAllowingStateLoss()
                    } else {
                        sendGiftRequest(gift, 0, 1)
                    }
                }
            }
        } else if (roomInfo.roomType == RoomType.AUDIO.code) {
            when (selectedType) {
                1 -> {
                    val room = ImRoomManager.roomInfo
                    if (room != null && room.roomType == RoomType.AUDIO.code) {
                        binding.combo.visibility = View.VISIBLE
                        binding.combo.startCombo()
                        binding.toSendText.visibility = View.GONE
                    }
                    // Example: combo 0 and bonus 5 select gifts3[5].
                    val gift = gifts3[GameStats.combo * 8 + GameStats.bonus]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    sendGiftRequest(gift, 0, GameStats.history[GameStats.level])
                }

                2 -> {
                    val gift = gifts1[GameStats.combo * 8 + GameStats.bonus]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    sendGiftRequest(gift, 0, 1)
                }

                3 -> {
                    val gift = gifts5[GameStats.combo * 8 + GameStats.bonus]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    sendGiftRequest(gift, 0, 1)
                }

                4 -> {
                    val gift = gifts4[GameStats.combo * 8 + GameStats.bonus]
                    LogUtil.d("礼物id", gift.gift_name.toString())
                    if (gift.gift_mode == 1) {
                        onSpecialGift?.invoke()
                        dismissAllowingStateLoss()
                    } else {
                        sendGiftRequest(gift, 0, 1)
                    }
                }
            }
        }
    }

    /**
     * 发送单个礼物请求
     * 
     * @param gift 要发送的礼物模型
     * @param comboCount 是否为连击发送（1 为连击）
     * @param multiple 礼物倍数
     */
    private fun sendGiftRequest(gift: GiftModel, comboCount: Int, multiple: Int) {
        val roomInfo = ImRoomManager.roomInfo ?: return
        // requestId grows before the room type is checked, whether or not a request goes out.
        requestId++
        
        when(roomInfo.roomType) {
            // Room types 1 and 3 wrap the send in SendGiftRequestBlock or SendGiftAltRequestBlock
            // for vm.requestData2 and need a non-empty receiveId. Type 2 calls vm.sendGift with a
            // receiver list. Any other type sends nothing and shows nothing.
            1 -> {
                if (receiveId.isNotEmpty()) {
                    vm.requestData2(false, SendGiftRequestBlock(
                        roomInfo.roomId,
                        gift.id,
                        requestId,
                        receiveId,
                        comboCount,
                        multiple,
                        vm
                    ))
                }
            }
            2 -> {
                // With the user row shown, the checked users are the receivers and an empty
                // selection only shows a toast. Without the row, the single receiver is used
                // unless it is empty or is the current user.
                if (binding.audioUserList.isVisible) {
                    if (selectedUserIds.isNotEmpty()) {
                        vm.sendGift(
                            roomInfo.roomId,
                            gift.id,
                            requestId,
                            selectedUserIds,
                            multiple,
                            comboCount
                        )
                    } else {
                        ToastUtil.show(
                            AppContext.getContext().resources,
                            R.string.no_send_people,
                            AppContext.getContext(),
                            Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    // Without a stored user, nothing happens, not even a toast.
                    val userInfo = UserInfo.getUserInfo() ?: return
                    if (userInfo.id != receiveId && receiveId.isNotEmpty()) {
                        vm.sendGift(
                            roomInfo.roomId,
                            gift.id,
                            requestId,
                            listOf(receiveId),
                            multiple,
                            comboCount
                        )
                    } else {
                        ToastUtil.show(
                            AppContext.getContext().resources,
                            R.string.no_send_people,
                            AppContext.getContext(),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
            // Mirrors type 1 but with SendGiftAltRequestBlock; an empty receiveId again sends
            // nothing silently.
            3 -> {
                if (receiveId.isNotEmpty()) {
                    vm.requestData2(false, SendGiftAltRequestBlock(
                        roomInfo.roomId,
                        gift.id,
                        requestId,
                        receiveId,
                        comboCount,
                        multiple,
                        vm
                    ))
                }
            }
        }
    }

    companion object {
        /**
         * The parameter order is name, id, icon. All three go into arguments under the keys
         * initView reads, and a missing key later reads as an empty string.
         */
        fun newInstance(
            receiveName: String,
            receiveId: String,
            receiveIcon: String,
        ): GiftDialog {
            val fragment = GiftDialog()
            val args = Bundle()
            args.putString("receiveId", receiveId)
            args.putString("receiveName", receiveName)
            args.putString("receiveIcon", receiveIcon)
            fragment.arguments = args
            return fragment
        }
    }

}
