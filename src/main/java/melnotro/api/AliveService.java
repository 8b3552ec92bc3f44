/*
 * Exposes a liveness check by wrapping AliveApi's isAlive request in a cancellable call.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.AliveApi;

import melnotro.call.CancellableCall;
import melnotro.result.ApiHolder;

import retrofit2.Call;

public final class AliveService extends ApiHolder<AliveApi> {
    public static final int $stable = 0;

    public AliveService(AliveApi api) {
        super(api);
    }

    public final CancellableCall<Object, Object> isAlive() {
        Call isAlive = getApi().isAlive();
        // Each call gets a new IsAliveCallback, whose handlers are all empty, so the outcome is
        // discarded.
        return CancellableCall.Companion.create(isAlive, new IsAliveCallback());
    }
}
