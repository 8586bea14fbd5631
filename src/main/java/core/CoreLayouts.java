/*
 * Holds one layout resource id, assigned once in the static initializer.
 */
package core;

public final class CoreLayouts {
    public static final int layoutRes;

    public CoreLayouts() {
    }

    static {
        layoutRes = 2131558485;
    }
}
