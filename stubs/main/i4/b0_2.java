// Compile-only stand-in for kotlinx SharingStarted (R8 name i4.b0_2); no job reaches it.
package i4;

public interface b0_2 {
}
