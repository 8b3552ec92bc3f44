/*
 * Coordinates in-app messages with the activity lifecycle: messages are queued as tasks and run
 * one at a time, and only while `busy` is false. A shown message sets `busy`, and a close event
 * clears it and runs the next task. Lifecycle callbacks record the resumed activity in
 * `activityRef` and look up its shown campaign in `sessions`. When the same activity class comes
 * back with a message that was showing and no session is found, the message is reopened.
 * `inAppActive` and `multiWindowEnabled` are static and shared by every controller instance.
 */
package app.push.inapp;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.CloseInAppEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import com.squareup.otto.Subscribe;
import melnotro.campaign.CampaignCallback;
import galroren.core.PushConnector;

public class InAppController {

    /**
     * Set in onActivityStarted from the session's isShowing result. Cleared by reset and by most
     * paths through onActivityResumed.
     */
    public static boolean inAppActive;

    /**
     * While true, processQueue runs nothing. ShowMessageTask.run and onActivityResumed set it;
     * onActivityStarted, handleCloseInApp and some resume paths clear it.
     */
    public boolean busy;
    /**
     * Replaced on each resume and read by ShowMessageTask. onActivityStarted calls clear() on the
     * old reference, so anything still holding that same object sees null.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Captured from CampaignCallback.currentMessage when a started activity still has a showing
     * session. It is consumed and reset near the end of onActivityResumed.
     */
    public Message pendingMessage;
    public String currentActivityName;
    public static boolean multiWindowEnabled = false;

    /**
     * Each pair links an activity, held weakly, to its campaign. openSession replaces the whole
     * list, so after it runs the list holds exactly one pair.
     */
    public ArrayList<Pair<WeakReference<Activity>, CampaignCallback>> sessions = new ArrayList<>();
    public CampaignCallback currentSession;

    // Tasks wait here until no in-app message is being shown
    public LinkedList<QueuedTask> queue = new LinkedList<>();

    /**
     * Runs at most one task per call. The next task waits for another call, which comes from
     * enqueueMessage, handleCloseInApp or the end of onActivityResumed.
     */
    public final void processQueue() {
        if (busy) {
            return;
        }

        // poll returns null on an empty queue, so an idle queue just returns.
        QueuedTask t = queue.poll();
        if (t == null) {
            return;
        }

        t.run();
    }

    /**
     * Drops every pending task by swapping in a fresh list, but leaves busy unchanged.
     */
    public void reset() {
        inAppActive = false;
        queue = new LinkedList<>();
    }

    /**
     * Removes and returns the campaign of the pair whose activity equals looking, or returns null.
     * With a null argument every entry is skipped, so the result is null. A cleared weak reference
     * yields null, which never equals a live activity.
     */
    public final CampaignCallback takeSession(Activity looking) {
        Pair<WeakReference<Activity>, CampaignCallback> found = null;
        for (Pair<WeakReference<Activity>, CampaignCallback>  i : sessions) {
            Activity a = i.first.get();
            if (looking == null) {
                continue;
            }

            Logger.log(getClass().getSimpleName(), looking.getClass().getName());
            if (looking.equals(a)) {
                found = i;
                break;
            }
        }

        if (found == null) {
            return null;
        }

        sessions.remove(found);

        return found.second;
    }

    /**
     * Same lookup as takeSession but leaves the list intact. The looking argument must be non-null
     * because equals is called on it.
     */
    public final CampaignCallback findSession(Activity looking) {
        Pair<WeakReference<Activity>, CampaignCallback> found = null;
        for (Pair<WeakReference<Activity>, CampaignCallback>  i : sessions) {
            if (looking.equals(i.first.get())) {
                found = i;
                break;
            }
        }

        if (found == null) {
            return null;
        }

        return found.second;
    }

    public void onActivityStarted(Activity a) {
        currentActivityName = a.getClass().getName();
        busy = false;
        if(activityRef != null) {
            // Empties the previous reference before onActivityResumed installs a new one.
            activityRef.clear();
        }
        currentSession = findSession(a);
        if(currentSession == null){
            return;
        }
        // If the campaign is still on screen, its message is kept so onActivityResumed can reopen
        // it.
        inAppActive = currentSession.isShowing();
        if(inAppActive) {
            pendingMessage = CampaignCallback.currentMessage;
        }
    }

    /**
     * Otto delivers this event; closing a message frees the controller and starts the next queued
     * task.
     */
    @Subscribe
    public void handleCloseInApp(CloseInAppEvent e) {
        busy = false;
        processQueue();
    }

    /**
     * The result of takeSession is discarded. The campaign dismissed here is the one found in
     * onActivityStarted.
     */
    public void onActivityStopped(Activity a) {
        takeSession(a);
        if(currentSession == null){
            return;
        }
        currentSession.dismiss();
        currentSession = null;
        CampaignCallback.detach(a);
    }

    public void onActivityResumed(Activity a) {
        activityRef = new WeakReference<>(a);

        boolean pendingInit = false;
        // isInMultiWindowMode exists only from API level N, so older devices keep pendingInit
        // false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pendingInit = a.isInMultiWindowMode();
            // A change of the multi-window mode drops the queued tasks
            if(multiWindowEnabled && PushConnector.pendingInit != pendingInit){
                reset();
                PushConnector.pendingInit = pendingInit;
                // Returning here also skips clearing pendingMessage and draining the queue.
                return;
            }
        }

        // Same activity class as the last start. Example: a message was showing when the activity
        // stopped and no session is found now, so it is reopened with isInEvent true. If a session
        // is found, busy is set so queued tasks wait.
        if(TextUtils.equals(currentActivityName , a.getClass().getName())){
            if(inAppActive) {
                inAppActive = false;
                CampaignCallback session = findSession(a);
                if(session == null) {
                    if(pendingMessage != null && !busy) {
                        busy = true;
                        if(!multiWindowEnabled) {
                            openSession(a, pendingMessage, true);
                        }else{
                            CampaignCallback.detach(activityRef.get());
                            inAppActive = false;
                            busy = false;
                        }
                    }
                }else{
                    busy = true;
                }

            }
        }else{
            CampaignCallback.detach(activityRef.get());
            inAppActive = false;
            busy = false;
        }
        // Every path that reaches this point discards the saved message before draining the queue.
        pendingMessage = null;
        processQueue();
    }

    /**
     * Inner class, so tasks can read the controller's fields. The base run does nothing.
     */
    public abstract class QueuedTask {
        public void run() {}
    }

    public class ShowMessageTask extends QueuedTask {
        public Message message;

        public ShowMessageTask(Message message) {
            this.message = message;
        }

        @Override
        public void run() {
            // activityRef is null before the first resume. With no live activity the task is
            // dropped, since it has already been polled off the queue.
            Activity a = activityRef != null ? activityRef.get() : null;
            if (a == null) {
                return;
            }

            showMessage(a, message);
            // Blocks further tasks until a CloseInAppEvent or a lifecycle callback clears the
            // flag.
            busy = true;
        }
    }

    /**
     * If the controller is idle, the new message is shown at once.
     */
    public void enqueueMessage(Message m) {
        queue.offer(new ShowMessageTask(m));
        processQueue();
    }

    public final void openSession(Activity a, Message message, boolean isInEvent) {
        Reference<Activity> weakActivity;
        weakActivity = new WeakReference<>(a);
        // Earlier pairs are forgotten, so only the newest campaign can be found by findSession or
        // takeSession.
        sessions = new ArrayList<>();
        CampaignCallback session = CampaignCallback.show(weakActivity.get(), message, isInEvent);
        sessions.add(new Pair<>(new WeakReference<>(a), session));
    }

    /**
     * Shows the message with isInEvent false; the reopen path in onActivityResumed passes true.
     */
    public final void showMessage(Activity a, Message message) {
        openSession(a, message, false);
    }
}
