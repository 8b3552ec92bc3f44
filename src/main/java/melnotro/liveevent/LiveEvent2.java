/*
 * Generic base for a live event message whose payload type is E. The SerializedName annotations
 * bind the JSON keys "html" to data and "sportId" to sportId. Only id has a setter. getId throws
 * while id is unset, whereas the other getters simply return null. getSportId returns the stored
 * value in upper case.
 */
package melnotro.liveevent;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class LiveEvent2<E> {
    public static final int $stable = 8;
    public String id;
    private String operation;

    @SerializedName("sportId")
    private String sportId;

    @SerializedName("html")
    private E data;
    private String type;

    public static void getId$annotations() {
    }

    public static void getOperation$annotations() {
    }

    public static void getType$annotations() {
    }

    public E getData() {
        return this.data;
    }

    public String getId() {
        String id = this.id;
        if (id != null) {
            return id;
        }
        // Reading id before setId or deserialization has filled it reaches Intrinsics.throwUninitializedPropertyAccessException instead of
        // returning a value.
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getSportId() {
        String sportId = this.sportId;
        if (sportId != null) {
            // Upper-cases with Locale.ROOT so the result does not depend on the device locale:
            // "soccer" always becomes "SOCCER", even under a locale with its own casing rules for
            // i.
            return sportId.toUpperCase(Locale.ROOT);
        }
        return null;
    }

    public String getType() {
        return this.type;
    }

    public void setId(String id) {
        // Rejects null, so after one successful set, getId can no longer reach the
        // uninitialized-property exception.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }
}
