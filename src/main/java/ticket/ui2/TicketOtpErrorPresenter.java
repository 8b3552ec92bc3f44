/*
 * Sets up the OTP error screen. It uses the same close and my-bets wiring as the generic error
 * screen, with close passing false. Only the first info line gets a fixed translation. The second
 * line starts empty and can later be filled or collapsed through showInfo2.
 */
package ticket.ui2;

import android.view.View;
import android.widget.Button;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.callbacks.ActionCallbacks;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.TicketOtpErrorBinding;

public final class TicketOtpErrorPresenter {

    public final TicketOtpErrorBinding binding;

    public TicketOtpErrorPresenter(TicketOtpErrorBinding ticketOtpErrorBinding, final ActionCallbacks actionCallbacks, TranslationsRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(ticketOtpErrorBinding, "binding");
        Intrinsics.checkNotNullParameter(actionCallbacks, "listener");
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        this.binding = ticketOtpErrorBinding;
        ticketOtpErrorBinding.infoTextview.setText(translationsRepository.getTranslation("ticket.otp.error.info"));
        // Starts as an empty string and stays visible until showInfo2 is called.
        ticketOtpErrorBinding.info2Textview.setText("");
        Button closeButton = ticketOtpErrorBinding.closeButton;
        closeButton.setText(translationsRepository.getTranslation("ticket.close"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketOtpErrorPresenter.onCloseClick(actionCallbacks, view);
            }
        });
        Button myBetsButton = ticketOtpErrorBinding.myBetsButton;
        myBetsButton.setText(translationsRepository.getTranslation("ticket.mybets"));
        myBetsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketOtpErrorPresenter.onMyBetsClick(actionCallbacks, view);
            }
        });
    }

    /**
     * Passes false, so the ticket list is not refreshed, as on the other error screen.
     */
    public static final void onCloseClick(ActionCallbacks actionCallbacks, View view) {
        Intrinsics.checkNotNullParameter(actionCallbacks, "$listener");
        actionCallbacks.onCloseClick(false);
    }

    /**
     * Forwards to the listener's onMyTicketsClick.
     */
    public static final void onMyBetsClick(ActionCallbacks actionCallbacks, View view) {
        Intrinsics.checkNotNullParameter(actionCallbacks, "$listener");
        actionCallbacks.onMyTicketsClick();
    }

    /* Shows the secondary info text, or hides it when there is none. */
    public final void showInfo2(String info2) {
        View view = this.binding.info2Textview;
        Intrinsics.checkNotNullExpressionValue(view, "binding.info2Textview");
        // Example: showInfo2("x") sets the text to "x" and makes the line VISIBLE. A later
        // showInfo2(null) leaves "x" in the view but makes the line GONE.
        boolean visible = true;
        if (info2 != null) {
            // The text is replaced only for a non-null value, so a later non-null call both
            // updates the text and shows the line again.
            this.binding.info2Textview.setText(info2);
        } else {
            visible = false;
        }
        // GONE drops the text from layout instead of leaving blank space, so a null info2
        // collapses the line.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
