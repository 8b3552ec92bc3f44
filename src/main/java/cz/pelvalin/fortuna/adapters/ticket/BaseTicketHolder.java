/*
 * Base holder for one selection on a bet ticket, showing event name, market, tip, odd value,
 * odd-change indicator and a live badge. The constructor finds the views and wires the remove
 * button and row click to static handlers. The handlers read the ticket held in the last bind, so
 * no click handler has a ticket to read until bind has run. Subclasses extend bind to add their
 * own views.
 */
package cz.pelvalin.fortuna.adapters.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import melnotro.ticket.BetOption;
import kotlin.collections.ArraysKt;

import java.util.List;

public abstract class BaseTicketHolder extends ContainerViewHolder {
    public final TextView eventNameView;
    public final TextView marketView;
    public final TextView tipView;
    public final TextView rateView;
    public final ImageView rateChangeView;
    public final TextView liveBadgeView;

    /**
     * Set by each bind call and may be null, so both click handlers guard against a null ticket.
     */
    public TicketItem ticket;

    public BaseTicketHolder(View itemView, TranslationsRepository translations, BaseTicketHolder.TicketListener listener) {
        super(itemView);

        this.eventNameView = itemView.findViewById(R.id.event_name_textview);

        this.marketView = itemView.findViewById(R.id.market_textview);

        this.tipView = itemView.findViewById(R.id.tip_textview);

        this.rateView = itemView.findViewById(R.id.rate_textview);

        this.rateChangeView = itemView.findViewById(R.id.rate_change_imageview);

        this.liveBadgeView = itemView.findViewById(R.id.liveBadge);

        View.OnClickListener onRemoveClicked = v -> onRemoveClicked(this, v);
        itemView.findViewById(R.id.remove_button).setOnClickListener(onRemoveClicked);

        View.OnClickListener onItemClicked = v -> onItemClicked(this, v);
        itemView.setOnClickListener(onItemClicked);

        // The live badge text is set once here; bind only changes whether the badge is shown.
        liveBadgeView.setText(translations.getTranslation("autocompletesearch.badge.live"));
    }

    public static final void onItemClicked(BaseTicketHolder this$0, View view) {
        // Focus is requested before the ticket is checked.
        view.requestFocusFromTouch();

        if (this$0.ticket != null && this$0.ticket.getEventId() != null) {
            TicketItem ticket = this$0.ticket;

            if (ticket != null) {
                ticket.getEventKind();
            }
        }
    }

    public static final void onRemoveClicked(BaseTicketHolder this$0, View view) {
        // Collects the selected id and the info value, dropping nulls. The size check below lets
        // the branch run only when the ticket exists and both values are present.
        List list = ArraysKt.filterNotNull(
                new Integer[]{
                        (this$0.ticket != null) ? this$0.ticket.getSelectedId() : null,
                        (this$0.ticket != null) ? this$0.ticket.getInfo() : null
                }
        );
        if (list.size() == 2) {
            int eventId = ((Number) list.get(0)).intValue();
            int odd_id = ((Number) list.get(1)).intValue();
        }
    }

    public void bind(TicketItem ticket, TicketKind ticketKind) {
        this.ticket = ticket;
        // A null ticket clears every text view rather than failing.
        String eventName = ticket != null ? ticket.getName() : null;
        this.eventNameView.setText(eventName);

        // Live tickets show the market name, and other kinds show the sub-name.
        String marketName = ticket != null ? ticketKind == TicketKind.LIVE ? ticket.getMarketName() : ticket.getSubName() : null;
        this.marketView.setText(marketName);

        BetOption selectedOdd = ticket != null ? ticket.getSelectedOdd() : null;
        String odd = selectedOdd != null ? selectedOdd.getName() : null;
        this.tipView.setText(odd);

        // A null reflex flag counts as false.
        boolean isReflex = ticket != null && Boolean.TRUE.equals(ticket.isReflex());

        // The badge shows only for live tickets that are not reflex.
        int visibility = ((ticketKind == TicketKind.LIVE) && !isReflex) ? View.VISIBLE : View.GONE;
        this.liveBadgeView.setVisibility(visibility);

        BetOption currentOdd = ticket != null ? ticket.getSelectedOdd() : null;
        String value = currentOdd != null ? currentOdd.getValue() : null;
        // A non-null value means ticket and its selected odd are non-null, so the calls in this
        // branch can't hit null.
        if (value != null && ticket.getActive()) {
            this.rateView.setText(value);

            int levelState = ticket.getSelectedOdd().getOddState();
            // The odd state picks the level of the change indicator's drawable.
            this.rateChangeView.setImageLevel(levelState);

            itemView.setBackgroundResource(R.color.backgroundColor);
        } else {
            // An inactive selection or a missing odd value clears the rate, sets indicator level 3
            // and turns the row dark red.
            this.rateView.setText("");

            this.rateChangeView.setImageLevel(3);
            itemView.setBackgroundResource(R.color.ftn_red_dark);
        }
    }

    public final void setRemoveButtonVisible(boolean visible) {
        // Finds the button by id on every call instead of keeping a field for it.
        itemView.findViewById(R.id.remove_button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface TicketListener {
    }
}
