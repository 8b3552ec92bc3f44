/*
 * Shows a NotLoggedClientOverlayFragment over the navigation frame while userViewModel reports no
 * login, and removes it once the user is logged in. updateOverlay runs on every user state
 * emission, and on ON_RESUME when this object is registered on a lifecycle. ON_DESTROY removes the
 * overlay with state loss allowed. translationKey serves both as the argument for the new fragment
 * and as its tag. Lookup and creation therefore match, and one overlay per key is kept in the
 * fragment's manager.
 */
package cz.pelvalin.fortuna.viewholders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import cz.pelvalin.fortuna.fragments.NotLoggedClientOverlayFragment;
import cz.pelvalin.fortuna.repository.UserRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.viewmodel.UserViewModel;

import kotlin.jvm.internal.Intrinsics;

public class NotLoggedClientOverlay implements LifecycleObserver {
    public final Fragment fragment;
    public final String translationKey;
    public final UserViewModel userViewModel;
    public LiveData<UserRepository.UserEvent> userLiveData;

    public NotLoggedClientOverlay(Fragment fragment, String translationKey, UserViewModel userViewModel) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(translationKey, "translationKey");
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        this.fragment = fragment;
        this.translationKey = translationKey;
        this.userViewModel = userViewModel;
        // The state flow becomes LiveData so it can be observed with the fragment's lifecycle.
        LiveData<UserRepository.UserEvent> liveData = FlowLiveDataConversions.asLiveData(userViewModel.getUserState());
        this.userLiveData = liveData;
        // The fragment is the lifecycle owner, so delivery stops when it is destroyed. The emitted
        // value is ignored, and updateOverlay asks isLoggedIn again.
        liveData.observe(fragment, new Observer<UserRepository.UserEvent>() {
            @Override
            public final void onChanged(UserRepository.UserEvent userEvent) {
                NotLoggedClientOverlay.this.updateOverlay();
            }
        });
    }

    public final void observeUser() {
        // Removes every observer registered on userLiveData with fragment as owner, including the
        // constructor's. After this, only the lifecycle callbacks call updateOverlay.
        this.userLiveData.removeObservers(this.fragment);
    }

    /**
     * Fires only after this object is added as an observer to a lifecycle, and the constructor
     * does not do that.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        updateOverlay();
    }

    public void updateOverlay() {
        // The manager is null while the fragment is not attached. In that case nothing is found
        // and nothing is added.
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        Fragment overlayFragment = null;
        if (fragmentManager != null) {
            overlayFragment = fragmentManager.findFragmentByTag(this.translationKey);
        }
        if (!this.userViewModel.isLoggedIn()) {
            // An existing overlay is left alone, so repeated calls while logged out never stack
            // duplicates.
            if (overlayFragment == null) {
                FragmentManager addManager = this.fragment.getFragmentManager();
                if (addManager != null) {
                    FragmentTransaction transaction = addManager.beginTransaction();
                    if (transaction != null) {
                        // Uses plain commit, which throws IllegalStateException if the manager has
                        // already saved its state.
                        FragmentTransaction added = transaction.add(R.id.frameLayout_navigation, NotLoggedClientOverlayFragment.Companion.newInstance(this.translationKey), this.translationKey);
                        if (added != null) {
                            added.commit();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Logged in with no overlay present means there is nothing to remove.
        if (overlayFragment == null) {
            return;
        }
        fragmentManager = this.fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction removed = transaction.remove(overlayFragment);
                if (removed != null) {
                    removed.commit();
                }
            }
        }
    }

    /**
     * Returns null when there is no fragment manager or no fragment tagged translationKey.
     * Otherwise it returns the value from commitAllowingStateLoss().
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final Integer onDestroy() {
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction removed;
        Fragment overlayFragment;
        Integer num = null;
        if (fragmentManager != null && (overlayFragment = fragmentManager.findFragmentByTag(this.translationKey)) != null) {
            FragmentManager removeManager = this.fragment.getFragmentManager();
            if (removeManager != null) {
                FragmentTransaction transaction = removeManager.beginTransaction();
                if (transaction != null && (removed = transaction.remove(overlayFragment)) != null) {
                    // commitAllowingStateLoss avoids the exception plain commit throws after state
                    // is saved, which is likely during destruction. The result is the back stack
                    // id, which is negative because addToBackStack is not called.
                    num = Integer.valueOf(removed.commitAllowingStateLoss());
                }
            }
            return num;
        }
        return null;
    }
}
