/*
 * Callback contract for the stages of a PK: start, progress and punishment each pass their model
 * plus a flag saying whether the receiver is the host, while stop passes only its model.
 */
package app.live.pk

import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel

interface PKListener {
    /**
     *     申请PK
     */
    fun onStartPK(bean: StartPKModel, isHost: Boolean)

    /**
     *  PK  进行中
     */
    fun onProcessPK(bean: ProcessPKModel, isHost: Boolean)

    /**
     *     惩罚
     */
    fun onPunishPK(bean: PunishPKModel, isHost: Boolean)

    /**
     *    PK 结束
     */
    fun onStopPK(bean: StopPKModel)
}
