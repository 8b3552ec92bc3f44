package app.util;

import androidx.test.espresso.idling.CountingIdlingResource;

public final class IdlingResourceHolder {
    public final CountingIdlingResource idlingResource;

    public IdlingResourceHolder() {
        this.idlingResource = new CountingIdlingResource("commonIdlingResource");
    }

    /**
     * Skips a() whenever d() is true.
     */
    public final void ensureRegistered() {
        CountingIdlingResource idlingResource = this.idlingResource;
        if (idlingResource.isIdleNow()) {
            return;
        }
        idlingResource.decrement();
    }

    public final CountingIdlingResource getIdlingResource() {
        // Every read also calls b() on the shared instance.
        CountingIdlingResource idlingResource = this.idlingResource;
        idlingResource.increment();
        return idlingResource;
    }
}
