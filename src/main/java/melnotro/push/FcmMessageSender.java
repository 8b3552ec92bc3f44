/*
 * Sends an upstream data message through Firebase Cloud Messaging off the main thread. send keeps
 * the context in a weak reference and starts an AsyncTask. The task logs the map, builds a message
 * id, and passes a RemoteMessage with a 600-second time to live to FirebaseMessaging. Its result
 * string is then logged on completion.
 */
package melnotro.push;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import app.push.inapp.Logger;
import app.push.inapp.PreferenceStore;

import ie.imobile.extremepush.google.XPFirebaseMessagingService;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FcmMessageSender {
    /**
     * Static, so every instance shares one sequence; incrementAndGet is atomic, so concurrent
     * sends never take the same number.
     */
    public static AtomicInteger messageCounter = new AtomicInteger();
    public WeakReference<Context> contextRef;
    /**
     * Logs are tagged with XPFirebaseMessagingService's simple name rather than this class's name.
     */
    public static final String TAG = XPFirebaseMessagingService.class.getSimpleName();

    public void send(final Context context, final Map map) {
        // The task reads the context through this field when it runs, not when send is called, and
        // a WeakReference's get returns null once the context has been collected.
        this.contextRef = new WeakReference<>(context);
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread;
        // the Void arguments passed to execute are not read.
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... voidArr) {
                Logger.debug(FcmMessageSender.getTag(), map.toString());
                // Message id is <device id>-<millis>-<counter>; the shared counter keeps ids
                // distinct within one millisecond.
                String messageId = PreferenceStore.getDeviceId(FcmMessageSender.this.contextRef.get()) + "-" + System.currentTimeMillis() + "-" + FcmMessageSender.getMessageCounter().incrementAndGet();
                // Addressed to the sender id at fcm.googleapis.com, carrying the id and the given
                // map.
                FirebaseMessaging.getInstance().send(new RemoteMessage.Builder(PreferenceStore.getSenderId(FcmMessageSender.this.contextRef.get()) + "@fcm.googleapis.com").setMessageId(messageId).setData(map).setTtl(600).build());
                // This string is passed to onPostExecute, which logs it on the main thread.
                return "Sent message";
            }

            @Override
            public void onPostExecute(String result) {
                Logger.debug(FcmMessageSender.getTag(), result);
            }
        }.execute(new Void[]{null, null, null});
    }

    public static String getTag() {
        return TAG;
    }

    public static AtomicInteger getMessageCounter() {
        return messageCounter;
    }
}
