// Compile-only stand-in for foundation's context-menu pointer-input key; no job reaches it.
package menu

object MenuGestureKey
