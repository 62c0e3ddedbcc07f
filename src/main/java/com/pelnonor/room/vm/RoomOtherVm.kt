/*
 * Backs a live or audio room screen: each action reads the current room from ImRoomManager or
 * takes ids as arguments, calls ServiceHub.liveRoomApi, and puts the response into one of many
 * MutableLiveData holders that the screen observes. Several actions compare roomInfo.roomType with
 * RoomType.HOUSE.code to choose between a house endpoint and a regular one. Simple loads run their
 * body through requestData. Multi-step actions use requestData2, whose callback registers a body
 * that calls a top-level function given this ViewModel, plus an error handler object. A private
 * message counter is kept beside the LiveData.
 */
package com.pelnonor.room.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.pelnonor.baseswago.model.FanClubUserModel
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.model.live.ErrorModel
import com.pelnonor.baseswago.model.live.RankListModel
import com.pelnonor.baseswago.model.live.RedReceiveModel
import com.pelnonor.baseswago.model.live.ShareConfig
import com.pelnonor.baseswago.model.live.UserWishGiftModel
import com.pelnonor.baseswago.model.live.WishGiftModel
import com.pelnonor.baseswago.model.live.audio.AudioBg
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.model.live.gift.GiftSendModel
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.room.enum_.RoomType
import app.room.ImRoomManager
import app.room.RoomInfo

class RoomOtherVm(application : Application) : BaseViewModel(application) {

    /**
     * Each holder is built lazily on first access, so the getter, internal callers and observers
     * all share one instance.
     */
    internal val rankList by lazy { MutableLiveData<List<RankListModel.ListBean>>() }
    internal val stringLiveData by lazy { MutableLiveData<String>() }
    internal val shareConfig by lazy { MutableLiveData<ShareConfig>() }
    internal val redEnvelopes by lazy { MutableLiveData<ArrayList<RedEnvelope>>() }
    internal val countData by lazy { MutableLiveData<Int>() }
    internal val errorData by lazy { MutableLiveData<ErrorModel>() }

    internal val textData by lazy { MutableLiveData<String>() }
    internal val counterData by lazy { MutableLiveData<Int>() }
    internal val valueData by lazy { MutableLiveData<Any>() }

    internal val numberData by lazy { MutableLiveData<Int>() }
    internal val redReceiveList by lazy { MutableLiveData<List<RedReceiveModel>>() }
    internal val wishGiftData by lazy { MutableLiveData<WishGiftModel>() }
    internal val wishGiftRecord by lazy { MutableLiveData<WishGiftModel>() }

    internal val giftCountData by lazy { MutableLiveData<Int>() }
    internal val resultData by lazy { MutableLiveData<Any>() }
    internal val userWishGift by lazy { MutableLiveData<UserWishGiftModel>() }

    internal val fanClubUser by lazy { MutableLiveData<FanClubUserModel>() }
    internal val flagData by lazy { MutableLiveData<Boolean>() }
    internal val sizeData by lazy { MutableLiveData<Int>() }
    internal val giftSendData by lazy { MutableLiveData<GiftSendModel>() }
    internal val sendError by lazy { MutableLiveData<ErrorModel>() }
    internal val giftSendResult by lazy { MutableLiveData<GiftSendModel>() }
    internal val requestError2 by lazy { MutableLiveData<ErrorModel>() }
    internal val audioGiftData by lazy { MutableLiveData<AudioSendGiftModel>() }
    internal val errorLive by lazy { MutableLiveData<ErrorModel>() }
    internal val audioBgList by lazy { MutableLiveData<List<AudioBg>>() }

    /**
     * When ImRoomManager.roomInfo is null, nothing is requested and redEnvelopes keeps its
     * previous value.
     */
    fun loadRoomRedPacket() {
        com.pelnonor.baseswago.util.LogUtil.d("加入房间","红包")
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.roomInfo
            if (roomInfo != null) {
                // Only an exact match with HOUSE.code takes the house list; any other code,
                // including unknown ones, uses the regular list.
                if (roomInfo.roomType != RoomType.HOUSE.code) {
                    // Assigning value rather than posting it means this block must run on the main
                    // thread, because MutableLiveData.setValue throws otherwise.
                    getRedEnvelopes().value = ServiceHub.liveRoomApi.getRedEnvelopeList(roomInfo.roomId)
                } else {
                    getRedEnvelopes().value = ServiceHub.liveRoomApi.getHouseRedEnvelopeList(roomInfo.roomId)
                }
            }
        }
    }

    fun getRequestError2(): MutableLiveData<ErrorModel> {
        return requestError2

    }

    fun getAudioGiftData(): MutableLiveData<AudioSendGiftModel> {
        return audioGiftData
     }

     /**
      * Inside the callback, requestData registers the fan club join and requestError registers
      * HideLoadingErrorHandler, both bound to this ViewModel.
      */
     fun loadRoomData() {
         requestData2(callback = {
             requestData { joinFanClubCoroutine(this@RoomOtherVm) }
             requestError(HideLoadingErrorHandler(this@RoomOtherVm))
         })
   }

    fun sendGift(
        room_id: String,
        gift_id: String,
        giftBatch: Int,
        gift_receive_id: String
    ) {

        // Passes false as the first argument of requestData2 instead of its default. The four
        // parameters, then the fixed 0 and 1, then this ViewModel go to GiftSendRequestLambda in
        // that order.
        requestData2(false, GiftSendRequestLambda(room_id, gift_id, giftBatch, gift_receive_id, 0, 1, this))
    }

    fun receiveGift(
        room_id: String,
        gift_id: String,
        giftBatch: Int,
        gift_receive_id: String
    ) {

        // Differs from sendGift in argument order: gift_receive_id comes first, and there is no
        // fixed 0 before the 1.
        requestData2(false, RoomOtherRequestLambda(gift_receive_id, room_id, gift_id, giftBatch, 1, this))
    }



    fun getCountData(): MutableLiveData<Int> {
        return countData
    }

    fun getSendError(): MutableLiveData<ErrorModel> {
        return sendError
    }


    fun getGiftCountData(): MutableLiveData<Int> {
        return  giftCountData
    }

    /**
     * Uses the same house-versus-regular branching as loadRoomRedPacket, but neither share call
     * takes a room id.
     */
    fun loadShareConfig() {
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.roomInfo
            if (roomInfo != null) {
                if (roomInfo.roomType != RoomType.HOUSE.code) {
                     getShareConfig().value = ServiceHub.liveRoomApi.getShareLink()
                } else {
                    getShareConfig().value = ServiceHub.liveRoomApi.getHouseShareLink()
                }
            }
        }
    }

    fun getShareConfig(): MutableLiveData<ShareConfig> {
        return shareConfig
    }


    fun getStringLiveData(): MutableLiveData<String> {
        return stringLiveData
    }

    fun getUserWishGift(): MutableLiveData<UserWishGiftModel> {
        return userWishGift
    }

    /**
     * Each call replaces wishGiftData with the requested page, so a caller that wants a merged
     * list has to merge it itself.
     */
    fun loadWishGift(page: Int) {
        requestData {
            getWishGiftData().value = ServiceHub.liveRoomApi.getWishGiftList(page)

        }
    }

    /**
     * Reads the room id from ImRoomManager and publishes the raw response, whereas
     * loadWishGiftRecord calls the same endpoint with an explicit id.
     */
    fun loadUserWish() {
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.roomInfo
            if (roomInfo != null) {
                 getUserWishGift().value = ServiceHub.liveRoomApi.getUserWishGiftList(roomInfo.roomId)
            }
        }
    }

    fun getWishGiftData(): MutableLiveData<WishGiftModel> {
        return wishGiftData
    }

    fun getGiftSendResult(): MutableLiveData<GiftSendModel> {
        return giftSendResult
    }

     /**
      * Returns the plain counter, not LiveData, so a caller reading it directly sees the total
      * only at the moment of the read.
      */
     fun getCount(): Int {
        return count
    }

    fun getNumberData(): MutableLiveData<Int> {
        return numberData
    }


    fun getErrorLive(): MutableLiveData<ErrorModel> {
        return errorLive
    }

    fun getSizeData(): MutableLiveData<Int> {
        return sizeData
    }

    /**
     * The barrage response is discarded. The only visible effect of a send is the counter update
     * below.
     */
    fun sendMessage(message: String) {
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.roomInfo
            if (roomInfo != null) {
                if (roomInfo.roomType == RoomType.HOUSE.code) {
                    ServiceHub.liveRoomApi.sendHouseBarrage(roomInfo.roomId,message)
                } else {
                    ServiceHub.liveRoomApi.sendBarrage(roomInfo.roomId, message)

                }
                // count of messages sent from this room
                setCount(count+1)
                // Runs only if the call above returned without throwing, so a failed send leaves
                // count unchanged. With count at 2, setCount makes it 3 and numberData receives 3.
                getNumberData().value = count
            }



        }
    }

    /**
     * Like sendGift, passes false to requestData2. Failures go to RoomOtherLoadingErrorHandler.
     */
    fun sendCoins(coins: String, coinAmount: Int) {
        requestData2(false, callback = {
            requestData { sendRedEnvelopeCoroutine(coins, coinAmount, this@RoomOtherVm) }
            requestError( RoomOtherLoadingErrorHandler(this@RoomOtherVm))
        })
    }

    /**
     * Failures go to RoomStatusErrorHandler, bound to this ViewModel.
     */
    fun loadRoomGifts(page: Int) {
        requestData2(callback = {
            requestData { setGiftShowCoroutine(page, this@RoomOtherVm) }
            requestError( RoomStatusErrorHandler(this@RoomOtherVm))
        })
    }
    /**
     * Besides sendMessage, this is the only writer of count. For example, setCount(0) makes the
     * next sent message report 1.
     */
    fun setCount(count: Int) {
        this.count=count
    }

    /**
     * Starts at 0 for each ViewModel instance and is not persisted.
     */
    private var count = 0

    /**
     * The page is forwarded to loadFanClubUsers. On failure, ClearFanClubUsersErrorHandler runs.
     */
    fun loadGiftList(page: Int) {
        requestData2(callback = {
            requestData { loadFanClubUsers(this@RoomOtherVm, page) }
            requestError(ClearFanClubUsersErrorHandler(this@RoomOtherVm))
        })
    }

    /**
     * The addWishGift response is stored untyped in resultData, so observers must cast it.
     */
    fun submitWish(fetchWishInformation: WishGiftModel) {
        requestData {

            getResultData().value = ServiceHub.liveRoomApi.addWishGift(fetchWishInformation)

        }
    }

    /**
     * LoadingDismissErrorHandler is passed without this ViewModel, unlike the other handlers: a
     * failure only closes the loading dialog the notice dialog opened.
     */
    fun sendComment(content: String)   {
        requestData2(callback = {
            requestData { setAudioNoticeCoroutine(content, this@RoomOtherVm) }
            requestError(LoadingDismissErrorHandler)
        })

    }

    fun getResultData(): MutableLiveData<Any> {
        return resultData
    }

    fun getGiftSendData(): MutableLiveData<GiftSendModel> {
        return giftSendData
    }

    /**
     * A null room skips the request through let. Either broadcast call's result is discarded.
     */
    fun leaveRoom() {
        requestData {
            val roomInfo = ImRoomManager.roomInfo
            roomInfo?.let {
                if (roomInfo.roomType == RoomType.HOUSE.code) {
                    ServiceHub.liveRoomApi.giveHouseBroadcast(roomInfo.roomId)
                } else {
                    ServiceHub.liveRoomApi.giveBroadcast(roomInfo.roomId)
                }
            }
        }

    }

    fun loadAudioBgs() {
        requestData {
            // If the API returns null, the safe call stores null in audioBgList instead of leaving
            // the old list.
            getAudioBgList().value = ServiceHub.liveRoomApi.getYuyingBgList(2)?.list
        }
    }

    fun getAudioBgList(): MutableLiveData<List<AudioBg>> {
        return audioBgList
    }

    /**
     * Unlike most actions, the room id and time bounds come from the caller, not from
     * ImRoomManager.
     */
    fun loadRank(roomId: String, startTime: Int, endTime: Int) {
        requestData2(callback = {
            requestData { loadRankList(roomId, startTime, endTime, this@RoomOtherVm) }
            requestError( ErrorToastHandler(this@RoomOtherVm))
        })
    }

    fun getRankList(): MutableLiveData<List<RankListModel.ListBean>> {
        return rankList
    }

    fun getCounterData(): MutableLiveData<Int> {
        return  counterData

    }

    fun getTextData(): MutableLiveData<String> {
        return textData
    }

     /**
      * The package_id is handed to redEnvelopeCoroutine. Failures go to ServerErrorHandler.
      */
     fun loadRedEnvelope(package_id: String) {
        requestData2(callback = {
            requestData { redEnvelopeCoroutine(package_id, this@RoomOtherVm) }
            requestError( ServerErrorHandler(this@RoomOtherVm))
        })
    }

    fun getRedEnvelopes(): MutableLiveData<ArrayList<RedEnvelope>> {
        return redEnvelopes
    }


    fun getRedReceiveList(): MutableLiveData<List<RedReceiveModel>> {
        return redReceiveList
    }

    /**
     * The id is forwarded to fetchRedReceiveListCoroutine. On failure, ClearRedListErrorHandler
     * runs.
     */
    fun openRedEnvelope(id: String) {
        requestData2(callback = {
            requestData { fetchRedReceiveListCoroutine(id, this@RoomOtherVm) }
            requestError( ClearRedListErrorHandler(this@RoomOtherVm))
        })
    }

    fun getWishGiftRecord(): MutableLiveData<WishGiftModel> {
        return wishGiftRecord
    }

    /**
     * Repackages the user wish list into a WishGiftModel with fixed remaining arguments. A null
     * response makes the not-null assertion throw before anything is stored.
     */
    fun loadWishGiftRecord(roomId: String) {
        requestData {
            val username = ServiceHub.liveRoomApi.getUserWishGiftList(roomId)
            val data_ = WishGiftModel(username!!.list, 1, 2, "")
             getWishGiftRecord().value = data_
        }
    }

    fun getFlagData(): MutableLiveData<Boolean> {
        return flagData
    }

    fun getValueData(): MutableLiveData<Any> {
        return valueData
    }

    fun getErrorData(): MutableLiveData<ErrorModel> {
        return errorData
    }

    fun getFanClubUser(): MutableLiveData<FanClubUserModel> {
        return fanClubUser
    }
}
