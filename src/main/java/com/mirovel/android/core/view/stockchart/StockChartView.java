package com.mirovel.android.core.view.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.core.AxisRange;
import com.mirovel.android.core.view.stockchart.core.Crosshair;
import com.mirovel.android.core.view.stockchart.series.SeriesBase;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A stock chart: areas stacked from top to bottom by their height share, each drawing its series scaled to its
 * axes, with grid lines, labels and glued stickers, and a crosshair following the touch.
 */
public class StockChartView extends View {

    private final List<Area> areas = new ArrayList<>();
    private final Crosshair crosshair = new Crosshair();
    private final Map<Axis.Side, AxisRange> globalAxisRanges = new EnumMap<>(Axis.Side.class);
    private int clearColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AbstractSticker pendingSticker;
    private Area pendingStickerArea;
    private boolean stickerStarted;

    private ScaleGestureDetector scaleDetector;
    private float lastTouchX = Float.NaN;

    public StockChartView(Context context) {
        super(context);
        init();
    }

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                AxisRange range = globalAxisRanges.get(Axis.Side.BOTTOM);
                if (range == null || !range.isZoomable() || detector.getScaleFactor() <= 0)
                    return false;
                range.zoom(1f / detector.getScaleFactor());
                invalidate();
                return true;
            }
        });
    }

    public Area addArea() {
        Area area = new Area();
        areas.add(area);
        return area;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public Crosshair getCrosshair() {
        return crosshair;
    }

    public void setClearColor(int clearColor) {
        this.clearColor = clearColor;
    }

    // One range shared by that axis of every area.
    public void enableGlobalAxisRange(Axis.Side side, AxisRange range) {
        globalAxisRanges.put(side, range);
    }

    public AxisRange getGlobalAxisRange(Axis.Side side) {
        return globalAxisRanges.get(side);
    }

    // The user's next touch on the area puts the sticker's first point, the release its second one.
    public void letTheUserGlueSticker(Area area, AbstractSticker sticker) {
        this.pendingSticker = sticker;
        this.pendingStickerArea = area;
        this.stickerStarted = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(clearColor);
        if (areas.isEmpty() || getWidth() == 0 || getHeight() == 0)
            return;

        layoutAreas();
        updateXRanges();
        for (Area area : areas)
            updateYRanges(area);

        for (Area area : areas)
            drawArea(canvas, area);

        if (pendingSticker != null && stickerStarted)
            pendingSticker.draw(canvas, paint, pendingStickerArea);

        drawCrosshair(canvas);
    }

    private void layoutAreas() {
        float width = getWidth();
        float height = getHeight();
        float fixedHeight = 0;
        int autoCount = 0;
        for (Area area : areas) {
            if (area.isAutoHeight())
                autoCount++;
            else
                fixedHeight += area.getHeightInPercents() * height;
        }
        float autoHeight = autoCount == 0 ? 0 : Math.max(0, height - fixedHeight) / autoCount;

        float top = 0;
        for (Area area : areas) {
            float areaHeight = area.isAutoHeight() ? autoHeight : area.getHeightInPercents() * height;
            RectF bounds = area.getBounds();
            bounds.set(0, top, width, top + areaHeight);
            RectF plot = area.getPlot().getBounds();
            plot.set(bounds.left + area.getLeftAxis().getSize(),
                    bounds.top + area.getTopAxis().getSize(),
                    bounds.right - area.getRightAxis().getSize(),
                    bounds.bottom - area.getBottomAxis().getSize());
            area.getLeftAxis().getBounds().set(bounds.left, plot.top, plot.left, plot.bottom);
            area.getRightAxis().getBounds().set(plot.right, plot.top, bounds.right, plot.bottom);
            area.getTopAxis().getBounds().set(plot.left, bounds.top, plot.right, plot.top);
            area.getBottomAxis().getBounds().set(plot.left, plot.bottom, plot.right, bounds.bottom);
            top += areaHeight;
        }
    }

    private void updateXRanges() {
        AxisRange global = globalAxisRanges.get(Axis.Side.BOTTOM);
        if (global != null) {
            int count = 0;
            for (Area area : areas)
                count = Math.max(count, pointCount(area));
            setAutoX(global, count);
        }
        for (Area area : areas) {
            AxisRange range = global != null ? global : area.getBottomAxis().getAxisRange();
            if (global == null)
                setAutoX(range, pointCount(area));
            double min = range.getMinViewValue();
            double max = range.getMaxViewValue();
            area.getBottomAxis().setViewValues(min, max);
            area.getTopAxis().setViewValues(min, max);
        }
    }

    private static void setAutoX(AxisRange range, int count) {
        range.resetAutoValues();
        if (count > 0)
            range.expandAutoValues(count - 0.5, -0.5);
    }

    private static int pointCount(Area area) {
        int count = 0;
        for (SeriesBase<?> series : area.getSeries())
            count = Math.max(count, series.getPointCount());
        return count;
    }

    private void updateYRanges(Area area) {
        List<Axis> axes = new ArrayList<>();
        axes.add(area.getLeftAxis());
        axes.add(area.getRightAxis());
        for (SeriesBase<?> series : area.getSeries()) {
            Axis axis = area.getAxis(series.getYAxisSide(), series.getYAxisVirtualId());
            if (!axes.contains(axis))
                axes.add(axis);
        }
        Axis xAxis = area.getBottomAxis();
        for (Axis axis : axes) {
            AxisRange range = axis.getAxisRange();
            if (range.isAuto()) {
                range.resetAutoValues();
                if (xAxis.hasViewValues()) {
                    for (SeriesBase<?> series : area.getSeries()) {
                        if (series.isVisible()
                                && area.getAxis(series.getYAxisSide(), series.getYAxisVirtualId()) == axis) {
                            double[] maxMin = series.getMaxMin(xAxis.getViewMin(), xAxis.getViewMax());
                            range.expandAutoValues(maxMin[0], maxMin[1]);
                        }
                    }
                }
            }
            double min = range.getMinViewValue();
            double max = range.getMaxViewValue();
            if (!Double.isNaN(min) && !Double.isNaN(max)) {
                double pad = (max - min) * 0.05;
                if (pad == 0)
                    pad = Math.max(Math.abs(max) * 0.01, 1);
                min -= pad;
                max += pad;
            }
            axis.setViewValues(min, max);
        }
        // a side without series of its own shows the other side's scale
        if (!area.getLeftAxis().hasViewValues() && area.getRightAxis().hasViewValues())
            area.getLeftAxis().setViewValues(area.getRightAxis().getViewMin(), area.getRightAxis().getViewMax());
        else if (!area.getRightAxis().hasViewValues() && area.getLeftAxis().hasViewValues())
            area.getRightAxis().setViewValues(area.getLeftAxis().getViewMin(), area.getLeftAxis().getViewMax());
    }

    private void drawArea(Canvas canvas, Area area) {
        RectF bounds = area.getBounds();
        RectF plot = area.getPlot().getBounds();
        if (bounds.height() <= 0)
            return;

        area.getAppearance().applyFill(paint, bounds);
        canvas.drawRect(bounds, paint);
        for (Axis.Side side : Axis.Side.values()) {
            Axis axis = area.getAxis(side);
            if (axis.getBounds().width() > 0 && axis.getBounds().height() > 0) {
                axis.getAppearance().applyFill(paint, axis.getBounds());
                canvas.drawRect(axis.getBounds(), paint);
            }
        }
        area.getPlot().getAppearance().applyFill(paint, plot);
        canvas.drawRect(plot, paint);

        drawHorizontalGrid(canvas, area, plot);
        drawVerticalGrid(canvas, area, plot);

        canvas.save();
        canvas.clipRect(plot);
        for (SeriesBase<?> series : area.getSeries()) {
            series.draw(canvas, paint,
                    area.getAxis(series.getXAxisSide()),
                    area.getAxis(series.getYAxisSide(), series.getYAxisVirtualId()));
        }
        canvas.restore();

        for (AbstractSticker sticker : area.getStickers())
            sticker.draw(canvas, paint, area);

        area.getPlot().getAppearance().applyOutline(paint);
        canvas.drawRect(plot, paint);
        area.getAppearance().applyOutline(paint);
        canvas.drawRect(bounds, paint);
    }

    private void drawHorizontalGrid(Canvas canvas, Area area, RectF plot) {
        Axis gridAxis = area.getHorizontalGridAxis();
        if (gridAxis.hasViewValues()) {
            gridAxis.getAppearance().applyOutline(paint);
            for (double value : gridAxis.getLineValues()) {
                float y = gridAxis.valueToPixel(value);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
        drawVerticalAxisLabels(canvas, area.getLeftAxis(), Paint.Align.RIGHT);
        drawVerticalAxisLabels(canvas, area.getRightAxis(), Paint.Align.LEFT);
    }

    private void drawVerticalAxisLabels(Canvas canvas, Axis axis, Paint.Align align) {
        RectF rect = axis.getBounds();
        if (rect.width() <= 0 || !axis.hasViewValues())
            return;
        Appearance.Font font = axis.getAppearance().getFont();
        font.applyTo(textPaint);
        textPaint.setTextAlign(align);
        float margin = 4f;
        float x = align == Paint.Align.RIGHT ? rect.right - margin : rect.left + margin;
        for (double value : axis.getLineValues()) {
            String label = axis.getLabel(value);
            if (label != null)
                canvas.drawText(label, x, axis.valueToPixel(value) + font.getSize() / 3, textPaint);
        }
    }

    private void drawVerticalGrid(Canvas canvas, Area area, RectF plot) {
        Axis gridAxis = area.getVerticalGridAxis();
        if (!gridAxis.hasViewValues())
            return;
        Axis bottom = area.getBottomAxis();
        RectF labelRect = bottom.getBounds();
        Appearance.Font font = bottom.getAppearance().getFont();
        for (double value : gridAxis.getLineValues()) {
            double index = Math.round(value);
            float x = gridAxis.valueToPixel(index);
            gridAxis.getAppearance().applyOutline(paint);
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            if (labelRect.height() > 0 && bottom.hasViewValues()) {
                String label = bottom.getLabel(index);
                if (label != null) {
                    font.applyTo(textPaint);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, x, labelRect.top + font.getSize(), textPaint);
                }
            }
        }
    }

    private Area areaAt(float y) {
        for (Area area : areas) {
            if (y >= area.getBounds().top && y <= area.getBounds().bottom)
                return area;
        }
        return null;
    }

    private void drawCrosshair(Canvas canvas) {
        if (!crosshair.isVisible() || !crosshair.hasPosition())
            return;
        Area area = areaAt(crosshair.getY());
        if (area == null || !area.getBottomAxis().hasViewValues())
            return;
        RectF plot = area.getPlot().getBounds();
        Axis xAxis = area.getBottomAxis();
        Axis yAxis = area.getHorizontalGridAxis();

        float x = Math.max(plot.left, Math.min(plot.right, crosshair.getX()));
        float y = Math.max(plot.top, Math.min(plot.bottom, crosshair.getY()));
        double xValue = Math.round(xAxis.pixelToValue(x));
        x = xAxis.valueToPixel(xValue);
        double yValue = yAxis.hasViewValues() ? yAxis.pixelToValue(y) : Double.NaN;

        crosshair.getAppearance().applyOutline(paint);
        if (crosshair.isDrawVertical()) {
            for (Area each : areas) {
                RectF eachPlot = each.getPlot().getBounds();
                canvas.drawLine(x, eachPlot.top, x, eachPlot.bottom, paint);
            }
        }
        if (crosshair.isDrawHorizontal())
            canvas.drawLine(plot.left, y, plot.right, y, paint);

        if (crosshair.getLabelFormatProvider() == null)
            return;
        String label = crosshair.getLabelFormatProvider().getLabel(crosshair, area.getPlot(), xValue, yValue);
        if (label == null)
            return;
        Appearance.Font font = crosshair.getAppearance().getFont();
        font.applyTo(textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float halfWidth = textPaint.measureText(label) / 2 + 6f;
        RectF firstPlot = areas.get(0).getPlot().getBounds();
        float center = Math.max(firstPlot.left + halfWidth, Math.min(firstPlot.right - halfWidth, x));
        RectF box = new RectF(center - halfWidth, firstPlot.top, center + halfWidth,
                firstPlot.top + font.getSize() + 8f);
        crosshair.getAppearance().applyFill(paint, box);
        canvas.drawRect(box, paint);
        crosshair.getAppearance().applyOutline(paint);
        canvas.drawRect(box, paint);
        canvas.drawText(label, center, box.bottom - 6f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();

        if (pendingSticker != null) {
            glueSticker(action, x, y);
            return true;
        }

        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            lastTouchX = Float.NaN;
            return true;
        }

        if (crosshair.isVisible()) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                crosshair.setPosition(x, y);
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
            }
            return true;
        }

        AxisRange range = globalAxisRanges.get(Axis.Side.BOTTOM);
        if (range != null && range.isMovable() && !areas.isEmpty()) {
            if (action == MotionEvent.ACTION_DOWN) {
                lastTouchX = x;
            } else if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(lastTouchX)) {
                Axis xAxis = areas.get(0).getBottomAxis();
                if (xAxis.hasViewValues()) {
                    range.move(xAxis.pixelToValue(lastTouchX) - xAxis.pixelToValue(x));
                    invalidate();
                }
                lastTouchX = x;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                lastTouchX = Float.NaN;
            }
        }
        return true;
    }

    private void glueSticker(int action, float x, float y) {
        Area area = pendingStickerArea;
        Axis xAxis = area.getBottomAxis();
        Axis yAxis = area.getAxis(pendingSticker.getVerticalAxis());
        if (!xAxis.hasViewValues() || !yAxis.hasViewValues())
            return;
        RectF plot = area.getPlot().getBounds();
        double xValue = xAxis.pixelToValue(Math.max(plot.left, Math.min(plot.right, x)));
        double yValue = yAxis.pixelToValue(Math.max(plot.top, Math.min(plot.bottom, y)));

        if (action == MotionEvent.ACTION_DOWN) {
            pendingSticker.setFirstPoint(xValue, yValue);
            pendingSticker.setSecondPoint(xValue, yValue);
            stickerStarted = true;
        } else if (action == MotionEvent.ACTION_MOVE && stickerStarted) {
            pendingSticker.setSecondPoint(xValue, yValue);
        } else if (action == MotionEvent.ACTION_UP && stickerStarted) {
            pendingSticker.setSecondPoint(xValue, yValue);
            area.getStickers().add(pendingSticker);
            pendingSticker = null;
            pendingStickerArea = null;
            stickerStarted = false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            stickerStarted = false;
        }
        invalidate();
    }
}
