/*
 * Adds no members; it gives BaseOverviewRepository's contract a separate type.
 */
package app.home;

public interface ExtendedStateSource extends BaseOverviewRepository {
}
