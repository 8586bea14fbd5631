package com.mirovel.android.core.view.gridchartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Shows the items as a squarified tree map: each item gets a rectangle whose area follows its value.
public class GridChartView<T> extends View {

    protected Paint fillPaint, borderPaint, textPaint, subTextPaint;
    protected Callback<T> callback;

    protected List<GridChartViewItem<T>> itemList = new ArrayList<>();
    protected List<RectF> rectList = new ArrayList<>();
    protected float textSizeDP = 12F, subTextSizeDP = 11F, borderDP = 1F, paddingDP = 4F;
    protected float paddingPX;
    protected GridChartViewItem<T> pressedItem;

    public GridChartView(Context context) {
        super(context);
        init(context);
    }

    public GridChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(toPX(borderDP));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(toPX(textSizeDP));
        textPaint.setFakeBoldText(true);

        subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setTextSize(toPX(subTextSizeDP));

        paddingPX = toPX(paddingDP);
    }

    protected float toPX(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public void setData(List<GridChartViewItem<T>> items) {
        itemList = new ArrayList<>();
        for (GridChartViewItem<T> item : items) {
            if (item.getValue() > 0) {
                itemList.add(item);
            }
        }
        Collections.sort(itemList);
        calculateRects();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateRects();
    }

    protected void calculateRects() {
        rectList = new ArrayList<>();

        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (itemList.isEmpty() || bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        double total = 0;
        for (GridChartViewItem<T> item : itemList) {
            total += item.getValue();
        }

        // Areas in pixels, in the order of the items (largest first)
        double scale = bounds.width() * bounds.height() / total;
        List<Double> areas = new ArrayList<>();
        for (GridChartViewItem<T> item : itemList) {
            areas.add(item.getValue() * scale);
        }

        RectF remaining = new RectF(bounds);
        int start = 0;
        while (start < areas.size()) {
            double side = Math.min(remaining.width(), remaining.height());
            int end = start + 1;
            double worst = worstRatio(areas, start, end, side);
            // Adds items to the row while the worst aspect ratio gets better
            while (end < areas.size()) {
                double next = worstRatio(areas, start, end + 1, side);
                if (next > worst) {
                    break;
                }
                worst = next;
                end++;
            }
            layoutRow(areas, start, end, remaining);
            start = end;
        }
    }

    private double worstRatio(List<Double> areas, int start, int end, double side) {
        double sum = 0, max = 0, min = Double.MAX_VALUE;
        for (int i = start; i < end; i++) {
            double area = areas.get(i);
            sum += area;
            max = Math.max(max, area);
            min = Math.min(min, area);
        }
        double sideSquare = side * side;
        double sumSquare = sum * sum;
        return Math.max(sideSquare * max / sumSquare, sumSquare / (sideSquare * min));
    }

    // Places the row along the shorter side of the remaining rectangle and shrinks it.
    private void layoutRow(List<Double> areas, int start, int end, RectF remaining) {
        double sum = 0;
        for (int i = start; i < end; i++) {
            sum += areas.get(i);
        }

        if (remaining.width() >= remaining.height()) {
            float columnWidth = (float) (sum / remaining.height());
            float top = remaining.top;
            for (int i = start; i < end; i++) {
                float height = (float) (areas.get(i) / columnWidth);
                float bottom = i == end - 1 ? remaining.bottom : top + height;
                rectList.add(new RectF(remaining.left, top, remaining.left + columnWidth, bottom));
                top = bottom;
            }
            remaining.left = Math.min(remaining.right, remaining.left + columnWidth);
        } else {
            float rowHeight = (float) (sum / remaining.width());
            float left = remaining.left;
            for (int i = start; i < end; i++) {
                float width = (float) (areas.get(i) / rowHeight);
                float right = i == end - 1 ? remaining.right : left + width;
                rectList.add(new RectF(left, remaining.top, right, remaining.top + rowHeight));
                left = right;
            }
            remaining.top = Math.min(remaining.bottom, remaining.top + rowHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < itemList.size() && i < rectList.size(); i++) {
            GridChartViewItem<T> item = itemList.get(i);
            RectF rect = rectList.get(i);

            fillPaint.setColor(item.getColor());
            canvas.drawRect(rect, fillPaint);
            canvas.drawRect(rect, borderPaint);

            drawTexts(canvas, item, rect);
        }
    }

    protected void drawTexts(Canvas canvas, GridChartViewItem<T> item, RectF rect) {
        float availableWidth = rect.width() - 2 * paddingPX;
        float textHeight = textPaint.descent() - textPaint.ascent();
        float subTextHeight = subTextPaint.descent() - subTextPaint.ascent();
        if (availableWidth <= 0 || rect.height() < textHeight + paddingPX) {
            return;
        }

        textPaint.setColor(item.getTextColor());
        subTextPaint.setColor(item.getTextColor());

        String text = item.getText() == null ? "" : item.getText();
        String subText = item.getSubText() == null ? "" : item.getSubText();
        boolean showSubText = !TextUtils.isEmpty(subText) && rect.height() >= textHeight + subTextHeight + 2 * paddingPX;

        float blockHeight = showSubText ? textHeight + subTextHeight : textHeight;
        float baseline = rect.centerY() - blockHeight / 2 - textPaint.ascent();

        canvas.drawText(ellipsize(text, textPaint, availableWidth), rect.centerX(), baseline, textPaint);

        if (showSubText) {
            float subBaseline = baseline + textPaint.descent() - subTextPaint.ascent();
            canvas.drawText(ellipsize(subText, subTextPaint, availableWidth), rect.centerX(), subBaseline, subTextPaint);
        }
    }

    private String ellipsize(String text, Paint paint, float width) {
        if (paint.measureText(text) <= width) {
            return text;
        }
        int count = paint.breakText(text, true, Math.max(0, width - paint.measureText("…")), null);
        return count > 0 ? text.substring(0, count) + "…" : "";
    }

    protected GridChartViewItem<T> findItem(float x, float y) {
        for (int i = 0; i < itemList.size() && i < rectList.size(); i++) {
            if (rectList.get(i).contains(x, y)) {
                return itemList.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedItem = findItem(event.getX(), event.getY());
                return pressedItem != null;

            case MotionEvent.ACTION_UP:
                GridChartViewItem<T> item = findItem(event.getX(), event.getY());
                if (item != null && item == pressedItem) {
                    performClick();
                    onItemClicked(item);
                }
                pressedItem = null;
                return true;

            case MotionEvent.ACTION_CANCEL:
                pressedItem = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressWarnings("unchecked")
    protected void onItemClicked(GridChartViewItem<T> item) {
        // An item's own callback comes before the view's callback
        if (item.getCallback() != null) {
            item.getCallback().onItemClicked(item);
        } else if (callback != null) {
            callback.onItemClicked(item);
        }
    }

    public interface Callback<T> {
        void onItemClicked(GridChartViewItem<T> item);
    }
}
