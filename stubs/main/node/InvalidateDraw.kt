// Compile-only stand-in for compose-ui DrawModifierNode.invalidateDraw; no job reaches it.
package node

fun invalidateDraw(node: indication.IndicationNode): Unit = throw UnsupportedOperationException()
