/*
 * Hosts a stack of child fragments in the frameLayout_navigation container. The Companion
 * factories store a root id, a deep link and navigation options as arguments. handleDeepLink runs
 * from onCreate and again from onResume, and turns those arguments into the first fragments once
 * ConfigurationHolder reports a configuration. rootCreated stops that from happening twice,
 * including across saved state. Later screens go through replaceFragment or addFragment and are
 * removed with navigateBack or popBackStackIfPossible. A back stack listener, active between
 * onStart and onStop, keeps the toolbar search in step with the stack depth.
 */
package melnotro.navigation2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cz.pelvalin.fortuna.ExtensionsKt;
import cz.pelvalin.fortuna.fragments.base.NavigationFragment;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.navigation.Navigation;

import app.cms.chat.ConfigurationHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.ToolbarController;

public final class NavHostFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public static final int stable = 8;
    /**
     * Kept as a field so that onStop removes the same instance onStart added; it forwards to the
     * static onBackStackChanged.
     */
    public final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public final void onBackStackChanged() {
            NavHostFragment.onBackStackChanged(NavHostFragment.this);
        }
    };
    /**
     * True once handleDeepLink has placed its fragments; it is saved under "rootCreated" and
     * cleared in onDestroy.
     */
    public boolean rootCreated;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * rootId is stored in every case, but navOptions only when deepLink is non-null, so
         * options passed without a link are dropped.
         */
        public final NavHostFragment newInstanceWithRootId(int rootId, Uri deepLink, Bundle navOptions) {
            NavHostFragment navHostFragment = new NavHostFragment();
            Bundle bundle = new Bundle();
            if (deepLink != null) {
                ExtensionsKt.putUri(bundle, "deepLink", deepLink);
                if (navOptions != null) {
                    bundle.putBundle("navOptions", navOptions);
                }
            }
            bundle.putInt("rootId", rootId);
            navHostFragment.setArguments(bundle);
            return navHostFragment;
        }

        /**
         * With a null deepLink no arguments are set, so handleDeepLink later finds no link and no
         * rootId and creates the fragment for id 0.
         */
        public final NavHostFragment newInstanceWithDeepLink(Uri deepLink, Bundle navOptions) {
            NavHostFragment navHostFragment = new NavHostFragment();
            if (deepLink != null) {
                // Capacity hint sized to the one or two entries about to be stored.
                Bundle bundle = new Bundle(navOptions != null ? 2 : 1);
                ExtensionsKt.putUri(bundle, "deepLink", deepLink);
                if (navOptions != null) {
                    bundle.putBundle("navOptions", navOptions);
                }
                navHostFragment.setArguments(bundle);
            }
            return navHostFragment;
        }

        /**
         * Root only: with no deep link, handleDeepLink places just the fragment for this id.
         */
        public final NavHostFragment newRootInstance(int rootId) {
            NavHostFragment navHostFragment = new NavHostFragment();
            Bundle bundle = new Bundle(1);
            bundle.putInt("rootId", rootId);
            navHostFragment.setArguments(bundle);
            return navHostFragment;
        }
    }

    /**
     * Search visibility follows whether getChildFragmentManager().getBackStackEntryCount() is positive. Activities
     * that are not a ToolbarController are ignored.
     */
    public static final void onBackStackChanged(NavHostFragment this$0) {
        ToolbarController toolbarController;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        if (activity instanceof ToolbarController) {
            toolbarController = (ToolbarController) activity;
        } else {
            toolbarController = null;
        }
        if (toolbarController != null) {
            toolbarController.setSearchVisible(this$0.getChildFragmentManager().getBackStackEntryCount() > 0);
        }
    }

    /**
     * True only if some child that is both added and resumed is a NavigationFragment whose
     * canNavigateUp returns true; children of other types are skipped.
     */
    public final boolean hasResumedNavigationChild() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment.isAdded() && fragment.isResumed()) {
                NavigationFragment navigationFragment = fragment instanceof NavigationFragment ? (NavigationFragment) fragment : null;
                if (navigationFragment != null && navigationFragment.canNavigateUp()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false without calling executePendingTransactions() when isStateSaved() holds, and also when
     * executePendingTransactions() or popBackStackImmediate() throws IllegalStateException. Otherwise it returns
     * popBackStackImmediate()'s result.
     */
    public final boolean popBackStackIfPossible() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.isStateSaved()) {
            return false;
        }
        try {
            // Running queued transactions first means the pop acts on a stack that includes
            // anything committed just before.
            childFragmentManager.executePendingTransactions();
            return childFragmentManager.popBackStackImmediate();
        } catch (IllegalStateException unused) {
            return false;
        }
    }

    /**
     * Asks the NavigationFragment shown in the container to pop its own back stack; does nothing
     * when that child is missing or of another type.
     */
    public final void refreshNavigation() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frameLayout_navigation);
        NavigationFragment navigationFragment = fragment instanceof NavigationFragment ? (NavigationFragment) fragment : null;
        if (navigationFragment != null) {
            navigationFragment.popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A recreated fragment gets its children back from the fragment manager, so the restored
        // flag stops handleDeepLink from placing the root on top of them.
        this.rootCreated = savedInstanceState != null ? savedInstanceState.getBoolean("rootCreated", false) : false;
        // If no configuration is available yet this does nothing, and onResume tries again.
        handleDeepLink();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_navhost, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rootCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        handleDeepLink();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putBoolean("rootCreated", this.rootCreated);
    }

    @Override
    public void onStart() {
        super.onStart();
        getChildFragmentManager().addOnBackStackChangedListener(this.backStackListener);
        // Called once by hand so the search visibility matches the current stack depth at start,
        // not only after the next change.
        this.backStackListener.onBackStackChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed here, so back stack changes while stopped do not touch the toolbar until onStart
        // syncs it again.
        getChildFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
    }

    // Shows the root fragment (and a deep-linked one, if any) once the configuration is available.
    public final void handleDeepLink() {
        // Without a configuration nothing is placed and rootCreated stays false, so the next call
        // tries again.
        if (ConfigurationHolder.INSTANCE.isConfiguration() && !this.rootCreated) {
            Bundle arguments = getArguments();
            Uri uri = arguments != null ? ExtensionsKt.getUri(arguments, "deepLink") : null;
            // rootId is null only when there are no arguments; an absent key reads as 0.
            Integer rootId = arguments != null ? Integer.valueOf(arguments.getInt("rootId", 0)) : null;
            if (uri != null) {
                Navigation navigation = Navigation.INSTANCE;
                Fragment deepLinkFragment = navigation.resolveFragment(uri, arguments != null ? arguments.getBundle("navOptions") : null, null);
                // The root goes in first. The deep link's replaceFragment then flushes that
                // pending commit, finds the root in the container and so puts the deep link on the
                // back stack, letting back return to the root. A rootId of 0 skips the root.
                if (rootId != null && rootId.intValue() != 0) {
                    replaceFragment(navigation.createFragmentForId(rootId), null);
                }
                if (deepLinkFragment != null) {
                    replaceFragment(deepLinkFragment, null);
                } else {
                    // An unresolved deep link closes the hosting activity instead of showing
                    // anything.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } else {
                // Without a link, the root is built from rootId, or from 0 when there are no
                // arguments.
                replaceFragment(Navigation.INSTANCE.createFragmentForId(rootId != null ? rootId.intValue() : 0), null);
            }
            this.rootCreated = true;
        }
    }

    /**
     * The result is getBackStackEntryCount() > 0 whether or not executePendingTransactions() throws; any
     * Throwable from executePendingTransactions() is swallowed.
     */
    public final boolean hasBackStack() {
        try {
            getChildFragmentManager().executePendingTransactions();
        } catch (Throwable unused) {
            if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
                return false;
            }
            return true;
        }
        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing while isStateSaved() is true.
     */
    public final void replaceFragment(Fragment fragment, String backStackName) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (!childFragmentManager.isStateSaved()) {
            // Flushing first lets the findFragmentById check below see fragments from earlier
            // commits that were still queued.
            childFragmentManager.executePendingTransactions();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // Lets the fragment manager reorder and merge operations of reordering-allowed
            // transactions when it executes them.
            transaction.setReorderingAllowed(true);
            Intrinsics.checkNotNullExpressionValue(transaction, "it.beginTransaction().ap…d(true)\n                }");
            transaction.replace(R.id.frameLayout_navigation, fragment);
            // This lookup runs before commit(), so it sees the fragment present before this
            // transaction. addToBackStack(backStackName) is therefore skipped for the first fragment placed.
            if (childFragmentManager.findFragmentById(R.id.frameLayout_navigation) != null) {
                transaction.addToBackStack(backStackName);
            }
            // commit() throws once state is saved, which the isStateSaved check above avoids. The
            // commit itself is asynchronous, so the change appears only after the manager runs it.
            transaction.commit();
        }
    }

    /**
     * Unlike replaceFragment, there is no isStateSaved() check here. popBackStack(popTag, inclusive) runs on the manager
     * before this transaction is committed.
     */
    public final void addFragment(Fragment fragment, String popTag, String backStackName) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(popTag, "popTag");
        getChildFragmentManager().executePendingTransactions();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(true);
        Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beg…ngAllowed(true)\n        }");
        // POP_BACK_STACK_INCLUSIVE removes the entry named popTag as well as every entry above it;
        // if no entry has that name, nothing is popped. The pop is queued, not immediate.
        getChildFragmentManager().popBackStack(popTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction.replace(R.id.frameLayout_navigation, fragment);
        // The queued pop has not yet run, so this check sees the fragment currently shown; the new
        // fragment is recorded under backStackName only when something was there.
        if (getChildFragmentManager().findFragmentById(R.id.frameLayout_navigation) != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    /** Shows the fragment in place of the current one, as ModuleNavigation opens its screens. */
    public final void navigateTo(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    /** Pops back to the entry named tag (if any) and adds the fragment under that name. */
    public final void navigateToTagged(Fragment fragment, String tag) {
        addFragment(fragment, tag, tag);
    }

    public final void navigateBack() {
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        // hasBackStack also flushes queued transactions, so the count it reads is current.
        if (hasBackStack()) {
            getChildFragmentManager().executePendingTransactions();
            // 1 is the value of FragmentManager.POP_BACK_STACK_INCLUSIVE, passed here with no
            // entry name; the pop runs at once rather than being queued.
            getChildFragmentManager().popBackStackImmediate(null, 1);
        } else {
            // With an empty stack here, the shown NavigationFragment is asked to go back within
            // its own stack instead.
            refreshNavigation();
        }
    }

    // Returns null when there is no fragment at the back stack position.
    public final Fragment getTopFragment() {
        try {
            // A count of 0 returns null; otherwise the fragment shown in frameLayout_navigation.
            return getChildFragmentManager().getBackStackEntryCount() > 0 ? getChildFragmentManager().findFragmentById(R.id.frameLayout_navigation) : null;
        } catch (IndexOutOfBoundsException unused) {
            return null;
        }
    }

    public interface PageTitleListener {
        void onPageTitleChanged(String title);
    }
}
