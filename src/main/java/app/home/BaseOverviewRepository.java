package app.home;

/**
 * An overview source: subscribe to its live changes, map a model, close it. The same contract as FareConverter,
 * under the name the overview repositories' interfaces extend.
 */
public interface BaseOverviewRepository extends FareConverter {
}
