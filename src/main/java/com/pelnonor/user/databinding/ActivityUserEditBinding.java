/*
 * Binds the activity_user_edit layout. inflate inflates it detached and fetches a round avatar
 * image, a camera image, the toolbar and thirteen text views by ID. It returns a binding that
 * holds all of them except the camera image. The text views come in pairs for name, age, sex,
 * sign, country and constellation: a BoldTextView such as nameText alongside a MediumTextView such
 * as editNameText, plus saveText. If any lookup fails, inflate throws instead of returning a
 * partial binding.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Round image with ID ivAvatar. The generic lookup casts to CircleImageView, so the layout must
   * declare that class at this ID or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final BoldTextView ageText;

  @NonNull
  public final BoldTextView constellationText;

  @NonNull
  public final BoldTextView countryText;

  @NonNull
  public final MediumTextView editAgeText;

  @NonNull
  public final MediumTextView editConstellationText;

  @NonNull
  public final MediumTextView editCountryText;

  @NonNull
  public final MediumTextView editNameText;

  @NonNull
  public final MediumTextView editSexText;

  @NonNull
  public final MediumTextView editSignText;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final BoldTextView nameText;

  /**
   * Plain TextView with ID tvSave, unlike the bold and medium custom text views around it.
   */
  @NonNull
  public final TextView saveText;

  @NonNull
  public final BoldTextView sexText;

  @NonNull
  public final BoldTextView signText;

  /**
   * The parameter order differs from the field order (toolbarBinding comes second here), so
   * inflate must pass arguments in this constructor's order. If two views of the same type, such
   * as two BoldTextViews, are swapped, the code still compiles but the views land in the wrong
   * fields.
   */
  private ActivityUserEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull LayoutToolbarBinding toolbarBinding,
      @NonNull BoldTextView ageText, @NonNull BoldTextView constellationText,
      @NonNull BoldTextView countryText, @NonNull MediumTextView editAgeText,
      @NonNull MediumTextView editConstellationText, @NonNull MediumTextView editCountryText,
      @NonNull MediumTextView editNameText, @NonNull MediumTextView editSexText,
      @NonNull MediumTextView editSignText, @NonNull BoldTextView nameText,
      @NonNull TextView saveText, @NonNull BoldTextView sexText, @NonNull BoldTextView signText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.toolbarBinding = toolbarBinding;
    this.ageText = ageText;
    this.constellationText = constellationText;
    this.countryText = countryText;
    this.editAgeText = editAgeText;
    this.editConstellationText = editConstellationText;
    this.editCountryText = editCountryText;
    this.editNameText = editNameText;
    this.editSexText = editSexText;
    this.editSignText = editSignText;
    this.nameText = nameText;
    this.saveText = saveText;
    this.sexText = sexText;
    this.signText = signText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches getRoot. The root element must be a
    // ConstraintLayout for the cast at the return.
    View root = inflater.inflate(R.layout.activity_user_edit, null, false);
    int id;
    // A failed lookup breaks out here with id still holding the ID just searched for. For example,
    // if tvSign is missing, every earlier lookup has succeeded and the exception names id/tvSign.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      // cameraImage must exist but is not kept in the binding.
      ImageView cameraImage = ViewBindings.findChildViewById(root, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind wraps the toolbar View, and only that binding is stored.
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvAge;
      BoldTextView ageText = ViewBindings.findChildViewById(root, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tvConstellation;
      BoldTextView constellationText = ViewBindings.findChildViewById(root, id);
      if (constellationText == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      BoldTextView countryText = ViewBindings.findChildViewById(root, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.tvEditAge;
      MediumTextView editAgeText = ViewBindings.findChildViewById(root, id);
      if (editAgeText == null) {
        break missingId;
      }

      id = R.id.tvEditConstellation;
      MediumTextView editConstellationText = ViewBindings.findChildViewById(root, id);
      if (editConstellationText == null) {
        break missingId;
      }

      id = R.id.tvEditCountry;
      MediumTextView editCountryText = ViewBindings.findChildViewById(root, id);
      if (editCountryText == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      MediumTextView editNameText = ViewBindings.findChildViewById(root, id);
      if (editNameText == null) {
        break missingId;
      }

      id = R.id.tvEditSex;
      MediumTextView editSexText = ViewBindings.findChildViewById(root, id);
      if (editSexText == null) {
        break missingId;
      }

      id = R.id.tvEditSign;
      MediumTextView editSignText = ViewBindings.findChildViewById(root, id);
      if (editSignText == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = ViewBindings.findChildViewById(root, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvSex;
      BoldTextView sexText = ViewBindings.findChildViewById(root, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BoldTextView signText = ViewBindings.findChildViewById(root, id);
      if (signText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order. ageText
      // through signText must stay aligned with their neighbours of the same type.
      return new ActivityUserEditBinding((ConstraintLayout) root, avatarImage, toolbarBinding,
          ageText, constellationText, countryText, editAgeText, editConstellationText,
          editCountryText, editNameText, editSexText, editSignText, nameText, saveText, sexText,
          signText);
    }
    // Reached only on a break. getResourceName gives the ID in package:type/entry form for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
