/*
 * Drives the snapshot panel shown in the not-logged-in row. bindSnapshot shows or hides the panel,
 * fills its translated text and button, and schedules a CODE_128 barcode render. The listener
 * performs that render and returns it as a coroutine Job. The holder keeps both the Job and the
 * posted Runnable, so a rebind can cancel a render that is running and drop one that has not
 * started yet. Without this, an earlier barcode could still land in a reused row.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.view.View;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.utils.Barcode;

import kotlinx.coroutines.Job;
import melnotro.viewbinding.BarcodeLayoutBinding;
import melnotro.viewbinding.NotLoggedBinding;

public final class NotLoggedHolder extends AccountViewHolder {
    public final NotLoggedBinding binding;
    public final TranslationsRepository translations;
    public final NotLoggedListener listener;
    /**
     * Job from the last render; the next bindSnapshot cancels it. It is not cleared afterwards.
     */
    public Job barcodeJob;
    /**
     * Render posted to the barcode view but not yet run. It is null once it has run or has been
     * removed.
     */
    private Runnable pendingRender;

    public interface NotLoggedListener {
        Job renderBarcode(BarcodeLayoutBinding barcodeLayout, Barcode.BarcodeFormat barcodeFormat, String barcode);

        void onSnapshotClick();
    }


    public NotLoggedHolder(NotLoggedBinding binding, TranslationsRepository translationsRepository, NotLoggedListener notLoggedListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.translations = translationsRepository;
        this.listener = notLoggedListener;
    }

    /**
     * Earlier work is stopped before anything else, so calling with show false also stops any
     * pending or running render.
     */
    public final void bindSnapshot(boolean show, String barcode) {
        Job job = barcodeJob;
        if (job != null) {
            job.cancel(null);
        }
        if (pendingRender != null) {
            this.binding.notLoggedSnapshotContainer.barcodeLayout.getRoot().removeCallbacks(pendingRender);
            pendingRender = null;
        }

        View notLoggedContainer = this.binding.notLoggedSnapshotContainer.notLoggedContainer;
        notLoggedContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // With a null barcode, no render is scheduled, but the text and button are still set.
            if (barcode != null) {
                // The render is posted instead of run at once, so it runs later on the UI thread
                // when the barcode view's queue reaches it.
                pendingRender = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first, so a later rebind does not try to remove a Runnable that
                        // has already run.
                        pendingRender = null;
                        NotLoggedHolder.renderBarcode(NotLoggedHolder.this, barcode);
                    }
                };
                this.binding.notLoggedSnapshotContainer.barcodeLayout.getRoot().post(pendingRender);
            }

            this.binding.notLoggedSnapshotContainer.snapshotText.setText(this.translations.translate("ticket.prepared.snapshot.text"));
            this.binding.notLoggedSnapshotContainer.snapshotButton.setText(this.translations.translate("ticket.prepared.snapshot.button"));
            // Each bind installs a new click listener, replacing the previous one.
            this.binding.notLoggedSnapshotContainer.snapshotButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onSnapshotButtonClick(NotLoggedHolder.this, view);
                        }
                    }
            );
        }
    }

    public static final void renderBarcode(NotLoggedHolder notLoggedHolder, String barcode) {
        NotLoggedListener notLoggedListener = notLoggedHolder.listener;
        BarcodeLayoutBinding barcodeLayout = notLoggedHolder.binding.notLoggedSnapshotContainer.barcodeLayout;
        // The returned Job is stored so the next bindSnapshot can cancel it.
        notLoggedHolder.barcodeJob = notLoggedListener.renderBarcode(barcodeLayout, Barcode.BarcodeFormat.CODE_128, barcode);
    }

    public static final void onSnapshotButtonClick(NotLoggedHolder notLoggedHolder, View view) {
        notLoggedHolder.listener.onSnapshotClick();
    }

}
