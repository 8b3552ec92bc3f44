package app.util;

import androidx.test.espresso.idling.CountingIdlingResource;

public final class IdlingResourceHolder {
    public final CountingIdlingResource idlingResource;

    public IdlingResourceHolder() {
        this.idlingResource = new CountingIdlingResource("commonIdlingResource");
    }

    /**
     * Skips decrement() whenever the resource is idle.
     */
    public final void ensureRegistered() {
        CountingIdlingResource idlingResource = this.idlingResource;
        if (idlingResource.isIdleNow()) {
            return;
        }
        idlingResource.decrement();
    }

    public final CountingIdlingResource getIdlingResource() {
        // Every read also calls increment() on the shared instance.
        CountingIdlingResource idlingResource = this.idlingResource;
        idlingResource.increment();
        return idlingResource;
    }
}
