/*
 * Three plain change kinds for the homepage: deleted, created and updated.
 */
package cz.pelvalin.fortuna.model.homepage;

public enum HomepageChangeType {
    DELETED,
    CREATED,
    UPDATED
}
