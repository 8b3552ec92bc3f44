/*
 * Returns a fixed list holding "v4_21_0" then "v4_22_0" on every call. The Companion carries no
 * state, and its marker-taking constructor just delegates to the no-argument one.
 */
package app.home;

import java.util.List;

public final class VersionLoader implements VersionProvider {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public List<String> load() {
        return kotlin.collections.CollectionsKt.listOf(new String[]{"v4_21_0", "v4_22_0"});
    }
}
