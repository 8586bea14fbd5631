/*
 * Draws a donut-style pie chart in which each slice's size comes from one value per item and its
 * shade from a second, signed value, with a triangular pointer in the centre that turns to the
 * selected slice. setData converts the caller's items into PieChartItem records, and
 * calculatePositions works out each slice's angles, colour and label box. onSizeChanged calls
 * calculateBounds, which sizes the concentric circles, builds a pointer path for each whole degree
 * and then reruns the slice layout. onDraw paints slices only once itemsReady is set. A touch
 * released inside the slice ring selects a slice, notifies the listener and starts a ValueAnimator
 * whose evaluator writes the shared animation angle and redraws on each frame.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.core.graphics.ColorUtils;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.customfont.CustomFontHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//---------------------------------------------------------------------------------------------------------------------------------
public class MidRotatingPieChartView<T> extends View {


    /**
     * Called with slice selections, both from taps and after each layout pass, and with
     * onCalculate after the bounds are computed; it may be null, and each call site checks for
     * that.
     */
    protected MidRotatingPieChartListener<T> midRotatingPieChartListener;
    /**
     * neutralColor is used for a colour value of exactly zero and is the background every shade is
     * blended onto; colorStepCount is the number of shades per sign and divides both the alphas
     * and the bucket ranges, so it must be positive after setColors.
     */
    private int neutralColor, colorStepCount;
    private float sizeWidth, sizeHeight;
    /**
     * Item order sets slice order, going clockwise from angle 0; setData clears and refills this
     * same list instance.
     */
    private List<PieChartItem<T>> pieChartItemList;
    /**
     * Gates slice drawing: false while data or geometry is being recomputed, and true only after
     * calculatePositions finishes with a non-empty list.
     */
    private boolean itemsReady;
    /**
     * totalData sums the pie values and degreePerUnit is 360 divided by it; the two colour
     * extremes are the largest positive and smallest negative colour values seen, and both start
     * at zero.
     */
    private float totalData, degreePerUnit, maxPositiveColorValue, minNegativeColorValue;
    /**
     * Both lists hold one opaque colour per step, strongest shade first.
     */
    private List<Integer> positiveColorList, negativeColorList;
    private int colorBorder;
    private float sizeBorderOuter, sizeBorderInner, sizeBorderBetweenArcs;
    /**
     * Derived from the bound rectangles in calculateBounds; they place the pointer paths and the
     * label circle.
     */
    private float sizeMiddleWhiteRadius, sizeMiddleGrayRadius, sizeArcsRadius;
    /**
     * Whole-degree angle the pointer was last drawn at; a tap animates from here.
     */
    private float currentTriangleAngle;
    /**
     * Diameter of the middle circle as a fraction of the side of the chart square.
     */
    private float middlePercentage;
    private Paint paintArcFill, paintArcText, paintArcTextLabelBackground, paintArcTextLabelBorder;
    /**
     * init overwrites these starting values with density-scaled sizes.
     */
    private float sizeLabelText = 24, sizeLabelLeftRightPadding = 10, sizeLabelTopBottomPadding = 10;
    private Paint paintGrayBackground, paintMiddleBackground;
    private RectF rectTotalBounds, rectArcsBounds, rectMiddleGrayBounds, rectMiddleWhiteBounds, rectMiddleTextBounds;
    private float currentTriangleAnimationAngle = 0;
    /**
     * Keys are the whole degrees 0 to 360 boxed as Float, so a lookup needs a floored float angle.
     */
    private Map<Float, Path> trianglePathMap;
    private Map<Float, PointF> labelPositionMap;
    /**
     * While true, onDraw draws the pointer at currentTriangleAnimationAngle instead of at the
     * selected slice's middle angle.
     */
    private boolean isInTriangleAnimation;
    private ValueAnimator triangleAnimator;
    private Paint paintArcBorder;
    /**
     * Index of the slice the pointer rests on; reset to 0 when a new list is too short for it.
     */
    private int currentSelected = 0;
    /**
     * Centre of the whole view, which is also the centre of the chart square because that square
     * is centred.
     */
    private float centerX, centerY;

    //---------------------------------------------------------------------------------------------------------------------------------
    public MidRotatingPieChartView(Context context) {
        super(context);
        // Every constructor runs the same initialisation after the View constructor, so the
        // paints, rects and maps exist before the first onSizeChanged.
        init();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public MidRotatingPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public MidRotatingPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void calculateBounds() {
        // Fits the largest centred square into the view: for a 400 by 300 view, left is 50, top 0,
        // right 350 and bottom 300.
        float left, top, right, bottom;

        if (sizeWidth > sizeHeight) {
            left = (sizeWidth - sizeHeight) / 2;
            top = 0;
            right = left + sizeHeight;
            bottom = top + sizeHeight;
        } else if (sizeHeight > sizeWidth) {
            left = 0;
            top = (sizeHeight - sizeWidth) / 2;
            right = left + sizeWidth;
            bottom = top + sizeWidth;
        } else {
            left = 0;
            top = 0;
            right = left + sizeWidth;
            bottom = top + sizeHeight;
        }

        rectTotalBounds.left = left;
        rectTotalBounds.right = right;
        rectTotalBounds.top = top;
        rectTotalBounds.bottom = bottom;

        // The slice disc is inset from the square by the outer border on every side.
        rectArcsBounds.left = rectTotalBounds.left + sizeBorderOuter;
        rectArcsBounds.right = rectTotalBounds.right - sizeBorderOuter;
        rectArcsBounds.top = rectTotalBounds.top + sizeBorderOuter;
        rectArcsBounds.bottom = rectTotalBounds.bottom - sizeBorderOuter;

        // The middle circle is centred on the view: with the 300 px square and 0.6, the diameter
        // is 180, so in a 400 by 300 view circleLeft is 110 and circleTop is 60.
        float circleWidthHeight = (rectTotalBounds.width() * middlePercentage);
        float circleLeft = (sizeWidth - circleWidthHeight) / 2;
        float circleTop = (sizeHeight - circleWidthHeight) / 2;

        rectMiddleGrayBounds.left = circleLeft;
        rectMiddleGrayBounds.right = circleLeft + circleWidthHeight;
        rectMiddleGrayBounds.top = circleTop;
        rectMiddleGrayBounds.bottom = circleTop + circleWidthHeight;

        // The inner disc is the middle circle shrunk by the inner border, leaving a ring of that
        // width around it.
        rectMiddleWhiteBounds.left = circleLeft + sizeBorderInner;
        rectMiddleWhiteBounds.right = (circleLeft + circleWidthHeight) - sizeBorderInner;
        rectMiddleWhiteBounds.top = circleTop + sizeBorderInner;
        rectMiddleWhiteBounds.bottom = (circleTop + circleWidthHeight) - sizeBorderInner;

        // square inscribed in the middle circle
        double r = rectMiddleWhiteBounds.width() / 2;
        double w3 = Math.sqrt(2);
        // w4 is the gap between the circle's edge and a side of the inscribed square: for r = 50
        // it is 50 - 35.36 = 14.64, giving a square about 70.7 px wide.
        double w4 = (float) (r - ((r * w3) / 2));

        rectMiddleTextBounds.left = rectMiddleWhiteBounds.left + (float) w4;
        rectMiddleTextBounds.right = rectMiddleWhiteBounds.right - (float) w4;
        rectMiddleTextBounds.top = rectMiddleWhiteBounds.top + (float) w4;
        rectMiddleTextBounds.bottom = rectMiddleWhiteBounds.bottom - (float) w4;

        centerX = sizeWidth / 2;
        centerY = sizeHeight / 2;

        sizeMiddleWhiteRadius = (rectMiddleWhiteBounds.right - rectMiddleWhiteBounds.left) / 2;
        sizeMiddleGrayRadius = (rectMiddleGrayBounds.right - rectMiddleGrayBounds.left) / 2;
        sizeArcsRadius = (rectArcsBounds.right - rectArcsBounds.left) / 2;

        // precompute the indicator triangle for every whole degree
        for (int i = 0; i <= 360; i++) {

            // The apex sits 2 px inside the edge of the middle gray circle at angle i, so the
            // triangle points outward toward the slices.
            float xStart = (float) (centerX + (sizeMiddleGrayRadius - 2) * Math.cos(Math.toRadians(i)));
            float yStart = (float) (centerY + (sizeMiddleGrayRadius - 2) * Math.sin(Math.toRadians(i)));

            // The two base corners lie 7 px inside the inner disc's edge, 7 degrees either side of
            // i, making the base span 14 degrees.
            float xEnd1 = (float) (centerX + (sizeMiddleWhiteRadius - 7) * Math.cos(Math.toRadians(i + 7)));
            float yEnd1 = (float) (centerY + (sizeMiddleWhiteRadius - 7) * Math.sin(Math.toRadians(i + 7)));

            float xEnd2 = (float) (centerX + (sizeMiddleWhiteRadius - 7) * Math.cos(Math.toRadians(i - 7)));
            float yEnd2 = (float) (centerY + (sizeMiddleWhiteRadius - 7) * Math.sin(Math.toRadians(i - 7)));

            Path path = new Path();
            path.moveTo(xStart, yStart);
            path.lineTo(xEnd1, yEnd1);
            path.lineTo(xEnd2, yEnd2);
            path.lineTo(xStart, yStart);
            path.close();
            // Both 0 and 360 get an entry, so any floored angle from 0 through 360 finds a path.
            trianglePathMap.put((float) i, path);
        }

        // Runs once the ring geometry is ready but before the slice layout, so
        // getRectMiddleTextBounds already holds its new values.
        if (midRotatingPieChartListener != null)
            midRotatingPieChartListener.onCalculate();

        // Slice layout depends on the radii and centre just computed, so it is redone on every
        // size change.
        calculatePositions();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void calculatePositions() {
        // Cleared first, so an empty or null list leaves only the backdrop being drawn.
        itemsReady = false;
        if (pieChartItemList == null || pieChartItemList.isEmpty()) return;

        float startAngle = 0;
        float sweepAngle;
        // Example: pie values 0.4, 0.2, 0.05, 0.1, 0.05 and 0.2 total 1.0, giving 360 degrees per
        // unit; the first slice sweeps 144 degrees with its middle at 72, and the second starts at
        // 144.
        degreePerUnit = 360 / totalData;

        // Labels are centred on a circle halfway between the edge of the middle gray circle and
        // the edge of the slice disc.
        float labelFormathPadding = (sizeArcsRadius - sizeMiddleGrayRadius) / 2;

        float radius = sizeMiddleGrayRadius + labelFormathPadding;

        for (PieChartItem<T> pieChartItem : pieChartItemList) {
            pieChartItem.setStartAngle(startAngle);

            sweepAngle = pieChartItem.getPieValue() * degreePerUnit;
            pieChartItem.setSweepAngle(sweepAngle);

            float angle = (sweepAngle / 2) + startAngle;
            pieChartItem.setMiddleAngle(angle);

            // Start angles accumulate, so slices tile clockwise from 0, which is 3 o'clock on the
            // canvas, and the last slice ends at 360 because totalData is the sum of the same pie
            // values.
            startAngle = startAngle + sweepAngle;

            pieChartItem.setColor(getColor(pieChartItem.getColorValue()));

            float textWidth = paintArcText.measureText(pieChartItem.getText());

            pieChartItem.setTextWidth(textWidth);

            double positionCenterX = (centerX + radius * Math.cos(Math.toRadians(angle)));
            double positionCenterY = (centerY + radius * Math.sin(Math.toRadians(angle)));
            // The label box is the measured text width and the text size, each plus padding on
            // both sides, centred on the point at the slice's middle angle on the label circle.
            float width = textWidth + sizeLabelLeftRightPadding + sizeLabelLeftRightPadding;
            float height = sizeLabelText + sizeLabelTopBottomPadding + sizeLabelTopBottomPadding;
            RectF rectF = new RectF();
            rectF.left = (float) (positionCenterX) - (width / 2);
            rectF.right = rectF.left + width;
            rectF.top = (float) (positionCenterY) - (height / 2);
            rectF.bottom = rectF.top + height;

            PointF pointF = new PointF();
            pointF.x = rectF.centerX();
            // With centre alignment, x is simply the box centre; shifting y by half of ascent plus
            // descent moves the baseline so the glyphs sit vertically centred in the box.
            pointF.y = rectF.centerY() - ((paintArcText.descent() + paintArcText.ascent()) / 2);

            pieChartItem.setRectLabel(rectF);
            pieChartItem.setPointLabel(pointF);
        }
        // Keeps the selection in range when a new data set is shorter; the listener then hears the
        // current selection on every layout pass, including those triggered by a size change.
        if (currentSelected >= pieChartItemList.size()) currentSelected = 0;
        if (midRotatingPieChartListener != null)
            midRotatingPieChartListener.onSliceClick(currentSelected, pieChartItemList.get(currentSelected).getItem());

        this.itemsReady = true;
        invalidate();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void drawLabel(Canvas canvas, String label, RectF rectLabel, PointF pointLabel) {
        // White fill, then a gray stroke over the same rect, then the centred text on top.
        canvas.drawRect(rectLabel, paintArcTextLabelBackground);
        canvas.drawRect(rectLabel, paintArcTextLabelBorder);
        canvas.drawText(label, pointLabel.x, pointLabel.y, paintArcText);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void drawPiece(Canvas canvas, float startAngle, float sweepAngle) {
        // A filled wedge, then a stroke of sizeBorderBetweenArcs in the border colour over the
        // same wedge, which draws the gaps between neighbouring slices.
        canvas.drawArc(rectArcsBounds, startAngle, sweepAngle, true, paintArcFill);
        canvas.drawArc(rectArcsBounds, startAngle, sweepAngle, true, paintArcBorder);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void drawTriangle(Canvas canvas, float angle) {
        // Flooring turns any angle into a precomputed key, and the stored value lets the next tap
        // animate from where the pointer actually is; angles outside 0 to 360 have no key, so no
        // pointer is drawn for them.
        currentTriangleAngle = (float) Math.floor(angle);
        if (trianglePathMap != null && trianglePathMap.containsKey(currentTriangleAngle)) {
            canvas.drawPath(trianglePathMap.get(currentTriangleAngle), paintMiddleBackground);
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private int getColor(float value) {
        // Zero goes straight to neutral. A positive value is divided by the largest positive value
        // to get a ratio in (0, 1], and that ratio falls into one of colorStepCount equal buckets;
        // bucket i returns entry colorStepCount - 1 - i, so the top bucket gets the strongest
        // shade. Example with 5 steps and a maximum of 10: value 3 gives 0.3, bucket 1, entry 3,
        // the shade with alpha 102.
        if (Math.abs(value) > 0) {
            if (value > 0) {
                double x = value / maxPositiveColorValue;
                for (int i = 0; i < colorStepCount; i++) {
                    if (x > (i) / (double) colorStepCount && x <= (i + 1) / (double) colorStepCount) {
                        return positiveColorList.get(colorStepCount - 1 - i);
                    }
                }
            } else if (value < 0) {
                for (int i = 0; i < colorStepCount; i++) {
                    // Dividing one negative by another gives a positive ratio, so the same bucket
                    // rule applies, measured against the most negative value.
                    double x = value / minNegativeColorValue;
                    if (x > (i) / (double) colorStepCount && x <= (i + 1) / (double) colorStepCount) {
                        return negativeColorList.get(colorStepCount - 1 - i);
                    }
                }
            }
        }
        // Also returned when no bucket matches the ratio.
        return neutralColor;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private double getDistanceOfPoint(float x1, float y1) {
        // Straight-line distance from the slice disc centre, used by both touch hit tests.
        return Math.sqrt(Math.pow(x1 - rectArcsBounds.centerX(), 2) + Math.pow(y1 - rectArcsBounds.centerY(), 2));
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private List<PieChartItem<T>> getTestList() {
        // Sample slices used only for the layout editor preview; none of the items carries a
        // payload.
        List<PieChartItem<T>> list = new ArrayList<>();
        list.add(new PieChartItem<>(null, 0.4f, 0.4f, "USD"));
        list.add(new PieChartItem<>(null, 0.2f, 0.2f, "EUR"));
        list.add(new PieChartItem<>(null, 0.05f, 0.05f, "GARAN"));
        list.add(new PieChartItem<>(null, 0.1f, 0.1f, "ADNAC"));
        list.add(new PieChartItem<>(null, 0.05f, 0.05f, "ADANA"));
        list.add(new PieChartItem<>(null, 0.2f, 0.2f, "XGLD"));
        return list;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void init() {

        if (isInEditMode()) {
            pieChartItemList = getTestList();
        } else {
            pieChartItemList = new ArrayList<>();
        }
        neutralColor = Color.WHITE;
        // setColors on the next lines replaces this right away.
        colorStepCount = -1;
        // The colour lists must exist before setColors, because it clears and then fills them.
        positiveColorList = new ArrayList<>();
        negativeColorList = new ArrayList<>();
        // Default palette: five shades each of green and red, blended over gray.
        setColors(Color.GREEN, Color.RED, Color.GRAY, 5);

        itemsReady = false;
        totalData = 0;
        degreePerUnit = 0;
        maxPositiveColorValue = 0;
        minNegativeColorValue = 0;

        colorBorder = Color.WHITE;
        sizeBorderOuter = SizeUnit.DP.toPixelsFloat(getContext(), 2);
        sizeBorderInner = SizeUnit.DP.toPixelsFloat(getContext(), 12);
        sizeBorderBetweenArcs = SizeUnit.DP.toPixelsFloat(getContext(), 4);
        sizeLabelLeftRightPadding = SizeUnit.DP.toPixelsFloat(getContext(), 8);
        sizeLabelTopBottomPadding = SizeUnit.DP.toPixelsFloat(getContext(), 6);
        sizeLabelText = SizeUnit.SP.toPixelsFloat(getContext(), 12);
        middlePercentage = 0.6f;

        paintArcFill = new Paint();
        paintArcFill.setAntiAlias(true);
        paintArcFill.setColor(Color.RED);

        paintArcBorder = new Paint();
        paintArcBorder.setAntiAlias(true);
        paintArcBorder.setColor(colorBorder);
        paintArcBorder.setStrokeWidth(sizeBorderBetweenArcs);
        paintArcBorder.setStyle(Paint.Style.STROKE);


        paintGrayBackground = new Paint();
        paintGrayBackground.setAntiAlias(true);
        // This paint takes the border colour, white by default, and draws both the backdrop disc
        // and the ring around the middle.
        paintGrayBackground.setColor(colorBorder);

        paintMiddleBackground = new Paint();
        paintMiddleBackground.setAntiAlias(true);
        // Stays transparent until setMiddleBackgroundColor is called; the pointer triangle uses
        // this same paint, so it cannot be seen until a colour is set.
        paintMiddleBackground.setColor(Color.TRANSPARENT);

        paintArcText = new Paint();
        paintArcText.setAntiAlias(true);
        paintArcText.setColor(Color.BLACK);
        paintArcText.setTextSize(sizeLabelText);
        paintArcText.setTypeface(CustomFontHelper.getInstance().getTypeFace(getContext(), "medium"));
        paintArcText.setTextAlign(Paint.Align.CENTER);

        paintArcTextLabelBackground = new Paint();
        paintArcTextLabelBackground.setAntiAlias(true);
        paintArcTextLabelBackground.setColor(Color.WHITE);
        paintArcTextLabelBackground.setStyle(Paint.Style.FILL);

        paintArcTextLabelBorder = new Paint();
        paintArcTextLabelBorder.setAntiAlias(true);
        paintArcTextLabelBorder.setColor(Color.GRAY);
        paintArcTextLabelBorder.setStyle(Paint.Style.STROKE);

        rectTotalBounds = new RectF();
        rectArcsBounds = new RectF();
        rectMiddleGrayBounds = new RectF();
        rectMiddleWhiteBounds = new RectF();
        rectMiddleTextBounds = new RectF();

        trianglePathMap = new HashMap<>();
        labelPositionMap = new HashMap<>();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private boolean isInCircle(float x, float y) {
        // True only in the slice ring: farther from the centre than the middle gray radius and
        // nearer than the slice disc radius.
        double distance = getDistanceOfPoint(x, y);
        return distance < (rectArcsBounds.width() / 2) && distance > (rectMiddleGrayBounds.width() / 2);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private boolean isMiddle(float x, float y) {
        // True strictly inside the middle gray circle.
        double distance = getDistanceOfPoint(x, y);
        return distance < (rectMiddleGrayBounds.width() / 2);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public static int removeAlpha(int color, int background) {
        // Composites a translucent colour over the background and returns the opaque result; each
        // channel is color times alpha plus background times one minus alpha, truncated. Example:
        // Color.GREEN at alpha 51 over Color.GRAY (136 per channel) has alpha 0.2 and gives red
        // 108, green 159, blue 108.
        final int r1 = Color.red(color);
        final int r2 = Color.red(background);

        final int g1 = Color.green(color);
        final int g2 = Color.green(background);

        final int b1 = Color.blue(color);
        final int b2 = Color.blue(background);

        final double alpha = Color.alpha(color) / 255D;
        final double iAlpha = 1 - alpha;

        final int or = (int) ((r1 * alpha) + (r2 * iAlpha));
        final int og = (int) ((g1 * alpha) + (g2 * iAlpha));
        final int ob = (int) ((b1 * alpha) + (b2 * iAlpha));

        return Color.rgb(or, og, ob);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private void triangleMoveAnimation(float fromAngle, float toAngle) {
        // Duration scales at 3000 ms per full turn, so a 90-degree move takes 750 ms; it is
        // measured from the passed start angle even when that angle is replaced below.
        float distance = Math.abs(fromAngle - toAngle);
        long duration = (long) (Math.abs(distance) * (float) 3000 / 360L);

        // Once any animation has run, the next move starts from the last animated angle, so a tap
        // during an animation continues from where the pointer is.
        if (triangleAnimator != null) {
            triangleAnimator.cancel();
            fromAngle = currentTriangleAnimationAngle;
        }
        Log.i("PieChart", "FROM: " + fromAngle + " - TO: " + toAngle + " - Duration: " + duration + " - Distance: " + distance);
        // The angle is interpolated linearly between the raw values, so the pointer covers the
        // numeric difference: going from 350 to 10 it turns back 340 degrees instead of forward
        // 20.
        triangleAnimator = ValueAnimator.ofObject(new TriangleMoveAngleEvaluator(fromAngle, toAngle), fromAngle, toAngle);
        triangleAnimator.setDuration(duration);

        // Set before start so onDraw switches to the animated angle from the first frame.
        isInTriangleAnimation = true;

        triangleAnimator.start();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public List<Integer> getColorList() {
        // Builds a legend scale from most negative to most positive: negatives strongest first,
        // then neutral, then the positives reversed so they run faintest to strongest.
        List<Integer> list = new ArrayList<>();
        list.addAll(negativeColorList);
        list.add(neutralColor);
        List<Integer> list2 = new ArrayList<>(positiveColorList);
        Collections.reverse(list2);
        list.addAll(list2);
        return list;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public float getMaxPositiveColorValue() {
        return maxPositiveColorValue;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public float getMinNegativeColorValue() {
        return minNegativeColorValue;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public RectF getRectMiddleTextBounds() {
        return rectMiddleTextBounds;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public float getTotalData() {
        return totalData;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Full backdrop disc in the border colour; slices, the middle circles, the pointer and the
        // labels are painted over it in that order, each layer covering the ones before it.
        canvas.drawArc(rectTotalBounds, 0, 360, true, paintGrayBackground);

        if (itemsReady && pieChartItemList.size() > 0) {

            for (int i = 0; i < pieChartItemList.size(); i++) {
                PieChartItem<T> item = pieChartItemList.get(i);
                // The colour is worked out again on each draw from the item's colour value, not
                // read from the colour stored on the item.
                paintArcFill.setColor(getColor(item.getColorValue()));
                drawPiece(canvas, item.getStartAngle(), item.getSweepAngle());
            }

            // The gray circle covers the wedge tips, then the inner disc is painted inside it,
            // which leaves a ring.
            canvas.drawArc(rectMiddleGrayBounds, 0, 360, true, paintGrayBackground);

            canvas.drawArc(rectMiddleWhiteBounds, 0, 360, true, paintMiddleBackground);

            if (isInTriangleAnimation) {
                drawTriangle(canvas, currentTriangleAnimationAngle);
            } else {
                // With no animation running, the pointer rests at the middle angle of the selected
                // slice.
                AppLogger.info("SynopsisPieChart", "CurrentSelected: " + currentSelected + " - Angle: " + pieChartItemList.get(currentSelected).getMiddleAngle());
                drawTriangle(canvas, pieChartItemList.get(currentSelected).getMiddleAngle());
            }

            // Labels are drawn last so they sit above the slices and the middle.
            for (int i = 0; i < pieChartItemList.size(); i++) {
                PieChartItem<T> item = pieChartItemList.get(i);
                drawLabel(canvas, item.getText(), item.getRectLabel(), item.getPointLabel());
            }
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeWidth = w;
        sizeHeight = h;
        // Geometry depends on the view size, so each size change rebuilds the bounds, the pointer
        // paths and the slice layout.
        calculateBounds();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN is what makes the later ACTION_UP, where selection happens, arrive
        // here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Only taps in the slice ring count; taps in the middle or outside the disc fall
            // through and do nothing.
            if (!isMiddle(x, y) && isInCircle(x, y)) {
                double angle = PieChartUtils.getAngleOfLine(x, y, rectArcsBounds.centerX(), rectArcsBounds.centerY());
                // Each slice whose angle range contains the tap angle is handled; the listener
                // runs before the animation starts and before currentSelected changes.
                for (int i = 0; i < pieChartItemList.size(); i++) {
                    float startAngle = pieChartItemList.get(i).getStartAngle();
                    float endAngle = PieChartUtils.sumAngle(startAngle, pieChartItemList.get(i).getSweepAngle());
                    float centerAngle = pieChartItemList.get(i).getMiddleAngle();

                    if (PieChartUtils.isBetweenAngles((float) angle, startAngle, endAngle)) {
                        if (midRotatingPieChartListener != null)
                            midRotatingPieChartListener.onSliceClick(i, pieChartItemList.get(i).getItem());

                        // Animates from the floored angle last drawn toward the chosen slice's
                        // middle angle.
                        triangleMoveAnimation(currentTriangleAngle, centerAngle);
                        currentSelected = i;
                    }
                }
            }
        }
        return true;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public void setColors(int colorPositive, int colorNegative, int colorNeutral, int stepCount) {
        // Replaces the palette: the neutral colour is also the background every shade is blended
        // onto.
        neutralColor = colorNeutral;
        colorStepCount = stepCount;
        positiveColorList.clear();
        negativeColorList.clear();

        // strongest shade first, blended onto the neutral color
        for (int i = colorStepCount; i > 0; i--) {
            // With 5 steps the alphas are 255, 204, 153, 102 and 51; blending removes the alpha,
            // so both lists hold opaque colours.
            int alpha = 255 * i / colorStepCount;
            positiveColorList.add(removeAlpha(ColorUtils.setAlphaComponent(colorPositive, alpha), neutralColor));
            negativeColorList.add(removeAlpha(ColorUtils.setAlphaComponent(colorNegative, alpha), neutralColor));
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public void setData(List<T> list, PieChartValueProvider<T> pieChartValueProvider) {

        // Resets the totals and colour extremes so each data set is measured from scratch,
        // starting the extremes at zero.
        itemsReady = false;
        totalData = 0;
        minNegativeColorValue = 0;
        maxPositiveColorValue = 0;
        pieChartItemList.clear();

        for (T t : list) {
            float pieValue = pieChartValueProvider.getPieValue(t);
            float colorValue = pieChartValueProvider.getColorValue(t);
            totalData += pieValue;
            String text = pieChartValueProvider.getText(t);

            // Tracks the largest positive and smallest negative colour values, which later scale
            // the shade buckets in getColor.
            if (colorValue > maxPositiveColorValue) maxPositiveColorValue = colorValue;
            if (colorValue < minNegativeColorValue) minNegativeColorValue = colorValue;
            pieChartItemList.add(new PieChartItem<>(t, pieValue, colorValue, text));
        }

        // Layout runs at once with the current geometry; before the first size change the radii
        // are still zero, and onSizeChanged later rebuilds everything.
        calculatePositions();

    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public void setMidRotatingPieChartListener(MidRotatingPieChartListener<T> midRotatingPieChartListener) {
        this.midRotatingPieChartListener = midRotatingPieChartListener;
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public void setMiddleBackgroundColor(int color) {
        // Also colours the pointer triangle, which is drawn with the same paint.
        paintMiddleBackground.setColor(color);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private int getAlphaForAngle(float angle) {
        // Maps 0 to 360 degrees linearly onto an alpha of 0 to 255: 180 degrees gives 127.
        return (int) (angle * 255 / 360);
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    public interface MidRotatingPieChartListener<T> {
        /**
         * Receives the slice index and the item that was passed to setData for that slice.
         */
        void onSliceClick(int index, T item);

        void onMiddleItemClick();

        /**
         * Called at the end of each geometry pass, before the slice layout.
         */
        void onCalculate();

        void onOutsideClick();
    }

    //---------------------------------------------------------------------------------------------------------------------------------
    private class TriangleMoveAngleEvaluator extends FloatEvaluator {

        private float startAngle;
        private float endAngle;

        //---------------------------------------------------------------------------------------------------------------------------------
        public TriangleMoveAngleEvaluator(float startAngle, float endAngle) {
            // Holds the target angle whose floored value marks the end of the animation.
            this.startAngle = startAngle;
            this.endAngle = endAngle;
        }

        //---------------------------------------------------------------------------------------------------------------------------------
        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            // Runs on each animation frame: interpolates linearly, floors to a whole degree so the
            // result matches a pointer path key, and asks for a redraw. When the floored value
            // reaches the floored end angle the animation flag clears, and onDraw goes back to the
            // selected slice's middle angle.
            currentTriangleAnimationAngle = (float) Math.floor(super.evaluate(fraction, startValue, endValue));
            invalidate();
            if (currentTriangleAnimationAngle == (float) Math.floor(endAngle)) {
                isInTriangleAnimation = false;
            }
            return (float) currentTriangleAnimationAngle;
        }
    }

}
//---------------------------------------------------------------------------------------------------------------------------------
