/*
 * Holds a winning and a losing percentage as an immutable float pair with value equality.
 */
package app.evlafen.viewstate;

public final class StatePercentages {
    public final float winning;
    public final float losing;

    /**
     * No range or sum check is made; any float, including NaN, is stored as given.
     */
    public StatePercentages(float winning, float losing) {
        this.winning = winning;
        this.losing = losing;
    }

    public final float getLosing() {
        return losing;
    }

    public final float getWinning() {
        return winning;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatePercentages)) {
            return false;
        }
        StatePercentages other = (StatePercentages) o;
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // hashCode uses floatToIntBits, so it agrees with that rule.
        if (Float.compare(winning, other.winning) != 0) return false;
        return Float.compare(losing, other.losing) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(winning);
        result = 31 * result + Float.floatToIntBits(losing);
        return result;
    }

    @Override
    public String toString() {
        return "StatePercentages(winning=" + winning + ", losing=" + losing + ")";
    }
}
