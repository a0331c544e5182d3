// Compile-only stand-in for foundation ContextMenuScope's item builder; no job reaches it.
package textinput

class MenuItems
