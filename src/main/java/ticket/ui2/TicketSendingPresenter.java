/*
 * Drives the sending screen's status line and its single close button. The constructor wires close
 * to ActionCallbacks with false. showCancelled and showRejected each replace the status text with
 * a translation, so whichever runs last decides what shows. The listener is kept only inside the
 * click closure.
 */
package ticket.ui2;

import android.view.View;
import android.widget.Button;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.callbacks.ActionCallbacks;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.TicketSendingBinding;

public final class TicketSendingPresenter {

    public final TicketSendingBinding binding;

    /**
     * Kept as a field, unlike the error presenters, because the status methods look up text after
     * construction.
     */
    public final TranslationsRepository translations;

    public TicketSendingPresenter(TicketSendingBinding ticketSendingBinding, final ActionCallbacks actionCallbacks, TranslationsRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(ticketSendingBinding, "binding");
        Intrinsics.checkNotNullParameter(actionCallbacks, "listener");
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        this.binding = ticketSendingBinding;
        this.translations = translationsRepository;
        Button button = ticketSendingBinding.closeButton;
        button.setText(translationsRepository.getTranslation("ticket.close"));
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketSendingPresenter.onCloseClick(actionCallbacks, view);
            }
        });
    }

    /**
     * Close passes false: the ticket list is not refreshed.
     */
    public static final void onCloseClick(ActionCallbacks actionCallbacks, View view) {
        Intrinsics.checkNotNullParameter(actionCallbacks, "$listener");
        actionCallbacks.onCloseClick(false);
    }

    /**
     * autoCancelled true selects "ticket.sending.autocancelled" and false selects
     * "ticket.sending.cancelled". Either one overwrites any earlier status.
     */
    public final void showCancelled(boolean autoCancelled) {
        this.binding.statusTextview.setText(this.translations.getTranslation(autoCancelled ? "ticket.sending.autocancelled" : "ticket.sending.cancelled"));
    }

    /**
     * Overwrites whatever status was shown before, including a cancelled message.
     */
    public final void showRejected() {
        this.binding.statusTextview.setText(this.translations.getTranslation("ticket.sending.rejected"));
    }
}
