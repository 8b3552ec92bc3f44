/*
 * Runs an in-app update download for one activity. startDownload asks the activity-scoped
 * AppUpdateViewModel for a download and observes its states. A progress state updates a single
 * reused progress dialog, a finished download is installed (possibly after opening the
 * unknown-sources setting), and a failed one shows an error dialog. showProgressDialog and
 * dismissProgressDialog share the progressDialog field.
 */
package app.branch.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.update.UpdateManager;

import melnotro.progress.DownloadProgressDialog;
import app.logging.FileLogger;
import melnotro.viewmodel.AppUpdateViewModel;
import melnotro.viewmodel.AppUpdateViewModel.DownloadState;
import androidx.lifecycle.Observer;

public final class UpdateDownloadController {
    public final boolean finishOnUpdate;
    @NonNull
    public final FragmentActivity activity;
    @NonNull
    public final TranslationsRepository translations;
    @NonNull
    public final PersistentData persistentData;
    @NonNull
    public final AppUpdateViewModel viewModel;
    public DownloadProgressDialog progressDialog;

    @NonNull
    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public UpdateDownloadController(
        @NonNull FragmentActivity activity,
        boolean finishOnUpdate,
        @NonNull TranslationsRepository translations,
        @NonNull PersistentData persistentData
    ) {
        this.activity        = activity;
        this.finishOnUpdate  = finishOnUpdate;
        this.translations    = translations;
        this.persistentData  = persistentData;
        // Scoping the view model to the activity lets the same instance survive configuration
        // changes of that activity.
        this.viewModel       = new ViewModelProvider(activity).get(AppUpdateViewModel.class);
    }

    public final void startDownload(@NonNull String uri) {
        String title = this.translations.translate("update.download.title");
        // The observer is bound to the activity's lifecycle, so no state is delivered after the
        // activity is destroyed.
        this.viewModel.startDownload(uri, title).observe(activity, new Observer<DownloadState>() {
            @Override
            public final void onChanged(@NonNull DownloadState download) {
                if (download instanceof DownloadState.Progress) {
                    UpdateDownloadController.this.showProgressDialog(((DownloadState.Progress) download).getPercents());
                } else if (download instanceof DownloadState.Result2) {
                    DownloadState.Result2 result = (DownloadState.Result2) download;
                    int status = result.getStatus();
                    // Statuses 1, 2 and 4 are ignored. Status 8 leads to installation and status
                    // 16 to the error dialog; any other status is also ignored.
                    if (status != 1 && status != 2 && status != 4) {
                        if (status == 8) {
                            Uri apkUri = UpdateManager.INSTANCE.toInstallableUri(UpdateDownloadController.this.getActivity(), result.getUrl());
                            // On API 30 and above without install permission, the APK uri (or
                            // null) is stored and the settings screen is opened, and the method
                            // returns without installing. If that screen cannot be started, the
                            // error is logged and installation goes ahead. With the permission
                            // granted, the stored uri is cleared. Below API 30 the install runs
                            // directly and the stored uri is left untouched.
                            if (Build.VERSION.SDK_INT >= 30) {
                                // Installing needs the user's permission for unknown sources first
                                if (!UpdateDownloadController.this.getActivity().getPackageManager().canRequestPackageInstalls()) {
                                    UpdateDownloadController.this.persistentData.setUpdateApkUri(apkUri != null ? apkUri.toString() : null);

                                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                    intent.setData(Uri.fromParts("package",
                                        UpdateDownloadController.this.getActivity().getPackageName(), (String) null));

                                    try {
                                        UpdateDownloadController.this.getActivity().startActivity(intent);
                                        return;
                                    } catch (ActivityNotFoundException exception) {
                                        FileLogger.Companion.logError("EXCEPTION", "Redirecting to UNKNOWN APP SOURCES settings failed", exception);
                                    }
                                } else {
                                    UpdateDownloadController.this.persistentData.setUpdateApkUri((String) null);
                                }
                            }

                            UpdateManager.INSTANCE.installApk(UpdateDownloadController.this.getActivity(), apkUri);

                            // The activity is finished before the dialog is dismissed, and only
                            // when finishOnUpdate was set.
                            if (UpdateDownloadController.this.finishOnUpdate) {
                                UpdateDownloadController.this.getActivity().finish();
                            }

                            UpdateDownloadController.this.dismissProgressDialog();
                            return;
                        }

                        if (status != 16) {
                            return;
                        }
                    }

                    UpdateDownloadController.this.dismissProgressDialog();
                    // The error text is the translated failure message formatted with the name of
                    // the reason code.
                    UpdateDownloadController.this.showErrorDialog(UpdateDownloadController.this.translations.formatEnumTranslation("progress.download.failed", UpdateManager.INSTANCE.errorCodeName(result.getReason())));
                }
            }
        });
    }

    /**
     * Reuses the current dialog, or creates one that cannot be canceled, with a maximum of 100.
     * Each call shows it again. A negative value switches it to indeterminate; for example, -1
     * shows an endless indicator, while 42 shows 42 of 100.
     */
    public final DownloadProgressDialog showProgressDialog(int percents) {
        DownloadProgressDialog dialog = progressDialog;
        if (dialog == null) {
            dialog = new DownloadProgressDialog(activity, true);
            dialog.setMax(100);
            dialog.setMessage(translations.translate("progress.download"));
            dialog.setCancelable(false);
        }

        dialog.show();
        if (percents < 0) {
            dialog.setIndeterminate(true);
        } else {
            dialog.setIndeterminate(false);
            dialog.setProgress(percents);
        }

        this.progressDialog = dialog;
        return dialog;
    }

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // Clearing the field makes the next progress update create a fresh dialog.
        this.progressDialog = null;
    }

    public final void showErrorDialog(@NonNull String errorMessage) {
        // The close button has no listener, so pressing it just dismisses the dialog.
        new AlertDialog.Builder(activity, R.style.BaseDialog)
            .setMessage(errorMessage)
            .setNegativeButton(this.translations.translate("about.dialog.close"), null)
            .show();
    }
}
