/*
 * Bridges a callback-based web message load to a suspended coroutine. Each outcome resumes the
 * stored continuation: with Loaded holding the list when data arrives, or with Failed when the
 * list is null, the server reports an error or the call throws.
 */
package cz.pelvalin.fortuna.repository;

import fortuna.core.webmessage.data.WebMessageDto;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import melnotro.response.WebMessageProcessor;

import java.util.List;

import retrofit2.Call;

public final class HomepageMessagesCallback extends WebMessageProcessor {
    public final Continuation<? super WebMessageRepository.LoadState> continuation;

    public HomepageMessagesCallback(Continuation<? super WebMessageRepository.LoadState> continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public void onData(List<WebMessageDto> list) {
        continuation.resumeWith(
            list != null ? new WebMessageRepository.LoadState.Loaded(list) : WebMessageRepository.LoadState.Failed.INSTANCE
        );
    }

    @Override
    public void onError(int code, ResponseBody body, String message) {
        continuation.resumeWith(WebMessageRepository.LoadState.Failed.INSTANCE);
    }

    @Override
    public void onException(Call call, Throwable t) {
        continuation.resumeWith(WebMessageRepository.LoadState.Failed.INSTANCE);
    }
}
