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

/**
 * Holds no fields, so the one shared instance serves every caller.
 */
public final class TableRowRules {

    public static final TableRowRules instance = new TableRowRules();

    /**
     * Returns the distinct rank flags of the rows in first-seen order, or null when no row has
     * one. Example: flags CL, null, CL, EL give [CL, EL]. An empty list or all-null flags give
     * null, never an empty list.
     */
    public final List<RankFlag> collectRankFlags(List<? extends StandingsRow> list) {
        Intrinsics.checkNotNullParameter(list, "rows");
        // The linked set drops repeated flags and keeps the order in which the rows first show
        // them.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator<? extends StandingsRow> it = list.iterator();
        while (it.hasNext()) {
            RankFlag rankFlag = it.next().getRankFlag();
            if (rankFlag != null) {
                linkedHashSet.add(rankFlag);
            }
        }
        // toList copies the set, so the returned list does not change with it.
        List<RankFlag> flags = kotlin.collections.CollectionsKt.toList(linkedHashSet);
        if (flags.isEmpty()) {
            return null;
        }
        return flags;
    }

    /**
     * Resolves a drawable named "ic_flag_" plus the lower-cased name, e.g. "CZ" gives ic_flag_cz.
     * A null name, or a name with no such drawable, falls back to ic_flag_generic, so the result
     * is never 0.
     */
    public final int getFlagDrawableId(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getIdentifier returns 0 when nothing matches, and that 0 triggers the fallback below.
        int identifier = name != null ? context.getResources().getIdentifier("ic_flag_" + name.toLowerCase(), "drawable", context.getPackageName()) : 0;
        return identifier == 0 ? R.drawable.ic_flag_generic : identifier;
    }

    /**
     * The key is the enum constant name with name appended directly, with no separator. A null
     * name gives the constant name alone.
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
        Iterable rows;
        Iterable rows2;
        Iterable rows3;
        Iterable rows4;
        // A null table list leaves everything untouched. The same match runs over the overall,
        // home, away and form ladders. A missing ladder, or one with null rows, is skipped.
        if (list != null) {
            for (CompetitionTable competitionTable : list) {
                // Each ladder is checked on its own, so one team can be focused in several ladders
                // of the same table.
                BaseLadder overall = competitionTable.getOverall();
                if (overall != null && (rows4 = overall.getRows()) != null) {
                    Iterator it = rows4.iterator();
                    while (it.hasNext()) {
                        StandingsRow standingsRow = (StandingsRow) it.next();
                        // Names are compared only in the live locale of the current configuration.
                        // A missing configuration passes null as the key. A missing name map or
                        // locale entry yields null.
                        LocalizedValue<Map<String, String>> home = previewModel == null ? null : previewModel.getHome();
                        Map<String, String> homeNames = home == null ? null : home.getName();
                        String str = null;
                        String str2 = null;
                        String str3 = null;
                        String str4 = null;
                        if (homeNames != null) {
                            ConfigurationHolder configurationHolder = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration = configurationHolder.getConfiguration();
                            // The locale is read from ConfigurationHolder again for every lookup.
                            // Nothing is cached between rows.
                            str = homeNames.get(configuration == null ? null : configuration.getLiveLocale());
                        }
                        Map<String, String> rowNames = standingsRow.getName();
                        if (rowNames != null) {
                            ConfigurationHolder configurationHolder2 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration2 = configurationHolder2.getConfiguration();
                            str4 = rowNames.get(configuration2 == null ? null : configuration2.getLiveLocale());
                        }
                        // A row with no name in the live locale never matches, even when the
                        // preview side has none, e.g. when previewModel is null.
                        if (str4 == null || !Intrinsics.areEqual(str, str4)) {
                            LocalizedValue<Map<String, String>> away = previewModel == null ? null : previewModel.getAway();
                            Map<String, String> awayNames = away == null ? null : away.getName();
                            if (awayNames != null) {
                                ConfigurationHolder configurationHolder3 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration3 = configurationHolder3.getConfiguration();
                                str2 = awayNames.get(configuration3 == null ? null : configuration3.getLiveLocale());
                            }
                            Map<String, String> rowNames2 = standingsRow.getName();
                            if (rowNames2 != null) {
                                ConfigurationHolder configurationHolder4 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration4 = configurationHolder4.getConfiguration();
                                str3 = rowNames2.get(configuration4 == null ? null : configuration4.getLiveLocale());
                            }
                            // Neither the home name nor the away name matched, so the row is
                            // skipped and keeps its current focus value.
                            if (str3 == null || !Intrinsics.areEqual(str2, str3)) {
                                continue;
                            }
                        }
                        // Focus is only ever set to true; this method never clears it. Rows
                        // focused by an earlier call stay focused.
                        standingsRow.setFocus(true);
                    }
                }
                // Same home-then-away name match, applied to the rows of the home ladder.
                BaseLadder home2 = competitionTable.getHome();
                if (home2 != null && (rows3 = home2.getRows()) != null) {
                    Iterator it2 = rows3.iterator();
                    while (it2.hasNext()) {
                        StandingsRow standingsRow2 = (StandingsRow) it2.next();
                        LocalizedValue<Map<String, String>> home3 = previewModel == null ? null : previewModel.getHome();
                        Map<String, String> homeNames3 = home3 == null ? null : home3.getName();
                        String str5 = null;
                        String str6 = null;
                        String str7 = null;
                        String str8 = null;
                        if (homeNames3 != null) {
                            ConfigurationHolder configurationHolder5 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration5 = configurationHolder5.getConfiguration();
                            str5 = homeNames3.get(configuration5 == null ? null : configuration5.getLiveLocale());
                        }
                        Map<String, String> rowNames3 = standingsRow2.getName();
                        if (rowNames3 != null) {
                            ConfigurationHolder configurationHolder6 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration6 = configurationHolder6.getConfiguration();
                            str8 = rowNames3.get(configuration6 == null ? null : configuration6.getLiveLocale());
                        }
                        if (str8 == null || !Intrinsics.areEqual(str5, str8)) {
                            LocalizedValue<Map<String, String>> away2 = previewModel == null ? null : previewModel.getAway();
                            Map<String, String> awayNames4 = away2 == null ? null : away2.getName();
                            if (awayNames4 != null) {
                                ConfigurationHolder configurationHolder7 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration7 = configurationHolder7.getConfiguration();
                                str6 = awayNames4.get(configuration7 == null ? null : configuration7.getLiveLocale());
                            }
                            Map<String, String> rowNames4 = standingsRow2.getName();
                            if (rowNames4 != null) {
                                ConfigurationHolder configurationHolder8 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration8 = configurationHolder8.getConfiguration();
                                str7 = rowNames4.get(configuration8 == null ? null : configuration8.getLiveLocale());
                            }
                            if (str7 == null || !Intrinsics.areEqual(str6, str7)) {
                                continue;
                            }
                        }
                        standingsRow2.setFocus(true);
                    }
                }
                // Same match for the away ladder. Here "away" names the ladder, not the preview's
                // away team.
                BaseLadder away3 = competitionTable.getAway();
                if (away3 != null && (rows2 = away3.getRows()) != null) {
                    Iterator it3 = rows2.iterator();
                    while (it3.hasNext()) {
                        StandingsRow standingsRow3 = (StandingsRow) it3.next();
                        LocalizedValue<Map<String, String>> home4 = previewModel == null ? null : previewModel.getHome();
                        Map<String, String> homeNames5 = home4 == null ? null : home4.getName();
                        String str9 = null;
                        String str10 = null;
                        String str11 = null;
                        String str12 = null;
                        if (homeNames5 != null) {
                            ConfigurationHolder configurationHolder9 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration9 = configurationHolder9.getConfiguration();
                            str9 = homeNames5.get(configuration9 == null ? null : configuration9.getLiveLocale());
                        }
                        Map<String, String> rowNames5 = standingsRow3.getName();
                        if (rowNames5 != null) {
                            ConfigurationHolder configurationHolder10 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration10 = configurationHolder10.getConfiguration();
                            str12 = rowNames5.get(configuration10 == null ? null : configuration10.getLiveLocale());
                        }
                        if (str12 == null || !Intrinsics.areEqual(str9, str12)) {
                            LocalizedValue<Map<String, String>> away4 = previewModel == null ? null : previewModel.getAway();
                            Map<String, String> awayNames6 = away4 == null ? null : away4.getName();
                            if (awayNames6 != null) {
                                ConfigurationHolder configurationHolder11 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration11 = configurationHolder11.getConfiguration();
                                str10 = awayNames6.get(configuration11 == null ? null : configuration11.getLiveLocale());
                            }
                            Map<String, String> rowNames6 = standingsRow3.getName();
                            if (rowNames6 != null) {
                                ConfigurationHolder configurationHolder12 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration12 = configurationHolder12.getConfiguration();
                                str11 = rowNames6.get(configuration12 == null ? null : configuration12.getLiveLocale());
                            }
                            if (str11 == null || !Intrinsics.areEqual(str10, str11)) {
                                continue;
                            }
                        }
                        standingsRow3.setFocus(true);
                    }
                }
                // Same match for the rows of the form ladder.
                BaseLadder form = competitionTable.getForm();
                if (form != null && (rows = form.getRows()) != null) {
                    Iterator it4 = rows.iterator();
                    while (it4.hasNext()) {
                        StandingsRow standingsRow4 = (StandingsRow) it4.next();
                        LocalizedValue<Map<String, String>> home5 = previewModel == null ? null : previewModel.getHome();
                        Map<String, String> homeNames7 = home5 == null ? null : home5.getName();
                        String str13 = null;
                        String str14 = null;
                        String str15 = null;
                        String str16 = null;
                        if (homeNames7 != null) {
                            ConfigurationHolder configurationHolder13 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration13 = configurationHolder13.getConfiguration();
                            str13 = homeNames7.get(configuration13 == null ? null : configuration13.getLiveLocale());
                        }
                        Map<String, String> rowNames7 = standingsRow4.getName();
                        if (rowNames7 != null) {
                            ConfigurationHolder configurationHolder14 = ConfigurationHolder.INSTANCE;
                            AppConfiguration configuration14 = configurationHolder14.getConfiguration();
                            str16 = rowNames7.get(configuration14 == null ? null : configuration14.getLiveLocale());
                        }
                        if (str16 == null || !Intrinsics.areEqual(str13, str16)) {
                            LocalizedValue<Map<String, String>> away5 = previewModel == null ? null : previewModel.getAway();
                            Map<String, String> awayNames8 = away5 == null ? null : away5.getName();
                            if (awayNames8 != null) {
                                ConfigurationHolder configurationHolder15 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration15 = configurationHolder15.getConfiguration();
                                str14 = awayNames8.get(configuration15 == null ? null : configuration15.getLiveLocale());
                            }
                            Map<String, String> rowNames8 = standingsRow4.getName();
                            if (rowNames8 != null) {
                                ConfigurationHolder configurationHolder16 = ConfigurationHolder.INSTANCE;
                                AppConfiguration configuration16 = configurationHolder16.getConfiguration();
                                str15 = rowNames8.get(configuration16 == null ? null : configuration16.getLiveLocale());
                            }
                            if (str15 == null || !Intrinsics.areEqual(str14, str15)) {
                                continue;
                            }
                        }
                        standingsRow4.setFocus(true);
                    }
                }
            }
        }
    }

    /**
     * true applies the header color resource. false sets color 0, which is fully transparent; it
     * does not restore any earlier background.
     */
    public final void applyHeaderBackground(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (z) {
            view.setBackgroundResource(R.color.headerBackgroundColor);
        } else {
            view.setBackgroundColor(0);
        }
    }
}
