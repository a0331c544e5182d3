// Compile-only stand-in for compose-ui PointerInputScope (R8 name e1.d0_2); no job reaches it.
package e1;

public interface d0_2 {
}
