/*
 * Runs as a RemoteTask that tells the remote asset pack service one chunk has been transferred.
 * The chunk is identified by version code, pack name, slice id and chunk index, and the answer is
 * routed to callback through a ResultCallback.
 */
package melnotro.assetpacks;

import android.os.RemoteException;

import com.google.android.play.core.assetpacks.a_2;

import melnotro.internal.RemoteAssetPackService;
import melnotro.internal.RemoteTask;
import melnotro.tasks.TaskCompletionSource;

public final class NotifyChunkTransferredTask extends RemoteTask {

    public final a_2 packManager;
    public final int versionCode;
    public final String packName;
    public final String sliceId;
    public final int chunkIndex;
    public final TaskCompletionSource callback;

    public NotifyChunkTransferredTask(a_2 notificationManager, TaskCompletionSource source, int versionCode, String packName, String sliceId, int chunkIndex, TaskCompletionSource callback) {
        super(source);
        this.packManager = notificationManager;
        this.versionCode = versionCode;
        this.packName = packName;
        this.sliceId = sliceId;
        this.chunkIndex = chunkIndex;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            // The four identifying fields are passed to a_2.q, and its result, not the raw fields,
            // is what the remote notifyChunkTransferred call receives.
            int i = this.versionCode;
            String str = this.packName;
            String str2 = this.sliceId;
            int i2 = this.chunkIndex;
            ((RemoteAssetPackService) a_2.n(this.packManager).c()).notifyChunkTransferred(a_2.l(this.packManager), a_2.q(i, str, str2, i2), a_2.p(), new ResultCallback<>(this.packManager, this.callback, (char[]) null));
        } catch (RemoteException e) {
            // On RemoteException the failure is only logged through a_2.o().
            a_2.o().c(e, "notifyChunkTransferred");
        }
    }
}
