package cz.pelvalin.fortuna.model.live.sport;

public final class LiveShootoutMatch extends LiveMatch {

    public static final int $stable = 0;
    private byte shooting1;
    private byte shooting2;
    private byte shooting3;
    private byte shooting4;

    public LiveShootoutMatch() {
        super(null);
    }

    /**
     * Gets the actual result of the shooting 1.
     *
     * @return Value of the result.
     */
    public final byte getShooting1() {
        // Valid results are 0 to 2. Any stored value above 2 reads as 0, and negative values are
        // returned unchanged. The same rule holds for all four shootings.
        if (this.shooting1 > 2) {
            return 0;
        }
        return this.shooting1;
    }

    /**
     * Gets the actual result of the shooting 2.
     *
     * @return Value of the result.
     */
    public final byte getShooting2() {
        if (this.shooting2 > 2) {
            return 0;
        }
        return this.shooting2;
    }

    /**
     * Gets the actual result of the shooting 3.
     *
     * @return Value of the result.
     */
    public final byte getShooting3() {
        if (this.shooting3 > 2) {
            return 0;
        }
        return this.shooting3;
    }

    /**
     * Gets the actual result of the shooting 4.
     *
     * @return Value of the result.
     */
    public final byte getShooting4() {
        if (this.shooting4 > 2) {
            return 0;
        }
        return this.shooting4;
    }
}
