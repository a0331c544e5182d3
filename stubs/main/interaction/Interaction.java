// Compile-only stand-in for foundation Interaction; no job reaches it.
package interaction;

public interface Interaction {
}
