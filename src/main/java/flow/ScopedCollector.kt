/*
 * Reads its four untyped constructor fields as different types depending on kind, so each kind
 * depends on the caller passing matching objects. Kind 0 holds a shared job reference and
 * relaunches the transform for each value. Kind 1 holds three counters and an indication node. The
 * remaining kind holds a text field state, an input service, a selection controller and IME
 * options.
 */
package flow

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.vpn.FlowCancellationException
import indication.IndicationNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import node.invalidateDraw
import selection.SelectionController
import text.TextFieldStateHolder
import text.TextInputSessions

/**
 * One collector class shared by three uses. [kind] picks the use:
 * 0 cancels and joins the previous child job, then launches the transform for
 * the new value;
 * 1 counts press, hover and focus interactions and updates the indication node;
 * any other kind starts or ends the text input session as the focus changes.
 */
class ScopedCollector(
    val resultHolder: Any?,
    val scope: Any?,
    val owner: Any?,
    val source: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The same ref is used for every emission, so each value sees the job launched for
                // the previous one.
                val previousJob = resultHolder as Ref.ObjectRef<Job?>
                val currentJob = previousJob.element
                if (currentJob != null) {
                    // Joining after the cancel means the old transform has completed before the
                    // new one is launched.
                    currentJob.cancel(FlowCancellationException("Child of the scoped flow was cancelled", 2))
                    currentJob.join()
                }
                previousJob.element = (scope as CoroutineScope).launch(
                    block = SubscribeLambda(owner as ChannelFlowTransformLatest, source as FlowCollector<Any?>, value)
                )
            }
            1 -> {
                // Here owner counts focus, scope counts hover and resultHolder counts press.
                val focusCount = owner as Ref.IntRef
                val hoverCount = scope as Ref.IntRef
                val pressCount = resultHolder as Ref.IntRef
                // Interactions of any other type leave every count unchanged. Release and Cancel
                // both lower the press count, so two presses followed by one release give 2 - 1 =
                // 1, and pressed stays true.
                when (value as Interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                    is HoverInteraction.Enter -> hoverCount.element++
                    is HoverInteraction.Exit -> hoverCount.element--
                    is FocusInteraction.Focus -> focusCount.element++
                    is FocusInteraction.Unfocus -> focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = source as IndicationNode
                // Draw is invalidated once even if several flags change, and not at all when none
                // do.
                var invalidate = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    invalidate = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    invalidate = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    invalidate = true
                }
                if (invalidate) {
                    invalidateDraw(node)
                }
            }
            else -> {
                // A session starts only when the flag is true and the state holder also reports
                // focus; in every other case the session is ended.
                val focused = value as Boolean
                val selectionController = owner as SelectionController
                val state = resultHolder as TextFieldStateHolder
                if (focused && state.hasFocus()) {
                    // For this kind, scope carries the text input service and source carries the
                    // IME options.
                    TextInputSessions.start(
                        scope as TextInputService,
                        state,
                        selectionController.currentValue(),
                        source as ImeOptions,
                        selectionController.offsetMapping
                    )
                } else {
                    TextInputSessions.end(state)
                }
            }
        }
    }
}
