/*
 * Defines the rows a jalvedor info list can hold: a titled description, a key/value pair, a titled
 * list of payment conditions, a plain text line, and an empty marker with no fields. Each row with
 * fields passes every constructor argument to Intrinsics.checkNotNullParameter, which rejects
 * null. Because of that, hashCode can call each field's hashCode without a null check. All fields
 * are final, and the condition list is stored as it was passed in.
 */
package fortuna.feature.jalvedor.ui;

import app.payment.DetailCondition;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Row kinds for the jalvedor info list. Every kind is a value type compared by its fields, except
 * EmptyItem.
 */
public interface JalvedorInfo {

    /**
     * A titled text row. hashCode combines the two strings with a multiplier of 31: for title "a"
     * (hash 97) and value "b" (hash 98), it gives 97 * 31 + 98 = 3105. Int overflow wraps around,
     * and the result still matches equals.
     */
    public static final class DescriptionItem implements JalvedorInfo {
        public final String title;
        public final String value;

        public DescriptionItem(String title, String value) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(value, "value");
            this.title = title;
            this.value = value;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getValue() {
            return this.value;
        }

        /**
         * Intrinsics.areEqual is a null-safe equals. With both fields non-null, this is
         * String.equals on the title and then on the value, and the value is compared only if the
         * titles match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DescriptionItem)) {
                return false;
            }
            DescriptionItem descriptionItem = (DescriptionItem) obj;
            return Intrinsics.areEqual(this.title, descriptionItem.title) && Intrinsics.areEqual(this.value, descriptionItem.value);
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.value.hashCode();
        }

        /**
         * The toString labels leave out the Item suffix, as they do in every other row here that
         * has fields.
         */
        public String toString() {
            return "Description(title=" + this.title + ", value=" + this.value + ")";
        }
    }

    /**
     * Because of the instanceof check, a KeyValueItem never equals a DescriptionItem that holds
     * the same two strings. Key is compared with key, so swapping the strings also gives an
     * unequal item.
     */
    public static final class KeyValueItem implements JalvedorInfo {
        public final String key;
        public final String value;

        public KeyValueItem(String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeyValueItem)) {
                return false;
            }
            KeyValueItem keyValueItem = (KeyValueItem) obj;
            return Intrinsics.areEqual(this.key, keyValueItem.key) && Intrinsics.areEqual(this.value, keyValueItem.value);
        }

        public int hashCode() {
            return (this.key.hashCode() * 31) + this.value.hashCode();
        }

        public String toString() {
            return "KeyValue(key=" + this.key + ", value=" + this.value + ")";
        }
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in this
     * item's equals, hashCode and toString.
     */
    public static final class RequirementsItem implements JalvedorInfo {
        public final List<DetailCondition> conditions;
        public final String title;

        public RequirementsItem(String title, List<DetailCondition> conditions) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(conditions, "conditions");
            this.title = title;
            this.conditions = conditions;
        }

        public final List<DetailCondition> getConditions() {
            return this.conditions;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequirementsItem)) {
                return false;
            }
            RequirementsItem requirementsItem = (RequirementsItem) obj;
            // List equality calls the list's own equals, which for java.util lists compares
            // elements in order. A reordered list of conditions is therefore a different row.
            return Intrinsics.areEqual(this.title, requirementsItem.title) && Intrinsics.areEqual(this.conditions, requirementsItem.conditions);
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.conditions.hashCode();
        }

        public String toString() {
            return "Requirements(title=" + this.title + ", conditions=" + this.conditions + ")";
        }
    }

    /**
     * Its hash is exactly value.hashCode(), so TextItem("x") has the same hash as the String "x",
     * though the two never compare equal.
     */
    public static final class TextItem implements JalvedorInfo {
        public final String value;

        public TextItem(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof TextItem) && Intrinsics.areEqual(this.value, ((TextItem) obj).value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return "Text(value=" + this.value + ")";
        }
    }

    /**
     * It has no fields and no equals override, so it uses Object identity: it equals only the same
     * instance, normally INSTANCE.
     */
    public static final class EmptyItem implements JalvedorInfo {
        public static final EmptyItem INSTANCE = new EmptyItem();
    }
}
