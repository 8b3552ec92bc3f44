/*
 * Resolves localised strings by turning a StringKey into its identifier and passing it to the
 * wrapped StringRepository. Plain, formatted, plural and plural-formatted lookups each map to one
 * repository method. Several other methods are aliases that route back to getString or
 * getPluralFormatted.
 */
package melnotro.localisation;

import fortuna.core.localisation.domain.StringKey;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class LocalisationService {
    public final StringRepository repository;

    public LocalisationService(StringRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /** The Kotlin index form, string[key], of getString. */
    public final String get(StringKey key) {
        return getString(key);
    }

    public final String getString(StringKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.repository.lookup(key.getIdentifier());
    }

    public final String getFormattedString(StringKey key, Object... arguments) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        // Arrays.copyOf hands the repository a fresh copy of the argument array, so the repository
        // cannot change the caller's array.
        return this.repository.format(key.getIdentifier(), Arrays.copyOf(arguments, arguments.length));
    }

    public final String getStringByKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.repository.lookup(key);
    }

    public final String getStringWithValue(StringKey key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        StringRepository stringRepository = this.repository;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Unlike getFormattedString, this puts the value into the key identifier itself, not into
        // the text: an identifier "sport.%s" with value "football" is looked up as
        // "sport.football", and the result is not formatted further. An identifier with no format
        // specifier ignores the value, and a malformed one makes String.format throw.
        String format = String.format(key.getIdentifier(), Arrays.copyOf(new Object[]{value}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return stringRepository.lookup(format);
    }

    public final String getPluralString(StringKey key, int count) {
        Intrinsics.checkNotNullParameter(key, "key");
        // count goes to the repository to pick the plural form, and no arguments are substituted.
        return this.repository.lookupWithCount(key.getIdentifier(), count);
    }

    public final String getPluralFormatted(StringKey key, int count, Object... arguments) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        return this.repository.formatWithCount(key.getIdentifier(), count, Arrays.copyOf(arguments, arguments.length));
    }

    // The same lookups under the names that callers use (invoke lets Kotlin write localisation(key)).
    public final String invoke(StringKey key) {
        return getString(key);
    }

    public final String translate(StringKey key) {
        return getString(key);
    }

    public final String translatePlural(StringKey key, int count, Object... arguments) {
        return getPluralFormatted(key, count, arguments);
    }
}
