/*
 * Inflates layout_refresh, whose root is a SwipeRefreshLayout, and requires a MultiStateContainer
 * with id container and a RecyclerView with id recyclerView below it. The binding exposes all
 * three. The root is reachable three ways, all the same object: getRoot() as a View, and
 * getRootLayout() and swipeRefresh as a SwipeRefreshLayout.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.zy.multistatepage.MultiStateContainer;

/**
 * A view binding for the layout resource layout_refresh.
 */
public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private LayoutRefreshBinding(@NonNull SwipeRefreshLayout root,
      @NonNull MultiStateContainer container, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_refresh, null, false);
    int id;
    missingId: {
      id = R.id.container;
      MultiStateContainer container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // swipeRefresh needs no lookup because it is the root itself, cast so it can be stored as
      // its own field.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) root;

      // If the root element is not a SwipeRefreshLayout, the cast on the line before already
      // throws ClassCastException, before this constructor runs.
      return new LayoutRefreshBinding((SwipeRefreshLayout) root, container, recyclerView,
          swipeRefresh);
    }
    // Only container or recyclerView can lead here, whichever was looked up first and found
    // missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot() but typed as SwipeRefreshLayout, so callers need no cast
   * to use refresh methods.
   */
  @NonNull
  public final SwipeRefreshLayout getRootLayout() {
    return root;
  }
}
