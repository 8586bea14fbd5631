/*
 * Owns one or more History stacks for a container view and tracks which one is active. A manager
 * is made through SingleBuilder, with exactly one history, or through MultiBuilder, with at least
 * two. By default it registers itself with its ScreenActivity, which then forwards lifecycle,
 * result, permission and state callbacks here. Those callbacks reach only the active history,
 * while save and restore cover every history, keyed by history id inside a bundle that the
 * activity keys by this manager's id. swapTo changes the active history, pausing the old one and
 * notifying the listener.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryManager {

    private String id;
    /**
     * Histories by id; filled in the constructors and not changed afterwards by this class.
     */
    private Map<String, History> screenHistoryMap;
    /**
     * Active history, or null before the first swap and during restore; the lifecycle callbacks
     * skip forwarding while it is null.
     */
    private History currentActive;
    private HistoryListener historyListener;
    private Class<? extends ScreenView> fallbackScreenViewClass;
    private ScreenActivity screenActivity;
    private ViewGroup container;
    private boolean debuggable;
    /**
     * True only for managers built by SingleBuilder; it is also read back from the saved bundle on
     * restore.
     */
    private boolean isSingle;

    private static final String BUNDLE_IS_SINGLE = "HISTORY_MANAGER_IS_SINGLE";
    private static final String BUNDLE_ID = "HISTORY_MANAGER_ID";
    private static final String BUNDLE_CURRENT_HISTORY_ID = "HISTORY_MANAGER_CURRENT_ID";
    private static final String BUNDLE_HISTORY_MAP = "HISTORY_MANAGER_MAP";

    public static MultiBuilder createMulti(final String id,
                                           final ScreenActivity screenActivity,
                                           final ViewGroup container) {
        return new MultiBuilder(id, screenActivity, container);
    }

    public static SingleBuilder createSingle(final String id,
                                             final ScreenActivity screenActivity,
                                             final ViewGroup container) {
        return new SingleBuilder(id, screenActivity, container);
    }

    /**
     * Commits a conditional clear on each history in HashMap iteration order, so no order between
     * histories should be relied on.
     */
    public void clear(final ClearCondition clearCondition) {
        for (Map.Entry<String, History> entry : screenHistoryMap.entrySet()) {
            new HistoryBuilders.ClearBuilder(entry.getValue())
                    .clearWithCondition(clearCondition)
                    .commit();
        }
    }

    public History get() {
        // In single mode with no active history yet, the only history is returned so callers have
        // a target before any swap; in multi mode null is returned until one is chosen.
        if (isSingle && currentActive == null) {
            for (History history : screenHistoryMap.values()) {
                return history;
            }
        }
        return currentActive;
    }

    public History get(String id) {
        // A null or empty id returns null, and so does an id with no history in the map.
        if (id == null || id.length() == 0) {
            return null;
        }
        return screenHistoryMap.get(id);
    }

    public Class<? extends ScreenView> getFallbackScreenViewClass() {
        return this.fallbackScreenViewClass;
    }

    public String getId() {
        return this.id;
    }

    protected void onActivityDestroy() {
    }

    /**
     * The current history is paused and the container emptied before the id check, so a bundle
     * saved under another manager id leaves an empty container and nothing restored.
     */
    protected void onActivityRestoreInstanceState(Bundle savedInstanceState) {
        pauseCurrent();
        container.removeAllViews();
        String savedId = savedInstanceState.getString(BUNDLE_ID, "");
        if (!id.equals(savedId)) {
            return;
        }

        isSingle = savedInstanceState.getBoolean(BUNDLE_IS_SINGLE, false);
        String historyId = savedInstanceState.getString(BUNDLE_CURRENT_HISTORY_ID);
        Bundle historyBundle = savedInstanceState.getBundle(BUNDLE_HISTORY_MAP);
        if (historyBundle != null) {
            // Iterates over the histories built now, not over the saved keys, so saved entries
            // with no matching history are ignored and histories with no saved entry keep their
            // built state.
            for (History history : screenHistoryMap.values()) {
                Bundle onePageBundle = historyBundle.getBundle(history.getId());
                if (onePageBundle != null) {
                    history.onActivityRestoreInstanceState(onePageBundle);
                }
            }
        }
        // An empty saved id means no history was active at save time, so none is resumed. Clearing
        // currentActive first means swapTo, if the resume reaches it, finds no active history to
        // pause and treats the saved one as a change.
        if (historyId != null && historyId.length() > 0) {
            this.currentActive = null;
            History current = screenHistoryMap.get(historyId);
            if (current != null) {
                current.resume().commit();
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an active history receives results; the same currentActive check guards start, stop
        // and permission results.
        if (currentActive != null) {
            this.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    protected Bundle onActivitySavedInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ID, this.id);
        bundle.putBoolean(BUNDLE_IS_SINGLE, isSingle);
        // An empty string, not null, marks that no history is active; restore checks for both.
        bundle.putString(BUNDLE_CURRENT_HISTORY_ID, currentActive != null
                ? currentActive.getId() : "");
        Bundle historyBundle = new Bundle();
        for (History history : screenHistoryMap.values()) {
            historyBundle.putBundle(history.getId(), history.onActivitySavedInstanceState());
        }
        bundle.putBundle(BUNDLE_HISTORY_MAP, historyBundle);
        return bundle;
    }

    protected void onActivityStart() {
        if (currentActive != null) {
            this.get().onActivityStart();
        }
    }

    protected void onActivityStop() {
        if (currentActive != null) {
            this.get().onActivityStop();
        }
    }

    /**
     * Unlike the other callbacks this goes through get(), so in single mode the only history
     * handles back even before it is active; false when there is no history to ask.
     */
    public boolean onBackPressed() {
        if (this.get() != null) {
            return this.get().onBackPressed();
        }
        return false;
    }

    protected void onRequestPermissionResult(int requestCode,
                                             @NonNull String[] permissions,
                                             @NonNull int[] grantResults) {
        if (currentActive != null) {
            this.get().onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    protected void pauseCurrent() {
        if (currentActive != null) {
            currentActive.pause().commit();
        }
    }

    public void setHistoryListener(HistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    /**
     * Returns true only when the active history changes: the previous one is paused before the
     * switch and the listener receives the new id. Null, or the history that is already active,
     * returns false with no side effects.
     */
    protected boolean swapTo(History history) {
        if (history == null) {
            return false;
        }
        String comparatorId = (currentActive == null) ? null : currentActive.getId();
        if (!history.getId().equals(comparatorId)) {
            if (currentActive != null) {
                currentActive.pause().commit();
            }
            this.currentActive = history;
            if (historyListener != null) {
                historyListener.onHistoryChange(history.getId());
            }
            return true;
        }
        return false;
    }

    /**
     * Shared setup for both builder kinds. Registration with the activity happens here, before the
     * subclass constructors add histories, so the activity holds the manager while its map is
     * still empty.
     */
    private HistoryManager(Builder builder) {
        this.id = builder.id;
        this.screenActivity = builder.screenActivity;
        this.container = builder.container;
        this.debuggable = builder.debuggable;
        this.historyListener = builder.historyListener;
        this.fallbackScreenViewClass = builder.fallbackScreenViewClass;
        this.screenHistoryMap = new HashMap<>();
        this.isSingle = false;
        if (builder.registerToActivity) {
            screenActivity.registerHistoryManager(this);
        }
    }

    /**
     * builder.id here reads SingleBuilder's own id field, which defaults to "ScreenHistorySingle",
     * not the manager id passed to createSingle. The history id and the manager id therefore
     * differ unless id() is given the same value.
     */
    private HistoryManager(SingleBuilder builder) {
        this((Builder) builder);
        History singleHistory = History.create(
                builder.id,
                builder.screenActivity,
                builder.screenDialog,
                this,
                builder.container,
                builder.maxStrongSize,
                builder.maxSoftSize,
                builder.debuggable);
        screenHistoryMap.put(builder.id, singleHistory);
        isSingle = true;
    }

    private HistoryManager(MultiBuilder builder) {
        this((Builder) builder);
        // Histories are created in add order; a repeated id replaces the earlier history in the
        // map, so the manager can end up with fewer histories than add calls.
        for (int i = 0; i < builder.historyPropertyList.size(); i++) {
            HistoryProperty property = builder.historyPropertyList.get(i);
            History history = History.create(
                    property.id,
                    builder.screenActivity,
                    builder.screenDialog,
                    this,
                    builder.container,
                    property.maxStrongSize,
                    property.maxSoftSize,
                    builder.debuggable);
            screenHistoryMap.put(property.id, history);
        }
    }

    /**
     * Options shared by both builders; T is the concrete builder type, so chained setters keep
     * that type through the unchecked cast. registerToActivity defaults to true.
     */
    public static class Builder<T extends Builder> {

        protected String id;
        protected ScreenActivity screenActivity;
        protected ViewGroup container;
        protected ScreenDialog screenDialog;
        protected boolean debuggable = false;
        protected boolean registerToActivity = true;
        protected HistoryListener historyListener;
        protected Class<? extends ScreenView> fallbackScreenViewClass;

        protected Builder(final String id,
                          final ScreenActivity screenActivity,
                          final ViewGroup container) {
            this.id = id;
            this.screenActivity = screenActivity;
            this.container = container;
        }

        public T debuggable(final boolean debuggable) {
            this.debuggable = debuggable;
            return (T) this;
        }

        public T errorScreenView(final Class<? extends ScreenView> fallbackScreenViewClass) {
            this.fallbackScreenViewClass = fallbackScreenViewClass;
            return (T) this;
        }

        public T historyListener(final HistoryListener historyListener) {
            this.historyListener = historyListener;
            return (T) this;
        }

        public T screenDialog(final ScreenDialog screenDialog) {
            this.screenDialog = screenDialog;
            return (T) this;
        }

        public T registerToActivity(final boolean registerToActivity) {
            this.registerToActivity = registerToActivity;
            return (T) this;
        }
    }

    /**
     * Id and size limits for one history, collected by MultiBuilder until build.
     */
    private static class HistoryProperty {
        private String id;
        private int maxStrongSize;
        private int maxSoftSize;

        private HistoryProperty(String id, int maxStrongSize, int maxSoftSize) {
            this.id = id;
            this.maxStrongSize = maxStrongSize;
            this.maxSoftSize = maxSoftSize;
        }
    }

    /**
     * Builds a manager with exactly one history, using this builder's own id and size limits,
     * which default to 4 strong and 6 soft.
     */
    public static class SingleBuilder extends Builder<SingleBuilder> {

        private String id = "ScreenHistorySingle";
        private int maxStrongSize = 4;
        private int maxSoftSize = 6;

        protected SingleBuilder(final String id,
                                final ScreenActivity screenActivity,
                                final ViewGroup container) {
            super(id, screenActivity, container);
        }

        public HistoryManager build() {
            return new HistoryManager(this);
        }

        public SingleBuilder id(final String id) {
            this.id = id;
            return this;
        }

        public SingleBuilder maxSoftSize(final int maxSoftSize) {
            this.maxSoftSize = maxSoftSize;
            return this;
        }

        public SingleBuilder maxStrongSize(final int maxStrongSize) {
            this.maxStrongSize = maxStrongSize;
            return this;
        }
    }

    public static class MultiBuilder extends Builder<MultiBuilder> {

        private List<HistoryProperty> historyPropertyList = new ArrayList<>();

        protected MultiBuilder(final String id,
                               final ScreenActivity screenActivity,
                               final ViewGroup container) {
            super(id, screenActivity, container);
        }

        public HistoryManager build() {
            // Fewer than two histories are rejected; a single stack is built through SingleBuilder
            // instead.
            if (historyPropertyList.size() < 2) {
                throw new IllegalArgumentException(
                        "You should add at least two history stacks");
            }
            return new HistoryManager(this);
        }

        public MultiBuilder add(final String id) {
            // Uses the same defaults as SingleBuilder: 4 strong and 6 soft.
            historyPropertyList.add(new HistoryProperty(id, 4, 6));
            return this;
        }

        public MultiBuilder add(final String id,
                                final int maxStrongSize,
                                final int maxSoftSize) {
            historyPropertyList.add(new HistoryProperty(id, maxStrongSize, maxSoftSize));
            return this;
        }
    }
}
