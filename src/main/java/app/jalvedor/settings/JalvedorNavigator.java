package app.jalvedor.settings;

import androidx.fragment.app.Fragment;

import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.QrTicketData;

/**
 * Navigation for the jalvedor flow: the betslip, the ticket detail, the branches and the web view; every method returns
 * void.
 */
public interface JalvedorNavigator {
    void navigateBack();

    void addJalvedorTemplate(QrTicketData template);

    void addJalvedor(Jalvedor2 jalvedor);

    void hideKeyboard();

    void openTicketDetail(String ticketId);

    void openJalvedor();

    void openShops();

    void openWebViewForResult(Fragment fragment, String url);
}
