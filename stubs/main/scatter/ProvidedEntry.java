// Compile-only stand-in for Compose ProvidedValue; no job reaches it.
package scatter;

public final class ProvidedEntry {
    public ProvidedEntry(LocalValue local, Object value, boolean explicitNull, MutationPolicy policy, boolean isDynamic) {
    }
}
