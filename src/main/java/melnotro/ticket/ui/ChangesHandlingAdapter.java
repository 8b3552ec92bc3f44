/*
 * A spinner adapter over the three ChangesHandlingType values, fixed in the order IGNORE, UPWARD,
 * NONE. Each row shows a translated label instead of the enum's text. The label set is picked once
 * in the constructor: sell-ticket option keys or ticket change-handling keys, depending on
 * sellTicket. The closed spinner and the dropdown rows both go through bindItemView with different
 * layouts. Dropdown theming is delegated to a ThemedSpinnerAdapter.Helper, so the popup uses
 * whatever theme the spinner sets.
 */
package melnotro.ticket.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.jalvedor.model.ChangesHandlingType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

public final class ChangesHandlingAdapter extends ArrayAdapter<ChangesHandlingType> implements ThemedSpinnerAdapter {
    /**
     * Keeps the theme given through setDropDownViewTheme and returns it from getDropDownViewTheme.
     */
    public final ThemedSpinnerAdapter.Helper dropDownThemeHelper;
    /**
     * Indexed by position, in the same order as the item array passed to super. Reordering one
     * without the other mislabels rows.
     */
    public final String[] optionLabels;

    /** The betting form (the ticket options and quick bet): not for selling a ticket. */
    public ChangesHandlingAdapter(Context context, TranslationsRepository translationsRepository) {
        this(context, translationsRepository, false);
    }

    public ChangesHandlingAdapter(Context context, TranslationsRepository translationsRepository, boolean sellTicket) {
        // This order is what the selected position maps back to as a ChangesHandlingType.
        super(context, R.layout.dropdown_item, android.R.id.text1, new ChangesHandlingType[]{ChangesHandlingType.IGNORE, ChangesHandlingType.UPWARD, ChangesHandlingType.NONE});
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(translationsRepository, "tm");
        this.dropDownThemeHelper = new ThemedSpinnerAdapter.Helper(context);
        // Translations are read once, so the labels do not follow a later language change until a
        // new adapter is built.
        this.optionLabels = sellTicket ? new String[]{translationsRepository.getTranslation("sellticket.options.IGNORE"), translationsRepository.getTranslation("sellticket.options.UPWARD"), translationsRepository.getTranslation("sellticket.options.NONE")} : new String[]{translationsRepository.getTranslation("ticket.changes.handling.acceptall"), translationsRepository.getTranslation("ticket.changes.handling.accepthigher"), translationsRepository.getTranslation("ticket.changes.handling.acceptnone")};
    }

    // Default-arguments bridge: when bit 2 of mask is set, sellTicket falls back to false.
    public ChangesHandlingAdapter(Context context, TranslationsRepository translationsRepository, boolean sellTicket, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: with mask 4, sellTicket is false whatever was passed; with mask 0, the passed
        // value is kept.
        this(context, translationsRepository, (mask & 4) != 0 ? false : sellTicket);
    }

    /**
     * Reuses the recycled view when one is given, or inflates itemResource without attaching it.
     * The layout must contain android.R.id.text1, and position must be 0 to 2 or the label lookup throws.
     */
    public final View bindItemView(int position, View convertView, ViewGroup parent, int itemResource) {
        View v;
        if (convertView == null) {
            v = LayoutInflater.from(getContext()).inflate(itemResource, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(itemResource, parent, false)");
        } else {
            v = convertView;
        }
        ((TextView) v.findViewById(android.R.id.text1)).setText(this.optionLabels[position]);
        return v;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Dropdown rows use the platform spinner dropdown layout, while the closed spinner uses
        // the app's dropdown_item layout in getView.
        return bindItemView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindItemView(position, convertView, parent, R.layout.dropdown_item);
    }

    @Override // androidx.appcompat.widget.ThemedSpinnerAdapter
    public Resources.Theme getDropDownViewTheme() {
        // Both theme methods only forward to the helper.
        return this.dropDownThemeHelper.getDropDownViewTheme();
    }

    @Override // androidx.appcompat.widget.ThemedSpinnerAdapter
    public void setDropDownViewTheme(Resources.Theme theme) {
        this.dropDownThemeHelper.setDropDownViewTheme(theme);
    }
}
