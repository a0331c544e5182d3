// Compile-only stand-in for Compose StructuralEqualityPolicy; no job reaches it.
package scatter;

public final class EqualityPolicy implements MutationPolicy {
    public static final EqualityPolicy DEFAULT = new EqualityPolicy();
}
