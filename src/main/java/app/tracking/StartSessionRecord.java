package app.tracking;

/**
 * A record reported with type "startSession". It adds no fields.
 */
public class StartSessionRecord extends melnotro.cm.a_2 {
    @Override
    public String getType() {
        return "startSession";
    }
}
