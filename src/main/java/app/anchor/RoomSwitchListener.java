/*
 * Forwards a compound button's checked state to AnchorRoomActivity.applyLockState, along with the
 * activity captured when the listener was built.
 */
package app.anchor;

import android.widget.CompoundButton;

import com.pelnonor.room.anchor.AnchorRoomActivity;

public final class RoomSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AnchorRoomActivity activity;

    public RoomSwitchListener(AnchorRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The static helper takes the activity as an argument, so this listener keeps no state
        // beyond that reference.
        AnchorRoomActivity.applyLockState(activity, checked);
    }
}
