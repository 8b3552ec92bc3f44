/*
 * Shows a list of strings as plain spinner-style text rows; each item's id is its position.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StringListAdapter extends BaseAdapter {

    public final List<String> items;


    public StringListAdapter(List<String> items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      // The list is kept by reference, so later changes to it are seen by the next getCount and
      // getView calls.
      this.items = items;
    }

    public long getItemId(int position) {
      return position;
    }

    public int getCount() {
      return items.size();
    }

    public String getItem(int position) {
      return items.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // A new row is inflated on every call and convertView is ignored; with a null root, the
      // layout's own layout parameters are not applied.
      View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_item, (ViewGroup)null);
      TextView titleView = (TextView)view.findViewById(android.R.id.text1);
      titleView.setText(items.get(position));
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return view;
    }
}
