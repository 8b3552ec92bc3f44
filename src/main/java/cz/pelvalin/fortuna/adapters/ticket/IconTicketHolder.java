/*
 * A ticket holder that adds a sport icon to the shared ticket row. It runs the base bind first,
 * then picks the icon resource from the ticket's icon field through the sport-icon lookup.
 */
package cz.pelvalin.fortuna.adapters.ticket;

import android.view.View;
import android.widget.ImageView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import app.util.SportIcons;

public final class IconTicketHolder extends BaseTicketHolder {
    public final ImageView iconView;

    public IconTicketHolder(View itemView, TranslationsRepository translations, BaseTicketHolder.TicketListener listener) {
        super(itemView, translations, listener);

        View view = itemView.findViewById(R.id.imageView_icon);
        // The view with this id must be an ImageView, or the cast fails when the holder is built.
        this.iconView = (ImageView) view;
    }

    @Override
    public void bind(TicketItem ticket, TicketKind ticketKind) {
        super.bind(ticket, ticketKind);

        // A null ticket passes null to the lookup, so the icon it returns for null is used.
        int iconResource = SportIcons.INSTANCE.getIconResource(ticket != null ? ticket.getIkonaApp() : null);
        iconView.setImageResource(iconResource);
    }
}
