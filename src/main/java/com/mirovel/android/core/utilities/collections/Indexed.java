/*
 * Lets an item expose a string key by which indexed collections look it up.
 */
package com.mirovel.android.core.utilities.collections;

public interface Indexed {
    String getIndex();
}
