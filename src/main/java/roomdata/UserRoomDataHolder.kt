package roomdata

import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.room.bean.UserRoomModel
import java.util.concurrent.CopyOnWriteArrayList

/** The rooms the user room screen pages through, one per moment of the list it was opened with. */
object UserRoomDataHolder {

    private val roomList = CopyOnWriteArrayList<UserRoomModel>()

    fun getRoomList(): CopyOnWriteArrayList<UserRoomModel> = roomList

    fun setMomentList(list: List<MomentModel>?) {
        roomList.clear()
        list?.forEach { roomList.add(UserRoomModel().apply { momentModel = it }) }
    }
}
