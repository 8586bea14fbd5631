package com.mirovel.android.core.configuration.model;

public class LabelPair {

    private String first;

    private String second;

    private LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static LabelPair of(String first, String second) {
        return new LabelPair(first, second);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

}
