// Compile-only stand-in for foundation FocusInteraction.Focus; no job reaches it.
package interaction;

public final class FocusGained implements Interaction {
}
