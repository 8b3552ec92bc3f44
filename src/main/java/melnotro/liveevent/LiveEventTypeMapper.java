/*
 * Stateless singleton that passes through only the exact strings "liveevent" and "livesport". Any
 * other input becomes null, including a different case such as "LiveEvent".
 */
package melnotro.liveevent;

import kotlin.jvm.internal.Intrinsics;

public final class LiveEventTypeMapper {

    public static final LiveEventTypeMapper INSTANCE = new LiveEventTypeMapper();

    public final String toEventType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(value, "liveevent")) {
            return "liveevent";
        }
        if (Intrinsics.areEqual(value, "livesport")) {
            return "livesport";
        }
        return null;
    }
}
