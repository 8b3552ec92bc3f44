package melnotro.localisation;

import fortuna.core.localisation.domain.StringKey;

import melnotro.mz.m;
import melnotro.mz.r;

import java.util.Arrays;

/**
 * Turns each StringKey into its identifier before calling the repository.
 */
public final class LocalisationService {
    public final StringRepository repository;

    public LocalisationService(StringRepository repository) {
        m.l(repository, "repository");
        this.repository = repository;
    }

    public final String getString(StringKey key) {
        m.l(key, "key");
        return this.repository.lookup(key.getIdentifier());
    }

    public final String getFormattedString(StringKey key, Object... arguments) {
        m.l(key, "key");
        m.l(arguments, "arguments");
        // The varargs array is copied before it is handed to the repository.
        return this.repository.format2(key.getIdentifier(), Arrays.copyOf(arguments, arguments.length));
    }

    public final String getStringByKey(String key) {
        m.l(key, "key");
        return this.repository.lookup(key);
    }

    public final String getStringWithValue(StringKey key, String value) {
        m.l(key, "key");
        m.l(value, "value");
        StringRepository stringRepository = this.repository;
        r stringCompanionObject = r.a;
        // The key's identifier is itself a format pattern, and its placeholder is filled with
        // value to build the lookup key. For example, identifier "team.%s" with value "home" looks
        // up "team.home".
        String format = String.format(key.getIdentifier(), Arrays.copyOf(new Object[]{value}, 1));
        m.k(format, "format(format, *args)");
        return stringRepository.lookup(format);
    }

    public final String getPluralString(StringKey key, int count) {
        m.l(key, "key");
        return this.repository.lookupWithCount(key.getIdentifier(), count);
    }

    public final String getPluralFormatted(StringKey key, int count, Object... arguments) {
        m.l(key, "key");
        m.l(arguments, "arguments");
        return this.repository.formatWithCount(key.getIdentifier(), count, Arrays.copyOf(arguments, arguments.length));
    }
}
