package melnotro.assetpacks;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.ExtractionForegroundService;

/**
 * Injects dependencies into the asset pack extraction services.
 */
public interface ServiceInjector {

    /**
     * Injects dependencies into the {@link ExtractionForegroundService}.
     *
     * @param extractionForegroundService The foreground service requesting dependency injection.
     */
    void injectForegroundService(ExtractionForegroundService extractionForegroundService);

    /**
     * Injects dependencies into the {@link AssetPackExtractionService}.
     *
     * @param assetPackExtractionService The asset pack extraction service requesting dependency injection.
     */
    void injectExtractionService(AssetPackExtractionService assetPackExtractionService);
}
