package com.mirovel.android.core.base.lifecycle;

/**
 * Reports whether the owner it tracks is currently shown to the user.
 */
public interface LifecycleStateProvider {

    /**
     * Uygulamanın ön planda gösterilipgösterilmediğini alması için kullanılır.
     *
     * @return true - false
     */
    boolean isVisibleToUser();
}
