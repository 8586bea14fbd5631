/*
 * Binds the four views of a summary header row to a SummaryAdapter.HeaderViewHolder and later
 * releases them. The constructor looks up each view by id in the row and stores it on the holder.
 * unbind nulls those fields and the stored holder.
 */
package com.mirovel.android.bigpara.view.main.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SummaryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SummaryAdapter.HeaderViewHolder target;

    public SummaryAdapter$HeaderViewHolder_ViewBinding(SummaryAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout without one of these ids fails here. The quoted
        // field name is used in that failure message.
        target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowSummaryTitle_textView_title, "field 'textView_title'", TextView.class);
        target.textView_lastUpdateValue = Utils.findRequiredViewAsType(source, R.id.rowSummaryTitle_textView_lastUpdateValue, "field 'textView_lastUpdateValue'", TextView.class);
        target.imageView_icon = Utils.findRequiredViewAsType(source, R.id.rowSummaryTitle_imageView_icon, "field 'imageView_icon'", ImageView.class);
        target.linearLayout_LastUpdateContainer = Utils.findRequiredViewAsType(source, R.id.rowSummaryTitle_linearLayout_lastUpdateContainer, "field 'linearLayout_LastUpdateContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SummaryAdapter.HeaderViewHolder target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_title = null;
        target.textView_lastUpdateValue = null;
        target.imageView_icon = null;
        target.linearLayout_LastUpdateContainer = null;
    }
}
