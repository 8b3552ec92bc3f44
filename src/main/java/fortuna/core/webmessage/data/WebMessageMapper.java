/*
 * Converts a web message DTO into the domain WebMessage, mapping its type constant by constant and
 * filling in a missing occurrence id.
 */
package fortuna.core.webmessage.data;

import fortuna.core.webmessage.model.WebMessage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class WebMessageMapper {
    public static final int $stable = 0;

    /**
     * Maps each DTO type to the domain type of the same name; any constant without a case reaches
     * the default and throws NoWhenBranchMatchedException.
     */
    private final WebMessage.Type toDomain(WebMessageDto.Type type) {
        switch (type) {
            case EMERGENCY:
                return WebMessage.Type.EMERGENCY;
            case CRITICAL_ERROR:
                return WebMessage.Type.CRITICAL_ERROR;
            case ERROR:
                return WebMessage.Type.ERROR;
            case INFO:
                return WebMessage.Type.INFO;
            case MARKETING:
                return WebMessage.Type.MARKETING;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final WebMessage toDomain(WebMessageDto webMessageDto) {
        Intrinsics.checkNotNullParameter(webMessageDto, "dto");
        WebMessage.Id id = new WebMessage.Id(webMessageDto.getId());
        String occurrenceId = webMessageDto.getOccurrenceId();
        // WebMessage rejects a null occurrence id, so null is replaced by an empty string here
        // instead.
        if (occurrenceId == null) {
            occurrenceId = "";
        }
        return new WebMessage(id, occurrenceId, toDomain(webMessageDto.getType()), webMessageDto.getContents());
    }
}
