/*
 * Describes a sport entry: a string id, a name, an icon image, a favourite flag, a match count, an
 * order value and an optional resource id. New instances with some fields changed come from copy
 * or from copy$default, whose bit mask picks which fields to keep; copy validates and then builds
 * through the marker constructor. The id is compared, hashed and printed via SportId's string
 * helpers.
 */
package app.sports;

import melnotro.icon.ImageSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Sport {
	public final String id;
	public final String name;
	public final ImageSource icon;
	public final boolean isFavourite;
	public final int matchesCount;
	public final int order;
	public final String sportResourceId;

	/**
	 * The primary constructor checks nothing; copy is the path that rejects a null id, name or
	 * icon.
	 */
	public Sport(String id, String name, ImageSource icon, boolean isFavourite, int matchesCount, int order, String sportResourceId) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.isFavourite = isFavourite;
		this.matchesCount = matchesCount;
		this.order = order;
		this.sportResourceId = sportResourceId;
	}

	// Bit 0x40 of the mask means sportResourceId was not given and defaults to null.
	public Sport(String id, String name, ImageSource icon, boolean isFavourite, int matchesCount, int order, String sportResourceId, int mask, DefaultConstructorMarker marker) {
		// For example mask 64 with sportResourceId "x" yields a sport whose resource id is null;
		// other mask bits have no effect here.
		this(id, name, icon, isFavourite, matchesCount, order, (mask & 64) != 0 ? null : sportResourceId);
	}

	public Sport(String id, String name, ImageSource icon, boolean isFavourite, int matchesCount, int order, String sportResourceId, DefaultConstructorMarker marker) {
		this(id, name, icon, isFavourite, matchesCount, order, sportResourceId);
	}

	// Each set bit of the mask keeps the corresponding value of the given sport.
	public static Sport copy$default(Sport sport, String str, String str2, ImageSource imageSource, boolean isFavourite, int matchesCount, int order, String str3, int mask, Object obj) {
		// Bits 1, 2, 4, 8, 16, 32 and 64 map to id, name, icon, isFavourite, matchesCount, order
		// and sportResourceId. To change only the favourite flag pass mask 119 (127 minus 8):
		// every other field is taken from sport and the passed isFavourite is used.
		return sport.copy((mask & 1) != 0 ? sport.id : str, (mask & 2) != 0 ? sport.name : str2, (mask & 4) != 0 ? sport.icon : imageSource, (mask & 8) != 0 ? sport.isFavourite : isFavourite, (mask & 16) != 0 ? sport.matchesCount : matchesCount, (mask & 32) != 0 ? sport.order : order, (mask & 64) != 0 ? sport.sportResourceId : str3);
	}

	public final Sport copy(String id, String name, ImageSource icon, boolean isFavourite, int matchesCount, int order, String sportResourceId) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(icon, "icon");
		// The null marker selects the pass-through constructor, so sportResourceId is kept whether
		// or not it is null.
		return new Sport(id, name, icon, isFavourite, matchesCount, order, sportResourceId, null);
	}

	public final ImageSource getIcon() {
		return this.icon;
	}

	public final String getId() {
		return this.id;
	}

	public final int getMatchesCount() {
		return this.matchesCount;
	}

	public final String getName() {
		return this.name;
	}

	public final int getOrder() {
		return this.order;
	}

	public final boolean isFavourite() {
		return this.isFavourite;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Sport)) {
			return false;
		}
		Sport sport = (Sport) obj;
		if (!SportId.equals_impl0(this.id, sport.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, sport.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.icon, sport.icon)) {
			return false;
		}
		// The remaining fields are compared with short-circuit &&, and sportResourceId is compared
		// null-safely, so two sports that both lack a resource id can still be equal.
		return this.isFavourite == sport.isFavourite && this.matchesCount == sport.matchesCount && this.order == sport.order && Intrinsics.areEqual(this.sportResourceId, sport.sportResourceId);
	}

	@Override
	public int hashCode() {
		int hash = (((((((((SportId.hashCode_impl(this.id) * 31) + this.name.hashCode()) * 31) + this.icon.hashCode()) * 31) + (this.isFavourite ? 1 : 0)) * 31) + this.matchesCount) * 31) + this.order;
		String str = this.sportResourceId;
		return (hash * 31) + (str == null ? 0 : str.hashCode());
	}

	@Override
	public String toString() {
		return "Sport(id=" + SportId.toString_impl(this.id) + ", name=" + this.name + ", icon=" + this.icon + ", isFavourite=" + this.isFavourite + ", matchesCount=" + this.matchesCount + ", order=" + this.order + ", sportResourceId=" + this.sportResourceId + ")";
	}
}
