package melnotro.json2;

import org.json.JSONObject;

public class UnicodeEscaper {

    public JSONObject json;

    public UnicodeEscaper() {
        json = new JSONObject();
    }

    public final String escape(String s) {
        StringBuilder sb = new StringBuilder();

        for (int c : toCodePoints(s)) {
            if (c > 0xffff) { // split supplementary code points into a surrogate pair
                // For example, U+1F600 minus 0x10000 is 0xF600; 0xF600 / 1024 = 0x3D, remainder
                // 0x200, which gives d83d and de00.
                int leadingSurrogate = 0xd800 + ((c - 0x10000) / 1024);
                int trailingSurrogate = 0xdc00 + ((c - 0x10000) % 1024);

                sb.append(String.format("\\u%04x\\u%04x", leadingSurrogate, trailingSurrogate));
            } else if (c > 127) { // escape non-ASCII characters
                sb.append(String.format("\\u%04x", c));
            } else {
                sb.append(String.format("%c", c));
            }
        }

        return sb.toString();
    }


    public final int[] toCodePoints(String s) {
        int count = s.length();
        int[] codePoints = new int[s.codePointCount(0, count)];

        // i advances by one or two chars per code point, so a surrogate pair already in the input
        // fills a single array slot.
        for (int i = 0, j = 0; i < count; i += Character.charCount(codePoints[j]), j++) {
            codePoints[j] = s.codePointAt(i);
        }

        return codePoints;
    }


    public String toEscapedJson() {
        return escape(json.toString());
    }
}
