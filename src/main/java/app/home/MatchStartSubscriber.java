/*
 * Records match-start subscriptions in a DAO and mirrors them as push-topic subscriptions.
 * scheduleMatchStart and cancelMatchStart return at once and hand the work to an executor. By
 * default that is a single-thread executor, so tasks run in submission order and a cancel queued
 * after a schedule for the same id runs after it. PushManager is fetched from the Koin root scope
 * on each task rather than held in a field. observeMatch reads the stored row as LiveData.
 */
package app.home;

import androidx.lifecycle.LiveData;

import melnotro.entities.EventStartEntity;
import melnotro.branchoffice2.EventStartDao;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import melnotro.notification.PushManager;
import org.koin.core.component.KoinComponent;
import android.text.format.DateUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.koin.core.Koin;

public final class MatchStartSubscriber implements KoinComponent {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    public final ExecutorService executor;
    public final EventStartDao matchDao;

    public MatchStartSubscriber(EventStartDao dao, ExecutorService executor) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.matchDao = dao;
        this.executor = executor;
    }

    public static final void saveAndSubscribe(MatchStartSubscriber this$0, String matchId, long millisToStart) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(matchId, "$matchId");
        // The stored time is millisToStart plus 7 days. The row is saved first, then PushManager
        // is looked up from Koin at call time to subscribe.
        this$0.matchDao.insert(new EventStartEntity(matchId, millisToStart + DateUtils.WEEK_IN_MILLIS));
        ((PushManager) this$0.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(PushManager.class), null, null))
                .subScribeMatchStartTopic(matchId);
    }

    /**
     * Runs on the executor thread. The row is deleted before unsubscribing, so a failing Koin
     * lookup still leaves the row removed.
     */
    public static final void removeAndUnsubscribe(MatchStartSubscriber this$0, String matchId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(matchId, "$matchId");
        this$0.matchDao.deleteById(matchId);
        ((PushManager) this$0.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(PushManager.class), null, null))
                .unSubScribeFromMatchStartTopic(matchId);
    }

    /**
     * When bit 2 of the mask is set, the executor argument is ignored and a new single-thread
     * executor is created for this instance.
     */
    public MatchStartSubscriber(EventStartDao eventStartDao, ExecutorService executorService, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(eventStartDao, (i & 2) != 0 ? Executors.newSingleThreadExecutor() : executorService);
    }

    public MatchStartSubscriber(EventStartDao eventStartDao) {
        // Always takes the default single-thread executor path.
        this(eventStartDao, null, 2, null);
    }

    public final LiveData<EventStartEntity> observeMatch(String matchId) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        // Reads straight from the DAO; changes made by queued tasks appear only once the executor
        // has run them.
        return this.matchDao.get(matchId);
    }

    public final void scheduleMatchStart(String matchId, long millisToStart) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        // Returns before anything is stored. Exceptions from the DAO or the push subscription are
        // raised on the executor thread, not the caller's.
        this.executor.execute(() -> saveAndSubscribe(this, matchId, millisToStart));
    }

    public final void cancelMatchStart(String matchId) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        // Queued behind any earlier task on the same executor.
        this.executor.execute(() -> removeAndUnsubscribe(this, matchId));
    }

    @Override // org.koin.core.component.KoinComponent
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
