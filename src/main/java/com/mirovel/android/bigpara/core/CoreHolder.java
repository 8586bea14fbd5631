/*
 * Keeps one process-wide CoreModule. init() must run exactly once, and a second call throws
 * IllegalStateException; get() throws the same before init.
 */
package com.mirovel.android.bigpara.core;

public class CoreHolder {

    private static CoreModule instance;

    public static void init() {
        if(instance != null) {
            throw new IllegalStateException("init method can only be call once");
        }

        instance = new CoreModule();
    }

    public static CoreModule get() {
        if(instance == null) {
            throw new IllegalStateException("BigparaCore is not initialized. Use, 'BigparaCore.init()'");
        }
        return instance;
    }

}
