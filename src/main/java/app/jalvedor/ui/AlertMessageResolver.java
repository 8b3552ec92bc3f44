/*
 * Produces the localized alert text for an alert type, or returns null when the CMS betting
 * configuration lists that type among its filtered alerts.
 */
package app.jalvedor.ui;

import fortuna.core.localisation.domain.StringKey;

import kotlin.collections.CollectionsKt;
import app.config.AppConfiguration;
import app.config.CmsBettingConfigurationDto;
import melnotro.localisation.LocalisationService;

import java.util.List;

public final class AlertMessageResolver {
  public final AppConfiguration configuration;
  public final LocalisationService strings;

  public AlertMessageResolver(LocalisationService strings, AppConfiguration configuration) {
    this.strings = strings;
    this.configuration = configuration;
  }

  public final String resolveAlert(String alertType) {
    CmsBettingConfigurationDto cmsBetting = this.configuration.getCmsBetting();
    List<String> filteredAlerts = cmsBetting != null ? cmsBetting.getFilteredAlerts() : null;
    // A missing CMS betting config or filter list becomes an empty list, so nothing is filtered.
    if (filteredAlerts == null) {
      filteredAlerts = CollectionsKt.emptyList();
    }
    if (filteredAlerts.contains(alertType)) {
      return null;
    }
    // The alertType string is passed as the value for the BETSLIPCONTAINER_ALERT_TYPE key.
    return this.strings.getStringWithValue(StringKey.BETSLIPCONTAINER_ALERT_TYPE, alertType);
  }
}
