/*
 * Three consent states a client can have: agreed, pending or ignored.
 */
package cz.pelvalin.fortuna.model.navipro.client;

public enum ConsentStatus {
    AGREED,

    PENDING,

    IGNORED
}
