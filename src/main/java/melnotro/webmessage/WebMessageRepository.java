/*
 * Contract to observe message ids and state as flows, dismiss one id, and refresh.
 */
package melnotro.webmessage;

import fortuna.core.webmessage.model.WebMessage;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import melnotro.messages.MessagesState;
import kotlin.Unit;

import java.util.List;

public interface WebMessageRepository {
    Flow<List<WebMessage.Id>> observeMessages();

    Flow<MessagesState> observeState();

    void dismiss(WebMessage.Id id);

    /**
     * Continuation-passing form, which may return the coroutine suspension marker instead of a
     * result.
     */
    Object refresh(Continuation<? super Unit> continuation);
}
