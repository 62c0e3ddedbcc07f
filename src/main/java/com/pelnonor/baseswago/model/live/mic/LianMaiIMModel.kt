/*
 * Mutable record of one lianmai message, holding the room, the sender's identity and avatar, the
 * link session and token, and an Int anchorClose value.
 */
package com.pelnonor.baseswago.model.live.mic

data class LianMaiIMModel(
    var roomId: String?,
    var senderId: String?,
    var senderName: String?,
    var userAvatar: String?,
    var linkMicSession: String?,
    var linkMicToken: String?, //连麦参与者Token
    var anchorClose: Int
) {
    /**
     * Builds a sender-only record: roomId, linkMicSession and linkMicToken become empty strings,
     * and anchorClose becomes 0.
     */
    constructor(senderId: String?, senderName: String?, userAvatar: String?) : this(
        "",
        senderId,
        senderName,
        userAvatar,
        "", "", 0
    )
}
