package app.jalvedor.ui;

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage;

import app.jalvedor.data.Jalvedor2;
import kotlin.collections.CollectionsKt;
import app.config.AppConfiguration;
import app.config.CmsBettingConfigurationDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class JalvedorMessagesKt {
  // Drops messages whose status is listed in the configured filtered alerts.
  public static final List<JalvedorMessage> unfilteredMessages(Jalvedor2 jalvedor, AppConfiguration appConfiguration) {
    List<JalvedorMessage> jalvedorMessages = jalvedor.getMessages();
    // A jalvedor without a message list yields an empty list.
    if (jalvedorMessages != null) {
      ArrayList<JalvedorMessage> visible = new ArrayList<>();
      for (JalvedorMessage jalvedorMessage : jalvedorMessages) {
        CmsBettingConfigurationDto cmsBetting = appConfiguration.getCmsBetting();
        List<String> filteredAlerts;
        boolean filtered = false;
        // filtered is true only when a filter list exists and contains this message's status. Missing
        // config keeps every message.
        if (!(cmsBetting == null || (filteredAlerts = cmsBetting.getFilteredAlerts()) == null || !CollectionsKt.contains(filteredAlerts, jalvedorMessage.getStatus()))) {
          filtered = true;
        }
        if (!filtered) {
          visible.add(jalvedorMessage);
        }
      }
      return visible;
    }
    return CollectionsKt.emptyList();
  }

  /**
   * Same result as unfilteredMessages. JalvedorHistory compares betslips through this method.
   */
  public static final List<JalvedorMessage> visibleMessages(Jalvedor2 jalvedor, AppConfiguration appConfiguration) {
    return unfilteredMessages(jalvedor, appConfiguration);
  }
}
