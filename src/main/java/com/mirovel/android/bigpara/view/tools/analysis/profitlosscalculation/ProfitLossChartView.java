/*
 * Draws a horizontal profit and loss chart in which each row shows a code and time on the left, a
 * formatted price and percent change on the right, and a coloured bar from a base-price line to
 * that row's price. Callers set the base price, add rows with addRow and optionally register a
 * BottomListener. Each ProfitLossRow measures its own text with the view's paints when it is
 * built, so paints must exist before any row is made. onDraw uses those measurements to find the
 * shared left and right text margins and the price scale, and lays rows out top to bottom below a
 * labelled marker and a dashed base line.
 */
package com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.view.customfont.CustomFontHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProfitLossChartView extends View {

    /**
     * Sorts rows by widest title block, widest value block and price; onDraw passes them to
     * Collections.max and Collections.min to size the margins and the price scale.
     */
    Comparator<ProfitLossRow> widthComparator = (t1, t2) -> Double.compare(t1.titleBlockWidth, t2.titleBlockWidth);

    Comparator<ProfitLossRow> valueWidthComparator = (t1, t2) -> Double.compare(t1.valueBlockWidth, t2.valueBlockWidth);

    Comparator<ProfitLossRow> priceComparator = (t1, t2) -> Double.compare(t1.price, t2.price);
    private RectF backgroundRect;
    private Paint backgroundPaint;
    private RectF neutralRect;
    private Paint neutralPaint;
    private RectF profitRect;
    private Paint profitPaint;
    private RectF lossRect;
    private Paint lossPaint;
    /**
     * Rows are drawn in insertion order; the comparators never reorder this list.
     */
    private ArrayList<ProfitLossRow> rows;
    private float rowHeight;
    private float rowGap;
    private float leftX;
    private float rightX;
    private float topY;
    /**
     * Price at which the marker, the dashed vertical line and the start of every profit or loss
     * bar are placed.
     */
    private double basePrice;
    /**
     * Stays 0 in this class, so leftX works out to the left padding alone.
     */
    private int extraLeft = 0;

    private Paint titlePaint;
    private Paint subtitlePaint;
    private Paint pricePaint;
    private Paint changePaint;

    private Paint dividerPaint;

    private Paint dashPaint;
    private Paint markerPaint;
    private Path markerPath;
    private Path linePath;

    public ProfitLossChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {

        CustomFontHelper customFontHelper = CustomFontHelper.getInstance();


        Typeface typefaceTitle = Typeface.DEFAULT_BOLD;
        if (customFontHelper != null) {
            typefaceTitle = customFontHelper.getTypeFace(getContext(), "medium");
        }

        Typeface typefaceSubtitle = Typeface.DEFAULT;
        if (customFontHelper != null) {
            typefaceSubtitle = customFontHelper.getTypeFace(getContext(), "book");
        }


        // Leaves 80 px above the first row, where onDraw places the price label at topY - 40 and
        // the triangle between topY - 35 and topY - 20.
        topY = getPaddingTop() + 80;
        rowHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.profitLossRowHeight);
        // A gap of one fifth of a row; a row height of 100 px gives a 20 px gap and a 120 px step
        // from one row to the next.
        rowGap = rowHeight / 5;

        // Defaults to 1 until setBasePrice is called.
        basePrice = 1;

        leftX = getPaddingLeft() + extraLeft + extraLeft / 2;
        rightX = getWidth() - getPaddingRight();

        rows = new ArrayList<>();
        int groundColor = Color.parseColor("#b7b6b8");

        backgroundRect = new RectF(0, 0, 0, 0);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0xffffffff);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        neutralRect = new RectF(0, 0, 0, 0);
        neutralPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        neutralPaint.setColor(Color.TRANSPARENT);

        profitRect = new RectF(0, 0, 0, 0);
        profitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        profitPaint.setColor(Color.rgb(23, 161, 26));
        profitPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        lossRect = new RectF(0, 0, 0, 0);
        lossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lossPaint.setColor(Color.rgb(206, 9, 20));
        lossPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(groundColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(SizeUnit.DP.toPixelsFloat(getContext(), 2));
        // Dashes of 25 px with 3 px gaps for the vertical base-price line.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{25, 3}, 0));

        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.rgb(103, 113, 120));
        markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        markerPaint.setTypeface(typefaceTitle);
        markerPaint.setTextAlign(Paint.Align.CENTER);
        markerPaint.setTextSize(SizeUnit.SP.toPixelsFloat(getContext(), 12));
        markerPath = new Path();

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setTextSize(SizeUnit.SP.toPixelsFloat(getContext(), 14));
        titlePaint.setTypeface(typefaceTitle);
        titlePaint.setColor(Color.BLACK);

        subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subtitlePaint.setTextAlign(Paint.Align.LEFT);
        subtitlePaint.setTextSize(SizeUnit.SP.toPixelsFloat(getContext(), 10));
        subtitlePaint.setTypeface(typefaceSubtitle);
        subtitlePaint.setColor(Color.BLACK);

        pricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pricePaint.setTextAlign(Paint.Align.LEFT);
        pricePaint.setTextSize(SizeUnit.SP.toPixelsFloat(getContext(), 14));
        pricePaint.setTypeface(typefaceTitle);
        pricePaint.setColor(Color.BLACK);

        changePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        changePaint.setTextAlign(Paint.Align.LEFT);
        changePaint.setTextSize(SizeUnit.SP.toPixelsFloat(getContext(), 10));
        changePaint.setTypeface(typefaceTitle);
        changePaint.setColor(Color.BLACK);


        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.profitLossDividerHeight));
        dividerPaint.setColor(Color.parseColor("#dfe2e2"));

        linePath = new Path();

        // In the layout editor a base price of 1000 and three sample rows are used so the preview
        // has something to draw.
        if (isInEditMode()) {
            basePrice = 1000;

            rows.add(new ProfitLossRow("SGCEYREK", "Çeyrek Altın", 1242.50, 24.25, "12:35:23"));
            rows.add(new ProfitLossRow("SUSD", "ABD Doları", 909.00, -9.1d, "12:35:23"));
            rows.add(new ProfitLossRow("SEUR", "SEUR", 1543.10, 54.31, "12:35:23"));
        }
    }

    /**
     * pendingCallback is raised by addRow and lowered once the listener has been told the drawn
     * bottom, so the listener fires once per batch of added rows.
     */
    BottomListener callback;
    boolean pendingCallback;

    /**
     * The row measures its text in its constructor; the view is not invalidated here, so callers
     * must trigger a redraw themselves.
     */
    public void addRow(String code, String name, double price, double change, String time) {
        rows.add(new ProfitLossRow(code, name, price, change, time));
        pendingCallback = true;
    }

    /**
     * pendingCallback is left as it is.
     */
    public void clearRows() {
        rows.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The guard is required because Collections.max and Collections.min throw on an empty
        // list.
        if (rows.size() > 0) {
            float top = topY;

            // The bar area starts after the left padding, the widest title block and 44 dp, and
            // ends before the right padding, the widest value block and 12 dp, so bars never
            // overlap the text.
            float biggestRowLeft = getPaddingLeft() + (float) Collections.max(rows, widthComparator).titleBlockWidth + SizeUnit.DP.toPixelsFloat(getContext(), 44);
            float biggestRowRight = getPaddingRight() + (float) Collections.max(rows, valueWidthComparator).valueBlockWidth + SizeUnit.DP.toPixelsFloat(getContext(), 12);

            ProfitLossRow highest = Collections.max(rows, priceComparator);
            double lowestPrice = Collections.min(rows, priceComparator).price;

            // Lowering the minimum to the base price keeps the base line inside the bar area; if
            // every price is above the base, the base line sits on the left edge of that area.
            if (lowestPrice > basePrice) {
                lowestPrice = basePrice;
            }

            // The scale covers both the rows and the base price; when every price equals the base
            // the range would be 0, so 1 is used to avoid dividing by zero.
            double priceRange = Math.max(highest.price, basePrice) - lowestPrice;
            if (priceRange <= 0d) {
                priceRange = 1d;
            }

            float totalWidth = getWidth() - biggestRowLeft - biggestRowRight;

            // For example, with biggestRowLeft 100, totalWidth 400, base 1000 and prices 909,
            // 1242.5 and 1543.1, the range is 634.1 and the base line lands at 100 + 91 * 400 /
            // 634.1 ≈ 157.4.
            float basePriceX = (float) (biggestRowLeft + (((basePrice - lowestPrice) * totalWidth) / priceRange));


            for (ProfitLossRow row : rows) {
                backgroundRect.set(getPaddingLeft(), top, rightX, top + rowHeight);
                canvas.drawRect(backgroundRect, backgroundPaint);

                neutralRect.set(leftX, top, basePriceX, top + rowHeight);
                canvas.drawRect(neutralRect, neutralPaint);


                // The sign of change, not price against base, picks the bar: with the numbers
                // above, a positive row at 1242.5 gets a green bar from 157.4 to about 310.4, a
                // negative row gets a red bar from its price x to the base line, and a zero change
                // gets no bar.
                if (row.change > 0d) {
                    profitRect.set(basePriceX, top, (float) (biggestRowLeft + (((row.price - lowestPrice) * totalWidth) / priceRange)), top + rowHeight);
                    canvas.drawRect(profitRect, profitPaint);
                } else if (row.change < 0d) {
                    lossRect.set((float) (biggestRowLeft + (((row.price - lowestPrice) * totalWidth) / priceRange)), top, basePriceX, top + rowHeight);
                    canvas.drawRect(lossRect, lossPaint);
                }

                canvas.drawText(row.code, leftX, row.titleBaseline + top, titlePaint);
                canvas.drawText(row.time, leftX, row.titleBaseline + row.subtitleHeight + SizeUnit.DP.toPixelsFloat(getContext(),4) + top, subtitlePaint);

                canvas.drawText(row.priceText, getWidth() - getPaddingRight() - row.priceWidth, row.valueBaseline + top, pricePaint);
                // changePaint is shared by all rows, so its colour must be set again for every row
                // or the previous row's colour would carry over.
                if (row.change > 0) {
                    changePaint.setColor(Color.rgb(23, 161, 26));
                } else if (row.change < 0) {
                    changePaint.setColor(Color.rgb(206, 9, 20));

                } else {
                    changePaint.setColor(Color.BLACK);
                }

                canvas.drawText(row.changeText, getWidth() - getPaddingRight() - row.changeWidth, row.valueBaseline + row.priceHeight + top, changePaint);

                // Dividers sit in the middle of the gap above each row; for the first row that
                // point is above topY, so no line is drawn above it.
                float lineYScore = (top - (rowGap / 2));
                if (lineYScore > topY) {
                    canvas.drawLine(0, lineYScore, getWidth(), lineYScore, dividerPaint);
                }

                top += rowHeight + rowGap;
            }
            // After the loop, top is one step past the last row, so this line closes the list in
            // the gap below it.
            float lastLineYScore = (top - (rowGap / 2));
            canvas.drawLine(0, lastLineYScore, getWidth(), lastLineYScore, dividerPaint);

            // The label shows the base price with no decimals, followed by " TL", centred on the
            // base line because markerPaint is centre-aligned.
            FNumber fnumber = FNumber.of(basePrice);
            fnumber.setDecimals(0);

            canvas.drawText(fnumber.toString() + " TL", basePriceX, topY - 40, markerPaint);

            // A downward-pointing triangle, 60 px wide, with its tip 20 px above the first row.
            markerPath.reset();
            markerPath.moveTo(basePriceX, topY - 20);
            markerPath.lineTo(basePriceX - 30, topY - 35);
            markerPath.lineTo(basePriceX + 30, topY - 35);
            canvas.drawPath(markerPath, markerPaint);

            linePath.reset();
            linePath.moveTo(basePriceX, topY - 10);
            // Runs from just above the first row to 10 px above top, which after the loop is past
            // the last row's gap.
            linePath.lineTo(basePriceX, top - 10);
            canvas.drawPath(linePath, dashPaint);

            // The listener receives the y just past the last row's gap, which a caller can use as
            // the chart's drawn height.
            if (callback != null && pendingCallback) {
                pendingCallback = false;
                callback.onBottomReached(top);
            }
        }
    }

    public void setBasePrice(double price) {
        this.basePrice = price;
    }

    public void setCallback(BottomListener bottomCallback) {
        this.callback = bottomCallback;
    }

    public interface BottomListener {
        void onBottomReached(float bottom);
    }

    /**
     * Holds one row's values, its formatted texts and the text sizes and baselines that onDraw
     * needs; it is an inner class, so it reads the enclosing view's paints and rowHeight.
     */
    class ProfitLossRow {
        String code;
        String name;
        double price;
        double change;
        String time;

        String priceText;
        String changeText;

        float titleBaseline;
        int titleHeight;
        int subtitleHeight;
        double titleBlockHeight;
        double titleBlockWidth;

        float valueBaseline;
        int priceHeight;
        int changeHeight;
        int priceWidth;
        int changeWidth;
        double valueBlockHeight;
        double valueBlockWidth;

        public ProfitLossRow(String code, String name, double price, double change, String time) {

            this.code = code;
            this.name = name;
            this.price = price;
            this.change = change;

            // Rounds to two decimals HALF_UP and then keeps only the integer part, so 1242.50 is
            // shown as 1242 and 909.999 as 910.
            this.
                    priceText =
                    FNumber.of(BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).intValue()).
                            toIntegerString() + " TL";
            // The change is shown with two decimals after a leading "%".
            FNumber changeFNumber = FNumber.of(change);
            changeFNumber.setDecimals(2);
            changeText = "%" + changeFNumber.toString();

            this.time = time;

            measure();
        }


        /**
         * Measures with the enclosing view's paints, so the results depend on the text sizes and
         * typefaces set in initPaints.
         */
        public void measure() {

            Rect rect = new Rect();
            titlePaint.getTextBounds(code, 0, code.length(), rect);
            titleHeight = Math.abs(rect.height());


            Rect subtitlerect = new Rect();

            CustomFontHelper customFontHelper = CustomFontHelper.getInstance();
            Typeface typeface = Typeface.DEFAULT;
            if (customFontHelper != null) {
                typeface = customFontHelper.getTypeFace(getContext(), "book");
            }

            // Sets subtitlePaint's typeface again before measuring, so any change made to it
            // elsewhere is undone for every new row.
            subtitlePaint.setTypeface(typeface);

            subtitlePaint.getTextBounds(name, 0, name.length(), subtitlerect);
            subtitleHeight = Math.abs(subtitlerect.height());

            titleBlockHeight = titleHeight + subtitleHeight;
            // The wider of the code text and the name text; onDraw takes the widest of these over
            // all rows as the left margin.
            titleBlockWidth = Math.max(Math.abs(rect.width()), Math.abs(subtitlerect.width()));

            // Centres the two-line block in the row: with rowHeight 100, titleHeight 30 and
            // subtitleHeight 20, the baseline is (100 - 50) / 2 + 20 = 45.
            titleBaseline = (float) (((double) rowHeight) - titleBlockHeight) / 2 + subtitleHeight;

            Rect pricerect = new Rect();
            pricePaint.getTextBounds(priceText, 0, priceText.length(), pricerect);
            priceHeight = Math.abs(pricerect.height());
            priceWidth = Math.abs(pricerect.width());


            Rect changerect = new Rect();
            changePaint.getTextBounds(changeText, 0, changeText.length(), changerect);
            changeHeight = Math.abs(changerect.height());
            changeWidth = Math.abs(changerect.width());

            valueBlockHeight = priceHeight + changeHeight;
            valueBlockWidth = Math.max(Math.abs(pricerect.width()), Math.abs(changerect.width()));

            // Centres price and change in the same way; onDraw draws the change at valueBaseline +
            // priceHeight, one price height below.
            valueBaseline = (float) (((double) rowHeight) - valueBlockHeight) / 2 + priceHeight;
        }

    }
}
