// Compile-only stand-in for foundation HoverInteraction.Exit; no job reaches it.
package interaction;

public final class HoverExit implements Interaction {
}
