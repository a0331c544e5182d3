// Compile-only stand-in for Compose ComposedModifier (R8 name p0.j_2); no job reaches it.
package p0;

public class j_2 extends m_2 {
    public w3.j_2 c;
}
