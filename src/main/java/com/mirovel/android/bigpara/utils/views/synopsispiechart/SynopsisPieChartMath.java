/*
 * Static helpers for slice angles in degrees. angleOf maps a point around a centre onto [0, 360).
 * isAngleInSlice also accepts slices that wrap past 0. addAngles wraps sums of 360 or more, and
 * percentOf multiplies and then floors.
 */
package com.mirovel.android.bigpara.utils.views.synopsispiechart;

public class SynopsisPieChartMath {

    public static double angleOf(float x, float y, float cx, float cy) {
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        // atan2 gives -180 to 180. Adding 360 and taking the remainder maps that onto 0 to 360, so
        // -90 becomes 270.
        return (angle + 360) % 360;
    }

    public static float percentOf(float a, float b) {
        float decimalPlace = 1;
        return ((float) Math.floor((a * b) / decimalPlace)) * decimalPlace;
    }

    public static boolean isAngleInSlice(float angle, float startAngle, float endAngle) {
        return ((angle >= startAngle && angle <= endAngle) ||
                (startAngle > endAngle && ((angle >= startAngle && angle <= 360) || (angle >= 0 && angle <= endAngle))));
    }

    public static float addAngles(float angle1, float angle2) {
        float result = angle1 + angle2;
        if (result >= 360) {
            //angle overflow, subtract -> 20 = 380 - 360
            result -= 360;
        }
        return result;
    }

}
