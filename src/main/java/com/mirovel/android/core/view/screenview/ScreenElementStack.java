/*
 * Keeps a bounded stack of screen elements in three tiers: a list of recent "strong" entries, an
 * older list of "soft" entries, and one bottom slot. Pushing onto a full strong tier moves the
 * oldest strong entry into the soft tier with makeSoft. Overflowing the soft tier drops its oldest
 * entry, unless the bottom slot is still empty, in which case that entry fills it. Popping pulls
 * the newest soft entry back into the strong tier, so the tiers refill from below. Most reads and
 * removals search strong, then soft, then the bottom slot under one shared lock. The stack can be
 * written to a Parcel and read back.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ScreenElementStack implements Parcelable {
    /**
     * Android's Parcelable factory; it rebuilds a stack through the protected Parcel constructor.
     */
    public static final Creator<ScreenElementStack> CREATOR = new Creator<ScreenElementStack>() {
        @Override
        public ScreenElementStack createFromParcel(Parcel in) {
            return new ScreenElementStack(in);
        }

        @Override
        public ScreenElementStack[] newArray(int size) {
            return new ScreenElementStack[size];
        }
    };
    /**
     * Bottom slot. It is set only by the first soft entry pushed out after the slot was empty;
     * later overflows are dropped.
     */
    private ScreenElement firstElement;
    /**
     * Limit on softReferences; one more entry spills the oldest one toward firstElement.
     */
    private int maxSoftSize;
    /**
     * Limit on strongReferences; one more entry demotes the oldest to softReferences.
     */
    private int maxStrongSize;
    private boolean debuggable = false;
    /**
     * Guards the three tiers in every method that takes it, so a push or pop is never seen
     * half-done.
     */
    private final Object lock = new Object();
    /**
     * Both lists run from oldest at index 0 to newest at the end, and soft lies below strong in
     * stack order.
     */
    private List<ScreenElement> strongReferences, softReferences;

    public ScreenElementStack(int maxStrongSize, int maxSoftSize, boolean debuggable) {
        this.maxStrongSize = maxStrongSize;
        this.maxSoftSize = maxSoftSize;
        this.firstElement = null;
        this.debuggable = debuggable;
        // Capacity is one over each limit because push adds an entry before it trims the list back
        // to the limit.
        strongReferences = new ArrayList<>(maxStrongSize + 1);
        softReferences = new ArrayList<>(maxSoftSize + 1);

    }

    public void clear() {
        strongReferences.clear();
        softReferences.clear();
    }

    /**
     * Removes every entry and returns the removed ones. Each tier is prepended entry by entry, so
     * for strong [A,B], soft [C,D] and first F the result is [F,D,C,B,A].
     */
    public List<ScreenElement> clearAll() {
        List<ScreenElement> forClearElements = new ArrayList<>();
        synchronized (lock) {
            Iterator<ScreenElement> iteratorStrong = strongReferences.iterator();
            while (iteratorStrong.hasNext()) {
                ScreenElement screenElement = iteratorStrong.next();
                forClearElements.add(0, screenElement);
                iteratorStrong.remove();
            }
            Iterator<ScreenElement> iteratorSoft = softReferences.iterator();
            while (iteratorSoft.hasNext()) {
                ScreenElement screenElement = iteratorSoft.next();
                forClearElements.add(0, screenElement);
                iteratorSoft.remove();
            }
            if (firstElement != null) {
                forClearElements.add(0, firstElement);
                firstElement = null;
            }
        }
        return forClearElements;
    }

    /**
     * Like clearAll, but only entries for which the condition returns true are removed and
     * returned, in the same prepend order.
     */
    public List<ScreenElement> clearAllWithCondition(ClearCondition clearCondition) {
        List<ScreenElement> forClearElements = new ArrayList<>();
        synchronized (lock) {
            Iterator<ScreenElement> iteratorStrong = strongReferences.iterator();
            while (iteratorStrong.hasNext()) {
                ScreenElement screenElement = iteratorStrong.next();
                if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                    forClearElements.add(0, screenElement);
                    iteratorStrong.remove();
                }
            }
            Iterator<ScreenElement> iteratorSoft = softReferences.iterator();
            while (iteratorSoft.hasNext()) {
                ScreenElement screenElement = iteratorSoft.next();
                if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                    forClearElements.add(0, screenElement);
                    iteratorSoft.remove();
                }
            }
            if (firstElement != null && clearCondition.willRemoved(firstElement.getTag(), firstElement.getScreenViewClass())) {
                forClearElements.add(0, firstElement);
                firstElement = null;
            }
        }
        return forClearElements;
    }

    /**
     * Removes entries from the top of the strong tier down to and including the first one matching
     * tag and class, returned top first. If no strong entry matches, the soft tier and the bottom
     * slot are removed too, without being searched for a match.
     */
    public List<ScreenElement> clearTop(String tag, Class<? extends ScreenView> screenViewClass) {
        List<ScreenElement> forClearElements = new ArrayList<>();
        boolean isFound = false;
        synchronized (lock) {
            // Starting the iterator at size walks the strong tier from newest to oldest.
            ListIterator<ScreenElement> iteratorStrong = strongReferences.listIterator(strongReferences.size());
            while (iteratorStrong.hasPrevious()) {
                ScreenElement screenElement = iteratorStrong.previous();
                // The entry is recorded and removed before the match test, so the matching entry
                // itself is cleared.
                forClearElements.add(screenElement);
                iteratorStrong.remove();
                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                Iterator<ScreenElement> iteratorSoft = softReferences.iterator();
                while (iteratorSoft.hasNext()) {
                    ScreenElement screenElement = iteratorSoft.next();
                    forClearElements.add(0, screenElement);
                    iteratorSoft.remove();
                }
            }
            if (!isFound && firstElement != null) {
                forClearElements.add(0, firstElement);
                firstElement = null;
            }
        }
        return forClearElements;
    }

    /**
     * Walks down from the top as clearTop does, but removes only entries the condition accepts.
     * The walk still stops at the first match whether or not that match is removed.
     */
    public List<ScreenElement> clearTopWithCondition(ClearCondition clearCondition, String tag, Class<? extends ScreenView> screenViewClass) {
        List<ScreenElement> forClearElements = new ArrayList<>();
        boolean isFound = false;
        synchronized (lock) {
            ListIterator<ScreenElement> iteratorStrong = strongReferences.listIterator(strongReferences.size());
            while (iteratorStrong.hasPrevious()) {
                ScreenElement screenElement = iteratorStrong.previous();
                if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                    forClearElements.add(screenElement);
                    iteratorStrong.remove();
                }
                // The match test runs on every visited entry, removed or not, so a kept match
                // still ends the walk.
                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    isFound = true;
                    break;
                }
            }
            // Soft entries and the bottom slot are filtered only when the strong tier held no
            // match.
            if (!isFound) {
                Iterator<ScreenElement> iteratorSoft = softReferences.iterator();
                while (iteratorSoft.hasNext()) {
                    ScreenElement screenElement = iteratorSoft.next();
                    if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                        forClearElements.add(0, screenElement);
                        iteratorSoft.remove();
                    }
                }
            }
            if (!isFound && firstElement != null && clearCondition.willRemoved(firstElement.getTag(), firstElement.getScreenViewClass())) {
                forClearElements.add(0, firstElement);
                firstElement = null;
            }
        }
        return forClearElements;
    }

    public boolean contains(Class<? extends ScreenView> screenViewClass) {
        // A null tag is passed, so the result depends on how equalToTagOptional treats a missing
        // tag.
        return get(null, screenViewClass) != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first match in search order: strong from oldest to newest, then soft from oldest
     * to newest, then the bottom slot. Returns null if none match.
     */
    public ScreenElement get(String tag, Class<? extends ScreenView> screenViewClass) {
        synchronized (lock) {
            for (ScreenElement screenElement : strongReferences) {
                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    return screenElement;
                }
            }
            for (ScreenElement screenElement : softReferences) {
                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    return screenElement;
                }
            }
            if (firstElement != null && firstElement.equalToTagOptional(tag, screenViewClass)) {
                return firstElement;
            }
        }
        return null;
    }

    /**
     * Uses the same search order as get, but unlinks the entry it finds from its tier.
     */
    public ScreenElement getAndRemove(String tag, Class<? extends ScreenView> screenViewClass) {
        synchronized (lock) {
            Iterator<ScreenElement> iteratorStrong = strongReferences.iterator();
            while (iteratorStrong.hasNext()) {
                ScreenElement screenElement = iteratorStrong.next();
                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    iteratorStrong.remove();
                    return screenElement;
                }
            }
            Iterator<ScreenElement> iteratorSoft = softReferences.iterator();
            while (iteratorSoft.hasNext()) {
                ScreenElement softElement = iteratorSoft.next();
                if (softElement.equalToTagOptional(tag, screenViewClass)) {
                    iteratorSoft.remove();
                    return softElement;
                }
            }
            if (firstElement != null && firstElement.equalToTagOptional(tag, screenViewClass)) {
                ScreenElement returnScreenElement = firstElement;
                firstElement = null;
                return returnScreenElement;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return strongReferences.isEmpty() && firstElement == null;
    }

    public ScreenElement lastElement() {
        synchronized (lock) {
            if (strongReferences.size() > 0) {
                return strongReferences.get(strongReferences.size() - 1);
            } else if (firstElement != null) {
                return firstElement;
            } else {
                return null;
            }
        }
    }

    /**
     * Writes nothing unless debuggable is set. It lists strong, then soft, each from highest index
     * down, then the bottom slot, all under a fixed log tag.
     */
    public void log(String TAG) {
        if (!debuggable) return;
        AppLogger.warning("SoftableDeque", "LogStart: " + TAG);

        for (int i = strongReferences.size() - 1; i >= 0; i--) {
            AppLogger.verbose("SoftableDeque", i + ". Strong: " + strongReferences.get(i));
        }
        for (int i = softReferences.size() - 1; i >= 0; i--) {
            AppLogger.verbose("SoftableDeque", i + ". Soft: " + softReferences.get(i));
        }

        AppLogger.verbose("SoftableDeque", "FirstElement: " + firstElement);
        AppLogger.warning("SoftableDeque", "LogEnd: " + TAG);
    }

    /**
     * Before taking the top, moves the newest soft entry to the bottom of the strong tier with
     * makeStrong. The tiers stay contiguous, and a stack whose strong tier was emptied by a
     * removal can still pop its soft entries.
     */
    public ScreenElement pop() {
        synchronized (lock) {
            // Example: with strong [C] and soft [A,B], B becomes strong giving [B,C]. C is
            // returned and [B] is left with soft [A].
            if (softReferences.size() > 0) {
                ScreenElement screenElement = softReferences.remove(softReferences.size() - 1);
                screenElement.makeStrong();
                strongReferences.add(0, screenElement);
            }
            if (strongReferences.size() > 0) {
                ScreenElement removedElement = strongReferences.get(strongReferences.size() - 1);
                strongReferences.remove(strongReferences.size() - 1);
                return removedElement;
            } else if (firstElement != null) {
                ScreenElement returnScreenElement = firstElement;
                firstElement = null;
                return returnScreenElement;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns its argument so a caller can push and use the element in one expression.
     */
    public ScreenElement push(ScreenElement screenElementItem) {
        synchronized (lock) {
            strongReferences.add(screenElementItem);
            // Example: with maxStrongSize 2 and maxSoftSize 1, pushing A,B,C,D moves A to soft
            // when C arrives. When D arrives B moves to soft, and A leaves it to fill the empty
            // bottom slot.
            if (strongReferences.size() > maxStrongSize) {
                ScreenElement removeSoftAble = strongReferences.remove(0);
                removeSoftAble.makeSoft();
                softReferences.add(removeSoftAble);
                if (softReferences.size() > maxSoftSize) {
                    ScreenElement screenElement = softReferences.remove(0);
                    // If the bottom slot is already filled, the overflowing entry stays out of all
                    // three tiers.
                    if (firstElement == null) {
                        firstElement = screenElement;
                    }
                }
            }
        }
        return screenElementItem;
    }

    /**
     * Adopts the given stack's limits, bottom slot and both list objects, so the two stacks share
     * the lists afterwards. It then calls makeNull on every adopted entry. It does not take the
     * lock and leaves debuggable unchanged.
     */
    public void restore(ScreenElementStack screenElementStack) {
        this.maxSoftSize = screenElementStack.maxSoftSize;
        this.maxStrongSize = screenElementStack.maxStrongSize;
        this.firstElement = screenElementStack.firstElement;
        strongReferences = screenElementStack.strongReferences;
        softReferences = screenElementStack.softReferences;
        for (int i = 0; i < strongReferences.size(); i++) {
            strongReferences.get(i).makeNull();
        }
        for (int i = 0; i < softReferences.size(); i++) {
            softReferences.get(i).makeNull();
        }
        if (firstElement != null) {
            firstElement.makeNull();
        }
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    /**
     * Counts all three tiers, with the bottom slot adding one when set.
     */
    public int size() {
        int size = strongReferences.size() + softReferences.size();
        if (firstElement != null) {
            ++size;
        }
        return size;
    }

    @Override
    public String toString() {
        String string = "";
        return string;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxStrongSize);
        dest.writeInt(maxSoftSize);
        dest.writeTypedList(strongReferences);
        dest.writeTypedList(softReferences);
        dest.writeParcelable(firstElement, 0);
    }

    public boolean contains(String tag, Class<? extends ScreenView> screenViewClass) {
        return get(tag, screenViewClass) != null;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The field initializers still run,
     * so lock is created and debuggable starts false.
     */
    protected ScreenElementStack(Parcel in) {
        maxStrongSize = in.readInt();
        maxSoftSize = in.readInt();
        strongReferences = in.createTypedArrayList(ScreenElement.CREATOR);
        softReferences = in.createTypedArrayList(ScreenElement.CREATOR);
        firstElement = in.readParcelable(ScreenElement.class.getClassLoader());
    }
}
