/*
 * Inflates activity_home and exposes three tab RadioButtons, the RadioGroup holding them, the
 * message count TextView and an RtlViewPager. inflate looks up children in a fixed order inside a
 * labeled block. A miss breaks out with id still set to the failed lookup, and the code after the
 * block turns that id into an exception. The private constructor runs only when all six are found,
 * so no public field can be null.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.home.R;

@SuppressWarnings("all")
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMessage, @NonNull RadioButton rbMine,
      @NonNull RadioGroup radioGroup, @NonNull TextView messageNum,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.rbHome = rbHome;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.radioGroup = radioGroup;
    this.messageNum = messageNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to ConstraintLayout later, so a layout whose top element is another type
    // fails with ClassCastException rather than the missing-view exception.
    View rootView = inflater.inflate(R.layout.activity_home, null, false);
    int id;
    // Order matters for the error: if both rbMessage and rbMine are absent, id is R.id.rbMessage
    // at the break, so only that one is reported.
    missingId: {
      id = R.id.rbHome;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbMessage;
      RadioButton rbMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      // The XML id rg is stored in the radioGroup field, and tvMessageNum below becomes
      // messageNum, so search the layout by id, not by field name.
      id = R.id.rg;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView messageNum = ViewBindings.findChildViewById(rootView, id);
      if (messageNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, rbHome, rbMessage, rbMine,
          radioGroup, messageNum, viewPager);
    }
    // getResourceName turns the numeric id into a readable name such as com.pelnonor.home:id/rbMine,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
