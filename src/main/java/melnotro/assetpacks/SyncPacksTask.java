/*
 * Runs as a RemoteTask that sends pack states, passed through a_2.m, to the remote syncPacks call,
 * with a SyncPacksCallback bound to callback.
 */
package melnotro.assetpacks;

import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import melnotro.internal.RemoteAssetPackService;
import melnotro.internal.RemoteTask;
import melnotro.tasks.TaskCompletionSource;

import java.util.Map;

public final class SyncPacksTask extends RemoteTask {

    public final a_2 packManager;
    public final Map packStates;
    public final TaskCompletionSource callback;

    public SyncPacksTask(a_2 packManager, TaskCompletionSource source, Map packStates, TaskCompletionSource callback) {
        super(source);
        this.packManager = packManager;
        this.packStates = packStates;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ((RemoteAssetPackService) a_2.n(this.packManager).c()).syncPacks(a_2.l(this.packManager), a_2.m(this.packStates), new SyncPacksCallback(this.packManager, this.callback));
        } catch (RemoteException e) {
            a_2.o().c(e, "syncPacks");
            // Besides being logged, the RemoteException is wrapped in a RuntimeException and set
            // on callback, unlike the other remote tasks in this package, which only log.
            this.callback.setException(new RuntimeException(e));
        }
    }
}
