/*
 * Dialog button listener that extends ThrottledDialogClickListener and, in onSingleClick,
 * dismisses the dialog it is given. It does nothing when that dialog is null.
 */
package app.ticket2;

import android.content.DialogInterface;

import melnotro.ui.ThrottledDialogClickListener;

public final class DismissClickListener extends ThrottledDialogClickListener {
    public DismissClickListener() {
        super(0L, 1, null);
    }

    public void onSingleClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
