// Compile-only stand-in for foundation HoverInteraction.Enter; no job reaches it.
package interaction;

public final class HoverEnter implements Interaction {
}
