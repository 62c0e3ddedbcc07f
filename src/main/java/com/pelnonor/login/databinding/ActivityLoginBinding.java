/*
 * View binding for the login layout. inflate builds the view tree, looks up each required child by
 * id and passes them all to the private constructor. The labeled block lets any failed lookup jump
 * out with id still holding that view's id, and the id is then turned into a resource name for the
 * exception. getRoot returns the layout's top ConstraintLayout.
 */
package com.pelnonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.login.R;

/**
 * Binds activity_login: the account fields, the login buttons and the agreement links.
 */
@SuppressWarnings("all")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView tvSwitchLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull TextView btnLogin, @NonNull TextView btnFacebook, @NonNull TextView btnGoogle, @NonNull TextView tvSwitchLogin, @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.tvSwitchLogin = tvSwitchLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied to any container.
    View rootView = inflater.inflate(R.layout.activity_login, null, false);
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      TextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      TextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.tvSwitchLogin;
      TextView tvSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLogin == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etAccount, etPassword, btnLogin, btnFacebook, btnGoogle, tvSwitchLogin, tvUserAgreement, tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids fails here at inflate time, not with a null later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
