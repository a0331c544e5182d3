// Compile-only stand-in for kotlin's KProperty; no job reaches it.
package value;

public interface ValueDescriptor {
}
