/*
 * Renders adapter data as plain child views of a LinearLayout, reusing its own children where it
 * can. A caller sets either a BaseAdapter or a LinearListSectionAdapter, then calls
 * notifyDataSetChanged, which walks the adapter and brings the children in line with it: existing
 * children are handed back to the adapter for rebinding, missing ones are created and appended,
 * and surplus ones are removed. Each child is wrapped in a ViewContainer that records its kind and
 * positions and acts as its click listener, forwarding clicks to whichever listeners are set.
 * Refreshing can be paused so that only the latest pending update runs when it resumes.
 */
package com.mirovel.android.core.view.linearlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LinearListView extends LinearLayout {

    /**
     * Kind of each child; in sectioned mode a child is reused in place only when its recorded kind
     * matches the kind needed at that index.
     */
    private enum ViewType{SECTION_HEADER, ITEM};
    /**
     * Picks which adapter notifyDataSetChanged reads; the last setAdapter call wins, and NONE, the
     * initial value, makes the update remove every tracked child.
     */
    private enum AdapterType{SECTIONED, BASE, NONE};

    private static final String TAG = "LinearListView";
    private BaseAdapter baseAdapter;
    private LinearListSectionAdapter sectionAdapter;
    private LinearListOnItemClickListener linearListOnItemClickListener;
    private LinearListSectionOnItemClickListener linearListSectionOnItemClickListener;
    
    /**
     * One entry per child, in child order: entry i describes the view at child index i, which the
     * index-based removeViewAt and addView calls depend on.
     */
    private List<ViewContainer> viewContainerList;
    
    private AdapterType adapterType;
    /**
     * When false, notifyDataSetChanged stores its update in waitQueueTop instead of running it.
     */
    private boolean shouldRefresh;
    /**
     * When true, a section with zero items still gets a header; when false it contributes no
     * children at all.
     */
    private boolean showEmptySectionHeaders;

    /**
     * Holds only the most recent deferred update; each deferred notifyDataSetChanged call
     * overwrites the previous one.
     */
    private Runnable waitQueueTop;

    public LinearListView(Context context) {
        super(context);
        init();
    }
    
    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        viewContainerList = new ArrayList<LinearListView.ViewContainer>();
        adapterType = AdapterType.NONE;
        shouldRefresh = true;
        showEmptySectionHeaders = false;
    }

    /**
     * Set the adapter of the LinearListView
     *
     * @param baseAdapter adapter to set
     * @return returns linear list view object to allow subsequent set() methods
     */
    public LinearListView setAdapter(BaseAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        // Only the mode changes here; children stay as they are until notifyDataSetChanged runs,
        // and the section adapter field is kept but no longer read.
        adapterType = AdapterType.BASE;
        return this;
    }

    /**
     * Set the adapter of the LinearListView
     *
     * @param sectionAdapter adapter to set
     * @return returns linear list view object to allow subsequent set() methods
     */
    public LinearListView setAdapter(LinearListSectionAdapter sectionAdapter) {
        this.sectionAdapter = sectionAdapter;
        // Takes effect on the next notifyDataSetChanged, where existing children are reused only
        // if their recorded kind matches the slot.
        adapterType = AdapterType.SECTIONED;
        return this;
    }

    /**
     * Set the click listener of the linear list
     *
     * @param linearListOnItemClickListener listener to set
     * @return returns linear list view object to allow subsequent set() methods
     */
    public LinearListView setOnItemClickListener(LinearListOnItemClickListener linearListOnItemClickListener) {
        this.linearListOnItemClickListener = linearListOnItemClickListener;
        return this;
    }

    /**
     * Set the click listener of the sectioned linear list
     *
     * @param linearListSectionOnItemClickListener listener to set
     * @return returns linear list view object to allow subsequent set() methods
     */
    public LinearListView setSectionOnItemClickListener(LinearListSectionOnItemClickListener linearListSectionOnItemClickListener) {
        this.linearListSectionOnItemClickListener = linearListSectionOnItemClickListener;
        return this;
    }

    /**
     * Unlike the adapter setters, this triggers an update at once, or defers it while refreshing
     * is disabled.
     */
    public LinearListView setShowEmptySectionHeaders(boolean showEmptySectionHeaders) {
        this.showEmptySectionHeaders = showEmptySectionHeaders;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Notifies the underlying adapter that data has changed
     */
    public void notifyDataSetChanged() {
        // Built as a Runnable so it can run now or be held in waitQueueTop; viewCount counts the
        // children the current data needs, and everything at or past that index is removed at the
        // end.
        final Runnable updateUI = new Runnable() {

            @Override
            public void run() {
                int viewCount = 0;
                // Sectioned mode with no sections or no adapter falls through with viewCount at
                // zero, so every child is removed.
                if (adapterType == AdapterType.SECTIONED && sectionAdapter != null && sectionAdapter.getSectionCount() > 0) {
                    for (int sectionPosition = 0; sectionPosition < sectionAdapter.getSectionCount(); sectionPosition++) {
                        // Example: item counts 2, 0 and 1 with empty headers hidden give header 0,
                        // items 0 and 1, header 2, item 0, so viewCount ends at 5.
                        if (sectionAdapter.getItemCount(sectionPosition) > 0 || showEmptySectionHeaders) {
                            // An index below the list size means a child already exists there and
                            // can be reused or replaced.
                            if (viewCount < viewContainerList.size()) {
                                if (viewContainerList.get(viewCount).viewType == ViewType.SECTION_HEADER) {
                                    viewContainerList.get(viewCount).sectionPosition = sectionPosition;
                                    viewContainerList.get(viewCount).itemPosition = -1;
                                    // The returned view is ignored here, so the adapter must
                                    // rebind the passed-in view in place.
                                    sectionAdapter.getSectionView(sectionPosition, viewContainerList.get(viewCount).view, LinearListView.this);
                                } else {
                                    // An item sits where a header is needed, so a fresh header is
                                    // made, swapped into both the list entry and the same child
                                    // index, and given the existing container as its click
                                    // listener.
                                    View sectionView = sectionAdapter.getSectionView(sectionPosition, null, LinearListView.this);
                                    viewContainerList.get(viewCount).view = sectionView;
                                    viewContainerList.get(viewCount).viewType = ViewType.SECTION_HEADER;
                                    viewContainerList.get(viewCount).itemPosition = -1;
                                    viewContainerList.get(viewCount).sectionPosition = sectionPosition;
                                    removeViewAt(viewCount);
                                    addView(sectionView, viewCount);
                                    sectionView.setOnClickListener(viewContainerList.get(viewCount));
                                }
                            } else {
                                // Past the end: the new container registers itself as the view's
                                // click listener in its constructor, and the view is appended as
                                // the last child.
                                View sectionView = sectionAdapter.getSectionView(sectionPosition, null, LinearListView.this);
                                viewContainerList.add(new ViewContainer(sectionView, ViewType.SECTION_HEADER, sectionPosition, -1));
                                addView(sectionView);
                            }
                            viewCount++;
                            // A section's items follow its header, with itemPosition restarting at
                            // zero for each section.
                            for (int itemPosition = 0; itemPosition < sectionAdapter.getItemCount(sectionPosition); itemPosition++) {
                                if (viewCount < viewContainerList.size()) {
                                    if (viewContainerList.get(viewCount).viewType == ViewType.ITEM) {
                                        viewContainerList.get(viewCount).itemPosition = itemPosition;
                                        viewContainerList.get(viewCount).sectionPosition = sectionPosition;
                                        // As with headers, the adapter must update the existing
                                        // view, since its result is discarded.
                                        sectionAdapter.getItemView(sectionPosition, itemPosition, viewContainerList.get(viewCount).view, LinearListView.this);
                                    } else {
                                        View itemView = sectionAdapter.getItemView(sectionPosition, itemPosition, null, LinearListView.this);
                                        viewContainerList.get(viewCount).view = itemView;
                                        viewContainerList.get(viewCount).viewType = ViewType.ITEM;
                                        viewContainerList.get(viewCount).itemPosition = itemPosition;
                                        viewContainerList.get(viewCount).sectionPosition = sectionPosition;
                                        // Removing then adding at the same index keeps children
                                        // and list entries aligned.
                                        removeViewAt(viewCount);
                                        addView(itemView, viewCount);
                                        itemView.setOnClickListener(viewContainerList.get(viewCount));
                                    }
                                } else {
                                    View itemView = sectionAdapter.getItemView(sectionPosition, itemPosition, null, LinearListView.this);
                                    viewContainerList.add(new ViewContainer(itemView, ViewType.ITEM, sectionPosition, itemPosition));
                                    addView(itemView);
                                }
                                viewCount++;
                            }
                        }
                    }
                } else if (adapterType == AdapterType.BASE && baseAdapter != null && baseAdapter.getCount() > 0) {
                    // Base mode reuses children by index without checking their recorded kind; new
                    // entries get section position 0.
                    for (int itemPosition = 0; itemPosition < baseAdapter.getCount(); itemPosition++) {
                        if (itemPosition < viewContainerList.size()) {
                            viewContainerList.get(itemPosition).itemPosition = itemPosition;
                            // getView's return value is discarded, so the passed convertView is
                            // expected to be updated in place.
                            baseAdapter.getView(itemPosition, viewContainerList.get(itemPosition).view, LinearListView.this);
                        } else {
                            View view = baseAdapter.getView(itemPosition, null, LinearListView.this);
                            viewContainerList.add(new ViewContainer(view, ViewType.ITEM, 0, itemPosition));
                            addView(view);
                        }
                    }
                    // Every child at or past this count is surplus.
                    viewCount = baseAdapter.getCount();
                }

                // drop the views left over beyond the current data
                if (viewContainerList.size() > viewCount) {
                    // Removing at viewCount each pass shifts the next surplus entry into that
                    // index; with 7 entries and viewCount 5, the entries at 5 and 6 go in two
                    // passes.
                    while (viewContainerList.size() > viewCount) {
                        removeView(viewContainerList.get(viewCount).view);
                        // remove(Object) uses equals, which ViewContainer does not override, so
                        // this exact entry is the one removed.
                        viewContainerList.remove(viewContainerList.get(viewCount));
                    }
                }
            }
        };

        // While refreshing is enabled the update runs synchronously on the calling thread, which
        // must be one allowed to change views.
        if (shouldRefresh) {
            updateUI.run();
        } else {
            waitQueueTop = updateUI;
        }
    }

    /**
     * Enables or disables applying data changes right away. While disabled,
     * the latest pending update is kept and run once enabled again.
     *
     * @param refreshing true to apply data changes immediately
     */
    public void setDataRefreshStatus(boolean refreshing) {
        // Only a switch from disabled to enabled runs the pending update, and it is cleared
        // afterwards so it runs once; running it before the flag changes is harmless because the
        // Runnable never reads shouldRefresh.
        if (!shouldRefresh && refreshing) {
            if (waitQueueTop != null) {
                waitQueueTop.run();
                waitQueueTop = null;
            }
        }
        shouldRefresh = refreshing;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Pairs a child view with its kind and data positions so a click can report where the view
     * sits; notifyDataSetChanged updates these fields whenever it rebinds.
     */
    private class ViewContainer implements View.OnClickListener {
        private View view;
        private ViewType viewType;
        private int sectionPosition;
        private int itemPosition;

        public ViewContainer(View view, ViewType viewType, int sectionPosition, int itemPosition) {
            this.view = view;
            this.viewType = viewType;
            this.sectionPosition = sectionPosition;
            this.itemPosition = itemPosition;
            view.setOnClickListener(this);
        }

        /**
         * This constructor leaves both positions at zero and registers no click listener.
         */
        public ViewContainer(View view, ViewType viewType) {
            this.view = view;
            this.viewType = viewType;
        }

        @Override
        public void onClick(View v) {
            // The plain listener fires for every child, including headers, where itemPosition is
            // -1.
            if (linearListOnItemClickListener != null) {
                linearListOnItemClickListener.onItemClick(LinearListView.this, view, itemPosition);
            }
            // In sectioned mode both listeners can fire for one click: the plain one first, then
            // the section-aware one chosen by kind.
            if (linearListSectionOnItemClickListener != null && viewType == ViewType.SECTION_HEADER) {
                linearListSectionOnItemClickListener.onSectionClick(LinearListView.this, view, sectionPosition);
            }
            if (linearListSectionOnItemClickListener != null && viewType == ViewType.ITEM) {
                linearListSectionOnItemClickListener.onItemClick(LinearListView.this, view, sectionPosition, itemPosition);
            }
        }
    }
}
