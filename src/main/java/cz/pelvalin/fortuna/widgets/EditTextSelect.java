/*
 * Edit field that reports, when it loses focus, whether its text changed since it gained focus,
 * and routes showing and hiding of the keyboard through a KeyboardListener. On focus gain it takes
 * a snapshot of the text and notifies both listeners. On focus loss it compares the text with that
 * snapshot, picks the changed or unchanged callback, then asks for the keyboard to be hidden.
 * Releasing the back key and losing window focus both clear focus, which runs the same loss path.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EditTextSelect extends AppCompatEditText {
	public String textOnFocus;
	public KeyboardListener keyboardListener;
	public FocusListener focusLostListener;
	public static final Companion Companion = new Companion();
	/**
	 * Static, so one flag is shared by every instance; focus gain sets it and focus loss clears
	 * it.
	 */
	public static final AtomicBoolean focusSwitching = new AtomicBoolean(false);

	public interface FocusListener {
		void onFocusLostTextChanged(EditTextSelect editText);

		void onFocusLostTextUnchanged(EditTextSelect editText);

		void onFocusGained(EditTextSelect editText);
	}

	public interface KeyboardListener {
		void onKeyboardFocus(View view);

		void hideKeyboard(IBinder windowToken);
	}

	public EditTextSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			Editable text = getText();
			// Missing text is stored as null, and Objects.equals below treats two nulls as
			// unchanged.
			textOnFocus = text != null ? text.toString() : null;
			focusSwitching.set(true);
			FocusListener focusLostListener = this.focusLostListener;
			if (focusLostListener != null) {
				focusLostListener.onFocusGained(this);
			}
			KeyboardListener keyboardListener = this.keyboardListener;
			if (keyboardListener != null) {
				keyboardListener.onKeyboardFocus(this);
			}
		} else {
			String textOnFocusGained = textOnFocus;
			Editable editableText = getText();
			String textOnFocusLost = editableText != null ? editableText.toString() : null;
			if (!Objects.equals(textOnFocusGained, textOnFocusLost)) {
				FocusListener focusLostListener = this.focusLostListener;
				if (focusLostListener != null) {
					focusLostListener.onFocusLostTextChanged(this);
				}
			} else {

				FocusListener focusLostListener = this.focusLostListener;
				if (focusLostListener != null) {
					focusLostListener.onFocusLostTextUnchanged(this);
				}
			}

			focusSwitching.set(false);
			boolean switching = focusSwitching.get();
			if (!switching) {
				// Hiding needs a window token, so nothing is hidden once the view has left its
				// window.
				IBinder windowToken = getWindowToken();
				if (windowToken != null) {
					KeyboardListener keyboardListener = this.keyboardListener;
					if (keyboardListener != null) {
						keyboardListener.hideKeyboard(windowToken);
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		boolean handled = super.onKeyPreIme(keyCode, event);
		// Only the release of the back key while focused is handled: focus is cleared, which runs
		// the focus loss path, and returning true keeps the event from reaching the input method.
		if (this.hasFocus()
			&& event.getAction() == KeyEvent.ACTION_UP
			&& keyCode == KeyEvent.KEYCODE_BACK) {
			clearFocus();
			return true;
		}
		return handled;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Losing window focus drops field focus, so the focus loss callbacks still fire.
		if (!hasWindowFocus && this.hasFocus()) {
			clearFocus();
		}
	}

	public final KeyboardListener getKeyboardListener() {
		return keyboardListener;
	}

	public final void setKeyboardListener(KeyboardListener keyboardListener) {
		this.keyboardListener = keyboardListener;
	}

	public final FocusListener getOnFocusLostTextChange() {
		return focusLostListener;
	}

	public final void setOnFocusLostListener(FocusListener onFocusLostTextChange) {
		this.focusLostListener = onFocusLostTextChange;
	}

	public static final class Companion {
		public Companion() {
		}
	}
}
