/*
 * Builds an HTML document that wraps body text in a stylesheet colouring all text and underlined
 * links. Packed int colours are converted to six-digit hex for the CSS.
 */
package ticket.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class HtmlColorStyler {
    public final int textColor;

    public final int linkColor;

    public HtmlColorStyler(int textColor, int linkColor) {
        this.textColor = textColor;
        this.linkColor = linkColor;
    }

    public final String wrapHtml(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // trimIndent strips the shared leading indentation, so the style block is written flush.
        String string = StringsKt.trimIndent("\n        * {\n            color: #" + this.toHexColor(this.textColor) + "\n        }\n        a {\n            text-decoration: underline;\n            color: #" + this.toHexColor(this.linkColor) + ";\n        }\n        ");
        return "<html><head>" + "<style type='text/css'>" + string + "</style>" + "</head><body>" + text + "</body></html>";
    }

    public final String toHexColor(int color) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Masking keeps the low 24 RGB bits and drops alpha, so 0xFF336699 becomes "336699". %06X
        // pads with zeros and uses uppercase digits.
        String string = String.format(Locale.getDefault(), "%06X", new Object[]{color & 0xFFFFFF});
        Intrinsics.checkNotNullExpressionValue(string, "format(locale, format, *args)");
        return string;
    }
}
