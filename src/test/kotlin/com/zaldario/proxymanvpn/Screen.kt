package com.zaldario.proxymanvpn

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and drives the Compose screen of an activity through its semantics tree (Compose ui-test is not served). */
class Screen(private val activity: Activity) {

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private val root: ViewRootForTest
        get() = find(activity.window.decorView) ?: throw AssertionError("no AndroidComposeView")

    private fun find(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(merged: Boolean = true) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text the screen shows, in semantics order. */
    fun allTexts(): List<String> = nodes(false).flatMap { texts(it) }

    fun has(text: String) = text in allTexts()

    fun count(text: String) = allTexts().count { it == text }

    /** Whether [n] shows [text]; "" matches a node that shows no text (e.g. a switch track). */
    private fun shows(n: SemanticsNode, text: String) = if (text.isEmpty()) texts(n).isEmpty() else text in texts(n)

    /** The node that shows [text] and takes clicks (merged tree, so the clickable parent of a text). */
    fun click(text: String) {
        val node = nodes().firstOrNull { shows(it, text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertNotNull("no clickable node with '$text' in ${allTexts()}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun clickable(text: String): Boolean =
        nodes().any { shows(it, text) && it.config.getOrNull(SemanticsActions.OnClick)?.action != null &&
            it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** Types [value] into the text field whose label is [label]. */
    fun setText(label: String, value: String) {
        val node = nodes().firstOrNull { label in texts(it) && it.config.getOrNull(SemanticsActions.SetText) != null }
        assertNotNull("no text field '$label' in ${allTexts()}", node)
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
