/*
 * Orders objects cast to k3.f by their boxed Long field d, ascending. Kotlin's compareValues sorts
 * a null d before any value.
 */
package app.zaldario.relay;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DeadlineComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues((Long) ((k3.f) obj).d, (Long) ((k3.f) other).d);
    }
}
