package app.rewards;

import android.view.View;

import com.pelnonor.room.gift.GiftDialog;

/**
 * Forwards every click to GiftDialog.sendSelectedGift on the dialog captured at construction.
 */
public final class GiftDialogClickListener implements View.OnClickListener {
    public final GiftDialog giftDialog;

    public GiftDialogClickListener(GiftDialog giftDialog) {
        this.giftDialog = giftDialog;
    }

    @Override
    public final void onClick(View view) {
        giftDialog.sendSelectedGift();
    }
}
