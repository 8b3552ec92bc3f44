/*
 * Shows a cross-sell screen that offers to download and install the Vegas APK. It fills the
 * screen's texts from translations, loads the icon and preview images, and wires the back, retry
 * and how-to buttons. While the fragment is started, it collects the view model's download state
 * and turns each state into dialogs, analytics events and finally an install or settings step. The
 * collecting job starts in onStart and is cancelled in onStop. Instructions opened from the how-to
 * link come back through onActivityResult under a fixed request code.
 */
package cz.pelvalin.fortuna.fragments.vegas

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.VegasDownloadRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.update.UpdateManager
import melnotro.databinding.FragmentVegasCrossSellBinding
import melnotro.dialog.DialogHelper
import app.util.PictureLoader
import app.logging.FileLogger
import com.bumptech.glide.load.engine.DiskCacheStrategy
import melnotro.viewmodel.VegasViewModel
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class VegasCrossSellFragment : NavigationFragment(R.layout.fragment_vegas_cross_sell) {
    override var isTicketScreen = false

    override val webMessageSource: cz.pelvalin.fortuna.model.WebMessageSource? = null

    override val toolbarTitleRes = R.style.ToolbarTheme

    override var titleKey: String? = null

    override var ticketKind: TicketKind? = null

    private var screenArguments: Void? = null

    private val viewModel: VegasViewModel by viewModel()

    private val binding by viewBinding(FragmentVegasCrossSellBinding::bind)

    private val downloadManager = DialogHelper()

    private var loadJob: Job? = null

    /**
     * Only the instructions screen's result is handled here. RESULT_OK closes the hosting
     * activity, any other result code is ignored, and every other request code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_VEGAS_WEB -> {
                if (resultCode == Activity.RESULT_OK) {
                    activity?.finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? NavigationActivity<*>)?.supportActionBar?.hide()

        // A new collector is launched on every onStart and kept in loadJob so onStop can cancel
        // it. Without that cancel, a stop and restart would leave two collectors showing duplicate
        // dialogs.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadState.collect { state ->
                when (state) {
                    is VegasDownloadRepository.DownloadState.Progress -> {
                        // When the fragment has no context, the progress update is dropped rather
                        // than shown.
                        context?.let { context ->
                            downloadManager.showProgressDialog(
                                context = context,
                                progress = state.progress,
                                translations = translations
                            )
                        }
                    }
                    is VegasDownloadRepository.DownloadState.Error -> {
                        // The failure is tracked and the progress dialog closed before the error
                        // message opens, so the two dialogs never show together.
                        Analytics.trackVegasDownloadFinished(false)
                        downloadManager.dismissProgressDialog()
                        context?.let { context ->
                            downloadManager.showMessageDialog(
                                context = context,
                                message = translations.lookup("crosssell.vegas.downloading.error"),
                                translations = translations
                            )
                        }
                        // resetState is called after both Error and Success.
                        viewModel.resetState()
                    }
                    is VegasDownloadRepository.DownloadState.Success -> {
                        Analytics.trackVegasDownloadFinished(true)
                        downloadManager.dismissProgressDialog()
                        viewModel.resetState()
                        // If the fragment is detached, nothing below runs, but the state has
                        // already been reset by the line above.
                        activity?.let { activity ->
                            val fileUri = UpdateManager.toInstallableUri(
                                context = activity,
                                uri = state.fileUri
                            )

                            // The hosting activity is asked to finish before the settings or
                            // installer screen is launched, so the user never comes back to this
                            // cross-sell screen.
                            activity.finish()

                            // Below API level R the permission check is skipped and the APK is
                            // installed directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val canInstall = activity.packageManager.canRequestPackageInstalls()
                                if (!canInstall) {
                                    // Keep the APK location and let the user allow installs from this app
                                    get<PersistentData>().setVegasApkUri(fileUri?.toString())
                                    // The package URI limits the settings screen to this app's own
                                    // "install unknown apps" toggle.
                                    val intent = Intent(
                                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                        Uri.fromParts(
                                            "package",
                                            activity.packageName,
                                            null
                                        )
                                    )
                                    try {
                                        startActivity(intent)
                                        // This leaves only the handling of the current emission,
                                        // and collection goes on. The install is not attempted,
                                        // and the stored URI stays saved for use after the user
                                        // grants the permission.
                                        return@collect
                                    } catch (e: ActivityNotFoundException) {
                                        // If no settings screen exists, execution falls through to
                                        // installApk below.
                                        FileLogger.logError(
                                            tag = "EXCEPTION",
                                            message = "Redirecting to UNKNOWN APP SOURCES settings failed",
                                            exception = e
                                        )
                                    }
                                } else {
                                    // Once installs are already allowed, any APK location stored
                                    // earlier is cleared.
                                    get<PersistentData>().setVegasApkUri(null)
                                }
                            }
                            // This is reached on pre-R devices, when the permission is already
                            // granted, or when opening the settings screen failed.
                            UpdateManager.installApk(
                                activity = activity,
                                uri = fileUri,
                                false
                            )
                        }
                    }
                    else -> downloadManager.dismissProgressDialog()
                }
            }
        }
    }

    /**
     * The collector is cancelled before super.onStop, so no state is handled once the fragment is
     * stopped.
     */
    override fun onStop() {
        loadJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every label comes from a translation key, so the layout's own texts are overwritten
        // here.
        binding.apply {
            title.text = translations.lookup("crosssell.vegas.info.title")
            download.text = translations.lookup("crosssell.vegas.info.download")
            message.text = translations.lookup("crosssell.vegas.info.message")
            howTo.text = translations.lookup("crosssell.vegas.info.howto")

            // An image is requested only when the view model provides one. Each call passes its
            // own progress view and the RESOURCE disk-cache strategy.
            viewModel.icon?.let {
                PictureLoader.loadImage(
                    binding.imgCrossSellIcon,
                    binding.progressIcon,
                    it,
                    DiskCacheStrategy.RESOURCE
                )
            }

            viewModel.previewImage?.let {
                PictureLoader.loadImage(
                    binding.imgPreview,
                    binding.progressPreview,
                    it,
                    DiskCacheStrategy.RESOURCE
                )
            }

            binding.backButton.setOnClickListener {
                activity?.finish()
            }

            binding.retryButton.setOnClickListener {
                // Retry only restarts the download, and its progress reaches the screen through
                // the collector started in onStart.
                viewModel.startDownload()
            }
        }

        // The instructions screen is started for a result, so its RESULT_OK answer closes this
        // activity through onActivityResult.
        binding.howTo.setOnClickListener {
            Navigation.openVegasInstructions(
                this,
                REQUEST_VEGAS_WEB
            )
        }
    }

    companion object {
        /**
         * This must match the value checked in onActivityResult, or instruction results would go
         * to super instead.
         */
        private const val REQUEST_VEGAS_WEB = 17
    }
}
