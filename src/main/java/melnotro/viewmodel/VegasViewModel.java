/*
 * Starts a download through the Vegas download repository and supplies an icon and a preview image
 * from configuration. startDownload, getDownloadState and resetState all go straight to the
 * repository, so the download state lives there, not in this view model. The images are read from
 * configuration on demand.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.VegasDownloadRepository;

import app.config.AppConfiguration;
import app.config.VegasConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class VegasViewModel extends ViewModel {
    public final VegasDownloadRepository repository;
    public final AppConfiguration configuration;

    public VegasViewModel(VegasDownloadRepository vegasDownloadRepository, AppConfiguration appConfiguration) {
        Intrinsics.checkNotNullParameter(vegasDownloadRepository, "repository");
        Intrinsics.checkNotNullParameter(appConfiguration, "configuration");
        this.repository = vegasDownloadRepository;
        this.configuration = appConfiguration;
    }

    public final void startDownload() {
        this.repository.startDownload();
    }

    /**
     * Each call asks the repository again; the view model does not cache the flow.
     */
    public final Flow<VegasDownloadRepository.DownloadState> getDownloadState() {
        return this.repository.getDownloadState();
    }

    /**
     * Returns null when the configuration has no Vegas entry; otherwise it returns whatever that
     * entry holds for its icon. The configuration is read again on every call.
     */
    public final String getIcon() {
        VegasConfig vegas = this.configuration.getVegas();
        if (vegas != null) {
            return vegas.getIcon();
        }
        return null;
    }

    /**
     * Follows the same rule as the icon: null without a Vegas entry, otherwise the entry's value.
     */
    public final String getPreviewImage() {
        VegasConfig vegas = this.configuration.getVegas();
        if (vegas != null) {
            return vegas.getPreviewImage();
        }
        return null;
    }

    public final void resetState() {
        this.repository.resetState();
    }
}
