/*
 * Degree helpers for slice angles measured on 0 to 360.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

public class PieChartUtils {

	/**
	 * atan2 returns -180..180; adding 360 then taking % 360 maps it into [0, 360), e.g. a point
	 * straight above the centre (dy < 0) gives -90, then 270.
	 */
	public static double getAngleOfLine(float x, float y, float centerX, float centerY) {

		double rad = Math.atan2(y - centerY, x - centerX);
		double degree = (Math.toDegrees(rad) + 360) % 360;

		return degree;
	}

	public static float getSweepAngle(float pieValue, float totalData) {

		return (float) Math.floor(pieValue * totalData / 1);
	}

	/**
	 * The second branch handles ranges that wrap past 0: start 350, end 20, press 5 is true.
	 */
	public static boolean isBetweenAngles(float pressAngle, float startAngle, float endAngle) {

		if (pressAngle >= startAngle && pressAngle <= endAngle)
			return true;
		else if (startAngle > endAngle && ((pressAngle >= startAngle && pressAngle <= 360) || (pressAngle >= 0 && pressAngle <= endAngle)))
			return true;
		else
			return false;
	}

	public static float mod(float a, float b) {

		float c = a % b;

		return (c >= 0) ? c : c + b;
	}

	public static float sumAngle(float value, float sweepAngle) {

		float tempAngle = value + sweepAngle;

		if (tempAngle >= 360)
			tempAngle = tempAngle - 360;

		return tempAngle;
	}
}
