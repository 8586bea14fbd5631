/*
 * ArrayList whose get returns a fixed default for any index below zero or at or past size, instead
 * of throwing; the default is null unless one is given to the constructor.
 */
package com.mirovel.android.core.utilities.collections;

import java.util.ArrayList;

public class DefaultArrayList<T> extends ArrayList<T> {

    private T defaultValue;

    public DefaultArrayList() {
        super();
    }

    public DefaultArrayList(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public T get(int key) {

        if (key < 0 || key >= this.size())
            return this.defaultValue;

        return super.get(key);
    }
}
