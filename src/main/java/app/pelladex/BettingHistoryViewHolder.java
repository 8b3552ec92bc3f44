package app.pelladex;

import android.text.SpannableString;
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
import org.koin.core.component.KoinScopeComponent;
import app.util.TextFormatter;
import org.koin.core.qualifier.QualifierKt;
import kotlin.collections.ArraysKt;

import org.koin.core.Koin;

/**
 * Binds one ticket preview row: status icon, stake, returns, type label and date.
 */
public final class BettingHistoryViewHolder extends BettingHistoryBaseViewHolder implements KoinComponent {
    public static final int ITEM_SPACING = 8;
    public final boolean dualCurrencyEnabled;

    public ImageView iconView;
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
        View viewFindViewById = itemView.findViewById(R.id.betting_history_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.id.betting_history_icon)");
        this.iconView = (ImageView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.betting_history_stake);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "itemView.findViewById(R.id.betting_history_stake)");
        this.stakeView = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.betting_history_returns);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "itemView.findViewById(R.….betting_history_returns)");
        this.returnsView = (TextView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(R.id.betting_history_type);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "itemView.findViewById(R.id.betting_history_type)");
        this.typeView = (TextView) viewFindViewById4;
        View viewFindViewById5 = itemView.findViewById(R.id.betting_history_date);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "itemView.findViewById(R.id.betting_history_date)");
        this.dateView = (TextView) viewFindViewById5;
        View viewFindViewById6 = itemView.findViewById(R.id.betting_history_type_twoline);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "itemView.findViewById(R.…ing_history_type_twoline)");
        this.typeTwoLineView = (TextView) viewFindViewById6;
        this.skipSecondaryColor = skipSecondaryColor;
        // Feature flag resolved from the component's scope, or from the Koin root scope otherwise.
        this.dualCurrencyEnabled = ((Boolean) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Boolean.class), QualifierKt.named("feature_dual_currency_second_phase"), null)).booleanValue();
    }

    /**
     * A null ticket changes nothing, so the views keep whatever was bound before.
     */
    public final void bindTicket(final TicketPreview ticket, final boolean shortenedTicketMode) {
        String str;
        TextView textView;
        TextView textView2;
        if (ticket != null) {
            final TicketStatus status = ticket.getStatus();
            this.iconView.setImageResource(TicketFormattingKt.toDrawable(status));
            // Any status not listed below, including accepted ones, keeps this description.
            String contentDescription = "ic_accepted";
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
            TextView textView3 = this.stakeView;
            StringBuilder sb = new StringBuilder();
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            Double totalPrice = ticket.getTotalPrice();
            // A missing total price is shown as 0.
            sb.append(textFormatter.formatDecimalSpaced(totalPrice != null ? totalPrice.doubleValue() : 0.0d, true, true));
            if (this.dualCurrencyEnabled) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(' ');
                CurrencyCode currencyCode = ticket.getCurrencyCode();
                // If the flag is on and the currency code is missing, StringBuilder appends the
                // text "null" after the space.
                str = sb2.append(currencyCode != null ? currencyCode.getName(this.translations) : null).toString();
            } else {
                str = "";
            }
            sb.append(str);
            textView3.setText(sb.toString());
            TextView textView4 = this.returnsView;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(textFormatter.formatDecimalSpaced(ticket.getTotalPrize(), true, true));
            // There is no else here: when the flag is off, str keeps the "" set for the stake, so
            // returns get no suffix.
            if (this.dualCurrencyEnabled) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(' ');
                CurrencyCode currencyCode2 = ticket.getCurrencyCode();
                str = sb4.append(currencyCode2 != null ? currencyCode2.getName(this.translations) : null).toString();
            }
            sb3.append(str);
            textView4.setText(sb3.toString());
            // Only cashed and winning tickets get bold returns, plus the secondary color unless
            // skipSecondaryColor is set. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            if (ArraysKt.contains(new TicketStatus[]{TicketStatus.CASHED, TicketStatus.WINNING}, status)) {
                // The spans wrap the current text, so the returns text must be set first.
                SpannableString spannableString = new SpannableString(this.returnsView.getText());
                if (!this.skipSecondaryColor) {
                    spannableString.setSpan(new ForegroundColorSpan(this.itemView.getContext().getResources().getColor(R.color.bettingHistorySecondaryTextColor)), 0, this.returnsView.getText().length(), 33);
                }
                // StyleSpan(1) is bold.
                spannableString.setSpan(new StyleSpan(1), 0, this.returnsView.getText().length(), 33);
                this.returnsView.setText(spannableString);
            }
            String strKindLabel = kindLabel(ticket.getKind(), this.translations);
            if (strKindLabel == null) {
                strKindLabel = "";
            }
            TicketMode mode = ticket.getMode();
            String translatedModeName = mode != null ? ExtensionsKt.toTranslatedModeName(mode, shortenedTicketMode, this.translations) : null;
            // With both kind and mode, the two-line view shows the kind above the mode. With a
            // mode only, the single-line view is used. Without a mode, neither view is shown, even
            // if a kind label exists.
            if (translatedModeName != null) {
                if (strKindLabel.length() > 0) {
                    textView2 = this.typeTwoLineView;
                    strKindLabel = strKindLabel + "\n";
                } else {
                    textView2 = this.typeView;
                }
                textView = textView2;
                str = strKindLabel + translatedModeName;
            } else {
                textView = null;
                str = strKindLabel;
            }
            // At most one of the two type views is visible. 8 is View.GONE and 0 is View.VISIBLE.
            if (textView == null) {
                this.typeView.setVisibility(8);
                this.typeTwoLineView.setVisibility(8);
            } else if (textView == this.typeView) {
                this.typeTwoLineView.setVisibility(8);
                this.typeView.setVisibility(0);
            } else {
                this.typeTwoLineView.setVisibility(0);
                this.typeView.setVisibility(8);
            }
            if (textView != null) {
                textView.setText(str);
            }
            String formattedDateNoYear = ticket.getFormattedDateNoYear();
            // The date is on the first line and the time on the second. Only the first
            // formattedDateNoYear.length() characters get bold and color.
            SpannableString spannableString2 = new SpannableString(formattedDateNoYear + '\n' + ticket.getFormattedTime());
            if (!this.skipSecondaryColor) {
                spannableString2.setSpan(new ForegroundColorSpan(this.itemView.getContext().getResources().getColor(R.color.bettingHistorySecondaryTextColor)), 0, formattedDateNoYear.length(), 33);
            }
            spannableString2.setSpan(new StyleSpan(1), 0, formattedDateNoYear.length(), 33);
            this.dateView.setText(spannableString2);
        }
    }

    /**
     * Only LIVE and EGAMES have labels; any other kind, or null, gives null, which bindTicket
     * treats as empty.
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

    /**
     * The constructor calls this to resolve dualCurrencyEnabled, so it must work before binding.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
