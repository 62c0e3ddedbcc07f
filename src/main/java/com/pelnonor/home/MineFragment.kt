/*
 * Fragment for the current user's own profile screen. initViews creates the SVGA parser, binds
 * each entry to a NoDoubleClickListener subclass that only builds an ARouter route, and asks
 * payViewModel for benefit data. Every onResume refetches user info. The initData observer stores
 * that info in UserInfo and in preferences, then refreshes the header, badges and optional
 * entries, and may decode a special SVGA avatar through the parser. A second observer shows the
 * benefit bag dialog.
 */
package com.pelnonor.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelnonor.baseswago.PayVm
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.dialog.BenefitBagDialog
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.databinding.FragmentMineBinding
import app.config.AppConfig
import com.opensource.svgaplayer.SVGAParser
import java.net.URL

class MineFragment : BaseXFragment<FragmentMineBinding>() {
    /**
     * Fetched in onResume and observed in initData, so each fetch's result flows through the
     * userInfo observer.
     */
    private val userViewModel by viewModels<UserVm>()

    /**
     * loadBenefit is called in initViews; its result comes back through benefitLiveData, which is
     * observed in initData.
     */
    private val payViewModel by viewModels<PayVm>()

    /**
     * Null until initViews builds it from the host activity; the observer calls it with ?., so the
     * avatar decode is skipped while it is null.
     */
    private var downloader: SVGAParser? = null

    /**
     * Bound to xOutfitText; it opens the same store list as StoreTypeOneClick but with type 2
     * instead of 1.
     */
    class StoreTypeTwoClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/StoreListActivity")
                .withInt("type", 2).navigation()
        }
    }

    /**
     * Bound to xStoreText; it opens the store list with type 1.
     */
    class StoreTypeOneClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/StoreListActivity")
                .withInt("type", 1).navigation()
        }
    }

    /**
     * Left empty; all LiveData observation is done in initData.
     */
    override fun observeData() {

    }

    override fun initViews() {
        downloader = SVGAParser(activity)
        if (PelnonorInfo.isGooglePackage()) {
            binding.xWithdrawalText.visibility = View.GONE
        } else if (PelnonorInfo.getLanguageCode() == "id") {
            binding.xWithdrawalText.visibility = View.GONE
        } else {
            binding.xWithdrawalText.visibility = View.GONE
        }
        // Each listener below only navigates, and only fansLayout, followLayout, the store entries
        // and the two web-based entries pass extras.
        binding.fansLayout.setOnClickListener(FansListClick())
        binding.followLayout.setOnClickListener(FollowingListClick())
        binding.coinLayout.setOnClickListener(WalletRechargeClick())
        binding.editText.setOnClickListener(EditInfoClick())
        binding.settingText.setOnClickListener(SettingClick())
        binding.xLevelText.setOnClickListener(LevelClick())
        binding.xTopUpText.setOnClickListener(RechargeEntryClick())
        binding.xTaskCenterText.setOnClickListener(TaskClick())
        binding.customServiceText.setOnClickListener(CustomServiceClick())
        binding.xWithdrawalText.setOnClickListener(WebLinkClick())
        binding.blackListText.setOnClickListener(BlacklistClick())
        binding.modifyPasswordText.setOnClickListener(ModifyPasswordClick())
        binding.roomManagerText.setOnClickListener(RoomManagerClick())
        binding.xStoreText.setOnClickListener(StoreTypeOneClick())
        binding.xOutfitText.setOnClickListener(StoreTypeTwoClick())
        // Triggers the benefit check whose result reaches the benefitLiveData observer in
        // initData.
        payViewModel.loadBenefit()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen refreshes the profile through the
        // userInfo observer.
        userViewModel.fetchUserInfo()
    }

    override fun initData() {
        // Each emission updates the shared UserInfo first, so WebLinkClick, which reads UserInfo,
        // opens its page only after at least one emission.
        userViewModel.userInfo().observe(this) { userVo ->
            UserInfo.setUserInfo(userVo!!)
            //持久化
            val json = Gson().toJson(userVo)

            // The whole userVo is saved as Gson JSON under the "user_info" key, replacing the
            // previous value on each emission.
            SpUtil.putString("user_info", json)
            // default_avatar is used both while loading and when the image fails.
            Glide.with(this).load(userVo.user_head_img_url)
                .placeholder(R.mipmap.default_avatar) //图片加载出来前，显示的图片
                .error(R.mipmap.default_avatar) //图片加载失败后，显示的图片
                .into(binding.avatar)
            binding.nameText.text = userVo.user_name
            // The id_x string resource is the format, and user_account fills its placeholder.
            binding.idText.text =
                String.format(AppContext.getContext().resources.getString(R.string.id_x), userVo.user_account)
            binding.fansNumText.text = userVo.user_fans_num
            binding.followNumText.text = userVo.user_follow_num
            binding.coinText.text = userVo.user_coins
            binding.diamondsText.text = userVo.user_diamonds

            binding.levelView.setLevel(userVo.user_wealth_level.toInt())

            // Each badge below is shown only when its flag is exactly 1; 0 or any other value
            // hides it.
            if (userVo.is_benefit == 1) {
                binding.vip.visibility = View.VISIBLE
            } else {
                binding.vip.visibility = View.GONE
            }

            if (userVo.is_service == 1) {
                binding.agentIcon.visibility = View.VISIBLE
            } else {
                binding.agentIcon.visibility = View.GONE
            }

            if (userVo.is_official == 1) {
                binding.officialText.visibility = View.VISIBLE
            } else {
                binding.officialText.visibility = View.GONE
            }

            if (userVo.is_crown == 1) {
                binding.crown.visibility = View.VISIBLE
            } else {
                binding.crown.visibility = View.GONE
            }

            if (userVo.is_cup == 1) {
                binding.cup.visibility = View.VISIBLE
            } else {
                binding.cup.visibility = View.GONE
            }

            // The room manager entry appears only for user_type 1.
            if (userVo.user_type == 1) {
                binding.roomManagerText.visibility = View.VISIBLE
            } else {
                binding.roomManagerText.visibility = View.GONE
            }
            // Either level reaching 10 is enough: wealth 9 with user level 10 shows the entry,
            // while 9 and 9 hide it.
            if (userVo.user_wealth_level.toInt() >= 10 || userVo.user_level.toInt()>=10) {
                binding.modifyPasswordText.visibility = View.VISIBLE
            } else {
                binding.modifyPasswordText.visibility = View.GONE
            }
            // Null or empty android_head_special skips decoding; otherwise the string is parsed as
            // a URL and handed to the SVGA parser.
            if (!userVo.android_head_special.isNullOrEmpty()) {
                // MineVideoListener receives this fragment along with the parse result.
                downloader?.decodeFromURL(URL(userVo.android_head_special), MineVideoListener(this), null)
            }
        }

        payViewModel.benefitLiveData.observe(this) {
            // The dialog opens only when both flags are 0; for example, is_benefit 0 with
            // is_pop_discount_package 1 shows nothing.
            if (it.is_benefit == 0 && it.is_pop_discount_package == 0) {
                // The dialog is given an empty Bundle as arguments and is shown on the child
                // fragment manager under the tag "BenefitBagDialog".
                BenefitBagDialog().apply { arguments = Bundle() }
                    .show(childFragmentManager, "BenefitBagDialog")
            }
        }
    }

    /**
     * Opens FollowAndFansActivity with type 1; FollowingListClick opens the same activity with
     * type 0.
     */
    class FansListClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/FollowAndFansActivity").withInt("type", 1)
                .navigation()
        }
    }

    class FollowingListClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/FollowAndFansActivity").withInt("type", 0)
                .navigation()
        }
    }

    /**
     * 金币/钱包界面
     */
    class WalletRechargeClick : NoDoubleClickListener() {

        override fun onClick() {
            // Google packages use the native recharge screen; every other build opens
            // AppConfig.rechargeDetailUrl in the web view. RechargeEntryClick repeats this same
            // choice.
            if (PelnonorInfo.isGooglePackage()) {
                ARouter.getInstance().build("/user/RechargeActivity").navigation()
            } else {
                ARouter.getInstance().build("/base/WebViewActivity").withString("url",AppConfig.rechargeDetailUrl)
                    .navigation()
            }
        }
    }

    /**
     * 编辑资料
     */
    class EditInfoClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/EditInfoActivity").navigation()
        }
    }

    /**
     * 设置
     */
    class SettingClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/SettingActivity").navigation()
        }
    }

    class LevelClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/LevelActivity").navigation()
        }
    }

    class RechargeEntryClick : NoDoubleClickListener() {
        override fun onClick() {
            // Same routing as WalletRechargeClick, but bound to xTopUpText instead of coinLayout.
            if (PelnonorInfo.isGooglePackage()) {
                ARouter.getInstance().build("/user/RechargeActivity").navigation()
            } else {
                ARouter.getInstance().build("/base/WebViewActivity").withString("url",AppConfig.rechargeDetailUrl)
                    .navigation()
            }
        }
    }

    class TaskClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/TaskActivity").navigation()
        }
    }

    class CustomServiceClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/CustomServiceActivity").navigation()
        }
    }

    class WebLinkClick : NoDoubleClickListener() {
        override fun onClick() {
            // UserInfo is filled by the initData observer, so before the first user info arrives
            // this click does nothing.
            var userInfo = UserInfo.getUserInfo()
            if (userInfo != null) {
                ARouter.getInstance().build("/base/WebViewActivity")
                    .withString("url", AppConfig.withdrawalCustomerUrl)
                    .navigation()
            }
        }
    }
    /**
     * Plain route to the blacklist screen with no extras.
     */
    class BlacklistClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/TabBlackActivity")
                .navigation()
        }
    }

    /**
     * The initData observer shows this entry only for users at level 10 or above.
     */
    class ModifyPasswordClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/ModifyPwdActivity")
                .navigation()
        }
    }
    /**
     * Bound to roomManagerText, which is visible only for user_type 1.
     */
    class RoomManagerClick : NoDoubleClickListener() {
        override fun onClick() {
            ARouter.getInstance().build("/user/RoomManagerActivity")
                .navigation()
        }
    }
}
