/*
 * Maps navigation items to link items in one of three variants: a today icon for today's prematch
 * deep link, an encoded icon, or no icon.
 */
package app.fentalio;

import android.net.Uri;

import melnotro.encoding.IconEncoder;

import app.home.model2.NavigationItem;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;

import melnotro.link.LinkItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PrematchLinkMapper {

    public static final Companion Companion = new Companion(null);

    public final LinkItem toLinkItem(NavigationItem entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The today deep-link check comes first, so it wins over any icon the item carries.
        if (isTodayPrematchDeeplink(entity.getUrl())) {
            return new LinkItem.LinkItemWithTodayIcon(entity.getUrl(), entity.getLabel(), entity.getHot());
        }
        if (entity.getIcon() == null) {
            return new LinkItem.LinkItemWithoutIcon(entity.getUrl(), entity.getLabel(), entity.getHot());
        }
        String icon = entity.getIcon();
        Intrinsics.checkNotNull(icon);
        // The icon string is wrapped by IconEncoder. The trailing null fills the last constructor
        // argument.
        return new LinkItem.LinkItemWithIcon(IconEncoder.wrap(icon), entity.getUrl(), entity.getLabel(), entity.getHot(), null);
    }

    public final boolean isTodayPrematchDeeplink(String link) {
        Uri uri = Uri.parse(link);
        if (uri == null) {
            return false;
        }
        return Intrinsics.areEqual(uri.getScheme(), LocalConfig.INSTANCE.getDeeplinkScheme()) && Intrinsics.areEqual(uri.getHost(), "prematch") && uri.getPathSegments().size() > 0 && Intrinsics.areEqual(uri.getPathSegments().get(0), "today");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
