// Compile-only stand-in for foundation PressGestureScopeImpl (R8 name p.l0_2); no job reaches it.
package p;

public final class l0_2 {
    public l0_2(e1.d0_2 pointerInput) {
    }
}
