/*
 * Declares the operations that the component binds as serviceProvider through ServiceBinder:
 * cancelling all, one or named downloads, fetching a ParcelFileDescriptor, reporting transferred
 * chunks and completed modules, and syncing packs.
 */
package melnotro.assetpacks;

import android.os.ParcelFileDescriptor;

import melnotro.tasks.Task;

import java.util.List;
import java.util.Map;

public interface AssetPackService {

    void cancelAll();

    void cancelDownload(int i);

    void cancelDownloads(List<String> list);

    Task<ParcelFileDescriptor> getFileDescriptor(int i, String str, String str2, int i2);

    void notifyChunkTransferred(int i, String str, String str2, int i2);

    void notifyModuleCompleted(int i, String str);

    Task<List<String>> syncPacks(Map<String, Long> map);
}
