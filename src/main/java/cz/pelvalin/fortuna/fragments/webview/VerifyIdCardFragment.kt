/*
 * A screen where the user picks images of the front and back of an ID card, checks each one and
 * uploads the pair. Image uris arrive through the creation arguments, saved state or
 * onImagePicked, and each side's refresh validates the file, then switches between the scan button
 * and a row showing the chosen file name. Picking an image is handed to nativeFormListener with a
 * side code. The upload goes through the view model with a configured URL. Its callback either
 * hides progress and shows a failure toast, or forwards the returned url to the listener under
 * WEBVIEW_FORM.
 */
package cz.pelvalin.fortuna.fragments.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.FtnToast
import cz.pelvalin.fortuna.widgets.Label
import fortuna.core.localisation.domain.StringKey
import melnotro.call.UrlCallback
import app.cms.chat.ConfigurationHolder
import melnotro.config.getWebViewUrl
import app.logging.LogFiles.INSTANCE as FileValidator
import melnotro.localisation.LocalisationService
import okhttp3.ResponseBody
import app.util.FileChooserHelper
import melnotro.viewbinding.FragmentVerifyIdCardBinding
import melnotro.viewmodel.IdentityDocumentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import java.io.File

class VerifyIdCardFragment : NativeFormFragment<FragmentVerifyIdCardBinding>() {
    /**
     * Null and Uri.EMPTY both mean no image for that side. showSelectedImage can reset either
     * field to null when the file fails validation.
     */
    private var frontUri: Uri? = null
    private var backUri: Uri? = null

    /**
     * Assigned only in onCreateView. Calling onImagePicked or a refresh before the view exists
     * would hit an uninitialized lateinit property and throw.
     */
    private lateinit var frontButton: Label
    private lateinit var backButton: Label
    private lateinit var frontValueLayout: ViewGroup
    private lateinit var backValueLayout: ViewGroup
    private lateinit var frontValueText: TextView
    private lateinit var backValueText: TextView
    private lateinit var sendButton: Button

    private val localisation by inject<LocalisationService>()

    private val translationsRepository by inject<TranslationsRepository>()

    private val viewModel by viewModel<IdentityDocumentViewModel>()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentVerifyIdCardBinding
        get() = FragmentVerifyIdCardBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When saved state holds the key, its value wins even if it is null. So the arguments are
        // read only on first creation, or when the key was never saved.
        val savedFront = if (savedInstanceState?.containsKey(IMAGE_URI_FRONT) == true) savedInstanceState.getString(IMAGE_URI_FRONT)
            else arguments?.getString(IMAGE_URI_FRONT)
        val savedBack = if (savedInstanceState?.containsKey(IMAGE_URI_BACK) == true) savedInstanceState.getString(IMAGE_URI_BACK)
            else arguments?.getString(IMAGE_URI_BACK)
        frontUri = savedFront?.toUri()
        backUri = savedBack?.toUri()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's return value is discarded, and binding.root is returned at the end
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.btnHelp.setOnClickListener { clickedView ->
            Navigation.startUri(clickedView.context, Navigation.helpUri, null)
        }

        frontButton = binding.labelFrontScanButton.apply {
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto)
        }
        backButton = binding.labelBackScanButton.apply {
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto)
        }
        frontValueLayout = binding.layoutFrontScanSelected
        backValueLayout = binding.layoutBackScanSelected
        frontValueText = binding.textViewFrontScanSelected
        backValueText = binding.textViewBackScanSelected
        sendButton = binding.btnUpload


        // The function reference becomes the receiver and is passed to both buttons as the click
        // listener. onScanClicked tells the sides apart by comparing the clicked view with each
        // button.
        with(::onScanClicked) {
            frontButton.setOnClickListener(this)
            backButton.setOnClickListener(this)
        }

        // Both delete icons share onDeleteButtonClicked, which again compares the clicked view to
        // pick the side to clear.
        with(::onDeleteButtonClicked) {
            val frontDeleteButton = binding.imageViewFrontScanSelectedDelete
            val backDeleteButton = binding.imageViewBackScanSelectedDelete
            frontDeleteButton.setOnClickListener(this)
            backDeleteButton.setOnClickListener(this)
        }

        sendButton.setOnClickListener { onUploadClicked(it) }

        binding.title.text = translationsRepository.getTranslation("verify.idcard.title")
        binding.subtitle.text = translationsRepository.getTranslation("verify.idcard.subtitle")
        binding.btnHelp.text = localisation.getString(StringKey.SETTINGS_HELP)
        frontButton.text = translationsRepository.getTranslation("verify.idcard.scan.front")
        backButton.text = translationsRepository.getTranslation("verify.idcard.scan.back")
        sendButton.text = translationsRepository.getTranslation("verify.idcard.send.button")
        binding.header.title.text = translationsRepository.getTranslation("verify.idcard.toptitle")
        // The header's back button does not pop the screen. It reports WEBVIEW_FORM with a null
        // value to the listener.
        binding.header.btnBack.setOnClickListener {
            onVerifyHelpClicked(it)
        }
        // Applies any restored uris to the views. A restored file that no longer passes validation
        // is cleared here and triggers the error toast.
        refreshFrontImage()
        refreshBackImage()

        return binding.root
    }

    private fun onVerifyHelpClicked(view: View) {
        nativeFormListener.onKeyValue(WEBVIEW_FORM, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A cleared side is saved as null. onCreate then treats it as absent and does not fall back
        // to the uri from the arguments.
        outState.putString(IMAGE_URI_FRONT, frontUri?.toString())
        outState.putString(IMAGE_URI_BACK, backUri?.toString())
    }

    /**
     * Side codes other than ID_CARD_FRONT and ID_CARD_BACK are ignored. For example, side 4821
     * replaces the front uri and refreshes only the front views.
     */
    fun onImagePicked(side: Int, uri: Uri?) {
        if (side == ID_CARD_FRONT) {
            frontUri = uri
            refreshFrontImage()
        } else if (side == ID_CARD_BACK) {
            backUri = uri
            refreshBackImage()
        }
    }

    private fun showSelectedImage(
        uri: Uri?,
        button: Label,
        valueLayout: ViewGroup,
        uriText: TextView
    ) {
        // Uri.EMPTY is handled exactly like null, so the scan button stays available.
        if (uri == null || uri == Uri.EMPTY) {
            button.visibility = View.VISIBLE
            valueLayout.visibility = View.GONE
        } else {
            // A uri whose path cannot be resolved gets the same toast and reset as a file with a
            // disallowed extension or one over the size limit of MAX_ID_IMAGE_SIZE_KB (10240).
            val filePath = FileChooserHelper.resolvePath(context, uri)
            if (filePath == null ||
                !FileValidator.hasAllowedExtension(filePath, FileValidator.getSupportedExtensions()) ||
                !FileValidator.isSmallerThanKb(filePath, MAX_ID_IMAGE_SIZE_KB)
            ) {
                context?.let {
                    FtnToast.make(
                        it,
                        translationsRepository.getTranslation("wrong.image.formatOutput")
                    ).show()
                }
                // Clearing compares the rejected uri with both fields. If the same uri was picked
                // for both sides, both are cleared, even though only one side's views are reset
                // here.
                if (uri == frontUri) frontUri = null
                if (uri == backUri) backUri = null
                button.visibility = View.VISIBLE
                valueLayout.visibility = View.GONE
            } else {
                // INVISIBLE, unlike GONE, keeps the button's space in the layout while the
                // selected-file row is shown.
                button.visibility = View.INVISIBLE
                valueLayout.visibility = View.VISIBLE
                uriText.text = File(filePath).name
            }
        }
        // Recomputed on every refresh of either side, so the send button shows only while both
        // sides hold a valid uri.
        sendButton.visibility =
            if (hasBothImages) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshFrontImage() {
        showSelectedImage(frontUri, frontButton, frontValueLayout, frontValueText)
    }

    private fun refreshBackImage() {
        showSelectedImage(backUri, backButton, backValueLayout, backValueText)
    }

    /**
     * Sends the side code to the listener. These are the same codes that onImagePicked and
     * newInstanceForSide test against.
     */
    private fun onScanClicked(view: View) {
        when (view) {
            frontButton -> nativeFormListener.onCountChanged(ID_CARD_FRONT)
            backButton -> nativeFormListener.onCountChanged(ID_CARD_BACK)
        }
    }

    private fun onDeleteButtonClicked(view: View) {
        // The delete icons are not kept in fields, so they are read from the binding again for the
        // identity comparison.
        val frontDeleteButton = binding.imageViewFrontScanSelectedDelete
        val backDeleteButton = binding.imageViewBackScanSelectedDelete
        when (view) {
            frontDeleteButton -> {
                frontUri = null
                refreshFrontImage()
            }
            backDeleteButton -> {
                backUri = null
                refreshBackImage()
            }
        }
    }

    private fun onUploadClicked(v: View) {
        // Copying context into a local allows the null check to smart-cast it for the rest of the
        // method.
        val context = context
        if (hasBothImages && context != null) {
            showProgress(true)
            val callback = UploadCallback(this)
            // Falls back to an empty URL when there is no configuration or no entry for
            // CHAT_ID_CARD_UPLOAD.
            viewModel.uploadIdentityDocument(
                ConfigurationHolder.configuration?.getWebViewUrl(CHAT_ID_CARD_UPLOAD) ?: "",
                File(
                    FileChooserHelper.resolvePath(
                        context,
                        frontUri
                    )
                ),
                File(
                    FileChooserHelper.resolvePath(
                        context,
                        backUri
                    )
                ),
                callback
            )
        }
    }

    private fun showProgress(show: Boolean) {
        // Does nothing if the fragment's view is gone or has no progress container.
        view?.findViewById<View>(R.id.progress_bar_container)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Requires both uris to be non-null and non-empty. It does not re-run the file validation.
     */
    private val hasBothImages: Boolean
        get() = frontUri != null &&
                backUri != null &&
                frontUri != Uri.EMPTY &&
                backUri != Uri.EMPTY

    companion object {
        /**
         * Side codes shared by onScanClicked, onImagePicked and newInstanceForSide.
         */
        private const val ID_CARD_FRONT = 4821
        private const val ID_CARD_BACK = 4822
        /**
         * The same keys serve both the creation arguments and the saved instance state.
         */
        private const val IMAGE_URI_FRONT = "uriFront"
        private const val IMAGE_URI_BACK = "uriBack"
        private const val WEBVIEW_FORM = "webview-verify-id"
        private const val CHAT_ID_CARD_UPLOAD = "idCardVerifySend"
        private const val MAX_ID_IMAGE_SIZE_KB = 10240

        /**
         * Puts the uri only on the matching side and null on the other. An unknown side code
         * yields null for both.
         */
        fun newInstanceForSide(side: Int, uri: Uri?): VerifyIdCardFragment {
            return newInstance(
                if (side == ID_CARD_FRONT) uri else null,
                if (side == ID_CARD_BACK) uri else null
            )
        }

        fun newInstance(frontUri: Uri?, backUri: Uri?): VerifyIdCardFragment {
            // The capacity of 2 matches the two entries that are always written, even when their
            // values are null.
            val arguments = Bundle(2).apply {
                putString(IMAGE_URI_FRONT, frontUri?.toString())
                putString(IMAGE_URI_BACK, backUri?.toString())
            }
            return VerifyIdCardFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * A nested class holding an explicit fragment reference. Being declared inside the fragment,
     * it can still reach the fragment's private members such as showProgress.
     */
    private class UploadCallback(
        private val fragment: VerifyIdCardFragment
    ) : UrlCallback<ResponseBody>() {
        override fun onException(call: Call<ResponseBody>?, t: Throwable) {
            // Progress is hidden before the superclass handles the exception. The toast is skipped
            // if the fragment is no longer attached to a context.
            fragment.showProgress(false)
            super.onException(call, t)

            fragment.context?.let {
                FtnToast.make(
                    it,
                    fragment.translationsRepository.getTranslation("uploading.files.failed")
                ).show()
            }
        }

        /**
         * Passes the url on as the form result under WEBVIEW_FORM. The progress indicator is not
         * hidden on this path.
         */
        override fun handleUrl(url: String?) {
            fragment.nativeFormListener.onKeyValue(WEBVIEW_FORM, url)
        }
    }
}
