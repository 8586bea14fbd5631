/*
 * Text provider for String items that returns each item as its own label.
 */
package com.mirovel.android.bigpara.utils.views.dropdown;

class DefaultTextProvider implements ColumnDropdown.TextProvider<String> {

    @Override
    public String provide(String item) {
        return item;
    }
}
