// Compile-only stand-in for kotlinx ScopeCoroutine (R8 name k4.q_2); no job reaches it.
package k4;

public class q_2 {
}
