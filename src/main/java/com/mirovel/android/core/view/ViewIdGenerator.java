/*
 * Hands out view ids with a lock-free compare-and-set loop, and wraps from 0x00FFFFFF back to 1.
 */
package com.mirovel.android.core.view;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // Keep generated IDs within the lower 24 bits.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            // If another thread changed the counter after get(), the CAS fails and the loop
            // retries. A caller that reads 0x00FFFFFF gets that value, and the counter is reset to
            // 1.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
