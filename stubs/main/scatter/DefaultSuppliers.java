// Compile-only stand-in for Compose's default CompositionLocal factories; no job reaches it.
package scatter;

public final class DefaultSuppliers {
    public static function.Clock FALLBACK;
}
