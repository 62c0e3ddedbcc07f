/*
 * Holds a room's gift screen state as LiveData: the gift lists, the users on positions, the send
 * results and the errors. Loading picks one of three gift-list endpoints from a room type code and
 * posts the result. Sending passes its arguments to a combo coroutine and an error handler. Both
 * run inside the base model's request helpers.
 */
package com.pelnonor.room.gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.pelnonor.baseswago.model.live.ErrorModel
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.model.live.audio.MaiUserInfo
import com.pelnonor.baseswago.model.live.gift.GiftAllModel
import com.pelnonor.baseswago.model.live.gift.GiftSendModel
import com.pelnonor.baseswago.util.BaseViewModel

class GiftVm(application: Application) : BaseViewModel(application) {

    val allGifts: MutableLiveData<List<GiftAllModel>> by lazy {
        MutableLiveData<List<GiftAllModel>>()
    }
    /**
     * Codes 1, 2 and 3 pick the standard, Yuying and house gift lists; any other code leaves
     * giftList unchanged. The property is lazy, so declaring it below this method is fine.
     */
    fun loadGifts(roomType: Int) {
        requestData({
            when (roomType) {
                1 -> {
                    giftList.value = ServiceHub.liveRoomApi.getGiftList()
                }
                2 -> {
                    giftList.value = ServiceHub.liveRoomApi.getYuyingGiftList()
                }
                3 -> {
                    giftList.value = ServiceHub.liveRoomApi.getHouseGiftList()
                }
            }
        })
    }
    val giftList: MutableLiveData<List<GiftAllModel>> by lazy {
        MutableLiveData<List<GiftAllModel>>()
    }
    // 音音成员列表
    val maiUsers: MutableLiveData<List<MaiUserInfo>> by lazy {
        MutableLiveData<List<MaiUserInfo>>()
    }
    // 礼物结果
    val giftSend: MutableLiveData<GiftSendModel> by lazy {
        MutableLiveData<GiftSendModel>()
    }
    // 音频礼物数据
    val audioSendGift: MutableLiveData<AudioSendGiftModel> by lazy {
        MutableLiveData<AudioSendGiftModel>()
    }
    val giftError: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val sendError: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    /**
     * Both the coroutine and the error handler get this model, so results and failures can be
     * posted to its LiveData fields.
     */
    fun sendGift(room_id: String, giftId: String, giftNum: Int, gift_receive_id: List<String>, giftTotal: Int, comboCount: Int) {
        requestData2(false, {
            requestData { SendComboGiftCoroutine(gift_receive_id, room_id, giftId, giftNum, giftTotal, comboCount, this@GiftVm) }

            requestError(ComboGiftErrorHandler(this@GiftVm))
        })

    }

}
