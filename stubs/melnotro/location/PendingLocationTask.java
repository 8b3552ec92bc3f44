// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// A location start that waited for the permission; the copy runs it on the next resume when pending is set.
package melnotro.location;

public final class PendingLocationTask implements Runnable {
    public static boolean pending;
    private static PendingLocationTask instance;

    private Runnable task;

    public static synchronized PendingLocationTask getInstance() {
        if (instance == null) {
            instance = new PendingLocationTask();
        }
        return instance;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task != null) {
            Runnable current = task;
            task = null;
            current.run();
        }
    }
}
