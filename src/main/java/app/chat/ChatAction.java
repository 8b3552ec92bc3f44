/*
 * Models the two ways of opening chat as a closed set of value types. OpenYmChat wraps a non-null
 * YMChat, and OpenOldChat wraps a Uri that may be null. Both subclasses compare, hash and print by
 * their single field, so two actions holding equal payloads are equal.
 */
package app.chat;

import android.net.Uri;

import com.yellowmessenger.ymchat.YMChat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatAction {

    public ChatAction() {
    }

    /**
     * Overload that the subclasses reach through super(null); it ignores the marker and delegates
     * to the no-argument constructor.
     */
    public ChatAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OpenYmChat extends ChatAction {

        public final YMChat ymChat;

        public OpenYmChat(YMChat ymChat) {
            super(null);
            Intrinsics.checkNotNullParameter(ymChat, "ymChat");
            this.ymChat = ymChat;
        }

        public final YMChat getYmChat() {
            return this.ymChat;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenYmChat)) {
                return false;
            }
            OpenYmChat openYmChat = (OpenYmChat) obj;
            if (!Intrinsics.areEqual(this.ymChat, openYmChat.ymChat)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.ymChat.hashCode();
        }

        public String toString() {
            return "OpenYmChat(ymChat=" + this.ymChat + ")";
        }
    }

    public static final class OpenOldChat extends ChatAction {

        public final Uri url;

        /**
         * The url is not null-checked, so a null Uri is accepted. hashCode maps it to 0, and
         * equals treats two null urls as equal.
         */
        public OpenOldChat(Uri url) {
            super(null);
            this.url = url;
        }

        public final Uri getUrl() {
            return this.url;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenOldChat)) {
                return false;
            }
            OpenOldChat openOldChat = (OpenOldChat) obj;
            if (!Intrinsics.areEqual(this.url, openOldChat.url)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Uri uri = this.url;
            if (uri == null) {
                return 0;
            }
            return uri.hashCode();
        }

        public String toString() {
            return "OpenOldChat(url=" + this.url + ")";
        }
    }
}
