/*
 * Copies the stored profile into private fields and labels, and each row handler writes both its
 * field and its label, so the fields hold what is shown. Save sends every field in one UploadInfo.
 * UserVm answers through two LiveData: the avatar upload result replaces headImgUrl and redraws
 * the avatar, and the update result shows a toast and finishes the screen.
 */
package com.pelnonor.user

import android.widget.Toast
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.album.AlbumOpener
import app.user.listeners.GenderSelectListener
import app.user.listeners.ListSelectListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.setting.Setting
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.model.UploadInfo
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.GlideEngine
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.user.databinding.ActivityUserEditBinding
import listener.SelectListener
import top.zibin.luban.Luban
import util.ToastUtil

/**
 * Edits the profile: avatar (album, compressed, uploaded), nickname, sex, age, country,
 * constellation and sign; save sends them all.
 */
@Route(path = "/user/EditInfoActivity")
class EditInfoActivity : BaseXActivity<ActivityUserEditBinding>() {

    val taskVm by viewModels<UserVm>()

    /**
     * 0 shows the first gender entry; any other value shows the second.
     */
    var sex = 0
    var age = ""
    /**
     * Lazy so getString runs only once the activity has its resources, not during construction.
     */
    val genderList by lazy {
        listOf(getString(R.string.male), getString(R.string.female))
    }
    /**
     * Ages 18 through 80, 63 entries, as strings to match age.
     */
    val ageList by lazy { (18..80).map { it.toString() } }

    /**
     * Held as empty strings, never null, so the save sends "" for anything the profile lacked.
     */
    private var headImgUrl = ""
    private var nickname = ""
    private var country = ""
    private var constellation = ""
    private var sign = ""

    /**
     * Registered as a property so it exists before the activity starts, which the result API
     * needs.
     */
    private val countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getStringExtra("country")
        // A cancelled pick or a result without the country extra leaves the field and label
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK && picked != null) {
            country = picked
            binding.editCountryText.text = picked
        }
    }

    override fun setupContent() {
        // Fires after an avatar upload; a null url clears headImgUrl to empty and the avatar is
        // reloaded.
        taskVm.pic().observe(this) {
            headImgUrl = it.url ?: ""
            loadAvatar()
        }
        // Any emitted value counts as success: the toast shows and the screen closes.
        taskVm.updateInfoLiveData().observe(this) {
            ToastUtil.show(resources, R.string.save_success, AppContext.getContext(), Toast.LENGTH_SHORT)
            finish()
        }
    }

    override fun loadData() {
        bindBackButton(binding.toolbarBinding.ivBack)
        binding.toolbarBinding.tvTitle.text = getString(R.string.edit_profile)
        // Without a stored user the fields keep their defaults, so the labels show empty text and
        // the first gender.
        UserInfo.getUserInfo()?.let {
            headImgUrl = it.user_head_img_url ?: ""
            nickname = it.user_name ?: ""
            sex = it.user_sex
            age = it.user_age ?: ""
            country = it.user_country ?: ""
            constellation = it.user_constellation ?: ""
            sign = it.user_signature ?: ""
        }
        with(binding) {
            editNameText.text = nickname
            // Example: user_sex 2 gives index 1, the second entry.
            editSexText.text = genderList[if (sex == 0) 0 else 1]
            editAgeText.text = age
            editCountryText.text = country
            editConstellationText.text = constellation
            editSignText.text = sign
        }
        loadAvatar()
    }

    override fun bindListeners() {
        with(binding) {
            avatarImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    pickAvatar()
                }
            })
            editNameText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // The dialog starts from the current nickname; its callback updates the field
                    // and the label together.
                    EditDialog.newInstance(1, nickname).apply {
                        callback = {
                            nickname = it
                            editNameText.text = it
                        }
                    }.show(supportFragmentManager, "EditDialog")
                }
            })
            editSignText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    EditDialog.newInstance(2, sign).apply {
                        callback = {
                            sign = it
                            editSignText.text = it
                        }
                    }.show(supportFragmentManager, "EditDialog")
                }
            })
            editSexText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // The listener gets the activity and receives the chosen index from pick.
                    pick(genderList, GenderSelectListener(this@EditInfoActivity))
                }
            })
            editAgeText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    pick(ageList, ListSelectListener(this@EditInfoActivity))
                }
            })
            editConstellationText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    val constellations = resources.getStringArray(R.array.constellations).toList()
                    // The index from the dialog picks from the same list the items came from, so
                    // it is always in range.
                    pick(constellations) {
                        constellation = constellations[it]
                        editConstellationText.text = constellation
                    }
                }
            })
            editCountryText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // The pick comes back through countryLauncher.
                    countryLauncher.launch(Intent(this@EditInfoActivity, CountryActivity::class.java))
                }
            })
            saveText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // Field values are read at click time, so edits made through the dialogs above
                    // are included.
                    val info = UploadInfo().apply {
                        user_head_img_url = headImgUrl
                        user_name = nickname
                        user_sex = sex
                        user_age = age
                        user_country = country
                        user_constellation = constellation
                        user_signature = sign
                    }
                    // The dialog is shown before the request; the result arrives through
                    // updateInfoLiveData observed in setupContent.
                    PelnonorLoading.showLoadingDialog(this@EditInfoActivity)
                    taskVm.updateUserInfo(info)
                }
            })
        }
    }

    /** One photo from the album, compressed, then uploaded by CompressListener. */
    private fun pickAvatar() {
        val albumBuilder = AlbumOpener.openAlbum(this, true, GlideEngine.getInstance())
        // Setting is shared static state, so this authority applies to every album opened after
        // this call.
        Setting.fileProviderAuthority = AppContext.getContext().packageName + ".fileprovider"
        // Only one photo can be chosen.
        albumBuilder.setCount(1)
        albumBuilder.start(object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                // A null or empty result ends here with no upload.
                val photo = photos?.firstOrNull() ?: return
                // Luban skips compression for files under 100 KB and hands the result to
                // CompressListener.
                Luban.with(this@EditInfoActivity)
                    .load(photo.path)
                    .ignoreBy(100)
                    .setCompressListener(CompressListener(this@EditInfoActivity))
                    .launch()
            }

            // Cancelling changes nothing; the current avatar stays.
            override fun onCancel() {
            }
        })
    }

    /**
     * Shows the items as a plain list dialog; a tap passes the tapped position, starting at 0, to
     * listener.
     */
    private fun pick(items: List<String>, listener: SelectListener) {
        AlertDialog.Builder(this)
            .setItems(items.toTypedArray()) { _, which -> listener.onSelect(which) }
            .show()
    }

    /**
     * Shows the placeholder while loading and default_avatar if the url fails to load.
     */
    private fun loadAvatar() {
        Glide.with(this)
            .load(headImgUrl)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .into(binding.avatarImage)
    }
}
