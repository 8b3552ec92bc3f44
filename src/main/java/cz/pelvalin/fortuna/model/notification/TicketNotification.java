/*
 * Turns a ticket push payload into a high-priority ticket notification that can show a rendered
 * picture of the ticket. The constructor parses the bundle's string entries into typed fields,
 * leaving each one null when it is missing or unparsable, and createResultsBitmap later needs all
 * ten of those nullable fields to be present. buildAndPush lets the superclass build first, then
 * sets the message category and, when a bitmap can be drawn, a big-picture style before push posts
 * it. Posting is gated by the stored ticket-change setting, and a click opens a ticketpreview deep
 * link carrying the ticket id and kind.
 */
package cz.pelvalin.fortuna.model.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.jalvedor.model.navipro.TicketStatus;
import fortuna.core.ticket.data.CurrencyCode;
import fortuna.core.ticket.data.TicketKind;
import fortuna.core.ticket.data.TicketMode;

import app.branch.detail.BettingHistoryViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.core.app.NotificationCompat;
import app.ticket.TicketPreview;



import org.joda.time.DateTime;

public class TicketNotification extends PushNotification {
    public static final TicketCompanion Companion = new TicketCompanion(null);
    public static final int $stable = 8;
    public static final String BUNDLE_GCM_BET_VALUE = "totalBetValue";
    public static final String BUNDLE_GCM_BET_WIN = "prize";
    public static final String BUNDLE_GCM_CURRENCY = "currency";
    public static final String BUNDLE_GCM_DATE = "ticketDateTime";
    public static final String BUNDLE_GCM_KIND = "ticketKind";
    public static final String BUNDLE_GCM_MODE = "ticketMode";
    public static final String BUNDLE_GCM_ODDS_COUNT = "ticketOddsCount";
    public static final String BUNDLE_GCM_ODDS_VALUE = "totalOddsValue";
    public static final String BUNDLE_GCM_ODD_NAME = "firstOddName";
    public static final String BUNDLE_GCM_TICKET_ID = "ticketId";
    public static final String BUNDLE_GCM_WINNING = "winning";
    /**
     * Filled from the payload in the constructor; every nullable detail field here must be
     * non-null for the ticket picture to be drawn.
     */
    private Double betValue;
    private CurrencyCode currencyCode;
    private boolean isWinning;
    private String oddName;
    private Integer oddsCount;
    private Double oddsValue;
    private Double prize;
    private final TranslationsRepository translations;
    private DateTime ticketDateTime;
    private String ticketId;
    private TicketKind ticketKind;
    private TicketMode ticketMode;

    public TicketNotification(Bundle data, TranslationsRepository translations) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(translations, "translations");
        this.translations = translations;
        String ticketIdValue = data.getString(BUNDLE_GCM_TICKET_ID);
        this.ticketId = ticketIdValue;
        // The notification id is the ticket id's hash code, so payloads for the same ticket share
        // one id; a missing ticket id gives 0.
        setId(ticketIdValue != null ? ticketIdValue.hashCode() : 0);
        String kindValue = data.getString(BUNDLE_GCM_KIND);
        // An empty or missing kind leaves ticketKind null. A single character is resolved by
        // byFirstLetter, anything longer by byName.
        if (kindValue != null && !kindValue.isEmpty()) {
            this.ticketKind = kindValue.length() > 1 ? TicketKind.Companion.byName(kindValue) : TicketKind.Companion.byFirstLetter(Character.valueOf(kindValue.charAt(0)));
        }
        String winningValue = data.getString(BUNDLE_GCM_WINNING);
        // isWinning keeps its default of false unless the entry passes isStringBoolean.
        if (isStringBoolean(winningValue)) {
            this.isWinning = parseBoolean(winningValue);
        }
        TicketMode foundMode = null;
        String modeValue = data.getString(BUNDLE_GCM_MODE);
        // The mode must match a TicketMode constant name exactly, case included; the first match
        // wins and no match leaves ticketMode null.
        if (modeValue != null) {
            TicketMode[] ticketModes = TicketMode.values();
            int length = ticketModes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                TicketMode ticketMode = ticketModes[i];
                if (Intrinsics.areEqual(ticketMode.name(), modeValue)) {
                    foundMode = ticketMode;
                    break;
                }
                i++;
            }
        }
        this.ticketMode = foundMode;
        String dateValue = data.getString(BUNDLE_GCM_DATE);
        // DateTime.parse throws on text it cannot read, so a malformed date makes the constructor
        // fail, while a missing date just gives null.
        this.ticketDateTime = dateValue != null ? DateTime.parse(dateValue) : null;
        this.oddName = data.getString(BUNDLE_GCM_ODD_NAME);
        String oddsCountValue = data.getString(BUNDLE_GCM_ODDS_COUNT);
        // Unparsable numbers become null rather than failing: for example "3" gives 3 but "3.5"
        // gives null for the count, while "1.85" gives 1.85 for the odds.
        this.oddsCount = oddsCountValue != null ? kotlin.text.StringsKt.toIntOrNull(oddsCountValue) : null;
        String oddsValueString = data.getString(BUNDLE_GCM_ODDS_VALUE);
        this.oddsValue = oddsValueString != null ? kotlin.text.StringsKt.toDoubleOrNull(oddsValueString) : null;
        String betValueString = data.getString(BUNDLE_GCM_BET_VALUE);
        this.betValue = betValueString != null ? kotlin.text.StringsKt.toDoubleOrNull(betValueString) : null;
        String prizeString = data.getString(BUNDLE_GCM_BET_WIN);
        this.prize = prizeString != null ? kotlin.text.StringsKt.toDoubleOrNull(prizeString) : null;
        CurrencyCode foundCurrency = null;
        String currencyValue = data.getString(BUNDLE_GCM_CURRENCY);
        // Same exact-name lookup as the mode, against the CurrencyCode constants.
        if (currencyValue != null) {
            CurrencyCode[] currencyCodes = CurrencyCode.values();
            int length = currencyCodes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                CurrencyCode currencyCode = currencyCodes[i];
                if (Intrinsics.areEqual(currencyCode.name(), currencyValue)) {
                    foundCurrency = currencyCode;
                    break;
                }
                i++;
            }
        }
        this.currencyCode = foundCurrency;
    }

    /**
     * Adds the picture only when one could be drawn; otherwise the builder keeps whatever style it
     * already had. The expanded title and summary reuse getTitle and getBody.
     */
    private final void addBitmap(NotificationCompat.Builder builder, Context context) {
        Bitmap bitmap = createResultsBitmap(context);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(getTitle()).setSummaryText(getBody()));
        }
    }

    /**
     * Builds a view intent on a URI with the configured deep-link scheme, authority
     * "ticketpreview" and the query parameters ticketid and kind; for example id 123 and kind K
     * give ticketpreview?ticketid=123&kind=K.
     */
    private final Intent createContentIntent(String ticketId, String ticketKind) {
        Uri uri = new Uri.Builder().authority("ticketpreview").appendQueryParameter("ticketid", ticketId).appendQueryParameter("kind", ticketKind).scheme(LocalConfig.INSTANCE.getDeeplinkScheme()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setData(uri);
        return intent;
    }

    // Renders the ticket layout offscreen into a bitmap; null when any ticket detail is missing.
    private final Bitmap createResultsBitmap(Context context) {
        // The fields are copied into locals so the null checks and the preview all use the same
        // values.
        String ticketId = this.ticketId;
        TicketKind ticketKind = this.ticketKind;
        TicketMode ticketMode = this.ticketMode;
        DateTime dateTime = this.ticketDateTime;
        String oddName = this.oddName;
        Integer oddsCount = this.oddsCount;
        Double oddsValue = this.oddsValue;
        Double betValue = this.betValue;
        Double prize = this.prize;
        CurrencyCode currencyCode = this.currencyCode;
        if (ticketId != null && ticketKind != null && ticketMode != null && dateTime != null && oddName != null && oddsCount != null && oddsValue != null && betValue != null && prize != null && currencyCode != null) {
            // WINNING when isWinning is true, otherwise NON_WINNING.
            TicketStatus ticketStatus = this.isWinning ? TicketStatus.WINNING : TicketStatus.NON_WINNING;
            TicketPreview ticketPreview = new TicketPreview(betValue, prize, ticketId, ticketStatus, ticketKind, ticketMode, dateTime, null, null, oddName, oddsCount, oddsValue, currencyCode);
            // Inflated without a parent because the view is never attached; it is only measured,
            // laid out and drawn by hand below.
            View inflatedView = LayoutInflater.from(context).inflate(R.layout.notification_ticket, null);
            Intrinsics.checkNotNullExpressionValue(inflatedView, "from(context).inflate(R.…otification_ticket, null)");
            // The layout is filled by binding the preview through BettingHistoryViewHolder, which
            // is given the translations repository.
            BettingHistoryViewHolder bettingHistoryViewHolder = new BettingHistoryViewHolder(inflatedView, this.translations);
            bettingHistoryViewHolder.bind(ticketPreview);
            View view = bettingHistoryViewHolder.itemView;
            // The width is fixed at 90% of the screen, for example 1080 px gives 972 px. The height
            // is whatever the content needs.
            view.measure(View.MeasureSpec.makeMeasureSpec(MathKt.roundToInt(context.getResources().getDisplayMetrics().widthPixels * 0.9f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The bitmap matches the measured size, so a 972 px wide view gives a 972 px wide
            // bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // layout gives the view its bounds from the measured size before it is drawn onto the
            // bitmap's canvas.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    @Override
    public boolean allowed(PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        // Unlike the event-start and in-play types, posting depends on the stored ticket-change
        // flag.
        return persistentData.getNotificationTicketChange();
    }

    @Override
    public boolean buildAndPush(Context context, PersistentData persistentData) {
        NotificationCompat.Builder notificationBuilder;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        if (!super.buildAndPush(context, persistentData)) {
            return false;
        }
        // With no builder the styling is skipped, but the notification is still pushed.
        if ((notificationBuilder = getNotificationBuilder()) != null) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
            // The category and picture are set after the superclass build and before push, so they
            // go into the posted notification.
            addBitmap(notificationBuilder, context);
        }
        push();
        return true;
    }

    @Override
    public Bundle getContentBundle() {
        Bundle contentBundle = super.getContentBundle();
        contentBundle.putString(BUNDLE_GCM_TICKET_ID, this.ticketId);
        TicketKind ticketKind = this.ticketKind;
        // The kind is stored by constant name, or as a null value when it is unknown.
        contentBundle.putString(BUNDLE_GCM_KIND, ticketKind != null ? ticketKind.name() : null);
        return contentBundle;
    }

    @Override
    public Intent getOnClickAction(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String ticketId = this.ticketId;
        if (ticketId != null) {
            // A null ticketKind is passed as the text "null" by String.valueOf; without a ticket
            // id no intent is returned.
            return createContentIntent(ticketId, String.valueOf(this.ticketKind));
        }
        return null;
    }

    public final Double getBetValue() {
        return this.betValue;
    }

    public final CurrencyCode getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public String getGroup() {
        return PushNotification.NOTIFICATION_GROUP_TICKET;
    }

    @Override
    public String getGroupId() {
        return PushNotification.NOTIFICATION_GROUP_TICKET;
    }

    public final String getOddName() {
        return this.oddName;
    }

    public final Integer getOddsCount() {
        return this.oddsCount;
    }

    public final Double getOddsValue() {
        return this.oddsValue;
    }

    @Override
    public PushNotification.Priority getPriority() {
        // Ticket updates use HIGH priority, while the other notification types shown use DEFAULT.
        return PushNotification.Priority.HIGH;
    }

    public final Double getPrize() {
        return this.prize;
    }

    @Override
    public int getSummaryId() {
        return PushNotification.NOTIFICATION_GROUP_TICKET_SUMMARY_ID;
    }

    public final DateTime getTicketDateTime() {
        return this.ticketDateTime;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    public final TicketKind getTicketKind() {
        return this.ticketKind;
    }

    public final TicketMode getTicketMode() {
        return this.ticketMode;
    }

    public final boolean isWinning() {
        return this.isWinning;
    }

    /**
     * Setters replace the parsed values; changes made before buildAndPush show up in the ticket
     * picture, since it is rendered there.
     */
    public final void setBetValue(Double betValue) {
        this.betValue = betValue;
    }

    public final void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setOddName(String oddName) {
        this.oddName = oddName;
    }

    public final void setOddsCount(Integer oddsCount) {
        this.oddsCount = oddsCount;
    }

    public final void setOddsValue(Double oddsValue) {
        this.oddsValue = oddsValue;
    }

    public final void setPrize(Double prize) {
        this.prize = prize;
    }

    public final void setTicketDateTime(DateTime ticketDateTime) {
        this.ticketDateTime = ticketDateTime;
    }

    public final void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public final void setTicketKind(TicketKind ticketKind) {
        this.ticketKind = ticketKind;
    }

    public final void setTicketMode(TicketMode ticketMode) {
        this.ticketMode = ticketMode;
    }

    public final void setWinning(boolean isWinning) {
        this.isWinning = isWinning;
    }

    /**
     * Has no members; the public constructor delegates to the private one.
     */
    public static final class TicketCompanion {
        private TicketCompanion() {
        }

        public TicketCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
