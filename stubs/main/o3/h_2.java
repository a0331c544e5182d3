// Compile-only stand-in for kotlin's CoroutineContext.Key (R8 name o3.h_2); no job reaches it.
package o3;

public interface h_2 {
}
