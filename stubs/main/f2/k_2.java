// Compile-only stand-in for ui-unit LayoutDirection (R8 name f2.k_2); no job reaches it.
package f2;

public final class k_2 {
}
