/*
 * Stacks a MidRotatingPieChartView that fills the frame under an inflated centre layout, and
 * forwards data, colours and queries to the chart. The chart reports to one internal listener.
 * That listener relays the three click events to an optional client listener and, after each
 * calculation, resizes the centre view to the chart's middle text bounds. The client listener may
 * be set or replaced at any time, since each relay reads it when the event fires.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.R;

import java.util.List;

public class PieChartWithMidIndicator<T> extends FrameLayout {

	private MidRotatingPieChartView<T> pieChartView;
	private View middleView;
	private MidRotatingPieChartView.MidRotatingPieChartListener<T> midRotatingPieChartListener;

	private MidRotatingPieChartView.MidRotatingPieChartListener<T> pieChartListener = new MidRotatingPieChartView.MidRotatingPieChartListener<T>() {

		@Override
		public void onCalculate() {
			// The resize is posted to run 100 ms later on this thread's looper rather than inside
			// the callback; new Handler() needs the calling thread to have a Looper.
			new Handler().postDelayed(() -> updateMiddleViewSize(), 100);
		}

		@Override
		public void onMiddleItemClick() {
			if (midRotatingPieChartListener != null) {
				midRotatingPieChartListener.onMiddleItemClick();
			}
		}

		@Override
		public void onOutsideClick() {
			if (midRotatingPieChartListener != null) {
				midRotatingPieChartListener.onOutsideClick();
			}
		}

		@Override
		public void onSliceClick(int index, T item) {
			if (midRotatingPieChartListener != null) {
				midRotatingPieChartListener.onSliceClick(index, item);
			}
		}

		// Sizes are truncated to whole pixels and centred; requestLayout applies the changed
		// params.
		private void updateMiddleViewSize() {
			middleView.getLayoutParams().width = (int) pieChartView.getRectMiddleTextBounds().width();
			middleView.getLayoutParams().height = (int) pieChartView.getRectMiddleTextBounds().height();
			((LayoutParams) middleView.getLayoutParams()).gravity = Gravity.CENTER;
			middleView.requestLayout();
		}
	};

	public PieChartWithMidIndicator(Context context) {
		super(context);
		init();
	}

	public PieChartWithMidIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PieChartWithMidIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * The chart is added before the inflate, so the centre layout, added later, draws on top of
	 * it; middleView can be looked up only after the inflate.
	 */
	private void init() {
		pieChartView = new MidRotatingPieChartView<>(getContext());
		pieChartView.setMidRotatingPieChartListener(pieChartListener);
		addView(pieChartView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		inflate(getContext(), R.layout.layout_piechartwithmidindicator_center, this);
		middleView = findViewById(R.id.layoutPieChartWithMidIndicator_linearLayout_content);
	}

	public List<Integer> getColorList() {
		return pieChartView.getColorList();
	}

	public float getMaxPositiveColorValue() {
		return pieChartView.getMaxPositiveColorValue();
	}

	public View getMiddleView() {
		return middleView;
	}

	public float getMinNegativeColorValue() {
		return pieChartView.getMinNegativeColorValue();
	}

	public float getTotalData() {
		return pieChartView.getTotalData();
	}

	public void setColors(int downColor, int blackDownColor, int upColor, int blackUpColor) {
		pieChartView.setColors(downColor, blackDownColor, upColor, blackUpColor);
	}

	public void setMidRotatingPieChartListener(MidRotatingPieChartView.MidRotatingPieChartListener midRotatingPieChartListener) {
		this.midRotatingPieChartListener = midRotatingPieChartListener;
	}

	public void setMiddleBackgroundColor(int middleBackgroundColor) {
		pieChartView.setMiddleBackgroundColor(middleBackgroundColor);
	}

	/**
	 * Hands the list and provider straight to the chart; nothing is stored in this wrapper.
	 */
	public void updatePieChart(List<T> list, PieChartValueProvider<T> valueProvider) {
		pieChartView.setData(list, valueProvider);
	}
}
