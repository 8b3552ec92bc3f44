/*
 * Routes incoming URIs and activity results to four web-view overlay fragments that share one
 * container. registerUrls fills a map from fragment tag to configured URL, and handleUri and
 * matchesOverlayUrl then pick an overlay by finding a registered URL inside the given one. Each
 * show method reuses the fragment already under its tag and hands it the new data, or else creates
 * the fragment and replaces the container's content. A file chooser helper, built from the
 * constructor bundle and written back by saveState, creates the picker intent and turns activity
 * results into URIs.
 */
package melnotro.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cms.chat.ConfigUrlsKt;
import app.config.AppConfiguration;
import app.util.FileChooserHelper;

import cz.pelvalin.fortuna.fragments.webview.AlternativeVerifyFragment;
import cz.pelvalin.fortuna.fragments.webview.BankAccountVerifyFragment;
import cz.pelvalin.fortuna.fragments.webview.DocumentUploaderFragment;
import cz.pelvalin.fortuna.fragments.webview.VerifyIdCardFragment;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WebViewNavigator {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    public final Context context;
    public final FragmentManager fragmentManager;
    /**
     * Maps tag to URL in insertion order. The keys double as fragment tags, so the same strings
     * are looked up in the fragment manager. Lookups skip null URLs.
     */
    public final Map<String, String> overlayUrls;
    /**
     * Built from the bundle passed to the constructor, and saveState writes its state into an
     * outgoing bundle.
     */
    public FileChooserHelper stateHolder;
    public final TranslationsRepository translations;

    public WebViewNavigator(Context context, FragmentManager fragmentManager, Bundle bundle, TranslationsRepository translationsRepository) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.translations = translationsRepository;
        this.overlayUrls = new LinkedHashMap();
        this.stateHolder = new FileChooserHelper(bundle);
    }

    /**
     * Must run before handleUri, matchesOverlayUrl or findOverlayKey can match anything, since
     * with an empty map they do nothing, return false or return null. Calling it again overwrites
     * the four URLs but keeps the original key order.
     */
    public final void registerUrls(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.overlayUrls.put("webview-overlay", ConfigUrlsKt.getWebViewUrl(configuration, "alternativeVerify"));
        this.overlayUrls.put("webview-document-uploader", ConfigUrlsKt.getWebViewUrl(configuration, "documentsVerify"));
        this.overlayUrls.put("webview-bank-verify", ConfigUrlsKt.getWebViewUrl(configuration, "bankVerify"));
        this.overlayUrls.put("webview-verify-id", ConfigUrlsKt.getWebViewUrl(configuration, "idCardVerify"));
        // The chooser title is also set here, so the picker gets its title only after this call.
        this.stateHolder.setTitle(this.translations.getTranslation("file.chooser.title"));
    }

    public final void handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The whole URI string is searched, so its query part can also produce a match.
        String overlayKey = findOverlayKey(uri.toString());
        if (overlayKey != null) {
            switch (overlayKey) {
                case "webview-verify-id":
                    // Passes -1 as the request code, a value that none of onActivityResult's
                    // routes use.
                    showVerifyIdCard(-1, uri);
                    break;
                case "webview-document-uploader":
                    showDocumentUploader(-1, uri);
                    break;
                case "webview-bank-verify":
                    showBankVerify(uri);
                    break;
                case "webview-overlay": {
                    // A missing id or paymentMethodType becomes an empty string. For example, a
                    // query of only id=42 gives id 42 and an empty paymentMethodType.
                    String id = uri.getQueryParameter("id");
                    if (id == null) {
                        id = "";
                    }
                    String paymentMethodType = uri.getQueryParameter("paymentMethodType");
                    showAlternativeVerify(id, paymentMethodType == null ? "" : paymentMethodType, uri);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final boolean matchesOverlayUrl(String url) {
        boolean hasUrl = true;
        // Null and empty URLs return false before the map is read.
        if (!(url != null && url.length() > 0)) {
            hasUrl = false;
        }
        if (!hasUrl) {
            return false;
        }
        List values = CollectionsKt.filterNotNull(this.overlayUrls.values());
        if ((values instanceof Collection) && values.isEmpty()) {
            return false;
        }
        for (Object overlayUrl : values) {
            // Runs a case-sensitive substring test against each non-null registered URL, and the
            // first hit returns true. For example, a registered value abc matches the url xabcx
            // but not ABC.
            if (StringsKt.contains(url, (String) overlayUrl, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any registered tag has a fragment in the fragment manager, and false
     * when no tags are registered.
     */
    public final boolean hasActiveOverlay() {
        Set<String> keySet = this.overlayUrls.keySet();
        boolean found = false;
        if ((keySet instanceof Collection) && keySet.isEmpty()) {
            return false;
        }
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            if (this.fragmentManager.findFragmentByTag(iterator.next()) != null) {
                found = true;
                return found;
            }
        }
        return found;
    }

    /**
     * Returns the first key, in registration order, whose non-null URL occurs in url
     * (case-sensitive), or null if none does. When url contains several registered URLs, the one
     * registered earliest wins, with webview-overlay ahead of the other three.
     */
    public final String findOverlayKey(String url) {
        Object next;
        Iterator<String> iterator = this.overlayUrls.keySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            next = iterator.next();
            String key = (String) next;
            String overlayUrl = this.overlayUrls.get(key);
            if (overlayUrl != null && StringsKt.contains(url, overlayUrl, false)) {
                return (String) next;
            }
        }
    }

    /**
     * Delegates to the helper, which carries the chooser title set in registerUrls.
     */
    public final Intent createFileChooserIntent() {
        return this.stateHolder.createIntent(this.context);
    }

    /**
     * url is an optional URL supplying id and
     * paymentMethodType. Routing: 4821 or 4822 goes to the ID card overlay, 5649 to alternative
     * verify, 8736 to bank verify, and 3515 to 3518 to the document uploader. Any other code is
     * ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent, String url) {
        // Codes not listed return without touching the helper or any fragment.
        if (requestCode != 4821 && requestCode != 4822) {
            if (requestCode != 5649) {
                if (requestCode != 8736) {
                    switch (requestCode) {
                        case 3515:
                        case 3516:
                        case 3517:
                        case 3518:
                            break;
                        default:
                            return;
                    }
                    // The request code goes along, so the uploader learns which of 3515 to 3518
                    // produced this result.
                    showDocumentUploader(requestCode, this.stateHolder.getResultUri(resultCode, intent));
                    return;
                }
                showBankVerify(this.stateHolder.getResultUri(resultCode, intent));
                return;
            }
            // The picked URI comes from the helper, while id and paymentMethodType are read from
            // url.
            Uri resultUri = this.stateHolder.getResultUri(resultCode, intent);
            // A null url gives an empty id and an empty paymentMethodType.
            Uri parsedUrl = url != null ? Uri.parse(url) : null;
            String paymentMethodType = "";
            String id = parsedUrl != null ? parsedUrl.getQueryParameter("id") : null;
            if (id == null) {
                // paymentMethodType still holds the empty string here, so a missing id becomes
                // empty. This must run before paymentMethodType is overwritten below.
                id = paymentMethodType;
            }
            String paymentMethodTypeParameter = parsedUrl != null ? parsedUrl.getQueryParameter("paymentMethodType") : null;
            if (paymentMethodTypeParameter != null) {
                paymentMethodType = paymentMethodTypeParameter;
            }
            showAlternativeVerify(id, paymentMethodType, resultUri);
            return;
        }
        // Reached only for 4821 and 4822, and the code is passed on unchanged.
        showVerifyIdCard(requestCode, this.stateHolder.getResultUri(resultCode, intent));
    }

    /**
     * Pass the outgoing instance-state bundle. A later constructor call given that bundle builds
     * the helper from it.
     */
    public final void saveState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        this.stateHolder.saveState(bundle);
    }

    /**
     * An existing bank-verify fragment receives the URI through onFilePicked. Otherwise a new
     * fragment carrying the URI replaces the container's content under the bank-verify tag.
     */
    public final void showBankVerify(Uri uri) {
        BankAccountVerifyFragment bankAccountVerifyFragment = (BankAccountVerifyFragment) this.fragmentManager.findFragmentByTag("webview-bank-verify");
        if (bankAccountVerifyFragment == null) {
            BankAccountVerifyFragment create = BankAccountVerifyFragment.Companion.create(uri);
            this.fragmentManager.beginTransaction().replace(R.id.layout_webViewContainer, create, "webview-bank-verify").commit();
            this.fragmentManager.beginTransaction().replace(R.id.layout_webViewContainer, create, "webview-bank-verify").commit();
            return;
        }
        bankAccountVerifyFragment.onFilePicked(uri);
    }

    public final void showAlternativeVerify(String id, String paymentMethodType, Uri uri) {
        AlternativeVerifyFragment alternativeVerifyFragment = (AlternativeVerifyFragment) this.fragmentManager.findFragmentByTag("webview-overlay");
        if (alternativeVerifyFragment == null) {
            // The show methods use commit, which throws IllegalStateException if the fragment
            // manager has already saved its state.
            this.fragmentManager.beginTransaction().replace(R.id.layout_webViewContainer, AlternativeVerifyFragment.Companion.invoke(id, paymentMethodType, uri), "webview-overlay").commit();
        } else {
            // An existing fragment receives only id and uri, so paymentMethodType takes effect
            // only when a new fragment is created.
            alternativeVerifyFragment.applyScanResult(id, uri);
        }
    }

    public final void showDocumentUploader(int requestCode, Uri uri) {
        DocumentUploaderFragment documentUploaderFragment = (DocumentUploaderFragment) this.fragmentManager.findFragmentByTag("webview-document-uploader");
        if (documentUploaderFragment == null) {
            // The URI fills the one argument of four that matches the request code, in order 3515
            // to 3518. For example, 3517 puts it third and leaves the rest null, while -1 from
            // handleUri leaves all four null.
            this.fragmentManager.beginTransaction().replace(R.id.layout_webViewContainer, DocumentUploaderFragment.Companion.newInstance(requestCode == 3515 ? uri : null, requestCode == 3516 ? uri : null, requestCode == 3517 ? uri : null, requestCode == 3518 ? uri : null), "webview-document-uploader").commit();
        } else {
            // An existing uploader receives the code and the URI whatever the code is, including
            // -1.
            documentUploaderFragment.setPhotoUri(requestCode, uri);
        }
    }

    public final void showVerifyIdCard(int requestCode, Uri uri) {
        VerifyIdCardFragment verifyIdCardFragment = (VerifyIdCardFragment) this.fragmentManager.findFragmentByTag("webview-verify-id");
        if (verifyIdCardFragment == null) {
            // A new fragment is built from the request code and the URI, and an existing one
            // receives both through onImagePicked.
            this.fragmentManager.beginTransaction().replace(R.id.layout_webViewContainer, VerifyIdCardFragment.Companion.newInstanceForSide(requestCode, uri), "webview-verify-id").commit();
        } else {
            verifyIdCardFragment.onImagePicked(requestCode, uri);
        }
    }

    /**
     * Removes each fragment found under a registered tag, each in its own transaction.
     * commitAllowingStateLoss lets this run even after state has been saved, and tags that were
     * never registered are left alone.
     */
    public final void removeAllFragments() {
        for (String tag : this.overlayUrls.keySet()) {
            Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                this.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
