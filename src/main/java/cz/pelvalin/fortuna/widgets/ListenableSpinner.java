/*
 * Spinner that records whether its dropdown is open and tells an optional listener. performClick
 * sets the opened flag and reports the opening. Later, when the window regains focus while the
 * flag is set, dismiss clears it and reports the closing. Because the flag is cleared there, one
 * opening yields one closed callback.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatSpinner;

public final class ListenableSpinner extends AppCompatSpinner {

    public OnSpinnerEventsListener spinnerEventsListener;
    public boolean opened;

    public interface OnSpinnerEventsListener {
        void onSpinnerClosed();
        void onSpinnerOpened();
    }


    public ListenableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only clears the flag and notifies the listener; it does not close any popup itself.
     */
    public final void dismiss() {
        opened = false;
        OnSpinnerEventsListener onSpinnerEventsListener =  spinnerEventsListener;
        if (onSpinnerEventsListener != null) {
            onSpinnerEventsListener.onSpinnerClosed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining window focus while open means the dropdown was closed
        if (hasWindowFocus && opened) {
            dismiss();
        }
    }

    @Override
    public boolean performClick() {
        // The listener hears about the opening before super.performClick shows the dropdown.
        opened = true;
        OnSpinnerEventsListener onSpinnerEventsListener =  spinnerEventsListener;
        if (onSpinnerEventsListener != null) {
            onSpinnerEventsListener.onSpinnerOpened();
        }
        return super.performClick();
    }

    public final void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        // Null throws here, so the listener can be cleared only through the public field.
        Intrinsics.checkNotNullParameter(onSpinnerEventsListener, "onSpinnerEventsListener");
        this.spinnerEventsListener =  onSpinnerEventsListener;
    }

}
