// Compile-only stand-in for kotlin's Ref.FloatRef (R8 name w3.q_2); no job reaches it.
package w3;

public final class q_2 {
    public float d;
}
