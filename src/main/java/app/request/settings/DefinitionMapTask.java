/*
 * Works out the column layout of a screen from a set of field definitions. It chooses which fields
 * appear, maps column positions to fields, then lets saved selections from AppCache override those
 * positions. The result is passed to the callback as a ColumnList. Configure it with
 * create(...).setDefinitionKey(...).build() and setCallback, then call run. Each pass first builds
 * the field list and then the position map. Later steps in run overwrite positions written by
 * earlier ones, so saved selections take priority over name lists, which take priority over
 * natural order.
 */
package app.request.settings;

import app.settings.AppCache;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.ScreenColumns;
import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import java.util.List;
import java.util.Map;

public class DefinitionMapTask implements Runnable {

    /**
     * Source of the saved column selections, looked up by definitionKey.
     */
    private AppCache repository;
    /**
     * Full set of definitions from which screen fields are chosen by name.
     */
    private IndexedParcelableList<FieldDefinition> fieldDefinitions;
    private List<String> indexedFieldNames;
    private List<String> primaryFieldNames;
    private List<String> fallbackIndexedFieldNames;
    private List<String> fallbackFieldNames;
    /**
     * Key under which saved column selections are stored for this screen.
     */
    private String definitionKey;
    private DefinitionMapListener callback;

    private DefinitionMapTask(DefinitionMapBuilder builder) {

        repository = builder.repository;
        fieldDefinitions = builder.fieldDefinitions;

        definitionKey = builder.definitionKey;
        indexedFieldNames = builder.indexedFieldNames;
        primaryFieldNames = builder.primaryFieldNames;
        fallbackIndexedFieldNames = builder.fallbackIndexedFieldNames;
        fallbackFieldNames = builder.fallbackFieldNames;
    }

    public static DefinitionMapBuilder create(AppCache repository, IndexedParcelableList<FieldDefinition> fieldDefinitions) {

        return new DefinitionMapBuilder(repository, fieldDefinitions);
    }

    public void setCallback(DefinitionMapListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // Both collections are seeded with FieldDefinition.EMPTY, the same value the isEmpty
        // checks below test lookups against.
        IndexedParcelableList<FieldDefinition> screenFieldDefinitions = new IndexedParcelableList<>(FieldDefinition.EMPTY);
        DefaultHashMap<Integer, FieldDefinition> screenFieldIndexes = new DefaultHashMap<>(FieldDefinition.EMPTY);

        // Primary names win over fallback names; with neither, every definition is used. Names
        // that resolve to an empty definition are skipped, and list order follows the chosen name
        // list.
        if (primaryFieldNames != null && primaryFieldNames.size() > 0) {

            for (int i = 0; i < primaryFieldNames.size(); i++) {

                FieldDefinition fieldDefinition = fieldDefinitions.getByIndex(primaryFieldNames.get(i));

                if (!FieldDefinition.isEmpty(fieldDefinition)) {

                    screenFieldDefinitions.add(fieldDefinition);
                }
            }

        } else if (fallbackFieldNames != null && fallbackFieldNames.size() > 0) {


            for (int i = 0; i < fallbackFieldNames.size(); i++) {

                FieldDefinition fieldDefinition = fieldDefinitions.getByIndex(fallbackFieldNames.get(i));

                if (!FieldDefinition.isEmpty(fieldDefinition)) {

                    screenFieldDefinitions.add(fieldDefinition);
                }
            }

        } else {

            screenFieldDefinitions.addAll(fieldDefinitions.getList());
        }

        // Default mapping: position i holds the i-th screen field, e.g. [A, B, C] gives 0→A, 1→B,
        // 2→C.
        for (int i = 0; i < screenFieldDefinitions.size(); i++) {

            screenFieldIndexes.put(i, screenFieldDefinitions.getAt(i));
        }

        // Position i is reassigned to the field named at index i, looked up only among the screen
        // fields. With fields [A, B, C] and names ["C", "X"], position 0 becomes C and position 1
        // keeps B because X is not found. Position 2 keeps C, so one field can occupy two
        // positions.
        if (indexedFieldNames != null && indexedFieldNames.size() > 0) {

            for (int i = 0; i < indexedFieldNames.size(); i++) {

                FieldDefinition indexedFieldDefinition = screenFieldDefinitions.getByIndex(indexedFieldNames.get(i));

                if (!FieldDefinition.isEmpty(indexedFieldDefinition)) {

                    screenFieldIndexes.put(i, indexedFieldDefinition);
                }
            }

        } else if (fallbackIndexedFieldNames != null && fallbackIndexedFieldNames.size() > 0) {

            for (int i = 0; i < fallbackIndexedFieldNames.size(); i++) {

                FieldDefinition indexedFieldDefinition = screenFieldDefinitions.getByIndex(fallbackIndexedFieldNames.get(i));

                if (!FieldDefinition.isEmpty(indexedFieldDefinition)) {

                    screenFieldIndexes.put(i, indexedFieldDefinition);
                }
            }
        }

        // Saved column selections for this key override the computed positions
        final ScreenColumns savedScreenFields = repository.getSelectedColumnMap().getColumns(definitionKey);

        // Saved entries use their own keys as positions, so they can overwrite any computed
        // position or add ones beyond the field count. For example, saved {1: "A"} sets position 1
        // to A. Saved names not among the screen fields are ignored.
        if (!ScreenColumns.isEmpty(savedScreenFields) && savedScreenFields.getColumnCount() > 0) {

            for (Map.Entry<Integer, String> column : savedScreenFields.getSelectedColumns().entrySet()) {

                FieldDefinition savedIndexedFieldDefinition = screenFieldDefinitions.getByIndex(column.getValue());

                if (!FieldDefinition.isEmpty(savedIndexedFieldDefinition)) {

                    screenFieldIndexes.put(column.getKey(), savedIndexedFieldDefinition);
                }
            }
        }

        // With no callback set, the computed layout is discarded.
        if (callback != null) {

            callback.onDefinitionsReady(ColumnList.of(screenFieldDefinitions, screenFieldIndexes));
        }

    }


    public interface DefinitionMapListener {

        void onDefinitionsReady(ColumnList fieldDefinitions);
    }

    /**
     * Collects the constructor's inputs; the repository and definitions are fixed at creation, the
     * key through its setter.
     */
    public static class DefinitionMapBuilder {

        private AppCache repository;
        private IndexedParcelableList<FieldDefinition> fieldDefinitions;
        private List<String> indexedFieldNames;
        private List<String> primaryFieldNames;
        private List<String> fallbackIndexedFieldNames;
        private List<String> fallbackFieldNames;
        private String definitionKey;

        private DefinitionMapBuilder(AppCache appCache, IndexedParcelableList<FieldDefinition> fieldDefinitions) {

            this.repository = appCache;
            this.fieldDefinitions = fieldDefinitions;
        }

        public DefinitionMapTask build() {
            return new DefinitionMapTask(this);
        }

        public DefinitionMapBuilder setDefinitionKey(String definitionKey) {

            this.definitionKey = definitionKey;
            return this;
        }
    }
}
