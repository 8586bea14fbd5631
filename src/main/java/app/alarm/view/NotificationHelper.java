/*
 * Refreshes the saved "my page" configuration. Each owner item is updated from the symbol store
 * and the list is saved. Then any column choices stored under the MY_PAGE key are copied onto the
 * first owner's column set, and that key is dropped and the map saved. refresh starts the work as
 * an AsyncBase task.
 */
package app.alarm.view;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.OwnerList;
import com.mirovel.android.core.configuration.model.ScreenColumns;

import app.settings.AppCache;
import app.settings.SymbolStore;

import core.CoreSdk;

import java.util.Map;

public class NotificationHelper extends AsyncBase {

    private AppCache configManager;
    private SymbolStore    symbolManager;

    protected NotificationHelper(AppCache configManager, SymbolStore symbolManager) {
        this.configManager = configManager;
        this.symbolManager = symbolManager;
    }

    public static NotificationHelper create() {
        NotificationHelperFactory.NotificationHelperFactoryBuilder builder = NotificationHelperFactory.builder();
        builder.appComponent(CoreSdk.getModule());
        return builder.build().create();
    }

    /**
     * Returns a fixed 1 only so the work fits a task; refresh subscribes with an empty handler and
     * discards it.
     */
    private Integer runUpdate() {
        syncConfiguration();
        return 1;
    }

    private void syncConfiguration() {
        OwnerList ownerList = this.configManager.loadMyPageList();
        for (int i = 0; i < ownerList.getCount(); i++) {
            OwnerEntry owner = ownerList.getAt(i);
            for (int j = 0; j < owner.getItemCount(); j++) {
                owner.getItem(j).updateFromSymbol(this.symbolManager.getSymbolByName(owner.getItem(j).getCode()));
                owner.getItem(j).updateForVertx();
            }
        }
        this.configManager.persistMyPageList();
        ScreenColumns myPage = this.configManager.getSelectedColumnMap().getColumns("MY_PAGE");
        if (myPage != null) {
            if (!ScreenColumns.isEmpty(myPage)) {
                // The list is loaded again here, and only its first owner receives the merged
                // columns.
                OwnerEntry owner = this.configManager.loadMyPageList().getFirst();
                if (owner != null) {
                    ScreenColumns defaultColumns = this.configManager.getSelectedColumnMap().getColumns(owner.getId());
                    // Each MY_PAGE index and name pair goes to putColumn on the first owner's set.
                    // For example, MY_PAGE entries 0 and 3 become putColumn(0, ...) and
                    // putColumn(3, ...).
                    for (Map.Entry<Integer, String> column : myPage.getSelectedColumns().entrySet()) {
                        defaultColumns.putColumn(column.getKey().intValue(), column.getValue());
                    }
                }
            }
        }
        // Runs whether or not a merge happened, so MY_PAGE is removed and the map saved even when
        // the key was absent or empty.
        this.configManager.getSelectedColumnMap().removeColumns("MY_PAGE");
        this.configManager.persistSelectedColumnMap();
    }

    public void refresh() {
        createTask(NotificationHelper.this::runUpdate).subscribe(integer -> {

        });
    }
}
