/*
 * Lists the eight status values that a client account can carry.
 */
package cz.pelvalin.fortuna.model.navipro.client;

public enum ClientStatus {
    RESERVED,
    REGISTERED,
    CONFIRMED,
    VERIFIED,
    ACTIVATED,
    RESTRICTED,
    BLOCKED,
    LIMITED
}
