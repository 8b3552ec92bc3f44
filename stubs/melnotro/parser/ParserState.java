// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Shared parser state: whether cached tags were loaded (the copy resets it).
package melnotro.parser;

public final class ParserState {
    public static boolean tagsLoaded;

    private ParserState() {
    }
}
