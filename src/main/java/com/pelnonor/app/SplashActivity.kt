package com.pelnonor.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import imageloader.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.PermissionX
import com.pelnonor.baseswago.model.ConfigModel

class SplashActivity : AppCompatActivity() {
    internal var skipText: TextView? = null
    private var splashImage: ImageView? = null
    private var configModel: ConfigModel? = null
    internal var configLoaded = false
    internal val viewModel by viewModels<SplashVm>()
    private lateinit var countDownTimer: SkipCountDownTimer

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        configLoaded = true
        if (countDownTimer.endedAway) {
            countDownTimer.endedAway = false
            configLoaded = false
            viewModel.checkLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PermissionX.init(this)
                .permissions(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                )
                .request(::onMediaPermissionResult)

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                .permissions("android.permission.READ_MEDIA_IMAGES")
                .request(::onStoragePermissionResultLegacy)

        } else {
            PermissionX.init(this)
                .permissions(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .request(::onStoragePermissionResult)
        }

        splashImage = findViewById(R.id.ivAdImage)
        skipText = findViewById(R.id.tvSkip)
        countDownTimer = SkipCountDownTimer(this, 1000 * 4)
        viewModel.configLiveData.observe(this) {
            if (it == null || TextUtils.isEmpty(it.rotation_img_url)) {
                viewModel.checkLogin()
                return@observe
            }
            configModel = it
            splashImage?.run {
                ImageLoader.load(this, this@SplashActivity, it.rotation_img_url) { success ->
                    if (success) {
                        skipText?.run { visibility = View.VISIBLE }
                        configLoaded = true
                        countDownTimer.start()
                    } else {
                        viewModel.checkLogin()
                    }
                }
            }
        }
        splashImage?.setOnClickListener {
            configModel?.target_url?.run {
                configLoaded = false
                ARouter.getInstance().build("/app/TargetUrlActivity")
                    .withString("url", this).navigation()
            }
        }
        skipText?.setOnClickListener {
            countDownTimer.cancel()
            configLoaded = false
            viewModel.checkLogin()
        }
    }

    private fun onMediaPermissionResult(
        isGranted: Boolean,
        data: List<String>,
        deniedList: List<String>
    ) {
        if (isGranted) {
            viewModel.requestConfig()
            viewModel.loginLiveData.observe(this) {
                if (!it) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                    finish()
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.permission_connect_storage) + " " + deniedList,
                Toast.LENGTH_LONG
            ).show()
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            finish()
        }
    }

    private fun onStoragePermissionResultLegacy(
        isGranted: Boolean,
        data: List<String>,
        deniedList: List<String>
    ) {
        if (isGranted) {
            viewModel.requestConfig()
            viewModel.loginLiveData.observe(this) {
                if (!it) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                    finish()
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.permission_connect_storage) + " " + deniedList,
                Toast.LENGTH_LONG
            ).show()
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            finish()
        }
    }

    private fun onStoragePermissionResult(
        isGranted: Boolean,
        data: List<String>,
        deniedList: List<String>
    ) {
        if (isGranted) {
            viewModel.requestConfig()
            viewModel.loginLiveData.observe(this) {
                if (!it) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                    finish()
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.permission_connect_storage) + " " + deniedList,
                Toast.LENGTH_LONG
            ).show()

            ARouter.getInstance().build("/login/LoginActivity").navigation()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                viewModel.checkLogin()
            }
        }

    }

}
