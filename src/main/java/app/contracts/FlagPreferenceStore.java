package app.contracts;

import melnotro.util.l;

/**
 * Boolean flags stored per string key. clearFlag also takes a value argument.
 */
public interface FlagPreferenceStore {
    Object clearFlag(String key, boolean value, melnotro.dz.c<? super l> continuation);

    Object setFlag(String key, boolean value, melnotro.dz.c<? super l> continuation);
}
