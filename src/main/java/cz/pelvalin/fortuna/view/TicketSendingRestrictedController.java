/*
 * Runs a ticket-sending restriction panel through its binding. The constructor sets the translated
 * texts once and wires the confirm and cancel buttons. showRestriction shows the amount and
 * replaces the countdown timer. Each tick updates remainingSeconds and the countdown text, and the
 * finish reports onResult(true). Confirm reports onConfirm and cancel reports onResult(false), and
 * both then stop the timer. Every listener call is skipped while the listener is null.
 */
package cz.pelvalin.fortuna.view;

import android.view.View;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import app.util.CountdownTimer;
import app.util.FrenchNumberFormatter;
import melnotro.viewbinding.TicketSendingRestrictedBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TicketSendingRestrictedController {
    public final TicketSendingRestrictedBinding binding;
    public CountdownTimer countdownTimer;
    public String countdownFormat;
    public TicketSendingRestrictedListener listener;
    public final TranslationsRepository translations;
    /**
     * Holds -1 until showRestriction stores the starting seconds, and afterwards the latest tick
     * value.
     */
    public int remainingSeconds = -1;

    public TicketSendingRestrictedController(TicketSendingRestrictedBinding binding, TicketSendingRestrictedListener ticketSendingRestrictedListener, TranslationsRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        this.binding = binding;
        this.listener = ticketSendingRestrictedListener;
        this.translations = translationsRepository;
        // The format is read once here. Every countdown line passes it a single string argument,
        // so it needs one placeholder for the seconds.
        this.countdownFormat = translationsRepository.translate("ticket.sending.restricted.countdown");
        binding.title.setText(translationsRepository.translate("ticket.sending.restricted"));
        binding.confirmButton.setText(translationsRepository.translate("ticket.sending.restricted.confirm"));
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketSendingRestrictedController.onConfirmClick(TicketSendingRestrictedController.this, view);
            }
        });
        binding.cancelButton.setText(translationsRepository.translate("ticket.sending.restricted.cancel"));
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketSendingRestrictedController.onCancelClick(TicketSendingRestrictedController.this, view);
            }
        });
    }

    public static final void onConfirmClick(TicketSendingRestrictedController ticketSendingRestrictedController, View view) {
        Intrinsics.checkNotNullParameter(ticketSendingRestrictedController, "this$0");
        TicketSendingRestrictedListener ticketSendingRestrictedListener = ticketSendingRestrictedController.listener;
        if (ticketSendingRestrictedListener != null) {
            // The listener runs before the timer stops, so its reaction happens while the
            // countdown is still active.
            ticketSendingRestrictedListener.onConfirm();
        }
        CountdownTimer countdownTimer = ticketSendingRestrictedController.countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    public static final void onCancelClick(TicketSendingRestrictedController ticketSendingRestrictedController, View view) {
        Intrinsics.checkNotNullParameter(ticketSendingRestrictedController, "this$0");
        TicketSendingRestrictedListener ticketSendingRestrictedListener = ticketSendingRestrictedController.listener;
        if (ticketSendingRestrictedListener != null) {
            // false tells cancel apart from the timer's own finish, which reports true.
            ticketSendingRestrictedListener.onResult(false);
        }
        CountdownTimer countdownTimer = ticketSendingRestrictedController.countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    public final void cancelCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.stop();
        }
    }

    public final TicketSendingRestrictedBinding getBinding() {
        return this.binding;
    }

    public final TicketSendingRestrictedListener getListener() {
        return this.listener;
    }

    public final void resumeCountdown() {
        if (this.countdownTimer != null) {
            // Does nothing until showRestriction has created a timer.
            this.countdownTimer.restart();
        }
    }

    public final void setListener(TicketSendingRestrictedListener ticketSendingRestrictedListener) {
        this.listener = ticketSendingRestrictedListener;
    }

    public final void showRestriction(double amount, final int seconds, String currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.remainingSeconds = seconds;
        // The formatted amount and the currency are joined by one space. For example, currency
        // "RON" yields the formatter's output followed by " RON".
        this.binding.amount.setText(FrenchNumberFormatter.INSTANCE.format(amount, true, false) + ' ' + currency);
        // Shows the starting value before the first tick. With a format of "%s s" and seconds 30,
        // the text is "30 s".
        String format = String.format(this.countdownFormat, Arrays.copyOf(new Object[]{String.valueOf(this.remainingSeconds)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.binding.countdown.setText(format);
        // Stops the timer from an earlier call before the field is replaced. Without this, the old
        // instance could no longer be reached through the field to stop it.
        cancelCountdown();
        this.countdownTimer = new CountdownTimer(seconds) {
            @Override
            public void onFinish() {
                // The listener is read when the timer finishes, so one set after showRestriction
                // still gets the result.
                TicketSendingRestrictedController.TicketSendingRestrictedListener listener = TicketSendingRestrictedController.this.getListener();
                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            public void onTick(int secondsLeft) {
                TicketSendingRestrictedController.this.remainingSeconds = secondsLeft;
                String format = String.format(TicketSendingRestrictedController.this.countdownFormat, Arrays.copyOf(new Object[]{String.valueOf(secondsLeft)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                TicketSendingRestrictedController.this.getBinding().countdown.setText(format);
            }
        };
    }

    public interface TicketSendingRestrictedListener {
        void onConfirm();

        void onResult(boolean finished);
    }
}
