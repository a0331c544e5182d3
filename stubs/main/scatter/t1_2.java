// Compile-only stand-in for Compose Recomposer.State (R8 name scatter.t1_2); no job reaches it.
package scatter;

public enum t1_2 {
    Idle
}
