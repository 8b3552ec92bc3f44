/*
 * Contract for a scoreboard toolbar: a caller feeds it the match, sport, title and pager, and
 * toggles loading, menu, tab and visibility state. Its view state and expansion can be read back,
 * and destroy ends its use.
 */
package cz.pelvalin.fortuna.view;

import androidx.viewpager.widget.ViewPager;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;

import melnotro.adapters.StatisticsPagerAdapter;
import app.stream2.StreamAuthToken;

public interface ScoreboardToolbarContract {
    void destroy();

    StatisticsPagerAdapter getPresenter();

    String getTitle();

    ScoreboardToolbarContent.ScoreboardViewState getViewState();

    boolean isExpanded();

    void refresh();

    void setEventListener(StreamAuthToken streamAuthToken);

    void setLoading(boolean loading);

    void setMatch(LiveMatch liveMatch);

    void setMenuVisible(boolean visible);

    void setSport(String sport);

    /**
     * The flag comes first and the tab position second.
     */
    void setTabSelected(boolean selected, int position);

    void setTitle(String title);

    void setToolbarEnabled(boolean enabled);

    void setVisible(boolean visible);

    /**
     * The pager is passed in from outside, not created by the toolbar.
     */
    void setViewPager(ViewPager viewPager);
}
