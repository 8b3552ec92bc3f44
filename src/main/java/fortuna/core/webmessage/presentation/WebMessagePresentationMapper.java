/*
 * Turns a domain WebMessage into the row model used by WebMessagesOverviewState. Each helper
 * switches on the message type: one picks the background, one the icon, one whether a close
 * control is shown, and one the localised title. toPresentation calls all four and adds the id and
 * contents. Every switch throws NoWhenBranchMatchedException when a type has no case, so adding a
 * type means updating each helper.
 */
package fortuna.core.webmessage.presentation;

import fortuna.core.localisation.domain.StringKey;
import fortuna.core.webmessage.model.WebMessage;

import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class WebMessagePresentationMapper {

    /**
     * Each domain type maps to the background constant of the same name.
     */
    public static final WebMessagesOverviewState.WebMessage.Background toBackground(WebMessage webMessage) {
        Intrinsics.checkNotNullParameter(webMessage, "<this>");
        switch (webMessage.getType()) {
            case EMERGENCY:
                return WebMessagesOverviewState.WebMessage.Background.EMERGENCY;
            case CRITICAL_ERROR:
                return WebMessagesOverviewState.WebMessage.Background.CRITICAL_ERROR;
            case ERROR:
                return WebMessagesOverviewState.WebMessage.Background.ERROR;
            case INFO:
                return WebMessagesOverviewState.WebMessage.Background.INFO;
            case MARKETING:
                return WebMessagesOverviewState.WebMessage.Background.MARKETING;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Icons collapse five types into three: EMERGENCY gives WARNING, CRITICAL_ERROR and ERROR give
     * ERROR, and INFO and MARKETING give INFO.
     */
    public static final WebMessagesOverviewState.WebMessage.Icon toIcon(WebMessage webMessage) {
        Intrinsics.checkNotNullParameter(webMessage, "<this>");
        switch (webMessage.getType()) {
            case EMERGENCY:
                return WebMessagesOverviewState.WebMessage.Icon.WARNING;
            case CRITICAL_ERROR:
                return WebMessagesOverviewState.WebMessage.Icon.ERROR;
            case ERROR:
                return WebMessagesOverviewState.WebMessage.Icon.ERROR;
            case INFO:
                return WebMessagesOverviewState.WebMessage.Icon.INFO;
            case MARKETING:
                return WebMessagesOverviewState.WebMessage.Icon.INFO;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only EMERGENCY and CRITICAL_ERROR hide the close control; the other three types show it.
     */
    public static final boolean isCloseVisible(WebMessage webMessage) {
        Intrinsics.checkNotNullParameter(webMessage, "<this>");
        switch (webMessage.getType()) {
            case EMERGENCY:
            case CRITICAL_ERROR:
                return false;
            case ERROR:
            case INFO:
            case MARKETING:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Chooses one string key per type and returns whatever the localisation service resolves for
     * it. A null service is reported under the name "stringUseCase".
     */
    public static final String toTitle(WebMessage webMessage, LocalisationService localisationService) {
        StringKey stringKey;
        Intrinsics.checkNotNullParameter(webMessage, "<this>");
        Intrinsics.checkNotNullParameter(localisationService, "stringUseCase");
        switch (webMessage.getType()) {
            case EMERGENCY:
                stringKey = StringKey.HOMEPAGE_WEBMESSAGES_EMERGENCY;
                break;
            case CRITICAL_ERROR:
                stringKey = StringKey.HOMEPAGE_WEBMESSAGES_CRITICAL_ERROR;
                break;
            case ERROR:
                stringKey = StringKey.HOMEPAGE_WEBMESSAGES_ERROR;
                break;
            case INFO:
                stringKey = StringKey.HOMEPAGE_WEBMESSAGES_INFO;
                break;
            case MARKETING:
                stringKey = StringKey.HOMEPAGE_WEBMESSAGES_MARKETING;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return localisationService.getString(stringKey);
    }

    /**
     * Argument order follows the row constructor: id, icon, background, close visibility, title,
     * then the domain contents as the description.
     */
    public static final WebMessagesOverviewState.WebMessage toPresentation(WebMessage webMessage, LocalisationService localisationService) {
        Intrinsics.checkNotNullParameter(webMessage, "<this>");
        Intrinsics.checkNotNullParameter(localisationService, "stringUseCase");
        return new WebMessagesOverviewState.WebMessage(webMessage.getId(), toIcon(webMessage), toBackground(webMessage), isCloseVisible(webMessage), toTitle(webMessage, localisationService), webMessage.getContents());
    }
}
