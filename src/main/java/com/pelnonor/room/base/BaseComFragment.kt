/*
 * Base fragment for a live room screen. It connects the room, message, gift, PK and seat view
 * models to one shared layout: a header, a footer, a chat list, an audio-seat grid and several
 * animation overlays. initViews registers the fragment and its animation helpers with the room,
 * PK, heartbeat and volume managers and starts a ten-second refresh loop. observeData sends each
 * kind of incoming event to a small handler that updates a list, a view or a queue. Seat data
 * lives in audioSeatAdapter, indexed by maiIndex minus one, and several handlers read and write it
 * in place. Game loading chooses between an unpacked local copy and the remote URL, then shows the
 * game in a dialog that also switches the chat list height.
 */
package com.pelnonor.room.base

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.cusview.MediumTextView
import com.pelnonor.baseswago.cusview.PelnonorImageView
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.dialog.ReportDialog
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.model.UnreadMessageVm
import com.pelnonor.baseswago.model.ViewModelProviderUtil
import com.pelnonor.baseswago.model.im.ChangeNameData
import com.pelnonor.baseswago.model.im.DanMuBean
import com.pelnonor.baseswago.model.im.GamePrize
import com.pelnonor.baseswago.model.im.IMLevelUpMsgBean
import com.pelnonor.baseswago.model.im.IPiaoTiao
import com.pelnonor.baseswago.model.im.RoomSystemMsgBean
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.model.live.RoomConfig
import com.pelnonor.baseswago.model.live.RoomUserChangeModel
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.model.live.WishGiftModel
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.model.live.audio.IMAudioModel
import com.pelnonor.baseswago.model.live.audio.Jifen
import com.pelnonor.baseswago.model.live.audio.PositionBean
import com.pelnonor.baseswago.model.live.game.GameListModel
import com.pelnonor.baseswago.model.live.game.RecommendGameListModel
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.FileUtil
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.adapter.RoomChatAdapter
import com.pelnonor.room.audio.AudioActionDialog
import com.pelnonor.room.audio.AudioSeatAdapter
import com.pelnonor.room.databinding.FragmentBaseComBinding
import com.pelnonor.room.dialog.AudienceListDialog
import com.pelnonor.room.dialog.FanClubAnchorDialog
import com.pelnonor.room.dialog.FanClubForUserDialog
import com.pelnonor.room.dialog.FooterMoreDialog
import com.pelnonor.room.dialog.JoinFanClubDialog
import com.pelnonor.room.dialog.LevelUpDialog
import com.pelnonor.room.dialog.MessageListDialog
import com.pelnonor.room.dialog.SendMsgDialog
import com.pelnonor.room.dialog.ShareDialog
import com.pelnonor.room.enum_.RoomType
import com.pelnonor.room.gift.GiftDialog
import com.pelnonor.room.gift.GiftVm
import com.pelnonor.room.hongbao.RedEnvelopResultDialog
import com.pelnonor.room.hongbao.RedEnvelopeDialog
import com.pelnonor.room.lianmai.LianMaiVm
import com.pelnonor.room.pk.PkVm
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.vm.MsgVm
import com.pelnonor.room.vm.RoomOtherVm
import com.pelnonor.room.vm.RoomVm
import com.pelnonor.room.widget.ComHeaderView
import im.ChatMessage
import app.config.AppConfig
import app.ui.adapter.ItemClickListener
import dorrino.queue.DorriNoManager
import com.liulishuo.okdownload.DownloadTask
import app.gallevio.GiftQueueManager
import app.room.svg.SvgPlayerManager
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import io.agora.rtc.IRtcEngineEventHandler
import roomjoin.SvgPlayerManager as JoinSvgPlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.live.pk.PKListener
import app.live.pk.PKListenerManager
import roomui.FooterView
import roomui.HeaderView
import audio.AudioVolumeCallback
import audio.AudioVolumeProcessor
import app.room.waft.WaftViewManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Subclasses supply headerView and footerHelper. Many handlers cast headerView to ComHeaderView,
 * so any other HeaderView type throws ClassCastException at the first of those casts.
 */
abstract class BaseComFragment<T : FragmentBaseComBinding> : BaseXFragment<T>() , RoomActiveListener, PKListener,
    HeartbeatTimer.HeartbeatListener, AudioVolumeCallback {
    /**
     * Assigned in initViews through ViewModelProviderUtil; because it is lateinit, reading it
     * before initViews throws.
     */
    lateinit var unreadMessageVm: UnreadMessageVm
    /**
     * Filled only by gameList(), which replaces the whole list. applyGameConfig loads entry 0, and
     * game-prize banners and the auto-start in onRoomEntered only act while this list is
     * non-empty.
     */
    val gameModels by lazy {
        arrayListOf<com.pelnonor.baseswago.model.live.game.GameModel>()
    }
    /**
     * A SupervisorJob, so one failing child of scope does not cancel the others. onDestroyView
     * cancels only the children, which leaves the job usable when initViews launches the refresh
     * loop again.
     */
    private val parentJob = SupervisorJob()
    private val scope =  kotlinx.coroutines.CoroutineScope(Dispatchers.Main + parentJob)
    private val giftVm by activityViewModels<GiftVm>()
    val pkVm by activityViewModels<PkVm>()
    val lianMaiVm by activityViewModels<LianMaiVm>()
    val roomVm by activityViewModels<RoomVm>()
    val roomOtherVm by activityViewModels<RoomOtherVm>()
    val msgVm by activityViewModels<MsgVm>()
    val userVm by activityViewModels<UserVm>()
    /**
     * Seat avatar centres measured relative to the screen centre, rebuilt by collectSeatPositions
     * and read by position() at maiIndex minus one. Entry i matches adapter row i only when every
     * seat view was found during measuring.
     */
    internal val positionList by lazy {
        CopyOnWriteArrayList<PositionBean>()
    }

    var layoutMode = 2

    /**
     * The avatars shown in the header. join, leave and the userListListener each clear and refill
     * it before passing it to ComHeaderView together with the count.
     */
    val userHeaderList = CopyOnWriteArrayList<RoomUserModel.ListBean>()
    /**
     * Backing list for the chat adapter. addChatMessage trims it from the front, onRoomEntered
     * appends the system notice and onRoomChanged empties it.
     */
    private val messageList = CopyOnWriteArrayList<ChatMessage>()

    /**
     * Passed to roomVm.loadRoomInfo in initViews, so setRoomListType only affects that call if it
     * runs before initViews.
     */
    private var roomListType = 1
    /**
     * Stored by setUnReadNum and handed to FooterMoreDialog as "unReadNum" each time that dialog
     * opens.
     */
    private var unReadNum: Long = 0
    var isMuted = false
    var roomConfig: RoomConfig? = null
    /**
     * The game dialog currently built. It is dropped on room change, from its own destroy
     * callback, in onDetach and in onDestroyView.
     */
    private var gamePlayDialog: com.pelnonor.room.game.GamePlayDialog? = null
    private val chatAdapter by lazy {
        RoomChatAdapter()
    }

    private val giftSvgaManager by lazy {
        SvgPlayerManager()
    }

    private val joinSvgaManager by lazy {
        JoinSvgPlayerManager()
    }

    private val seatHelper by lazy {
        WaftViewManager()
    }
    private val coverHelper by lazy {
        DorriNoManager()
    }
    private val giftBannerHelper  by lazy {
        GiftQueueManager()
    }
    private val wishGiftList by lazy {
        CopyOnWriteArrayList<WishGift>()
    }

    //标记键盘展开状态
    private  var isKeyboardShown = false

    /**
     * Any non-zero keyboard height counts as shown, and zero counts as hidden. Either way the chat
     * list is re-laid out through updateChatLayoutParams.
     */
    private var softInputListener: KeyboardUtils.OnSoftInputChangedListener = KeyboardUtils.OnSoftInputChangedListener { height ->
        if (height != 0) { // 键盘已弹出
            isKeyboardShown = true
        } else { // 键盘已收起
            isKeyboardShown = false
        }
        updateChatLayoutParams()
    }

    /**
     * Full mode is a wrap-content height pinned to the parent bottom, used while the keyboard or a
     * game dialog is up. One lazily built instance is reused every time it is applied.
     */
    private val fullLayoutParams by lazy { // 满屏布局参数
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT).apply{

            topToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Small mode overrides WRAP_CONTENT with a fixed height of 60% of the screen, still pinned to
     * the bottom. For example, a 2000 px screen gives (2000 * 0.6).toInt() = 1200 px.
     */
    private val smallLayoutParams by lazy { // 小屏布局参数
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT).apply{

            topToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            leftToRight = ConstraintLayout.LayoutParams.UNSET
            height = (DpPxUtil.getScreenHeight() * 0.6).toInt()
        }
    }

    // 标记游戏弹窗是否展示
    private var isGameLoading = false

    // 游戏是否还未自动加载过
    private var isFirstLoad = true

    /**
     * Holds seat models in seat order. Lookups elsewhere use maiIndex minus one, so maiIndex 3 is
     * adapter row 2.
     */
    private val audioSeatAdapter by lazy {
        AudioSeatAdapter()
    }

    /**
     * Either flag selects full mode. The list only returns to small mode once the keyboard is
     * closed and isGameLoading is false.
     */
    private fun updateChatLayoutParams() {
        if (isKeyboardShown || isGameLoading) {
            binding.rv.layoutParams = fullLayoutParams
        } else {
            binding.rv.layoutParams = smallLayoutParams
        }
    }

    /**
     * 计算各麦位头像相对屏幕中心的位置，供礼物动画使用
     */
    internal fun updateSeatPositions() {
        // The first pass measures right away. Seat views that are not yet bound are skipped and
        // left out of positionList.
        collectSeatPositions()
        // The second pass runs 500 ms later on the fragment's lifecycleScope and replaces the
        // first result, because collectSeatPositions clears the list each time.
        lifecycleScope.launch(Dispatchers.Main) {
            // 麦位view可能还未完成布局，稍后再测量一次
            delay(500)
            collectSeatPositions()
        }
    }

    private fun collectSeatPositions() {
        // Cleared first, so each call leaves only the latest measurement.
        positionList.clear()
        val halfWidth = DpPxUtil.getScreenWidth() / 2
        val halfHeight = DpPxUtil.getScreenHeight() / 2
        // Walks adapter rows, not maiIndex values. A row whose avatar view is missing adds
        // nothing, which shifts every later entry down by one.
        audioSeatAdapter.data.forEachIndexed { index, _ ->
            val location = IntArray(2)
            val view = audioSeatAdapter.getViewByPosition(binding.rvAudio, index, R.id.ivImageView)
            if (view != null) {
                view.getLocationOnScreen(location)
                // Worked example: with halfWidth 540 and halfHeight 1170, an avatar at (100, 300)
                // with width 120 has centre (160, 360). The x offset is then -380 and the y offset
                // -810, and the third value is that y offset moved a further 50 dp up.
                val centerX = location[0].toFloat() + view.width / 2
                val centerY = location[1].toFloat() + view.width / 2
                val dy = centerY - halfHeight
                positionList.add(PositionBean(centerX - halfWidth, dy, dy - DpPxUtil.dip2px(50f)))
            }
        }
    }

    /**
     * Does nothing when roomInfo is null. Otherwise it decides whether the unpacked local
     * index.html can be used; if any check fails it starts a download and this showing uses
     * roomInfo.gameUrl instead. Either way a new GamePlayDialog is built and shown.
     */
    fun loadGameUrl() {
        val roomInfo = ImRoomManager.roomInfo
        if (roomInfo != null) {
            // Set before the dialog shows, so the updateChatLayoutParams call at the end switches
            // the chat to full mode. The dialog's destroyCallback clears it again.
            isGameLoading = true // 加载开始
            val gameName = roomInfo.gameType.toString()
            val gameDownLoadUrl = roomInfo.gameDownLoadUrl
            val version = roomInfo.gameVersion.toString()
            // Starts true and is set false by every branch that starts a download or lacks a URL
            // or version.
            var isLocal = true

            // Without both a download URL and a version, nothing is checked or downloaded and the
            // remote gameUrl is used.
            if (gameDownLoadUrl.isNotEmpty() && version.isNotEmpty()) {
                // The last path segment is the archive name. For example, ".../games/pack.zip"
                // gives "pack.zip", used both as the download file name and as the zip to unpack.
                val strings = gameDownLoadUrl.split("/")
                //游戏压缩包名称，用于保存及解压
                val downName = strings[strings.size - 1]

                //判断本地是否有游戏的文件
                if (TextUtils.isEmpty(AppConfig.getGameFilePath()) || !File("${AppConfig.getGameFilePath()}/$gameName").exists()) {
                    // No game path is configured, or the game folder is missing, so the game is
                    // downloaded into <gamePath>/<gameName>.
                    downloadGame(gameName, gameDownLoadUrl, version, downName)
                    isLocal = false
                } else {
                    //判断是否有游戏的zip包 没有的话就下载
                    val zipFile = File("${AppConfig.getGameFilePath()}/$gameName/$downName")
                    // The folder exists but the archive is missing.
                    if (!zipFile.exists()) {
                        downloadGame(gameName, gameDownLoadUrl, version, downName)
                        isLocal = false
                    } else {
                        //本地是否有游戏的解压文件（index.html），有的话代表这个游戏是之前解压完毕的
                        val indexFile = File("${AppConfig.getGameFilePath()}/$gameName/index.html")
                        // The archive is present but not yet unpacked, so it is unpacked in place
                        // before the version check.
                        if (!indexFile.exists()) {
                            val unZipPath = "${AppConfig.getGameFilePath()}/$gameName"
                            val fileName = "${AppConfig.getGameFilePath()}/$gameName/$downName"
                            FileUtil.upZipFile(fileName, "$unZipPath/")
                        }
                        //判断游戏版本 对比本地版本 和 接口返回的版本
                        val localVersion = SpUtil.readInt(gameName)
                        // 本地有版本，且远端版本为空或本地版本大于等于接口版本
                        if (localVersion != 0 && (version.isEmpty() || localVersion >= version.toInt())) {
                            //本地是否有游戏的解压文件（index.html），有的话代表这个游戏是之前解压完毕的
                            val gameFile = File("${AppConfig.getGameFilePath()}/$gameName/index.html")
                            // Even with a current version, a missing index.html forces a fresh
                            // download.
                            if (!gameFile.exists()) {
                                downloadGame(gameName, gameDownLoadUrl, version, downName)
                                isLocal = false
                            }
                        } else {
                            // The local version is older than the remote one, or none is recorded,
                            // so the game is downloaded again.
                            downloadGame(gameName, gameDownLoadUrl, version, downName)
                            isLocal = false
                        }
                    }
                }
            } else {
                // The download URL or version is missing, so only the remote gameUrl is possible.
                isLocal = false
            }
            if (isLocal) {
                val url =
                    "file://${AppConfig.getGameFilePath()}${File.separator}${roomInfo.gameType}${File.separator}index.html"
                // 从房间信息中获取是否全屏参数
                val isFullGame = roomInfo.isFullGame
                val gameType = roomInfo.gameType.toString()
                gamePlayDialog = com.pelnonor.room.game.GamePlayDialog().apply {
                    arguments = Bundle().apply {
                        putString("url", url)
                        putBoolean("fullGame", isFullGame)
                        putString("gameType",gameType)
                    }
                }
            } else {
                // Used while a download is running, or whenever the local files did not pass the
                // checks above.
                val url = roomInfo.gameUrl
                // 从房间信息中获取是否全屏参数
                val isFullGame = roomInfo.isFullGame
                val gameType = roomInfo.gameType.toString()
                gamePlayDialog = com.pelnonor.room.game.GamePlayDialog().apply {
                    arguments = Bundle().apply {
                        putString("url", url)
                        putBoolean("fullGame", isFullGame)
                        putString("gameType",gameType)
                    }
                }
            }
            // 监听弹窗关闭事件，恢复布局
            gamePlayDialog?.destroyCallback = {
                isGameLoading = false // 关闭时撤销标记
                clearGameDialog()
                updateChatLayoutParams()
            }

            // 弹窗内聊天的点击事件
            gamePlayDialog?.chatClickListener = {
                showSendMsgDialog()
            }

            // Shown on the child fragment manager. Any earlier dialog reference is overwritten
            // without being dismissed here.
            gamePlayDialog?.show(childFragmentManager, "GamePlayDialog")
            // Must run after isGameLoading is set, so the chat list takes full mode while the game
            // is on screen.
            updateChatLayoutParams()
        }
    }

    /**
     * strings is the archive file name. The game folder is removed and recreated, then the archive
     * download is queued; DownloadTaskListener receives the folder, archive name, game name and
     * version. loadGameUrl does not wait for the download.
     */
    private fun downloadGame(
        gameName: String, gameDownLoadUrl: String, version: String, strings: String,
    ) {
        val path = "${AppConfig.getGameFilePath()}" + File.separator + gameName
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        file.mkdirs()
        DownloadTask.Builder(gameDownLoadUrl, path, strings).build()
            .enqueue(DownloadTaskListener(path, strings, gameName, version))
    }

    /**
     * Opens the gift dialog for one receiver, and receiveIcon defaults to empty. The special-gift
     * action opens the red envelope dialog with the current roomConfig, which stays null until
     * topConfig has run.
     */
    fun showGiftDialog(receiveName: String, receiveId: String, receiveIcon: String = "") {
        val bundle = Bundle().apply {
            putString("receiveId", receiveId)
            putString("receiveName", receiveName)
            putString("receiveIcon", receiveIcon)
        }
        val dialog = GiftDialog().apply {
            arguments = bundle
        }
        dialog.setOnSpecialGiftListener {
            RedEnvelopeDialog.FACTORY.newInstance(roomConfig).show(childFragmentManager, "RedEnvelopeDialog")
        }
        dialog.show(childFragmentManager, "GiftDialog")
    }

    /**
     * Opens the message list with an empty arguments bundle. It is reached from the footer's first
     * action.
     */
    fun showMessageListDialog() {
        val bundle = Bundle().apply {

        }
        val dialog = MessageListDialog().apply {
            arguments = bundle
        }
        dialog.show(childFragmentManager, "MessageListDialog")
    }
    /**
     * Wires the two footer actions to the message list and share dialogs. The unread count passed
     * in is whatever setUnReadNum last stored.
     */
    fun showFooterMoreDialog() {
        val bundle = Bundle().apply {
            putLong("unReadNum", unReadNum)
        }
        val dialog = FooterMoreDialog().apply {
            arguments = bundle
        }
        dialog.setOnFirstAction {
            //消息列表
            showMessageListDialog()
        }
        dialog.setOnSecondAction {
            //分享
            showShareDialog()
        }
        dialog.show(childFragmentManager, "FooterMoreDialog")
    }

    /**
     * atName pre-fills a mention and comes from profile, audience-list and seat clicks. Each
     * message the dialog sends is also added to the local chat through addChatMessage.
     */
    fun showSendMsgDialog(atName: String = "") {
        val bundle = Bundle().apply {
            putString("atName", atName)
        }
        val dialog = SendMsgDialog().apply {
            arguments = bundle
        }
        dialog.messageCallback = { message ->
            addChatMessage(message)
        }
        dialog.show(childFragmentManager, "SendMsgDialog")
    }
    fun showShareDialog() {
        val bundle = Bundle().apply {
        }
        val dialog = ShareDialog().apply {
            arguments = bundle
        }
        dialog.show(childFragmentManager, "ShareDialog")
    }

    /**
     * Hides the seat grid and lets the broadcast view react. The seat data itself stays until
     * onRoomChanged or a new seat list arrives.
     */
    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        binding.ivRedEnvelopeBroadcastView.onRoomLeft(iRoomInfo)
        binding.rvAudio.visibility = View.GONE
    }

    // Also Fragment.onDetach, so it calls super; that one comes after the view (and binding) is gone.
    override fun onDetach() {
        super.onDetach()
        if (view != null) binding.ivRedEnvelopeBroadcastView.onDetach()
        gamePlayDialog = null
        // Removes the heartbeat listener added in initViews; onDestroyView leaves it registered.
        HeartbeatTimer.listeners.remove(this)
    }

    /**
     * Acts only for UserRoomModel rooms with at least one game, loading gameModels[0]. It copies
     * five fields and leaves is_full_game and game_url unchanged, unlike setGameAndRefresh, then
     * calls loadGameUrl.
     */
    fun applyGameConfig() {
        val iRoomInfo = ImRoomManager.roomInfo
        if ( iRoomInfo != null &&  iRoomInfo is com.pelnonor.room.bean.UserRoomModel)
        {
            if(gameModels.size >0){
                (iRoomInfo as com.pelnonor.room.bean.UserRoomModel).roomModel?.game_api_url = gameModels[0].game_api_url
                (iRoomInfo as com.pelnonor.room.bean.UserRoomModel).roomModel?.game_down_url = gameModels[0].game_down_url
                (iRoomInfo as com.pelnonor.room.bean.UserRoomModel).roomModel?.game_type = gameModels[0].game_type
                (iRoomInfo as com.pelnonor.room.bean.UserRoomModel).roomModel?.game_version = gameModels[0].game_version
                (iRoomInfo as com.pelnonor.room.bean.UserRoomModel).roomModel?.game_icon_url = gameModels[0].game_icon_url
                loadGameUrl()
            }
        }

    }

    /**
     * Called from the banner click listeners set in recommendGame. It copies all seven game fields
     * into the room model and reloads the game; other room types are ignored.
     */
    fun setGameAndRefresh(game: com.pelnonor.baseswago.model.live.game.GameModel) {
        val iRoomInfo = ImRoomManager.roomInfo
        if (iRoomInfo != null && iRoomInfo is com.pelnonor.room.bean.UserRoomModel) {
            // 更新房间信息
            with(iRoomInfo) {
                roomModel?.game_api_url = game.game_api_url
                roomModel?.game_down_url = game.game_down_url
                roomModel?.game_type = game.game_type
                roomModel?.game_version = game.game_version
                roomModel?.game_icon_url = game.game_icon_url
                roomModel?.is_full_game = game.is_full_game
                roomModel?.game_url = game.game_url
            }

            // 触发游戏加载流程
            loadGameUrl()
        }
    }

    /**
     * Sets every seat's score to "0" and redraws the whole grid.
     */
    final override fun resetSeatVoiceJifen() {
        audioSeatAdapter.data.forEach {
            it.voice_jifen = "0"
        }
        audioSeatAdapter.notifyDataSetChanged()
    }
    /**
     * Runs on each room entry. It loads red packets, and wish gifts for every room type except
     * HOUSE. It shows seats only for audio rooms and turns a non-empty room system message into a
     * chat entry.
     */
    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        roomOtherVm.loadRoomRedPacket()
        if (iRoomInfo.roomType != RoomType.HOUSE.code) {
            roomOtherVm.loadWishGiftRecord(iRoomInfo.roomId)
        }
        if (iRoomInfo.roomType == RoomType.AUDIO.code) {
            // Audio rooms call followUser with the anchor id and 2. The same call repeats in the
            // ten-second loop started by initViews.
            roomVm.followUser(iRoomInfo.anchorId,2)
            binding.rvAudio.visibility = View.VISIBLE
        } else {
            binding.rvAudio.visibility = View.GONE
        }
        if(iRoomInfo.roomSystemMsg.isNotEmpty() && iRoomInfo.roomSystemMsg.length>0){
            val roomSystemMsgBean = RoomSystemMsgBean()
            roomSystemMsgBean.broadcast_notice_content = iRoomInfo.roomSystemMsg
            // Added straight to messageList, so this entry bypasses the trimming and scrolling
            // done by addChatMessage.
            messageList.add(roomSystemMsgBean)
            chatAdapter.notifyDataSetChanged()
        }

        // roomConfig is only set by topConfig. After two seconds the code checks whatever config
        // has arrived, and a still-null config does nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            // 延迟2秒后检查 RoomConfig
            delay(2000L)

            val config = roomConfig // 获取最新的 RoomConfig

            config?.let {
                // Auto-start needs a non-empty game list and auto_show_game 1. An is_repeat_game
                // of 1 starts a game on every entry; any other value starts one only on the first
                // entry this fragment handles, since isFirstLoad is only ever set to false.
                if (gameModels.isNotEmpty() && it.auto_show_game == 1) { // auto_show_game == 1 检查自动游戏标志
                    when (it.is_repeat_game) {
                        1 -> {
                            // 允许重复游戏时直接应用
                            applyGameConfig()
                        }
                        else -> {
                            // is_repeat_game != 1 时，检查是否为首次加载
                            if (isFirstLoad) {
                                applyGameConfig()
                                isFirstLoad = false
                            }
                        }
                    }
                }
            }
        }
        // 0：普通用户模式
        if (ImRoomManager.mode == 0) {
            // Only in user mode 0. When the user has an id, room details reload for the current
            // room type, and the benefit icon shows while is_benefit is 0.
            val info = UserInfo.getUserInfo()
            info?.let {
                val id = it.id
                if(id.isNotEmpty() && id.length>0){
                    val instance = ImRoomManager.roomInfo
                    instance?.let {it1->
                        roomVm.loadRoomDetails(it1.roomType)
                    }
                }
                if (it.is_benefit == 0) {
                    binding.ivBenefit.visibility = View.VISIBLE
                } else {
                    binding.ivBenefit.visibility = View.GONE
                }
            }
        }
        // Audio rooms use playBannerView and other rooms videoPlayBannerView. recommendGame gives
        // both the same games.
        if (iRoomInfo.roomType == RoomType.AUDIO.code) {
            binding.playBannerView.visibility = View.VISIBLE
            binding.videoPlayBannerView.visibility = View.GONE
        } else {
            binding.playBannerView.visibility = View.GONE
            binding.videoPlayBannerView.visibility = View.VISIBLE
        }
    }

    /**
     * 音量回调，更新麦位说话状态
     */
    final override fun onAudioVolumeChanged(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        // A null array changes nothing, and an empty array reverts every seat marked as speaking.
        // Otherwise each entry is compared with each seat. uid 0 is matched against the local
        // user's id and counts only when vad is 1; other uids are matched against user_id as
        // strings.
        if (infos != null) {
            audioSeatAdapter.data.forEachIndexed { index, audioSeatModel ->
                if (infos.isEmpty()) {
                    //设置不说话
                    if (audioSeatModel.showVoice == 1) {
                        // showVoice 1 limits the revert to seats marked speaking. The state icon
                        // is then hidden when voice_status is 1 and shown otherwise.
                        audioSeatModel.showVoice = 0
                        // The row is found by maiIndex minus one, not by the loop index. A seat
                        // whose view is not bound changes only in data.
                        val view = audioSeatAdapter.getViewByPosition(
                            binding.rvAudio,
                            audioSeatModel.maiIndex - 1,
                            R.id.ivAudioState
                        )
                        view?.let {
                            if (audioSeatModel.voice_status == 1){
                                it.visibility = View.GONE
                            }else{
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    //有正在说话的
                    infos.forEach { audio ->
                        if (audio.uid == 0) {
                            UserInfo.getUserInfo()?.let {
                                //如果是本地说话
                                if (it.id == audioSeatModel.user_id) {
                                    // The local user's seat lights up only when vad is 1; a vad of
                                    // 0 leaves it unchanged in this branch.
                                    if (audio.vad == 1) {
                                        audioSeatModel.showVoice = 1
                                        val view = audioSeatAdapter.getViewByPosition(
                                            binding.rvAudio,
                                            audioSeatModel.maiIndex - 1,
                                            R.id.ivAudioState
                                        )
                                        view?.let {
                                            if (view is ImageView){
                                                view.visibility = View.VISIBLE
                                                view.setImageResource(R.mipmap.live_unmute)
                                            }
                                        }
                                        //设置说话
                                    }
                                }
                            }
                        } else {
                            // Remote speaker entries go through this branch. The state view is
                            // looked up before the match test because both outcomes use it.
                            val view = audioSeatAdapter.getViewByPosition(
                                binding.rvAudio,
                                audioSeatModel.maiIndex - 1,
                                R.id.ivAudioState
                            )
                            // Example: an entry with uid 42 lights the seat whose user_id is "42".
                            if (audio.uid.toString() == audioSeatModel.user_id) {
                                audioSeatModel.showVoice = 1
                                view?.let {
                                    if (view is ImageView){
                                        view.visibility = View.VISIBLE
                                        view.setImageResource(R.mipmap.live_unmute)
                                    }
                                }
                                //设置说话
                            }else if (infos.none { other -> other.uid.toString() == audioSeatModel.user_id || (other.uid == 0 && other.vad == 1 && UserInfo.getUserInfo()?.id == audioSeatModel.user_id) }) {
                                //设置不说话
                                audioSeatModel.showVoice = 0
                                // A seat is reverted only when no entry in the array names it,
                                // with the local user counted only when vad is 1.
                                view?.let {
                                    if (view is ImageView){
                                        if (audioSeatModel.voice_status == 1){
                                            view.visibility = View.GONE
                                        }else{
                                            view.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches LiveData observers owned by this fragment and assigns the msgVm and header
     * callbacks. Assigning replaces any earlier lambda, so the fragment that ran this most
     * recently receives those events.
     */
    override fun observeData() {
        roomVm.roomUser.observe(this) { join(it) }
        roomVm.roomUserChange.observe(this) { leave(it) }
        // Replaces the header list with the new batch and passes its count along.
        msgVm.userListListener = { data, count ->
            userHeaderList.clear()
            userHeaderList.addAll(data)
            (headerView as ComHeaderView).updateUserList(userHeaderList, count)
        }
        // Tapping a chat row opens the sender's profile through click().
        chatAdapter.listener = { click(it) }
        msgVm.roomMsgListener = { addChatMessage(it) }
        msgVm.giftListener = { model, showAnim -> gift(model, showAnim) }
        msgVm.piaoTiaoListener = { piaotiao(it) }
        msgVm.giftRecordListener = { coverValue(it) }
        msgVm.hotValueListener = { roomSystemMsgChange(it) }
        msgVm.noticeListener = { roomNoticeMsgChange(it) }
        (headerView as ComHeaderView).followAction = {
            ImRoomManager.roomInfo?.let {
                // The follow action loads the anchor's profile, passing 0 and the room's
                // broadcastId.
                userVm.loadUserInfo(it.anchorId, 0, it.broadcastId)
            }
        }
        (headerView as ComHeaderView).reportAction = { showReport() }
        (headerView as ComHeaderView).viewerCountListener = { showAudienceList() }
        (headerView as ComHeaderView).fansAction = { showFanClub() }
        // Game list, recommended games and top config each go to their own handler below.
        roomVm.gameList.observe(this) { gameList(it) }
        roomVm.recommendGameList.observe(this) { recommendGame(it) }
        roomVm.roomConfig.observe(this) { topConfig(it) }
        roomOtherVm.getWishGiftRecord().observe(this) { wishGift(it) }
        roomVm.audioSeats.observe(this) { updateSeats(it) }
        roomOtherVm.getRedEnvelopes().observe(this) { redEnvelopes(it) }
        msgVm.redEnvelopeOpenListener = { binding.ivRedEnvelopeView.addEnvelope(it) }
        msgVm.danMuListener = { danMu(it) }
        msgVm.redEnvelopeNoticeListener = { redEnvelopeNotice(it) }
        msgVm.levelUpListener = { levelUp(it) }
        msgVm.avatarNameListener = { url, value -> avatarName(url, value) }
        msgVm.audioGiftListener = { position(it) }
        msgVm.jifenListener = { integration(it) }
        msgVm.wishGiftListener = { list ->
            wishGiftList.clear()
            wishGiftList.addAll(list)
            binding.bannerWishGift.updateWishGifts(wishGiftList)
        }
        msgVm.changeNameListener = { changeName(it) }
        msgVm.userJoinListener = { userJoin(it) }
        // The observer body is empty; it only keeps the userInfo LiveData observed while this
        // fragment is started.
        userVm.userInfo().observe(this) { }
        binding.ivRedEnvelopeView.onReceiveListener = { redEnvelope(it) }
        // During PK the top banner and the video game banner become INVISIBLE, which keeps their
        // space, and return to VISIBLE when PK ends.
        pkVm.resultCallback = { isPk ->
            binding.bannerView.visibility = if (isPk) View.INVISIBLE else View.VISIBLE
            binding.videoPlayBannerView.visibility = if (isPk) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Null models are ignored. Otherwise the header list is replaced, not merged.
     */
    private fun join(model: RoomUserModel?) {
        model ?: return
        userHeaderList.clear()
        userHeaderList.addAll(model.list)
        (headerView as ComHeaderView).updateUserList(userHeaderList,model.count)
    }
    /**
     * Leave events replace the header list the same way, using the remaining users and count.
     */
    private fun leave(model: RoomUserChangeModel?) {
        model ?: return
        userHeaderList.clear()
        userHeaderList.addAll(model.users)
        val headerView = this.headerView as ComHeaderView
        headerView.updateUserList(userHeaderList,model.count)
    }

    /**
     * Opens the sender's profile. The anchor flag is true only when the viewer's id equals the
     * room's anchorId, and the profile can start a mention or a gift back in this fragment.
     */
    private fun click(chatMessage : ChatMessage) {
        val roomInfo = ImRoomManager.roomInfo
        val anchor = roomInfo != null && roomInfo.anchorId == UserInfo.getUserInfo()?.id

        PersonDataDFragment.newInstance(
            chatMessage.getSenderId().orEmpty(),
            anchor,
            true,
            ImRoomManager.roomInfo?.roomId.orEmpty()
        ).apply {
            onSelect = { atName -> this@BaseComFragment.showSendMsgDialog(atName) }
            onConfirm = { name, id, icon -> this@BaseComFragment.showGiftDialog(name, id, icon) }
        }.show(childFragmentManager, "PersonDataDFragment")
    }

    /**举报*/
    private fun showReport() {
        // Reports by anchorCode; nothing happens without room info.
        val roomInfo = ImRoomManager.roomInfo
        if (roomInfo != null) {
            ReportDialog.newInstance(roomInfo.anchorCode).show(childFragmentManager, "ReportDialog")
        }
    }

    /**观众列表*/
    private fun showAudienceList() {
        // Picking an audience member opens the send dialog with that member as the mention.
        AudienceListDialog().apply {
            arguments = bundleOf(
            )
            setItemClickListener { this@BaseComFragment.showSendMsgDialog(it) }
        }.apply {
            show(this@BaseComFragment.childFragmentManager, "AudienceListDialog")
        }
    }

    /**
     * 粉丝团
     */
    private fun showFanClub() {

        // 1：主播模式
        if (ImRoomManager.mode == 1) {
            // Anchor mode 1 shows the anchor fan club dialog. Other users see the member dialog
            // when isFans is 1 and the join dialog otherwise, and nothing at all without room
            // info.
            FanClubAnchorDialog().apply {
                arguments = bundleOf(
                )
            }.show(childFragmentManager, "FanClubAnchorDialog")
        } else {
            val roomInfo = ImRoomManager.roomInfo
            if (roomInfo != null){
                if (roomInfo.isFans == 1){
                    FanClubForUserDialog().apply {
                        arguments = bundleOf(
                        )
                    }.show(childFragmentManager, "FanClubForUserDialog")
                }else{
                    JoinFanClubDialog().apply {
                        arguments = bundleOf(
                        )
                    }.show(childFragmentManager, "JoinFanClubDialog")
                }
            }
        }
    }

    /** 游戏列表 */
    private fun gameList(o: GameListModel?) {
        // A null model or list leaves both the footer and gameModels unchanged. An empty list
        // disables the footer view.
        o?.game?.let {
            footerHelper.getView().isEnabled = it.isNotEmpty()
            gameModels.clear()
            gameModels.addAll(it)
        }
    }

    /** 推荐游戏 */
    private fun recommendGame(model: RecommendGameListModel?) {
        // Expects a non-null model. Both banners get the same list and the same click handling
        // through setGameAndRefresh.
        binding.playBannerView.setGames(model!!.list)
        binding.playBannerView.gameClickListener = { game ->
            setGameAndRefresh(game)
        }
        binding.videoPlayBannerView.setGames(model.list)
        binding.videoPlayBannerView.gameClickListener = { game ->
            setGameAndRefresh(game)
        }
    }

    /** 顶部配置 */
    private fun topConfig(c: RoomConfig?) {
        // Stores the config that the red envelope dialogs and the delayed auto-game check read
        // later; a banner click has no action.
        roomConfig = c
        binding.bannerView.addBanners(c!!.banners)
        binding.bannerView.onBannerClick = {
        }
    }

    /** 许愿礼物 */
    private fun wishGift(model: WishGiftModel?) {
        // Null models are ignored. msgVm.wishGiftListener refreshes the same list and banner from
        // live messages.
        model ?: return
        wishGiftList.clear()
        wishGiftList.addAll(model.list)
        binding.bannerWishGift.updateWishGifts(wishGiftList)
        binding.bannerWishGift.bannerClickListener = ShowWishGiftDialogAction(this as BaseComFragment<FragmentBaseComBinding>)
    }

    /**
     * A list equal to the current data is skipped, so there is no reset or remeasure. A new list
     * replaces the data and re-runs updateSeatPositions.
     */
    private fun updateSeats(list: List<AudioSeatModel>?) {
        if (list != null && audioSeatAdapter.data != list) {
            audioSeatAdapter.setNewData(list)
            updateSeatPositions()
        }
    }

    /**房间系统消息改变*/
    private fun roomSystemMsgChange(t: String) {
        (headerView as ComHeaderView).binding.tvHot.text = t
    }

    /**房间公告改变*/
    private fun roomNoticeMsgChange(t: String) {
        (headerView as ComHeaderView).binding.tvAnnouncement.text = t
    }

    /**聊天的回调*/
    fun addChatMessage(t : ChatMessage?) {
        // The size is checked before adding. At 151 entries the oldest is dropped and the new one
        // added, so the list stays at 151 once it gets there.
        if (messageList.size > 150) {
            messageList.removeAt(0)
        }
        // A null message adds nothing but still refreshes and scrolls.
        t?.let { messageList.add(it) }
        chatAdapter.notifyDataSetChanged()
        // Scrolls smoothly to the newest entry.
        binding.rv.smoothScrollToPosition(messageList.size - 1)
    }

    /**礼物*/
    private fun gift(model: IMGiftModel, showAnim: Boolean) {
        // Every gift is queued; showAnim only adds the immediate showGift call.
        giftSvgaManager.enqueueGift(model)
        if (showAnim) {
            giftSvgaManager.showGift(model)
        }
    }

    /** 飘条消息 */
    private fun piaotiao(tiao : IPiaoTiao) {
        // Game prize banners appear only while the room has games; every other banner type is
        // always queued.
        if (tiao is GamePrize){
            if (gameModels.isNotEmpty()){
                seatHelper.enqueue(tiao)
            }
        }else{
            seatHelper.enqueue(tiao)
        }

    }

    /**弹道礼物*/
    private fun coverValue(value: IMGiftModel) {
        // Queued into coverHelper, whose three lanes are added in initViews.
        coverHelper.enqueueGift(value)
    }

    /**头像下发红包提示*/
    private fun redEnvelopeNotice(value: RedEnvelope) {
        binding.hongbaoPiaotiao.addEnvelope(value)
    }

    /**
     * Shows the level-up dialog with the bean under "data".
     */
    private fun levelUp(bean : IMLevelUpMsgBean) {
        LevelUpDialog().apply {
            arguments = bundleOf("data" to bean)
        }.show(childFragmentManager, "LevelUpDialog")

    }

    /**随机改名*/
    private fun changeName(value: ChangeNameData) {
        // A rename only triggers a fresh user info fetch; the payload is not read.
        userVm.fetchUserInfo()
    }
    /**头像以及点赞数*/
    private fun avatarName(url : String,value : String) {
        // Sets the broadcast avatar and writes the likes count into tvHot, the same view
        // roomSystemMsgChange writes.
        binding.ivRedEnvelopeBroadcastView.setAvatarUrl(url)
        (headerView as ComHeaderView).binding.tvHot.text = "Likes:$value"
    }

    /**坐标*/
    private fun position(model: AudioSendGiftModel) {
        // Without measured positions the gift is dropped entirely rather than queued.
        if (positionList.size>0){
            model.receivers.forEach { receiversBean->
                val indexOfFirst = positionList.size < receiversBean.maiIndex
                if (!(indexOfFirst) && receiversBean.maiIndex !=0){
                    receiversBean.offSetY = positionList[receiversBean.maiIndex-1].offSetY
                    receiversBean.dx = positionList[receiversBean.maiIndex-1].dx
                    receiversBean.dy = positionList[receiversBean.maiIndex-1].dy
                }
            }
            giftBannerHelper.enqueueGift(model)
        }
    }

    /**
     * Both bounds are checked, so only maiIndex from 1 to the data size is used. The model is
     * updated first, then the visible TextView if it is bound.
     */
    private fun integration(value: List<Jifen>) {
        value.forEach { jifen ->
            if (audioSeatAdapter.data.size > jifen.maiIndex-1 && jifen.maiIndex-1 >=0){
                audioSeatAdapter.data[jifen.maiIndex-1].voice_jifen = jifen.voice_jifen
                val view =  audioSeatAdapter.getViewByPosition(
                    binding.rvAudio,
                    jifen.maiIndex-1,
                    R.id.tvIntegration
                )
                view?.let {
                    if (view is TextView){
                        view.text = jifen.voice_jifen
                    }
                }
            }
        }
    }

    /**用户入房通知*/
    private fun userJoin(bean: UserJoinRoomBean) {
        // Only entries with a non-empty androidJoinSpecial are queued for the join animation.
        if (!bean.androidJoinSpecial.isNullOrEmpty()){
            joinSvgaManager.enqueue(bean)
        }
    }

    private fun onSeatChoiceConfirmed(activity: FragmentActivity,audioSeatModel: AudioSeatModel) {
        // Reached from the on-mic confirmation in onSeatClick.
        AudioPermissionAction(activity, this, audioSeatModel).invoke()
    }

    /**
     * The primary action opens a new red envelope dialog with roomConfig. The secondary action
     * shows the details, and sent messages go to this fragment's chat.
     */
    private fun redEnvelope(value: RedEnvelope) {
        RedEnvelopResultDialog().apply {
            arguments = bundleOf(
                "id" to value.id, "avatar" to value.senderAvatar, "name" to value.senderName
            )
            onPrimaryClickListener = {
                RedEnvelopeDialog.FACTORY.newInstance(this@BaseComFragment.roomConfig)
                    .show(this@BaseComFragment.childFragmentManager, "RedEnvelopeDialog")
            }
            onSecondaryClickListener = ShowRedDetailAction(value, this)
            onMessageSentListener = ChatMessageHandler(this@BaseComFragment as BaseComFragment<FragmentBaseComBinding>)
        }.show(childFragmentManager, "RedEnvelopResultDialog")
    }

    /**
     * 红包列表
     */
    private fun redEnvelopes(value: ArrayList<RedEnvelope>?) {
        // Expects a non-null list.
        binding.ivRedEnvelopeView.addEnvelopes(value!!)
    }

    /**
     * Empty text hides and clears the house label; any other text shows it.
     */
    private fun houseBuyOrOpen(t: String) {
        val headerView = this.headerView as ComHeaderView
        if (t.isEmpty()){
            headerView.binding.tvHouse.visibility = View.GONE
            headerView.binding.tvHouse.text = ""
        }else{
            headerView.binding.tvHouse.visibility = View.VISIBLE
            headerView.binding.tvHouse.text = t
        }
    }

    /**
     * Only the upper bound is checked, so maiIndex must be at least 1. The text is set only when
     * the view is a MediumTextView.
     */
    final override fun updateSeatJifen(audioModel: IMAudioModel) {
        if (audioSeatAdapter.data.size > audioModel.maiIndex-1){
            val mData = audioSeatAdapter.data
            mData[audioModel.maiIndex-1].voice_jifen = audioModel.voice_jifen
            val view =   audioSeatAdapter.getViewByPosition(
                binding.rvAudio,
                audioModel.maiIndex-1,
                R.id.tvIntegration
            )
            view?.let {
                if (view is MediumTextView){
                    view.setText(audioModel.voice_jifen)
                }
            }
        }
    }

    /**
     * Action 1 locks the seat: it shows the lock icon and sets lock_status 2, which onSeatClick
     * treats as locked. Any other action shows the seat icon and sets lock_status 1. The data
     * changes even when the view is not bound.
     */
    final override fun micStatus(audioModel: IMAudioModel) {
        if (audioSeatAdapter.data.size > audioModel.maiIndex-1){
            val view =   audioSeatAdapter.getViewByPosition(
                binding.rvAudio,
                audioModel.maiIndex-1,
                R.id.ivImageView
            )
            view?.let {
                if (view is PelnonorImageView){
                    if (audioModel.action == 1){
                        PelnonorImageView.loadAvatar(view, R.mipmap.ic_audio_lock)
                    }else{
                        PelnonorImageView.loadAvatar(view, R.mipmap.ic_audio_seat)
                    }
                }
            }
            if (audioModel.action == 1){
                audioSeatAdapter.data[audioModel.maiIndex-1].lock_status = 2
            }else{
                audioSeatAdapter.data[audioModel.maiIndex-1].lock_status = 1
            }
        }
    }

    /**
     * Replaces one seat model and redraws only that row. A maiIndex beyond the data is ignored.
     */
    final override fun updateSeat(model: AudioSeatModel) {
        if (audioSeatAdapter.data.size >model.maiIndex - 1){
            audioSeatAdapter.data[model.maiIndex - 1] = model
            audioSeatAdapter.notifyItemChanged(model.maiIndex - 1)
        }
    }

    /**弹幕*/
    private fun danMu(value: DanMuBean) {
        binding.danMuView.addDanMu(value)
    }

    /**
     * position is an adapter row, and user_id "0" is treated as an empty seat. Anchor mode 1
     * always gets AudioActionDialog, whether the seat is empty or taken.
     */
    private fun onSeatClick(activity: FragmentActivity, position: Int) {
        val audioSeatModel:AudioSeatModel = audioSeatAdapter.data[position]
        if (audioSeatModel.user_id == "0"){
            // 1：主播模式
            if (ImRoomManager.mode == 1) {
                val args = Bundle().apply {
                    putParcelable("model", audioSeatModel)
                }
                AudioActionDialog().apply {
                    arguments = args
                }.show(childFragmentManager, "AudioActionDialog")
            }else{
                // lock_status 2 is the value micStatus sets for a locked seat.
                if (audioSeatModel.lock_status == 2){
                    Toast.makeText(
                        AppContext.getContext(),
                        AppContext.getContext().resources.getString(R.string.mic_locked),
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    // A user who is already on a seat only gets a toast.
                    if (AudioVolumeProcessor.isOnMic()) {
                        Toast.makeText(
                            AppContext.getContext(),
                            AppContext.getContext().resources.getString(R.string.you_are_on_mic),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        // Confirming runs AudioPermissionAction through onSeatChoiceConfirmed. The
                        // title and both button texts are passed as empty strings.
                        val text = AppContext.getContext().resources.getString(R.string.dou_you_want_on_mic)
                        ChoiceDialogFragment().apply {
                            arguments = bundleOf(
                                "content" to text, "title" to "","lefChoiceText" to "","rightChoiceText" to ""
                            )
                        }.apply {
                            confirmCallback = {
                                onSeatChoiceConfirmed(activity,audioSeatModel)
                            }
                        }.show(childFragmentManager, "ChoiceDialogFragment")
                    }
                }
            }
        }else{
            // Occupied seat.
            if (ImRoomManager.mode == 1) {
                val args = Bundle().apply {
                    putParcelable("model", audioSeatModel)
                }
                AudioActionDialog().apply {
                    arguments = args
                }.show(childFragmentManager, "AudioActionDialog")
            }else{
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null){
                    val user_id = audioSeatModel.user_id
                    if (user_id != null) {
                        val userInfo = UserInfo.getUserInfo()
                        if (userInfo != null){
                            // The user's own seat opens the action dialog. Other seats open the
                            // profile with the anchor flag false, since this branch only runs when
                            // mode is not 1.
                            if (userInfo.id ==user_id){
                                val args = Bundle().apply {
                                    putParcelable("model", audioSeatModel)
                                }
                                AudioActionDialog().apply {
                                    arguments = args
                                }.show(childFragmentManager, "AudioActionDialog")
                            }else{
                                PersonDataDFragment.newInstance(user_id,ImRoomManager.mode == 1,true,roomInfo.roomId).apply {
                                    onSelect = { atName -> this@BaseComFragment.showSendMsgDialog(atName) }
                                    onConfirm = { name, id, icon -> this@BaseComFragment.showGiftDialog(name, id, icon) }
                                }.show(childFragmentManager, "PersonDataDFragment")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers with the heartbeat, PK, room and volume managers, attaches the header and footer
     * views, then loads room info. Each registration has a matching removal in onDestroyView or
     * onDetach.
     */
    override fun initViews() {
        unreadMessageVm = ViewModelProviderUtil.getUnreadMessageViewModel(AppContext.getContext())
        HeartbeatTimer.listeners.add(this)
        PKListenerManager.addListener(this)
        ImRoomManager.addListener(this)
        AudioVolumeProcessor.addListener(this)
        binding.headFl.addView(headerView.getView())
        binding.footerFl.addView(footerHelper.getView())
        // Pushes the header down by the status bar height.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = (binding.headFl.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
        }
        binding.headFl.layoutParams = layoutParams
        roomVm.loadRoomInfo(roomListType)
        // The seat grid is only set up while attached to an activity: four columns, with the
        // activity handed to the click listener.
        this.activity?.let{
            binding.rvAudio.addItemDecoration(GridItemDecoration())
            binding.rvAudio.layoutManager = GridLayoutManager(it, 4)
            binding.rvAudio.adapter = audioSeatAdapter
            audioSeatAdapter.setOnItemClickListener(ItemClickListener(this, it))
        }

        // seatHelper and giftBannerHelper receive room events and draw into the views added here;
        // onDestroyView detaches them again.
        ImRoomManager.addListener(seatHelper)
        seatHelper.waftViews.add(binding.waftView)
        seatHelper.waftViews.add(binding.waftView2)
        coverHelper.register()
        coverHelper.views.add(binding.danDaoView)
        coverHelper.views.add(binding.danDaoView2)
        coverHelper.views.add(binding.danDaoView3)
        ImRoomManager.addListener(giftBannerHelper)
        giftBannerHelper.getGiftViews().add(binding.audioAllGiftView)
        msgVm.repository.init(binding.joinRoomViewStub, activity)
        binding.danMuView.setActivity(activity)
        // Only users in mode 0 can jump to another room from the red-envelope banner.
        binding.hongbaoPiaotiao.clickCallback = {
            if (ImRoomManager.mode == 0) {
                enterRoom(it)
            }
        }
        // stackFromEnd keeps a short chat list anchored at the bottom.
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = true
        }
        binding.rv.addItemDecoration(RoomChatItemDecoration())
        binding.rv.adapter = chatAdapter
        // The adapter is given messageList, the list the chat handlers append to.
        chatAdapter.setNewData(messageList as List<Any>)
        context?.let {
            // Both animation players are bound only when a context is available.
            giftSvgaManager.attach(it, binding.xSvgaPlayer,binding.svgDanDaoView)
            joinSvgaManager.bindPlayer(it, binding.xJoinSvgaPlayer)
        }
        // Keyed to the activity window; onDestroyView unregisters it from the same window.
        activity?.let { KeyboardUtils.registerSoftInputChangedListener(it.window, softInputListener) }

        // When the PK countdown ends, PK info reloads for the current room.
        binding.pkLayoutView.setOnCountdownEnd {
            ImRoomManager.roomInfo?.let {
                pkVm.loadPkInfo(it.roomId)
            }
        }
        // 每10秒刷新一次麦位和房间数据
        scope.launch {
            // The first pass runs immediately, then every 10 s until onDestroyView cancels it.
            // Audio rooms repeat followUser, and anchor mode 1 also refreshes room data.
            while (isActive) {
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null && roomInfo.roomType == RoomType.AUDIO.code) {
                    roomVm.followUser(roomInfo.anchorId, 2)
                }
                if (ImRoomManager.mode == 1) {
                    RoomVm.refreshRoomData(roomVm)
                }

                delay(10000)
            }
        }
    }

    /**
     * Clears chat and the dialog reference. Audio rooms get an empty seat list until updateSeats
     * delivers a new one.
     */
    override fun onRoomChanged(roomInfo: RoomInfo) {
        messageList.clear()
        gamePlayDialog = null
        chatAdapter.notifyDataSetChanged()
        if (roomInfo.roomType == RoomType.AUDIO.code) {
            audioSeatAdapter.setNewData(ArrayList())
        }
    }

    /**
     * Only a UserRoomActivity host can scroll to another room; any other host ignores the call.
     */
    fun enterRoom(it: String) {
        val activity = activity
        if (activity != null && activity is UserRoomActivity) {
            activity.scrollToMoment(it)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        gamePlayDialog = null
        // Stops the refresh loop while leaving parentJob active for the next initViews.
        parentJob.cancelChildren()
        PKListenerManager.removeListener(this)
        // Each onDetach drops its queue, stops its drain and unregisters from ImRoomManager;
        // initViews registers them again.
        seatHelper.onDetach()
        coverHelper.onDetach()
        giftBannerHelper.onDetach()
        seatHelper.waftViews.clear()
        coverHelper.views.clear()
        giftBannerHelper.getGiftViews().clear()
        val activity = activity
        if (activity != null) {
            // Removes the listener registered in initViews for this window.
            KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        }
        AudioVolumeProcessor.removeListener(this)
        ImRoomManager.removeListener(this)
    }

    final override fun onPause() {
        super.onPause()
        // Pausing can happen after state is saved, so the dismiss allows state loss. The reference
        // stays set.
        gamePlayDialog?.dismissAllowingStateLoss()
        // isOnLive is false while paused and set back to true in onResume.
        msgVm.isOnLive = false
    }

    final override fun onResume() {
        super.onResume()
        msgVm.isOnLive = true
    }

    /**
     * Empty and not open, so subclasses cannot replace it.
     */
    fun onPkStart() {}

    fun setAudioSeatVisible(visible: Boolean) {
        binding.rvAudio.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRoomListType(type: Int) {
        roomListType = type
    }

    fun onPkInvite() {}

    fun clearGameDialog() {
        gamePlayDialog = null
    }

    fun setUnReadNum(num: Long) {
        unReadNum = num
    }

    fun onPkEnd() {}

    fun onPkAccept() {}

    fun onPkReject() {}

    /**
     * Added to footerFl in initViews; gameList enables or disables it.
     */
    abstract val footerHelper: FooterView

    /**
     * Added to headFl in initViews and cast to ComHeaderView throughout.
     */
    abstract val headerView: HeaderView

    fun onPkTimeout() {}

    /**
     * Heartbeat ticks do nothing here, and because it is final, subclasses cannot handle them.
     */
    final override fun onTick() {}

    final override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onPause2() {}

    override fun initData() {}

    // Hooks the room fragments override; nothing here.
    open fun onRoomClosed() {}

    open fun onRoomInfoUpdated(iRoomInfo: RoomInfo) {}

    open fun onLiveEnd() {}

    open fun onSwitchClick() {}

    open fun onSwitchChanged() {}

    companion object {
        /**
         * Static access to the private onSeatClick. The activity is passed through for the on-mic
         * permission step.
         */
        @JvmStatic
        fun onSeatClicked(fragment: BaseComFragment<*>, activity: FragmentActivity, position: Int) =
            fragment.onSeatClick(activity, position)
    }

    /**
     * Horizontal spacing for the four-column seat grid, chosen by column.
     */
    inner class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val leftSpacing = DpPxUtil.dip2px(14f)
            val rightSpacing = DpPxUtil.dip2px(10f)
            val position = parent.getChildAdapterPosition(view)
            // Example: position 5 is column 1 and gets 10 dp on both sides; position 7 is column 3
            // and gets 10 dp left and 14 dp right.
            when (position % 4) {
                0 -> outRect.set(leftSpacing, 0, rightSpacing, 0) // 第1个：左侧14dp
                1 -> outRect.set(rightSpacing, 0, rightSpacing, 0) // 第2个：10dp
                2 -> outRect.set(rightSpacing, 0, rightSpacing, 0) // 第3个：10dp
                3 -> outRect.set(rightSpacing, 0, leftSpacing, 0) // 第4个：右侧14dp
            }
        }
    }

    inner class RoomChatItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds a 10 dp gap below each chat row.
            outRect.set(0, 0, 0, DpPxUtil.dip2px(10f))
        }
    }
}
