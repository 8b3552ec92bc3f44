/*
 * Html.TagHandler that turns ul, ol and li tags into tab-indented text bullets or numbers. The
 * opening flag is ignored; instead firstItem flips on each li call. The first call of a pair
 * writes the marker and the second only resets the flag, so this relies on every li arriving as an
 * open and close pair.
 */
package app.util;

import android.text.Editable;
import android.text.Html;

import kotlin.jvm.internal.Intrinsics;

import org.xml.sax.XMLReader;

public final class ListTagHandler implements Html.TagHandler {

    public int itemIndex = 1;
    public String listType;
    public boolean firstItem = true;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        char previousChar;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(xmlReader, "xmlReader");
        // Both the opening and the closing ul or ol tag reset the counter to 1.
        if (Intrinsics.areEqual(tag, "ul")) {
            listType = "ul";
            itemIndex = 1;
        } else if (Intrinsics.areEqual(tag, "ol")) {
            listType = "ol";
            itemIndex = 1;
        }
        if (Intrinsics.areEqual(tag, "li")) {
            if (output.length() > 0) {
                previousChar = output.charAt(output.length() - 1);
            } else {
                // Empty output counts as not ending in a newline, so a leading newline is written
                // before the marker.
                previousChar = 0;
            }
            if (Intrinsics.areEqual(listType, "ul")) {
                if (firstItem) {
                    if (previousChar == '\n') {
                        output.append("\t•  ");
                    } else {
                        output.append("\n\t•  ");
                    }
                    firstItem = false;
                    return;
                }
                firstItem = true;
                return;
            }
            // Also reached before any ul or ol tag, since a null listType is not "ul", so such
            // items are numbered.
            if (firstItem) {
                if (previousChar == '\n') {
                    output.append("\t" + itemIndex + ". ");
                } else {
                    output.append("\n\t" + itemIndex + ". ");
                }
                firstItem = false;
                itemIndex++;
                return;
            }
            firstItem = true;
        }
    }
}
