/*
 * Loads UFC stream details by forwarding a suspend-style call to the live service.
 */
package app.home;

import cz.pelvalin.fortuna.services.rest.service.LiveService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;
import app.stream2.StreamAuthToken;

public final class UfcStreamSource {

    public final LiveService liveService;

    public UfcStreamSource(LiveService liveService) {
        Intrinsics.checkNotNullParameter(liveService, "liveService");
        this.liveService = liveService;
    }

    public final Object getUfcStreamDetails(Continuation<? super Outcome<StreamAuthToken>> continuation) {
        // The continuation is passed through unchanged, so the result, or a suspension marker,
        // comes straight from the service.
        return this.liveService.loadUfcStreamDetails(continuation);
    }
}
