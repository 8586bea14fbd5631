/*
 * Binds the activity's pinned header list field to its view by id and clears it on unbind. The
 * lookup fails if the view is missing or is not a PinnedHeaderListView. unbind nulls its own
 * target first, so a second call throws.
 */
package com.mirovel.android.bigpara.view.main.seldalix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.PinnedHeaderListView;

public class SeldaLixActivity_ViewBinding implements Unbinder {
    private SeldaLixActivity target;

    public SeldaLixActivity_ViewBinding(SeldaLixActivity target, View source) {
        this.target = target;

        target.pinnedHeaderListView = Utils.findRequiredViewAsType(source, R.id.activitySeldaLix_pinnedHeaderListView, "field 'pinnedHeaderListView'", PinnedHeaderListView.class);
    }

    @Override
    public void unbind() {
        SeldaLixActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.pinnedHeaderListView = null;
    }
}
