// Compile-only stand-in for foundation PressInteraction.Release; no job reaches it.
package interaction;

public final class PressRelease implements Interaction {
}
