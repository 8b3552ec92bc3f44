/*
 * Fills one betting-history row from a TicketPreview: a status icon with a content description,
 * stake and returns amounts, a ticket-type label and a two-line date. The constructor looks up the
 * row's views once and reads a dual-currency feature flag from the Koin root scope. bindTicket
 * then sets the content of each view on every call with a non-null ticket. kindLabel supplies the
 * live or e-games prefix for the type label, and that prefix decides whether the one-line or the
 * two-line type view is shown. A null ticket leaves the row unchanged.
 */
package app.pelladex;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.pelvalin.fortuna.ExtensionsKt;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.jalvedor.model.navipro.TicketStatus;
import fortuna.core.ticket.data.CurrencyCode;
import fortuna.core.ticket.data.TicketKind;
import fortuna.core.ticket.data.TicketMode;

import app.ticket.TicketFormattingKt;
import app.ticket.TicketPreview;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import app.util.TextFormatter;
import org.koin.core.qualifier.QualifierKt;
import kotlin.collections.ArraysKt;

import org.koin.core.Koin;

public final class BettingHistoryViewHolder extends BettingHistoryBaseViewHolder implements KoinComponent {
    public static final int ITEM_SPACING = 8;
    public final boolean dualCurrencyEnabled;

    public ImageView iconView;
    /**
     * When true, the returns amount and the date get only bold styling, without the secondary text
     * color.
     */
    public boolean skipSecondaryColor;
    public TextView dateView;

    public TextView returnsView;
    public final TranslationsRepository translations;
    public static final Companion Companion = new Companion(null);

    public TextView stakeView;

    public TextView typeTwoLineView;

    public TextView typeView;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BettingHistoryViewHolder(View itemView, boolean skipSecondaryColor, TranslationsRepository translations) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(translations, "translations");
        this.translations = translations;
        this.iconView = itemView.findViewById(R.id.betting_history_icon);
        this.stakeView = itemView.findViewById(R.id.betting_history_stake);
        this.returnsView = itemView.findViewById(R.id.betting_history_returns);
        this.typeView = itemView.findViewById(R.id.betting_history_type);
        this.dateView = itemView.findViewById(R.id.betting_history_date);
        this.typeTwoLineView = itemView.findViewById(R.id.betting_history_type_twoline);
        this.skipSecondaryColor = skipSecondaryColor;
        // Feature flag resolved from the Koin root scope.
        this.dualCurrencyEnabled = ((Boolean) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Boolean.class), QualifierKt.named("feature_dual_currency_second_phase"), null)).booleanValue();
    }

    /**
     * shortenedTicketMode is passed to toTranslatedModeName and chooses which form of the mode
     * name appears in the type label.
     */
    public final void bindTicket(final TicketPreview ticket, final boolean shortenedTicketMode) {
        String currencySuffix;
        TextView shownTypeView;
        if (ticket != null) {
            final TicketStatus status = ticket.getStatus();
            this.iconView.setImageResource(TicketFormattingKt.toDrawable(status));
            // Any status not listed in the switch below keeps this default description.
            String contentDescription = "ic_accepted";
            // Switching on a null enum throws NullPointerException, so the ticket must carry a
            // status.
            switch (status) {
                case CASHED:
                case NON_CASHED:
                case WINNING:
                    contentDescription = "ic_winning";
                    break;
                case EARLY_WINNING:
                case EARLY_CASHED:
                    contentDescription = "ic_early_cashed";
                    break;
                case NON_WINNING:
                    contentDescription = "ic_non_winning";
                    break;
                case SAVED:
                    contentDescription = "ic_saved";
                    break;
                case CANCELED:
                    contentDescription = "ic_canceled";
                    break;
                default:
                    break;
            }
            this.iconView.setContentDescription(contentDescription);
            StringBuilder stakeText = new StringBuilder();
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            Double totalPrice = ticket.getTotalPrice();
            // A missing total price is shown as the formatted value of zero rather than left
            // blank.
            stakeText.append(textFormatter.formatDecimalSpaced(totalPrice != null ? totalPrice.doubleValue() : 0.0d, true, true));
            // With the flag on, a space and the currency name are appended; with it off, the
            // amount stands alone.
            if (this.dualCurrencyEnabled) {
                StringBuilder suffix = new StringBuilder();
                suffix.append(' ');
                CurrencyCode currencyCode = ticket.getCurrencyCode();
                currencySuffix = suffix.append(currencyCode != null ? currencyCode.getName(this.translations) : null).toString();
            } else {
                currencySuffix = "";
            }
            stakeText.append(currencySuffix);
            this.stakeView.setText(stakeText.toString());
            StringBuilder returnsText = new StringBuilder();
            returnsText.append(textFormatter.formatDecimalSpaced(ticket.getTotalPrize(), true, true));
            // There is no else here: when the flag is off, currencySuffix keeps the "" set for the stake, so
            // returns get no suffix.
            if (this.dualCurrencyEnabled) {
                StringBuilder suffix = new StringBuilder();
                suffix.append(' ');
                CurrencyCode currencyCode = ticket.getCurrencyCode();
                currencySuffix = suffix.append(currencyCode != null ? currencyCode.getName(this.translations) : null).toString();
            }
            returnsText.append(currencySuffix);
            this.returnsView.setText(returnsText.toString());
            // Only cashed and winning tickets get bold returns, plus the secondary color unless
            // skipSecondaryColor is set.
            if (ArraysKt.contains(new TicketStatus[]{TicketStatus.CASHED, TicketStatus.WINNING}, status)) {
                // Wraps the already-set text so the spans cover the whole amount, including any
                // currency suffix.
                SpannableString spannableString = new SpannableString(this.returnsView.getText());
                if (!this.skipSecondaryColor) {
                    spannableString.setSpan(new ForegroundColorSpan(this.itemView.getContext().getResources().getColor(R.color.bettingHistorySecondaryTextColor)), 0, this.returnsView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, this.returnsView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.returnsView.setText(spannableString);
            }
            // A null kind, or any kind other than LIVE or EGAMES, ends up as an empty prefix.
            String kindText = kindLabel(ticket.getKind(), this.translations);
            if (kindText == null) {
                kindText = "";
            }
            TicketMode mode = ticket.getMode();
            String translatedModeName = mode != null ? ExtensionsKt.toTranslatedModeName(mode, shortenedTicketMode, this.translations) : null;
            String typeText;
            // Example: kind LIVE translated as "Live" with mode name "Single" puts "Live\nSingle"
            // in the two-line view. With no kind, "Single" goes in the one-line view. With no mode
            // name, both views are hidden, even when a kind label exists.
            if (translatedModeName != null) {
                if (kindText.length() > 0) {
                    shownTypeView = this.typeTwoLineView;
                    kindText = kindText + "\n";
                } else {
                    shownTypeView = this.typeView;
                }
                typeText = kindText + translatedModeName;
            } else {
                shownTypeView = null;
                typeText = kindText;
            }
            // At most one of the two type views is visible.
            if (shownTypeView == null) {
                this.typeView.setVisibility(View.GONE);
                this.typeTwoLineView.setVisibility(View.GONE);
            } else if (shownTypeView == this.typeView) {
                this.typeTwoLineView.setVisibility(View.GONE);
                this.typeView.setVisibility(View.VISIBLE);
            } else {
                this.typeTwoLineView.setVisibility(View.VISIBLE);
                this.typeView.setVisibility(View.GONE);
            }
            // A hidden view keeps whatever text it had before; only the visible one is updated.
            if (shownTypeView != null) {
                shownTypeView.setText(typeText);
            }
            String formattedDateNoYear = ticket.getFormattedDateNoYear();
            // The date sits on the first line and the time on the second, and the spans below
            // style only the date part.
            SpannableString dateText = new SpannableString(formattedDateNoYear + '\n' + ticket.getFormattedTime());
            if (!this.skipSecondaryColor) {
                dateText.setSpan(new ForegroundColorSpan(this.itemView.getContext().getResources().getColor(R.color.bettingHistorySecondaryTextColor)), 0, formattedDateNoYear.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dateText.setSpan(new StyleSpan(Typeface.BOLD), 0, formattedDateNoYear.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.dateView.setText(dateText);
        }
    }

    /**
     * Maps LIVE and EGAMES to translated labels through the translations field; every other kind,
     * and null, gives null.
     */
    public final String kindLabel(TicketKind kind, TranslationsRepository translationsRepository) {
        if (kind == null) {
            return null;
        }
        switch (kind) {
            case LIVE:
                return this.translations.translate("bettinghistory.dialog.ticket.live");
            case EGAMES:
                return this.translations.translate("bettinghistory.dialog.ticket.egames");
            default:
                return null;
        }
    }

    @Override
    public Koin getKoin() {
        // Uses the KoinComponent default implementation; the constructor depends on it to resolve
        // the feature flag.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
