// Compile-only stand-in for foundation ContextMenuState; no job reaches it.
package menu

class MenuState(val status: MenuStatus)
