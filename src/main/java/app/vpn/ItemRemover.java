package app.vpn;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import snapshots.Snapshots;

/**
 * Holds one entry to drop from Snapshots.applyObservers; the target must be a Function2 or
 * removeFirstMatch fails its cast.
 */
public final class ItemRemover {
    public final Object target;

    public ItemRemover(Object obj) {
        this.target = obj;
    }

    // Replaces the shared observer list with a copy that lacks the first entry equal to the target.
    public void removeFirstMatch() {
        ArrayList arrayList;
        Function2 function2 = (Function2) this.target;
        synchronized (Snapshots.lock) {
            Object obj = Snapshots.applyObservers;
            Intrinsics.checkNotNullParameter(obj, "<this>");
            // A fresh list is built instead of editing in place, so readers holding the old list
            // never see it change mid-iteration.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) obj, 10));
            boolean z = false;
            for (Object obj2 : (Iterable) obj) {
                // Only the first equal entry is skipped; later duplicates are kept, and if none
                // matches the copy equals the original.
                if (z || !Intrinsics.areEqual(obj2, function2)) {
                    arrayList.add(obj2);
                } else {
                    z = true;
                }
            }
            Snapshots.applyObservers = arrayList;
        }
    }
}
