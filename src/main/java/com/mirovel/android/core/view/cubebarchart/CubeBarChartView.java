/*
 * Draws a row of cube-shaped bars, one per item in barList, each with a price label and an up or
 * down arrow above it and a name below it. Items are added through addItem. calculate() rebuilds
 * the layout and every cached Path and guideline array, and it runs on measure, on size change and
 * on each invalidate(). onDraw only paints those cached shapes and the text. The inner Bar class
 * holds per-item geometry that Bar.init fills during calculate(); it reads the outer basePrice,
 * barWidth and arrowWidth. The initialized flag keeps onDraw from painting anything while the list
 * is empty or before the first successful calculate().
 */
package com.mirovel.android.core.view.cubebarchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.view.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CubeBarChartView extends View {

    /**
     * Items in insertion order; onDraw and calculate() both walk it left to right, so index i
     * becomes the i-th bar from the left.
     */
    private List<Bar> barList;
    /**
     * Reference price. Bars priced above it are POSITIVE, bars below it are NEGATIVE, and its
     * scaled height sets the y of the top guideline.
     */
    private double basePrice;
    /**
     * Used by the Bar constructor, so a changed format applies only to bars created afterwards.
     */
    private DecimalFormat decimalFormat;

    /**
     * Set true only at the end of a calculate() run over a non-empty list; onDraw returns early
     * while it is false.
     */
    private boolean initialized = false;

    private Paint barUpTopPaint,
            barUpLeftPaint,
            barUpRightPaint,
            barDownTopPaint,
            barDownLeftPaint,
            barDownRightPaint,
            increasePaint,
            decreasePaint,
            regularPaint,
            highlightPaint,
            topLinePaint,
            lowerLinesPaint;
    /**
     * Rebuilt as new objects on every calculate(), so paths from an earlier layout never
     * accumulate.
     */
    private Path barUpTopPath, barUpLeftPath, barUpRightPath, barDownTopPath, barDownLeftPath, barDownRightPath, increasePath, decreasePath;
    /**
     * topLinePoints holds one x0,y0,x1,y1 segment; lowerLinePoints holds five such segments back
     * to back, the layout Canvas.drawLines expects.
     */
    private float[] topLinePoints, lowerLinePoints;

    /**
     * Width of one bar after the gap is removed; Bar.init reads it to centre the arrow, so it must
     * be set before the bar loop.
     */
    private int barWidth;
    private int arrowWidth;

    /**
     * Baseline y for the price text, between the up arrow above it and the down arrow below it.
     */
    int priceYEndPoint;
    /**
     * Baseline y for the bar names, half a text height above the bottom padding.
     */
    int bottomTextYOrigin;

    // Attributes with defaults
    private int positiveColor;
    private int negativeColor;
    private int highlightColor;
    private int barColorPositiveTop;
    private int barColorPositiveLeft;
    private int barColorPositiveRight;
    private int barColorTop;
    private int barColorLeft;
    private int barColorRight;
    private int textSize;
    private int barTopMargin;
    private int barBottomMargin;
    private int topLineColor;
    private int lowerLinesColor;

    /**
     * Lays out the whole chart from the measured size, padding, text size and margins, then sets
     * initialized. With an empty list it clears initialized and leaves every path untouched.
     */
    private void calculate() {
        if (barList.size() == 0) {
            initialized = false;
            return;
        }


        float horizontalPadding = getPaddingLeft() + getPaddingRight();
        float verticalPadding = getPaddingTop() + getPaddingBottom();

        // Panel size without padding
        float widthWithoutPadding = getMeasuredWidth() - horizontalPadding;
        float heightWithoutPadding = getMeasuredHeight() - verticalPadding;



        // calculate bar width
        int space;
        // Each slot gets an equal share of the inner width, and a fifth of it becomes the gap.
        // Example: 500 px and 5 bars give 100 px slots, space 20 and barWidth 80.
        barWidth = (int) (widthWithoutPadding / barList.size());
        space = barWidth / 5;
        barWidth -= space;

        //Calculate arrows, label and text positions
        int changeDirectionHeight = barWidth / 3;

        // With textSize 20: textHeight 13, textHalfHeight 6, priceYEndPoint = pricePadding + 32
        // and changeDirectionTopY = priceYEndPoint + 19; the int casts drop the .5 parts.
        int textHeight = textSize * 2 / 3;
        int textHalfHeight = textHeight / 2;
        int pricePadding = getPaddingTop() + textHalfHeight;
        priceYEndPoint = pricePadding + (int) (textHeight * 2.5);
        int changeDirectionTopY = priceYEndPoint + (int) (textHeight * 1.5);
        // The arrow is two thirds of the bar width, 53 px for an 80 px bar, and Bar.init centres
        // it over the bar.
        arrowWidth = barWidth * 2 / 3;
        int initialBottomTextYOrigin =  getMeasuredHeight() - getPaddingBottom() - textHalfHeight;
        bottomTextYOrigin = initialBottomTextYOrigin;

        // y offset where the bar area starts, below the price label, the arrows and the configured
        // top margin.
        int totalBarTopAndChangeDirectionHeight = barTopMargin + changeDirectionTopY;

        // Vertical pixels available to the tallest bar, between the top offset and the name text,
        // the bottom margin and the cube's bottom point.
        int totalBarBottomAndTextHeight = bottomTextYOrigin - textSize - barBottomMargin - totalBarTopAndChangeDirectionHeight - changeDirectionHeight;

        // Collections.max orders through Bar.compareTo, which compares prices, so this is the
        // highest price, and that bar takes the full height.
        double max = Collections.max(barList).price;

        // basePrice scaled on the same scale as the bars. Example: basePrice 1000, max 1027 and
        // 300 px give 292 px, so trendY is 8 px below the top of the bar area.
        int basePriceHeight = (int) (basePrice * totalBarBottomAndTextHeight / max);
        int trendY = totalBarBottomAndTextHeight - basePriceHeight;


        barUpTopPath = new Path();
        barUpLeftPath = new Path();
        barUpRightPath = new Path();

        barDownTopPath = new Path();
        barDownLeftPath = new Path();
        barDownRightPath = new Path();

        increasePath = new Path();
        decreasePath = new Path();


        // Half the gap goes before the first bar, so bars sit centred in their slots.
        int barStartXCoord = getPaddingLeft() + space / 2;

        // build the bar paths, one bar per item of barList
        for (int i = 0, height = totalBarBottomAndTextHeight, len = barList.size(); i < len; ++i) {
            Bar bar = barList.get(i);
            bar.init(max, totalBarBottomAndTextHeight, barStartXCoord);

            // Steps to the next slot after init has stored this bar's own x.
            barStartXCoord += barWidth + space;

            // Top of the lower (down-colored) part of the bar
            int topMargin;

            // Top
            if (bar.changeDirection == ValueDirection.POSITIVE) {
                // Top face is a diamond: left middle, top centre, right middle, bottom centre. Its
                // half-height offsets make the cube look tilted.
                barUpTopPath.moveTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);
                barUpTopPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + bar.topMargin);
                barUpTopPath.lineTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);
                barUpTopPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + bar.topMargin);
                barUpTopPath.lineTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);

                // Left
                barUpLeftPath.moveTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);
                // The side faces meet at the centre x, half a changeDirectionHeight lower than the
                // outer edges. That shared front edge gives the 3D look. Up-coloured faces run
                // only from the bar top down to the base-price level trendY.
                barUpLeftPath.lineTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + trendY);
                barUpLeftPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + trendY);
                barUpLeftPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + bar.topMargin);
                barUpLeftPath.lineTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);

                // Right

                barUpRightPath.moveTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);
                barUpRightPath.lineTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + trendY);
                barUpRightPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + trendY);
                barUpRightPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + bar.topMargin);
                barUpRightPath.lineTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + bar.topMargin);

                // Upward triangle with its apex at pricePadding and its base one text height
                // lower, above the price text.
                increasePath.moveTo(bar.arrowXStartPoint + arrowWidth / 2, pricePadding);
                increasePath.lineTo(bar.arrowXStartPoint, pricePadding + textHeight);
                increasePath.lineTo(bar.arrowXStartPoint + arrowWidth, pricePadding + textHeight);
                increasePath.lineTo(bar.arrowXStartPoint + arrowWidth / 2, pricePadding);

                // The down-coloured part of a rising bar starts at the base-price level, so a bar
                // above basePrice shows the excess in up colours on top of the base part.
                topMargin = trendY;
            }
            else {
                // A bar at or below basePrice gets no up-coloured faces: its down-coloured top and
                // sides start at its own price level.
                topMargin = bar.topMargin;

                barDownTopPath.moveTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + topMargin);
                barDownTopPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + topMargin);
                barDownTopPath.lineTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + topMargin);
                barDownTopPath.lineTo(bar.barXStartPoint + barWidth / 2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + topMargin);
                barDownTopPath.lineTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2 + topMargin);

                // NEUTRAL bars, priced exactly at basePrice, get no arrow.
                if (bar.changeDirection == ValueDirection.NEGATIVE) {
                    // Downward triangle with its apex at changeDirectionTopY, under the price
                    // text.
                    decreasePath.moveTo(bar.arrowXStartPoint + arrowWidth / 2, changeDirectionTopY);
                    decreasePath.lineTo(bar.arrowXStartPoint, changeDirectionTopY - textHeight);
                    decreasePath.lineTo(bar.arrowXStartPoint + arrowWidth, changeDirectionTopY - textHeight);
                    decreasePath.lineTo(bar.arrowXStartPoint + arrowWidth / 2, changeDirectionTopY);
                }
            }

            // Left

            barDownLeftPath.moveTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight/2 + topMargin);
            // Down-coloured faces reach the shared bottom for every bar, from topMargin down to
            // height.
            barDownLeftPath.lineTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight/2 + height);
            barDownLeftPath.lineTo(bar.barXStartPoint + barWidth/2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + height);
            barDownLeftPath.lineTo(bar.barXStartPoint + barWidth/2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + topMargin);
            barDownLeftPath.lineTo(bar.barXStartPoint, totalBarTopAndChangeDirectionHeight + changeDirectionHeight/2 + topMargin);

            // Right

            barDownRightPath.moveTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight/2 + topMargin);
            barDownRightPath.lineTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight/2 + height);
            barDownRightPath.lineTo(bar.barXStartPoint + barWidth/2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + height);
            barDownRightPath.lineTo(bar.barXStartPoint + barWidth/2, totalBarTopAndChangeDirectionHeight + changeDirectionHeight + topMargin);
            barDownRightPath.lineTo(bar.barXStartPoint + barWidth, totalBarTopAndChangeDirectionHeight + changeDirectionHeight/2 + topMargin);
        }

        // Spacing for five lines below the base-price line. With basePriceHeight 292 the spacing
        // is 58, so lines sit 58 to 290 px lower, the last near the bars' bottom edge.
        int eachLineHeight = basePriceHeight / 5;
        // y of the diamond's side corners for a bar whose top is at the top of the bar area;
        // adding trendY moves it to the base-price level.
        int totalMarginBarHeight = totalBarTopAndChangeDirectionHeight + changeDirectionHeight / 2;
        int topLineYStartPoint = totalMarginBarHeight + trendY;
        // The line spans the full measured width, padding included.
        topLinePoints = new float[]{0, topLineYStartPoint, getMeasuredWidth(), topLineYStartPoint};

        int lessTrendLineYStartStart = topLineYStartPoint + eachLineHeight;
        // Five segments of four floats each; the loop below fills them one segment per step.
        lowerLinePoints = new float[5*4];
        for (int i = 0; i < lowerLinePoints.length; i+=4) {
            lowerLinePoints[i] = 0;
            lowerLinePoints[i+1] = lessTrendLineYStartStart;
            lowerLinePoints[i+2] = getMeasuredWidth();
            lowerLinePoints[i+3] = lessTrendLineYStartStart;

            lessTrendLineYStartStart += eachLineHeight;
        }


        initialized = true;
    }

    /**
     * Reads the cbc_ attributes from the XML. The bar face colours fall back to positiveColor or
     * negativeColor, and both line colours fall back to barColorTop. init() runs after this
     * because it copies these values into the paints.
     */
    public CubeBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CubeBarChartView, 0, 0);

        try {
            positiveColor = a.getColor(R.styleable.CubeBarChartView_cbc_positiveColor, 0xFF00FF00);
            negativeColor = a.getColor(R.styleable.CubeBarChartView_cbc_negativeColor, 0xFFFF0000);
            highlightColor = a.getColor(R.styleable.CubeBarChartView_cbc_highlightColor, 0xFF000000);

            barColorPositiveTop = a.getColor(R.styleable.CubeBarChartView_cbc_barColorPositiveTop, positiveColor);
            barColorPositiveLeft = a.getColor(R.styleable.CubeBarChartView_cbc_barColorPositiveLeft, positiveColor);
            barColorPositiveRight = a.getColor(R.styleable.CubeBarChartView_cbc_barColorPositiveRight, positiveColor);
            barColorTop = a.getColor(R.styleable.CubeBarChartView_cbc_barColorTop, negativeColor);
            barColorLeft = a.getColor(R.styleable.CubeBarChartView_cbc_barColorLeft, negativeColor);
            barColorRight = a.getColor(R.styleable.CubeBarChartView_cbc_barColorRight, negativeColor);

            textSize = a.getDimensionPixelSize(R.styleable.CubeBarChartView_cbc_textSize, 20);
            barTopMargin = a.getDimensionPixelSize(R.styleable.CubeBarChartView_cbc_barTopMargin, 0);
            barBottomMargin = a.getDimensionPixelSize(R.styleable.CubeBarChartView_cbc_barBottomMargin, 0);

            topLineColor = a.getColor(R.styleable.CubeBarChartView_cbc_topLineColor, barColorTop);
            lowerLinesColor = a.getColor(R.styleable.CubeBarChartView_cbc_lowerLinesColor, barColorTop);
        } finally {
            // Releases the TypedArray even if a read throws.
            a.recycle();
        }

        this.init();
    }

    public CubeBarChartView(Context context) {
        // Passes no attribute set, so the constructor's fallback defaults apply.
        this(context, null);
    }

    /**
     * Creates the list, sets basePrice to 1.0, sets a grouped two-decimal number format for the
     * default locale, and builds every Paint. Example: 1027.0 gets two fraction digits and a
     * grouping separator at the thousands.
     */
    private void init() {
        this.barList = new ArrayList<>();
        this.basePrice = 1.0;
        decimalFormat = new DecimalFormat();
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.getDefault()));


        // check if layout editor is viewing
        if (this.isInEditMode()) {
            this.basePrice = 1000.0;

            this.barList.add(new Bar("GARAN", 1027.0, true));
            this.barList.add(new Bar("Borsa", 967.0, false));
            this.barList.add(new Bar("Euro", 975.0, false));
            this.barList.add(new Bar("USD", 986.0, false));
            this.barList.add(new Bar("Altın", 1018.0, false));
        }

        // Top
        this.barUpTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Left
        this.barUpLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Right
        this.barUpRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Top
        this.barDownTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Left
        this.barDownLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Right
        this.barDownRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        // Face paints fill their closed paths; no stroke is drawn.
        this.barUpTopPaint.setStyle(Paint.Style.FILL);
        this.barUpLeftPaint.setStyle(Paint.Style.FILL);
        this.barUpRightPaint.setStyle(Paint.Style.FILL);
        this.barDownTopPaint.setStyle(Paint.Style.FILL);
        this.barDownLeftPaint.setStyle(Paint.Style.FILL);
        this.barDownRightPaint.setStyle(Paint.Style.FILL);

        this.barUpTopPaint.setColor(barColorPositiveTop);
        this.barUpLeftPaint.setColor(barColorPositiveLeft);
        this.barUpRightPaint.setColor(barColorPositiveRight);
        this.barDownTopPaint.setColor(barColorTop);
        this.barDownLeftPaint.setColor(barColorLeft);
        this.barDownRightPaint.setColor(barColorRight);

        this.increasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.decreasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.regularPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.topLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lowerLinesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Arrow paints also draw the price text, so a rising price's arrow and label share
        // positiveColor.
        this.increasePaint.setColor(positiveColor);
        this.decreasePaint.setColor(negativeColor);
        this.regularPaint.setColor(Color.BLACK);
        this.highlightPaint.setColor(highlightColor);
        this.topLinePaint.setColor(topLineColor);
        this.lowerLinesPaint.setColor(lowerLinesColor);

        this.increasePaint.setTextSize(textSize);
        this.decreasePaint.setTextSize(textSize);
        this.regularPaint.setTextSize(textSize);
        this.highlightPaint.setTextSize(textSize);

        this.increasePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        this.decreasePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        this.regularPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        this.highlightPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Text is centred on the x passed to drawText, which onDraw sets to the arrow's centre.
        this.increasePaint.setTextAlign(Paint.Align.CENTER);
        this.decreasePaint.setTextAlign(Paint.Align.CENTER);
        this.regularPaint.setTextAlign(Paint.Align.CENTER);
        this.highlightPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Throws while basePrice is not positive. Adding does not redraw, so callers call invalidate()
     * to see the new bar.
     */
    public void addItem(String barName, double price, boolean isHighlighted) {
        if (this.basePrice <= 0.0) {
            throw new IllegalArgumentException("basePrice must be a positive number.");
        }

        Bar bar = new Bar(barName, price, isHighlighted);
        barList.add(bar);
    }

    /**
     * Empties the list without redrawing; the next calculate() then clears initialized.
     */
    public void clear() {
        barList.clear();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Methods override
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void invalidate() {
        // Recomputes the layout before every redraw request, so each setter that calls
        // invalidate() rebuilds the paths from current values.
        calculate();

        super.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the measured size first, since calculate() reads getMeasuredWidth
        // and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        calculate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        calculate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is laid out yet or the list is empty, so only the default View drawing runs.
        if (!initialized) {
            super.onDraw(canvas);
            return;
        }

        // Draw arrow & text
        canvas.drawPath(increasePath, increasePaint);


        // Price labels take the colour of their direction: increasePaint, decreasePaint or black
        // for NEUTRAL, with " TL" appended.
        for (final Bar bar : barList) {
            switch (bar.changeDirection) {
                case POSITIVE:
                    // arrowXStartPoint + arrowWidth / 2 is about the bar's centre: 13 + 26 = 39
                    // for an 80 px bar.
                    canvas.drawText(bar.priceStr + " TL", bar.arrowXStartPoint + arrowWidth / 2, priceYEndPoint, increasePaint);
                    break;
                case NEGATIVE:
                    canvas.drawText(bar.priceStr + " TL", bar.arrowXStartPoint + arrowWidth / 2, priceYEndPoint, decreasePaint);
                    break;
                default:
                    canvas.drawText(bar.priceStr + " TL", bar.arrowXStartPoint + arrowWidth / 2, priceYEndPoint, regularPaint);
                    break;
            }

            // Highlighted bars draw their name with highlightPaint; all others use black
            // regularPaint.
            if (bar.isHighlighted) {
                canvas.drawText(bar.name, bar.arrowXStartPoint + arrowWidth / 2, bottomTextYOrigin, highlightPaint);

            }
            else {
                canvas.drawText(bar.name, bar.arrowXStartPoint + arrowWidth / 2, bottomTextYOrigin, regularPaint);
            }
        }

        // Draw decrease arrows
        canvas.drawPath(decreasePath, decreasePaint);


        // Draw top line
        canvas.drawLine(topLinePoints[0], topLinePoints[1], topLinePoints[2], topLinePoints[3], topLinePaint);
        // Guidelines are painted before the bars, so the bars cover them where they overlap.
        canvas.drawLines(lowerLinePoints, lowerLinesPaint);

        // Draw bars
        // Top
        canvas.drawPath(barUpTopPath, barUpTopPaint);
        // Left
        canvas.drawPath(barUpLeftPath, barUpLeftPaint);
        // Right
        canvas.drawPath(barUpRightPath, barUpRightPaint);

        // Top
        canvas.drawPath(barDownTopPath, barDownTopPaint);
        // Left
        canvas.drawPath(barDownLeftPath, barDownLeftPaint);
        // Right
        canvas.drawPath(barDownRightPath, barDownRightPaint);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Properties: Getters/setters
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    /**
     * Bars already in the list keep their priceStr text; only bars added later use the new format.
     */
    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    /**
     * Rejects zero and negative values. invalidate() then re-runs Bar.init for every bar, so each
     * direction is recomputed against the new base.
     */
    public void setBasePrice(double basePrice) {
        if (basePrice <= 0.0) {
            throw new IllegalArgumentException("basePrice must be a positive number.");
        }

        this.basePrice = basePrice;

        this.invalidate();
    }


    /**
     * Also sets the colour of the up arrows and rising price labels.
     */
    public void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
        this.increasePaint.setColor(positiveColor);

        this.invalidate();
    }

    /**
     * Colour setters write the field, update the matching paint and call invalidate(); the paths
     * stay the same shapes.
     */
    public void setBarColorPositiveTop(int barColorPositiveTop) {
        this.barColorPositiveTop = barColorPositiveTop;
        this.barUpTopPaint.setColor(barColorPositiveTop);

        this.invalidate();
    }

    public void setBarColorPositiveLeft(int barColorPositiveLeft) {
        this.barColorPositiveLeft = barColorPositiveLeft;
        this.barUpLeftPaint.setColor(barColorPositiveLeft);

        this.invalidate();
    }

    public void setBarColorPositiveRight(int barColorPositiveRight) {
        this.barColorPositiveRight = barColorPositiveRight;
        this.barUpRightPaint.setColor(barColorPositiveRight);

        this.invalidate();
    }

    /**
     * Also sets the colour of the down arrows and falling price labels.
     */
    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
        this.decreasePaint.setColor(negativeColor);

        this.invalidate();
    }

    public void setBarColorTop(int barColorTop) {
        this.barColorTop = barColorTop;
        this.barDownTopPaint.setColor(barColorTop);

        this.invalidate();
    }

    public void setBarColorLeft(int barColorLeft) {
        this.barColorLeft = barColorLeft;
        this.barDownLeftPaint.setColor(barColorLeft);

        this.invalidate();
    }

    public void setBarColorRight(int barColorRight) {
        this.barColorRight = barColorRight;
        this.barDownRightPaint.setColor(barColorRight);

        this.invalidate();
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        this.highlightPaint.setColor(highlightColor);

        this.invalidate();
    }

    /**
     * Text size also drives the layout: textHeight, the label positions and the bar area all
     * derive from it in calculate().
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.increasePaint.setTextSize(textSize);
        this.decreasePaint.setTextSize(textSize);
        this.regularPaint.setTextSize(textSize);
        this.highlightPaint.setTextSize(textSize);

        this.invalidate();
    }

    /**
     * Only moves the layout; calculate() adds this to the bar area's top offset.
     */
    public void setBarTopMargin(int barTopMargin) {
        this.barTopMargin = barTopMargin;

        this.invalidate();
    }

    /**
     * calculate() subtracts this from the bar area height.
     */
    public void setBarBottomMargin(int barBottomMargin) {
        this.barBottomMargin = barBottomMargin;

        this.invalidate();
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Bar Class
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    class Bar implements Comparable {

        String name;
        double price = 0.0;
        int barXStartPoint;
        int arrowXStartPoint;
        /**
         * Pixels between the top of the bar area and this bar's top; zero for the highest-priced
         * bar.
         */
        int topMargin;
        ValueDirection changeDirection;
        int height;
        /**
         * Formatted once in the constructor.
         */
        String priceStr = "0";
        boolean isHighlighted;

        Bar(String name, double price, boolean isHighlighted) {
            this.name = name;
            this.price = price;
            this.priceStr = decimalFormat.format(price);
            this.isHighlighted = isHighlighted;
        }

        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        //Comparable Methods
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        @Override
        public int compareTo(final Object o) {
            if (!(o instanceof Bar)) {
                throw new IllegalArgumentException();
            }

            return Double.compare(price, ((Bar) o).price);
        }


        /**
         * Direction is a strict comparison with basePrice, so an equal price is NEUTRAL. Example:
         * price 967, max 1027 and 300 px give height 282 and topMargin 18.
         */
        void init(double max, int totalBarBottomAndTextHeight, int barStartXCoord) {

            if (this.price > basePrice) {
                this.changeDirection = ValueDirection.POSITIVE;
            }
            else if (this.price < basePrice) {
                this.changeDirection = ValueDirection.NEGATIVE;
            }
            else {
                this.changeDirection = ValueDirection.NEUTRAL;
            }

            this.height = (int) (this.price * totalBarBottomAndTextHeight / max);
            this.topMargin = totalBarBottomAndTextHeight - this.height;
            this.barXStartPoint = barStartXCoord;
            // Centres the narrower arrow in the bar: (80 - 53) / 2 = 13 px in from the bar's left
            // edge.
            this.arrowXStartPoint = (barStartXCoord + ((barWidth - arrowWidth) / 2));
        }
    }
}
