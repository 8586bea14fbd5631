/*
 * Renders the line chart onto a Canvas, using geometry computed by the sibling helpers (plot area,
 * grids, labels, positions, last indicator, touch) and paints and flags from the properties.
 * doDraw chooses between two passes. The animated pass draws every layer straight to the canvas,
 * with the line paths scaled upward by the progress. The finished pass paints the static layers
 * into an offscreen bitmap held in a soft reference and reuses it until asked to rebuild. The
 * last-value indicator and the crossair are drawn over that bitmap on each frame. Gradient shaders
 * are attached to the shared paints and remembered through flags, so later draws reuse them.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.LabelData;
import com.mirovel.android.core.view.linechart.datamodel.LineData;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HelperDraw extends BaseLineChartHelper {
    /**
     * Offscreen image of the static layers, held softly so the system may reclaim it under memory
     * pressure; doDrawCache builds a new one whenever it finds it gone.
     */
    private SoftReference<Bitmap> bitmapSoftReference;
    /**
     * Set only once the fill shader has been built at full progress; while animating, the shader
     * is rebuilt on every frame because the fill height changes.
     */
    private boolean isFillGradientSet = false;
    /**
     * Set after the first line shader is attached, even mid-animation; later draws keep that
     * shader.
     */
    private boolean isLineGradientSet = false;
    /**
     * Per compare-line key, whether that line's gradient shader has already been attached; a
     * missing key counts as not set.
     */
    private Map<String, Boolean> isLineGradientSetMap = new HashMap<>();
    /**
     * Reused for measuring the crossair label so each frame does not allocate a new Rect.
     */
    private Rect textBoundsTemp = new Rect();
    /**
     * Default paint used only to copy the cached bitmap onto the view canvas.
     */
    private Paint emptyPaint = new Paint();
    /**
     * Holds the vertically scaled copies of the line and fill paths while the entry animation
     * runs.
     */
    private LineAnimationProperties lineAnimationProperties = new LineAnimationProperties();

    public HelperDraw(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }


    /**
     * Nothing at all is drawn while the helpers are still calculating. Any progress below 1 takes
     * the uncached animated pass; 1 or more takes the cached pass.
     */
    public void doDraw(LineChart lineChart, Canvas canvas, boolean isUseCache, float animationProgress) {
        //calculate işlemi bittiğinde çizim yap.
        if (helpers().isCalculating()) {
            return;
        }

        if (animationProgress < 1.0f) {
            doDrawAnimate(lineChart, canvas, animationProgress);

        } else {
            doDrawCache(lineChart, canvas, isUseCache);
        }

    }

    /**
     * Layer order matters: the inner grid sits under the line, while the labels, outer grid and
     * last indicator sit over it. This pass bypasses the bitmap and never draws the crossair.
     */
    public void doDrawAnimate(LineChart lineChart, Canvas canvas, float animationProgress) {
        drawInnerGrid(canvas);
        drawLine(canvas, animationProgress);
        drawYLabels(canvas);
        drawXLabels(canvas);
        drawOuterGrid(canvas);
        drawLastIndicator(canvas);
    }

    public void doDrawCache(LineChart lineChart, Canvas canvas, boolean isUseCache) {
        long startTime = System.currentTimeMillis();

        // the cached bitmap is redrawn when the flag is set or no bitmap is available
        if (isUseCache || bitmapSoftReference == null || bitmapSoftReference.get() == null) {


            // The previous bitmap is recycled before being replaced so its pixel memory is
            // released now rather than at garbage collection.
            if (bitmapSoftReference != null && bitmapSoftReference.get() != null) {
                bitmapSoftReference.get().recycle();
            }

            // The bitmap takes the view's current size; when a bitmap still exists and isUseCache
            // is false, it is reused at its old size.
            bitmapSoftReference = new SoftReference<>(Bitmap.createBitmap(lineChart.getWidth(), lineChart.getHeight(), Bitmap.Config.ARGB_8888));
            Canvas tempCanvas = new Canvas(bitmapSoftReference.get());

            // Same layer order as the animated pass, drawn at full progress; the last indicator
            // and crossair are left out of the bitmap.
            drawInnerGrid(tempCanvas);
            drawLine(tempCanvas, 1.0f);
            drawYLabels(tempCanvas);
            drawXLabels(tempCanvas);
            drawOuterGrid(tempCanvas);
        }
        canvas.drawBitmap(bitmapSoftReference.get(), 0, 0, emptyPaint);


        long diff = System.currentTimeMillis() - startTime;
        Log.w("Draw", "Diference: " + diff);


        // Drawn on the live canvas after the bitmap, so touch and indicator changes appear without
        // rebuilding the cache.
        drawLastIndicator(canvas);
        drawCrossair(canvas);
    }

    /**
     * Needs the crossair to be enabled and a touched data position. The lines cross at the "MAIN"
     * series' x and y positions and span the whole plot rectangle.
     */
    protected void drawCrossair(Canvas canvas) {

        if (!properties().crossair().isShouldDraw()) {
            return;
        }

        if (helpers().touch().getLastChartDataPosition() == null) {
            return;
        }

        float pointX = helpers().touch().getLastChartDataPosition().getxPositionMap().get("MAIN");
        float pointY = helpers().touch().getLastChartDataPosition().getyPositionMap().get("MAIN");
        //Vertical Line
        if (properties().crossair().getVerticalDashGap() != 0 && properties().crossair().getVerticalDashWidth() != 0) {
            float x = helpers().plotArea().getRectPlot().top;
            float limit = helpers().plotArea().getRectPlot().bottom;

            Path path = new Path();
            while (x <= limit) {
                path.moveTo(pointX, x);
                path.lineTo(pointX, properties().crossair().getVerticalDashWidth() + x);
                x += properties().crossair().getVerticalDashGap() + properties().crossair().getVerticalDashWidth();
            }

            canvas.drawPath(path, properties().crossair().getVerticalPaint());

        } else {
            // A zero gap or zero dash width falls back to one solid line.
            canvas.drawLine(pointX, helpers().plotArea().getRectPlot().top, pointX, helpers().plotArea().getRectPlot().bottom, properties().crossair().getVerticalPaint());
        }

        //Horizontal Line
        if (properties().crossair().getHorizontalDashGap() != 0 && properties().crossair().getHorizontalDashWidth() != 0) {
            float x = helpers().plotArea().getRectPlot().left;
            float limit = helpers().plotArea().getRectPlot().right;

            Path path = new Path();
            while (x <= limit) {
                path.moveTo(x, pointY);
                path.lineTo(properties().crossair().getHorizontalDashWidth() + x, pointY);
                x += properties().crossair().getHorizontalDashGap() + properties().crossair().getHorizontalDashWidth();
            }
            path.close();
            canvas.drawPath(path, properties().crossair().getHorizontalPaint());

        } else {
            canvas.drawLine(helpers().plotArea().getRectPlot().left, pointY, helpers().plotArea().getRectPlot().right, pointY, properties().crossair().getHorizontalPaint());
        }

        // Compare-series points are drawn first and the main point last, so the main marker ends
        // up on top.
        if (properties().crossair().isShouldDrawIndicator()) {
            //draw compare point
            Iterator<Map.Entry<String, PropertyLine>> iterator = properties().getCompareLinePropertyMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PropertyLine> entry = iterator.next();

                // A compare series is skipped unless it has an x position, a y position and
                // non-empty compare data at the touched point.
                if (!helpers().touch().getLastChartDataPosition().getxPositionMap().containsKey(entry.getKey())) {
                    continue;
                }

                if (!helpers().touch().getLastChartDataPosition().getyPositionMap().containsKey(entry.getKey())) {
                    continue;
                }

                if (helpers().touch().getLastChartDataPosition().getCompareData().get(entry.getKey()) == null) {
                    continue;
                }

                if (helpers().touch().getLastChartDataPosition().getCompareData().get(entry.getKey()).isValueEmpty()) {
                    continue;
                }

                pointX = helpers().touch().getLastChartDataPosition().getxPositionMap().get(entry.getKey());
                pointY = helpers().touch().getLastChartDataPosition().getyPositionMap().get(entry.getKey());
                // The outer paint is shared, so its colour is set to each series' start colour
                // right before that series' rings are drawn.
                properties().crossair().getIndicatorPaintOuter().setColor(properties().getCompareLinePropertyMap().get(entry.getKey()).getLineStartColor());
                canvas.drawCircle(pointX, pointY, properties().crossair().getIndicatorRadius(), properties().crossair().getIndicatorPaintInner());
                canvas.drawCircle(pointX, pointY, properties().crossair().getIndicatorRadius(), properties().crossair().getIndicatorPaintOuter());
            }

            //draw main point
            pointX = helpers().touch().getLastChartDataPosition().getxPositionMap().get("MAIN");
            pointY = helpers().touch().getLastChartDataPosition().getyPositionMap().get("MAIN");
            properties().crossair().getIndicatorPaintOuter().setColor(properties().line().getLineStartColor());
            canvas.drawCircle(pointX, pointY, properties().crossair().getIndicatorRadius(), properties().crossair().getIndicatorPaintInner());
            canvas.drawCircle(pointX, pointY, properties().crossair().getIndicatorRadius(), properties().crossair().getIndicatorPaintOuter());

        }


        // The label text comes from the label provider, given the main series' date at the touched
        // point.
        if (properties().crossair().isShouldDrawLabel()) {
            String dateText = properties().crossair().getLabelDisplayProvider().getLabel(helpers().touch().getLastChartDataPosition().getCompareData().get("MAIN").getDate());

            properties().crossair().getLabelPaint().getTextBounds(dateText, 0, dateText.length(), textBoundsTemp);
            // Baseline sits just above the plot bottom: bottom minus the paint's descent minus 2
            // px, so descenders stay inside the plot.
            float y = helpers().plotArea().getRectPlot().bottom - properties().crossair().getLabelPaint().descent() - 2;
            // The label goes to the right of the point when it fits before the plot's right edge,
            // otherwise to the left. For example, with pointX 900, width 80, padding 10 and right
            // 950: 80+900+10 = 990 is not below 950, so x = 900−10−80 = 810.
            float x = textBoundsTemp.width() + pointX + properties().crossair().getLabelPadding() < helpers().plotArea().getRectPlot().right ? pointX + properties().crossair().getLabelPadding() : pointX - properties().crossair().getLabelPadding() - textBoundsTemp.width();
            canvas.drawText(dateText, x, y, properties().crossair().getLabelPaint());
        }

    }


    /**
     * Draws only the interior entries, indices 1 to size−2. The first and last entries are left to
     * drawOuterGrid with its own start and end paints; with 5 lines, indices 1–3 are drawn here.
     * Requires HelperGrid to have computed its lists first.
     */
    protected void drawInnerGrid(Canvas canvas) {
        if (properties().gridY().isDrawGrid() && helpers().grids().getLineDataListY().size() > 0) {
            for (int i = 1; i < helpers().grids().getLineDataListY().size() - 1; i++) {

                LineData lineData = helpers().grids().getLineDataListY().get(i);
                canvas.drawLine(lineData.getStartX(), lineData.getStartY(), lineData.getEndX(), lineData.getEndY(), properties().gridY().getGridPaint());
            }
        }

        if (properties().gridX().isDrawGrid() && helpers().grids().getLineDataListX().size() > 0) {
            for (int i = 1; i < helpers().grids().getLineDataListX().size() - 1; i++) {

                LineData lineData = helpers().grids().getLineDataListX().get(i);
                canvas.drawLine(lineData.getStartX(), lineData.getStartY(), lineData.getEndX(), lineData.getEndY(), properties().gridX().getGridPaint());
            }
        }
    }

    /**
     * The indicator line is drawn whenever the indicator is enabled. The background is drawn
     * before the text so the label stays readable on top.
     */
    protected void drawLastIndicator(Canvas canvas) {
        if (!properties().lastIndicator().isDraw()) {
            return;
        }


        canvas.drawPath(helpers().lastIndicator().getLinePath(), properties().lastIndicator().getPaintLine());

        if (properties().lastIndicator().isShowLabel()) {
            canvas.drawPath(helpers().lastIndicator().getBackgroundPath(), properties().lastIndicator().getPaintBackground());
            canvas.drawText(helpers().lastIndicator().getLabelData().getValue(), helpers().lastIndicator().getLabelData().getX(), helpers().lastIndicator().getLabelData().getY(), properties().lastIndicator().getPaintLabel());
        }
    }


    /**
     * When animating, both paths are first scaled through lineAnimationProperties; at full
     * progress the positions helper's paths are used directly. The fill is drawn before the line
     * so the stroke stays on top.
     */
    protected void drawLine(Canvas canvas, float animationProgress) {
        Path fillPath;
        Path linePath;

        AppLogger.info("HelperDraw", "DrawLine: " + properties().getCompareLinePropertyMap());


        if (animationProgress < 1.0f) {
            lineAnimationProperties.calculate(helpers().positions().getFillPath(), helpers().positions().getLinePath(), animationProgress);
            fillPath = lineAnimationProperties.getFillPath();
            linePath = lineAnimationProperties.getLinePath();
        } else {
            fillPath = helpers().positions().getFillPath();
            linePath = helpers().positions().getLinePath();
        }


        if (fillPath != null) {
            if (properties().line().isFillGradient() && !isFillGradientSet) {
                // Vertical gradient ending at the plot bottom. Its top is bottom minus the current
                // fill height: with bottom 400 and a scaled height of 150, it runs from 250 to
                // 400, start colour at the top and end colour at 99%.
                properties().line().getFillPaint().setShader(new LinearGradient(helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().bottom - lineAnimationProperties.getFillPathHeight(animationProgress), helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().bottom, new int[]{properties().line().getFillStartColor(), properties().line().getFillEndColor()}, new float[]{0, 0.99f}, Shader.TileMode.CLAMP));

                // Only a full-progress shader is kept; an animated one must be replaced as the
                // fill keeps growing.
                if (animationProgress >= 1.0f) {
                    isFillGradientSet = true;
                }
            }

            canvas.drawPath(fillPath, properties().line().getFillPaint());
        }


        if (linePath != null) {
            if (properties().line().isLineGradient() && !isLineGradientSet) {
                // Diagonal gradient from the plot's bottom-left to its top-right. The stops at
                // 0.45 and 0.55 keep the start colour up to 45% of the way and the end colour from
                // 55%, blending only across the middle tenth.
                properties().line().getLinePaint().setShader(new LinearGradient(helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().bottom, helpers().plotArea().getRectPlot().right, helpers().plotArea().getRectPlot().top, new int[]{properties().line().getLineStartColor(), properties().line().getLineEndColor()}, new float[]{0.45f, 0.55f}, Shader.TileMode.CLAMP));
                isLineGradientSet = true;
            }

            canvas.drawPath(linePath, properties().line().getLinePaint());
        }

        // Compare lines appear only at full progress; they are not animated.
        if (animationProgress >= 1.0f && !helpers().positions().getCompareLinePath().isEmpty()) {
            Iterator<Map.Entry<String, Path>> iterator = helpers().positions().getCompareLinePath().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Path> entry = iterator.next();

                Path compareLinePath = entry.getValue();
                PropertyLine propertyLine = properties().getCompareLinePropertyMap().get(entry.getKey());

                // A series without a path or without matching line properties is skipped.
                if (compareLinePath == null || propertyLine == null) {
                    continue;
                }

                // The shader is attached once per key and tracked in isLineGradientSetMap, using
                // the same diagonal gradient as the main line.
                if (propertyLine.isLineGradient() && (isLineGradientSetMap.get(entry.getKey()) == null || !isLineGradientSetMap.get(entry.getKey()))) {
                    propertyLine.getLinePaint().setShader(new LinearGradient(helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().bottom, helpers().plotArea().getRectPlot().right, helpers().plotArea().getRectPlot().top, new int[]{propertyLine.getLineStartColor(), propertyLine.getLineEndColor()}, new float[]{0.45f, 0.55f}, Shader.TileMode.CLAMP));
                    isLineGradientSetMap.put(entry.getKey(), true);

                }

                canvas.drawPath(compareLinePath, propertyLine.getLinePaint());

            }
        }


    }


    /**
     * Draws the first and last grid entries of each axis (the plot's outer edges), each with its
     * own start or end paint and each enabled separately.
     */
    protected void drawOuterGrid(Canvas canvas) {
        if (properties().gridY().isDrawStart() && helpers().grids().getLineDataListY().size() > 0) {
            LineData lineData = helpers().grids().getLineDataListY().get(0);
            canvas.drawLine(lineData.getStartX(), lineData.getStartY(), lineData.getEndX(), lineData.getEndY(), properties().gridY().getStartPaint());
        }

        if (properties().gridY().isDrawEnd() && helpers().grids().getLineDataListY().size() > 0) {
            LineData lineData = helpers().grids().getLineDataListY().get(helpers().grids().getLineDataListY().size() - 1);
            canvas.drawLine(lineData.getStartX(), lineData.getStartY(), lineData.getEndX(), lineData.getEndY(), properties().gridY().getEndPaint());
        }

        if (properties().gridX().isDrawStart() && helpers().grids().getLineDataListX().size() > 0) {
            LineData lineData = helpers().grids().getLineDataListX().get(0);
            canvas.drawLine(lineData.getStartX(), lineData.getStartY(), lineData.getEndX(), lineData.getEndY(), properties().gridX().getStartPaint());
        }

        if (properties().gridX().isDrawEnd() && helpers().grids().getLineDataListX().size() > 0) {
            LineData lineData = helpers().grids().getLineDataListX().get(helpers().grids().getLineDataListX().size() - 1);
            canvas.drawLine(lineData.getStartX(), lineData.getStartY(), lineData.getEndX(), lineData.getEndY(), properties().gridX().getEndPaint());
        }

    }


    /**
     * The label paint's alignment is set from the labels helper on each call before drawing. The
     * first and last labels are dropped when their start or end flags are off.
     */
    protected void drawXLabels(Canvas canvas) {
        if (properties().labelX().isDrawLabel() && helpers().labels().getxLabelDataList() != null && helpers().labels().getxLabelDataList().size() > 0) {
            properties().labelX().getLabelPaint().setTextAlign(helpers().labels().getAlignX());

            for (int i = 0; i < helpers().labels().getxLabelDataList().size(); i++) {


                if (i == 0 && !properties().labelX().isDrawStart()) {
                    continue;
                }

                if (i == helpers().labels().getxLabelDataList().size() - 1 && !properties().labelX().isDrawEnd()) {
                    continue;
                }


                LabelData labelData = helpers().labels().getxLabelDataList().get(i);
                canvas.drawText(labelData.getValue(), labelData.getX(), labelData.getY(), properties().labelX().getLabelPaint());
            }
        }
    }

    /**
     * Same as drawXLabels, applied to the Y label list with the Y paint and flags.
     */
    protected void drawYLabels(Canvas canvas) {
        if (properties().labelY().isDrawLabel() && helpers().labels().getyLabelDataList() != null && helpers().labels().getyLabelDataList().size() > 0) {
            properties().labelY().getLabelPaint().setTextAlign(helpers().labels().getAlignY());
            for (int i = 0; i < helpers().labels().getyLabelDataList().size(); i++) {

                if (i == 0 && !properties().labelY().isDrawStart()) {
                    continue;
                }

                if (i == helpers().labels().getyLabelDataList().size() - 1 && !properties().labelY().isDrawEnd()) {
                    continue;
                }


                LabelData labelData = helpers().labels().getyLabelDataList().get(i);
                canvas.drawText(labelData.getValue(), labelData.getX(), labelData.getY(), properties().labelY().getLabelPaint());
            }
        }
    }


    /**
     * Holds the bounds of the source line path and reusable paths and matrix, so each animation
     * frame transforms into existing objects instead of allocating new ones.
     */
    private static class LineAnimationProperties {
        private RectF sourceRect = new RectF();
        private Path linePath = new Path();
        private Path fillPath = new Path();
        private RectF destRect = new RectF();
        private Matrix scaleMatrix = new Matrix();


        public LineAnimationProperties() {
        }


        /**
         * Maps the line's bounds onto a rectangle with the same bottom, left and right and a
         * height scaled by the progress. For example, with bottom 400, height 300 and progress
         * 0.5, destRect.top = 400 − 150 = 250, halving the paths vertically toward the bottom.
         */
        private void calculate(Path sourceFillPath, Path sourceLinePath, float animationProgress) {

            if (animationProgress < 1.0f && sourceLinePath != null && sourceFillPath != null) {
                // Bounds are measured only while sourceRect is still empty. Later frames reuse
                // them, and the fill path is scaled by the line path's bounds.
                if (sourceRect.height() == 0 || sourceRect.width() == 0) {
                    sourceLinePath.computeBounds(sourceRect, true);
                    destRect.bottom = sourceRect.bottom;
                    destRect.left = sourceRect.left;
                    destRect.right = sourceRect.right;
                }
                // grow the paths upwards from the bottom of their bounds by the animation progress
                destRect.top = sourceRect.bottom - sourceRect.height() * animationProgress;
                scaleMatrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.FILL);
                sourceFillPath.transform(scaleMatrix, this.fillPath);
                sourceLinePath.transform(scaleMatrix, this.linePath);
            } else {
                // At full progress, or when either path is null, the getters return the source
                // paths themselves.
                fillPath = sourceFillPath;
                linePath = sourceLinePath;

            }

        }

        public Path getFillPath() {
            return fillPath;
        }

        /**
         * While animating this is the scaled height, e.g. 150 in the example above; otherwise it
         * is the full measured height of the line bounds.
         */
        public float getFillPathHeight(float animationProgress) {
            if (animationProgress < 1.0f)
                return destRect.height();

            return sourceRect.height();
        }

        public Path getLinePath() {
            return linePath;
        }
    }
}
