/*
 * Models two home data states: a shared Loading object while data is pending, and Success, which
 * carries the list of premade widget DTOs and compares and hashes by that list.
 */
package fortuna.feature.home.data;

import fortuna.core.generated.api.model.WidgetPremadeAkoDto;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeState {

    public static final class Loading extends HomeState {
        /**
         * Loading carries no data, so the one shared INSTANCE can stand for every loading state;
         * it declares no equals, so comparison is by identity.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success extends HomeState {
        public final List<WidgetPremadeAkoDto> data;

        public Success(List<WidgetPremadeAkoDto> data) {
            super(null);
            // A null list is rejected here, so getData, equals and hashCode never see null.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final List<WidgetPremadeAkoDto> getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Success) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "Success(data=" + this.data + ')';
        }
    }

    public HomeState() {
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor, which
     * both subclasses reach through super(null).
     */
    public HomeState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
