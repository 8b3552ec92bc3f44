/*
 * Shows a form for uploading one document file tied to an identifier and a payment method kind,
 * built on NativeFormFragment with view binding. The companion invoke packs these values into
 * arguments. onCreate restores them from saved state first and falls back to the arguments,
 * checking any passed file through handleSelectedFile. onCreateView fills the texts from
 * translations, wires the buttons and sets viewReady, so later updates may touch views. Upload
 * either sends the file through the view model to a configured URL or, with no file, reports to
 * the navigation listener.
 */
package cz.pelvalin.fortuna.fragments.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.FtnToast
import melnotro.call.UrlCallback
import app.cms.chat.ConfigurationHolder
import melnotro.config.getWebViewUrl
import app.util.FileChooserHelper
import app.logging.LogFiles
import melnotro.localisation.LocalisationService
import okhttp3.ResponseBody
import melnotro.viewbinding.FragmentVerifyDepositBinding
import melnotro.viewmodel.PaymentDocumentViewModel
import fortuna.core.localisation.domain.StringKey
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AlternativeVerifyFragment : NativeFormFragment<FragmentVerifyDepositBinding>() {
    private var fileContainer: View? = null
    private var fileNameText: TextView? = null

    private var idCard: String? = null
    private var filePath: String? = null
    private var paymentMethodKind: String? = null

    /**
     * Set true only in onCreateView. applyScanResult and handleSelectedFile check it so they skip
     * binding views that do not exist yet, for example when handleSelectedFile runs from onCreate.
     */
    private var viewReady = false

    private val translations: TranslationsRepository by inject()
    private val stringProvider: LocalisationService by inject()
    private val viewModel: PaymentDocumentViewModel by viewModel()

    private fun onClearClick(view: View) {
        clearFile()
    }

    private fun onUploadClick(view: View) {
        // hasSelectedFile is true only for a non-null, non-empty filePath; otherwise finishScan
        // reports to the listener instead of uploading.
        if (hasSelectedFile()) {
            uploadFiles()
        } else {
            finishScan()
        }
    }

    private fun onDepositClick(view: View) {
        val navigation = Navigation
        navigation.startUri(
            view.context,
            navigation.buildUri("myaccount", "deposit"),
            null,
        )

        // After starting the deposit URI, the same null "webview-overlay" value is sent as by the
        // overlay close button.
        navigationListener.onKeyValue("webview-overlay", null)
    }

    private fun onOverlayCloseClick(view: View) {
        navigationListener.onKeyValue("webview-overlay", null)
    }

    private fun clearFile() {
        fileNameText?.text = ""
        fileContainer?.visibility = View.GONE
        filePath = null
    }

    /**
     * A null scanKey keeps the current idCard. The subtitle is rewritten only once the view
     * exists, and the uri then goes through the same checks as a picked file.
     */
    fun applyScanResult(
        scanKey: String?,
        uri: Uri?,
    ) {
        scanKey?.let {
            idCard = it

            if (viewReady && context != null) {
                binding.subtitle.text =
                    translations.formatTranslation("deposit.verify.scan.subtitle", idCard)
            }
        }

        handleSelectedFile(uri)
    }

    private fun handleSelectedFile(uri: Uri?) {
        // A null uri changes nothing. filePath is set before validation, so a null path from
        // getPath leaves filePath null.
        uri?.run {
            val path = FileChooserHelper.getPath(context, this)
            filePath = path

            path?.let {
                val hasAllowedExtension = LogFiles.INSTANCE.hasAllowedExtension(
                    it,
                    LogFiles.INSTANCE.getSupportedExtensions(),
                )
                // The limit passed is 10 * 1024 = 10240 kilobytes.
                val isSmallEnough = LogFiles.INSTANCE.isSmallerThanKb(it, 10 * 1024)
                // If either check fails, the user gets a toast and clearFile resets filePath, so a
                // later upload press falls back to finishScan.
                if (!hasAllowedExtension || !isSmallEnough) {
                    context?.let {
                        FtnToast.make(
                            it,
                            translations.getTranslation("wrong.image.formatOutput"),
                        ).show()
                    }

                    clearFile()
                } else if (viewReady && context != null) {
                    val file = File(path)
                    fileNameText?.text = file.name
                    fileContainer?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun uploadFiles() {
        // Without a context nothing happens, not even the progress indicator.
        if (context != null) {
            setProgressVisible(true)

            // If the configuration or the "alternativeVerifySend" URL is null, no upload call is
            // made.
            ConfigurationHolder.configuration
                ?.let { it.getWebViewUrl("alternativeVerifySend") }
                ?.let { url ->
                    viewModel.uploadPaymentDocument(
                        url,
                        File(filePath),
                        paymentMethodKind ?: "",
                        object : UrlCallback<ResponseBody>() {
                            // The URL handed back by the callback is passed up under the
                            // "webview-overlay" key.
                            override fun handleUrl(url: String) {
                                navigationListener.onKeyValue("webview-overlay", url)
                            }
                        },
                    )
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments, so values survive fragment recreation.
        idCard = savedInstanceState?.getString("id-card") ?: arguments?.getString("id-card")
        paymentMethodKind = savedInstanceState?.getString("paymentMethodType") ?: arguments?.getString("paymentMethodType")
        // A saved path was already checked when it was picked. Only when none was saved is the
        // original "file-uri" argument parsed and checked again.
        filePath = savedInstanceState?.getString("file-name")
        if (filePath == null) {
            handleSelectedFile(arguments?.getString("file-uri")?.let { Uri.parse(it) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        fileContainer = binding.fileContainer
        fileNameText = binding.fileNameText
        // Stays hidden until a file is known; onResume or handleSelectedFile shows it.
        fileContainer?.visibility = View.GONE
        viewReady = true

        binding.titleText.text = translations.getTranslation("deposit.verify.scan.title")
        binding.subtitle.text =
            translations.formatTranslation(
                "deposit.verify.scan.subtitle",
                idCard,
            )
        binding.infoText.text = translations.getTranslation("deposit.verify.scan.info")
        binding.clearButton.setOnClickListener { onClearClick(it) }
        binding.uploadingText.text = translations.getTranslation("uploading.files.progress")
        binding.uploadButton.run {
            text = translations.getTranslation("deposit.verify.scan.upload")
            setOnClickListener { onUploadClick(it) }
        }

        binding.buttonVerifyDeposit.run {
            text = translations.getTranslation("deposit.verify.deposit")
            setOnClickListener { onDepositClick(it) }
        }

        binding.buttonHelp.run {
            text = stringProvider.getString(StringKey.SETTINGS_HELP)
            setOnClickListener { onHelpClick(it) }
        }

        binding.overlay.overlayTitle.text =
            translations.getTranslation("deposit.verify.alternative.top")
        binding.overlay.overlayCloseButton.setOnClickListener { onOverlayCloseClick(it) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The row is shown only for a non-empty path whose file exists on disk, which covers paths
        // restored before the view existed.
        filePath?.takeIf { it.isNotEmpty() }?.let { path ->
            File(path)
                .takeIf { it.exists() }
                ?.let { file ->
                    fileNameText?.text = file.name
                    fileContainer?.visibility = View.VISIBLE
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("id-card", idCard)
        // The resolved path, not the URI, is saved under "file-name", which onCreate reads back.
        outState.putString("file-name", filePath)
        outState.putString("paymentMethodType", paymentMethodKind)
    }

    private fun onHelpClick(view: View) {
        val navigation = Navigation
        navigation.startUri(
            view.context,
            navigation.helpUri,
            null,
        )
    }

    private fun hasSelectedFile() = filePath?.isNotEmpty() == true

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentVerifyDepositBinding = { inflater, parent, attachToParent -> FragmentVerifyDepositBinding.inflate(inflater, parent, attachToParent) }

    private fun finishScan() {
        // Called when upload is pressed with no selected file, and reports the fixed value to the
        // navigation listener.
        navigationListener.onCountChanged(5649)
    }

    companion object {
        operator fun invoke(
            idCard: String,
            paymentMethodKind: String,
            fileUri: Uri?,
        ) = AlternativeVerifyFragment()
            .apply {
                // "file-uri" is added only for a non-null uri. Otherwise onCreate reads null and
                // handleSelectedFile does nothing.
                arguments =
                    bundleOf(
                        "id-card" to idCard,
                        "paymentMethodType" to paymentMethodKind,
                    ).apply {
                        fileUri?.let {
                            putString("file-uri", it.toString())
                        }
                    }
            }
    }
}
