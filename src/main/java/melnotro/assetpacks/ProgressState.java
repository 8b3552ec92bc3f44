/*
 * Adds a status code and a downloaded byte count to the state and name passed up to BaseState.
 */
package melnotro.assetpacks;

public final class ProgressState extends BaseState {

    public final long bytesDownloaded;
    public final int statusCode;

    public ProgressState(int state, String name, int statusCode, long bytesDownloaded) {
        super(state, name);
        this.statusCode = statusCode;
        this.bytesDownloaded = bytesDownloaded;
    }
}
