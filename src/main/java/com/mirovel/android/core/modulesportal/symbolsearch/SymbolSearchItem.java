/*
 * A Symbol extended with search-result state: the group it was found in, whether the user picked
 * it, whether it is in the user's page, and a match priority. create passes the symbol to Symbol's
 * constructor and attaches these values, while the protected no-argument constructor is what the
 * parcel reader uses before filling the fields.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

public class SymbolSearchItem extends Symbol {
    /**
     * Sentinel built from Symbol.EMPTY with group "", both flags false and priority NONE.
     */
    public static final SymbolSearchItem EMPTY = new SymbolSearchItem(Symbol.EMPTY);

    protected String groupName = "";
    protected boolean isSelected = false;
    protected boolean isInMyPage = false;
    /**
     * Kept as a plain int, so callers may pass values outside the Priority constants; NONE's -1 is
     * the default.
     */
    protected int priority = Priority.NONE.getValue();

    public enum Priority {
        /**
         * Values fall strictly from 100 for EXACT_MATCH to -1 for NONE in declaration order, so a
         * higher ordinal always means a lower value.
         */
        EXACT_MATCH(100),
        STARTS_WITH_CODE(90),
        STARTS_WITH_DESC(80),
        STARTS_WITH_GROUP(79),

        CONTAINS_CODE_AND_GROUP(78),
        CONTAINS_CODE_AND_DESCRIPTION(77),

        CONTAINS_CODE(76),
        CONTAINS_DESCRIPTION(60),
        CONTAINS_DESCRIPTION_BOTH(55),
        CONTAINS_DESCRIPTION_AND_GROUP(50),

        CONTAINS_GROUP_AND_UNDERLYING_SECURITY_CODE(49),
        CONTAINS_GROUP_AND_UNDERLYING_SECURITY_DESC(48),
        CONTAINS_CODE_SINGLE(45),
        EXACT_UNDERLYING_SECURITY_CODE(44),
        STARTS_WITH_UNDERLYING_SECURITY_CODE(43),
        CONTAINS_UNDERLYING_SECURITY_CODE(42),
        STARTS_WITH_UNDERLYING_SECURITY_DESCRIPTION(41),
        CONTAINS_UNDERLYING_SECURITY_DESCRIPTION(40),
        CONTAINS_GROUP(39),
        CONTAINS_GROUP_BOTH(38),
        CONTAINS_GROUP_SINGLE(35),
        CONTAINS_DESCRIPTION_SINGLE(30),
        LIST_ONLY(0),
        NONE(-1);

        private int value;

        Priority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Mind the argument order: isFavorite sets isInMyPage and isUserSelected sets isSelected, so
     * swapping them silently swaps the two flags.
     */
    public static SymbolSearchItem create(Symbol item, String group, boolean isFavorite, boolean isUserSelected, int priority) {
        return new SymbolSearchItem(item, group, isFavorite, isUserSelected, priority);
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isInMyPage() {
        return isInMyPage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setInMyPage(boolean inMyPage) {
        isInMyPage = inMyPage;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    protected SymbolSearchItem() {

    }

    protected SymbolSearchItem(Symbol item) {
        super(item);
    }

    protected SymbolSearchItem(Symbol item, String group, boolean isFavorite, boolean isUserSelected, int priority) {
        super(item);
        this.groupName = group;
        this.isSelected = isUserSelected;
        this.isInMyPage = isFavorite;
        this.priority = priority;
    }

}
