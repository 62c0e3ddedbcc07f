/*
 * Inflates fragment_home and binds three icons (iv_live, ivRanking, ivSearch), a MagicIndicator
 * and an RtlViewPager. inflate resolves them in that order within a labeled block, so the first id
 * absent from the layout is the one named in the thrown NullPointerException, and later ones are
 * never looked up. The root view is cast to ConstraintLayout only on the success path, after every
 * child was found.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveIcon,
      @NonNull ImageView rankingIcon, @NonNull ImageView searchIcon,
      @NonNull MagicIndicator magicIndicator, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.rankingIcon = rankingIcon;
    this.searchIcon = searchIcon;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_home, null, false);
    int id;
    missingId: {
      // The id iv_live feeds the liveIcon field, ivRanking feeds rankingIcon and ivSearch feeds
      // searchIcon.
      id = R.id.iv_live;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      ImageView rankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, liveIcon, rankingIcon, searchIcon,
          magicIndicator, viewPager);
    }
    // Example: with magicIndicator absent, the three icon lookups pass, id is R.id.magicIndicator
    // at the break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
