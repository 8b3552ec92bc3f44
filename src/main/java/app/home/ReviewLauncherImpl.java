/*
 * Starts the Play in-app review flow and falls back to the store page when it cannot run. launch
 * requests review info asynchronously. On success the review flow is launched on the given
 * activity, and if that launch fails the app's store page opens instead. If the info request
 * itself fails, the store page opens and an error is logged.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;

import cz.pelvalin.fortuna.utils.store.PlayStoreHelper;

import fortuna.core.log.FortunaLogger;

import melnotro.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

public final class ReviewLauncherImpl implements ReviewLauncher {
    public final Context context;
    public final ReviewManager reviewManager;

    public ReviewLauncherImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // One ReviewManager is created per instance and reused for every launch.
        ReviewManager manager = ReviewManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(manager, "create(context)");
        this.reviewManager = manager;
    }

    public static final void onReviewInfoRequested(ReviewLauncherImpl this$0, Activity $activity, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");
        // The activity is captured by the callback, so it must still be usable when the request
        // completes.
        if (task.isSuccessful()) {
            this$0.reviewManager.launchReviewFlow($activity, (ReviewInfo) task.getResult())
                    .addOnFailureListener(e -> onReviewFlowFailure(this$0, e));
            return;
        }
        // Opens this app's own store page, found by package name, before logging the failure.
        PlayStoreHelper.INSTANCE.openAppPage(this$0.context, this$0.context.getPackageName());
        FortunaLogger.INSTANCE.logError(null, "Cannot retrieve ReviewInfo.", null);
    }

    public static final void onReviewFlowFailure(ReviewLauncherImpl this$0, Exception e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlayStoreHelper.INSTANCE.openAppPage(this$0.context, this$0.context.getPackageName());
    }

    @Override // app.home.ReviewLauncher
    public void launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Returns immediately; all further work happens in the completion listener.
        this.reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewInfoRequested(this, activity, task));
    }
}
