// Compile-only stand-in for Compose's default CompositionLocal factories; no job reaches it.
package scatter;

public final class DefaultSuppliers {
    public static kotlin.jvm.functions.Function0<Object> FALLBACK;
}
