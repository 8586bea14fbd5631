/*
 * Display strings for a pivot view: periods, order sides, level names R1 to R3 and S1 to S3, and
 * their formulas as text, which nothing here evaluates. The fields are public static and not
 * final, so any code can reassign them. For example, with high 12, low 8 and close 10, pivot is
 * 10, R1 is 2*10-8=12 and S1 is 2*10-12=8.
 */
package app.pivot;

public class PivotLabels {

    public static String dash = "-";
    public static String daily = "Günlük";
    public static String weekly = "Haftalık";
    public static String monthly = "Aylık";
    public static String yearly = "Yıllık";
    public static String shortSelling = "Açığa Satış";
    public static String buy = "Alış";
    public static String sell = "Satış";
    public static String cancelRequest = "İptal İsteği";
    public static String resistance1 = "R1";
    public static String resistance2 = "R2";
    public static String resistance3 = "R3";
    public static String pivot = "Pivot";
    public static String support1 = "S1";
    public static String support2 = "S2";
    public static String support3 = "S3";
    public static String resistance1Formula = "2 * Pivot - Düşük";
    public static String resistance2Formula = "Pivot + (Yüksek – Düşük)";
    public static String resistance3Formula = "Yüksek + 2 * (Pivot - Düşük)";
    public static String pivotFormula = "(Yüksek + Kapanış + Düşük) / 3";
    public static String support1Formula = "2 * Pivot – Yüksek";
    public static String support2Formula = "Pivot – (Yüksek – Düşük)";
    public static String support3Formula = "Düşük - 2 * (Yüksek - Pivot)";

}
