package melnotro.stomp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.WebSocket;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class StompFrame {

    public static final StompFrameParser parser = new StompFrameParser(null);
    public final String command;
    public final Map<String, String> headers;
    public final String body;

    public StompFrame(String command, Map<String, String> headers, String body) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.command = command;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
            sb.append(this.command);
            sb.append("\n");
            Iterator<String> it = this.headers.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                sb.append(key);
                sb.append(':');
                sb.append(this.headers.get(key));
                sb.append("\n");
            }
            sb.append("\n");
        String body = this.body;
        if(body != null) {
            sb.append((CharSequence) body);
        }
        sb.append((char) 0);
        return sb.toString();
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCommand() {
        return this.command;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final Boolean send(WebSocket webSocket) {
        if(webSocket != null) {
            return webSocket.send(toString());
        }
        return null;
    }

    public static final class StompFrameParser {

        public StompFrameParser() {
        }

        public StompFrameParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StompFrame parse(String data) {
            List<String> splitLines = new Regex("\n").split(data, 0);
            // Trailing empty lines are dropped
            Collection nonTrailingLines = CollectionsKt.emptyList();
            ListIterator<String> lineIterator = splitLines.listIterator(splitLines.size());
            while (lineIterator.hasPrevious()) {
                if (lineIterator.previous().length() != 0) {
                    nonTrailingLines = CollectionsKt.take(splitLines, lineIterator.nextIndex() + 1);
                    break;
                }
            }
            String[] lines = (String[]) nonTrailingLines.toArray(new String[0]);
            if (lines.length == 0) {
                return null;
            }
            int length = lines.length;
            int commandIndex = 0;
            while (true) {
                if (commandIndex >= length) {
                    commandIndex = -1;
                    break;
                } else if(lines[commandIndex].length() > 0) {
                    break;
                } else {
                    commandIndex++;
                }
            }
            String command = null;
            LinkedHashMap<String, String> headers = null;
            StringBuilder body = null;
            if(lines.length > commandIndex) {
                int lineIndex = commandIndex + 1;
                command = lines[commandIndex];
                headers = new LinkedHashMap<>();
                while (lineIndex < lines.length) {
                    if(lines[lineIndex].length() == 0) {
                        lineIndex++;
                        break;
                    }
                    String headerLine = lines[lineIndex];
                    List<String> splitHeader = new Regex(":").split(headerLine, 2);
                    String[] headerParts = (String[]) splitHeader.toArray(new String[0]);
                    if(!headers.containsKey(headerParts[0])) {
                        headers.put(headerParts[0], headerParts[1]);
                    }
                    lineIndex++;
                }
                body = new StringBuilder();
                int bodyStart = lineIndex;
                while (lineIndex < lines.length) {
                    int nextIndex = lineIndex + 1;
                    String bodyLine = lines[lineIndex];
                    if(lineIndex > bodyStart) {
                        body.append('\n');
                    }
                    if(bodyLine.length() > 0 && bodyLine.charAt(bodyLine.length() - 1) == 0) {
                        String substring = bodyLine.substring(0, bodyLine.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        body.append((CharSequence) substring);
                        break;
                    }
                    body.append((CharSequence) bodyLine);
                    lineIndex = nextIndex;
                }
            }
            if(command != null && headers != null) {
                return new StompFrame(command, headers, body != null ? body.toString() : null);
            }
            return null;
        }

        public final List<StompFrame> parseAll(String datas) {
            Intrinsics.checkNotNullParameter(datas, "datas");
            // Frames end with a NUL character, optionally followed by newlines
            List<String> splitFrames = new Regex(("\u0000\n") + "*").split(datas, 0);
            Collection nonTrailingFrames = CollectionsKt.emptyList();
            ListIterator<String> frameIterator = splitFrames.listIterator(splitFrames.size());
            while (frameIterator.hasPrevious()) {
                if (frameIterator.previous().length() != 0) {
                    nonTrailingFrames = CollectionsKt.take(splitFrames, frameIterator.nextIndex() + 1);
                    break;
                }
            }
            String[] frameTexts = (String[]) nonTrailingFrames.toArray(new String[0]);
            ArrayList frames = new ArrayList(frameTexts.length);
            for (String frameText : frameTexts) {
                StompFrame frame = StompFrame.parser.parse(frameText);
                if (frame != null) {
                    frames.add(frame);
                }
            }
            return frames;
        }
    }
}
