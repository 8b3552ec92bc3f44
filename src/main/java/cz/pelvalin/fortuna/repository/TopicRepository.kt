/*
 * Mirrors push topic subscriptions in a local table and exposes whether a topic is stored.
 * Subscribe and unsubscribe run on the io dispatcher and call the push manager before the DAO.
 * unsubscribeOld calls unsubscribe for each topic the DAO reports as older than the cutoff.
 */
package cz.pelvalin.fortuna.repository

import melnotro.branchoffice2.TopicDao
import melnotro.dispatch.DispatcherProvider
import melnotro.entities.TopicEntity
import melnotro.notification.PushManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TopicRepository(
    private val appDispatchers: DispatcherProvider,
    private val topicDao: TopicDao,
    private val notificationWrapper: PushManager,
) {
    fun getIsSubscribed(id: String): Flow<Boolean> {
        // Emits true while the DAO emits a row for the id and false when it emits null.
        return topicDao.get(id).map { it != null }
    }

    suspend fun subscribe(id: String, subscriptionTime: Long): Unit = withContext(appDispatchers.io) {
        notificationWrapper.subscribeToTopic(id)
        // Runs only after the push call returns, so a throwing call stores nothing.
        topicDao.insert(TopicEntity(id, subscriptionTime))
    }

    suspend fun unsubscribe(id: String): Unit = withContext(appDispatchers.io) {
        notificationWrapper.unSubscribeFromTopic(id)
        topicDao.delete(id)
    }

    // Unsubscribes from every topic subscribed longer ago than the retention period.
    suspend fun unsubscribeOld(currentTime: Long): Unit = withContext(appDispatchers.io) {
        // The cutoff is seven days (604,800,000 ms) before currentTime.
        val notificationPeriod = currentTime - retentionMillis

        topicDao.getOlderThan(notificationPeriod).forEach {
            unsubscribe(it.id)
        }
    }

    companion object {
        private val retentionMillis = TimeUnit.DAYS.toMillis(7)
    }
}
