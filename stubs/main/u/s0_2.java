// Compile-only stand-in for a foundation text-selection state (R8 name u.s0_2); no job reaches it.
package u;

public final class s0_2 {
    public PositionStandIn f;
}
