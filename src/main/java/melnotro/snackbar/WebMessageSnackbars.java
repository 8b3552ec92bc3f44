/*
 * Builds Material snackbars for web messages and for translated notices. makeTranslated and
 * makeForMessage resolve text, colors and duration, then hand everything to make. make colors the
 * text, applies an optional background and callback, and attaches either the caller's named action
 * or a close icon. makeTranslated reads its duration from the app configuration when an action is
 * present. makeForMessage shows the message until dismissed, on an error background for the
 * error-like message types.
 */
package melnotro.snackbar;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.exponea.sdk.R;
import com.google.android.material.snackbar.Snackbar;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.utils.fonts.GoogleMaterial;

import fortuna.core.webmessage.model.WebMessage;

import app.config.AppConfiguration;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.cms.chat.ConfigurationHolder;
import melnotro.typeface.FontSpan;

public final class WebMessageSnackbars {

    /**
     * Shared factory. The constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one, so passing null is fine.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Finds the text and action views by resource id, so the snackbar layout must contain
         * both. A null bgColor keeps the default background, a null callback adds none, and a null
         * namedAction gets a close icon instead of a labelled button.
         */
        public final Snackbar make(View view, CharSequence text, int duration, int textColor,
                                   int actionTextColor, Integer bgColor, Snackbar.Callback callback,
                                   NamedAction namedAction) {
            final Snackbar snackbar = Snackbar.make(view, text, duration);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text))
                    .setTextColor(textColor);
            snackbar.setActionTextColor(actionTextColor);
            if (bgColor != null) {
                snackbar.getView().setBackgroundColor(bgColor);
            }
            if (callback != null) {
                snackbar.addCallback(callback);
            }
            if (namedAction != null) {
                // The label is shown upper-cased with the default locale, whatever case the caller
                // used.
                final String upperCase = namedAction.getActionName().toUpperCase();
                snackbar.setAction(upperCase, namedAction.getAction());
            } else {
                // Without a named action, show a close icon that only dismisses the snackbar
                ((Button) snackbar.getView().findViewById(R.id.snackbar_action))
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                                snackbar.getContext().getResources()
                                        .getInteger(cz.pelvalin.fortuna.ro.R.integer.webMessageCloseButtonSize));
                // The close glyph comes from the Google Material icon font, and it is drawn with
                // that typeface through the FontSpan below.
                final GoogleMaterial.Icon closeIcon = GoogleMaterial.Icon.gmd_close;
                final SpannableString closeString =
                        new SpannableString(closeIcon.getString());
                final FontSpan fontSpan = new FontSpan(GoogleMaterial.Companion.getTypeface(snackbar.getContext()));
                // The span runs from 0 to the glyph string's length, covering the whole icon. It
                // does not grow over text inserted at either end.
                closeString.setSpan(fontSpan, 0, closeIcon.getString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // An empty listener is still passed, because Snackbar shows the action button only
                // when a listener is given. Clicking the action dismisses the snackbar anyway.
                snackbar.setAction(closeString, v -> {
                });
            }

            return snackbar;
        }

        /**
         * Translates key through the repository. The duration is LENGTH_SHORT without an action.
         * With an action it is the configured snackbar duration, read from ConfigurationHolder,
         * whose configuration may be null.
         */
        public final Snackbar makeTranslated(Context context, View view,
                                             String key, Snackbar.Callback optionalCallback,
                                             NamedAction namedAction,
                                             TranslationsRepository translations) {
            String message = translations.translate(key);
            int duration;
            if (namedAction == null) {
                duration = Snackbar.LENGTH_SHORT;
            } else {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                Integer snackBarDuration = configuration != null ? configuration.getSnackBarDuration() : null;
                // Fall back to five seconds when the configuration sets no duration
                duration = snackBarDuration != null ? snackBarDuration : 5000;
            }
            final int textColor = ContextCompat.getColor(context, cz.pelvalin.fortuna.ro.R.color.webMessageTextColor);
            // The action uses the same color resource as the text.
            final int actionColor = ContextCompat.getColor(context, cz.pelvalin.fortuna.ro.R.color.webMessageTextColor);
            return make(view, message, duration, textColor, actionColor, null, optionalCallback, namedAction);
        }

        /**
         * Passes no named action, so make adds the close icon. LENGTH_INDEFINITE keeps the message
         * up until it is closed or dismissed.
         */
        public final Snackbar makeForMessage(Context context, View view,
                                             WebMessage webMessage, Snackbar.Callback snackBarCallback) {
            final int textColor = ContextCompat.getColor(context, cz.pelvalin.fortuna.ro.R.color.webMessageTextColor);
            final String message = webMessage.getContents();
            // Holds a color resource id, not a color. The final ContextCompat.getColor call
            // resolves it.
            int bgColor = cz.pelvalin.fortuna.ro.R.color.webMessageDefaultBg;
            // CRITICAL_ERROR, ERROR and EMERGENCY fall through to the error background. Every
            // other type keeps the default.
            switch (webMessage.getType()) {
                case CRITICAL_ERROR:
                case ERROR:
                case EMERGENCY:
                    bgColor = cz.pelvalin.fortuna.ro.R.color.webMessageErrorBg;
            }
            return make(view, message, Snackbar.LENGTH_INDEFINITE, textColor, textColor, ContextCompat.getColor(context, bgColor), snackBarCallback, null);
        }
    }


    /**
     * Pairs a button label with its click listener. equals, hashCode and toString use both fields.
     */
    public static final class NamedAction {
        public final String actionName;

        public final View.OnClickListener action;

        public NamedAction(String actionName, View.OnClickListener action) {
            this.actionName = actionName;
            this.action = action;
        }

        public final View.OnClickListener getAction() {
            return this.action;
        }

        public final String getActionName() {
            return this.actionName;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof NamedAction)) return false;
            NamedAction namedAction = (NamedAction) object;
            if (!Intrinsics.areEqual(this.actionName, namedAction.actionName)) return false;
            if (!Intrinsics.areEqual(this.action, namedAction.action)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on both fields directly, so both must be non-null. equals accepts
            // nulls.
            return 31 * this.actionName.hashCode() + this.action.hashCode();
        }

        @Override
        public String toString() {
            return "NamedAction(actionName=" + this.actionName + ", action=" + this.action + ')';
        }
    }
}
