/*
 * Pulls a stream launch code out of an event info response. It walks the available media formats
 * in order and stops at the first one whose id equals either of two fixed ids. It then returns
 * that format's stream launch code with line breaks removed. A missing format list, matching
 * format, stream or code at any step gives null.
 */
package melnotro.response;

import melnotro.eventstream.AvailableMediaFormats;
import melnotro.eventstream.EventInfo;
import melnotro.eventstream.MediaFormat;
import melnotro.eventstream.Stream;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;

public final class LaunchCodeExtractor {

    public static final Companion Companion = new Companion(null);

    public LaunchCodeExtractor() {
    }

    public final String extractLaunchCode(EventInfo response) {
        String launchCode = null;
        MediaFormat mediaFormat;
        AvailableMediaFormats availableMediaFormats = response.getAvailableMediaFormats();
        if (availableMediaFormats != null) {
            Iterable<MediaFormat> mediaFormats = availableMediaFormats.getMediaFormat();
            if (mediaFormats != null) {
                Iterator<MediaFormat> it = mediaFormats.iterator();
                // This loop is a first-match search: mediaFormat ends as the first format with a
                // wanted id, or as null once the iterator runs out, so a later matching format is
                // never used.
                while (true) {
                    if (!it.hasNext()) {
                        mediaFormat = null;
                        break;
                    }
                    mediaFormat = it.next();
                    // Intrinsics.areEqual handles null, so a format with a null id simply does not
                    // match.
                    if (Intrinsics.areEqual(mediaFormat.getId(), "1016") || Intrinsics.areEqual(mediaFormat.getId(), "272")) {
                        break;
                    }
                }
                MediaFormat found = mediaFormat;
                if (found != null) {
                    Stream stream = found.getStream();
                    if (stream != null) {
                        String streamLaunchCode = stream.getStreamLaunchCode();
                        if (streamLaunchCode != null) {
                            // The launch code passed through StringsKt.replace with "\n" and "" is what gets
                            // returned.
                            String replaced = StringsKt.replace(streamLaunchCode, "\n", "", false);
                            // Only the literal "\n" is removed, case-sensitively. For example,
                            // "ab\ncd" becomes "abcd", while "\r\n" leaves "\r" behind.
                            if (replaced != null) {
                                launchCode = replaced;
                            }
                        }
                    }
                }
            }
        }
        return launchCode;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
