/*
 * Shows a one-to-one chat screen reached through the "/home/ChatDetailActivity" route, set up with
 * the peer's account and name from the launch intent. loadData must inject the ARouter fields
 * first, because the ChatInfo, the report dialog and pendant loading all read account, chatName
 * and headSpecial. Tapping an avatar opens a profile dialog for the peer or the current user, and
 * SVGA pendants are decoded from URLs for both sides. Each resume refreshes the profile through
 * UserVm, whose LiveData is observed by UserInfoSaver, which caches and persists it.
 */
package com.pelnonor.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.dialog.ReportBlockDialogFragment
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.databinding.ActivityChatDetailBinding
import com.tencent.imsdk.v2.V2TIMConversation.V2TIM_C2C
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import java.net.MalformedURLException
import java.net.URL

@Route(path = "/home/ChatDetailActivity")
class ChatDetailActivity : BaseXActivity<ActivityChatDetailBinding>() {

    @JvmField
    @Autowired(required = true)
    var account: String = ""

    @JvmField
    @Autowired(required = true)
    var chatName: String = ""

    @JvmField
    @Autowired(required = true)
    var headSpecial: String = ""

    /**
     * Created in loadData, so it is null before that; later uses go through safe calls.
     */
    private var svgaParser: SVGAParser? = null

    private val viewModel by viewModels<UserVm>()
    private var messageLayout: MessageLayout? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun setupContent() {

    }

    override fun loadData() {
        // This must run before any read of account, chatName or headSpecial, or they would still
        // hold their empty defaults.
        ARouter.getInstance().inject(this)
        svgaParser = SVGAParser(this)


        val baseInfo = ChatInfo()
        // V2TIM_C2C marks a one-to-one conversation, and the id is the peer's account.
        baseInfo.type = V2TIM_C2C
        baseInfo.chatName = chatName
        baseInfo.id = account
        binding.chatLayout.initDefault()
        binding.chatLayout.setChatInfo(baseInfo)
        binding.chatLayout.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.chatLayout.titleBar.setLeftIcon(R.mipmap.back)
        binding.chatLayout.titleBar.rightGroup.visibility = View.GONE
        binding.chatLayout.inputLayout.disableAudioInput(true)

        /**
         * More pop-up window
         */
        binding.ivMore.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The report dialog receives the peer's account, not the current user's.
                ReportBlockDialogFragment.newInstance(account).apply {
                    this.show(supportFragmentManager, "ReportDialog")
                }
            }
        })

        // Initialize user information
        viewModel.userInfo().observe(this, Observer(UserInfoSaver))


        //Set clicking on the head
        messageLayout = binding.chatLayout.messageLayout
        messageLayout?.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onUserIconClick(view: View?, position: Int, message: MessageInfo?) {
                val viewId = view?.id
                val leftIconViewRes = R.id.left_user_icon_view
                val rightIconViewRes = R.id.right_user_icon_view
                // A left icon opens the sender of the tapped message (fromUser). A right icon
                // opens the current user's cached profile id, and does nothing if no profile is
                // cached. A null view or any other view does nothing.
                if (viewId == null || viewId != leftIconViewRes) {
                    if (viewId != null && viewId == rightIconViewRes) {
                        UserInfo.getUserInfo()?.let {
                            PersonDataDFragment.newInstance(it.id, false, false, isMessage = true)
                                .show(supportFragmentManager, "PersonDataDFragment")
                        }
                    }
                } else {
                    message?.let {
                        PersonDataDFragment.newInstance(it.fromUser, false, false, isMessage = true)
                            .show(supportFragmentManager, "PersonDataDFragment")
                    }
                }

            }

            override fun onMessageLongClick(view: View?, position: Int, message: MessageInfo?) {

            }
        })
        /*
        Load and set the other user's avatar pendant
         */
        if (!headSpecial.isEmpty()) {
            // A malformed URL is swallowed and no pendant is loaded; decode errors are ignored as
            // well.
            val pendantUrl = try { URL(headSpecial) } catch (e: MalformedURLException) { null }
            if (pendantUrl != null) svgaParser?.decodeFromURL(pendantUrl, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    messageLayout?.setLeftAvatarPendant(videoItem)
                }

                override fun onError() {

                }
            }, null)
        }

        /*
        Load and set the user's own avatar pendant
         */
        if (UserInfo.getUserInfo() != null) {
            // This reads the profile cached at the time loadData runs; profiles delivered later
            // through UserInfoSaver do not reapply the pendant.
            if (!UserInfo.getUserInfo()?.android_head_special.isNullOrEmpty()) {
                UserInfo.getUserInfo()?.android_head_special?.let {
                    val ownPendantUrl = try { URL(it) } catch (e: MalformedURLException) { null }
                    if (ownPendantUrl != null) svgaParser?.decodeFromURL(ownPendantUrl, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            messageLayout?.setRightAvatarPendant(videoItem)
                        }

                        override fun onError() {

                        }
                    }, null)
                }
            }
        }
    }

    override fun bindListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).fitsSystemWindows(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the pendants and dropping the reference means decode callbacks that arrive
        // after destruction find messageLayout null and do nothing.
        messageLayout?.setLeftAvatarPendant(null)
        messageLayout?.setRightAvatarPendant(null)
        messageLayout = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, and results reach UserInfoSaver through
        // the observer registered in loadData.
        viewModel.fetchUserInfo()
    }

}
