// Compile-only stand-in for foundation ContextMenuState.Status; no job reaches it.
package menu

import androidx.compose.ui.geometry.Offset

sealed class MenuStatus {
    class Open(val offset: Offset) : MenuStatus()
}
