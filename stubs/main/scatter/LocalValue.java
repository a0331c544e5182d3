// Compile-only stand-in for Compose ProvidableCompositionLocal; no job reaches it.
package scatter;

public abstract class LocalValue {
    public LocalValue(kotlin.jvm.functions.Function0<Object> defaultFactory) {
    }

    public abstract ProvidedEntry provide(Object value);

    public ValueState valueState() {
        throw new UnsupportedOperationException();
    }
}
