/*
 * One field entry with a key, a display name, a value and a sort priority. The key also serves as
 * its Indexed index for lookups by string. Placeholder items have empty strings and priority 9999,
 * and isEmpty recognises them by their empty key. equals and hashCode both consider only the key
 * and the value.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.utilities.collections.Indexed;

import d.a.a.a.y.text.StringUtils;

public class RalriRaDataItem implements Indexed {
    /**
     * EMPTY is a single shared instance that RalriRaData passes to each IndexedParcelableList it
     * creates. Calling setValue on it would change it for every holder.
     */
    public static final RalriRaDataItem EMPTY = new RalriRaDataItem();
    protected String key;
    protected String name;
    protected int priority;
    protected String value;

    protected RalriRaDataItem() {
        key = "";
        name = "";
        value = "";
        // With priority 9999, a default item sorts after any item whose schema index is below that
        // value in RalriRaData's ascending sort.
        priority = 9999;
    }

    public static RalriRaDataItem create(String str, String str2, String str3, int i) {
        return new RalriRaDataItem(str, str2, str3, i);
    }

    /**
     * A null item and an item with an empty key both count as empty. The name, value and priority
     * are not checked.
     */
    public static boolean isEmpty(RalriRaDataItem ralriRaDataItem) {
        return ralriRaDataItem == null || StringUtils.isEmpty(ralriRaDataItem.getKey());
    }

    /**
     * Equality uses only the key and the value, so two items that differ only in name or priority
     * are equal. This agrees with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RalriRaDataItem ralriRaDataItem = (RalriRaDataItem) obj;
        if (!key.equals(ralriRaDataItem.key)) {
            return false;
        }
        String str = value;
        String str2 = ralriRaDataItem.value;
        return str != null ? str.equals(str2) : str2 == null;
    }

    public String getIndex() {
        return key;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getValue() {
        return value;
    }

    /**
     * The hash is key.hashCode() times 31 plus value's hash, with 0 used for a null value. It is
     * built from the same two fields as equals.
     */
    public int hashCode() {
        int hashCode = key.hashCode() * 31;
        String str = value;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public void setValue(String str) {
        value = str;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RalriRaDataItem{key='");
        stringBuilder.append(key);
        stringBuilder.append('\'');
        stringBuilder.append(", name='");
        stringBuilder.append(name);
        stringBuilder.append('\'');
        stringBuilder.append(", value='");
        stringBuilder.append(value);
        stringBuilder.append('\'');
        stringBuilder.append(", priority=");
        stringBuilder.append(priority);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    protected RalriRaDataItem(String str, String str2, String str3, int i) {
        key = str;
        name = str2;
        value = str3;
        priority = i;
    }
}
