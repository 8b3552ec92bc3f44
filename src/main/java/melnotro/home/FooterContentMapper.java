/*
 * Builds a brand's footer state. It loads the footer items from the repository, passes the link
 * list through unchanged, and replaces each text key with its localised string from the
 * LocalisationService, in the same order.
 */
package melnotro.home;

import fortuna.core.brand.model.Brand;
import fortuna.core.localisation.domain.StringKey;
import fortuna.feature.home.model.FooterUrl;

import app.home.model.FooterItems;
import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;
import melnotro.state.FooterState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FooterContentMapper {
    public final FooterRepository repository;
    public final LocalisationService strings;

    public FooterContentMapper(FooterRepository repository, LocalisationService string) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(string, "string");

        this.repository = repository;
        this.strings = string;
    }

    public final FooterState buildFooter(Brand brand) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        FooterItems items = repository.loadFooter(brand);
        List<FooterUrl> urls = items.getUrls();
        List<StringKey> keys = items.getTextKeys();
        // Presizes the list to the key count, or to 10 when the keys are not a Collection, so
        // filling it does not grow the array.
        List<String> texts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
        Iterator<StringKey> it = keys.iterator();
        // Adds one string per key, in key order; an empty key list gives an empty text list.
        while (it.hasNext()) {
            texts.add(strings.getString((StringKey) it.next()));
        }
        return new FooterState(urls, texts);
    }
}
