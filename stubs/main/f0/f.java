// Compile-only stand-in for Compose ScatterSetWrapper (R8 name f0.f); no job reaches it.
package f0;

public class f {
    public j.a0_2 d;
}
