/*
 * Loads homepage web messages as a suspending call over a callback-based loader. It wraps the
 * caller's continuation, hands it to the loader through HomepageMessagesCallback, and either
 * returns the result at once or signals suspension until the callback resumes it. LoadState models
 * the two outcomes: a Failed singleton, or Loaded carrying the message list.
 */
package cz.pelvalin.fortuna.repository;

import fortuna.core.webmessage.data.WebMessageDto;

import melnotro.api.WebMessageLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WebMessageRepository {
	public final WebMessageLoader service;

	public WebMessageRepository(WebMessageLoader service) {
		this.service = service;
	}

	// Suspends until the service reports the homepage web messages.
	public final Object fetchHomepageMessages(Continuation<? super LoadState> continuation) {
		// SafeContinuation lets the callback resume either before or after getOrThrow is called,
		// and it accepts only one resume.
		SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
		service.loadHomepageWebMessages(new HomepageMessagesCallback(safeContinuation));
		// If the callback already fired, this is the LoadState itself. Otherwise it is
		// COROUTINE_SUSPENDED, and the later resume delivers the value to the caller.
		Object result = safeContinuation.getOrThrow();
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			DebugProbesKt.probeCoroutineSuspended(continuation);
		}
		return result;
	}

	/**
	 * Callers tell the outcomes apart by type: Failed has a single shared instance, while Loaded
	 * instances compare equal when their lists are equal.
	 */
	public abstract static class LoadState {

		public LoadState() {}

		public static final class Failed extends LoadState {
			public static final Failed INSTANCE = new Failed();

			public Failed() {
				super();
			}
		}

		public static final class Loaded extends LoadState {
			public final List<WebMessageDto> messageDtos;

			public Loaded(List<WebMessageDto> messageDtos) {
				super();
				this.messageDtos = messageDtos;
			}

			public final List<WebMessageDto> getMessageDtos() {
				return messageDtos;
			}

			@Override
			public boolean equals(Object other) {
				if (this == other) {
					return true;
				}
				if (!(other instanceof Loaded)) {
					return false;
				}
				Loaded loaded = (Loaded) other;
				if (!Objects.equals(messageDtos, loaded.messageDtos)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return messageDtos.hashCode();
			}

			@Override
			public String toString() {
				return "Loaded(messageDtos=" + messageDtos + ")";
			}
		}
	}
}
