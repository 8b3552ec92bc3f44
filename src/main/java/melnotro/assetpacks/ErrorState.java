/*
 * Adds an error code, a timestamp and a message to the state and name passed up to BaseState; the
 * constructor's name2 argument becomes message.
 */
package melnotro.assetpacks;

public final class ErrorState extends BaseState {

    public final int errorCode;

    public final long timestamp;

    public final String message;

    public ErrorState(int state, String name, int errorCode, long timestamp, String name2) {
        super(state, name);
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.message = name2;
    }
}
