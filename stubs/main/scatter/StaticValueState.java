// Compile-only stand-in for Compose StaticValueHolder; no job reaches it.
package scatter;

public final class StaticValueState extends ValueState {
}
