/*
 * Mutable holder for one Marathon; it holds null until setMarathon stores a value.
 */
package melnotro.home;

import fortuna.feature.home.model.Marathon;

public final class MarathonHolder {
    public Marathon marathon;

    public final Marathon getMarathon() {
        return marathon;
    }

    public final void setMarathon(Marathon marathon) {
        this.marathon = marathon;
    }
}
