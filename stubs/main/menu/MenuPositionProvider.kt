// Compile-only stand-in for foundation ContextMenuPopupPositionProvider; no job reaches it.
package menu

class MenuPositionProvider(localPosition: Long)
