/*
 * Lets an object report through a single check whether its state is valid.
 */
package com.mirovel.android.core.base;

public interface Checkable {

    boolean isValid();
}
