/*
 * Inflates a chat banner layout into this ConstraintLayout and keeps its icon, message and circle
 * children in fields. showBanner fills those children for a ChatBannerMode. It picks an icon and
 * two translated strings, and buildBannerText joins the strings. The fields are final and set only
 * in the constructor, so the lookups there must succeed before any banner can be shown.
 */
package cz.pelvalin.fortuna.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.chat.model.ChatBannerMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatView extends ConstraintLayout {
    public final ImageView icon;
    public final TextView message;
    public final View circle;

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root adds the layout's children to this view. The
        // findViewById calls below depend on that, and would return null if they ran first.
        View.inflate(context, R.layout.view_chat, this);
        View iconView = findViewById(R.id.chat_icon);
        // The check throws when the layout has no view with this id, so a missing child fails at
        // construction rather than on the first showBanner.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.chat_icon)");
        this.icon = (ImageView) iconView;
        View messageView = findViewById(R.id.chat_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(R.id.chat_message)");
        this.message = (TextView) messageView;
        View circleView = findViewById(R.id.chat_circle);
        Intrinsics.checkNotNullExpressionValue(circleView, "findViewById(R.id.chat_circle)");
        this.circle = circleView;
        setBackgroundResource(R.drawable.background_chat);
    }

    public ChatView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps in a default: bit 2 gives null attrs, bit 4 gives defStyleAttr 0 and
        // bit 8 gives defStyleRes 0. For example, mask 12 (4|8) keeps attributeSet and zeroes both
        // style arguments.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public ChatView(Context context, AttributeSet attributeSet) {
        // Mask 12 passes attributeSet through and uses 0 for both style arguments. The delegated
        // constructor checks context first, so a null context fails there before this line.
        this(context, attributeSet, 0, 0, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The bold span starts after the first part and its space. For "Need help?" (10 chars) plus
     * "Tap here", it covers indices 11 to 19. text must be non-null because its length is read.
     */
    public final SpannedString buildBannerText(String text, String tapText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        builder.append(' ');
        builder.append(tapText);
        // The second part is shown in bold
        builder.setSpan(new StyleSpan(Typeface.BOLD), text.length() + 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The builder is wrapped in an immutable SpannedString, so the text and bold span handed
        // to the TextView can't be edited through the returned value.
        return new SpannedString(builder);
    }

    /**
     * A null mode sets the banner to GONE and leaves the children untouched. Logged and
     * not-logged modes render the same. The circle is VISIBLE only for outbound modes.
     */
    public final void showBanner(ChatBannerMode chatBannerMode, TranslationsRepository translationsRepository) {
        // The repository is checked before the mode, so a null repository throws even when the
        // call would only hide the banner.
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        setVisibility(chatBannerMode != null ? View.VISIBLE : View.GONE);
        if (chatBannerMode == null) {
            return;
        }
        switch (chatBannerMode) {
            case INBOUND:
            case INBOUND_NOT_LOGGED:
                this.icon.setImageResource(R.drawable.ic_chat_inbound);
                this.message.setText(buildBannerText(translationsRepository.translate("chat.banner.inbound"), translationsRepository.translate("chat.banner.inbound.tap")));
                this.circle.setVisibility(View.GONE);
                break;
            case OUTBOUND:
            case OUTBOUND_NOT_LOGGED:
                this.icon.setImageResource(R.drawable.ic_chat_outbound);
                this.message.setText(buildBannerText(translationsRepository.translate("chat.banner.outbound"), translationsRepository.translate("chat.banner.outbound.tap")));
                this.circle.setVisibility(View.VISIBLE);
                break;
            // Any other mode constant leaves the banner VISIBLE with whatever icon, message and
            // circle state an earlier call set.
            default:
                break;
        }
    }
}
