/*
 * Feeds an Android spinner with endpoint choices: concrete API endpoints plus two fixed entries
 * for a custom new-api or old-api address. EndpointOption has three concrete kinds, and getView
 * turns each one into a label, adding the API generation after an endpoint's URL. The list given
 * to the constructor is kept as is and drives the count, item lookup and position-based ids.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.content.ApiEndpoint;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class EndpointSpinnerAdapter extends BaseAdapter {

    /**
     * Only ever read, never added to, so the unchecked cast in the constructor does not let
     * foreign elements in.
     */
    public final List<EndpointOption> items;

    public static abstract class EndpointOption {

        public static final class CustomNewApiOption extends EndpointOption {
            /**
             * Neither singleton overrides equals, so separately constructed instances compare
             * unequal; INSTANCE is the shared one.
             */
            public static final CustomNewApiOption INSTANCE = new CustomNewApiOption();

            public CustomNewApiOption() {
                super();
            }
        }

        public static final class CustomOldApiOption extends EndpointOption {
            public static final CustomOldApiOption INSTANCE = new CustomOldApiOption();

            public CustomOldApiOption() {
                super();
            }
        }

        public static final class EndpointItem extends EndpointOption {
            public final ApiEndpoint endpoint;

            public EndpointItem(ApiEndpoint apiEndpoint) {
                super();
                this.endpoint = apiEndpoint;
            }

            public final ApiEndpoint getEndpoint() {
                return this.endpoint;
            }

            /**
             * Equality and hash follow only the wrapped endpoint. hashCode calls
             * endpoint.hashCode, so the endpoint must be non-null.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof EndpointItem)) {
                    return false;
                }
                return java.util.Objects.equals(this.endpoint, ((EndpointItem) obj).endpoint);
            }

            @Override
            public int hashCode() {
                return this.endpoint.hashCode();
            }

            @Override
            public String toString() {
                return "Endpoint(endpoint=" + this.endpoint + ')';
            }
        }

        public EndpointOption() {
        }
    }

    public EndpointSpinnerAdapter(List<? extends EndpointOption> list) {
        this.items = (List<EndpointOption>) list;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view argument is ignored. With a
        // null parent, the layout root's LayoutParams are not applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_spinner_item, (ViewGroup) null);
        TextView textView = inflate.findViewById(android.R.id.text1);
        EndpointOption endpointOption = this.items.get(position);
        String label = null;
        if (endpointOption instanceof EndpointOption.EndpointItem) {
            // For example, an EndpointItem wrapping a NewApi with URL u is shown as "u (new api)".
            // An endpoint that is neither NewApi nor OldApi leaves the label null.
            label = ((EndpointOption.EndpointItem) endpointOption).getEndpoint() instanceof ApiEndpoint.NewApi ? ((EndpointOption.EndpointItem) endpointOption).getEndpoint().getUrl() + " (new api)" : ((EndpointOption.EndpointItem) endpointOption).getEndpoint() instanceof ApiEndpoint.OldApi ? ((EndpointOption.EndpointItem) endpointOption).getEndpoint().getUrl() + " (old api)" : null;
        } else if (endpointOption instanceof EndpointOption.CustomNewApiOption) {
            label = "Custom (new api)";
        } else if (endpointOption instanceof EndpointOption.CustomOldApiOption) {
            label = "Custom (old api)";
        }
        if (label != null) {
            textView.setText(label);
            return inflate;
        }
        // Reached when no branch set a label: an EndpointOption subclass other than the three, or
        // an endpoint of another ApiEndpoint type.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public EndpointOption getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }
}
