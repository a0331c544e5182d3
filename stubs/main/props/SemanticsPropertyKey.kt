// Compile-only stand-in for compose-ui SemanticsPropertyKey; no job reaches it.
package props

class SemanticsPropertyKey<T>
