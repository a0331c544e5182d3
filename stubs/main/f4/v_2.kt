// Stand-in for kotlinx CoroutineScope (R8 name f4.v_2): an alias of the real type.
package f4

typealias v_2 = kotlinx.coroutines.CoroutineScope
