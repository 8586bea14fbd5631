/*
 * Carries the depth levels and transaction items handed to the listener in one publication;
 * isEmpty is true only when both lists are empty.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import java.util.ArrayList;
import java.util.List;

public class SeldaLixSnapshot {

    protected List<SeldaLixLevel> levels;
    protected List<SeldaLixItem> transactions;

    public SeldaLixSnapshot() {
        levels = new ArrayList<SeldaLixLevel>();
        transactions = new ArrayList<SeldaLixItem>();
    }

    public List<SeldaLixLevel> getLevels() {
        return levels;
    }

    public List<SeldaLixItem> getTransactions() {
        return transactions;
    }

    public boolean isEmpty() {
        return levels.isEmpty() && transactions.isEmpty();
    }
}
