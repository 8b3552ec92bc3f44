/*
 * Binds a forum comment bar inside the given layout: a text field, pick-ticket and send buttons, a
 * progress bar and a reply panel that quotes the post being answered. Button and panel clicks go
 * to a PostInputListener. Editing, ticket spans, reply affixes and the length limit belong to a
 * TicketLinkEditor built around the same text field. showTicketResponse and showPostResponse set
 * the affixes and fill the panel, clearResponse removes both, and the send button hands the
 * editor's text, prefix and suffix to the listener. showLoading and hideLoading switch the bar
 * between busy and editable, while setInputEnabled and updateHint set focus, hint and text from
 * the login and account state.
 */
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

	/**
	 * Every argument must be non-null and every looked-up view must exist inside view, or
	 * construction throws. The same touchListener is attached to the pick button, the send button
	 * and the text field.
	 */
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
		this.pickTicketButton = view.findViewById(R.id.button_forumInputPickTicket);
		Intrinsics.checkNotNullExpressionValue(this.pickTicketButton, "view.findViewById(R.id.b…ton_forumInputPickTicket)");
		this.sendButton = view.findViewById(R.id.button_forumInputSend);
		Intrinsics.checkNotNullExpressionValue(this.sendButton, "view.findViewById(R.id.button_forumInputSend)");
		this.commentInput = view.findViewById(R.id.editText_forumComment);
		Intrinsics.checkNotNullExpressionValue(this.commentInput, "view.findViewById(R.id.editText_forumComment)");
		this.progressBar = view.findViewById(R.id.progressBar_loading);
		Intrinsics.checkNotNullExpressionValue(this.progressBar, "view.findViewById(R.id.progressBar_loading)");
		// The editor wraps commentInput, so the field's text, ticket spans, affixes and length
		// limit are reached through commentController rather than the view.
		this.commentController = new TicketLinkEditor(this.commentInput, keyboardListener, textLimitReachedListener, translations);
		this.responsePanel = view.findViewById(R.id.relativeLayout_responsePost);
		Intrinsics.checkNotNullExpressionValue(this.responsePanel, "view.findViewById(R.id.r…ativeLayout_responsePost)");
		this.responseNickname = view.findViewById(R.id.textView_responseUserNickname);
		Intrinsics.checkNotNullExpressionValue(this.responseNickname, "view.findViewById(R.id.t…iew_responseUserNickname)");
		this.responseBody = view.findViewById(R.id.textView_responseBody);
		Intrinsics.checkNotNullExpressionValue(this.responseBody, "view.findViewById(R.id.textView_responseBody)");
		this.closeButton = view.findViewById(R.id.btn_closeResponse);
		Intrinsics.checkNotNullExpressionValue(this.closeButton, "view.findViewById(R.id.btn_closeResponse)");
		this.pickTicketButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				ForumCommentInput.onPickTicketClick(ForumCommentInput.this, clicked);
			}
		});
		this.sendButton.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Text and affixes are read at click time, so a send carries whatever affixes
				// setAffixes last stored, from a shown reply or from clearResponse.
				ForumCommentInput.this.listener.onSubmitPost(commentController.buildTicketLinkText(), commentController.getPrefix(), commentController.getSuffix());
			}
		});
		this.pickTicketButton.setOnTouchListener(touchListener);
		this.sendButton.setOnTouchListener(touchListener);
		this.commentInput.setOnTouchListener(touchListener);
		// Sets focus and hint from the login state at creation and records that state in
		// inputLocked.
		this.inputLocked = userRepository.isLogged();
		updateHint(this.inputLocked);
		// mutate() gives this progress bar its own drawable state, so the yellow filter does not
		// tint other views built from the same drawable resource.
		Drawable indeterminate = this.progressBar.getIndeterminateDrawable().mutate();
		Intrinsics.checkNotNullExpressionValue(indeterminate, "progressBar.indeterminateDrawable.mutate()");
		indeterminate.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.ftn_yellow), PorterDuff.Mode.SRC_ATOP);
		this.responsePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				ForumCommentInput.onResponsePanelClick(ForumCommentInput.this, clicked);
			}
		});
		this.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				ForumCommentInput.onCloseClick(ForumCommentInput.this, clicked);
			}
		});
		// keyboardListener goes both to the editor and to the field itself.
		this.commentInput.setListener(keyboardListener);
	}

	public static final void onPickTicketClick(ForumCommentInput this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.listener.onPickTicket(this$0.commentInput);
	}

	public static final void onResponsePanelClick(ForumCommentInput this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.listener.onResponsePanelClick();
	}

	public static final void onCloseClick(ForumCommentInput this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The listener hears onClose before the affixes are cleared and the panel is hidden.
		this$0.listener.onClose();
		this$0.clearResponse();
	}

	/**
	 * hideLoading undoes exactly these six changes.
	 */
	public final void showLoading() {
		// While these are applied, the send button is gone and the field and pick button take no
		// input, so no second submission can start from this bar.
		this.sendButton.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.commentInput.setEnabled(false);
		this.pickTicketButton.setEnabled(false);
		this.commentInput.setAlpha(0.5f);
		this.pickTicketButton.setAlpha(0.5f);
	}

	public final void hideLoading() {
		this.progressBar.setVisibility(View.GONE);
		this.sendButton.setVisibility(View.VISIBLE);
		this.commentInput.setEnabled(true);
		this.pickTicketButton.setEnabled(true);
		this.commentInput.setAlpha(1.0f);
		this.pickTicketButton.setAlpha(1.0f);
	}

	public final void setItems(List<LightTicketPreview> list) {
		Intrinsics.checkNotNullParameter(list, "list");
		// The whole list is handed to the editor on each call.
		this.commentController.insertTicketSpans(list);
	}

	public final void clearResponse() {
		// Resets the editor's affixes to null without asking for the keyboard, then hides the
		// quote; the text typed so far stays in the field.
		this.commentController.setAffixes(null, null, false);
		this.responsePanel.setVisibility(View.GONE);
	}

	public final void setInputEnabled(boolean enabled) {
		// Acts only when enabled differs from the last value stored here. The field starts with the login
		// state applied at creation.
		if (this.inputLocked != enabled) {
			// updateHint runs before the new value is stored. For example, with true stored at
			// creation, setInputEnabled(false) refreshes focus and hint once, and a second false
			// call does nothing.
			updateHint(enabled);
			this.inputLocked = enabled;
		}
	}

	public final void showTicketResponse(ForumItemState item, boolean showKeyboard) {
		Intrinsics.checkNotNullParameter(item, "item");
		// The item's root and id become the reply affixes, and showKeyboard goes only to the
		// editor; the author and body are then quoted.
		this.commentController.setAffixes(item.getRoot(), item.getId(), showKeyboard);
		showResponse(item.getContainsTicketLink(), item.getAuthor(), item.getBody());
	}

	public final void showPostResponse(ForumPost post, boolean showKeyboard) {
		Intrinsics.checkNotNullParameter(post, "post");
		this.commentController.setAffixes(post.getRoot(), post.getId(), showKeyboard);
		boolean containsTicketLink = post.getContainsTicketLink();
		String displayName = post.getDisplayName();
		String body = post.getBody();
		// A post with a null body throws here, after its affixes have already been set on the
		// editor.
		Intrinsics.checkNotNull(body);
		showResponse(containsTicketLink, displayName, body);
	}

	public final void updateHint(boolean enabled) {
		// On the PL site, restricted or blocked users cannot write comments.
		boolean restricted = LocalConfig.INSTANCE.isSite("PL") && (this.userRepository.isStateRestricted() || this.userRepository.isStateBlocked());
		// setFocusable(false) also clears touch-mode focusability, so the enabled branch must turn
		// it back on. A restricted or blocked user stays unfocusable whatever enabled is.
		this.commentInput.setFocusable(enabled);
		if (restricted) {
			this.commentInput.setFocusable(false);
		}
		else if (enabled) {
			this.commentInput.setFocusableInTouchMode(true);
		}
		// The restricted message wins over enabled; otherwise enabled picks the comment prompt and
		// disabled picks the disabled-comments prompt.
		this.commentInput.setHint(restricted ? this.translations.get("registration.finish.alert.message.general") : enabled ? this.translations.get("forum.input.post.comment") : this.translations.get("forum.input.comment.disabled"));
		// Logged-out users lose any typed text, whatever enabled is.
		if (!this.userRepository.isLogged()) {
			Editable text = this.commentInput.getText();
			if (text != null) {
				text.clear();
			}
		}
		// Requesting layout and a redraw shows the new hint, focus state and cleared text at once.
		this.commentInput.requestLayout();
		this.commentInput.invalidate();
	}

	public final void showResponse(boolean containsTicketLink, String nickname, String body) {
		// The panel is made visible before its texts are set, and body is always parsed as HTML
		// first.
		this.responsePanel.setVisibility(View.VISIBLE);
		this.responseNickname.setText(nickname);
		// The legacy parsing mode on API 24+; older versions only have the one-argument
		// overload.
		Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(body);
		CharSequence content = spanned;
		// Width given to ticket spans: the screen minus twice each of the text padding, layout
		// padding and horizontal margin, e.g. 1080 - 2·16 - 2·8 - 2·12 = 1008 px. It is used only
		// when containsTicketLink is true.
		int screenWidth = ScreenUtils.ScreenUtilsHelper.getScreenWidth(this.responsePanel.getContext()) - (this.responsePanel.getContext().getResources().getDimensionPixelSize(R.dimen.forum_post_default_text_padding) * 2);
		int innerWidth = screenWidth - (this.responsePanel.getContext().getResources().getDimensionPixelSize(R.dimen.forum_post_layout_padding) * 2);
		int spanWidth = innerWidth - (this.responsePanel.getContext().getResources().getDimensionPixelSize(R.dimen.forum_post_layout_margin_horizontal) * 2);
		TextView textView = this.responseBody;
		// Only bodies flagged as holding a ticket link pass through TicketSpanFormatter with
		// spanWidth and the shared-ticket colour; other bodies show the plain HTML result.
		if (containsTicketLink) {
			TicketSpanFormatter ticketSpanFormatter = TicketSpanFormatter.INSTANCE;
			Context context = textView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "responseBody.context");
			Intrinsics.checkNotNullExpressionValue(content, "content");
			content = ticketSpanFormatter.formatMessage(context, spanned, spanWidth, this.responseBody.getContext().getResources().getColor(R.color.sharedTicketForumTextColor));
		}
		textView.setText(content);
	}

	public interface ContainerProvider {

		public ViewGroup getParentView();
	}

	/**
	 * Callbacks raised by this bar: onPickTicket receives the text field itself, and onSubmitPost
	 * receives the editor's built message with its current prefix and suffix.
	 */
	public interface PostInputListener {

		public void onClose();

		public void onPickTicket(KeyBoardAwareEditText keyBoardAwareEditText);

		public void onResponsePanelClick();

		public void onSubmitPost(String message, String prefix, String suffix);
	}

	/**
	 * Returns Unit after clearing, or null when the field has no Editable, so a caller can tell
	 * whether there was text storage to clear.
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
		// Height in pixels, which is zero until the container has been laid out.
		return this.container.getHeight();
	}

	public final ViewGroup getContainer() {
		return this.container;
	}

	public final void setCharLimit(int maxLength) {
		// The limit goes to the editor, which holds the length rule for the field.
		this.commentController.setMaxLength(maxLength);
	}
}
