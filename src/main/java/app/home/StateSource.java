/*
 * Contract for setting and observing the current detail page.
 */
package app.home;

import kotlinx.coroutines.flow.Flow;
import app.match.detail.DetailPage;

public interface StateSource {
    void setState(DetailPage detailPage);

    Flow<DetailPage> observe();
}
