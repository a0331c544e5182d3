// Stand-in for kotlin's Continuation (R8 name o3.d_2): an alias of the real type.
package o3

typealias d_2 = kotlin.coroutines.Continuation<Any?>
