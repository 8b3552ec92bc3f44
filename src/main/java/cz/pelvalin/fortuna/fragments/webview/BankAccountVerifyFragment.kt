/*
 * Lets the user enter an IBAN and attach one bank document, then verifies the IBAN and uploads the
 * document. A picked file arrives as a Uri, either through the create arguments or through
 * onFilePicked. handleSelectedUri turns it into a path and keeps it in filePath only when the
 * LogFiles extension and size checks pass. While a valid path is held, the camera prompt is
 * swapped for a file row with a send button. Sending runs verifyIban first and calls uploadFiles
 * only on a non-error answer; the upload's result URL goes to nativeFormListener.
 */
package cz.pelvalin.fortuna.fragments.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import cz.pelvalin.fortuna.databinding.FragmentVerifyBankAccountBinding
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.widgets.FtnToast
import melnotro.call.ResponseCallback
import melnotro.call.UrlCallback
import melnotro.client.ClientIbanResponse
import app.cms.chat.ConfigurationHolder
import melnotro.config.getWebViewUrl
import app.logging.LogFiles
import okhttp3.ResponseBody
import app.util.FileChooserHelper
import melnotro.viewmodel.IbanViewModel
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call

class BankAccountVerifyFragment : NativeFormFragment<FragmentVerifyBankAccountBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerifyBankAccountBinding
        get() = FragmentVerifyBankAccountBinding::inflate

    companion object {
        /**
         * The arguments are always a Bundle, but "file-uri" is put only for a non-null uri;
         * without it, onCreate has no file to handle.
         */
        fun create(uri: Uri?) = BankAccountVerifyFragment().also {
            val args = Bundle()
            if (uri != null) {
                args.putString("file-uri", uri.toString())
            }
            it.arguments = args
        }
    }

    private val viewModel: IbanViewModel by viewModel()
    private val translations: TranslationsRepository by inject()

    private var iban: String? = null
    private var filePath: String? = null
    /**
     * Set only at the end of onViewCreated; handleSelectedUri checks it so binding is touched only
     * after the views exist.
     */
    private var viewCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state wins over the arguments; on first creation savedInstanceState is null, so
        // the arguments are read.
        iban = savedInstanceState?.getString("iban") ?: arguments?.getString("iban")
        filePath = savedInstanceState?.getString("file-name")

        // After recreation filePath comes back from the saved state, so the argument Uri is
        // resolved only on first creation; the views do not exist yet, so onResume draws the file
        // row.
        if (filePath == null)
            handleSelectedUri(arguments?.getString("file-uri")?.toUri())
    }

    override fun onResume() {
        super.onResume()

        // A non-empty IBAN from userViewModel replaces whatever was restored or typed, every time
        // the fragment resumes.
        if (!userViewModel.savedIban().isNullOrEmpty()) {
            iban = userViewModel.savedIban()
            binding.ibanInput.setText(userViewModel.savedIban())
        }
        val hasSelectedFile = hasSelectedFile()
        // Copied into a local val so the smart cast to non-null holds across the checks below.
        val filePath = filePath

        // The file is checked again because it may have gone or changed since it was picked; if
        // any check fails, nothing changes here and filePath is kept.
        if (hasSelectedFile && filePath != null && File(filePath).exists()) {
            val isCorrectExtension = LogFiles.INSTANCE.hasAllowedExtension(filePath, LogFiles.supportedExtensions)
            val isProperSize = LogFiles.INSTANCE.isSmallerThanKb(filePath, 10240)
            if (isCorrectExtension && isProperSize) {
                val file = File(filePath)
                with(binding) {
                    inputFieldLabel.text = file.name
                    inputField.visibility = View.VISIBLE
                    uploadButton.visibility = View.VISIBLE
                    verifyBankCameraButton.visibility = View.GONE
                    verifyBankCameraInfo.visibility = View.GONE
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the live text, so an IBAN typed but not yet sent survives recreation; onCreate
        // reads it back under the same key.
        outState.putString("iban", binding.ibanInput.text?.toString())
        outState.putString("file-name", filePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            infoTitle.text = translations.getTranslation("verify.bank.info.title")
            infoText.text = translations.getTranslation("verify.bank.info.text")
            ibanTitle.text = translations.getTranslation("verify.bank.iban.title")
            documentTitle.text = translations.getTranslation("verify.bank.document.title")
            documentText.text = translations.getTranslation("verify.bank.document.text")
            verifyBankCameraInfo.text = translations.getTranslation("verify.bank.camera.info")
            ibanInput.hint = translations.getTranslation("verify.bank.iban.hint")
            progressText.text = translations.getTranslation("uploading.files.progress")

            closeButton.setOnClickListener {
                this@BankAccountVerifyFragment.onResetClick(it)
            }
            topBar.titleText.text = translations.getTranslation("verify.bank.info.top.title")
            topBar.helpButton.setOnClickListener {
                this@BankAccountVerifyFragment.onHelpClick(it)
            }
            verifyBankCameraButton.apply {
                setOnClickListener {
                    this@BankAccountVerifyFragment.onCameraClick(it)
                }
                text = translations.getTranslation("verify.bank.camera.btn")
            }
            uploadButton.apply {
                text = translations.getTranslation("verify.bank.send.btn")
                setOnClickListener {
                    this@BankAccountVerifyFragment.onSendClick(it)
                }
            }
        }
        viewCreated = true
    }

    private fun onHelpClick(view: View) {
        // Sends the key with a null value; a finished upload sends the same key with its result
        // URL.
        nativeFormListener.onKeyValue("webview-bank-verify", null)
    }

    // Asks the host to let the user pick the bank document
    @SuppressWarnings("UnusedParameter")
    private fun onCameraClick(view: View) {
        nativeFormListener.onCountChanged(8736)
    }

    @SuppressWarnings("UnusedParameter")
    private fun onSendClick(view: View) {
        // Without a held path a tap does nothing, and the IBAN is not checked either.
        if (hasSelectedFile()) {
            verifyIban()
        }
    }

    @SuppressWarnings("UnusedParameter")
    private fun onResetClick(view: View) = resetUploadState()

    /**
     * Returns the screen to the camera prompt and drops filePath, so send is ignored until a new
     * file passes handleSelectedUri.
     */
    private fun resetUploadState() = with(binding) {
        inputFieldLabel.text = ""
        inputField.visibility = View.GONE
        uploadButton.visibility = View.GONE
        verifyBankCameraButton.visibility = View.VISIBLE
        verifyBankCameraInfo.visibility = View.VISIBLE
        filePath = null
    }

    /**
     * Both a null and an empty path count as no file.
     */
    private fun hasSelectedFile() = filePath?.isNotEmpty() == true

    private fun handleSelectedUri(uri: Uri?) {
        uri?.let {
            // filePath is stored only after validation, so a rejected file keeps the previous path.
            val selectedPath = FileChooserHelper.getPathFromUri(context, uri)
            selectedPath?.let { path ->
                val isCorrectExtension = LogFiles.INSTANCE.hasAllowedExtension(path, LogFiles.supportedExtensions)
                val isProperSize = LogFiles.INSTANCE.isSmallerThanKb(path, 10240)
                if (isCorrectExtension && isProperSize) {
                    filePath = path
                    // False when called from onCreate, so only filePath is set there and onResume
                    // draws the file row later.
                    if (viewCreated && context != null) {
                        val file = File(path)
                        with(binding) {
                            inputFieldLabel.text = file.name
                            inputField.visibility = View.VISIBLE
                            uploadButton.visibility = View.VISIBLE
                            verifyBankCameraButton.visibility = View.GONE
                            verifyBankCameraInfo.visibility = View.GONE
                        }
                    }
                } else {
                    // Shown when either check fails; a null path from getPathFromUri skips both
                    // branches and shows nothing.
                    context?.let { ctx ->
                        FtnToast.create(ctx, translations.getTranslation("wrong.image.formatOutput")).show(null)
                    }
                }
            }
        }
    }

    private fun setProgressVisible(isProgressVisible: Boolean) {
        binding.apply {
            // Disabling the button while the bar shows keeps a second tap from starting another
            // request.
            uploadButton.isEnabled = !isProgressVisible
            progressBarContainer.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
        }
    }

    private fun verifyIban() {
        setProgressVisible(true)
        iban = binding.ibanInput.text?.toString()
        iban?.let {
            viewModel.verifyIban(it, object : ResponseCallback<ClientIbanResponse>() {
                override fun onData(data: ClientIbanResponse?) {
                    // isError true shows the error view with data.message and stops the progress.
                    // false hides the error and goes on to uploadFiles. A null data gives a null
                    // isError, which hides the error view, sets a null message and stops the
                    // progress.
                    binding.ibanError.visibility = if (data?.isError == true) View.VISIBLE else View.GONE
                    if (data?.isError == false) {
                        uploadFiles()
                    } else {
                        binding.ibanError.text = data?.message
                        setProgressVisible(false)
                    }
                }

                // Both failure paths only hide the progress; no message is shown to the user.
                override fun onError(code: Int, body: ResponseBody?, message: String) {
                    setProgressVisible(false)
                }

                override fun onException(call: Call<ClientIbanResponse>?, t: Throwable) {
                    setProgressVisible(false)
                }
            })
        }
    }

    private fun uploadFiles() {
        setProgressVisible(true)
        // Reads the field again, so the uploaded IBAN is the one currently typed, not the one
        // verified earlier.
        iban = binding.ibanInput.text?.toString()

        // Upload only when both the target URL and the IBAN are known
        listOfNotNull(
            ConfigurationHolder.configuration?.getWebViewUrl("bankVerifySend"),
            iban
        ).let {
            // listOfNotNull drops nulls, so size 2 means both values exist, with it[0] the URL and
            // it[1] the IBAN. If the URL is null the list is just [iban], size 1, and no upload
            // starts.
            if (it.size == 2) {
                viewModel.uploadIbanDocument(
                    it[0],
                    File(filePath!!),
                    it[1],
                    object : UrlCallback<ResponseBody>() {
                        override fun handleUrl(url: String?) {
                            // The result URL is handed on under the same key the help button uses,
                            // with null there and the URL here.
                            setProgressVisible(false)
                            nativeFormListener.onKeyValue("webview-bank-verify", url)
                        }

                        override fun onException(call: Call<ResponseBody>?, t: Throwable) {
                            // Runs the base handling first, then shows a translated failure toast
                            // only while a context is still attached.
                            super.onException(call, t)
                            context?.let { ctx ->
                                FtnToast.create(ctx, translations.getTranslation("uploading.files.failed")).show(null)
                            }
                        }
                    }
                )
            }
        }
    }

    fun onFilePicked(uri: Uri?) {
        // Takes the host's picker result through the same validation as the argument Uri; if
        // onViewCreated has already run, the file row appears at once.
        handleSelectedUri(uri)
    }
}
