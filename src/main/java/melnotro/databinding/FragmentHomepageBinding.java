package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_homepage.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentHomepageBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView viewEvlaFenWidget;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView recyclerViewMarathons;
    public final ImageView registrationBannerImage;
    public final ProgressBar progressBar;
    public final TextView kycBanner;
    public final RecyclerView recyclerViewLive;
    public final RecyclerView recyclerViewHotPicks;
    public final RecyclerView recyclerViewTopCompetitions;
    public final TextView progressBarBetting;
    public final TextView textViewLiveBetting;
    public final TextView textViewLiveCount;
    public final TextView textViewTopMatches;
    public final TextView textViewTopLeagues;
    public final TextView carousel;
    public final TextView textViewCasinoTitle;
    public final TextView recyclerViewCasino;
    public final TextView recyclerViewCompetitions;
    public final TextView recyclerviewQuickNavigationLarge;
    public final TextView recyclerviewQuickNavigation;
    public final TextView ratingPrompt;

    private FragmentHomepageBinding(FrameLayout rootView, TextView viewEvlaFenWidget, SwipeRefreshLayout swipeRefreshLayout, TextView recyclerViewMarathons, ImageView registrationBannerImage, ProgressBar progressBar, TextView kycBanner, RecyclerView recyclerViewLive, RecyclerView recyclerViewHotPicks, RecyclerView recyclerViewTopCompetitions, TextView progressBarBetting, TextView textViewLiveBetting, TextView textViewLiveCount, TextView textViewTopMatches, TextView textViewTopLeagues, TextView carousel, TextView textViewCasinoTitle, TextView recyclerViewCasino, TextView recyclerViewCompetitions, TextView recyclerviewQuickNavigationLarge, TextView recyclerviewQuickNavigation, TextView ratingPrompt) {
        this.rootView = rootView;
        this.viewEvlaFenWidget = viewEvlaFenWidget;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerViewMarathons = recyclerViewMarathons;
        this.registrationBannerImage = registrationBannerImage;
        this.progressBar = progressBar;
        this.kycBanner = kycBanner;
        this.recyclerViewLive = recyclerViewLive;
        this.recyclerViewHotPicks = recyclerViewHotPicks;
        this.recyclerViewTopCompetitions = recyclerViewTopCompetitions;
        this.progressBarBetting = progressBarBetting;
        this.textViewLiveBetting = textViewLiveBetting;
        this.textViewLiveCount = textViewLiveCount;
        this.textViewTopMatches = textViewTopMatches;
        this.textViewTopLeagues = textViewTopLeagues;
        this.carousel = carousel;
        this.textViewCasinoTitle = textViewCasinoTitle;
        this.recyclerViewCasino = recyclerViewCasino;
        this.recyclerViewCompetitions = recyclerViewCompetitions;
        this.recyclerviewQuickNavigationLarge = recyclerviewQuickNavigationLarge;
        this.recyclerviewQuickNavigation = recyclerviewQuickNavigation;
        this.ratingPrompt = ratingPrompt;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomepageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomepageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomepageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_evla_fen_widget;
            TextView viewEvlaFenWidget = ViewBindings.findChildViewById(rootView, id);
            if (viewEvlaFenWidget == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view_marathons;
            TextView recyclerViewMarathons = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMarathons == null) {
                break missingId;
            }
            id = R.id.registration_banner_image;
            ImageView registrationBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (registrationBannerImage == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.kyc_banner;
            TextView kycBanner = ViewBindings.findChildViewById(rootView, id);
            if (kycBanner == null) {
                break missingId;
            }
            id = R.id.recycler_view_live;
            RecyclerView recyclerViewLive = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLive == null) {
                break missingId;
            }
            id = R.id.recycler_view_hot_picks;
            RecyclerView recyclerViewHotPicks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHotPicks == null) {
                break missingId;
            }
            id = R.id.recycler_view_top_competitions;
            RecyclerView recyclerViewTopCompetitions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTopCompetitions == null) {
                break missingId;
            }
            id = R.id.progress_bar_betting;
            TextView progressBarBetting = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBetting == null) {
                break missingId;
            }
            id = R.id.text_view_live_betting;
            TextView textViewLiveBetting = ViewBindings.findChildViewById(rootView, id);
            if (textViewLiveBetting == null) {
                break missingId;
            }
            id = R.id.text_view_live_count;
            TextView textViewLiveCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewLiveCount == null) {
                break missingId;
            }
            id = R.id.text_view_top_matches;
            TextView textViewTopMatches = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopMatches == null) {
                break missingId;
            }
            id = R.id.text_view_top_leagues;
            TextView textViewTopLeagues = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopLeagues == null) {
                break missingId;
            }
            id = R.id.carousel;
            TextView carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }
            id = R.id.text_view_casino_title;
            TextView textViewCasinoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewCasinoTitle == null) {
                break missingId;
            }
            id = R.id.recycler_view_casino;
            TextView recyclerViewCasino = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCasino == null) {
                break missingId;
            }
            id = R.id.recycler_view_competitions;
            TextView recyclerViewCompetitions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCompetitions == null) {
                break missingId;
            }
            id = R.id.recyclerview_quick_navigation_large;
            TextView recyclerviewQuickNavigationLarge = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewQuickNavigationLarge == null) {
                break missingId;
            }
            id = R.id.recyclerview_quick_navigation;
            TextView recyclerviewQuickNavigation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewQuickNavigation == null) {
                break missingId;
            }
            id = R.id.rating_prompt;
            TextView ratingPrompt = ViewBindings.findChildViewById(rootView, id);
            if (ratingPrompt == null) {
                break missingId;
            }
            return new FragmentHomepageBinding((FrameLayout) rootView, viewEvlaFenWidget, swipeRefreshLayout, recyclerViewMarathons, registrationBannerImage, progressBar, kycBanner, recyclerViewLive, recyclerViewHotPicks, recyclerViewTopCompetitions, progressBarBetting, textViewLiveBetting, textViewLiveCount, textViewTopMatches, textViewTopLeagues, carousel, textViewCasinoTitle, recyclerViewCasino, recyclerViewCompetitions, recyclerviewQuickNavigationLarge, recyclerviewQuickNavigation, ratingPrompt);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
