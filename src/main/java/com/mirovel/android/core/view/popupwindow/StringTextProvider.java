/*
 * Singleton text provider that returns each item cast to String; a non-String item throws
 * ClassCastException.
 */
package com.mirovel.android.core.view.popupwindow;

final class StringTextProvider implements ListPopup.TextProvider {
    public static final StringTextProvider INSTANCE;

    static {
        INSTANCE = new StringTextProvider();
    }

    private StringTextProvider() {}

    @Override
    public final String provide(Object s) {
        return (String) s;
    }
}
