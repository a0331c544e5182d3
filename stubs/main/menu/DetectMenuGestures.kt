// Compile-only stand-in for foundation's contextMenuGestures detector; no job reaches it.
package menu

import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectMenuGestures(state: MenuState): Unit = throw UnsupportedOperationException()
