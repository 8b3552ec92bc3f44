/*
 * Collects photos of two identity documents, lets the user choose each document's type, and
 * uploads them through DocumentScanViewModel. A photo label asks the host for a picture through
 * nativeFormListener.onCountChanged, and the picked URI comes back through setPhotoUri. The four
 * URI fields are also carried through the fragment arguments and the saved state. Every change to
 * a URI, a type or a rear-requirement flag is followed by updateSlot for the affected slots and
 * then updateUploadButton, which shows the upload button only when isFormValid holds. The upload
 * result, or null when the form is closed, goes back under the key "webview-document-uploader".
 */
package cz.pelvalin.fortuna.fragments.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import cz.pelvalin.fortuna.model.account.DocumentScanType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.FtnToast
import cz.pelvalin.fortuna.widgets.Label
import melnotro.call.UrlCallback
import app.cms.chat.ConfigurationHolder
import melnotro.config.getWebViewUrl
import app.logging.LogFiles
import okhttp3.ResponseBody
import androidx.core.content.res.ResourcesCompat
import app.util.FileChooserHelper
import melnotro.viewbinding.FragmentDocumentUploaderBinding
import melnotro.viewmodel.DocumentScanViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import java.io.File

class DocumentUploaderFragment : NativeFormFragment<FragmentDocumentUploaderBinding>() {

    /**
     * Views cached from the binding in onCreateView; they stay null if context was null there, and
     * every use goes through safe calls so a null view is simply skipped.
     */
    private var firstFrontLabel: Label? = null
    private var firstRearLabel: Label? = null
    private var secondFrontLabel: Label? = null
    private var secondRearLabel: Label? = null
    private var uploadButton: Button? = null
    private var firstTypeSpinner: Spinner? = null
    private var secondTypeSpinner: Spinner? = null
    private var progressLayout: RelativeLayout? = null
    private var firstFrontLayout: RelativeLayout? = null
    private var firstRearLayout: RelativeLayout? = null
    private var secondFrontLayout: RelativeLayout? = null
    private var secondRearLayout: RelativeLayout? = null

    private var firstDocText: TextView? = null
    private var secondDocText: TextView? = null
    private var secondFrontText: TextView? = null
    private var secondRearText: TextView? = null

    /**
     * Picked photo URIs; a null or Uri.EMPTY value means the slot has no photo.
     */
    private var firstFrontUri: Uri? = null
    private var secondFrontUri: Uri? = null
    private var firstRearUri: Uri? = null
    private var secondRearUri: Uri? = null

    /**
     * Whether each document's rear photo is required; only the spinner listeners and saved state
     * set them, so both are false until a type is selected or restored.
     */
    private var needFirstRear: Boolean = false
    private var needSecondRear: Boolean = false

    private val viewModel: DocumentScanViewModel by viewModel()

    /**
     * Spinner positions, -1 until a selection happens; uploadDocuments uses them as indexes into
     * firstTypes and secondTypes, so the spinner labels must keep the same order as those arrays.
     */
    private var firstSelected: Int = -1
    private var secondSelected: Int = -1
    /**
     * Order matches the labels built in onCreateView, so position 2 is PASSPORT, the only first
     * type that needs no rear photo.
     */
    private val firstTypes = arrayOf(
        DocumentScanType.ID_CARD,
        DocumentScanType.RESIDENCE_PERMIT,
        DocumentScanType.PASSPORT
    )
    /**
     * Order matches itemsTwo; position 1, DRIVING_LICENSE, is the only second type that needs a
     * rear photo.
     */
    private val secondTypes = arrayOf(
        DocumentScanType.HEALTH_INSURANCE_CARD,
        DocumentScanType.DRIVING_LICENSE,
        DocumentScanType.RESIDENCE_PERMIT,
        DocumentScanType.PASSPORT
    )
    private val translations: TranslationsRepository by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocumentUploaderBinding =
        FragmentDocumentUploaderBinding::inflate

    companion object {
        /**
         * Stores the URIs as strings under the same keys onCreate reads. The rear and
         * second-document URIs are kept only when firstFrontUri is non-null; for example, null,
         * rear, front2, null yields four null entries.
         */
        fun newInstance(
            firstFrontUri: Uri?,
            firstRearUri: Uri?,
            secondFrontUri: Uri?,
            secondRearUri: Uri?
        ): DocumentUploaderFragment {
            val bundle = Bundle()
            val fragment = DocumentUploaderFragment()
            bundle.putString(
                "first_doc_front",
                firstFrontUri?.toString()
            )
            bundle.putString(
                "first_doc_rear",
                if (firstRearUri != null && firstFrontUri != null) firstRearUri.toString() else null
            )
            bundle.putString(
                "second_doc_front",
                if (secondFrontUri != null && firstFrontUri != null) secondFrontUri.toString() else null
            )
            bundle.putString(
                "second_doc_rear",
                if (secondRearUri != null && firstFrontUri != null) secondRearUri.toString() else null
            )

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * An unknown request code changes no URI, but every slot and the button are still refreshed.
     */
    fun setPhotoUri(requestCode: Int, uri: Uri?) {
        // request codes are the ones passed to onCountChanged by the photo labels
        when (requestCode) {
            3515 -> firstFrontUri = uri
            3516 -> firstRearUri = uri
            3517 -> secondFrontUri = uri
            3518 -> secondRearUri = uri
        }

        updateSlot(firstFrontUri, firstFrontLabel, firstFrontLayout, firstDocText)
        // Rear slots pass their need flag, so a rear URI set for a type that needs no rear still
        // leaves its slot hidden.
        updateSlot(firstRearUri, firstRearLabel, firstRearLayout, secondDocText, needFirstRear)
        updateSlot(secondFrontUri, secondFrontLabel, secondFrontLayout, secondFrontText)
        updateSlot(secondRearUri, secondRearLabel, secondRearLayout, secondRearText, needSecondRear)
        updateUploadButton()
    }

    /**
     * Shows or removes the overlay whose text is set at the end of onCreateView.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        progressLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The click handler has already disabled the button. If the configuration or its
     * "documentsVerifySend" URL is missing, the overlay is hidden again and the button is
     * re-enabled.
     */
    private fun uploadDocuments() {
        setProgressVisible(true)

        val url = ConfigurationHolder.configuration?.getWebViewUrl(
            "documentsVerifySend"
        ) ?: run {
            setProgressVisible(false)
            uploadButton?.isEnabled = true
            return
        }

        // The !! path conversions rely on isFormValid, checked by the click handler, having
        // resolved every set URI to a path through isUsableFile. The rear files are passed as null
        // when no rear URI is set.
        viewModel.uploadScans(
            url,
            firstTypes[firstSelected],
            secondTypes[secondSelected],
            File(FileChooserHelper.getPath(context, firstFrontUri)!!),
            firstRearUri?.let { File(FileChooserHelper.getPath(context, it)!!) },
            File(FileChooserHelper.getPath(context, secondFrontUri)!!),
            secondRearUri?.let { File(FileChooserHelper.getPath(context, it)!!) },
            object : UrlCallback<ResponseBody>() {
                // On success the overlay hides and the returned URL goes to the listener; the
                // upload button stays disabled.
                override fun handleUrl(url: String?) {
                    setProgressVisible(false)
                    nativeFormListener.onKeyValue("webview-document-uploader", url)
                }

                // Re-enables the button so the user can retry, and shows a translated failure
                // toast when a context is still attached.
                override fun onException(call: Call<ResponseBody>?, t: Throwable) {
                    super.onException(call, t)
                    uploadButton?.isEnabled = true
                    context?.let {
                        FtnToast.make(
                            it,
                            translations.lookup("uploading.files.failed"),
                        ).show(null)
                    }
                }
            }
        )
    }

    /**
     * Compares the displayed translated labels, not enum values, so a clash is found when both
     * spinners show the same text, e.g. residence permit at first position 1 and second position
     * 2. It returns true after showing the warning toast.
     */
    private fun checkDuplicateTypes(firstSpinner: Spinner?, secondSpinner: Spinner?): Boolean {
        if (firstSpinner?.selectedItem.toString() == secondSpinner?.selectedItem.toString()) {
            context?.let {
                FtnToast.make(
                    it,
                    translations.lookup("documents.uploader.warning.sametypes")
                ).show(null)
            }
            return true
        }
        return false
    }

    /**
     * Does nothing for a null URI or a missing context. A path that resolves shows only its file
     * name in the secondary colour; otherwise the text view shows the translated bad-format
     * warning in red.
     */
    private fun showFileName(uri: Uri?, view: TextView?) {
        if (uri == null) return
        context?.let { c ->
            FileChooserHelper.getPath(c, uri)?.let {
                val file = File(it)
                view?.setTextColor(resources.getColor(R.color.secondaryTextColor))
                view?.text = file.name
            } ?: run {
                view?.text = translations.lookup("documents.uploader.warning.badformat")
                view?.setTextColor(resources.getColor(android.R.color.holo_red_dark))
            }
        }
    }

    /**
     * Puts a slot into one of three states: everything hidden when isVisible is false; the picker
     * label shown when the URI is null, empty or has no path; or the file layout shown for an
     * allowed file. isVisible defaults to true, so the front slots are never hidden.
     */
    private fun updateSlot(
        uri: Uri?,
        label: Label?,
        layout: RelativeLayout?,
        textView: TextView?,
        isVisible: Boolean = true
    ) {
        if (!isVisible) {
            layout?.visibility = View.GONE
            label?.visibility = View.GONE
            return
        }
        val path = FileChooserHelper.getPath(context, uri)
        if (uri == null || uri == Uri.EMPTY || path == null) {
            label?.visibility = View.VISIBLE
            textView?.text = ""
            layout?.visibility = View.GONE
        } else {
            // A file that isAllowedFile refuses shows a toast, and the slot goes back to the
            // picker state.
            if (isAllowedFile(path)) {
                label?.visibility = View.GONE
                layout?.visibility = View.VISIBLE

                showFileName(uri, textView)
            } else {
                context?.let { c ->
                    FtnToast.make(
                        c,
                        translations.lookup("wrong.image.formatOutput")
                    ).show(null)
                }

                label?.visibility = View.VISIBLE
                textView?.text = ""
                layout?.visibility = View.GONE
            }
        }
    }

    /**
     * An invalid form hides the button rather than disabling it, because isEnabled is managed
     * separately by the upload flow.
     */
    private fun updateUploadButton() {
        uploadButton?.visibility = if (isFormValid()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys match onSaveInstanceState and newInstance. Without a saved state, the URIs come
        // from the arguments and the selections stay -1.
        if (savedInstanceState != null) {
            firstFrontUri = savedInstanceState.getString("first_doc_front")?.let {
                Uri.parse(it)
            }
            firstRearUri = savedInstanceState.getString("first_doc_rear")?.let {
                Uri.parse(it)
            }
            secondFrontUri = savedInstanceState.getString("second_doc_front")?.let {
                Uri.parse(it)
            }
            secondRearUri = savedInstanceState.getString("second_doc_rear")?.let {
                Uri.parse(it)
            }

            // Keys missing from the saved state fall back to 0 and false.
            firstSelected = savedInstanceState.getInt("first_selected")
            secondSelected = savedInstanceState.getInt("second_selected")
            needFirstRear = savedInstanceState.getBoolean("need_first_rear")
            needSecondRear = savedInstanceState.getBoolean("need_second_rear")
        } else {
            arguments?.let { args ->
                firstFrontUri = args.getString("first_doc_front")?.let { Uri.parse(it) }
                firstRearUri = args.getString("first_doc_rear")?.let { Uri.parse(it) }
                secondFrontUri = args.getString("second_doc_front")?.let { Uri.parse(it) }
                secondRearUri = args.getString("second_doc_rear")?.let { Uri.parse(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleText.text = translations.lookup("documents.uploader.title")
        binding.subtitleText.text = translations.lookup("documents.uploader.subtitle")
        binding.firstDocTitle.text = translations.lookup("documents.uploader.doc.first")
        binding.secondDocTitle.text = translations.lookup("documents.uploader.doc.second")
        binding.infoText.text = translations.lookup("documents.uploader.info")
        binding.toolbar.titleText.text = translations.lookup("documents.uploader.top.title")
        // Closing sends null under the same key that a successful upload uses for its URL.
        binding.toolbar.closeButton.setOnClickListener {
            nativeFormListener.onKeyValue("webview-document-uploader", null)
        }
        val helpButton = binding.helpButton
        helpButton.text = translations.lookup("documents.uploader.help")

        // All of the field assignments and listeners below happen only when a context is
        // available.
        context?.let { context ->
            helpButton.setOnClickListener {
                Navigation.startUri(context, Navigation.helpUri, null)
            }
            firstFrontLabel = binding.firstFrontLabel
            firstFrontLabel?.typeface = ResourcesCompat.getFont(context, R.font.roboto)
            firstFrontLabel?.text = translations.lookup("documents.uploader.button.photo.titlefront")
            // Each label requests a photo with its own code; setPhotoUri maps 3515 to 3518 back to
            // first front, first rear, second front and second rear.
            firstFrontLabel?.setOnClickListener {
                nativeFormListener.onCountChanged(3515)
            }

            firstRearLabel = binding.firstRearLabel
            firstRearLabel?.text = translations.lookup("documents.uploader.button.photo.titlerear")
            firstRearLabel?.typeface = ResourcesCompat.getFont(context, R.font.roboto)
            firstRearLabel?.setOnClickListener {
                nativeFormListener.onCountChanged(3516)
            }

            secondFrontLabel = binding.secondFrontLabel
            secondFrontLabel?.typeface = ResourcesCompat.getFont(context, R.font.roboto)
            secondFrontLabel?.text = translations.lookup("documents.uploader.button.photo.titlefront")
            secondFrontLabel?.setOnClickListener {
                nativeFormListener.onCountChanged(3517)
            }

            secondRearLabel = binding.secondRearLabel
            secondRearLabel?.typeface = ResourcesCompat.getFont(context, R.font.roboto)
            secondRearLabel?.text = translations.lookup("documents.uploader.button.photo.titlerear")
            secondRearLabel?.setOnClickListener {
                nativeFormListener.onCountChanged(3518)
            }

            // Each delete button clears only its own URI, then refreshes that slot and the button.
            binding.firstFrontDelete.setOnClickListener {
                firstFrontUri = null
                updateSlot(firstFrontUri, firstFrontLabel, firstFrontLayout, firstDocText)
                updateUploadButton()
            }
            binding.firstRearDelete.setOnClickListener {
                firstRearUri = null
                updateSlot(firstRearUri, firstRearLabel, firstRearLayout, secondDocText, needFirstRear)
                updateUploadButton()
            }
            binding.secondFrontDelete.setOnClickListener {
                secondFrontUri = null
                updateSlot(secondFrontUri, secondFrontLabel, secondFrontLayout, secondFrontText)
                updateUploadButton()
            }
            binding.secondRearDelete.setOnClickListener {
                secondRearUri = null
                updateSlot(secondRearUri, secondRearLabel, secondRearLayout, secondRearText, needSecondRear)
                updateUploadButton()
            }
            uploadButton = binding.uploadButton
            uploadButton?.text = translations.lookup("documents.uploader.button.upload.title")
            // Validity is checked again at tap time. Disabling the button first stops repeated
            // taps from starting more uploads while one is running.
            uploadButton?.setOnClickListener {
                if (isFormValid()) {
                    uploadButton?.isEnabled = false
                    uploadDocuments()
                }
            }

            // secondDocText is bound to the first document's rear file-name view, which is why
            // every first-rear updateSlot call passes it.
            firstDocText = binding.firstFrontFileName
            secondDocText = binding.firstRearFileName
            secondFrontText = binding.secondFrontFileName
            secondRearText = binding.secondRearFileName

            firstFrontLayout = binding.firstFrontLayout
            firstRearLayout = binding.firstRearLayout
            secondFrontLayout = binding.secondFrontLayout
            secondRearLayout = binding.secondRearLayout

            firstTypeSpinner = binding.firstTypeSpinner
            secondTypeSpinner = binding.secondTypeSpinner

            val items = arrayOf(
                translations.lookup("documents.uploader.types.idcard"),
                translations.lookup("documents.uploader.types.residencepermit"),
                translations.lookup("documents.uploader.types.passport")
            )
            val adapter =
                ArrayAdapter(context, R.layout.document_uploader_spinner_item, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // Once the spinner is laid out, it reports its initial selection to this listener,
            // which sets needFirstRear from that position.
            firstTypeSpinner?.adapter = adapter
            firstTypeSpinner?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        firstSelected = position
                        // On a duplicate, the first document's slots are refreshed and the spinner
                        // is reset to position 0, which it then reports back to this listener as a
                        // new selection.
                        if (checkDuplicateTypes(firstTypeSpinner, secondTypeSpinner)) {
                            updateSlot(firstFrontUri, firstFrontLabel, firstFrontLayout, firstDocText)
                            updateSlot(firstRearUri, firstRearLabel, firstRearLayout, secondDocText, needFirstRear)
                            firstTypeSpinner?.setSelection(0)
                        }
                        // Passport needs no rear, so any picked rear is dropped. For example,
                        // switching from ID card to passport clears firstRearUri, so isFormValid
                        // no longer sees a rear that is not needed.
                        if (position == 2) {
                            needFirstRear = false
                            firstRearUri = null
                        } else {
                            needFirstRear = true
                        }
                        updateSlot(firstRearUri, firstRearLabel, firstRearLayout, secondDocText, needFirstRear)
                        updateUploadButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
            // Restores a saved position after the listener is attached, so the restored type also
            // sets needFirstRear and the rear slot.
            if (firstSelected >= 0) {
                firstTypeSpinner?.setSelection(firstSelected)
            }

            val itemsTwo = arrayOf(
                translations.lookup("documents.uploader.types.healthinsurance"),
                translations.lookup("documents.uploader.types.drivinglicence"),
                translations.lookup("documents.uploader.types.residencepermit"),
                translations.lookup("documents.uploader.types.passport")
            )
            val adapterTwo =
                ArrayAdapter(context, R.layout.document_uploader_spinner_item, itemsTwo)
            adapterTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            secondTypeSpinner?.adapter = adapterTwo
            secondTypeSpinner?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        secondSelected = position
                        // The arguments are swapped here, but the check only compares the two
                        // labels, so the order has no effect on the result.
                        if (checkDuplicateTypes(secondTypeSpinner, firstTypeSpinner)) {
                            updateSlot(secondFrontUri, secondFrontLabel, secondFrontLayout, secondFrontText)
                            updateSlot(secondRearUri, secondRearLabel, secondRearLayout, secondRearText, needSecondRear)
                            secondTypeSpinner?.setSelection(0)
                        }
                        // Only the driving licence needs a rear photo; every other position clears
                        // secondRearUri.
                        if (position == 1) {
                            needSecondRear = true
                        } else {
                            needSecondRear = false
                            secondRearUri = null
                        }
                        updateSlot(secondRearUri, secondRearLabel, secondRearLayout, secondRearText, needSecondRear)
                        updateUploadButton()
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>) {
                    }
                }
            // Same restore as for the first spinner, so needSecondRear follows the saved position.
            if (secondSelected >= 0) {
                secondTypeSpinner?.setSelection(secondSelected)
            }
            progressLayout = binding.progressLayout
            // Sets the overlay text once here; setProgressVisible only toggles its visibility.
            progressLayout?.findViewById<TextView>(R.id.textView_progress)?.text = translations.lookup("uploading.files.progress")

            // Initial refresh after every view field is assigned, showing URIs that came from the
            // arguments or the saved state.
            updateSlot(firstFrontUri, firstFrontLabel, firstFrontLayout, firstDocText)
            updateSlot(firstRearUri, firstRearLabel, firstRearLayout, secondDocText, needFirstRear)
            updateSlot(secondFrontUri, secondFrontLabel, secondFrontLayout, secondFrontText)
            updateSlot(secondRearUri, secondRearLabel, secondRearLayout, secondRearText, needSecondRear)

            updateUploadButton()
        }
        return binding.root
    }

    /**
     * Writes the same keys onCreate reads, so the URIs, positions and need flags survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("first_doc_front", firstFrontUri?.toString())
        outState.putString("first_doc_rear", firstRearUri?.toString())
        outState.putString("second_doc_front", secondFrontUri?.toString())
        outState.putString("second_doc_rear", secondRearUri?.toString())

        outState.putInt("first_selected", firstSelected)
        outState.putInt("second_selected", secondSelected)
        outState.putBoolean("need_first_rear", needFirstRear)
        outState.putBoolean("need_second_rear", needSecondRear)
    }

    /**
     * A rear's presence must equal its need flag, so a missing required rear and a present
     * unneeded rear both fail. For example, an ID card with both fronts but no first rear gives
     * needFirstRear true against false, so the form is invalid. Each set URI must also pass
     * isUsableFile.
     */
    private fun isFormValid(): Boolean {
        return needFirstRear == (firstRearUri != null && firstRearUri != Uri.EMPTY) &&
                firstFrontUri != null && firstFrontUri != Uri.EMPTY &&
                secondFrontUri != null && secondFrontUri != Uri.EMPTY &&
                needSecondRear == (secondRearUri != null && secondRearUri != Uri.EMPTY) &&
                isUsableFile(firstFrontUri) && isUsableFile(firstRearUri) &&
                isUsableFile(secondFrontUri) && isUsableFile(secondRearUri)
    }

    /**
     * An empty slot counts as usable, so optional rears do not block the form. A set URI fails
     * when no path resolves or when isAllowedFile refuses the path.
     */
    private fun isUsableFile(uri: Uri?): Boolean {
        if (uri == null || uri == Uri.EMPTY) return true
        val path = FileChooserHelper.getPath(context, uri) ?: return false
        return isAllowedFile(path)
    }

    /** The file must be under 10240 KB and have one of LogFiles.supportedExtensions. */
    private fun isAllowedFile(path: String): Boolean =
        LogFiles.INSTANCE.hasAllowedExtension(path, LogFiles.supportedExtensions) &&
                LogFiles.INSTANCE.isSmallerThanKb(path, 10240)
}
