// Compile-only stand-in for Compose Snapshot (R8 name n0.g_2); no job reaches it.
package n0;

public class g_2 {
}
