/*
 * Shared base for the stream classes in this package, holding the provider, protocol and DRM
 * descriptor.
 */
package app.livestream;

import cz.pelvalin.fortuna.model.live.stream.LiveStreamProtocol;
import cz.pelvalin.fortuna.model.live.stream.LiveStreamType;

public abstract class LiveStreamBase {
    public static final int $stable = 0;
    /**
     * None of these has a setter; they are filled when Gson binds the JSON to the concrete
     * subclass.
     */
    private LiveStreamDrm drm;
    private LiveStreamType provider;
    private LiveStreamProtocol streamType;

    public final LiveStreamDrm getDrm() {
        return this.drm;
    }

    public final LiveStreamType getProvider() {
        return this.provider;
    }

    public final LiveStreamProtocol getStreamType() {
        return this.streamType;
    }
}
