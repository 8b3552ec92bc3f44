/*
 * Receives calls from web page script through three methods marked for JavaScript access, and
 * forwards each call to a replaceable listener. Calls that arrive while the listener is null are
 * dropped without error.
 */
package melnotro.webview;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewBridge {
    /**
     * The listener can be replaced at any time, through setListener or direct assignment. Each
     * bridge method reads it once into a local and then checks that local for null.
     */
    public JsCallback listener;

    public interface JsCallback {
        void onDepositSend(double amount);
        void onPortalMessage(String message);
        void onCloseView();
    }

    public WebViewBridge(JsCallback listener) {
        this.listener = listener;
    }

    /**
     * If bit 0 of mask is set, the listener argument is ignored and the bridge starts with a null
     * listener.
     */
    public WebViewBridge(JsCallback listener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : listener);
    }

    public final void setListener(JsCallback jsCallback) {
        this.listener = jsCallback;
    }

    @JavascriptInterface
    public final void depositSend(double amount) {
        JsCallback jsCallback = this.listener;
        if (jsCallback != null) {
            jsCallback.onDepositSend(amount);
        }
    }

    @JavascriptInterface
    public final void closeView() {
        JsCallback jsCallback = this.listener;
        if (jsCallback != null) {
            jsCallback.onCloseView();
        }
    }

    /**
     * The message from script is passed on without a null check.
     */
    @JavascriptInterface
    public final void portalMessage(String message) {
        JsCallback jsCallback = this.listener;
        if (jsCallback != null) {
            jsCallback.onPortalMessage(message);
        }
    }
}
