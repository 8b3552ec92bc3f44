/*
 * Builds one playable path by joining a server path and a stream path bound from JSON.
 */
package app.livestream;

public final class FortunaStream extends LiveStreamBase {
    public static final int $stable = 0;
    private String serverPath;
    private String streamPath;

    public final String getPath() {
        CharSequence charSequence = this.serverPath;
        // Both parts must be non-empty, or the result is null; for example "a/" and "b" give
        // "a/b".
        if ((charSequence == null || charSequence.length() == 0) || ((charSequence = this.streamPath) == null || charSequence.length() == 0)) {
            return null;
        }
        return this.serverPath + this.streamPath;
    }
}
