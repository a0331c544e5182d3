// Compile-only stand-in for a compose-ui text-input session scope (R8 name l1.u0_2); no job reaches it.
package l1;

public interface u0_2 {
}
