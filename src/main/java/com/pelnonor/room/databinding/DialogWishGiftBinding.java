/*
 * Inflates dialog_wish_gift and exposes its tab indicator, pager, four numbered text views, the
 * add text view and the llFour container as typed fields. inflate looks each view up in a fixed
 * order. It either builds the binding from all of them or throws on the first id it cannot find.
 * getRoot then returns the root, to be used as dialog content.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.room.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llFour;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAddWishGift;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final RtlViewPager viewPager;

  private DialogWishGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llFour, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvAddWishGift, @NonNull TextView tvFour, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.llFour = llFour;
    this.magicIndicator = magicIndicator;
    this.tvAddWishGift = tvAddWishGift;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_wish_gift, null, false);
    // id is set before each lookup and left unchanged on a miss, so the throw below reports
    // exactly the view that failed. For example, if tvOne is absent, the code never reaches
    // tvThree and the message names tvOne.
    int id = R.id.llFour;
    missingId: {
      // findChildViewById is generic, so the declared local type decides the cast. A view of
      // another class under this id fails with ClassCastException rather than null.
      ConstraintLayout llFour = ViewBindings.findChildViewById(view, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvAddWishGift;
      TextView tvAddWishGift = ViewBindings.findChildViewById(view, id);
      if (tvAddWishGift == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(view, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(view, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(view, id);
      if (tvThree == null) {
        break missingId;
      }

      // tvTitle must exist as a BoldTextView or inflate fails, yet the binding keeps no field for
      // it.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(view, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise. The arguments follow the constructor's parameter order.
      return new DialogWishGiftBinding((ConstraintLayout) view, llFour, magicIndicator, tvAddWishGift,
          tvFour, tvOne, tvThree, tvTwo, viewPager);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable in
    // a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
