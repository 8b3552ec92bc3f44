/*
 * A context callback that builds the factory's dialog for biometrics not being enrolled and shows
 * it at once, for whatever non-null context it receives.
 */
package melnotro.sport;

import android.content.Context;

import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory;

import melnotro.callback.ContextCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogDisplayer implements ContextCallback {

    @Override
    public void handle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialogFactory.INSTANCE.biometricsNotEnrolledDialog(context).show();
    }
}
