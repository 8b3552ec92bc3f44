/*
 * Carries one search hit for a sport item: an id, a search type and event kind, a display name, an
 * optional icon, a value and a list of index ranges, all fixed at construction. Equality, hash and
 * string form cover all seven fields, so two hits match only when every field matches.
 */
package melnotro.search;

import fortuna.feature.evlaFen.model.SearchEventKind;
import fortuna.feature.evlaFen.model.SearchType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.List;

public final class SearchSportResult {
    public final int id;
    public final SearchType type;
    public final SearchEventKind eventKind;
    public final String name;
    public final String icon;
    public final String value;
    /**
     * The list object the caller passed is kept as is.
     */
    public final List<IntRange> indices;

    /**
     * Every reference argument but icon must be non-null; icon alone may be null, and equals,
     * hashCode and toString accept that.
     */
    public SearchSportResult(int id, SearchType type, SearchEventKind eventKind, String name, String icon, String value, List<IntRange> indices) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(eventKind, "eventKind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(indices, "indices");
        this.id = id;
        this.type = type;
        this.eventKind = eventKind;
        this.name = name;
        this.icon = icon;
        this.value = value;
        this.indices = indices;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final List<IntRange> getIndices() {
        return this.indices;
    }

    public final String getName() {
        return this.name;
    }

    public final SearchType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSportResult)) {
            return false;
        }
        SearchSportResult searchSportResult = (SearchSportResult) obj;
        if (this.id != searchSportResult.id) {
            return false;
        }
        // type and eventKind are compared by identity, not with equals.
        if (this.type != searchSportResult.type) {
            return false;
        }
        if (this.eventKind != searchSportResult.eventKind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, searchSportResult.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, searchSportResult.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, searchSportResult.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indices, searchSportResult.indices)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds id, type, eventKind and name with the factor 31; a null icon then adds 0, and
        // value and indices follow in declaration order, matching the fields that equals compares.
        // Overflow wraps silently as int arithmetic.
        int result = ((((((this.id * 31) + this.type.hashCode()) * 31) + this.eventKind.hashCode()) * 31) + this.name.hashCode()) * 31;
        String icon = this.icon;
        return ((((result + (icon == null ? 0 : icon.hashCode())) * 31) + this.value.hashCode()) * 31) + this.indices.hashCode();
    }

    @Override
    public String toString() {
        return "SearchSportResult(id=" + this.id + ", type=" + this.type + ", eventKind=" + this.eventKind + ", name=" + this.name + ", icon=" + this.icon + ", value=" + this.value + ", indices=" + this.indices + ")";
    }
}
