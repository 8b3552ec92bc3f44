/*
 * Builds two alert dialogs whose content sits in a WebView. Each dialog is created but shown only
 * when its WebViewClient sees the page finish loading. The consent dialog loads a translated HTML
 * body that links the agreement and the terms, styled by addHighlightStyle. Its buttons and links
 * go to a ConsentCallback: agree sends AGREED, and close sends IGNORED or PENDING depending on the
 * checkbox. The web popup loads a URL, drops link navigation, and gets a fixed height when the
 * page reports no content height.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import app.callbacks.ConsentCallback
import app.cms.chat.ConfigurationHolder
import melnotro.ui.ThrottledDialogClickListener
import app.util.ScreenUtils
import app.util.appendUtmParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ConsentDialog : KoinComponent {

    /**
     * Used only by showWebPopup. showConsentDialog takes its TranslationsRepository as a
     * parameter.
     */
    private val translations: TranslationsRepository by lazy {
        get<TranslationsRepository>()
    }


    // Inserts a style block right after <head>: white text and links in the highlight colour
    fun addHighlightStyle(context: Context, body: String): String {
        val color = ContextCompat.getColor(context, R.color.textColorHighlighted)

        // 6 is the length of "<head>". With no <head>, indexOf gives -1 and the style goes in at
        // offset 5. Masking with 0xFFFFFF drops alpha, e.g. 0xFF3366CC becomes #3366CC.
        return StringBuilder(body)
            .insert(
                body.indexOf("<head>") + 6,
                "<style type=\"text/css\">body{color: #fff; }a{ color: ${"#%06X".format(0xFFFFFF and color)}" + "}</style>"
            ).toString()
    }

    /**
     * A null parent is passed on purpose, because the view is handed to the dialog builder.
     */
    @SuppressLint("InflateParams")
    fun showConsentDialog(
        context: Context,
        listener: ConsentCallback,
        translations: TranslationsRepository
    ) {

        val builder = FtnAlertDialog.Builder(context, R.style.BaseDialog)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.fragmentdialog_consent, null
        )

        builder.setCustomView(view)
        builder.setTitle(translations["popup.consent.title"])

        val checkBox = view.findViewById<CheckBox>(R.id.checkbox_show_no_more)
        checkBox.text = translations["popup.consent.checkbox"]

        builder.setNegativeButton(
            translations["popup.consent.close"],
            ConsentCloseListener(listener,checkBox)
        )

        builder.setPositiveButton(
            translations["popup.consent.agree"],
            ConsentAgreeListener(listener)
        )

        // Back presses and outside taps do not close the dialog, so the callback hears only from
        // the two buttons and from links.
        builder.setCancelable(false)
        val dialog = builder.create()

        // The dialog is not shown here. ConsentPageWebViewClient shows it once the HTML has
        // finished loading.
        view.findViewById<WebView>(R.id.webview_body).apply {
            this.setBackgroundColor(Color.TRANSPARENT)
            this.webViewClient = ConsentPageWebViewClient(context, dialog,listener)
            loadData(
                addHighlightStyle(
                    context,
                    translations.getFormatted(
                        "popup.consent.body.configurable",
                        ConfigurationHolder.configuration?.getExternalUrl("agreement").appendUtmParams(),
                        ConfigurationHolder.configuration?.getExternalUrl("termsAndConditions").appendUtmParams()
                    )
                ), "text/html; charset=utf-8", "utf-8"
            )
        }
    }

    @SuppressLint("InflateParams")
    fun showWebPopup(context: Context, url: String) {

        val builder = FtnAlertDialog.Builder(context, R.style.BaseDialog)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.fragmentdialog_webview_popup, null
        )

        val webView = view.findViewById<WebView>(R.id.popup_webview)

        // The title view is hidden and no dialog title is set, so the popup shows only the page
        // and the close button.
        view.findViewById<View>(R.id.popup_title).visibility = View.GONE

        builder.setCustomView(view)

        builder.setPositiveButton(
            translations["popup.consent.condition.close"],
            null
        )

        val dialog = builder.create()

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = ConsentPopupWebViewClient(dialog,webView,context)

        // If appendUtmParams yields null, nothing is loaded. onPageFinished then never runs, and
        // the dialog is never shown.
        url.appendUtmParams()?.let {
            webView.loadUrl(it)
        }

    }




    class ConsentCloseListener(
        private val listener: ConsentCallback,
        private val box: CheckBox
    ) : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            // A ticked checkbox means "don't show again" and sends IGNORED. Otherwise PENDING is
            // sent, which leaves the consent open.
            listener.onConsentStatus(if (box.isChecked) ConsentStatus.IGNORED else ConsentStatus.PENDING)
        }
    }

    class ConsentAgreeListener(
        private val listener: ConsentCallback
    ) : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            listener.onConsentStatus(ConsentStatus.AGREED)
        }
    }

    class ConsentPageWebViewClient(
        private val context: Context,
        private val dialog: FtnAlertDialog,
        private val listener: ConsentCallback
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The context must be an Activity, or this cast throws. The finishing check avoids
            // showing a window for an activity that is closing.
            if (!(context as Activity).isFinishing) {
                dialog.show()
            }
        }

        /**
         * Links never navigate inside the WebView; the URL goes to onLinkClicked instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            listener.onLinkClicked(url)
            return true
        }
    }


    class ConsentPopupWebViewClient(
        private val dialog: FtnAlertDialog,
        private val webView: WebView,
        private val context: Context
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            dialog.show()
            // A zero height means the page reported no content. The WebView then takes 60% of the
            // screen height, e.g. 2000 px gives 1200 px.
            if(view.contentHeight <= 0){
                webView.layoutParams.height = (ScreenUtils.getScreenHeight(context) * 0.6f).toInt()
            }

        }

        /**
         * Every link request is refused, so the popup stays on the page that was loaded first.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }
    }
}
