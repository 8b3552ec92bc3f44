/*
 * Abstract jalvedor ticket row that adds a group spinner to JalvedorTicketModel. On bind it fills
 * a new adapter with spinnerItems, selects the item's current group and listens for picks. When
 * the user picks a group other than the item's own, it reports the item's selected id, its info
 * value and the chosen group through onChangeBetGroup. It then moves the spinner back to the
 * item's current group, so the spinner shows the group the ticket item holds, not the pick.
 * spinnerItems is shared state that must be set before bind.
 */
package app.ticket.jalvedor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.ListenableSpinner;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import kotlin.jvm.internal.Intrinsics;
import melnotro.ui.ArrayAdapterKt;

import java.util.ArrayList;
import java.util.List;

public abstract class TicketGroupSpinnerModel extends JalvedorTicketModel {
    public final kotlin.jvm.functions.Function3<Integer, Integer, String, kotlin.Unit> onChangeBetGroup;
    public final ListenableSpinner.OnSpinnerEventsListener onSpinnerEventsListener;
    /**
     * Must be non-null before bind, where checkNotNull throws a NullPointerException; the
     * spinner's selection index is looked up in this list.
     */
    public List<String> spinnerItems;

    public TicketGroupSpinnerModel(TranslationsRepository translationsRepository,
            kotlin.jvm.functions.Function3<? super Integer, ? super Integer, ? super String, kotlin.Unit> onChangeBetGroup,
            ListenableSpinner.OnSpinnerEventsListener onSpinnerEventsListener,
            kotlin.jvm.functions.Function2<? super Integer, ? super Integer, kotlin.Unit> onRemoveItemClick,
            kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super TicketKind, ? super String, kotlin.Unit> onItemEventClick) {
        super(onRemoveItemClick, onItemEventClick, translationsRepository);
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        Intrinsics.checkNotNullParameter(onChangeBetGroup, "onChangeBetGroup");
        Intrinsics.checkNotNullParameter(onSpinnerEventsListener, "onSpinnerEventsListener");
        Intrinsics.checkNotNullParameter(onRemoveItemClick, "onRemoveItemClick");
        Intrinsics.checkNotNullParameter(onItemEventClick, "onItemEventClick");
        // The cast only narrows the wildcard types; the field is invoked solely with two Integers
        // and a String.
        this.onChangeBetGroup = (kotlin.jvm.functions.Function3<Integer, Integer, String, kotlin.Unit>) onChangeBetGroup;
        this.onSpinnerEventsListener = onSpinnerEventsListener;
    }

    public final List<String> getSpinnerItems() {
        return this.spinnerItems;
    }

    public final void setSpinnerItems(List<String> list) {
        this.spinnerItems = list;
    }

    @Override
    public void bind(JalvedorTicketHolder jalvedorTicketHolder) {
        Intrinsics.checkNotNullParameter(jalvedorTicketHolder, "holder");
        super.bind(jalvedorTicketHolder);
        ListenableSpinner groupSpinner = jalvedorTicketHolder.getGroupSpinner();
        if (groupSpinner != null) {
            // A fresh adapter is built on every bind, starting empty and then filled from
            // spinnerItems, so a recycled spinner never keeps the previous row's items.
            ArrayAdapter arrayAdapter = new ArrayAdapter(groupSpinner.getContext(), R.layout.dropdown_ticket_item, android.R.id.text1, new ArrayList());
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            groupSpinner.setAdapter(arrayAdapter);
            List<String> list = this.spinnerItems;
            Intrinsics.checkNotNull(list);
            ArrayAdapterKt.replaceAll(arrayAdapter, list);
            // Defaults to index 0 when the item has no group; for items ["A", "B"] and group "B"
            // the selection becomes 1.
            Integer num = 0;
            String group = getTicketItem().getGroup();
            if (group != null) {
                List<String> list2 = this.spinnerItems;
                if (list2 != null) {
                    num = Integer.valueOf(list2.indexOf(group));
                }
            }
            groupSpinner.setSelection(num.intValue());
            // Marks the spinner with the item id, so item 42 gives the tag "spinner-42".
            groupSpinner.setTag("spinner-" + getTicketItem().getItemId());
            groupSpinner.setSpinnerEventsListener(this.onSpinnerEventsListener);
            // The listener is replaced on each bind and captures this model, so events always
            // refer to the row currently bound.
            groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Intrinsics.checkNotNullParameter(adapterView, "parent");
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    Intrinsics.checkNotNullParameter(adapterView, "parent");
                    Intrinsics.checkNotNullParameter(view, "view");
                    TicketItem ticketItem = TicketGroupSpinnerModel.this.getTicketItem();
                    TicketGroupSpinnerModel ticketGroupSpinnerModel = TicketGroupSpinnerModel.this;
                    Object item = groupSpinner.getAdapter().getItem(i);
                    String selectedGroup = item instanceof String ? (String) item : null;
                    // setSelection also fires onItemSelected; the reset below selects the item's
                    // own group, so that second call fails the differing-group test and no
                    // callback repeats. selectedId and info must both be non-null for a change to
                    // be reported.
                    if (selectedGroup != null && !Intrinsics.areEqual(ticketItem.getGroup(), selectedGroup) && ticketItem.getSelectedId() != null && ticketItem.getInfo() != null) {
                        Number selectedId = ticketItem.getSelectedId();
                        if (selectedId != null) {
                            int intValue = selectedId.intValue();
                            Number info = ticketItem.getInfo();
                            if (info != null) {
                                // Both numbers are cut to int by intValue, e.g. an info of 3.7 is
                                // passed as 3.
                                ticketGroupSpinnerModel.onChangeBetGroup.invoke(Integer.valueOf(intValue), Integer.valueOf(info.intValue()), selectedGroup);
                            }
                        }
                        // Restore the selection to the group the ticket item currently has
                        String group = ticketGroupSpinnerModel.getTicketItem().getGroup();
                        // Falls back to 0 when the item has no group or spinnerItems is null.
                        Integer valueOf;
                        if (group != null) {
                            List<String> spinnerItems = ticketGroupSpinnerModel.getSpinnerItems();
                            if (spinnerItems != null) {
                                valueOf = Integer.valueOf(spinnerItems.indexOf(group));
                            } else {
                                valueOf = null;
                            }
                            if (valueOf == null) {
                                valueOf = 0;
                            }
                        } else {
                            valueOf = 0;
                        }
                        groupSpinner.setSelection(valueOf.intValue());
                    }
                }
            });
        }
    }
}
