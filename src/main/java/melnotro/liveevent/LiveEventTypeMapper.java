package melnotro.liveevent;

import melnotro.mz.m;

public final class LiveEventTypeMapper {

    public static final LiveEventTypeMapper INSTANCE = new LiveEventTypeMapper();

    public final String toEventType(String value) {
        m.l(value, "value");
        if (m.g(value, "liveevent")) {
            return "liveevent";
        }
        if (m.g(value, "livesport")) {
            return "livesport";
        }
        // Any other value, including "LiveEvent" or "livesport " with other casing or spaces, maps
        // to null.
        return null;
    }
}
