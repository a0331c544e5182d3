/*
 * Adapters for Java callers that pass Compose arguments with a default mask. For each bit that is
 * set, the passed value is ignored and Compose's default is used instead.
 */
@file:JvmName("CardBridges")

package vpn

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import app.proxy.ui.LabeledTextField

/** Text for the Java card bodies (app.ui.h1.b): default-mask bits 2 color, 3 fontSize, 16 style. */
@Composable
fun cardText(text: String, color: Long, fontSize: Long, style: TextStyle?, defaults: Int) {
    // Masks 4, 8 and 65536 select the defaults for color, fontSize and style. With defaults = 12,
    // only style is taken from the caller; if bit 65536 is clear, style must be non-null or !!
    // throws.
    Text(
        text,
        color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaults and 8 != 0) TextUnit.Unspecified else t1.h0_2.sp(fontSize),
        style = if (defaults and 65536 != 0) LocalTextStyle.current else style!!,
    )
}

/** LabeledTextField for components.InputFields: default-mask bits 16 keyboard (Text), 32 modifier; keyboard 3 = Number. */
@Composable
fun labeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: Int,
    modifier: Modifier?,
    defaults: Int,
) {
    // Only keyboardType 3 with bit 16 clear gives Number; every other case gives Text. A null
    // modifier or bit 32 falls back to the bare Modifier.
    LabeledTextField(
        label,
        value,
        onValueChange,
        placeholder,
        if (defaults and 16 == 0 && keyboardType == 3) KeyboardType.Number else KeyboardType.Text,
        if (defaults and 32 != 0 || modifier == null) Modifier else modifier,
    )
}
