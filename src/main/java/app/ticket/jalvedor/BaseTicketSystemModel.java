/*
 * Extends the ticket row binding for system tickets with a toggle that moves an item between
 * groups "A" and "B". bind labels the toggle, checks it when the item is in group "B" and sends
 * clicks to onBetGroupClick. onBetGroupClick puts the toggle back to the item's current group and
 * reports the move through onChangeBetGroup, passing the selected id, the info value and the
 * target group. The new group shows only after the model is rebound with an updated item.
 */
package app.ticket.jalvedor;

import android.view.View;
import android.widget.ToggleButton;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTicketSystemModel extends JalvedorTicketModel {

  public static final Companion Companion = new Companion(null);
  public static final int $stable = 8;
  public final Function3<Integer, Integer, String, Unit> onChangeBetGroup;
  public final TranslationsRepository translations;

  @SuppressWarnings("unchecked")
  public BaseTicketSystemModel(Function3<? super Integer, ? super Integer, ? super String, Unit> onChangeBetGroup, Function2<? super Integer, ? super Integer, Unit> onRemoveItemClick,
      Function4<? super String, ? super Integer, ? super TicketKind, ? super String, Unit> onItemEventClick, TranslationsRepository translations) {
    super(onRemoveItemClick, onItemEventClick, translations);
    // The cast drops the wildcard bounds; the field is only invoked with two Integers and a
    // String.
    this.onChangeBetGroup = (Function3<Integer, Integer, String, Unit>) onChangeBetGroup;
    this.translations = translations;
  }

  /**
   * Restores the toggle to the item's current group and asks for the item to be moved to the other group.
   */
  public static final void onBetGroupClick(ToggleButton toggleButton, BaseTicketSystemModel this$0, View view) {
    // Clicking a ToggleButton flips its checked state before this listener runs, so the state is
    // reset to the stored group. Example: the item is in "B", the click unchecks the toggle, this
    // line rechecks it, and "A" is requested.
    toggleButton.setChecked(Intrinsics.areEqual(this$0.getTicketItem().getGroup(), "B"));
    TicketItem ticketItem = this$0.getTicketItem();
    Number selectedId = ticketItem.getSelectedId();
    // If the selected id or the info is null, only the toggle reset happens and no move is
    // requested.
    if (selectedId != null) {
      int selectedIdValue = selectedId.intValue();
      Number info = ticketItem.getInfo();
      if (info != null) {
        int infoValue = info.intValue();
        // Any group other than "B", including null, is sent to "B".
        if (Intrinsics.areEqual(this$0.getTicketItem().getGroup(), "B")) {
          this$0.onChangeBetGroup.invoke(Integer.valueOf(selectedIdValue), Integer.valueOf(infoValue), "A");
        } else {
          this$0.onChangeBetGroup.invoke(Integer.valueOf(selectedIdValue), Integer.valueOf(infoValue), "B");
        }
      }
    }
  }

  @Override
  public void bind(JalvedorTicketModel.JalvedorTicketHolder holder) {
    super.bind(holder);
    final ToggleButton groupToggle = holder.getGroupToggle();
    if (groupToggle != null) {
      // Both labels use the same text, so the caption stays fixed and only the checked state shows
      // the group.
      groupToggle.setTextOff(translations.translate("ticket.system.fix"));
      groupToggle.setTextOn(translations.translate("ticket.system.fix"));
      groupToggle.setChecked(Intrinsics.areEqual(getTicketItem().getGroup(), "B"));
      groupToggle.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          BaseTicketSystemModel.onBetGroupClick(groupToggle, BaseTicketSystemModel.this, view);
        }
      });
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
