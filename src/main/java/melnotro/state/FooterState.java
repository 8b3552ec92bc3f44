/*
 * Immutable pair of footer lists, URLs and texts, compared and hashed by content. The no-argument
 * constructor goes through the mask constructor with mask 3. That constructor swaps both nulls for
 * CollectionsKt.emptyList() before the two-list constructor's null checks run.
 */
package melnotro.state;

import fortuna.feature.home.model.FooterUrl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FooterState {
    public final List<FooterUrl> urls;
    public final List<String> texts;

    public FooterState() {
        // Mask 3 sets bits 1 and 2, so the two nulls passed here never reach
        // checkNotNullParameter.
        this(null, null, 3, null);
    }

    public FooterState(List<? extends FooterUrl> urls, List<String> texts) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(texts, "texts");
        // The cast only retypes the reference; the list is stored as given, not copied.
        this.urls = (List<FooterUrl>) urls;
        this.texts = texts;
    }

    public final List<String> getTexts() {
        return this.texts;
    }

    public final List<FooterUrl> getUrls() {
        return this.urls;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FooterState)) {
            return false;
        }
        FooterState footerState = (FooterState) other;

        // Intrinsics.areEqual defers to List.equals, so distinct lists with the same elements in
        // the same order count as equal.
        if (!Intrinsics.areEqual(this.urls, footerState.urls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.texts, footerState.texts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.urls.hashCode() * 31) + this.texts.hashCode();
    }

    public FooterState(List urls, List texts, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces urls and bit 2 replaces texts with CollectionsKt.emptyList(); for each set bit the passed
        // value is ignored.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : urls, (mask & 2) != 0 ? CollectionsKt.emptyList() : texts);
    }

    @Override
    public String toString() {
        return "FooterState(urls=" + this.urls + ", texts=" + this.texts + ')';
    }
}
