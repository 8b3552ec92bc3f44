/*
 * Fills in identity fields on outgoing App Center Common Schema logs before they are sent. The
 * channel calls onPreparingLog for each log, and shouldProcess keeps only logs tagged with this
 * listener's own module while that module and all its ancestors are enabled. For the user id, user
 * name, device id and session id, the listener's own value wins; otherwise the first non-null
 * value found by walking up the module's parent chain is used. The Android ID is added only when
 * includeAndroidId is set.
 */
package app.analytics.module;

import android.provider.Settings;
import androidx.annotation.NonNull;

import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.one.DeviceExtension;
import com.microsoft.appcenter.ingestion.models.one.UserExtension;
import com.microsoft.appcenter.channel.AbstractChannelListener;

public class AnalyticsListener extends AbstractChannelListener {

    /**
     * Owning module; its identity as a log tag, its parent chain, its context and its enabled
     * state drive every decision in onPreparingLog.
     */
    public final AnalyticsModule module;
    public final ListenerRegistry registry = new ListenerRegistry();
    /**
     * When true, each processed log gets the device's Android ID with an "a:" prefix; this reads
     * module.context, so start must have run first.
     */
    public boolean includeAndroidId;
    /**
     * Identity overrides; null means inherit from the nearest ancestor module whose listener holds
     * a non-null value.
     */
    public String userId;
    public String userName;
    public String deviceId;
    public String sessionId;

    public AnalyticsListener(AnalyticsModule analyticsModule) {
        this.module = analyticsModule;
    }

    @Override
    public void onPreparingLog(@NonNull Log source, @NonNull String label) {
        if (shouldProcess(source)) {
            // The cast holds because shouldProcess has just confirmed the type.
            com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog baseEvent = (com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog) source;
            com.microsoft.appcenter.ingestion.models.one.AppExtension userPart = baseEvent.getExt().getApp();
            UserExtension sessionPart = baseEvent.getExt().getUser();
            DeviceExtension devicePart = baseEvent.getExt().getDevice();
            // Each unset value falls back to the nearest ancestor that has one.
            if (this.userId == null) {
                // The walk starts at the parent, since this module's own value is already known to
                // be null. Example: own null, parent null, grandparent "u1" gives "u1"; if no
                // ancestor has one, the log's user id is left as it was.
                AnalyticsModule analyticsModule = this.module;
                while (true) {
                    analyticsModule = analyticsModule.parent;
                    if (analyticsModule == null) {
                        break;
                    }
                    String userId = analyticsModule.getListener().getUserId();
                    if (userId != null) {
                        userPart.setUserId(userId);
                        break;
                    }
                }
            } else {
                userPart.setUserId(this.userId);
            }
            if (this.userName == null) {
                AnalyticsModule analyticsModule2 = this.module;
                while (true) {
                    analyticsModule2 = analyticsModule2.parent;
                    if (analyticsModule2 == null) {
                        break;
                    }
                    String userName = analyticsModule2.getListener().getUserName();
                    if (userName != null) {
                        userPart.setName(userName);
                        break;
                    }
                }
            } else {
                userPart.setName(this.userName);
            }
            if (this.deviceId == null) {
                AnalyticsModule analyticsModule3 = this.module;
                while (true) {
                    analyticsModule3 = analyticsModule3.parent;
                    if (analyticsModule3 == null) {
                        break;
                    }
                    String deviceId = analyticsModule3.getListener().getDeviceId();
                    if (deviceId != null) {
                        // The device id is written to the app extension's id field.
                        userPart.setId(deviceId);
                        break;
                    }
                }
            } else {
                userPart.setId(this.deviceId);
            }
            if (this.sessionId == null) {
                AnalyticsModule analyticsModule4 = this.module;
                while (true) {
                    analyticsModule4 = analyticsModule4.parent;
                    if (analyticsModule4 == null) {
                        break;
                    }
                    String sessionId = analyticsModule4.getListener().getSessionId();
                    if (sessionId != null) {
                        // The session id is stored as the user extension's local id.
                        sessionPart.setLocalId(sessionId);
                        break;
                    }
                }
            } else {
                sessionPart.setLocalId(this.sessionId);
            }
            if (this.includeAndroidId) {
                // Each call reads the Android ID afresh through the content resolver and writes it
                // to the device extension's local id.
                devicePart.setLocalId("a:" + Settings.Secure.getString(this.module.context.getContentResolver(), "android_id"));
            }
        }
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean shouldProcess(@NonNull Log source) {
        // The tag is compared by reference, so only logs whose tag is this exact module object
        // pass; isAvailable is checked last and reads stored preferences for this module and every
        // ancestor on each call.
        return (source instanceof com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog) && source.getTag() == this.module && this.module.isAvailable();
    }
}
