/*
 * Builds the home screen HeroBanner from a HeroBannerDto by copying its title, text, SEO url,
 * label, both picture ids, promoted event and market ids, and order.
 */
package app.content;

import app.home.model.HeroBanner;
import kotlin.jvm.internal.Intrinsics;

public final class HeroBannerMapperKt {
    public static final HeroBanner toHeroBanner(HeroBannerDto heroBannerDto) {
        Intrinsics.checkNotNullParameter(heroBannerDto, "<this>");
        return new HeroBanner(heroBannerDto.getTitle(), heroBannerDto.getText(), heroBannerDto.getSeoUrl(), heroBannerDto.getLabel(), heroBannerDto.getPictureId(), heroBannerDto.getPicture2Id(), heroBannerDto.getPromotedEventId(), heroBannerDto.getPromotedMarketId(), heroBannerDto.getOrder());
    }
}
