/*
 * Returns a fixed footer for each brand, made of a list of footer links and a list of text keys,
 * chosen by a switch over the brand with no lookup or I/O.
 */
package melnotro.home;

import fortuna.core.brand.model.Brand;
import fortuna.core.localisation.domain.StringKey;
import fortuna.feature.home.model.FooterUrl;

import app.home.model.FooterItems;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class BrandFooterRepository implements FooterRepository {

    @Override
    public FooterItems loadFooter(Brand brand) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        // Any brand without a case here throws NoWhenBranchMatchedException, so a new Brand value
        // needs its own case.
        switch (brand) {
            case CP:
            case RO:
                return new FooterItems(kotlin.collections.CollectionsKt.listOf(new FooterUrl[]{FooterUrl.ONJN, FooterUrl.JOC, FooterUrl.ANPC, FooterUrl.PLUS18}), kotlin.collections.CollectionsKt.listOf(new StringKey[]{StringKey.HOMEPAGE_COMPLIANCE, StringKey.ABOUT_COPYRIGHT}));
            case CZ:
                // The mask 3 marks both constructor arguments as omitted, so the links and the
                // texts both take FooterItems' default values.
                return new FooterItems(null, null, 3, null);
            case HR:
                return new FooterItems(kotlin.collections.CollectionsKt.listOf(FooterUrl.PLUS18), kotlin.collections.CollectionsKt.listOf(StringKey.ABOUT_COPYRIGHT));
            case PL:
                return new FooterItems(kotlin.collections.CollectionsKt.listOf(FooterUrl.PLUS18), kotlin.collections.CollectionsKt.listOf(StringKey.HOMEPAGE_COMPLIANCE));
            case SK:
                // The mask 1 marks only the first argument, so the links take their default while
                // the compliance text key is kept.
                return new FooterItems(null, kotlin.collections.CollectionsKt.listOf(StringKey.HOMEPAGE_COMPLIANCE), 1, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
