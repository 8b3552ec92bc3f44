/*
 * Drives the ticket detail screen. The constructor labels its buttons from translation keys, wires
 * each click to a static handler that forwards to ActionCallbacks, and sets the accepted status
 * text. bind later stores the ticket id and decides whether the recreate button shows. The
 * recreate click reads that stored id, so it forwards nothing until bind has supplied one.
 */
package ticket.ui2;

import android.view.View;
import android.widget.Button;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.aggregate.AggregateDto;
import melnotro.callbacks.ActionCallbacks;
import app.logging.FileLogger;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.TicketDetailBinding;

public final class TicketDetailPresenter {

    public final TicketDetailBinding binding;

    public final ActionCallbacks listener;

    public final TranslationsRepository translations;

    /**
     * Null until bind runs. Each bind overwrites it, possibly back to null.
     */
    public String ticketId;

    public TicketDetailPresenter(TicketDetailBinding ticketDetailBinding, String originalId, ActionCallbacks actionCallbacks, TranslationsRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(ticketDetailBinding, "binding");
        Intrinsics.checkNotNullParameter(originalId, "originalId");
        Intrinsics.checkNotNullParameter(actionCallbacks, "listener");
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        this.binding = ticketDetailBinding;
        this.listener = actionCallbacks;
        this.translations = translationsRepository;
        Button button = ticketDetailBinding.prepareSameTicketButton;
        // Recreating the ticket is only offered for original id "1"
        if (!Intrinsics.areEqual(originalId, "1")) {
            // bind sets this button's visibility again on every call.
            button.setVisibility(View.GONE);
        } else {
            button.setText(translationsRepository.getTranslation("ticket.detail.recreate"));
            // The listener calls the static handler and passes this presenter, so the handler
            // reads ticketId at click time, not at construction.
            button.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    TicketDetailPresenter.onPrepareSameTicketClick(TicketDetailPresenter.this, view);
                }
            });
        }
        Button closeButton = ticketDetailBinding.closeButton;
        closeButton.setText(translationsRepository.getTranslation("ticket.close"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketDetailPresenter.onCloseClick(TicketDetailPresenter.this, view);
            }
        });
        Button myBetsButton = ticketDetailBinding.myBetsButton;
        myBetsButton.setText(translationsRepository.getTranslation("ticket.mybets"));
        myBetsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TicketDetailPresenter.onMyBetsClick(TicketDetailPresenter.this, view);
            }
        });
        // The status starts as the accepted text; nothing in this class changes it afterwards.
        ticketDetailBinding.statusTextview.setText(translationsRepository.getTranslation("ticket.sending.accepted"));
    }

    /**
     * The click is always logged, but nothing is passed on until bind has stored a non-null
     * ticketId. The id then goes to the listener's onShowTicketClick.
     */
    public static final void onPrepareSameTicketClick(TicketDetailPresenter ticketDetailPresenter, View view) {
        Intrinsics.checkNotNullParameter(ticketDetailPresenter, "this$0");
        FileLogger.companion.logInfo("TICKET", "Import (Prepare the same ticket) button clicked");
        String ticketId = ticketDetailPresenter.ticketId;
        if (ticketId != null) {
            ticketDetailPresenter.listener.onShowTicketClick(ticketId);
        }
    }

    /**
     * Close here passes true (refresh the ticket list), whereas the error and sending screens pass false.
     */
    public static final void onCloseClick(TicketDetailPresenter ticketDetailPresenter, View view) {
        Intrinsics.checkNotNullParameter(ticketDetailPresenter, "this$0");
        ticketDetailPresenter.listener.onCloseClick(true);
    }

    /**
     * Needs no ticket id and does no logging; it always forwards straight to onMyTicketsClick.
     */
    public static final void onMyBetsClick(TicketDetailPresenter ticketDetailPresenter, View view) {
        Intrinsics.checkNotNullParameter(ticketDetailPresenter, "this$0");
        ticketDetailPresenter.listener.onMyTicketsClick();
    }

    /**
     * Example: a call with true and "123" makes the button VISIBLE. A call with true and null, or
     * with false and "123", makes it GONE.
     */
    public final void bind(AggregateDto aggregate, boolean prepareSameTicketAllowed, String ticketId) {
        // Stored before the visibility is set, so a click that follows sees the same id that
        // decided the visibility.
        this.ticketId = ticketId;
        View view = this.binding.prepareSameTicketButton;
        Intrinsics.checkNotNullExpressionValue(view, "binding.prepareSameTicketButton");
        int visibility = View.VISIBLE;
        if (!prepareSameTicketAllowed || ticketId == null) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }
}
