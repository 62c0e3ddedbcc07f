/*
 * Snaps a paging RecyclerView so the settled item's centre lines up with the list's centre, while
 * the first and last items stay flush with the edges. calculateDistanceToFinalSnap gets each
 * axis's remaining offset from distanceToCenter. The custom smooth scroller reuses that offset
 * once the target view appears. onFling starts the scroller only for flings faster than 300 pixels
 * per second. Scroller, fling and distance code all read the stored recyclerView, so
 * attachToRecyclerView must run first.
 */
package com.pelnonor.baseswago.baseroom.widget;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class XPagerSnapHelper
extends PagerSnapHelper {
    @Nullable
    private OrientationHelper verticalHelper;
    @Nullable
    private OrientationHelper horizontalHelper;
    private RecyclerView recyclerView;

    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view, OrientationHelper orientationHelper) {
        // offset starts as the item's decorated start and is later reused to hold the list's
        // centre.
        int offset = orientationHelper.getDecoratedStart(view);
        // The first and the last item stay at the edges instead of being centred.
        if (orientationHelper.getDecoratedStart(view) == 0 && this.recyclerView.getChildAdapterPosition(view) == 0 || orientationHelper.getDecoratedEnd(view) == orientationHelper.getEndAfterPadding() && this.recyclerView.getChildAdapterPosition(view) == this.recyclerView.getAdapter().getItemCount() - 1) {
            // A first item starting at 0, or a last item ending exactly at the end padding, counts
            // as already snapped. Stopping the scroll and returning 0 leaves it flush against that
            // edge.
            this.recyclerView.stopScroll();
            return 0;
        }
        // Example: start 100 and height 400 give a centre of 300. With clip-to-padding, start
        // padding 0 and total space 800, the list centre is 400, so -100 is left to scroll.
        int childCenter = orientationHelper.getDecoratedMeasurement(view) / 2 + offset;
        if (layoutManager.getClipToPadding()) {
            offset = orientationHelper.getStartAfterPadding();
            offset = orientationHelper.getTotalSpace() / 2 + offset;
        } else {
            // Without clip-to-padding, the centre is taken as half of the full end coordinate,
            // ignoring padding.
            offset = orientationHelper.getEnd() / 2;
        }
        return childCenter - offset;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Helpers are created once and then reused, so they stay bound to the first layout manager
        // passed in.
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    /**
     * Returns false, leaving the fling to RecyclerView, when the manager cannot supply scroll
     * vectors, no scroller is created, or no target position (-1, RecyclerView.NO_POSITION) is
     * found.
     */
    private boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }
        RecyclerView.SmoothScroller smoothScroller = this.createScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }
        int targetPosition = this.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == -1) {
            return false;
        }
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }

    @Override
    public final void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The superclass attach can snap the existing view, which reaches distanceToCenter and
        // reads this field, so the field is assigned first.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    @Nullable
    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        // Index 0 holds the x distance and index 1 the y distance; an axis that cannot scroll gets
        // 0.
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = this.distanceToCenter(layoutManager, view, this.getHorizontalHelper(layoutManager));
        } else {
            distances[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = this.distanceToCenter(layoutManager, view, this.getVerticalHelper(layoutManager));
            return distances;
        }
        distances[1] = 0;
        return distances;
    }

    @Override
    protected final LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null makes snapFromFling report that no smooth snap was started.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(this.recyclerView.getContext()){

            @Override
            protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Takes 30 ms per densityDpi pixels. At 480 dpi that is 0.0625 ms per pixel, so
                // 1000 px take about 63 ms before calculateTimeForDeceleration lengthens the time.
                return 30.0f / (float)displayMetrics.densityDpi;
            }

            @Override
            protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                XPagerSnapHelper xPagerSnapHelper = XPagerSnapHelper.this;
                // Guards the callback that can arrive after the helper has been detached.
                if (xPagerSnapHelper.recyclerView == null) {
                    return;
                }
                int[] distances = xPagerSnapHelper.calculateDistanceToFinalSnap(xPagerSnapHelper.recyclerView.getLayoutManager(), targetView);
                int dx = distances[0];
                int dy = distances[1];
                // The longer axis sets the duration. A zero time leaves the action unchanged, so
                // the scroller keeps its own course.
                int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, this.mDecelerateInterpolator);
                }
            }
        };
    }

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        // Reads the list stored by attachToRecyclerView, which must have been given a non-null
        // RecyclerView.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // A fling counts as fast when either axis exceeds 300. Slower flings return false without
        // calling snapFromFling, leaving RecyclerView's normal fling in place.
        return (Math.abs(velocityY) > 300 || Math.abs(velocityX) > 300) && this.snapFromFling(layoutManager, velocityX, velocityY);
    }

}
