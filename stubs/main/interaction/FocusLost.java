// Compile-only stand-in for foundation FocusInteraction.Unfocus; no job reaches it.
package interaction;

public final class FocusLost implements Interaction {
}
