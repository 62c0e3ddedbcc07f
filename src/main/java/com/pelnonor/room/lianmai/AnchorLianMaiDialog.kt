/*
 * Bottom-sheet dialog in which the anchor reviews users asking to join the mic. When the view is
 * created, the list is fetched through the view model and published to micUsersLiveData, and the
 * observer in initData pushes it into the adapter. Refuse and accept taps on a row act on that
 * row's user through the view model. Either a cancel or an event signal from the view model closes
 * the dialog.
 */
package com.pelnonor.room.lianmai

import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.mic.LianMaiUserModel
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogAnchorLianMaiBinding
import app.livemic.LianMaiManager
import app.api.ServiceHub
import app.room.ImRoomManager

class AnchorLianMaiDialog : BaseXDFragment<DialogAnchorLianMaiBinding>() {

    private val lianMaiVm by viewModels<LianMaiVm>()
    private val adapter: AnchorLianMaiListAdapter by lazy { AnchorLianMaiListAdapter() }

    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        setDimAmount(0f /*阴影透明度*/)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initData() {
        // Null values are skipped, so the adapter keeps whatever list it last showed.
        lianMaiVm.micUsersLiveData.observe(this) { data ->
            data?.let { adapter.setNewData(it) }
        }
        lianMaiVm.cancelLiveData.observe(this) {
            // dismissAllowingStateLoss still closes the dialog if the signal arrives after the
            // fragment state was saved.
            dismissAllowingStateLoss()
        }
        lianMaiVm.eventLiveData.observe(this) {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        lianMaiVm.requestData2 {
            requestData {
                // With no current room the block ends without touching the LiveData, so the list
                // stays as it was.
                val roomInfo = ImRoomManager.roomInfo ?: return@requestData
                val list = ServiceHub.liveRoomApi
                    .getLianMaiList(roomInfo.roomId, roomInfo.broadcastId)
                // A null response or a null inner list also posts null, which the observer
                // ignores.
                lianMaiVm.micUsersLiveData.value = list?.list?.toMutableList()
            }
            requestError {
                // On failure the posted null again leaves the shown rows in place rather than
                // clearing them.
                lianMaiVm.micUsersLiveData.value = null
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val adapter = adapter
            // The size check drops a tap whose position is no longer in the data, for example
            // after setNewData replaced the list with a shorter one.
            if (adapter.getData().size > position) {
                when (view.id) {
                    R.id.ivRefuse -> {
                        // 拒绝上麦
                        lianMaiVm.cancelLianMai((adapter.getData()[position] as LianMaiUserModel).id)
                    }

                    R.id.ivAccept -> {
                        // 同意上麦
                        LianMaiManager.roomId = (adapter.getData()[position] as LianMaiUserModel).id
                        lianMaiVm.requestData { lianMaiVm.lianMaiCount() }
                    }
                }
            }
        }
    }
}
