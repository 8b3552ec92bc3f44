package melnotro.progress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of downloads (update APK, casino app) and of the bonus check. With
 * horizontal set it shows a bar out of its max; otherwise a spinner.
 */
public class DownloadProgressDialog extends ProgressDialog {

    public DownloadProgressDialog(Context context, boolean horizontal) {
        super(context);
        setProgressStyle(horizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
    }
}
