// Compile-only stand-in for compose-ui SemanticsConfiguration; no job reaches it.
package props

abstract class CoroutineKeyed {
    abstract val map: Map<CoroutineKey<*>, Any?>
}
