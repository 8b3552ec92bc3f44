/*
 * Immutable pair of a tab name and its content, held as a function that takes a Composer and an
 * Integer. Both must be non-null, and name and content decide equality and hash.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class Tab {
    public static final int DEFAULT_VALUE = 0;
    public final Function2<Composer, Integer, Unit> content;
    public final String name;

    public Tab(String name, Function2<? super Composer, ? super Integer, Unit> content) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        this.name = name;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    public final Function2<Composer, Integer, Unit> getContent() {
        return this.content;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tab)) {
            return false;
        }
        Tab tab = (Tab) other;
        // Names are compared first. Tabs with the same name still differ when their content
        // objects are not equal under content's own equals.
        if (!Intrinsics.areEqual(this.name, tab.name)) {
            return false;
        }
        if (Intrinsics.areEqual(this.content, tab.content)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: name "A" hashes to 65, so the result is 65*31 = 2015 plus the content hash.
        return (this.name.hashCode() * 31) + this.content.hashCode();
    }

    @Override
    public String toString() {
        return "Tab(name=" + this.name + ", content=" + this.content + ")";
    }
}
