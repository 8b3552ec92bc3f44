/*
 * Adds no members; it names BaseOverviewRepository's contract for the overview screen.
 */
package app.home;

public interface OverviewRepository extends BaseOverviewRepository {
}
