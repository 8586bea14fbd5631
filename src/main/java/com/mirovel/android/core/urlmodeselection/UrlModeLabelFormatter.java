/*
 * Singleton label provider that treats each item as a String and returns that same string as its
 * text; a non-String item raises ClassCastException at the cast.
 */
package com.mirovel.android.core.urlmodeselection;

public final
class UrlModeLabelFormatter implements URLModeSelectionActivity.LabelProvider {
    public static final UrlModeLabelFormatter INSTANCE = new UrlModeLabelFormatter();

    private UrlModeLabelFormatter() {
    }

    
    @Override
    public final CharSequence getText(Object obj) {
        String label = (String) obj;
        URLModeSelectionActivity.formatLabel(label);
        return label;
    }
}
