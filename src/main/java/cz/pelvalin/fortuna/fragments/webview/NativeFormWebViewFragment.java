/*
 * A web view fragment for the account pages that lets a navigator object replace matching URLs
 * with native forms drawn over the web view. The navigator is built in onCreate and is used by
 * almost every other method, so calling them earlier throws the uninitialized-property exception.
 * A URL the parent does not handle goes to the navigator when it matches a registered overlay URL.
 * Back, key-value messages and finished navigations remove those overlays and show the web view
 * again. A file chooser opens only after storage and then camera permission are granted, with the
 * requested code kept in pendingRequestCode across the permission dialogs.
 */
package cz.pelvalin.fortuna.fragments.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.core.chat.model.ScreenName;

import app.config.AppConfiguration;
import app.cms.chat.ConfigurationHolder;
import app.callbacks.MessageCallback;
import app.callbacks.ToolbarController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.PermissionUtils;
import app.util.UrlUtilsKt;
import melnotro.webview.WebViewNavigator;

/**
 * WebView fragment that can hand web screens over to native forms
 * and opens a file chooser once the needed permissions are granted.
 */
public final class NativeFormWebViewFragment extends WebViewFragment implements MessageCallback {

    // ── Native form management ──────────────────────────────────────────────

    public WebViewNavigator formManager;
    /**
     * Request code saved by onCountChanged while a permission dialog is open, so that the chooser
     * can later be opened with it once the permission is granted.
     */
    public int pendingRequestCode;
    /**
     * Set by every onKeyValue call and cleared only when updateNavigationState finds an overlay to
     * remove, so one finished navigation after a key-value message dismisses the native form.
     */
    public boolean reloadPending;

    /**
     * Factory instance that the static helpers below delegate to.
     */
    public static final WebViewFactory Companion = new WebViewFactory(null);

    // The factory's calls as static members, for Kotlin callers.
    public static NativeFormWebViewFragment newInstance(Bundle args) {
        return Companion.newInstance(args);
    }

    public static Bundle createArguments(String urlKey) {
        return Companion.createArguments(urlKey);
    }

    /** The native form of a url key (e.g. "6", the finish-registration form). */
    public static NativeFormWebViewFragment create(String urlKey) {
        return Companion.newInstance(urlKey);
    }

    public static final class WebViewFactory {
        /**
         * Changes the given bundle in place, replacing any "extra-url" value with its UTM-extended
         * form before the bundle becomes the fragment's arguments.
         */
        public final NativeFormWebViewFragment newInstance(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "args");
            NativeFormWebViewFragment fragment = new NativeFormWebViewFragment();
            String string = bundle.getString("extra-url");
            if (string != null) {
                bundle.putString("extra-url", UrlUtilsKt.appendUtmParams(string));
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        public final NativeFormWebViewFragment newInstance(String urlKey) {
            return newInstance(createArguments(urlKey));
        }

        public final Bundle createArguments(String urlKey) {
            Intrinsics.checkNotNullParameter(urlKey, "urlKey");
            // Asks the parent for url-key arguments with all three flags off and no extra value,
            // then marks them as an account web view.
            Bundle bundle = WebViewFragment.Companion.buildUrlKeyArgs(urlKey, false, false, false, null);
            bundle.putBoolean("myAccountWebView", true);
            return bundle;
        }

        public WebViewFactory() {
        }

        public WebViewFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean canNavigateUp() {
        WebViewNavigator webViewNavigator = this.formManager;
        if (webViewNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
            webViewNavigator = null;
        }
        // With a native form showing, back removes it, shows the web view and
        // restores search, then reports handled whatever the parent returns.
        if (webViewNavigator.hasActiveOverlay()) {
            webViewNavigator.removeAllFragments();
            getWebView().setVisibility(View.VISIBLE);
            FragmentActivity activity = getActivity();
            ToolbarController toolbarController = null;
            if (activity instanceof ToolbarController) {
                toolbarController = (ToolbarController) activity;
            }
            if (toolbarController != null) {
                toolbarController.setSearchVisible(shouldShowSearch() || isSearchRequested());
            }
            // The parent still runs so that its own back handling takes place, but with an overlay
            // shown the result is true either way.
            super.canNavigateUp();
        } else {
            return super.canNavigateUp();
        }
        return true;
    }

    // Loads the given url, or with no url shows the web view again when a page is already loaded,
    // else loads this fragment's own page.
    @Override
    public void onKeyValue(String fragmentTag, String url) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        this.reloadPending = true;
        if (url == null) {
            // A null url with a page already loaded skips this block and reaches the overlay
            // removal below; with nothing loaded the fragment's own URL is loaded instead.
            if (getWebView().getUrl() == null) {
                String fullUrl = UrlUtilsKt.appendUtmParams(getUrl());
                // Loading happens only when the UTM step gives back a URL, and both paths return
                // before the overlay removal.
                if (fullUrl != null) {
                    getWebView().loadUrl(fullUrl);
                    return;
                }
                return;
            }
        } else {
            String fullUrl = UrlUtilsKt.appendUtmParams(url);
            if (fullUrl != null) {
                getWebView().loadUrl(fullUrl);
                return;
            }
            return;
        }
        WebViewNavigator webViewNavigator = this.formManager;
        if (this.formManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
            webViewNavigator = null;
        }
        webViewNavigator.removeAllFragments();
        getWebView().setVisibility(View.VISIBLE);
    }

    // ── Lifecycle ───────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        TranslationsRepository translations = getTranslations();
        // Built with the child fragment manager and the saved state, so overlay forms live as
        // children of this fragment and can be restored after recreation.
        this.formManager = new WebViewNavigator(context, fragmentManager, savedInstanceState, translations);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppConfiguration appConfiguration = ConfigurationHolder.INSTANCE.getConfiguration();
        // Without a configuration no overlay URLs are registered here.
        if (appConfiguration != null) {
            WebViewNavigator webViewNavigator = this.formManager;
            if (webViewNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
                webViewNavigator = null;
            }
            webViewNavigator.registerUrls(appConfiguration);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        WebViewNavigator webViewNavigator = this.formManager;
        if (webViewNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
            webViewNavigator = null;
        }
        // Stores the navigator's state in the same bundle that onCreate later passes back to its
        // constructor.
        webViewNavigator.saveState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat screen is DEPOSIT for the account view and WEB_VIEW otherwise.
        setChatScreen(isMyAccount() ? ScreenName.DEPOSIT : ScreenName.WEB_VIEW);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen applies any user update still pending.
        if (getUserViewModel().hasPendingUpdate()) {
            getUserViewModel().applyPendingUpdate();
        }
    }

    // ── updateNavigationState override (native form dismiss) ────────────────

    @Override
    public void updateNavigationState(String url) {
        super.updateNavigationState(url);
        // Runs only after a key-value message; without an active overlay the flag stays set and a
        // later navigation gets another try.
        if (this.reloadPending) {
            WebViewNavigator webViewNavigator = this.formManager;
            if (webViewNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
                webViewNavigator = null;
            }
            if (webViewNavigator.hasActiveOverlay()) {
                webViewNavigator.removeAllFragments();
                getWebView().invalidate();
                final NativeFormWebViewFragment nativeFormWebViewFragment = this;
                // The web view is shown again only after 500 ms, so it stays hidden while the new
                // page draws.
                getWebView().postDelayed(new Runnable() {
                    @Override
                    public final void run() { revealWebView(nativeFormWebViewFragment); }
                }, 500L);
                this.reloadPending = false;
            }
        }
    }

    @Override
    public void onCleared() {
        // Both views are hidden; search is shown again when the activity supports it.
        getWebView().setVisibility(View.GONE);
        // Clearing hides the progress bar together with the web view.
        getProgressBar().setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        ToolbarController toolbarController;
        if (activity instanceof ToolbarController) {
            toolbarController = (ToolbarController) activity;
        } else {
            toolbarController = null;
        }
        if (toolbarController != null) {
            toolbarController.setSearchVisible(true);
        }
    }

    // ── Native form overrides ───────────────────────────────────────────────

    @Override
    public boolean shouldOverrideUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The parent gets the first chance; the navigator is asked only about URIs the parent left
        // unhandled.
        boolean handled = super.shouldOverrideUri(uri);
        if (!handled) {
            WebViewNavigator webViewNavigator = this.formManager;
            if (webViewNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
                webViewNavigator = null;
            }
            if (webViewNavigator.matchesOverlayUrl(uri.toString())) {
                webViewNavigator.handleUri(uri);
                // Once the navigator takes a URI, stopping the load keeps the web page from
                // replacing the native form.
                getWebView().stopLoading();
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        WebViewNavigator webViewNavigator = null;
        if (this.formManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
        } else {
            webViewNavigator = this.formManager;
        }
        // The navigator also gets the URL now loaded in the web view along with the result.
        webViewNavigator.onActivityResult(requestCode, resultCode, intent, getWebView().getUrl());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant calls onCountChanged again with the saved code, which then checks the next
        // permission or opens the chooser; a denied permission simply stops here.
        if (requestCode == 6498 && PermissionUtils.instance.isPermissionGranted(permissions, grantResults, "android.permission.READ_EXTERNAL_STORAGE")) {
            onCountChanged(this.pendingRequestCode);
        } else if (requestCode == 6489 && PermissionUtils.instance.isPermissionGranted(permissions, grantResults, "android.permission.CAMERA")) {
            onCountChanged(this.pendingRequestCode);
        }
    }

    // Asks for the missing permissions first, then opens the file chooser with the given request code.
    @Override
    public void onCountChanged(int count) {
        // Storage is checked before camera, so a first call with neither granted goes through two
        // dialogs and two callbacks before the chooser appears.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            this.pendingRequestCode = count;
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 6498);
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            this.pendingRequestCode = count;
            requestPermissions(new String[]{"android.permission.CAMERA"}, 6489);
        } else {
            WebViewNavigator webViewNavigator = this.formManager;
            if (webViewNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
                webViewNavigator = null;
            }
            // The chooser's result comes back through onActivityResult using this same code.
            startActivityForResult(webViewNavigator.createFileChooserIntent(), count);
        }
    }

    /**
     * Run by the delayed task in updateNavigationState: shows the web view and removes the overlay
     * fragments a second time, after the delay.
     */
    public static final void revealWebView(NativeFormWebViewFragment nativeFormWebViewFragment) {
        Intrinsics.checkNotNullParameter(nativeFormWebViewFragment, "this$0");
        nativeFormWebViewFragment.getWebView().setVisibility(View.VISIBLE);
        WebViewNavigator webViewNavigator = nativeFormWebViewFragment.formManager;
        if (webViewNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFormManager");
            webViewNavigator = null;
        }
        webViewNavigator.removeAllFragments();
    }
}
