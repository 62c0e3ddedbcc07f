/*
 * Shows the closed-room card for an anchor's room: name, formatted user code and avatar.
 * bindClosedRoom stores the bean, stops the heartbeat and fills the views. The back listener gets
 * this view and can read the stored bean through getClosedRoom.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.model.im.AnchorRoomClosedBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogUserForAnchorCloseBinding
import app.room.HeartbeatTimer

class UserShowAnchorCloseView : ConstraintLayout {

    /**
     * It is null until bindClosedRoom runs, and getClosedRoom returns it as stored.
     */
    private var closedRoom: AnchorRoomClosedBean? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0) {
        binding = DialogUserForAnchorCloseBinding.inflate(LayoutInflater.from(context), this, true)
        // The listener receives this view, which gives it access to getClosedRoom.
        binding.back.setOnClickListener(UserCloseRoomSaveListener(this))
    }

    private lateinit var binding: DialogUserForAnchorCloseBinding

    fun getClosedRoom(): AnchorRoomClosedBean? = closedRoom

    fun bindClosedRoom(anchorRoomClosedBean: AnchorRoomClosedBean) {
        closedRoom = anchorRoomClosedBean
        // Binding a closed room stops the shared heartbeat, so HeartbeatTimer listeners such as
        // the header's online timer stop getting ticks.
        HeartbeatTimer.stopHeartbeat()
        binding.name.setText(anchorRoomClosedBean.senderName)
        // The user code is put into the id_x string resource through String.format, loaded from
        // the application context.
        binding.userId.setText(String.format(AppContext.getContext().getResources().getString(R.string.id_x), anchorRoomClosedBean.userCode))

        Glide
            .with(this)
            .load(anchorRoomClosedBean.userAvatar)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .into(binding.avatar)
    }
}
