// Compile-only stand-in for foundation PressInteraction.Press; no job reaches it.
package interaction;

public final class PressStart implements Interaction {
}
