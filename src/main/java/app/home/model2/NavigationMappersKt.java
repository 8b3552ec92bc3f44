/*
 * Builds quick and play navigation entities from the same QuickNavigationDto. Both return null
 * when order, url or label is missing, pass 0 as the first argument, and turn a null hot flag into
 * false.
 */
package app.home.model2;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationMappersKt {

    /**
     * The logged-in-only flag is copied, with null read as false. For example, order 3 with
     * loggedInOnly true and hot null gives hot false and logged-in-only true.
     */
    public static final QuickNavigationEntity toQuickNavigationEntity(QuickNavigationDto quickNavigationDto) {
        Intrinsics.checkNotNullParameter(quickNavigationDto, "<this>");
        // Every argument is passed, so no default-parameter bitmask and marker
        return quickNavigationDto.getOrder() == null || quickNavigationDto.getUrl() == null || quickNavigationDto.getLabel() == null ?
                null :
                new QuickNavigationEntity(0,
                        quickNavigationDto.getOrder().intValue(),
                        quickNavigationDto.getUrl(),
                        quickNavigationDto.getLabel(),
                        quickNavigationDto.getIcon(),
                        quickNavigationDto.getHot() != null ? quickNavigationDto.getHot().booleanValue() : false,
                        quickNavigationDto.getLoggedInOnly() != null ? quickNavigationDto.getLoggedInOnly().booleanValue() : false);
    }

    /**
     * Differs from the quick mapping only in its last argument, which is always false whatever the
     * DTO's logged-in-only flag holds.
     */
    public static final PlayNavigationEntity toPlayNavigationEntity(QuickNavigationDto quickNavigationDto) {
        Intrinsics.checkNotNullParameter(quickNavigationDto, "<this>");
        return quickNavigationDto.getOrder() == null || quickNavigationDto.getUrl() == null || quickNavigationDto.getLabel() == null ?
                null :
                new PlayNavigationEntity(0,
                        quickNavigationDto.getOrder().intValue(),
                        quickNavigationDto.getUrl(),
                        quickNavigationDto.getLabel(),
                        quickNavigationDto.getIcon(),
                        quickNavigationDto.getHot() != null ? quickNavigationDto.getHot().booleanValue() : false,
                        false);
    }
}
