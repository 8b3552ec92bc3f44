/*
 * Contract for competition detail content that supplies label strings and draws itself in Compose
 * for a given DetailPage.
 */
package competition.ui;

import androidx.compose.runtime.Composer;
import app.match.detail.DetailPage;

import java.util.List;

public interface CompetitionContent {
    public List<String> getLabels();

    public void Render(androidx.compose.ui.Modifier modifier, DetailPage pageType, Composer composer, int changed);
}
