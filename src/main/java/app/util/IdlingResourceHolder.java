package app.util;

import melnotro.v5.a_2;

public final class IdlingResourceHolder {
    public final a_2 idlingResource;

    public IdlingResourceHolder() {
        this.idlingResource = new a_2("commonIdlingResource");
    }

    /**
     * Skips a() whenever d() is true.
     */
    public final void ensureRegistered() {
        a_2 idlingResource = this.idlingResource;
        if (idlingResource.d()) {
            return;
        }
        idlingResource.a();
    }

    public final a_2 getIdlingResource() {
        // Every read also calls b() on the shared instance.
        a_2 idlingResource = this.idlingResource;
        idlingResource.b();
        return idlingResource;
    }
}
