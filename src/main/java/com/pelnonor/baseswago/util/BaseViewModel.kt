/*
 * Runs request blocks on the main dispatcher and turns their failures into toasts and error-code
 * handling. requestData routes any exception from its single block through handleError.
 * requestData2 has the caller fill a CoroutineScopeX with data, error and finally blocks, then
 * runs them. In both paths an ApiException reaches handleApiError, where a 403 with a stored token
 * clears user data and opens login.
 */
package com.pelnonor.baseswago.util

import android.app.Application
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.network.ApiException

/**
 *  viewmodel基类
 *
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * 请求数据，并且自动处理错误
     * @param callback 请求回调
     */
    fun requestData(callback: suspend CoroutineScope.() -> Unit) {
        // The main dispatcher lets the block show toasts directly, and any Exception it throws
        // ends in handleError.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                callback()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }
    /**
     * 示例：
     * requestData2{
     *      requestData{
     *          xxxxxx
     *      }
     *      requestError{
     *          //错误处理
     *      }
     *      requestFinally{
     *          //请求完成
     *      }
     * }
     *
     */

    /**
     * 增强版请求数据，并且自动处理错误
     * @param isShowToast 错误时是否显示错误的toast，如果能确定错误，在requestError里面自行处理错误提示信息，这边传false
     * @param callback 请求回调
     */
    fun requestData2(isShowToast:Boolean=true,callback: CoroutineScopeX.() -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // apply runs the caller's builder at once, so all three blocks are registered before
            // any of them runs.
            val x=CoroutineScopeX().apply(callback)
            try {
                x.requestData(this)
            } catch (e: Exception) {
                // Only an ApiException gets the optional toast and code handling, while other
                // exceptions reach only the caller's requestError.
                if(e is ApiException){
                    if(isShowToast){
                        Toast.makeText(AppContext.getContext(), e.message, Toast.LENGTH_SHORT).show()
                    }
                    handleApiError(e)
                }
                x.requestError(e)
            }finally {
                // Runs after success and after failure alike.
                x.requestFinally()
            }
        }
    }

    //错误处理
    private fun handleError(e: Exception) {
        e.printStackTrace()
        // Connection, timeout and unknown-host failures show a fixed retry message, and anything
        // else shows the exception's own message.
        when (e) {
            is ConnectException,
            is java.util.concurrent.TimeoutException,
            is UnknownHostException,
            is SocketTimeoutException -> {
                Toast.makeText(AppContext.getContext(), R.string.connect_error_retry, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(AppContext.getContext(), e.message, Toast.LENGTH_SHORT).show()
            }
        }
        if (e is ApiException) {
            handleApiError(e)
        }
    }

    //接口错误code处理
    private fun handleApiError(e: ApiException) {
        when (e.code) {
            403 ->{//token失效，重新获取
//                是否重新登录刷新tokenId
                var token=UserInfo.loginModel?.token
                // A null or empty token skips the logout, so a 403 with no stored token changes
                // nothing.
                if(token!=null && token.length>0){
                    UserInfo.clearUserInfo()
                    SpUtil.clearSp()
                    // NEW_TASK lets the login activity start from a non-Activity context, and
                    // CLEAR_TOP closes activities above an existing login instance.
                    ARouter.getInstance().build("/login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
            }
            500 ->{
            }
        }
    }

    /**
     * 注册
     */
    class CoroutineScopeX{
        /**
         * Each slot defaults to an empty lambda, so a block the caller never sets does nothing,
         * and setting one twice keeps the last.
         */
        var requestData:suspend CoroutineScope.()->Unit={}
        var requestError:(Exception)->Unit={}
        var requestFinally:()->Unit={}
        fun requestData(call:suspend CoroutineScope.()->Unit){
            requestData=call
        }
        fun requestError(error:(Exception)->Unit){
            requestError=error
        }
        fun requestFinally(call:()->Unit){
            requestFinally=call
        }
    }

}
