/*
 * Answers the two text limit callbacks with a modal alert: one message when the input reaches its
 * limit and another when it goes past it. Both alerts use the same base dialog style. They take
 * the message and the OK text from the localisation service that the controls factory holds, and
 * only the OK button closes them.
 */
package app.matchdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.localisation.domain.StringKey;

import melnotro.forum.TicketLinkEditor;

/**
 * Shows dialogs when a forum message reaches or exceeds its length limit.
 */
public final class LimitDialogs implements TicketLinkEditor.TextLimitListener {

    /**
     * The view group whose context shows the dialogs.
     */
    public final ViewGroup viewGroup;

    /**
     * The factory is used here only to fetch localised strings. It is also the object that creates
     * this listener.
     */
    public LimitDialogs(ViewGroup viewGroup, MatchControlsFactory matchControlsFactory) {
        this.viewGroup = viewGroup;
        this.controller = matchControlsFactory;
    }

    /**
     * The factory providing the localised texts.
     */
    public final MatchControlsFactory controller;

    @Override
    public void onTextFull() {
        Context context = viewGroup.getContext();
        // A view with no context gives no builder. Every later step is then skipped, so no dialog
        // is shown and nothing throws.
        AlertDialog.Builder builder = context != null ? new AlertDialog.Builder(context, R.style.BaseDialog) : null;
        if (builder != null) {
            builder.setMessage(controller.getStringProvider().getString(StringKey.FORUM_COMMUNITY_MESSAGE_END_OF_LIMIT));
        }
        if (builder != null) {
            // The OK button cancels the dialog. In Android, cancel also dismisses it and first
            // runs any cancel listener.
            builder.setPositiveButton(controller.getStringProvider().getString(StringKey.FORUM_COMMUNITY_OK), (dialog, which) -> dismissEndOfLimitDialog(dialog, which));
        }
        if (builder != null) {
            // Back presses and taps outside cannot close the dialog, so the user has to press OK.
            builder.setCancelable(false);
        }
        if (builder != null) {
            builder.show();
        }
    }

    /**
     * Same body as dismissOverLimitDialog. Each dialog's OK button uses its own helper.
     */
    private static void dismissEndOfLimitDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void dismissOverLimitDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void onTextLimitExceeded() {
        Context context = viewGroup.getContext();
        // Same steps as onTextFull. Only the message key differs.
        AlertDialog.Builder builder = context != null ? new AlertDialog.Builder(context, R.style.BaseDialog) : null;
        if (builder != null) {
            builder.setMessage(controller.getStringProvider().getString(StringKey.FORUM_COMMUNITY_MESSAGE_OVER_LIMIT));
        }
        if (builder != null) {
            builder.setPositiveButton(controller.getStringProvider().getString(StringKey.FORUM_COMMUNITY_OK), (dialog, which) -> dismissOverLimitDialog(dialog, which));
        }
        if (builder != null) {
            builder.setCancelable(false);
        }
        if (builder != null) {
            builder.show();
        }
    }
}
