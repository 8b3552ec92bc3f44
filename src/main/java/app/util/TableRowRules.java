/*
 * Supports standings table display: collects distinct rank flags from rows, resolves a flag
 * drawable by name, builds a key from a table type and a name, marks rows matching a match
 * preview's teams, and sets header backgrounds. Row marking walks each table's overall, home, away
 * and form ladders and compares names looked up by the live locale of the global configuration,
 * which is read afresh for every name, so the current configuration during the call decides the
 * locale.
 */
package app.util;

import android.content.Context;
import android.view.View;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;
import cz.pelvalin.fortuna.model.statistics.view.TableType;
import cz.pelvalin.fortuna.ro.R;

import app.competition2.BaseLadder;
import app.competition2.CompetitionTable;
import app.competition2.StandingsRow;
import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import melnotro.preview.LocalizedValue;
import melnotro.preview.MatchPreview;
import app.cms.chat.ConfigurationHolder;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class TableRowRules {

    public static final TableRowRules instance = new TableRowRules();

    /**
     * Keeps distinct non-null flags in first-seen order; rows without a flag are skipped, and a
     * list with no flags gives null rather than an empty list.
     */
    public final List<RankFlag> collectRankFlags(List<? extends StandingsRow> list) {
        Intrinsics.checkNotNullParameter(list, "rows");
        LinkedHashSet<RankFlag> linkedHashSet = new LinkedHashSet<>();
        Iterator<? extends StandingsRow> it = list.iterator();
        while (it.hasNext()) {
            RankFlag rankFlag = it.next().getRankFlag();
            if (rankFlag != null) {
                linkedHashSet.add(rankFlag);
            }
        }
        List<RankFlag> flags = CollectionsKt.toList(linkedHashSet);
        if (flags.isEmpty()) {
            return null;
        }
        return flags;
    }

    public final int getFlagDrawableId(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Looks for a drawable named ic_flag_ plus the lower-cased name in the app package, e.g.
        // "XY" looks up ic_flag_xy; a null name or a missing resource falls back to the generic
        // flag.
        int identifier = name != null ? context.getResources().getIdentifier("ic_flag_" + name.toLowerCase(), "drawable", context.getPackageName()) : 0;
        return identifier == 0 ? R.drawable.ic_flag_generic : identifier;
    }

    /**
     * Appends the name to the enum constant's name with no separator, e.g. a type named T with
     * name "x" gives "Tx"; a null name gives the type name alone.
     */
    public final String buildTableTypeKey(TableType tableType, String name) {
        Intrinsics.checkNotNullParameter(tableType, "tableType");
        if (name == null) {
            return tableType.name();
        }
        return tableType.name() + name;
    }

    /**
     * Marks every row whose localized name equals the home or the away team name of the preview.
     */
    public final void markFocusedRows(List<CompetitionTable> list, MatchPreview<Map<String, String>> previewModel) {
        // A null list does nothing.
        if (list != null) {
            for (CompetitionTable competitionTable : list) {
                // Each ladder is checked on its own, so one team can be focused in several ladders
                // of the same table. For the away ladder "away" names the ladder, not the
                // preview's away team.
                markFocusedRows(competitionTable.getOverall(), previewModel);
                markFocusedRows(competitionTable.getHome(), previewModel);
                markFocusedRows(competitionTable.getAway(), previewModel);
                markFocusedRows(competitionTable.getForm(), previewModel);
            }
        }
    }

    /** Marks the ladder's rows whose name in the live locale is the preview's home or away team name. */
    private void markFocusedRows(BaseLadder ladder, MatchPreview<Map<String, String>> previewModel) {
        Iterable rows;
        // A missing ladder or one without rows is skipped.
        if (ladder == null || (rows = ladder.getRows()) == null) {
            return;
        }
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            StandingsRow standingsRow = (StandingsRow) it.next();
            LocalizedValue<Map<String, String>> home = previewModel == null ? null : previewModel.getHome();
            Map<String, String> homeNames = home == null ? null : home.getName();
            String homeName = null;
            String awayName = null;
            String awayRowName = null;
            String rowName = null;
            if (homeNames != null) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                homeName = homeNames.get(configuration == null ? null : configuration.getLiveLocale());
            }
            Map<String, String> rowNames = standingsRow.getName();
            if (rowNames != null) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                rowName = rowNames.get(configuration == null ? null : configuration.getLiveLocale());
            }
            // A row with no name in the live locale never matches, even when the
            // preview side has none, e.g. when previewModel is null.
            if (rowName == null || !Intrinsics.areEqual(homeName, rowName)) {
                // The away side is checked only when the home comparison did not match, so a row
                // equal to either team gets focused.
                LocalizedValue<Map<String, String>> away = previewModel == null ? null : previewModel.getAway();
                Map<String, String> awayNames = away == null ? null : away.getName();
                if (awayNames != null) {
                    AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                    awayName = awayNames.get(configuration == null ? null : configuration.getLiveLocale());
                }
                Map<String, String> rowNames2 = standingsRow.getName();
                if (rowNames2 != null) {
                    AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                    awayRowName = rowNames2.get(configuration == null ? null : configuration.getLiveLocale());
                }
                // The same rule holds for the away side: a row with no name in the live locale is
                // skipped.
                if (awayRowName == null || !Intrinsics.areEqual(awayName, awayRowName)) {
                    continue;
                }
            }
            // Focus is only ever set to true here, so a row focused by an earlier call stays
            // focused.
            standingsRow.setFocus(true);
        }
    }

    public final void applyHeaderBackground(View view, boolean focus) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (focus) {
            view.setBackgroundResource(R.color.headerBackgroundColor);
        } else {
            // Color 0 is fully transparent, which clears the highlight.
            view.setBackgroundColor(0);
        }
    }
}
