package com.mirovel.android.core.configuration.model;

public class ViopSegment {

    private String code;

    private String name;

    static {
        ViopType type = ViopType.VADELI;

        ViopSegment.createTyped("FANA", "Pay Vadeli İşlemler", type);
        ViopSegment.createTyped("CFAN", "Emtia Vadeli İşlemler", type);
        ViopSegment.createTyped("DFAN", "Döviz Vadeli İşlemler", type);
        ViopSegment.createTyped("EFAN", "Endeks Vadeli İşlemler", type);
        ViopSegment.createTyped("EVAN", "Elektrik Vadeli İşlemler", type);
        ViopSegment.createTyped("KFAN", "Kıymetli Maden Vadeli İşlemler", type);
        ViopSegment.createTyped("MFAN", "Metal Vadeli İşlemler", type);
        ViopSegment.createTyped("YEFA", "Yabancı Endeksler Vadeli İşlemler", type);
        ViopSegment.createTyped("BFAN", "BYF Vadeli İşlemler", type);
        ViopSegment.createTyped("ORAN", "Repo Oran Vadeli İşlemler", type);

        type = ViopType.OPSIYON;
        ViopSegment.createTyped("OANA", "Pay Opsiyonlar", type);
        ViopSegment.createTyped("EOAN", "Endeks Opsiyonlar", type);
        ViopSegment.createTyped("DOAN", "Döviz Opsiyonlar", type);
    }

    private ViopSegment(String code, String name) {
        this.code = code;
        this.name = name;

        ViopType type;
        if (name.contains("Vadeli") || name.contains("VADELİ") || name.contains("vadeli")) {
            type = ViopType.VADELI;
        } else if (name.contains("Opsiyon") || name.contains("OPSİYON") || name.contains("opsiyon")) {
            type = ViopType.OPSIYON;
        } else {
            type = ViopType.UNKNOWN;
        }
    }

    public static ViopSegment create(String code, String name) {
        return new ViopSegment(code, name);
    }

    public static ViopSegment createTyped(String code, String name, ViopType type) {
        return new ViopSegment(code, name, type);
    }


    public String getName() {
        return this.name;
    }

    public String getCode() {
        return code;
    }

    private ViopSegment(String code, String name, ViopType type) {
        this.code = code;
        this.name = name;
    }
}
