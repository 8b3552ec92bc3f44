/*
 * Gives a named record the log type "page".
 */
package app.tracking;

public class PageRecord extends NamedRecord {
    @Override
    public String getType() {
        return "page";
    }
}
