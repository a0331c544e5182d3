// Compile-only stand-in for foundation ContextMenuPopup; no job reaches it.
package menu

import androidx.compose.runtime.Composable

@Composable
fun MenuPopup(positionProvider: MenuPositionProvider, onDismiss: () -> Unit, items: textinput.MenuItems): Unit =
    throw UnsupportedOperationException()
