// Compile-only stand-in for Compose Modifier.Element (R8 name p0.m_2); no job reaches it.
package p0;

public class m_2 extends o_2 {
    public m_2() {
        super(null);
    }
}
