/*
 * A pair of ints that both start at 1; no member changes them after create().
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

public class IntPair {
    private int first = 1;
    private int second = 1;

    public static IntPair create() {
        return new IntPair();
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    protected IntPair() {
    }

}
