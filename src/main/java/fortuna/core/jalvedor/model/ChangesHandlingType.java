/*
 * Four change-handling modes, passed to setChangesHandling and returned by getChangesHandling.
 */
package fortuna.core.jalvedor.model;

import java.io.Serializable;

public enum ChangesHandlingType implements Serializable {
    NONE,
    IGNORE,
    UPWARD,
    TOLERATE
}
