/*
 * A spinner adapter for TicketMode values that starts empty and is filled later through
 * ArrayAdapter's add methods. Each row is labelled with the translation of the "ticket.mode" key
 * suffixed by the mode's name. The label is computed on every bind, so it follows items as they
 * are added or replaced. When showSimpleMode is set, SOLO and AKO both display the SIMPLE label.
 */
package melnotro.ticket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketMode;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TicketModeAdapter extends ArrayAdapter<TicketMode> {
    public final TranslationsRepository translations;
    public final boolean showSimpleMode;

    public TicketModeAdapter(Context context, TranslationsRepository translationsRepository, boolean showSimpleMode) {
        // Backed by an empty mutable list so that items can be added after construction.
        super(context, R.layout.dropdown_item, android.R.id.text1, new ArrayList());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(translationsRepository, "tm");
        this.translations = translationsRepository;
        this.showSimpleMode = showSimpleMode;
        setDropDownViewResource(android.R.layout.simple_spinner_item);
    }

    public final View bindItemView(int position, View convertView, ViewGroup parent, int itemResource) {
        View v;
        String name;
        if (convertView == null) {
            v = LayoutInflater.from(getContext()).inflate(itemResource, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(itemResource, parent, false)");
        } else {
            v = convertView;
        }
        boolean simpleModeEnabled = this.showSimpleMode;
        // SOLO and AKO are shown as SIMPLE when the simple mode is enabled
        boolean showAsSimple = true;
        // Example: with showSimpleMode true, AKO is labelled as SIMPLE and any other mode keeps
        // its own name. With it false, every mode keeps its own name.
        if (!simpleModeEnabled || (getItem(position) != TicketMode.SOLO && getItem(position) != TicketMode.AKO)) {
            showAsSimple = false;
        }
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        TranslationsRepository translationsRepository = this.translations;
        if (showAsSimple) {
            name = TicketMode.SIMPLE.toString();
        } else {
            TicketMode item = getItem(position);
            name = item != null ? item.toString() : null;
        }
        // The same prefix is used for all rows; only the suffix changes with the mode.
        textView.setText(translationsRepository.getSuffixedTranslation("ticket.mode", name));
        return v;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Dropdown rows use the platform dropdown layout, while getView uses the app's
        // dropdown_item layout. Both go through bindItemView.
        return bindItemView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindItemView(position, convertView, parent, R.layout.dropdown_item);
    }
}
