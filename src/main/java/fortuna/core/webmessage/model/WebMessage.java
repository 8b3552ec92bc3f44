/*
 * Immutable domain web message made of an integer id wrapper, an occurrence id, a type and a
 * contents string. All four are required non-null at construction. Equality, hashing and toString
 * cover every field, so two messages match only when all four match.
 */
package fortuna.core.webmessage.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebMessage {
    public static final int $stable = 0;
    public final String contents;
    public final Id id;
    public final String occurrenceId;
    public final Type type;

    /**
     * Wraps the numeric id; two Ids are equal exactly when their int values are equal, and the
     * hash is derived from that int alone.
     */
    public static final class Id {
        public final int value;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Id)) {
                return false;
            }
            return this.value == ((Id) obj).value;
        }

        /**
         * Returns the wrapped int under the name getId.
         */
        public final int getId() {
            return this.value;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        @Override
        public String toString() {
            return "Id(value=" + this.value + ")";
        }

        public Id(int value) {
            this.value = value;
        }
    }

    /**
     * Types are listed from emergency down to marketing; presentation code maps each one to a
     * background, an icon, a title key and close visibility.
     */
    public enum Type {
        EMERGENCY,
        CRITICAL_ERROR,
        ERROR,
        INFO,
        MARKETING
    }

    /**
     * Throws on a null argument, so the getters never return null.
     */
    public WebMessage(Id id, String occurrenceId, Type type, String contents) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(contents, "contents");
        this.id = id;
        this.occurrenceId = occurrenceId;
        this.type = type;
        this.contents = contents;
    }

    public final String getContents() {
        return this.contents;
    }

    public final Id getId() {
        return this.id;
    }

    public final String getOccurrenceId() {
        return this.occurrenceId;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebMessage)) {
            return false;
        }
        WebMessage webMessage = (WebMessage) obj;
        // Type is compared by reference, which is correct for enum constants; the other fields go
        // through null-aware equality.
        return Intrinsics.areEqual(this.id, webMessage.id) && Intrinsics.areEqual(this.occurrenceId, webMessage.occurrenceId) && this.type == webMessage.type && Intrinsics.areEqual(this.contents, webMessage.contents);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes as a base-31 polynomial in field order, matching the
        // fields used by equals.
        return (((((this.id.hashCode() * 31) + this.occurrenceId.hashCode()) * 31) + this.type.hashCode()) * 31) + this.contents.hashCode();
    }

    @Override
    public String toString() {
        return "WebMessage(id=" + this.id + ", occurrenceId=" + this.occurrenceId + ", type=" + this.type + ", contents=" + this.contents + ")";
    }
}
