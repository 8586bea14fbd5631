/*
 * Supplies the fast-scroll bubble's label for an adapter position.
 */
package com.mirovel.android.bigpara.utils.views.fastscroll;

public interface BubbleTextProvider {

    String getBubbleText(int position);
}
