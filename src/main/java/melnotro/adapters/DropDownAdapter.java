/*
 * Spinner adapter that shows the names of popular markets while keeping the market objects in
 * items, so a selected spinner position can be mapped back to its market. Theme handling for the
 * drop-down list is delegated to a ThemedSpinnerAdapter.Helper.
 */
package melnotro.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.viewmodel.MatchesState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownAdapter extends ArrayAdapter<String>
	implements ThemedSpinnerAdapter
{
	public final ThemedSpinnerAdapter.Helper themeWrapper;
	/**
	 * Starts empty and, after setItems, keeps the same order as the shown names, so index i here
	 * matches spinner position i.
	 */
	public List<MatchesState.PopularMarket> items = CollectionsKt.emptyList();

	public void setItems(List<MatchesState.PopularMarket> value)
	{
		Intrinsics.checkNotNullParameter(value, "value");
		clear();
		// Names are rebuilt in the list's order; an empty list leaves the spinner with no entries.
		Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
		Iterator<MatchesState.PopularMarket> iterator = value.iterator();

		while (iterator.hasNext())
		{
			names.add(iterator.next().getName());
		}

		addAll(names);
		notifyDataSetChanged();
		this.items = value;
	}

	public final List<MatchesState.PopularMarket> getItems()
	{
		return items;
	}

	public DropDownAdapter(Context context)
	{
		// The closed spinner uses dropdown_item and its text1 view; the open list uses the
		// platform layout set below.
		super(context, R.layout.dropdown_item, android.R.id.text1);
		Intrinsics.checkNotNullParameter(context, "context");
		this.themeWrapper = new ThemedSpinnerAdapter.Helper(context);
		this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Turns off ArrayAdapter's automatic notification on each add or clear, so setItems
		// announces its changes through its own notifyDataSetChanged.
		this.setNotifyOnChange(false);
	}

	@Override
	public Resources.Theme getDropDownViewTheme()
	{
		return themeWrapper.getDropDownViewTheme();
	}

	@Override
	public void setDropDownViewTheme(Resources.Theme theme)
	{
		themeWrapper.setDropDownViewTheme(theme);
	}
}
