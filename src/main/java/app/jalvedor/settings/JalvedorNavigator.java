package app.jalvedor.settings;

import androidx.fragment.app.Fragment;

import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.QrTicketData;

/**
 * Navigation and feedback actions for the jalvedor flow; every method returns void.
 */
public interface JalvedorNavigator {
    void navigateBack();

    void showSummary(QrTicketData data);

    void showJalvedorEvent(Jalvedor2 contentType);

    void hideKeyboard();

    void showError(String error);

    void dismiss();

    void showFragment(Fragment fragment, String title);
}
