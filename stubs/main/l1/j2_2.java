// Compile-only stand-in for ui-text TextInclusionStrategy (R8 name l1.j2_2); no job reaches it.
package l1;

public final class j2_2 {
    public int a;
}
