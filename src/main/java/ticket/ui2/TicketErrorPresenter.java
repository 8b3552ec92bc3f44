/*
 * Sets up the generic ticket error screen once, in the constructor. Both info lines and both
 * buttons get translated text, and each click is forwarded to the ActionCallbacks passed in. No
 * state is kept beyond the binding; the listener lives only inside the click closures.
 */
package ticket.ui2;

import android.view.View;
import android.widget.Button;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.callbacks.ActionCallbacks;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.TicketErrorBinding;

public final class TicketErrorPresenter {

    public final TicketErrorBinding binding;

    /**
     * The listener parameter is final because the anonymous click listeners below capture it.
     */
    public TicketErrorPresenter(TicketErrorBinding ticketErrorBinding, final ActionCallbacks actionCallbacks, TranslationsRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(ticketErrorBinding, "binding");
        Intrinsics.checkNotNullParameter(actionCallbacks, "listener");
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        this.binding = ticketErrorBinding;
        // Both info lines use fixed translation keys and are never changed later, unlike the OTP
        // error screen, whose second line can be replaced.
        ticketErrorBinding.infoTextview.setText(translationsRepository.getTranslation("ticket.error.info"));
        ticketErrorBinding.info2Textview.setText(translationsRepository.getTranslation("ticket.error.info2"));
        Button closeButton = ticketErrorBinding.closeButton;
        closeButton.setText(translationsRepository.getTranslation("ticket.close"));
        // The handler receives the captured listener rather than this presenter, so the static
        // method needs no presenter state.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketErrorPresenter.onCloseClick(actionCallbacks, view);
            }
        });
        Button myBetsButton = ticketErrorBinding.myBetsButton;
        myBetsButton.setText(translationsRepository.getTranslation("ticket.mybets"));
        myBetsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketErrorPresenter.onMyBetsClick(actionCallbacks, view);
            }
        });
    }

    /**
     * Close passes false: the ticket list is not refreshed.
     */
    public static final void onCloseClick(ActionCallbacks actionCallbacks, View view) {
        // The "$listener" name in the check refers to the captured constructor parameter.
        Intrinsics.checkNotNullParameter(actionCallbacks, "$listener");
        actionCallbacks.onCloseClick(false);
    }

    /**
     * My bets maps to the listener's onMyTicketsClick.
     */
    public static final void onMyBetsClick(ActionCallbacks actionCallbacks, View view) {
        Intrinsics.checkNotNullParameter(actionCallbacks, "$listener");
        actionCallbacks.onMyTicketsClick();
    }
}
