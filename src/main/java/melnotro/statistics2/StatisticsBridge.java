/*
 * Exposes a method to JavaScript in the match tracker web view. When the page reports statistics
 * loaded for a match, the toggle callback receives true together with that match id.
 */
package melnotro.statistics2;

import android.webkit.JavascriptInterface;

import cz.pelvalin.fortuna.activities.base.livedetail.MatchTrackerWebview;

import app.callbacks.ToggleCallback;

public final class StatisticsBridge {

    public final MatchTrackerWebview webview;
    public final ToggleCallback listener;

    public StatisticsBridge(MatchTrackerWebview webview, ToggleCallback statisticViewListener) {
        this.webview = webview;
        this.listener = statisticViewListener;
    }

    @JavascriptInterface
    public final void widgetStatisticsLoad(int matchId) {
        listener.onStateChanged(true, matchId);
    }

}
