/*
 * Draws a rounded bar under a pager's tab titles that slides between tabs as the pager scrolls.
 * The navigator passes title bounds to onPositionDataProvide, which stores them as Range objects.
 * Each onPageScrolled call then interpolates the bar's left and right edges between the current
 * and next range, and invalidates the view so onDraw paints the rectangle. The horizontal bounds
 * depend on mode: 0 uses start and end minus inset, 1 uses endPad and count minus inset, and any
 * other value centres a bar whose width is spacing.
 */
package com.pelnonor.baseswago;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;

import geometry.Range;

import java.util.List;

import com.pelnonor.baseswago.util.DpPxUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class GradientIndicator
extends View
implements IPagerIndicator {
    private List<Range> pages;
    private LinearInterpolator startInterpolator = new LinearInterpolator();
    private LinearInterpolator endInterpolator = new LinearInterpolator();
    private RectF indicatorRect = new RectF();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
     */
    private Paint paint = new Paint(1);
    private float cornerRadius;
    private float indicatorHeight;
    private float bottomMargin;
    private float spacing;
    private float inset;
    private int mode;

    public GradientIndicator(Context context) {
        super(context);
        this.paint.setStyle(Paint.Style.FILL);
        // The defaults, a 3 dp tall bar and 10 dp spacing, are converted to pixels once here and
        // can be replaced by the setters.
        this.indicatorHeight = DpPxUtil.INSTANCE.dip2px(3.0f);
        this.spacing = DpPxUtil.INSTANCE.dip2px(10.0f);
    }

    public final void setPages(List<Range> list) {
        this.pages = list;
    }

    public final void onAttach() {
    }

    public final void onDetach() {
    }

    public final void onPageScrolled(int position, float positionOffset) {
        List<Range> list = this.pages;
        // Nothing is computed until positions have been provided; with a null or empty list the
        // previous rectangle stays as it was.
        if (list != null && !list.isEmpty()) {
            // Both indices are clamped to the last range, so on the final page the next range
            // equals the current one and the bar stays still whatever the offset.
            Range range = this.pages.get(Math.min(position, this.pages.size() - 1));
            Range nextRange = this.pages.get(Math.min(position + 1, this.pages.size() - 1));
            int mode = this.mode;
            float leftTo = 0.0f;
            float rightFrom = 0.0f;
            float leftFrom = 0.0f;
            float rightTo = 0.0f;
            // Start and end bounds of the bar on the current and on the next page.
            if (mode == 0) {
                leftFrom = (float)range.start + this.inset;
                leftTo = (float)nextRange.start + this.inset;
                rightFrom = (float)range.end - this.inset;
                rightTo = nextRange.end - this.inset;
            } else if (mode != 1) {
                float start = range.start;
                float width = (float)range.end - start;
                float spacing = this.spacing;
                float nextStart = nextRange.start;
                float nextWidth = (float)nextRange.end - nextStart;
                // The bar is centred in the title with width spacing: start 100, width 80 and
                // spacing 10 give left 135 and right 145.
                rightFrom = start + (width + spacing) / 2.0f;
                rightTo = nextStart + (nextWidth + spacing) / 2.0f;
                leftFrom = start + (width - spacing) / 2.0f;
                leftTo = nextStart + (nextWidth - spacing) / 2.0f;
            } else {
                leftFrom = (float)range.endPad + this.inset;
                leftTo = (float)nextRange.endPad + this.inset;
                rightFrom = (float)range.count - this.inset;
                rightTo = nextRange.count - this.inset;
            }
            // With linear interpolators each edge moves in proportion to the offset: leftFrom 20,
            // leftTo 120 and offset 0.5 give a left edge of 70.
            this.indicatorRect.left = leftFrom + this.startInterpolator.getInterpolation(positionOffset) * (leftTo - leftFrom);
            this.indicatorRect.right = rightFrom + this.endInterpolator.getInterpolation(positionOffset) * (rightTo - rightFrom);
            // Vertically the bar sits bottomMargin above the view's bottom edge and is
            // indicatorHeight tall, using the current view height.
            this.indicatorRect.top = (float)this.getHeight() - this.indicatorHeight - this.bottomMargin;
            this.indicatorRect.bottom = (float)this.getHeight() - this.bottomMargin;
            this.invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is ignored; only the fractional offset drives the bar.
        onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The navigator's title bounds as the page ranges this bar moves between. */
    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Each title's left goes into start and endPad, its top into startPad, and its right into
        // end and count. For ranges built here, modes 0 and 1 therefore read the same horizontal
        // bounds.
        List<Range> list = new ArrayList<>();
        for (PositionData data : dataList) {
            Range range = new Range();
            range.start = range.endPad = data.left;
            range.startPad = data.top;
            range.end = range.count = data.right;
            list.add(range);
        }
        setPages(list);
    }

    public final void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public final void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public final void useAlternateMode() {
        // Mode 1 reads endPad and count instead of start and end, and this class offers no way
        // back to mode 0.
        this.mode = 1;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setInset(float inset) {
        this.inset = inset;
    }

    public final void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Both gradient colours are identical, so the bar is a single solid colour. The shader is
        // rebuilt on every draw so that it spans the current rectangle.
        LinearGradient linearGradient = new LinearGradient(this.indicatorRect.left, this.indicatorRect.top, this.indicatorRect.right, this.indicatorRect.bottom, Color.parseColor("#ff56b7"), Color.parseColor("#ff56b7"), Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        canvas.drawRoundRect(this.indicatorRect, this.cornerRadius, this.cornerRadius, this.paint);
    }
}
