// Compile-only stand-in for compose-ui SemanticsConfiguration; no job reaches it.
package props

abstract class SemanticsConfiguration {
    abstract val map: Map<SemanticsPropertyKey<*>, Any?>
}
