/*
 * Runs as a RemoteTask that tells the remote asset pack service a pack module has completed, keyed
 * by version code and pack name through a_2.r.
 */
package melnotro.assetpacks;

import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import melnotro.internal.RemoteAssetPackService;
import melnotro.internal.RemoteTask;
import melnotro.tasks.TaskCompletionSource;

public final class NotifyModuleCompletedTask extends RemoteTask {

    public final a_2 packManager;
    public final int versionCode;
    public final String packName;
    public final TaskCompletionSource callback;
    public final int status;

    public NotifyModuleCompletedTask(a_2 packManager, TaskCompletionSource source, int versionCode, String packName, TaskCompletionSource callback, int status) {
        super(source);
        this.packManager = packManager;
        this.versionCode = versionCode;
        this.packName = packName;
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void execute() {
        try {
            // status is not part of the remote request; it goes only to the NotifyModuleCallback,
            // together with versionCode and packName, so the callback holds them when the answer
            // arrives.
            int i = this.versionCode;
            String str = this.packName;
            ((RemoteAssetPackService) a_2.n(this.packManager).c()).notifyModuleCompleted(a_2.l(this.packManager), a_2.r(i, str), a_2.p(), new NotifyModuleCallback(this.packManager, this.callback, this.versionCode, this.packName, this.status));
        } catch (RemoteException e1) {
            // A RemoteException is only logged through a_2.o().
            a_2.o().c(e1, "notifyModuleCompleted");
        }
    }
}
