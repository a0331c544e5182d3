// Compile-only stand-in for Compose ValueHolder; no job reaches it.
package scatter;

public class ValueState {
}
