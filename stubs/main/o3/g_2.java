// Compile-only stand-in for kotlin's CoroutineContext.Element (R8 name o3.g_2); no job reaches it.
package o3;

public interface g_2 {
    h_2 getKey();
}
