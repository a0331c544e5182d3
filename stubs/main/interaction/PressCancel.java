// Compile-only stand-in for foundation PressInteraction.Cancel; no job reaches it.
package interaction;

public final class PressCancel implements Interaction {
}
