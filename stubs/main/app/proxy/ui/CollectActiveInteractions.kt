// Compile-only stand-in for foundation's collectIs*AsState interaction collector; no job reaches it.
package app.proxy.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

suspend fun collectActiveInteractions(source: MutableInteractionSource, isActive: MutableState<Boolean>): Unit =
    throw UnsupportedOperationException()
