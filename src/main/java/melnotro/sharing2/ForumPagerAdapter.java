/*
 * Pager adapter with two forum tabs, main at position 0 and live at 1, each backed by a new
 * ForumFragment. The ticket previews go only to the tab whose position equals selectedIndex, and
 * the other tab gets null. Tab titles come from the translations repository.
 */
package melnotro.sharing2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.pelvalin.fortuna.fragments.forum.ForumFragment;
import cz.pelvalin.fortuna.repository.TranslationsRepository;

import kotlin.jvm.internal.Intrinsics;
import app.ticket.LightTicketPreview;

import java.util.ArrayList;

public final class ForumPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<LightTicketPreview> items;
    public final int selectedIndex;
    public final TranslationsRepository translations;

    public ForumPagerAdapter(FragmentManager fm, TranslationsRepository translations, ArrayList<LightTicketPreview> items, int selectedIndex) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(translations, "translations");
        this.translations = translations;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Fixed at two, so the pager asks only for positions 0 and 1 and the fallback branches
        // below are not reached through it.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        ForumFragment forumFragment;
        if (position == 0) {
            // With selectedIndex 1, position 0 gets a main forum with null items and position 1
            // gets a live forum with the items.
            forumFragment = ForumFragment.Companion.newInstanceForForum(positionName(position), selectedIndex == position ? items : null);
        } else if (position == 1) {
            forumFragment = ForumFragment.Companion.newInstanceForForum(positionName(position), selectedIndex == position ? items : null);
        } else {
            forumFragment = ForumFragment.Companion.newInstanceForForum(positionName(position), selectedIndex == position ? items : null);
        }
        return forumFragment;
    }

    public final String positionName(int position) {
        // Maps 0 to main, 1 to live and any other position to a placeholder text.
        return position != 0 ? position != 1 ? "invalid forum position" : "live" : "main";
    }

    @Override
    public String getPageTitle(int position) {
        String lookup;
        String title;
        if (position == 0) {
            lookup = this.translations.lookup("dialog.ticket.share.forum.main");
        } else if (position == 1) {
            lookup = this.translations.lookup("dialog.ticket.share.forum.live");
        } else {
            title = "invalid forum position";
            return title;
        }
        title = lookup;
        return title;
    }
}
