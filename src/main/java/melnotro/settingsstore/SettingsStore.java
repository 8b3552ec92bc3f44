package melnotro.settingsstore;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Contract for stored login, account, token and notification settings. The observe methods return
 * their values wrapped in c.
 */
public interface SettingsStore {
    void clearSession();

    List<String> getAccounts();

    String getUserId();

    String getUsername();

    boolean isRemembered();

    Flow<Boolean> observeBiometricEnabled();

    Flow<Boolean> observeLoggedIn();

    Flow<List<String>> observeTokens();

    void setAutoLogin(boolean value);

    void setBiometricEnabled(boolean value);

    void setNotificationsEnabled(boolean value);

    void setToken(String accountNumber);

    void setTokens(List<String> accounts);
}
