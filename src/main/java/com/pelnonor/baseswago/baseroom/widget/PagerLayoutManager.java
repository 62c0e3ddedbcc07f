/*
 * Lays out a vertical list one page at a time and moves a single overlay view onto whichever page
 * is snapped. When added to a RecyclerView, it attaches an XPagerSnapHelper and a child attach
 * listener. The scroll methods record the last delta so that detach events can report direction.
 * The overlay logic stays idle until setOverlay installs overlayListener. When scrolling settles
 * on a new page, the overlay is added to that page and onPageSelected receives the position
 * wrapped onto the adapter's data size. When the snapped page detaches, onPageReleased is called
 * and the overlay is removed.
 */
package com.pelnonor.baseswago.baseroom.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import overlay.OverlayListener;

import java.util.Objects;

public class PagerLayoutManager
extends LinearLayoutManager {
    private RecyclerView recyclerView;
    private ViewGroup overlayView;
    private PageCallback pageCallback;
    private OverlayListener overlayListener;
    private int scrollDelta;
    private boolean verticalScrollEnabled = true;
    private int snappedPosition = 0;
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener(){

        @Override
        public final void onChildViewAttachedToWindow(View view) {
            // Reacts only when the attached view is the sole child: its position is recorded as
            // snapped and the overlay is moved onto it.
            if (PagerLayoutManager.this.overlayListener != null && PagerLayoutManager.this.getChildCount() == 1) {
                int position = PagerLayoutManager.this.getPosition(view);
                PagerLayoutManager.this.snappedPosition = position;
                PagerLayoutManager.this.overlayListener.onViewAttached(view);
            }
        }

        @Override
        public final void onChildViewDetachedFromWindow(View view) {
            // A last delta of zero or more is reported as forward (true), and a negative delta as
            // backward (false).
            if (PagerLayoutManager.this.scrollDelta >= 0) {
                if (PagerLayoutManager.this.overlayListener != null) {
                    OverlayListener overlayListener = PagerLayoutManager.this.overlayListener;
                    int position = PagerLayoutManager.this.getPosition(view);
                    overlayListener.onViewDetached(true, position, view);
                }
            } else if (PagerLayoutManager.this.overlayListener != null) {
                OverlayListener overlayListener = PagerLayoutManager.this.overlayListener;
                int position = PagerLayoutManager.this.getPosition(view);
                overlayListener.onViewDetached(false, position, view);
            }
        }
    };
    private XPagerSnapHelper snapHelper = new XPagerSnapHelper();

    // Wraps an adapter position onto the size of the adapter's data list.
    static int toRealPosition(PagerLayoutManager pagerLayoutManager, int position) {
        // Assumes the adapter is a BaseQuickAdapter. Positions at or past the data size wrap, so
        // size 5 and position 12 give 2. Negative positions are returned unchanged, and an empty
        // data list makes the modulo throw ArithmeticException.
        int size = ((BaseQuickAdapter<?, ?>)pagerLayoutManager.recyclerView.getAdapter()).getData().size();
        if (position >= size) {
            position %= size;
        }
        return position;
    }

    public PagerLayoutManager(Context context) {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        super(context, 1, false);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.snapHelper.attachToRecyclerView(recyclerView);
        // The stored RecyclerView is what toRealPosition reads the adapter from.
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this.attachStateListener);
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The sign of the last delta is kept so the detach listener can tell scroll direction.
        this.scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public final boolean canScrollVertically() {
        return this.verticalScrollEnabled;
    }

    public final void setVerticalScrollEnabled(boolean enabled) {
        this.verticalScrollEnabled = enabled;
    }

    public final void setOverlay(ViewGroup viewGroup, PageCallback pageCallback) {
        this.overlayView = viewGroup;
        this.pageCallback = pageCallback;
        // The listener captures the viewGroup and pageCallback arguments, so a later setOverlay
        // call replaces both along with the listener.
        this.overlayListener = new OverlayListener(){
            private boolean attached = false;

            @Override
            public final void onViewAttached(View view) {
                ViewGroup page = (ViewGroup)view;
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise. The overlay is therefore taken off its current parent before it is
                // added to the page.
                ViewGroup parent = (ViewGroup)viewGroup.getParent();
                if (parent != null) {
                    parent.removeView(viewGroup);
                }
                page.addView(viewGroup);
                // -1000 is sent only on this listener's first attach; later attaches skip the
                // callback.
                if (pageCallback != null && !this.attached) {
                    pageCallback.onPageSelected(-1000);
                }
                this.attached = true;
            }

            @Override
            public final void onViewDetached(boolean forward, int position, View view) {
                // Only the page recorded as snapped gives up the overlay; other pages detaching
                // are ignored.
                if (PagerLayoutManager.this.snappedPosition != position) {
                    return;
                }
                if (pageCallback != null) {
                    PagerLayoutManager.toRealPosition(PagerLayoutManager.this, position);
                    pageCallback.onPageReleased();
                }
                ((ViewGroup)view).removeView(viewGroup);
                // Also removes the overlay from any other parent it may have been given.
                if (viewGroup.getParent() != null && viewGroup.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup)viewGroup.getParent();
                    parent.removeView(viewGroup);
                }
            }
        };
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public final void onScrollStateChanged(int state) {
        // States 1 (dragging) and 2 (settling) only look up the snap view. The overlay moves only
        // when scrolling stops at state 0 (idle).
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    return;
                }
            }
            View view = this.snapHelper.findSnapView(this);
            if (view != null) {
                this.getPosition(view);
            }
            return;
        }
        View view = this.snapHelper.findSnapView(this);
        if (view != null) {
            int position = this.getPosition(view);
            // Acts only when a single page is laid out and the snapped position has changed, so
            // repeated idle events on the same page do nothing.
            if (this.overlayListener != null && this.getChildCount() == 1) {
                if (position == this.snappedPosition) {
                    return;
                }
                this.snappedPosition = position;
                OverlayListener overlayListener = this.overlayListener;
                this.getItemCount();
                // The overlay is then added directly to the new page. addView throws if the
                // overlay still has a parent, so it must already have been released from the
                // previous page.
                Objects.requireNonNull(overlayListener);
                ((ViewGroup)view).addView(this.overlayView);
                PageCallback pageCallback = this.pageCallback;
                if (pageCallback != null) {
                    // The callback receives the wrapped position, not the raw adapter position.
                    pageCallback.onPageSelected(PagerLayoutManager.toRealPosition(this, position));
                }
            }
        }
    }

    /**
     * Receives each newly snapped page's wrapped position, -1000 on the overlay's first attach,
     * and onPageReleased when the snapped page detaches.
     */
    public interface PageCallback {
        void onPageSelected(int position);

        void onPageReleased();
    }
}
