/*
 * Removes one observer from the global apply-observer list in Snapshots while holding
 * Snapshots.lock. It builds a fresh list and assigns it back rather than editing the old list in
 * place.
 */
package app.vpn;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import snapshots.Snapshots;

public final class ItemRemover {
    public final Object target;

    public ItemRemover(Object target) {
        this.target = target;
    }

    // Replaces the shared observer list with a copy that lacks the first entry equal to the target.
    public void removeFirstMatch() {
        ArrayList copy;
        Function2 observer = (Function2) this.target;
        synchronized (Snapshots.lock) {
            Object observers = Snapshots.applyObservers;
            Intrinsics.checkNotNullParameter(observers, "<this>");
            copy = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) observers, 10));
            boolean removed = false;
            for (Object entry : (Iterable) observers) {
                // The removed flag lets only the first equal entry be skipped and keeps any later
                // duplicates: for [a, b, a] with target a, the result is [b, a].
                if (removed || !Intrinsics.areEqual(entry, observer)) {
                    copy.add(entry);
                } else {
                    removed = true;
                }
            }
            Snapshots.applyObservers = copy;
        }
    }
}
