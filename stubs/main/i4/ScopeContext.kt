// Stand-in for kotlinx CoroutineScope.coroutineContext under its R8 name i(): reads the real context.
package i4

fun kotlinx.coroutines.CoroutineScope.i() = coroutineContext
