/*
 * Static entry points forward initialization with a Context, creation from a ConnectConfig, and
 * lookup of the current instance to melnotro.wk.b. Subclasses supply the context and options.
 */
package melnotro.connect;

import android.content.Context;
import android.util.Log;

import melnotro.wk.b;

public abstract class ConnectInstance {
    public static ConnectInstance create(ConnectConfig config) {
        return b.g(config);
    }

    public static ConnectInstance getInstance() {
        return b.f();
    }

    public static void initialize(Context context) {
        // Logs under the tag AGConnectInstance before delegating, which marks each initialize
        // call.
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        b.j(context);
    }

    public abstract Context getContext();

    public abstract ConnectConfig getOptions();
}
