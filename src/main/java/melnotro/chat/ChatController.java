/*
 * Contract for a chat feature: flags for whether the new chat is enabled and visible, commands to
 * open or show it, flows of player status, actions and banner modes, and the current screen.
 */
package melnotro.chat;

import fortuna.core.chat.model.ChatBannerMode;
import fortuna.core.chat.model.ScreenName;

import app.chat.ChatAction;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import melnotro.outcome.Outcome;

public interface ChatController {
    boolean isNewChatEnabled();
    boolean isChatVisible();
    void openOldChat();
    void showChat();
    void onChatOpened();
    Flow<Outcome> getPlayerStatusFlow();
    /**
     * A shared flow, so several collectors can receive the same emitted chat actions.
     */
    SharedFlow<ChatAction> observeEvents();
    Flow<ChatBannerMode> observeBannerMode();
    void setScreen(ScreenName screen);
}
