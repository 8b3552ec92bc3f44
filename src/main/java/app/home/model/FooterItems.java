/*
 * Value object pairing a list of FooterUrl entries with a list of StringKey text keys. The
 * no-argument constructor goes through the mask constructor to build an instance with both lists
 * empty. Both lists are non-null after any constructor, so equality and hashing use them directly.
 */
package app.home.model;

import fortuna.core.localisation.domain.StringKey;
import fortuna.feature.home.model.FooterUrl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FooterItems {
    public final List<StringKey> textKeys;
    public final List<FooterUrl> urls;

    public FooterItems(List<? extends FooterUrl> urls, List<? extends StringKey> textKeys) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(textKeys, "textKeys");
        // The casts only narrow the wildcard type for storage; the list objects are kept exactly
        // as passed.
        this.urls = (List<FooterUrl>) urls;
        this.textKeys = (List<StringKey>) textKeys;
    }

    public final List<StringKey> getTextKeys() {
        return this.textKeys;
    }

    public final List<FooterUrl> getUrls() {
        return this.urls;
    }

    // Each set bit in mask replaces the matching argument with an empty list.
    public FooterItems(List urls, List textKeys, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : urls, (mask & 2) != 0 ? CollectionsKt.emptyList() : textKeys);
    }

    public FooterItems() {
        // Mask 3 sets bits 1 and 2, so both null arguments become empty lists before the main
        // constructor runs its non-null checks.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterItems)) {
            return false;
        }
        FooterItems footerItems = (FooterItems) obj;
        if (!Intrinsics.areEqual(this.urls, footerItems.urls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textKeys, footerItems.textKeys)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes urls first and then textKeys, so two instances with the lists swapped do not hash the
     * same.
     */
    public int hashCode() {
        return (this.urls.hashCode() * 31) + this.textKeys.hashCode();
    }

    public String toString() {
        return "FooterItems(urls=" + this.urls + ", textKeys=" + this.textKeys + ")";
    }
}
