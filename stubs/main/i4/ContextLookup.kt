// Compile-only stand-in for CoroutineContext.get under its R8 name w(key); no job reaches it.
package i4

fun kotlin.coroutines.CoroutineContext.w(key: o3.h_2): Any? = throw UnsupportedOperationException()
