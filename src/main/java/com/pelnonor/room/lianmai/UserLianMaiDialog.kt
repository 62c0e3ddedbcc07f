/*
 * A dialog anchored to the bottom of the screen that lists the users returned by getLianMaiList
 * and lets the current user apply for a lian mai or cancel one. When its view is created it
 * registers as a room listener, loads the list through the view model into micUsersLiveData, and
 * picks the button label from LianMaiManager.seatIndex. A tap either cancels through the view
 * model or first requests camera and microphone permissions, then fetches the apply result, stores
 * its id and moves the seat index. The view model's apply-result and cancel events toggle the
 * activity's paging and close the dialog.
 */
package com.pelnonor.room.lianmai

import android.Manifest
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ServiceHub
import com.permissionx.guolindev.PermissionX
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogUserLianMaiBinding
import com.pelnonor.room.user.UserRoomActivity
import util.ToastUtil
import app.livemic.LianMaiManager
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo

class UserLianMaiDialog : BaseXDFragment<DialogUserLianMaiBinding>(), RoomActiveListener {
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0f)
    }

    /**
     * Scoped to this fragment, so the observers in initData and the click listener share one
     * instance.
     */
    private val vm: LianMaiVm by viewModels()
    private val adapter by lazy { UserLianMaiListAdapter() }

    override fun initData() {
        vm.micUsersLiveData.observe(this) {
            // A null list comes from the error path below and leaves the current rows unchanged.
            if (it != null) {
                adapter.setNewData(it)
            }
        }
        // Posted by onResult once an apply result arrives; the activity's paging is turned off
        // before the dialog closes.
        vm.applyResultLiveData.observe(this) {
            (activity as? UserRoomActivity)?.setPagingEnabled(false)
            dismissAllowingStateLoss()
        }
        // The reverse of the apply path: paging is turned back on after a cancel.
        vm.cancelLiveData.observe(this) {
            (activity as? UserRoomActivity)?.setPagingEnabled(true)
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        // Paired with the removal in onDestroyView, so each created view registers once and
        // unregisters once.
        ImRoomManager.addListener(this)
        binding.pelnonorRv.layoutManager = LinearLayoutManager(context)
        binding.pelnonorRv.adapter = adapter
        vm.requestData2 {
            requestData {
                // Without room info the request ends quietly and the list is left as it was.
                val roomInfo = ImRoomManager.roomInfo ?: return@requestData
                val list = ServiceHub.liveRoomApi
                    .getLianMaiList(roomInfo.roomId, roomInfo.broadcastId)
                vm.micUsersLiveData.value = list?.list?.toMutableList()
            }
            requestError {
                vm.micUsersLiveData.value = null
            }
        }
        // Seat index 3 or 4 is set after a successful apply
        if (LianMaiManager.seatIndex == 3 || LianMaiManager.seatIndex == 4) {
            // Seat 3 or 4 shows the cancel label on a muted background; any other seat shows the
            // apply label.
            binding.tvApply.text =
                AppContext.getContext().resources.getString(R.string.cancel_apply_lian_mai)
            binding.tvApply.setBackgroundResource(R.drawable.shape_14ffffff_37)
        } else {
            binding.tvApply.text =
                AppContext.getContext().resources.getString(R.string.apply_lian_mai)
            binding.tvApply.setBackgroundResource(R.drawable.shape_ff56b7_37)
        }

        // The action is chosen from seatIndex at click time, not from the label set above.
        binding.tvApply.setOnClickListener(LianMaiClickListener(this))
    }

    /**
     * Only the registration matters here; every room event is ignored.
     */
    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
    }

    override fun onUpdate() {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {

    }

    override fun onDestroyView() {
        // Unregisters before super so the manager stops calling this dialog once its view is gone.
        ImRoomManager.removeListener(this)
        super.onDestroyView()
    }

    // Also Fragment.onDetach, so it calls super.
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Holds the dialog to reach its fragment-scoped view model; NoDoubleClickListener filters
     * repeated taps before onClick runs.
     */
    class LianMaiClickListener(val dialog: UserLianMaiDialog) : NoDoubleClickListener() {
        override fun onClick() {
            if (LianMaiManager.seatIndex == 3 || LianMaiManager.seatIndex == 4) {
                dialog.vm.cancelLianMai(LianMaiManager.roomId)
            } else {
                // An apply needs both camera and audio permissions; the outcome goes to onResult.
                PermissionX.init(dialog).permissions(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                ).request { allGranted, grantedList, deniedList ->
                    onResult(allGranted, grantedList, deniedList)
                }
            }
        }

        private fun onResult(
            all: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            if (all) {
                dialog.vm.requestData {
                    val roomInfo =
                        ImRoomManager.roomInfo ?: return@requestData
                    val lianMaiResult = ServiceHub.liveRoomApi
                        .getLianMaiResult(roomInfo.roomId, roomInfo.broadcastId)
                        ?: return@requestData
                    dialog.vm.applyResultLiveData.value = lianMaiResult
                    // This id is what cancelLianMai receives on a later tap.
                    LianMaiManager.roomId = lianMaiResult.lianmai_id
                    // Seat 0 becomes 3 and seat 2 becomes 4; any other value, such as 1, also
                    // becomes 3, so the button shows cancel on the next open.
                    when (LianMaiManager.seatIndex) {
                        0 -> {
                            LianMaiManager.seatIndex = 3
                        }
                        2 -> {
                            LianMaiManager.seatIndex = 4
                        }
                        else -> {
                            LianMaiManager.seatIndex = 3
                        }
                    }
                    ToastUtil.show(
                        AppContext.getContext().resources, R.string.apply_lian_mai_success,
                        AppContext.getContext(), Toast.LENGTH_SHORT
                    )
                }
            } else {
                // deniedList is appended through its toString, for example
                // [android.permission.CAMERA].
                Toast.makeText(
                    AppContext.getContext(),
                    AppContext.getContext().getString(R.string.these_permissions_denied) + " " + deniedList,
                    Toast.LENGTH_LONG
                ).show()
            }

        }
    }

    /**
     * Closes the dialog whenever the base class calls onPause2, without checking saved state.
     */
    override fun onPause2() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
