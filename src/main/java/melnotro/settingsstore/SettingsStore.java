package melnotro.settingsstore;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Contract for stored login, favourite live, endpoint, dark theme and biometrics settings. The
 * observe methods return their values as flows.
 */
public interface SettingsStore {
    void clearPassword();

    List<String> getFavoriteLive();

    String getEndpointUrl();

    String getRememberMeToken();

    boolean isShareToClub();

    Flow<Boolean> observeBiometricEnabled();

    Flow<Boolean> observeDarkThemeEnabled();

    Flow<List<String>> observeFavoriteLive();

    void setShareToClub(boolean value);

    void setDarkThemeEnabled(boolean value);

    void setBiometricEnabled(boolean value);

    void setRememberMeToken(String encoded);

    void setFavoriteLive(List<String> ids);
}
