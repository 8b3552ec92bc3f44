package app.home;

/**
 * The overview source the widget and match loaders take (WidgetOverviewRepositoryImpl, BaseOverviewRepositoryImpl).
 */
public interface FooterLinkResolver extends BaseOverviewRepository {
}
