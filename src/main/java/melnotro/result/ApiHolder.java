/*
 * Abstract base that stores one API object of type Api, given at construction, and exposes it
 * read-only.
 */
package melnotro.result;

public abstract class ApiHolder<Api> {
    public static final int $stable = 0;
    private final Api api;

    public ApiHolder(Api api) {
        this.api = api;
    }

    public final Api getApi() {
        return this.api;
    }
}
