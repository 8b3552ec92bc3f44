/*
 * Treats any state other than OPEN as disabling, so WINNING, LOSING, VOIDED and null all return
 * true.
 */
package fortuna.core.odds.data;

public final class OddDisplayTypeKt {
    public static final boolean isDisabling(OddDisplayType oddDisplayType) {
        return oddDisplayType != OddDisplayType.OPEN;
    }
}
