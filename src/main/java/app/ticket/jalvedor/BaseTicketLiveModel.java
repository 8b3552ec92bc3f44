/*
 * Extends the ticket row binding with a sport icon and a live badge. bind first lets
 * JalvedorTicketModel fill the row. It then sets the icon from getIkonaApp through SportIcons,
 * shows or hides the badge from the ticket kind and the reflex flag, and writes the translated
 * badge label. Each holder view is null-checked, so a layout without one of these views still
 * binds.
 */
package app.ticket.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.core.ticket.data.TicketKind;

import app.util.SportIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTicketLiveModel extends JalvedorTicketModel {

  /**
   * Kept here as well as passed up, so bind can translate the badge label.
   */
  public final TranslationsRepository translations;

  public BaseTicketLiveModel(TranslationsRepository translations, Function2<? super Integer, ? super Integer, Unit> onRemoveItemClick,
      Function4<? super String, ? super Integer, ? super TicketKind, ? super String, Unit> onItemEventClick) {
    super(onRemoveItemClick, onItemEventClick, translations);
    this.translations = translations;
  }

  @Override
  public void bind(JalvedorTicketModel.JalvedorTicketHolder holder) {
    super.bind(holder);
    ImageView icon = holder.getIcon();
    if (icon != null) {
      icon.setImageResource(SportIcons.INSTANCE.getIconRes(getTicketItem().getIkonaApp()));
    }
    View liveBadge = holder.getLiveBadge();
    if (liveBadge != null) {
      // The live badge is shown only for live items that are not reflex bets
      liveBadge.setVisibility(getTicketKind() == TicketKind.LIVE && (Intrinsics.areEqual(getTicketItem().isReflex(), Boolean.TRUE) ^ true) ? 0 : 8);
    }
    TextView liveBadgeText = holder.getLiveBadge();
    if (liveBadgeText != null) {
      liveBadgeText.setText(translations.translate("autocompletesearch.badge.live"));
    }
  }
}
