/*
 * A main-thread callback whose processed model has the same type as the response body.
 */
package melnotro.call;

public abstract class DataCallback<Model> extends MainThreadCallback<Model, Model> {
}
