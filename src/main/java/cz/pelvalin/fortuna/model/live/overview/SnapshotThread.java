package cz.pelvalin.fortuna.model.live.overview;

import melnotro.diffadapter.AsyncListDiffer;

import java.util.List;

public final class SnapshotThread extends Thread {

    final OverviewUpdateScheduler scheduler;

    public SnapshotThread(OverviewUpdateScheduler scheduler) {
        super();
        this.scheduler = scheduler;
    }

    /**
     * Creates the snapshot of the actual live data and submits it to the adapter.
     */
    @Override
    public void run() {
        // With a null model nothing is submitted.
        FentaLioBase model = scheduler.model;
        if (model != null) {
            List<AsyncListDiffer.DiffItem> list = model.createSnapshot(scheduler.locale);
            // Thread.interrupted() clears the flag. An interrupt during createSnapshot drops this
            // list.
            if (!Thread.interrupted()) {
                scheduler.targetAdapter.submitList(list);
            }
        }
    }
}
