// Compile-only stand-in for a foundation bring-into-view spec (R8 name p.d_2); no job reaches it.
package p;

public final class d_2 {
}
