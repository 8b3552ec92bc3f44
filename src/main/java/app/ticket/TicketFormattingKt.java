/*
 * Static helpers that turn ticket and bet data into display values: amounts and odds become
 * strings through FrenchNumberFormatter, date-times become strings through TimeFormatter, and a
 * ticket status becomes a drawable resource id. A ticket plus a client id become a three-way early
 * cashout code. Each amount getter reads one nullable Double, treats null as 0.0 and formats it
 * with the same flags, so a missing amount shows as a formatted zero rather than a blank. Date and
 * time getters return an empty string when the formatter gives null, so callers never receive
 * null. The methods keep no state and can be called in any order.
 */
package app.ticket;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.TimeFormatter;

import fortuna.core.jalvedor.model.navipro.TicketStatus;
import fortuna.core.ticket.data.CurrencyCode;

import kotlin.jvm.internal.Intrinsics;
import ticket.Bet;
import ticket.TicketInfo;
import app.util.FrenchNumberFormatter;
import app.util.TextFormatter;

public final class TicketFormattingKt {
    /**
     * Shown in place of the nickname when the ticket has none.
     */
    private static final String EMPTY_FIELD = "—";
    private static final String ELLIPSIS = "***";
    private static final int MAX_NICK_LENGTH = 3;

    public static final String getCurrency(TicketInfo ticketInfo, TranslationsRepository translationsRepository) {
        String name;
        CurrencyCode currency = ticketInfo.getCurrency();
        // The assignment inside the condition looks up the name only when a currency is present; a
        // missing currency or a null name both give an empty string, never null.
        return (currency == null || (name = currency.getName(translationsRepository)) == null) ? "" : name;
    }

    public static final String getDate(Bet bet) {
        String format;
        // Day, month and year of the bet; a null result from the formatter is replaced below by an
        // empty string.
        String formatDateTime = TimeFormatter.instance.formatDateTime("dd.MM.yyy", bet.getDateTime());
        if (formatDateTime == null) {
            format = "";
        } else {
            format = formatDateTime;
        }
        return format;
    }

    /** Returns 1 when early cashout is available, 0 when it may become available and -1 otherwise. */
    public static final int getEarlyCashoutStatusForClient(TicketInfo ticketInfo, Integer num) {
        double sellingPriceDoubleValue;
        boolean cashoutPossible = false;
        // First check: num must be non-null and equal to the ticket's client id, and the status
        // must be ACCEPTED or REVERSIBLE. Only then are the selling status flag and the price
        // looked at.
        if ((num != null && Intrinsics.areEqual(num, ticketInfo.getClientID())) && (ticketInfo.getStatus() == TicketStatus.ACCEPTED || ticketInfo.getStatus() == TicketStatus.REVERSIBLE)) {
            if (ticketInfo.isEcAvailableSellingStatus()) {
                Double sellingPrice = ticketInfo.getSellingPrice();
                // A null selling price counts as 0.0 and so fails the > 0 test. For example, a
                // price of 12.5 returns 1, while null or 0.0 falls through to the second check.
                if (sellingPrice != null) {
                    sellingPriceDoubleValue = sellingPrice.doubleValue();
                } else {
                    sellingPriceDoubleValue = 0.0d;
                }
                if (sellingPriceDoubleValue > 0.0d) {
                    return 1;
                }
            }
        }
        // Second check, reached whenever the first did not return 1. It does not compare client
        // ids; it needs only a non-null num, a status outside the six listed ones and a site other
        // than HR. Example: an ACCEPTED ticket with a zero selling price gives 0 outside HR and -1
        // on HR, and a WINNING ticket gives -1 in every case.
        if (num != null && ticketInfo.getStatus() != TicketStatus.SAVED && ticketInfo.getStatus() != TicketStatus.EARLY_CASHED && ticketInfo.getStatus() != TicketStatus.EARLY_WINNING && ticketInfo.getStatus() != TicketStatus.CASHED && ticketInfo.getStatus() != TicketStatus.NON_WINNING && ticketInfo.getStatus() != TicketStatus.WINNING && !LocalConfig.INSTANCE.isSite("HR")) {
            cashoutPossible = true;
        }
        if (!cashoutPossible) {
            return -1;
        }
        return 0;
    }

    public static final String getEllipsizedNickName(TicketInfo ticketInfo) {
        if (ticketInfo.getNickname() == null) {
            return EMPTY_FIELD;
        }
        // A non-null nickname is shortened by TextFormatter.ellipsize with the marker "***" and
        // the limit 3.
        return TextFormatter.INSTANCE.ellipsize(ticketInfo.getNickname(), "***", 3);
    }

    public static final String getExtraChargeValueFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double extraChargeValue = ticketInfo.getExtraChargeValue();
        if (extraChargeValue != null) {
            value = extraChargeValue.doubleValue();
        } else {
            value = 0.0d;
        }
        // A null extra charge formats as zero. Every amount getter in this class passes the same
        // true/false flags, so they all share one output style.
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final String getHandlingChargeValueFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double handlingChargeValue = ticketInfo.getHandlingChargeValue();
        if (handlingChargeValue != null) {
            value = handlingChargeValue.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    /**
     * The same selling price that getEarlyCashoutStatusForClient compares with zero; here null
     * again becomes 0.0.
     */
    public static final String getSellingPriceFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double sellingPrice = ticketInfo.getSellingPrice();
        if (sellingPrice != null) {
            value = sellingPrice.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final String getTime(Bet bet) {
        String format;
        // Bets show hours and minutes only; the TicketInfo overload of getTime adds seconds.
        String formatDateTime = TimeFormatter.instance.formatDateTime("HH:mm", bet.getDateTime());
        if (formatDateTime == null) {
            format = "";
        } else {
            format = formatDateTime;
        }
        return format;
    }

    public static final String getTotalBetValueFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double totalBetValue = ticketInfo.getTotalBetValue();
        if (totalBetValue != null) {
            value = totalBetValue.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final String getTotalOddsValueFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double totalOddsValue = ticketInfo.getTotalOddsValue();
        if (totalOddsValue != null) {
            value = totalOddsValue.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final String getTotalPriceFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double totalPrice = ticketInfo.getTotalPrice();
        if (totalPrice != null) {
            value = totalPrice.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final String getTotalTakingFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double totalTaking = ticketInfo.getTotalTaking();
        if (totalTaking != null) {
            value = totalTaking.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final String getTotalWinFormatted(TicketInfo ticketInfo) {
        double value;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double totalWin = ticketInfo.getTotalWin();
        if (totalWin != null) {
            value = totalWin.doubleValue();
        } else {
            value = 0.0d;
        }
        return frenchNumberFormatter.format(value, true, false);
    }

    public static final int toDrawable(TicketStatus ticketStatus) {
        // Fallback icon for every status without a case below, for example ACCEPTED and
        // REVERSIBLE. A null status throws NullPointerException at the switch.
        int drawable = R.drawable.ic_ticket_restricted;
        switch (ticketStatus) {
            case CASHED:
            // NON_CASHED shares the accepted icon with CASHED and WINNING.
            case NON_CASHED:
            case WINNING:
                drawable = R.drawable.ic_ticket_accepted;
                break;
            case EARLY_WINNING:
            case EARLY_CASHED:
                drawable = R.drawable.ic_status_paid_transparent;
                break;
            case NON_WINNING:
                drawable = R.drawable.ic_ticket_rejected;
                break;
            case SAVED:
                drawable = R.drawable.ic_ticket_saved;
                break;
            case CANCELED:
                drawable = R.drawable.ic_ticket_canceled;
                break;
            default:
                break;
        }
        return drawable;
    }

    public static final String getDate(TicketInfo ticketInfo) {
        String format;
        // Same pattern as the Bet overload, applied to the ticket's own date-time.
        String formatDateTime = TimeFormatter.instance.formatDateTime("dd.MM.yyy", ticketInfo.getDateTime());
        if (formatDateTime == null) {
            format = "";
        } else {
            format = formatDateTime;
        }
        return format;
    }

    public static final String getTime(TicketInfo ticketInfo) {
        String format;
        // Unlike the Bet overload, the ticket time includes seconds.
        String formatDateTime = TimeFormatter.instance.formatDateTime("HH:mm:ss", ticketInfo.getDateTime());
        if (formatDateTime == null) {
            format = "";
        } else {
            format = formatDateTime;
        }
        return format;
    }
}
