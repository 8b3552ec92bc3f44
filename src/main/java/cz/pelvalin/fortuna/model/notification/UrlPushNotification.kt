/*
 * A push notification that opens a link from its payload when tapped, shown only while update
 * notifications are enabled in persistent data. buildAndPush lets the base class build first and
 * stops if that fails; otherwise it tags the builder with category "status" and pushes. The tap
 * intent views the payload "url" value, falling back to the home deep link when no activity can
 * handle it.
 */
package cz.pelvalin.fortuna.model.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import java.util.Locale

class UrlPushNotification(data: Bundle) : PushNotification(data) {

    /**
     * A missing "url" entry falls back to the default deep link at construction.
     */
    private var url: String? = data.getString(BUNDLE_GCM_URL) ?: DEFAULT_URL

    override fun allowed(persistentData: PersistentData): Boolean {
        return persistentData.isNotificationUpdateEnabled
    }

    override fun buildAndPush(context: Context, persistentData: PersistentData): Boolean {
        if (!super.buildAndPush(context, persistentData)) {
            return false
        }

        notificationBuilder?.setCategory("status")
        push()

        return true
    }

    override fun getSummaryId() = 104
    override fun getGroupId() = "group_update"
    override fun getGroup(): String = "group_update"
    override fun getOnClickAction(context: Context): Intent? {
        url?.let {
            val intent = createIntent(it)
            // A link that no installed activity resolves, such as an unknown scheme, is swapped
            // for the default deep link.
            return if (intent.resolveActivity(context.packageManager) == null) createIntent() else intent
        }

        return null
    }

    override fun getPriority() = Priority.LOW

    /**
     * The new-task flag lets the intent start an activity from a context that is not an activity.
     */
    private fun createIntent(uri: String = DEFAULT_URL) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        .apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    companion object {
        /**
         * The scheme is the lowercased site name with "ftn" in front, resolved once.
         */
        private val DEFAULT_URL = "ftn${LocalConfig.site.lowercase(Locale.getDefault())}://home"
        private const val BUNDLE_GCM_URL = "url"
    }
}
