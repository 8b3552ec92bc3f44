/*
 * Single-method contract to open a URL under a title, with a flag choosing external opening.
 */
package app.contracts;

public interface LinkOpener {
    void openLink(String url, String title, boolean external);
}
