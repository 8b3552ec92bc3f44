/*
 * Binds one ticket preview into a row of the betting-history list. The constructor looks up each
 * child view once, and bind fills the status icon, title, date, mode icon, item count, time,
 * stake, odds and prize on every call. bind ends with applyStatusStyle, which colors the three
 * amounts through setTextColorRes and picks the prize label from the status. The translations
 * repository passed to the constructor supplies the labels, the count text and the currency names.
 */
package app.branch.detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketMode;

import androidx.core.content.res.ResourcesCompat;
import app.ticket.TicketPreview;
import app.util.TextFormatter;
import app.pelladex.BettingHistoryBaseViewHolder;

public final class BettingHistoryViewHolder extends BettingHistoryBaseViewHolder {

	@NonNull
	public final TranslationsRepository translations;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView date;
	@NonNull
	public final ImageView typeIcon;
	@NonNull
	public final TextView detail;
	@NonNull
	public final TextView dateTime;
	@NonNull
	public final TextView stake;
	@NonNull
	public final TextView stakeLabel;
	@NonNull
	public final TextView rate;
	@NonNull
	public final TextView rateLabel;
	@NonNull
	public final TextView returns;
	@NonNull
	public final TextView returnsLabel;

	public BettingHistoryViewHolder(@NonNull View itemView, @NonNull TranslationsRepository translations) {
		super(itemView);
		this.translations = translations;
		icon = itemView.findViewById(R.id.betting_history_icon);
		title = itemView.findViewById(R.id.betting_history_title);
		date = itemView.findViewById(R.id.betting_history_date);
		typeIcon = itemView.findViewById(R.id.betting_history_type);
		detail = itemView.findViewById(R.id.betting_history_detail);
		dateTime = itemView.findViewById(R.id.betting_history_date_time);
		stake = itemView.findViewById(R.id.betting_history_stake);
		stakeLabel = itemView.findViewById(R.id.betting_history_stake_label);
		rate = itemView.findViewById(R.id.betting_history_rate);
		rateLabel = itemView.findViewById(R.id.betting_history_rate_label);
		returns = itemView.findViewById(R.id.betting_history_returns);
		returnsLabel = itemView.findViewById(R.id.betting_history_returns_label);
	}

	@SuppressLint("SetTextI18n")
	public final void bind(@NonNull TicketPreview ticketPreview) {
		@DrawableRes
		final int statusResId;
		// CASHED, WINNING and NON_CASHED share the accepted icon, and NON_WINNING gets the
		// rejected one. Any status not listed here, such as CANCELED or ACCEPTED, falls to the
		// restricted icon.
		switch (ticketPreview.getStatus()) {
			case CASHED:
			case WINNING:
			case NON_CASHED:    statusResId = R.drawable.ic_notification_ticket_accepted; break;
			case NON_WINNING:   statusResId = R.drawable.ic_notification_ticket_rejected; break;
			default:            statusResId = R.drawable.ic_ticket_restricted;		break;
		}
		icon.setImageResource(statusResId);			// icon
		title.setText(ticketPreview.getOddName());	// title
		date.setText(ticketPreview.getFormattedDate());

		TicketMode mode = ticketPreview.getMode();
		// A null mode must be handled before the switch, because switching on a null enum throws
		// NullPointerException.
		if (mode == null) {
			typeIcon.setVisibility(View.GONE);
		} else {
			// Each known mode sets VISIBLE again because holders are reused: a row that an earlier
			// bind hid with GONE has to be shown again.
			switch (mode) {
				case SOLO:          typeIcon.setImageResource(R.drawable.ic_ticket_mode_solo);        typeIcon.setVisibility(View.VISIBLE);   break;
				case SIMPLE:        typeIcon.setImageResource(R.drawable.ic_ticket_mode_simple);      typeIcon.setVisibility(View.VISIBLE);   break;
				case AKO:           typeIcon.setImageResource(R.drawable.ic_ticket_mode_ako);         typeIcon.setVisibility(View.VISIBLE);   break;
				case COMBI:         typeIcon.setImageResource(R.drawable.ic_ticket_mode_maxicombi);   typeIcon.setVisibility(View.VISIBLE);   break;
				case PROFI:         typeIcon.setImageResource(R.drawable.ic_ticket_mode_profi);       typeIcon.setVisibility(View.VISIBLE);   break;
				case SYSTEM:        typeIcon.setImageResource(R.drawable.ic_ticket_mode_system);      typeIcon.setVisibility(View.VISIBLE);   break;
				// Back-passing picks its icon by site. CZ and SK get the maladomu icon and every
				// other site gets the luckylooser one. For FALC, only CZ gets the falc icon and
				// other sites get domino.
				case BACK_PASSING:  typeIcon.setImageResource(LocalConfig.INSTANCE.isSite("CZ") || LocalConfig.INSTANCE.isSite("SK")? R.drawable.ic_ticket_mode_maladomu : R.drawable.ic_ticket_mode_luckylooser); typeIcon.setVisibility(View.VISIBLE); break;
				case FALC:          typeIcon.setImageResource(LocalConfig.INSTANCE.isSite("CZ")? R.drawable.ic_ticket_mode_falc : R.drawable.ic_ticket_mode_domino);            typeIcon.setVisibility(View.VISIBLE);   break;
				case EXPERT:        typeIcon.setImageResource(R.drawable.ic_ticket_mode_expert);      typeIcon.setVisibility(View.VISIBLE);   break;
				default:            typeIcon.setVisibility(View.GONE);									break;
			}
		}
		// The count line appears only for more than one item; a null count or a count of 1 hides
		// it. The count goes in twice, e.g. 3 gives formatWithCount(key, 3, 3), once to choose the
		// plural form and once as the format argument.
		if (ticketPreview.getOddsCount() != null && ticketPreview.getOddsCount() > 1) {
			detail.setText(translations.formatWithCount("ticket.notification.items.count", ticketPreview.getOddsCount(), ticketPreview.getOddsCount()));
			detail.setVisibility(View.VISIBLE);
		} else
			detail.setVisibility(View.GONE);

		dateTime.setText(ticketPreview.getFormattedTime());

		// A null total price is shown as 0. The amount is followed by a space and the currency's
		// translated name.
		stake.setText(TextFormatter.INSTANCE.formatDecimalSpaced(ticketPreview.getTotalPrice() != null? ticketPreview.getTotalPrice() : 0, true, true) + " " + (ticketPreview.getCurrencyCode() != null ? ticketPreview.getCurrencyCode().getName(translations) : null));
		stakeLabel.setText(translations.translate("ticket.notification.stake"));

		rate.setText(TextFormatter.INSTANCE.formatDecimalSpaced(ticketPreview.getOddsValue() != null ? ticketPreview.getOddsValue() : 0, true, true));
		rateLabel.setText(translations.translate("ticket.notification.value"));

		// The prize uses the same formatter flags and currency suffix as the stake. Its label is
		// set later by applyStatusStyle because the label depends on the status.
		returns.setText(TextFormatter.INSTANCE.formatDecimalSpaced(ticketPreview.getTotalPrize(), true, true) + " " + (ticketPreview.getCurrencyCode() != null ? ticketPreview.getCurrencyCode().getName(translations) : null));

		// Runs last, so the amount colors and the prize label match the status of the ticket just
		// bound.
		applyStatusStyle(ticketPreview, translations);
	}

	/**
	 * WINNING, NON_CASHED and any unlisted status get the highlighted color and the plain
	 * total-prize label. NON_WINNING gets the secondary color with the same label. CANCELED and
	 * ACCEPTED get the secondary color and the "maybe" prize label.
	 */
	public final void applyStatusStyle(@NonNull TicketPreview ticketPreview, @NonNull TranslationsRepository translationsRepository) {
		switch (ticketPreview.getStatus()) {
			case WINNING:
			case NON_CASHED:
				setTextColorRes(R.color.textColorHighlighted);
				returnsLabel.setText(translations.translate("ticket.combinations.totalprize"));
				break;
			case NON_WINNING:
				setTextColorRes(R.color.secondaryTextColor);
				returnsLabel.setText(translations.translate("ticket.combinations.totalprize"));
				break;
			case CANCELED:
				setTextColorRes(R.color.secondaryTextColor);
				returnsLabel.setText(translations.translate("ticket.combinations.totalprizemaybe"));
				break;
			case ACCEPTED:
				setTextColorRes(R.color.secondaryTextColor);
				returnsLabel.setText(translations.translate("ticket.combinations.totalprizemaybe"));
				break;
			default:
				setTextColorRes(R.color.textColorHighlighted);
				returnsLabel.setText(translations.translate("ticket.combinations.totalprize"));
				break;
		}
	}

	/**
	 * Resolves the color resource with a null theme and applies the same color to stake, odds and
	 * prize; the label views keep their own colors.
	 */
	public final void setTextColorRes(@ColorRes int colorResId) {
		@ColorInt int color = ResourcesCompat.getColor(itemView.getContext().getResources(), colorResId, null);
		stake.setTextColor(color);
		rate.setTextColor(color);
		returns.setTextColor(color);
	}
}
