package com.pelnonor.room.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClientHolder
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

/**
 * Every LiveData holder is created lazily, so a holder exists only once its getter or a load first
 * touches it, and that same instance is returned afterwards.
 */
class RoomOtherVm(application : Application) : BaseViewModel(application) {

    private val rankList by lazy { MutableLiveData<List<RankListModel.ListBean>>() }
    private val stringLiveData by lazy { MutableLiveData<String>() }
    private val shareConfig by lazy { MutableLiveData<ShareConfig>() }
    private val redEnvelopes by lazy { MutableLiveData<ArrayList<RedEnvelope>>() }
    private val countData by lazy { MutableLiveData<Int>() }
    private val errorData by lazy { MutableLiveData<ErrorModel>() }

    private val textData by lazy { MutableLiveData<String>() }
    private val counterData by lazy { MutableLiveData<Int>() }
    private val objectData by lazy { MutableLiveData<Any>() }

    private val numberData by lazy { MutableLiveData<Int>() }
    private val redReceiveList by lazy { MutableLiveData<List<RedReceiveModel>>() }
    private val wishGiftData by lazy { MutableLiveData<WishGiftModel>() }
    private val wishGiftRecord by lazy { MutableLiveData<WishGiftModel>() }

    private val giftCountData by lazy { MutableLiveData<Int>() }
    private val resultData by lazy { MutableLiveData<Any>() }
    private val userWishGift by lazy { MutableLiveData<UserWishGiftModel>() }

    /**
     * These holders are declared as Lazy objects and their getters read .value, which creates the
     * MutableLiveData on first access.
     */
    private val fanClubUser: Lazy<MutableLiveData<FanClubUserModel>> = lazy {  MutableLiveData() }
    private val flagData: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData() }
    private val sizeData: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData() }
    private val giftSendData: Lazy<MutableLiveData<GiftSendModel>> = lazy { MutableLiveData() }
    private val sendError: Lazy<MutableLiveData<ErrorModel>> = lazy { MutableLiveData() }
    private val giftSendResult: Lazy<MutableLiveData<GiftSendModel>> = lazy {  MutableLiveData() }
    private val requestError: Lazy<MutableLiveData<ErrorModel>> = lazy { MutableLiveData() }
    private val audioGiftData: Lazy<MutableLiveData<AudioSendGiftModel>> = lazy { MutableLiveData() }
    private val errorLive: Lazy<MutableLiveData<ErrorModel>> = lazy { MutableLiveData() }
    private val audioBgList: Lazy<MutableLiveData<List<AudioBg>>> = lazy { MutableLiveData() }

    /**
     * Nothing is posted when no room info is present, so observers keep whatever red envelope list
     * they last received.
     */
    fun loadRoomRedPacket() {
        com.pelnonor.baseswago.util.LogUtil.d("加入房间","红包")
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.getRoomInfo()
            if (roomInfo != null) {
                // HOUSE rooms use the house endpoint and every other room type uses the regular
                // one. loadShareConfig, sendMessage and leaveRoom split the same way.
                if (roomInfo.getRoomType() != RoomType.HOUSE.getCode()) {
                    // setValue must run on the main thread, so this block has to resume there
                    // before assigning.
                    getRedEnvelopes().value = ApiClientHolder.getService().getRedEnvelopeList(roomInfo.getRoomId())
                } else {
                    getRedEnvelopes().value = ApiClientHolder.getService().getHouseRedEnvelopeList(roomInfo.getRoomId())
                }
            }
        }
    }

    fun getRequestError2(): MutableLiveData<ErrorModel> {
        return  requestError.value

    }

    fun getAudioGiftData(): MutableLiveData<AudioSendGiftModel> {
        return audioGiftData.value
     }

     /**
      * Each requestData2 call here pairs a request object with the error handler that runs when
      * that request fails.
      */
     fun loadRoomData() {
         requestData2(action = {
             requestData(JoinRoomCoroutine2(this@RoomOtherVm, null))
             requestError(HideLoadingErrorHandler(this@RoomOtherVm))
         })
   }

    fun sendGift(
        room_id: String,
        gift_id: String,
        quantity: Int,
        gift_receive_id: String
    ) {

        // Both gift calls pass false as the first argument to requestData2, while the room loaders
        // below use its default.
        requestData2(false, GiftSendRequestLambda(room_id, gift_id, quantity, gift_receive_id, 0, 1, this))
    }

    fun receiveGift(
        room_id: String,
        gift_id: String,
        quantity: Int,
        gift_receive_id: String
    ) {

        // RoomOtherRequestLambda takes gift_receive_id first, unlike GiftSendRequestLambda. Keep
        // the argument order when editing either call.
        requestData2(false, RoomOtherRequestLambda(gift_receive_id, room_id, gift_id, quantity, 1, this))
    }



    fun getCountData(): MutableLiveData<Int> {
        return countData.value
    }

    fun getSendError(): MutableLiveData<ErrorModel> {
        return sendError.value
    }


    fun getGiftCountData(): MutableLiveData<Int> {
        return  giftCountData.value
    }

    fun loadShareConfig() {
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.getRoomInfo()
            if (roomInfo != null) {
                if (roomInfo.getRoomType() != RoomType.HOUSE.getCode()) {
                     getShareConfig().value = ApiClientHolder.getService().getShareLink()
                } else {
                    getShareConfig().value = ApiClientHolder.getService().getHouseShareLink()
                }
            }
        }
    }

    fun getShareConfig(): MutableLiveData<ShareConfig> {
        return shareConfig.value
    }


    fun getStringLiveData(): MutableLiveData<String> {
        return stringLiveData.value
    }

    fun getUserWishGift(): MutableLiveData<UserWishGiftModel> {
        return userWishGift.value
    }

    /**
     * Each call replaces the previous value rather than appending, so callers paging through
     * results must merge pages themselves.
     */
    fun loadWishGift(page: Int) {
        requestData {
            getWishGiftData().value = ApiClientHolder.getService().getWishGiftList(page)

        }
    }

    /**
     * Without room info no request is made and userWishGift is left unchanged.
     */
    fun loadUserWish() {
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.getRoomInfo()
            if (roomInfo != null) {
                 getUserWishGift().value = ApiClientHolder.getService().getUserWishGiftList(roomInfo.getRoomId())
            }
        }
    }

    fun getWishGiftData(): MutableLiveData<WishGiftModel> {
        return wishGiftData.value
    }

    fun getGiftSendResult(): MutableLiveData<GiftSendModel> {
        return giftSendResult.value
    }

     fun getCount(): Int {
        return count
    }

    fun getNumberData(): MutableLiveData<Int> {
        return numberData.value
    }


    fun getErrorLive(): MutableLiveData<ErrorModel> {
        return errorLive.value
    }

    fun getSizeData(): MutableLiveData<Int> {
        return sizeData.value
    }

    /**
     * The counter rises only when a room is present and the barrage call returns without throwing.
     */
    fun sendMessage(message: String) {
        requestData {
            val roomInfo: RoomInfo? = ImRoomManager.getRoomInfo()
            if (roomInfo != null) {
                if (roomInfo.getRoomType() == RoomType.HOUSE.getCode()) {
                    ApiClientHolder.getService().sendHouseBarrage(roomInfo.getRoomId(),message)
                } else {
                    ApiClientHolder.getService().sendBarrage(roomInfo.getRoomId(), message)

                }
                // count of messages sent from this room
                setCount(count+1)
                // numberData is updated only here. For example, count 3 becomes 4 and observers
                // receive 4.
                getNumberData().value = count
            }



        }
    }

    fun sendCoins(coins: String, coinAmount: Int) {
        requestData2(false, action = {
            requestData(RoomExitCoroutine(coins, coinAmount, this@RoomOtherVm, null))
            requestError( RoomOtherLoadingErrorHandler(this@RoomOtherVm))
        })
    }

    fun loadRoomGifts(page: Int) {
        requestData2(action = {
            requestData(RoomStatusCoroutine(page, this@RoomOtherVm, null))
            requestError( RoomStatusErrorHandler(this@RoomOtherVm))
        })
    }
    /**
     * This changes only the field, so observers of getNumberData see the new value only after the
     * next successful sendMessage.
     */
    fun setCount(count: Int) {
        this.count=count
    }

    /**
     * This starts at 0 for each ViewModel instance and is not tied to a particular room id.
     */
    private var count = 0

    fun loadGiftList(page: Int) {
        requestData2(action = {
            requestData(LoadRoomListCoroutine(this@RoomOtherVm, page, null))
            requestError(ClearRoomErrorHandler(this@RoomOtherVm))
        })
    }

    fun submitWish(fetchWishInformation: WishGiftModel) {
        requestData {

            getResultData().value = ApiClientHolder.getService().addWishGift(fetchWishInformation)

        }
    }

    /**
     * RoomCommentErrorHandler is passed without this ViewModel, unlike the other handlers, so it
     * cannot post into these holders.
     */
    fun sendComment(content: String)   {
        requestData2(action = {
            requestData(RoomClearCoroutine(content, this@RoomOtherVm, null))
            requestError(RoomCommentErrorHandler)
        })

    }

    fun getResultData(): MutableLiveData<Any> {
        return resultData.value
    }

    fun getGiftSendData(): MutableLiveData<GiftSendModel> {
        return giftSendData.value
    }

    /**
     * The broadcast result is discarded. No LiveData reports that leaving finished.
     */
    fun leaveRoom() {
        requestData {
            val roomInfo = ImRoomManager.getRoomInfo()
            roomInfo?.let {
                if (roomInfo.getRoomType() == RoomType.HOUSE.getCode()) {
                    ApiClientHolder.getService().giveHouseBroadcast(roomInfo.getRoomId())
                } else {
                    ApiClientHolder.getService().giveBroadcast(roomInfo.getRoomId())
                }
            }
        }

    }

    /**
     * Only the list field of the response is kept. Any other response fields are dropped.
     */
    fun loadAudioBgs() {
        requestData {
            getAudioBgList().value = ApiClientHolder.getService().getYuyingBgList(2).list
        }
    }

    fun getAudioBgList(): MutableLiveData<List<AudioBg>> {
        return audioBgList.value
    }

    fun loadRank(roomId: String, startTime: Int, endTime: Int) {
        requestData2(action = {
            requestData(LoadRankListCoroutine(roomId, startTime, endTime, this@RoomOtherVm, null))
            requestError( ErrorToastHandler(this@RoomOtherVm))
        })
    }

    fun getRankList(): MutableLiveData<List<RankListModel.ListBean>> {
        return rankList.value
    }

    fun getCounterData(): MutableLiveData<Int> {
        return  counterData.value

    }

    fun getTextData(): MutableLiveData<String> {
        return textData.value
    }

     fun loadRedEnvelope(package_id: String) {
        requestData2(action = {
            requestData( RedEnvelopeCoroutine(package_id, this@RoomOtherVm, null))
            requestError( ServerErrorHandler(this@RoomOtherVm))
        })
    }

    fun getRedEnvelopes(): MutableLiveData<ArrayList<RedEnvelope>> {
        return redEnvelopes.value
    }


    fun getRedReceiveList(): MutableLiveData<List<RedReceiveModel>> {
        return redReceiveList.value
    }

    fun openRedEnvelope(id: String) {
        requestData2(action =  {
            requestData(FetchRedReceiveListCoroutine(id, this@RoomOtherVm, null))
            requestError( ClearRedListErrorHandler(this@RoomOtherVm))
        })
    }

    fun getWishGiftRecord(): MutableLiveData<WishGiftModel> {
        return wishGiftRecord.value
    }

    /**
     * The user's wish list is wrapped in a WishGiftModel, so record observers get the same type as
     * getWishGiftData. The other constructor arguments are fixed here.
     */
    fun loadWishGiftRecord(roomId: String) {
        requestData {
            val username = ApiClientHolder.getService().getUserWishGiftList(roomId)
            val data_ = WishGiftModel(username.list, 1, 2, "")
             getWishGiftRecord().value = data_
        }
    }

    fun getFlagData(): MutableLiveData<Boolean> {
        return flagData.value
    }

    fun getValueData(): MutableLiveData<Any> {
        return objectData.value
    }

    fun getErrorData(): MutableLiveData<ErrorModel> {
        return errorData.value
    }

    fun getFanClubUser(): MutableLiveData<FanClubUserModel> {
        return fanClubUser.value
    }
}
