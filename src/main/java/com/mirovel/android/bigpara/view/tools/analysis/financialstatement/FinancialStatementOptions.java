/*
 * Holds the two settings a statement request needs, a term string and a consolidated flag, as a
 * mutable value with chainable setters. equals and hashCode both use exactly these two fields,
 * which lets FinancialStatementFragment skip a reload when the new options equal the stored ones.
 */
package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import d.a.a.a.y.text.StringUtils;

public class FinancialStatementOptions {

    protected String selectedTerm = "";
    /**
     * Starts as true for the no-argument constructor, which the parcel reader uses before
     * overwriting both fields.
     */
    protected boolean isConsolidated = true;

    protected FinancialStatementOptions() {

    }

    protected FinancialStatementOptions(String selectedTerm, boolean isConsolidated) {
        this.selectedTerm = selectedTerm;
        this.isConsolidated = isConsolidated;
    }


    public static FinancialStatementOptions create(String selectedTerm, boolean isConsolidated) {
        return new FinancialStatementOptions(selectedTerm, isConsolidated);
    }

    /**
     * Copies the term and flag into a new object. A null source yields an empty-string term with
     * consolidated set to true, unlike createEmpty, whose flag is false.
     */
    public static FinancialStatementOptions createClone(FinancialStatementOptions options) {

        if (options != null) {
            return new FinancialStatementOptions(options.getTerm(), options.isConsolidated);
        } else {
            return new FinancialStatementOptions("", true);
        }
    }

    public static FinancialStatementOptions createEmpty() {
        return new FinancialStatementOptions("", false);
    }

    public static boolean isEmpty(FinancialStatementOptions options) {
        // Null options, or a term that StringUtils.isEmptyOrNullLiteral rejects, count as empty;
        // the fragment then shows content without making a request.
        return options == null || StringUtils.isEmptyOrNullLiteral(options.getTerm());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinancialStatementOptions that = (FinancialStatementOptions) o;

        if (isConsolidated != that.isConsolidated) return false;
        return selectedTerm != null ? selectedTerm.equals(that.selectedTerm) : that.selectedTerm == null;
    }

    public String getTerm() {
        return selectedTerm;
    }

    @Override
    public int hashCode() {

        int result = selectedTerm != null ? selectedTerm.hashCode() : 0;
        result = 31 * result + (isConsolidated ? 1 : 0);
        return result;
    }

    public boolean isConsolidated() {
        return isConsolidated;
    }

    public FinancialStatementOptions setConsolidated(boolean consolidated) {

        isConsolidated = consolidated;
        return this;
    }

    public FinancialStatementOptions setSelectedTerm(String selectedTerm) {

        this.selectedTerm = selectedTerm;
        return this;
    }
}
