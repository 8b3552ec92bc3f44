/*
 * Runs as a RemoteTask that asks the remote asset pack service to cancel downloads for a list of
 * pack names, reporting the outcome through a ResultCallback bound to callback.
 */
package melnotro.assetpacks;

import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import melnotro.internal.RemoteAssetPackService;
import melnotro.internal.RemoteTask;
import melnotro.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends RemoteTask {

    public final a_2 packManager;
    public final List packNames;
    public final TaskCompletionSource callback;

    public CancelDownloadsTask(a_2 packManager, TaskCompletionSource source, List packNames, TaskCompletionSource callback) {
        super(source);
        this.packManager = packManager;
        this.packNames = packNames;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The names pass through a_2.k first, and that ArrayList, not the original list, goes to
        // the remote call.
        ArrayList names = a_2.k(this.packNames);
        try {
            ((RemoteAssetPackService) a_2.n(this.packManager).c()).cancelDownloads(a_2.l(this.packManager), names, a_2.p(), new ResultCallback<>(this.packManager, this.callback, (byte[]) null));
        } catch (RemoteException e) {
            // A RemoteException is only logged through a_2.o(), with the original names as the
            // format argument.
            a_2.o().c(e, "cancelDownloads(%s)", this.packNames);
        }
    }
}
