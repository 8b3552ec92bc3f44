package app.home;

import melnotro.d00.Flow;
import app.match.detail.DetailPage;

/**
 * Holds the current detail page and exposes it as a flow.
 */
public interface StateSource {
    void setState(DetailPage detailPage);

    Flow<DetailPage> observe();
}
