/*
 * Three constants with no data or behavior: homepage, prematch and live.
 */
package cz.pelvalin.fortuna.model;

public enum WebMessageSource {
    HOMEPAGE,
    PREMATCH,
    LIVE
}
