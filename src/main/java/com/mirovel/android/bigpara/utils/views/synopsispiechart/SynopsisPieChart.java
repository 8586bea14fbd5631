/*
 * Draws a donut chart of items with boxed labels on the ring and a small triangular pointer in the
 * hole aimed at the selected slice, and animates that pointer to a tapped slice. A size change or
 * setItems runs layoutSlices. It fits a square pie in the view, derives the ring and center
 * circles and builds one pointer path per whole degree, then assignSliceAngles stores each item's
 * angles and label box on the item. onDraw reads only that stored layout. A tap released on the
 * ring finds the slice, notifies the listener and starts a ValueAnimator whose evaluator moves
 * animatedAngle and redraws until the target is reached.
 */
package com.mirovel.android.bigpara.utils.views.synopsispiechart;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.customfont.CustomFontHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SynopsisPieChart extends View {

    // listener variables
    private OnSliceClickListener sliceListener;
    private Paint slicePaint;
    private Paint strokePaint;
    private Paint backgroundPaint;
    private Paint centerPaint;
    private Paint textPaint;
    private Paint labelBackgroundPaint;
    private Paint labelBorderPaint;
    private RectF outerBounds;
    private RectF pieBounds;
    private RectF innerBounds;
    private RectF centerBounds;
    private RectF middleTextBounds;
    /**
     * Pointer triangles keyed by whole degrees 0 to 360 stored as floats, so lookups must use
     * floored angles.
     */
    private Map<Float, Path> pathsByAngle;
    /**
     * Floored angle of the pointer as last drawn; it is the start point of the next animation.
     */
    private float highlightAngle;
    private List<SynopsisPieChartItem> items;
    private float viewWidth;
    private float viewHeight;
    private int borderColor;
    /**
     * Gap between a bounding square and the disc drawn inside it; it is applied to both the pie
     * and the white center.
     */
    private float inset;
    private float strokeWidth;
    private float textSize = 24;
    private float centerRadius;
    private float middleRadius;
    private float pieRadius;
    private float centerX, centerY;
    /**
     * Diameter of the inner disc as a fraction of the pie square's side.
     */
    private float innerRatio;
    private float labelPaddingX = 10;
    private float labelPaddingY = 10;
    /**
     * Current pointer angle during an animation, written by AngleEvaluator.
     */
    private float animatedAngle = 0;
    /**
     * Item the pointer rests on when no animation is running; onDraw resets it to 0 if it is out
     * of range.
     */
    private int selectedIndex = 0;
    /**
     * Set once assignSliceAngles has laid out a non-empty list; onDraw draws slices only after
     * that.
     */
    private boolean layoutReady = false;
    /**
     * True from the start of an animation until the evaluator reaches the target; while it is
     * true, onDraw points at animatedAngle instead of the selected item.
     */
    private boolean animating = false;

    private ValueAnimator animator;

    public SynopsisPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Every bound is derived from viewWidth and viewHeight, so a call made before onSizeChanged
     * produces zero-size bounds.
     */
    private void layoutSlices() {

        // compute bounds: the pie is a square centered in the view
        float pieLeft = 0, pieTop = 0, pieWidth = viewWidth, pieHeight = viewHeight;

        // Example for a 400 by 300 view: the pie square is 300 wide at left 50, top 0; with
        // innerRatio 0.6 the inner square is 180 wide at left 110, top 60, centered in the view.
        if (viewWidth > viewHeight) {
            pieWidth = viewHeight;
            pieHeight = viewHeight;
            pieLeft = (viewWidth - viewHeight) / 2;
            pieTop = 0;
        } else if (viewHeight > viewWidth) {
            pieWidth = viewWidth;
            pieHeight = viewWidth;
            pieTop = (viewHeight - viewWidth) / 2;
            pieLeft = 0;
        }

        outerBounds.left = pieLeft;
        outerBounds.right = pieLeft + pieWidth;
        outerBounds.top = pieTop;
        outerBounds.bottom = pieTop + pieHeight;

        pieBounds.left = pieLeft + inset;
        pieBounds.right = pieLeft + pieWidth - inset;
        pieBounds.top = pieTop + inset;
        pieBounds.bottom = pieTop + pieHeight - inset;

        // inner bounds:
        float innerWidth = pieWidth * innerRatio;
        float innerHeight = pieHeight * innerRatio;
        float innerLeft = (viewWidth - innerWidth) / 2;
        float innerTop = (viewHeight - innerHeight) / 2;

        innerBounds.left = innerLeft;
        innerBounds.top = innerTop;
        innerBounds.right = innerLeft + innerWidth;
        innerBounds.bottom = innerTop + innerHeight;

        centerBounds.left = innerLeft + inset;
        centerBounds.right = innerLeft + innerWidth - inset;
        centerBounds.top = innerTop + inset;
        centerBounds.bottom = innerTop + innerHeight - inset;

        // square inscribed in the center circle
        double middleTextInset = centerBounds.width() / 2;
        double middleTextSquare = Math.sqrt(2);

        // A square inscribed in a circle of radius r has a half side of r·√2/2, so each side is
        // pulled in by r − r·√2/2. For r = 80 that is about 23.4, which gives the box returned by
        // getRectMiddleTextBounds.
        float middleTextOffset = (float) (middleTextInset - middleTextSquare * middleTextInset / 2);

        middleTextBounds.left = centerBounds.left + middleTextOffset;
        middleTextBounds.right = centerBounds.right - middleTextOffset;
        middleTextBounds.top = centerBounds.top + middleTextOffset;
        middleTextBounds.bottom = centerBounds.bottom - middleTextOffset;

        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        centerRadius = (centerBounds.right - centerBounds.left) / 2;
        middleRadius = (innerBounds.right - innerBounds.left) / 2;
        pieRadius = (pieBounds.right - pieBounds.left) / 2;
        // For each whole degree, tip A sits 2 px inside the inner disc edge at that angle, and B
        // and C sit angleRange (7) px inside the white center's edge at 7 degrees either side.
        // Together they form a triangle pointing out toward the slice. Angles follow the Canvas
        // convention: 0 is three o'clock and angles grow clockwise.
        for (int angle = 0; angle <= 360; angle++) {
            int angleRange = 7;
            float angleAX = (float) (centerX + (middleRadius - 2) *
                    Math.cos(Math.toRadians(angle)));
            float angleAY = (float) (centerY + (middleRadius - 2) *
                    Math.sin(Math.toRadians(angle)));
            float angleCX = (float) (centerX + (centerRadius - angleRange) *
                    Math.cos(Math.toRadians(angle + angleRange)));
            float angleCY = (float) (centerY + (centerRadius - angleRange) *
                    Math.sin(Math.toRadians(angle + angleRange)));
            float angleBX = (float) (centerX + (centerRadius - angleRange) *
                    Math.cos(Math.toRadians(angle - angleRange)));
            float angleBY = (float) (centerY + (centerRadius - angleRange) *
                    Math.sin(Math.toRadians(angle - angleRange)));

            Path path = new Path();
            path.moveTo(angleAX, angleAY);
            path.lineTo(angleCX, angleCY);
            path.lineTo(angleBX, angleBY);
            path.lineTo(angleAX, angleAY);

            path.close();
            pathsByAngle.put((float) angle, path);
        }

        assignSliceAngles();

        if (sliceListener != null) {
            sliceListener.onCalculate();
        }

    }

    /**
     * Walks the items clockwise from 270 degrees (twelve o'clock), giving each one a sweep derived
     * from its percentage and a label centered at the middle of that sweep, halfway across the
     * ring.
     */
    private void assignSliceAngles() {

        if (items == null || items.size() <= 0) {
            return;
        }

        float currentAngle = 270f;
        float sweepAxis = pieRadius - middleRadius;
        // Radius halfway between the inner disc edge and the pie edge: with pieRadius 140 and
        // middleRadius 90, labels are centered at radius 115.
        float labelRadius = middleRadius + sweepAxis / 2;

        for (int i = 0; i < items.size(); i++) {
            SynopsisPieChartItem item = items.get(i);
            float sweepAngle = SynopsisPieChartMath.percentOf(item.getPercentage(), 360f);
            float itemLabelOffset = SynopsisPieChartMath.addAngles(currentAngle, sweepAngle / 2);

            float itemEndAngle = SynopsisPieChartMath.addAngles(currentAngle, sweepAngle);

            double labelX = centerX + labelRadius * Math.cos(Math.toRadians(itemLabelOffset));
            double labelY = centerY + labelRadius * Math.sin(Math.toRadians(itemLabelOffset));

            float labelTextWidth = textPaint.measureText(item.getLabel());
            labelTextWidth += labelPaddingX * 2;
            // The box is the measured text plus padding on both sides, centered on the label
            // point.
            float labelTextHeight = textSize + labelPaddingY * 2;

            RectF labelHolder = new RectF();
            labelHolder.left = (float) labelX - labelTextWidth / 2;
            labelHolder.right = labelHolder.left + labelTextWidth;
            labelHolder.top = (float) labelY - labelTextHeight / 2;
            labelHolder.bottom = labelHolder.top + labelTextHeight;

            PointF labelPositions = new PointF();
            labelPositions.x = labelHolder.centerX();
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down far enough to center the glyphs vertically in the box.
            labelPositions.y = labelHolder.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;

            AppLogger.info("SynopsisPieChart", "Item: " + i + " - EndAngle: " + itemEndAngle);
            // The last item's end is pinned to the start angle so the ring closes there even when
            // the sweeps do not add up exactly.
            if (i == items.size() - 1) {
                itemEndAngle = 270f;
            }
            item.setLayout(currentAngle, sweepAngle, itemEndAngle, itemLabelOffset, labelHolder, labelPositions);

            currentAngle = SynopsisPieChartMath.addAngles(currentAngle, sweepAngle);
        }

        layoutReady = true;
    }

    private void drawLabel(Canvas canvas, String label, RectF bounds,
                           PointF point) {

        canvas.drawRect(bounds, labelBackgroundPaint);
        canvas.drawRect(bounds, labelBorderPaint);
        canvas.drawText(label, point.x, point.y, textPaint);

    }

    private void drawSlice(Canvas canvas, float startAngle, float sweepAngle) {

        canvas.drawArc(pieBounds, startAngle, sweepAngle, true, slicePaint);
        canvas.drawArc(pieBounds, startAngle, sweepAngle, true, strokePaint);
    }

    /**
     * The angle is floored to find the matching prebuilt pointer; an angle outside 0 to 360 has no
     * path and draws nothing.
     */
    private void drawSelectedSlice(Canvas canvas, float angle) {

        highlightAngle = (float) Math.floor(angle);

        if (pathsByAngle != null && pathsByAngle.containsKey(highlightAngle)) {
            Path path = pathsByAngle.get(highlightAngle);
            canvas.drawPath(path, centerPaint);
        }

    }

    /**
     * POSITIVE and NEGATIVE get their value colors; any other direction, including null, gets the
     * divider color.
     */
    private int colorFor(SynopsisPieChartItem.ValueDirection direction) {

        if (direction == SynopsisPieChartItem.ValueDirection.POSITIVE) {
            return getResources().getColor(R.color.valuePositive);
        }

        if (direction == SynopsisPieChartItem.ValueDirection.NEGATIVE) {
            return getResources().getColor(R.color.valueNegative);
        }

        return getResources().getColor(R.color.sm_divider);
    }

    private double distanceFromCenter(float x, float y) {

        double distance = Math.sqrt(Math.pow(x - pieBounds.centerX(), 2) + Math.pow(y - pieBounds.centerY(), 2));
        return distance;
    }

    /**
     * Sets sizes in dp and sp and creates the paints and reusable rectangles once. In the layout
     * editor it loads sample items so the preview shows a chart.
     */
    private void initPaints() {

        Resources resources = getResources();
        // default values
        borderColor = resources.getColor(R.color.pieChartBorder);

        // create the object
        if (isInEditMode()) {
            items = SynopsisPieChartItem.createSampleItems();
        } else {
            items = new ArrayList<>();
        }

        inset = SizeUnit.DP.toPixelsFloat(getContext(), 10);
        strokeWidth = SizeUnit.DP.toPixelsFloat(getContext(), 4);

        labelPaddingX = SizeUnit.DP.toPixelsFloat(getContext(), 8);
        labelPaddingX = SizeUnit.DP.toPixelsFloat(getContext(), 6);

        textSize = SizeUnit.SP.toPixelsFloat(getContext(), 12);

        innerRatio = 0.6f;

        slicePaint = new Paint();
        slicePaint.setAntiAlias(true);
        slicePaint.setColor(Color.RED);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(borderColor);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(CustomFontHelper.getInstance().getTypeFace(getContext(),
                "medium"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelBackgroundPaint = new Paint();
        labelBackgroundPaint.setAntiAlias(true);
        labelBackgroundPaint.setColor(Color.WHITE);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);

        labelBorderPaint = new Paint();
        labelBorderPaint.setAntiAlias(true);
        labelBorderPaint.setColor(Color.GRAY);
        labelBorderPaint.setStyle(Paint.Style.STROKE);

        outerBounds = new RectF();
        pieBounds = new RectF();
        innerBounds = new RectF();
        centerBounds = new RectF();
        middleTextBounds = new RectF();

        pathsByAngle = new HashMap<>();
        new HashMap<>();

    }

    /**
     * Passes only strictly between the inner disc edge and the pie edge, measured from the pie
     * center.
     */
    private boolean isInRing(float x, float y) {

        final double distance = distanceFromCenter(x, y);
        return distance < pieBounds.width() / 2 && distance > innerBounds.width() / 2;
    }

    private boolean isInCenter(float x, float y) {

        final double distance = distanceFromCenter(x, y);
        return distance < innerBounds.width() / 2;
    }

    /**
     * Duration scales with the plain angular difference at 3000 ms per full turn, so a 90 degree
     * move takes 750 ms. Because the values are interpolated linearly, a move from 350 to 10
     * travels 340 degrees counterclockwise.
     */
    private void animateTo(float currentAngle, float targetAngle) {
        float distance = Math.abs(currentAngle - targetAngle);

        float min = Math.abs(distance);
        long duration = (long) (Math.abs(min) * 3000) / 360;

        // A running animation is cancelled and the new one starts from the pointer's current
        // angle, while the duration still comes from the angle passed in.
        if (animator != null) {
            animator.cancel();
            currentAngle = animatedAngle;
        }
        Log.i("PieChart", "FROM: " + currentAngle + " - TO: " + targetAngle
                + " - Duration: " + duration + " - Distance: " + distance);
        animator = ValueAnimator.ofObject(new AngleEvaluator(currentAngle, targetAngle),
                currentAngle,
                targetAngle);

        animator.setDuration(duration);
        animating = true;
        animator.start();
    }

    public RectF getRectMiddleTextBounds() {
        return middleTextBounds;
    }

    /**
     * Copies the items into the chart's own list and lays them out at once; without a size yet,
     * the layout uses zero bounds until onSizeChanged runs it again.
     */
    public void setItems(List<SynopsisPieChartItem> items) {
        this.items.clear();
        this.items.addAll(items);

        layoutSlices();
        invalidate();
    }

    /**
     * The painting order builds the donut: a full border-colored disc, then the slices, then the
     * border-colored inner disc covering the slice centers, then the white center and pointer, and
     * the labels last so they sit on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawArc(outerBounds, 0, 360, true, backgroundPaint);

        if (layoutReady && items.size() > 0) {

            // draw the slices
            for (int i = 0; i < items.size(); i++) {
                SynopsisPieChartItem item = items.get(i);
                slicePaint.setColor(colorFor(item.getValueDirection()));
                // The item's getCenterX and getCenterY values are passed as the start and sweep
                // angles.
                drawSlice(canvas, item.getCenterX(), item.getCenterY());
            }

            // draw the inner circle
            canvas.drawArc(innerBounds, 0, 360, true, backgroundPaint);

            canvas.drawArc(centerBounds, 0, 360, true, centerPaint);

            if (animating) {
                drawSelectedSlice(canvas, animatedAngle);
            } else {
                if (selectedIndex < 0 || selectedIndex >= items.size()) {
                    selectedIndex = 0;
                }
                AppLogger.info("SynopsisPieChart", "CurrentSelected: " + selectedIndex + " - Angle: "
                        + items.get(selectedIndex).getLabelOffset());
                drawSelectedSlice(canvas, items.get(selectedIndex).getLabelOffset());
            }

            // draw the labels
            for (int i = 0; i < items.size(); i++) {
                SynopsisPieChartItem item = items.get(i);

                drawLabel(canvas, item.getLabel(), item.getBounds(), item.getLabelPosition());
            }
        }
    }

    /**
     * Each size change stores the new size and rebuilds all bounds, pointer paths and item
     * layouts.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        layoutSlices();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN must be consumed for the later ACTION_UP to be delivered to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            final float x = event.getX();
            final float y = event.getY();

            // Only releases on the ring count. The touch angle around the pie center is tested
            // against each item's start (getCenterX) and sweep.
            if (!isInCenter(x, y) && isInRing(x, y)) {
                // angle within the one of the slices!
                final double touchAngle = SynopsisPieChartMath.angleOf(x, y, pieBounds.centerX(),
                        pieBounds.centerY());

                for (int i = 0; i < items.size(); i++) {
                    float startAngle = items.get(i).getCenterX();
                    float sweepAngle = items.get(i).getSweepAngle();
                    float targetAngle = items.get(i).getLabelOffset();

                    if (SynopsisPieChartMath.isAngleInSlice((float) touchAngle, startAngle, sweepAngle)) {
                        if (sliceListener != null) {
                            sliceListener.onSliceClick(items.get(i));
                        }
                        // The pointer animates from its last drawn angle to the slice's label
                        // angle, and selectedIndex makes the pointer rest there once the animation
                        // ends.
                        animateTo(highlightAngle, targetAngle);
                        selectedIndex = i;
                    }
                }
            }
            return true;
        }

        return true;
    }

    public void setOnSliceClickListener(OnSliceClickListener listener) {
        sliceListener = listener;
    }

    /**
     * Interpolates linearly and floors the value so it matches the pathsByAngle keys. Each frame
     * it stores the value as animatedAngle and invalidates, and it clears animating only when the
     * floored value equals targetAngle.
     */
    private class AngleEvaluator extends FloatEvaluator {

        private float targetAngle;

        public AngleEvaluator(float startAngle, float targetAngle) {
            this.targetAngle = targetAngle;
        }

        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            float floatVal = super.evaluate(fraction, startValue, endValue);
            animatedAngle = (float) Math.floor(floatVal);
            invalidate();
            if (animatedAngle == targetAngle) {
                animating = false;
            }

            return animatedAngle;
        }
    }

    /**
     * onSliceClick fires for a tapped slice; onCalculate fires at the end of every layoutSlices
     * pass, even when there are no items to lay out.
     */
    public interface OnSliceClickListener {

        void onSliceClick(SynopsisPieChartItem item);

        void onCalculate();
    }
}
