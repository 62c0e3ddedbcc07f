/*
 * Inflates the red envelope dialog layout and exposes its root plus the containers, two text
 * inputs, icons and text views that callers work with. inflate looks up fourteen child IDs in
 * order and keeps ten of them as fields; the other four only have to exist. The first absent ID
 * stops the lookups and is reported in a NullPointerException. When every lookup succeeds, all
 * fields are non-null.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

public final class DialogRedEnvelopeBinding implements ViewBinding {
  /**
   * The same view getRoot returns. The layout's top element must be a ConstraintLayout for the
   * cast in inflate to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRedEnvelope and clRule are ConstraintLayouts found below the root, not the root itself,
   * because the lookup searches the root's children and their descendants.
   */
  @NonNull
  public final ConstraintLayout clRedEnvelope;

  @NonNull
  public final ConstraintLayout clRule;

  /**
   * These inputs must be AppCompatEditText in the layout. Any other type makes inflate fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etInputCoin;

  @NonNull
  public final AppCompatEditText etInputCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvNotEnough;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final BoldTextView tvSendRedEnvelope;

  private DialogRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRedEnvelope, @NonNull ConstraintLayout clRule,
      @NonNull AppCompatEditText etInputCoin, @NonNull AppCompatEditText etInputCount,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull TextView tvDescribe,
      @NonNull TextView tvNotEnough, @NonNull TextView tvRule,
      @NonNull BoldTextView tvSendRedEnvelope) {
    this.rootView = rootView;
    this.clRedEnvelope = clRedEnvelope;
    this.clRule = clRule;
    this.etInputCoin = etInputCoin;
    this.etInputCount = etInputCount;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.tvDescribe = tvDescribe;
    this.tvNotEnough = tvNotEnough;
    this.tvRule = tvRule;
    this.tvSendRedEnvelope = tvSendRedEnvelope;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the detached root, for example as a dialog's
    // content.
    View root = inflater.inflate(R.layout.dialog_red_envelope, null, false);
    int id;
    // Each lookup's failure jumps past the return to the throw, so later IDs are not checked once
    // one is missing.
    missingId: {
      id = R.id.clRedEnvelope;
      ConstraintLayout clRedEnvelope = ViewBindings.findChildViewById(root, id);
      if (clRedEnvelope == null) {
        break missingId;
      }

      id = R.id.clRule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(root, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.etInputCoin;
      AppCompatEditText etInputCoin = ViewBindings.findChildViewById(root, id);
      if (etInputCoin == null) {
        break missingId;
      }

      id = R.id.etInputCount;
      AppCompatEditText etInputCount = ViewBindings.findChildViewById(root, id);
      if (etInputCount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(root, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(root, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // tvEnvelope, tvRuleTitle, tvSum and tvTitle are required for inflate to succeed but are not
      // kept in fields.
      id = R.id.tvEnvelope;
      TextView tvEnvelope = ViewBindings.findChildViewById(root, id);
      if (tvEnvelope == null) {
        break missingId;
      }

      id = R.id.tvNotEnough;
      TextView tvNotEnough = ViewBindings.findChildViewById(root, id);
      if (tvNotEnough == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(root, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      MediumTextView tvRuleTitle = ViewBindings.findChildViewById(root, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tvSendRedEnvelope;
      BoldTextView tvSendRedEnvelope = ViewBindings.findChildViewById(root, id);
      if (tvSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(root, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRedEnvelopeBinding((ConstraintLayout) root, clRedEnvelope, clRule,
          etInputCoin, etInputCount, ivBack, ivHelp, tvDescribe, tvNotEnough, tvRule,
          tvSendRedEnvelope);
    }
    // id is the failed lookup's ID. If, say, etInputCount is absent, the checks of clRedEnvelope,
    // clRule and etInputCoin have already passed, and the message names etInputCount.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
