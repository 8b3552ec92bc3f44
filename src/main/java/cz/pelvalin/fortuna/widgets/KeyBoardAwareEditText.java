/*
 * Edit text that reports focus changes to an optional ViewWindowCallback. Gaining focus calls
 * onViewAttached with this view, and losing focus calls onWindowTokenReady with the window token.
 * A back key release while focused clears focus, which ends in that same focus-loss call.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.callbacks.ViewWindowCallback;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Custom edit text which notifies a listener when it gains or loses focus.
 */
public final class KeyBoardAwareEditText extends AppCompatEditText {

    public ViewWindowCallback listener;

    public KeyBoardAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //to zjisteni ze uzivatel opustil focus klavesnici
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            if (listener != null) listener.onViewAttached(this);
        }
        else {
            if (listener != null) listener.onWindowTokenReady(this.getWindowToken());
        }
    }

    //to zjisteni ze uzivatel zavrel klavesnici stiskem back
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean handled = super.onKeyPreIme(keyCode, event);
        if (hasFocus()) {
            // Only the release of back is acted on, so the key press passes through the normal
            // handling first.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                this.clearFocus();
                // Returning true reports the back key as handled after focus has been cleared.
                return true;
            }
        }
        return handled;
    }

    public final ViewWindowCallback getListener() {
        return listener;
    }

    public final void setListener(ViewWindowCallback viewWindowCallback) {
        this.listener = viewWindowCallback;
    }
}
