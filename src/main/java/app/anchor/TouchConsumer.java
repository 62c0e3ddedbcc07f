/*
 * A shared touch listener that swallows every touch event, so events never go past the view it is
 * attached to.
 */
package app.anchor;

import android.view.MotionEvent;
import android.view.View;

import com.pelnonor.room.anchor.AnchorRoomActivity;

public final class TouchConsumer implements View.OnTouchListener {
    /**
     * The listener holds no fields, so this one instance can be attached to any number of views.
     */
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    private TouchConsumer() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = AnchorRoomActivity.UNSET;
        // Every touch is consumed.
        return true;
    }
}
