/*
 * A view model that starts user-related requests and publishes their outcomes through lazily
 * created MutableLiveData fields, each handed out unchanged by a matching getter. Simple calls run
 * inside requestData and write the ServiceHub.userApi2 result straight into a field. Paged and
 * list loads go through requestData2 instead, pairing a loader or task object with its own error
 * handler. Screens read outcomes by observing the getters rather than from return values. Cache
 * clearing is the one path that uses its own coroutine instead of these helpers.
 */
package com.pelnonor.baseswago

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.bumptech.glide.load.engine.GlideException
import com.pelnonor.baseswago.model.BlackListModel
import com.pelnonor.baseswago.model.ListBean
import com.pelnonor.baseswago.model.OtherUserInfoModel
import com.pelnonor.baseswago.model.PicModel
import com.pelnonor.baseswago.model.UploadInfo
import com.pelnonor.baseswago.model.UserInfoModel
import com.pelnonor.baseswago.model.mine.LevelModel
import com.pelnonor.baseswago.model.mine.RoomBlack
import com.pelnonor.baseswago.model.mine.RoomBlackItem
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.baseswago.util.FileUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UserVm(application: Application) : BaseViewModel(application) {
    /**
     * Filled by nothing shown here and handed out by reportResult(), not by a getter named after
     * it.
     */
    private val extraLiveData by lazyLiveData<Any>()
    private val userInfoLiveData by lazyLiveData<UserInfoModel>()
    private val otherUserLiveData by lazyLiveData<OtherUserInfoModel>()
    private val updateInfoLiveData by lazyLiveData<Any>()
    private val followLiveData by lazyLiveData<Any>()
    private val otherBlacklistLiveData by lazyLiveData<BlackListModel>()
    private val setAdminLiveData by lazyLiveData<Any>()
    private val blacklistLiveData by lazyLiveData<BlackListModel>()
    private val passwordLiveData by lazyLiveData<Any>()
    private val picLiveData by lazyLiveData<PicModel>()
    private val addBlacklistLiveData by lazyLiveData<Any>()
    private val levelsLiveData by lazyLiveData<ArrayList<LevelModel>>()

    private val roomBlackLiveData by lazyLiveData<List<RoomBlack>>()
    private val roomBlackItemsLiveData by lazyLiveData<List<RoomBlackItem>>()
    private val listItemsLiveData by lazyLiveData<List<ListBean>>()

    private val countLiveData by lazyLiveData<Int>()
    private val dismissLiveData by lazyLiveData<Any>()

    // 所有数据加载方法
    fun loadRoomBlack(page: Int) {
        // Loader and error handler both get this@UserVm, which names the view model explicitly,
        // because inside these nested lambdas a bare this may bind to a lambda receiver.
        requestData2 {
            requestData { RoomBlackLoader(page, this@UserVm).load() }
            requestError(RoomBlackErrorHandler(this@UserVm))
        }
    }

    fun loadRoomBlackItems(page: Int) {
        requestData2 {
            requestData { RoomBlackItemLoader(page, this@UserVm).load() }
            requestError(RoomBlackItemErrorHandler(this@UserVm))
        }
    }

    fun loadBlacklist(page: Int) {
        requestData2 {
            requestData { BlackListLoader(page, this@UserVm).load() }
            requestError(BlackListErrorHandler(this@UserVm))
        }
    }

    fun loadRoomManagers(page: Int) {
        requestData2 {
            requestData { RoomManagerLoader(page, this@UserVm).load() }
            requestError(RoomManagerErrorHandler(this@UserVm))
        }
    }

    // 用户请求方法
    fun sendError(request: GlideException?) {
        // Unlike the other requestData2 calls, no requestError handler is registered here.
        requestData2(false) {
            requestData { ErrorReportSender(request).send() }
        }
    }

    fun logout() {
        requestData2 {
            requestData { LogoutTask(this@UserVm).execute() }
            requestError(LogoutErrorHandler)
        }
    }

    fun reportUser(userAccount: String, content: String) {
        requestData2 {
            requestData { ReportSubmitter(userAccount, content, this@UserVm).submit() }
            requestError(ReportErrorHandler)
        }
    }

    fun updateCounter(userId: String, count: Int) {
        requestData2 {
            requestData { UpdateCounterTask(userId, count, this@UserVm).update() }
            requestError(UpdateErrorHandler)
        }
    }

    fun fetchUserInfo() {
        requestData {
            // Setting value directly, not postValue, means this block has to run on the main
            // thread, because LiveData.setValue rejects calls from other threads.
            userInfoLiveData.value = ServiceHub.userApi2.getUserInfo()
        }
    }

    fun updateUserInfo(uploadInfo: UploadInfo) {
        requestData {
            updateInfoLiveData.value = ServiceHub.userApi2.updatePersonalInfo(uploadInfo)
                // Runs only after the response has been stored, so an exception from
                // updatePersonalInfo skips this line.
                PelnonorLoading.cancelLoadingDialog()

        }
    }

    fun uploadAvatar(filePath: String) {
        requestData {

            val file = File(filePath)
            // asRequestBody reads the file only when the request body is written, so a path that
            // does not exist fails during the upload, not here.
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            // The part is sent under the form field "file" and keeps the file's own name.
            val multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
            picLiveData.value = ServiceHub.userApi2.uploadFile(multipartBody)
            PelnonorLoading.cancelLoadingDialog()
        }
    }

    fun addToBlacklist(userAccount: String, type: Int) {
        requestData {
            addBlacklistLiveData.value = ServiceHub.userApi2.addBlack(userAccount, type)

        }
    }

    fun loadFollows(page: Int, size: Int) {
        requestData {
            // The follow list is published through the same LiveData that otherBlacklist()
            // returns.
            otherBlacklistLiveData.value = ServiceHub.userApi2.followList(page, size, 20)
        }
    }
    fun loadUserInfo(userId: String, type: Int, broadcastId: String) {
        requestData2 {
            // Calls a four-argument loadUserInfo, not this method, so there is no recursion; any
            // failure goes to onLoadUserInfoError.
            requestData { loadUserInfo(userId, type, broadcastId, this@UserVm) }
            requestError(::onLoadUserInfoError)
        }
    }

    /**
     * Unlike the other loaders, this one is run directly inside requestData and has no separate
     * error handler.
     */
    fun loadMineList() = requestData { MineListLoader(2, this@UserVm).load() }

    fun fetchOtherUserInfo(uid: String, roomId: String) = requestData {
        // A failed load also asks the profile card to close.
        try {
            otherUserLiveData.value = ServiceHub.userApi2.getOtherUserInfo(uid, roomId)
        } catch (e: Exception) {
            // The exception object itself becomes the dismiss event, so observers of
            // dismissEvent() can read what went wrong.
            dismissLiveData.value = e
            // Rethrowing lets the exception keep propagating out of the block after the dismiss
            // event is set.
            throw e
        }
    }

    // Clears the file cache off the main thread, then shows a toast
    fun clearCache() {
        // The toast must be created on the main thread, which is why the launch uses
        // Dispatchers.Main and only the clearing step switches to IO.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                FileUtil.clearCache(AppContext.getContext())
            }
            val context = AppContext.getContext()
            Toast.makeText(
                context,
                AppContext.getContext().resources.getString(R.string.clear_cache_success),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    // Getter 方法
    fun listItems() = listItemsLiveData
    /**
     * Each getter returns the MutableLiveData itself, so holders can observe it and can also set
     * values on it.
     */
    fun count() = countLiveData
    fun levels() = levelsLiveData
    fun passwordLiveData() = passwordLiveData
    fun roomBlackItems() = roomBlackItemsLiveData
    fun roomBlack() = roomBlackLiveData
    fun otherBlacklist() = otherBlacklistLiveData
    fun setAdminLiveData() = setAdminLiveData
    fun blacklist() = blacklistLiveData
    fun followLiveData() = followLiveData
    fun addBlacklistLiveData() = addBlacklistLiveData
    fun userInfo() = userInfoLiveData
    fun updateInfoLiveData() = updateInfoLiveData
    fun otherUserInfo() = otherUserLiveData
    fun pic() = picLiveData
    fun reportResult() = extraLiveData
    fun dismissEvent() = dismissLiveData

    companion object {
        @JvmStatic
        fun UserVm.loadUserInfoWithoutBroadcast(userId: String, type: Int) =
            loadUserInfo(userId, type, "")

        /**
         * Used through property delegation with by, so each field creates its MutableLiveData on
         * first access, under lazy's default synchronized mode.
         */
        private fun <T> lazyLiveData() = lazy { MutableLiveData<T>() }
    }
}
