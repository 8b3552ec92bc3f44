/*
 * Turns a barcode string into a TicketState: SsbtTicketState, RegularTicketState or NoTicketState.
 * Manually entered codes are matched by their length together with the PIN's length and are kept
 * exactly as typed. Other codes must pass isValidBarcode and are then reshaped by normalizeCode
 * before being wrapped. allowPercentEncoding is fixed at construction and decides whether a
 * non-manual code containing "%" is accepted regardless of its length.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BarcodeParser {
    public static final Companion Companion = new Companion(null);
    public final boolean allowPercentEncoding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Percent signs take priority over length: every "%" becomes "%25" and nothing is trimmed.
     * Otherwise a code over 18 characters loses its last four, so 22 characters become 18, while
     * codes of 18 or fewer come back with the same content.
     */
    public final String normalizeCode(String code) {
        if (StringsKt.contains(code, "%", false)) {
            return StringsKt.replace(code, "%", "%25", false);
        }
        if (code.length() > 18) {
            String substring = code.substring(0, code.length() - 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return substring;
        }
        String substring2 = code.substring(0, code.length());
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring2;
    }

    /**
     * A code containing "%" passes at any length only when allowPercentEncoding is on. Otherwise
     * only lengths 16 through 22 pass, so a 30-character "%" code fails when the flag is off.
     */
    public final boolean isValidBarcode(String code) {
        boolean lengthValid;
        if (StringsKt.contains(code, "%", false) && this.allowPercentEncoding) {
            return true;
        }
        int length = code.length();
        if (16 <= length && length < 23) {
            lengthValid = true;
        } else {
            lengthValid = false;
        }
        if (lengthValid) {
            return true;
        }
        return false;
    }

    public final TicketState parseBarcode(String barcode, String pin, boolean manualEntry) {
        boolean lengthValid;
        TicketState ticket;
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // Manual entry is never normalized. Codes of 12 to 14 characters need a five-character PIN
        // and give SsbtTicketState, while codes of 16 to 18 characters need a four-character PIN
        // and give RegularTicketState. A null PIN, any other PIN length, or any other barcode
        // length gives NoTicketState.
        if (manualEntry) {
            int length = barcode.length();
            boolean matches = true;
            if (12 <= length && length < 15) {
                if (pin == null || pin.length() != 5) {
                    matches = false;
                }
                if (matches) {
                    return new TicketState.SsbtTicketState(barcode);
                }
                return TicketState.NoTicketState.instance;
            }
            int length2 = barcode.length();
            if (16 > length2 || length2 >= 19) {
                matches = false;
            }
            if (matches) {
                if (pin == null || pin.length() != 4) {
                    matches = false;
                }
                if (matches) {
                    return new TicketState.RegularTicketState(barcode);
                }
                return TicketState.NoTicketState.instance;
            }
            return TicketState.NoTicketState.instance;
        }
        if (isValidBarcode(barcode)) {
            // A "%" code gets here either because the flag allowed it or because its length was 16
            // to 22, and it becomes SsbtTicketState with each "%" encoded. Without "%", validity
            // already implies a length of 16 to 22, so the check below always picks
            // RegularTicketState; a 20-character code keeps its first 16.
            if (StringsKt.contains(barcode, "%", false)) {
                ticket = new TicketState.SsbtTicketState(normalizeCode(barcode));
            } else {
                int length3 = barcode.length();
                if (16 <= length3 && length3 < 23) {
                    lengthValid = true;
                } else {
                    lengthValid = false;
                }
                if (lengthValid) {
                    ticket = new TicketState.RegularTicketState(normalizeCode(barcode));
                } else {
                    ticket = TicketState.NoTicketState.instance;
                }
            }
            return ticket;
        }
        return TicketState.NoTicketState.instance;
    }

    public BarcodeParser(boolean allowPercentEncoding) {
        this.allowPercentEncoding = allowPercentEncoding;
    }
}
