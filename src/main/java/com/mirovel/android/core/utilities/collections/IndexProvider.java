/*
 * Serializable marker interface with a type parameter and no methods of its own.
 */
package com.mirovel.android.core.utilities.collections;

import java.io.Serializable;

public interface IndexProvider<T> extends Serializable {
}
