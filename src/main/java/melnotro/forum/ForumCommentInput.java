package melnotro.forum;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.repository.UserRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.KeyBoardAwareEditText;

import app.util.ScreenUtils;
import app.ui.state.ForumItemState;
import melnotro.forum2.ForumPost;
import app.callbacks.ViewWindowCallback;
import app.ticket.LightTicketPreview;
import melnotro.ticket3.TicketSpanFormatter;
import melnotro.ui.ThrottledClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the forum comment bar inside the given container: the text field, ticket picker, send
 * button, progress bar and the panel showing the post being replied to. User actions are passed on
 * to listener.
 */
public final class ForumCommentInput {

	public final ViewGroup container;
	public final View pickTicketButton;
	public final View sendButton;
	public final KeyBoardAwareEditText commentInput;
	public final ContentLoadingProgressBar progressBar;
	public final TicketLinkEditor commentController;
	public PostInputListener listener;

	public final RelativeLayout responsePanel;
	public final TextView responseNickname;
	public final TextView responseBody;
	public final ImageButton closeButton;
	public final UserRepository userRepository;
	public final TranslationsRepository translations;
	public boolean inputLocked;

	public ForumCommentInput(ViewGroup view, PostInputListener listener, View.OnTouchListener touchListener, ViewWindowCallback keyboardListener, UserRepository userRepository, TicketLinkEditor.TextLimitListener textLimitReachedListener, TranslationsRepository translations) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(listener, "listener");
		Intrinsics.checkNotNullParameter(touchListener, "touchListener");
		Intrinsics.checkNotNullParameter(keyboardListener, "keyboardListener");
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		Intrinsics.checkNotNullParameter(textLimitReachedListener, "textLimitReachedListener");
		Intrinsics.checkNotNullParameter(translations, "translations");
		this.container = view;
		this.listener = listener;
		this.userRepository = userRepository;
		this.translations = translations;
		View findViewById = view.findViewById(R.id.button_forumInputPickTicket);
		Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.b…ton_forumInputPickTicket)");
		this.pickTicketButton = findViewById;
		View findViewById2 = view.findViewById(R.id.button_forumInputSend);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.button_forumInputSend)");
		this.sendButton = findViewById2;
		View findViewById3 = view.findViewById(R.id.editText_forumComment);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.editText_forumComment)");
		this.commentInput = (KeyBoardAwareEditText) findViewById3;
		View findViewById4 = view.findViewById(R.id.progressBar_loading);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.progressBar_loading)");
		this.progressBar = (ContentLoadingProgressBar) findViewById4;
		this.commentController = new TicketLinkEditor(this.commentInput, keyboardListener, textLimitReachedListener, translations);
		View findViewById5 = view.findViewById(R.id.relativeLayout_responsePost);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.r…ativeLayout_responsePost)");
		this.responsePanel = (RelativeLayout) findViewById5;
		View findViewById6 = view.findViewById(R.id.textView_responseUserNickname);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.t…iew_responseUserNickname)");
		this.responseNickname = (TextView) findViewById6;
		View findViewById7 = view.findViewById(R.id.textView_responseBody);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.textView_responseBody)");
		this.responseBody = (TextView) findViewById7;
		View findViewById8 = view.findViewById(R.id.btn_closeResponse);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.btn_closeResponse)");
		this.closeButton = (ImageButton) findViewById8;
		this.pickTicketButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view2) {
				ForumCommentInput.onPickTicketClick(ForumCommentInput.this, view2);
			}
		});
		// Text and both affixes are read at click time, so whatever setAffixes last stored goes
		// out with the text.
		this.sendButton.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onSingleClick(View v) {
				ForumCommentInput.this.listener.onTicketLinkClick(commentController.buildTicketLinkText(), commentController.getPrefix(), commentController.getSuffix());
			}
		});
		this.pickTicketButton.setOnTouchListener(touchListener);
		this.sendButton.setOnTouchListener(touchListener);
		this.commentInput.setOnTouchListener(touchListener);
		// Sets focus and hint from the login state at creation and records that state in
		// inputLocked.
		this.inputLocked = userRepository.isLogged();
		updateHint(this.inputLocked);
		// mutate() gives this bar its own drawable state, so the yellow tint does not spread to
		// other views using the same drawable.
		Drawable mutate = this.progressBar.getIndeterminateDrawable().mutate();
		Intrinsics.checkNotNullExpressionValue(mutate, "progressBar.indeterminateDrawable.mutate()");
		mutate.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.ftn_yellow), PorterDuff.Mode.SRC_ATOP);
		this.responsePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view2) {
				ForumCommentInput.onSendClick(ForumCommentInput.this, view2);
			}
		});
		this.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view2) {
				ForumCommentInput.onCloseClick(ForumCommentInput.this, view2);
			}
		});
		this.commentInput.setListener(keyboardListener);
	}

	public static final void onPickTicketClick(ForumCommentInput this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.listener.onPickTicket(this$0.commentInput);
	}

	public static final void onSendClick(ForumCommentInput this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.listener.onSend();
	}

	public static final void onCloseClick(ForumCommentInput this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The listener is told first, then the affixes and reply panel are reset.
		this$0.listener.onClose();
		this$0.clearResponse();
	}

	/**
	 * Visibility 8 is GONE and 0 is VISIBLE; hideLoading undoes exactly these six changes.
	 */
	public final void showLoading() {
		this.sendButton.setVisibility(8);
		this.progressBar.setVisibility(0);
		this.commentInput.setEnabled(false);
		this.pickTicketButton.setEnabled(false);
		this.commentInput.setAlpha(0.5f);
		this.pickTicketButton.setAlpha(0.5f);
	}

	public final void hideLoading() {
		this.progressBar.setVisibility(8);
		this.sendButton.setVisibility(0);
		this.commentInput.setEnabled(true);
		this.pickTicketButton.setEnabled(true);
		this.commentInput.setAlpha(1.0f);
		this.pickTicketButton.setAlpha(1.0f);
	}

	public final void setItems(List<LightTicketPreview> list) {
		Intrinsics.checkNotNullParameter(list, "list");
		this.commentController.insertTicketSpans(list);
	}

	public final void clearResponse() {
		// Drops the affixes set by showTicketResponse or showPostResponse and hides the reply
		// panel.
		this.commentController.setAffixes(null, null, false);
		this.responsePanel.setVisibility(8);
	}

	public final void setInputEnabled(boolean z) {
		// Acts only when z differs from the last value stored here. The field starts with the login
		// state applied at creation.
		if (this.inputLocked != z) {
			updateHint(z);
			this.inputLocked = z;
		}
	}

	public final void showTicketResponse(ForumItemState item, boolean z) {
		Intrinsics.checkNotNullParameter(item, "item");
		// Affixes come from the item's root and id and are stored before the panel is filled.
		this.commentController.setAffixes(item.getRoot(), item.getId(), z);
		showResponse(item.getContainsTicketLink(), item.getAuthor(), item.getBody());
	}

	public final void showPostResponse(ForumPost post, boolean z) {
		Intrinsics.checkNotNullParameter(post, "post");
		this.commentController.setAffixes(post.getRoot(), post.getId(), z);
		boolean containsTicketLink = post.getContainsTicketLink();
		String displayName = post.getDisplayName();
		String body = post.getBody();
		// Throws on a null body; displayName may be null.
		Intrinsics.checkNotNull(body);
		showResponse(containsTicketLink, displayName, body);
	}

	public final void updateHint(boolean z) {
		// On the PL site, restricted or blocked users cannot write comments.
		boolean z2 = LocalConfig.INSTANCE.isSite("PL") && (this.userRepository.isStateRestricted() || this.userRepository.isStateBlocked());
		// setFocusable(false) also clears touch-mode focusability, so the enabled branch must turn
		// it back on. A restricted or blocked user stays unfocusable whatever z is.
		this.commentInput.setFocusable(z);
		if (z2) {
			this.commentInput.setFocusable(false);
		}
		else if (z) {
			this.commentInput.setFocusableInTouchMode(true);
		}
		// Hint priority: the restricted or blocked message first, then the enabled text, then the
		// disabled text.
		this.commentInput.setHint(z2 ? this.translations.get("registration.finish.alert.message.general") : z ? this.translations.get("forum.input.post.comment") : this.translations.get("forum.input.comment.disabled"));
		// Logged-out users lose any typed text, whatever z is.
		if (!this.userRepository.isLogged()) {
			Editable text = this.commentInput.getText();
			if (text != null) {
				text.clear();
			}
		}
		// Forces the hint and focus changes to be laid out and redrawn.
		this.commentInput.requestLayout();
		this.commentInput.invalidate();
	}

	public final void showResponse(boolean z, String str, String str2) {
		this.responsePanel.setVisibility(0);
		this.responseNickname.setText(str);
		// Flag 0 is the legacy parsing mode on API 24+; older versions only have the one-argument
		// overload.
		Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(str2, 0) : Html.fromHtml(str2);
		CharSequence content = spanned;
		// Width given to ticket spans: the screen minus twice each of the text padding, layout
		// padding and horizontal margin, e.g. 1080 - 2·16 - 2·8 - 2·12 = 1008 px. It is used only
		// when z is true.
		int screenWidth = ScreenUtils.ScreenUtilsHelper.getScreenWidth(this.responsePanel.getContext()) - (this.responsePanel.getContext().getResources().getDimensionPixelSize(R.dimen.forum_post_default_text_padding) * 2);
		int dimensionPixelSize = screenWidth - (this.responsePanel.getContext().getResources().getDimensionPixelSize(R.dimen.forum_post_layout_padding) * 2);
		int dimensionPixelSize2 = dimensionPixelSize - (this.responsePanel.getContext().getResources().getDimensionPixelSize(R.dimen.forum_post_layout_margin_horizontal) * 2);
		TextView textView = this.responseBody;
		if (z) {
			TicketSpanFormatter ticketSpanFormatter = TicketSpanFormatter.INSTANCE;
			Context context3 = textView.getContext();
			Intrinsics.checkNotNullExpressionValue(context3, "responseBody.context");
			Intrinsics.checkNotNullExpressionValue(content, "content");
			// Ticket links are formatted on the already parsed HTML, so markup and ticket spans
			// both show.
			content = ticketSpanFormatter.formatMessage(context3, spanned, dimensionPixelSize2, this.responseBody.getContext().getResources().getColor(R.color.sharedTicketForumTextColor));
		}
		textView.setText(content);
	}

	public interface ContainerProvider {

		public ViewGroup getParentView();
	}

	public interface PostInputListener {

		public void onClose();

		public void onPickTicket(KeyBoardAwareEditText keyBoardAwareEditText);

		public void onSend();

		public void onTicketLinkClick(String str, String str2, String str3);
	}

	/**
	 * Returns null when the field has no Editable, otherwise Unit after clearing.
	 */
	public final Unit clearInput() {
		Editable text = this.commentInput.getText();
		if (text != null) {
			text.clear();
			return Unit.INSTANCE;
		}
		return null;
	}

	public final int getContainerHeight() {
		return this.container.getHeight();
	}

	public final ViewGroup getContainer() {
		return this.container;
	}

	public final void setCharLimit(int i) {
		this.commentController.setMaxLength(i);
	}
}
