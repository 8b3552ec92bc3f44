/*
 * Holds the one permission a stream carries: the largest player size, as a percentage.
 */
package app.livestream;

public final class StreamPermissions {
    public static final int $stable = 8;
    /**
     * Boxed, so null when the JSON omits it.
     */
    private Integer maxPlayerSizePercentage;

    public final Integer getMaxPlayerSizePercentage() {
        return this.maxPlayerSizePercentage;
    }

    public final void setMaxPlayerSizePercentage(Integer num) {
        this.maxPlayerSizePercentage = num;
    }
}
