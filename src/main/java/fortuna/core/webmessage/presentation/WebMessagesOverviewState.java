/*
 * Immutable UI state for a list of web message rows, a visibility flag and a maximum line count.
 * Both mask-based helpers let a caller pass only some values, but the bits mean different things
 * in each. In the constructor a set bit forces a fixed default. In copyWithDefaults a set bit
 * keeps the current instance's value. The nested WebMessage class holds the fields each row shows,
 * carrying the domain id type under its full name because the nested name shadows it.
 */
package fortuna.core.webmessage.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WebMessagesOverviewState {
    public final boolean areWebMessagesVisible;
    public final int maxLines;
    /**
     * Holds the list passed in, not a copy of it.
     */
    public final List<WebMessage> webMessages;

    // Bits of mask select which arguments fall back to their defaults
    public WebMessagesOverviewState(List list, boolean areWebMessagesVisible, int maxLines, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in CollectionsKt.emptyList() for the list, bit 2 forces false, and bit 4 forces maxLines 3. Mask
        // 5 keeps only the caller's visibility flag.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? false : areWebMessagesVisible, (mask & 4) != 0 ? 3 : maxLines);
    }

    /**
     * Mask 7 sets all three bits, giving an empty list, hidden messages and maxLines 3.
     */
    public WebMessagesOverviewState() {
        this(null, false, 0, 7, null);
    }

    /**
     * A set bit keeps this instance's field instead of the argument: with mask 6 and list L the
     * result is copy(L, current flag, current maxLines). The trailing Object argument is not read.
     */
    public static WebMessagesOverviewState copyWithDefaults(WebMessagesOverviewState webMessagesOverviewState, List list, boolean areWebMessagesVisible, int maxLines, int mask, Object obj) {
        if ((mask & 1) != 0) {
            list = webMessagesOverviewState.webMessages;
        }
        if ((mask & 2) != 0) {
            areWebMessagesVisible = webMessagesOverviewState.areWebMessagesVisible;
        }
        if ((mask & 4) != 0) {
            maxLines = webMessagesOverviewState.maxLines;
        }
        return webMessagesOverviewState.copy(list, areWebMessagesVisible, maxLines);
    }

    /**
     * A null list throws here, as it does in the primary constructor.
     */
    public final WebMessagesOverviewState copy(List<WebMessage> webMessages, boolean areWebMessagesVisible, int maxLines) {
        Intrinsics.checkNotNullParameter(webMessages, "webMessages");
        return new WebMessagesOverviewState(webMessages, areWebMessagesVisible, maxLines);
    }

    public final boolean getAreWebMessagesVisible() {
        return this.areWebMessagesVisible;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final List<WebMessage> getWebMessages() {
        return this.webMessages;
    }

    /**
     * One display row, already resolved to an icon, a background, close visibility, a title and a
     * description.
     */
    public static final class WebMessage {
        public final Background background;
        public final String description;
        public final fortuna.core.webmessage.model.WebMessage.Id id;
        public final Icon icon;
        public final boolean isCloseVisible;
        public final String title;

        /**
         * Mirrors the domain type one to one, so each message type has its own background.
         */
        public enum Background {
            EMERGENCY,
            CRITICAL_ERROR,
            ERROR,
            INFO,
            MARKETING
        }

        public enum Icon {
            ERROR,
            WARNING,
            INFO
        }

        /**
         * Only the boolean goes unchecked, since a primitive cannot be null.
         */
        public WebMessage(fortuna.core.webmessage.model.WebMessage.Id id, Icon icon, Background background, boolean isCloseVisible, String title, String description) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(background, "background");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            this.id = id;
            this.icon = icon;
            this.background = background;
            this.isCloseVisible = isCloseVisible;
            this.title = title;
            this.description = description;
        }

        public final Background getBackground() {
            return this.background;
        }

        public final String getDescription() {
            return this.description;
        }

        public final Icon getIcon() {
            return this.icon;
        }

        public final fortuna.core.webmessage.model.WebMessage.Id getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isCloseVisible() {
            return this.isCloseVisible;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebMessage)) {
                return false;
            }
            WebMessage webMessage = (WebMessage) obj;
            return Intrinsics.areEqual(this.id, webMessage.id) && this.icon == webMessage.icon && this.background == webMessage.background && this.isCloseVisible == webMessage.isCloseVisible && Intrinsics.areEqual(this.title, webMessage.title) && Intrinsics.areEqual(this.description, webMessage.description);
        }

        @Override
        public int hashCode() {
            // Same base-31 scheme as the domain message, over the six row fields in declaration
            // order.
            int hashCode = ((((this.id.hashCode() * 31) + this.icon.hashCode()) * 31) + this.background.hashCode()) * 31;
            // The flag contributes 1 when true and 0 when false.
            int i = this.isCloseVisible ? 1 : 0;
            return ((((hashCode + i) * 31) + this.title.hashCode()) * 31) + this.description.hashCode();
        }

        @Override
        public String toString() {
            return "WebMessage(id=" + this.id + ", icon=" + this.icon + ", background=" + this.background + ", isCloseVisible=" + this.isCloseVisible + ", title=" + this.title + ", description=" + this.description + ")";
        }
    }

    /**
     * Primary constructor; every other constructor and both copy paths end here.
     */
    public WebMessagesOverviewState(List<WebMessage> webMessages, boolean areWebMessagesVisible, int maxLines) {
        Intrinsics.checkNotNullParameter(webMessages, "webMessages");
        this.webMessages = webMessages;
        this.areWebMessagesVisible = areWebMessagesVisible;
        this.maxLines = maxLines;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebMessagesOverviewState)) {
            return false;
        }
        WebMessagesOverviewState webMessagesOverviewState = (WebMessagesOverviewState) obj;
        // Lists are compared element by element through their own equals, so rows need value
        // equality for state comparisons to work.
        return Intrinsics.areEqual(this.webMessages, webMessagesOverviewState.webMessages) && this.areWebMessagesVisible == webMessagesOverviewState.areWebMessagesVisible && this.maxLines == webMessagesOverviewState.maxLines;
    }

    @Override
    public int hashCode() {
        int hashCode = this.webMessages.hashCode() * 31;
        int i = this.areWebMessagesVisible ? 1 : 0;
        // The hash mixes the list hash, 1 or 0 for the flag, and maxLines in field order,
        // consistent with equals.
        return ((hashCode + i) * 31) + Integer.hashCode(this.maxLines);
    }

    @Override
    public String toString() {
        return "WebMessagesOverviewState(webMessages=" + this.webMessages + ", areWebMessagesVisible=" + this.areWebMessagesVisible + ", maxLines=" + this.maxLines + ")";
    }
}
