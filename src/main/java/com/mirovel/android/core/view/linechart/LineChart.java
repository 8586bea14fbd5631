/*
 * Custom Android view that draws a line chart by handing calculation, drawing and touch handling
 * to a LineChartHelpers instance built over a shared LineChartProperties. setData and
 * onSizeChanged each record whether the helpers accepted their input and then call process, which
 * starts calculation only once both are present. The helpers report completion through a callback
 * that marks the chart ready and then either starts a two-second fade-in, animating alpha from 0
 * to 1, or simply redraws. Nothing is drawn before that callback, and live points from addData are
 * accepted only once the fade-in has reached 1.
 */
package com.mirovel.android.core.view.linechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;
import com.mirovel.android.core.view.linechart.helpers.LineChartHelperCallback;
import com.mirovel.android.core.view.linechart.helpers.LineChartHelpers;
import com.mirovel.android.core.view.linechart.helpers.LineChartProperties;
import com.mirovel.android.core.view.linechart.helpers.PropertyLine;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LineChart extends View {

    private LineChartHelpers lineChartHelpers;
    private LineChartProperties lineChartProperties;
    /**
     * Together with isSizeSet this gates process; each flag holds the helper's result for the
     * latest data or size.
     */
    private boolean isDataSet = false;
    private boolean isSizeSet = false;
    private CrossairCallback crossairCallback;
    private ValueAnimator valueAnimator;
    /**
     * Taken from the helper callback and passed to doDraw on every frame until the next callback.
     */
    private boolean clear = false;
    private boolean isReady = false;
    /**
     * Fade-in progress from 0 to 1, passed to doDraw and also used to decide whether addData
     * accepts points.
     */
    private float animationValue = 0f;
    private boolean animationEnabled = true;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Being a field initializer, this is assigned after super() returns and before the constructor
     * body calls init, which hands it to the helpers.
     */
    private LineChartHelperCallback lineChartHelperCallback =
            (shouldAnimate, clear) -> onDataReady(shouldAnimate, clear);

    /**
     * Each animator frame sets the view alpha to the animated fraction and redraws, so the chart
     * fades in while doDraw receives the same fraction.
     */
    private void updateAnimationValue(ValueAnimator animation) {
        animationValue = (float) animation.getAnimatedValue();
        Log.i("LineChart", "AnimationValue: " + animationValue);
        setAlpha(animationValue);
        invalidate();
    }

    private void onDataReady(boolean shouldAnimate, boolean clear) {
        this.clear = clear;
        isReady = true;
        // If animation is disabled or the helpers ask for none, the view is redrawn at its current
        // alpha.
        if (animationEnabled && shouldAnimate) {
            startAnimation();
        } else {
            invalidate();
        }
    }

    private void init() {
        lineChartProperties = new LineChartProperties(getContext());
        lineChartHelpers = new LineChartHelpers(getContext(), lineChartProperties, lineChartHelperCallback);

        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(animation -> updateAnimationValue(animation));

        onInit();
    }

    /**
     * Called from both setData and onSizeChanged, so calculation runs when the second of the two
     * arrives and again on every later data or size change.
     */
    private void process() {
        if (isDataSet && isSizeSet) {
            lineChartHelpers.doCalculate();
        }
    }

    private void startAnimation() {
        valueAnimator.start();
    }

    public void addCompareData(String name, PropertyLine compareProperties, List<ChartData> compareDataList) {
        if (name == null) return;
        if (name.length() <= 0) return;
        if (compareProperties == null) return;
        if (compareDataList == null) return;
        // A comparison series needs a non-empty name and at least two points; its line properties
        // are registered before its data.
        if (compareDataList.size() <= 1) return;
        lineChartProperties.getCompareLinePropertyMap().put(name, compareProperties);
        lineChartHelpers.addCompareData(name, compareDataList);
    }

    public void addData(final ChartData value) {
        // Points arriving while the fade-in is still running are dropped; with animation disabled
        // animationValue is already 1.
        if (animationValue >= 1) lineChartHelpers.doAddData(value);
    }

    public void clear() {
        lineChartHelpers.clear();
    }

    public LineChartHelpers helpers() {
        return lineChartHelpers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped until the helpers have called back at least once.
        if (isReady) lineChartHelpers.doDraw(this, canvas, clear, animationValue);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        isSizeSet = lineChartHelpers.setSizes(this);
        process();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("HelperTouch", event.toString());
        // Only press and drag are sent to the crosshair helper; every other action gets default
        // View handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        boolean innerTouch = lineChartHelpers.touch().onTouch(event.getX(), event.getY());
        // Redraws and consumes the event only when the touch helper reports that it used the
        // touch.
        if (innerTouch) invalidate();
        return innerTouch;
    }

    public LineChartProperties properties() {
        return lineChartProperties;
    }

    public void removeCompareData(String name) {
        if (name == null) return;
        if (name.length() <= 0) return;
        lineChartProperties.getCompareLinePropertyMap().remove(name);
        lineChartHelpers.removeCompareData(name);
    }

    public void resetCrossairToBeginning() {
        lineChartHelpers.touch().resetToBeginning();
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        if (!animationEnabled) {
            // Forcing full progress and opacity lets addData accept points at once and keeps a
            // partly finished fade from leaving the view translucent.
            animationValue = 1;
            setAlpha(1f);
        }
    }

    public void setCrossairCallback(CrossairCallback crossairCallback) {
        this.crossairCallback = crossairCallback;
        lineChartHelpers.touch().setCrossairCallback(crossairCallback);
    }

    public void setData(List<ChartData> chartDataList, int period, TimeUnit timeUnit) {
        // The period is converted to milliseconds for the helper, and the crosshair is reset
        // because its position referred to the previous data.
        isDataSet = lineChartHelpers.setData(chartDataList, timeUnit.toMillis(period));
        lineChartHelpers.touch().reset();
        process();
    }

    /**
     * Called at the end of init, after the helpers and animator exist.
     */
    protected void onInit() {
        /* Override in child class */
    }

    /**
     * Receives the main point under the crosshair plus a map of the matching comparison points.
     */
    public interface CrossairCallback {
        void onDataChanged(ChartData mainChartData, Map<String, ChartData> compareDataMap);
    }
}
