/*
 * Binds the fragment_homepage layout. It inflates or receives the layout's root, looks up
 * twenty-eight child views by resource id and keeps them in public final fields, with getRoot
 * returning the root LinearLayout. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so every instance passes through the same checked lookups. bind
 * tries the ids in a fixed order, stops at the first id with no matching view and throws a
 * NullPointerException that names that id. The binding is built only when every lookup succeeds,
 * and the instance holds nothing beyond these view references.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.Carousel;
import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView;
import cz.pelvalin.fortuna.widgets.VerticalNestedScrollView;

/**
 * View binding of layout fragment_homepage, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentHomepageBinding implements ViewBinding {

    /**
     * Top view of the layout, stored as the LinearLayout that bind casts it to. It is private and
     * reachable only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Each public view field is final and non-null. bind checks every lookup for null before
     * calling the constructor, and the constructor is private, so no instance can hold a missing
     * view. Fields typed as plain View, such as kycBanner, ratingPrompt and viewEvlaFenWidget,
     * accept a view of any class. The others require that class or a subclass at lookup time.
     */
    public final Carousel carousel;
    public final View kycBanner;
    public final ContentLoadingProgressBar progressBar;
    public final ProgressBar progressBarBetting;
    public final View ratingPrompt;
    public final TextView ratingTitle;
    public final TextView ratingLike;
    public final Button ratingPromptPositive;
    public final Button ratingPromptNegative;
    public final Button ratingPromptNeutral;
    public final ImageView ratingClose;
    public final RecyclerView recyclerViewCasino;
    public final SlowFlingHorizontalRecyclerView recyclerViewCompetitions;
    public final RecyclerView recyclerViewHotPicks;
    public final RecyclerView recyclerViewLive;
    public final SlowFlingHorizontalRecyclerView recyclerViewMarathons;
    public final RecyclerView recyclerViewTopCompetitions;
    public final SlowFlingHorizontalRecyclerView recyclerviewQuickNavigation;
    public final SlowFlingHorizontalRecyclerView recyclerviewQuickNavigationLarge;
    public final ImageView registrationBannerImage;
    public final VerticalNestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textViewCasinoTitle;
    public final TextView textViewLiveBetting;
    public final TextView textViewLiveCount;
    public final TextView textViewTopLeagues;
    public final TextView textViewTopMatches;
    public final View viewEvlaFenWidget;

    /**
     * Only stores its arguments and does no checking of its own, relying on bind having already
     * rejected nulls. The parameter order must match the call at the end of bind. Several
     * neighbouring parameters share a type, for example the three rating buttons or the text
     * views, so a swapped pair would compile but wire the wrong views.
     */
    private FragmentHomepageBinding(LinearLayout rootView, Carousel carousel, View kycBanner, ContentLoadingProgressBar progressBar, ProgressBar progressBarBetting, View ratingPrompt, TextView ratingTitle, TextView ratingLike, Button ratingPromptPositive, Button ratingPromptNegative, Button ratingPromptNeutral, ImageView ratingClose, RecyclerView recyclerViewCasino, SlowFlingHorizontalRecyclerView recyclerViewCompetitions, RecyclerView recyclerViewHotPicks, RecyclerView recyclerViewLive, SlowFlingHorizontalRecyclerView recyclerViewMarathons, RecyclerView recyclerViewTopCompetitions, SlowFlingHorizontalRecyclerView recyclerviewQuickNavigation, SlowFlingHorizontalRecyclerView recyclerviewQuickNavigationLarge, ImageView registrationBannerImage, VerticalNestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textViewCasinoTitle, TextView textViewLiveBetting, TextView textViewLiveCount, TextView textViewTopLeagues, TextView textViewTopMatches, View viewEvlaFenWidget) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.kycBanner = kycBanner;
        this.progressBar = progressBar;
        this.progressBarBetting = progressBarBetting;
        this.ratingPrompt = ratingPrompt;
        this.ratingTitle = ratingTitle;
        this.ratingLike = ratingLike;
        this.ratingPromptPositive = ratingPromptPositive;
        this.ratingPromptNegative = ratingPromptNegative;
        this.ratingPromptNeutral = ratingPromptNeutral;
        this.ratingClose = ratingClose;
        this.recyclerViewCasino = recyclerViewCasino;
        this.recyclerViewCompetitions = recyclerViewCompetitions;
        this.recyclerViewHotPicks = recyclerViewHotPicks;
        this.recyclerViewLive = recyclerViewLive;
        this.recyclerViewMarathons = recyclerViewMarathons;
        this.recyclerViewTopCompetitions = recyclerViewTopCompetitions;
        this.recyclerviewQuickNavigation = recyclerviewQuickNavigation;
        this.recyclerviewQuickNavigationLarge = recyclerviewQuickNavigationLarge;
        this.registrationBannerImage = registrationBannerImage;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewCasinoTitle = textViewCasinoTitle;
        this.textViewLiveBetting = textViewLiveBetting;
        this.textViewLiveCount = textViewLiveCount;
        this.textViewTopLeagues = textViewTopLeagues;
        this.textViewTopMatches = textViewTopMatches;
        this.viewEvlaFenWidget = viewEvlaFenWidget;
    }

    /**
     * Returns the very view that was passed to bind rather than a new inflation, so repeated calls
     * give the same instance.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters derived from a container and
     * stays detached until the caller adds it somewhere.
     */
    public static FragmentHomepageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the addView call below would
     * otherwise throw NullPointerException.
     */
    public static FragmentHomepageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attach set, LayoutInflater.inflate
        // returns the parent instead of the layout's top view, and bind needs that top view. The
        // parent is still passed so the root receives layout parameters suited to it.
        View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same hierarchy as attaching during
            // inflation, while root keeps pointing at the layout's own top view.
            parent.addView(root);
        }
        // A missing view surfaces here as bind's exception. When attachToParent was true, the root
        // has already been added to parent by then and stays there.
        return bind(root);
    }

    public static FragmentHomepageBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labelled block: each failed lookup breaks out to the throw below, and the only way to
        // finish the block without breaking is the return at its end.
        missingId: {
            id = R.id.carousel;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null for every id if rootView is not a ViewGroup. Its result is cast to the
            // declared local type, so a view with this id but an unrelated class fails here with
            // ClassCastException rather than the missing-view message.
            Carousel carousel = ViewBindings.findChildViewById(rootView, id);
            // The lookups run in field order, so when several views are missing only the first one
            // in this sequence is reported, here carousel.
            if (carousel == null) {
                break missingId;
            }
            id = R.id.kycBanner;
            View kycBanner = ViewBindings.findChildViewById(rootView, id);
            if (kycBanner == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressBarBetting;
            ProgressBar progressBarBetting = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBetting == null) {
                break missingId;
            }
            id = R.id.ratingPrompt;
            View ratingPrompt = ViewBindings.findChildViewById(rootView, id);
            if (ratingPrompt == null) {
                break missingId;
            }
            id = R.id.ratingTitle;
            TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }
            id = R.id.ratingLike;
            TextView ratingLike = ViewBindings.findChildViewById(rootView, id);
            if (ratingLike == null) {
                break missingId;
            }
            id = R.id.ratingPromptPositive;
            Button ratingPromptPositive = ViewBindings.findChildViewById(rootView, id);
            if (ratingPromptPositive == null) {
                break missingId;
            }
            id = R.id.ratingPromptNegative;
            Button ratingPromptNegative = ViewBindings.findChildViewById(rootView, id);
            if (ratingPromptNegative == null) {
                break missingId;
            }
            id = R.id.ratingPromptNeutral;
            Button ratingPromptNeutral = ViewBindings.findChildViewById(rootView, id);
            if (ratingPromptNeutral == null) {
                break missingId;
            }
            id = R.id.ratingClose;
            ImageView ratingClose = ViewBindings.findChildViewById(rootView, id);
            if (ratingClose == null) {
                break missingId;
            }
            id = R.id.recyclerViewCasino;
            RecyclerView recyclerViewCasino = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCasino == null) {
                break missingId;
            }
            id = R.id.recyclerViewCompetitions;
            // The declared type is SlowFlingHorizontalRecyclerView, so the view under this id must
            // be that class or a subclass. recyclerViewCasino above accepts any RecyclerView.
            SlowFlingHorizontalRecyclerView recyclerViewCompetitions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCompetitions == null) {
                break missingId;
            }
            id = R.id.recyclerViewHotPicks;
            RecyclerView recyclerViewHotPicks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHotPicks == null) {
                break missingId;
            }
            id = R.id.recyclerViewLive;
            RecyclerView recyclerViewLive = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLive == null) {
                break missingId;
            }
            id = R.id.recyclerViewMarathons;
            SlowFlingHorizontalRecyclerView recyclerViewMarathons = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMarathons == null) {
                break missingId;
            }
            id = R.id.recyclerViewTopCompetitions;
            RecyclerView recyclerViewTopCompetitions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTopCompetitions == null) {
                break missingId;
            }
            id = R.id.recyclerviewQuickNavigation;
            SlowFlingHorizontalRecyclerView recyclerviewQuickNavigation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewQuickNavigation == null) {
                break missingId;
            }
            id = R.id.recyclerviewQuickNavigationLarge;
            SlowFlingHorizontalRecyclerView recyclerviewQuickNavigationLarge = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewQuickNavigationLarge == null) {
                break missingId;
            }
            id = R.id.registrationBannerImage;
            ImageView registrationBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (registrationBannerImage == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // This lookup likewise requires the view to be a VerticalNestedScrollView, not just
            // any scroll container.
            VerticalNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.textViewCasinoTitle;
            TextView textViewCasinoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewCasinoTitle == null) {
                break missingId;
            }
            id = R.id.textViewLiveBetting;
            TextView textViewLiveBetting = ViewBindings.findChildViewById(rootView, id);
            if (textViewLiveBetting == null) {
                break missingId;
            }
            id = R.id.textViewLiveCount;
            TextView textViewLiveCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewLiveCount == null) {
                break missingId;
            }
            id = R.id.textViewTopLeagues;
            TextView textViewTopLeagues = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopLeagues == null) {
                break missingId;
            }
            id = R.id.textViewTopMatches;
            TextView textViewTopMatches = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopMatches == null) {
                break missingId;
            }
            id = R.id.viewEvlaFenWidget;
            // Last lookup; once it passes, every local above is known to be non-null.
            View viewEvlaFenWidget = ViewBindings.findChildViewById(rootView, id);
            if (viewEvlaFenWidget == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all lookups succeed. A root of another
            // class therefore fails with ClassCastException, and only when every child was found.
            return new FragmentHomepageBinding((LinearLayout) rootView, carousel, kycBanner, progressBar, progressBarBetting, ratingPrompt, ratingTitle, ratingLike, ratingPromptPositive, ratingPromptNegative, ratingPromptNeutral, ratingClose, recyclerViewCasino, recyclerViewCompetitions, recyclerViewHotPicks, recyclerViewLive, recyclerViewMarathons, recyclerViewTopCompetitions, recyclerviewQuickNavigation, recyclerviewQuickNavigationLarge, registrationBannerImage, scrollView, swipeRefreshLayout, textViewCasinoTitle, textViewLiveBetting, textViewLiveCount, textViewTopLeagues, textViewTopMatches, viewEvlaFenWidget);
        }
        // Turns the numeric id still held in id into its full resource name, of the form
        // package:id/entry. For example, if kycBanner is absent, id equals R.id.kycBanner and the
        // message ends with id/kycBanner.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves bind and, through it, both inflate overloads; no instance is
        // returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
