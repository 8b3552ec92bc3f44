/*
 * Turns live event tree items into display state for a live sports list. groupByCompetition
 * buckets the events by their localized competition name in first-seen order, maps each event
 * through buildMatchState into a LiveMatch2, and wraps each bucket in a LiveEventState.League.
 * buildMatchState builds one odd matrix per card market, marking odds already on the ticket or
 * pending selection, and assembles both competitors, the competition detail and a progress ratio.
 * padOddColumns and extractScorePart parse score strings for the home or away side. Every method
 * is static and shares no state, so each call depends only on its arguments.
 */
package cz.pelvalin.fortuna.viewmodel;

import cz.pelvalin.fortuna.ExtensionsKt;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.localisation.domain.StringKey;
import fortuna.core.odds.data.BaseOdd;
import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.Market;
import fortuna.core.odds.presentation.OddStateMapper;
import fortuna.core.ticket.data.TicketKind;

import app.ticket3.TicketData;
import melnotro.icon.ImageSource;
import melnotro.icon.TeamIconResolver;
import app.sport.live.LiveEventTreeItem;
import app.live2.CompetitionDetail;
import app.live2.LiveCompetitor;
import app.live2.LiveMatch2;
import melnotro.localisation.LocalisationService;
import app.util.SupportOddsResolver;
import kotlin.jvm.internal.Intrinsics;
import melnotro.odds2.OddBetParams;
import melnotro.odds2.OddButtonState;
import melnotro.odds2.OddMatrixState;
import melnotro.scoring.ScoreCalculator;
import melnotro.odds.binding.IndexedFilter;
import melnotro.ticket.Ticket;
import kotlin.text.StringsKt;




import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LiveEventMapper {

    /**
     * Returns one League per distinct competition name, in the order each name first appears in
     * liveEvents; an empty input gives an empty list. ticketData is the only reference parameter
     * not null-checked and may be null.
     */
    public static final List<LiveEventState.League> groupByCompetition(
            List<LiveEventTreeItem> liveEvents,
            LocalisationService string,
            String sportId,
            String locale,
            TicketData ticketData,
            IndexedFilter oddSelectionPending,
            OddStateMapper oddStateMapper,
            TeamIconResolver teamIconProvider,
            SupportOddsResolver marketHelper,
            ScoreCalculator sportProgressProvider,
            boolean popular
    ) {
        // Each checkNotNullParameter throws at once on a null argument, before any work is done.
        Intrinsics.checkNotNullParameter(liveEvents, "<this>");
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(oddSelectionPending, "oddSelectionPending");
        Intrinsics.checkNotNullParameter(oddStateMapper, "oddStateMapper");
        Intrinsics.checkNotNullParameter(teamIconProvider, "teamIconProvider");
        Intrinsics.checkNotNullParameter(marketHelper, "marketHelper");
        Intrinsics.checkNotNullParameter(sportProgressProvider, "sportProgressProvider");

        // Grouping runs over this copy rather than over liveEvents itself.
        List leagues = new ArrayList();
        leagues.addAll(liveEvents);
        // Groups the events by competition name, keeping their first-seen order
        Map leagueMap = new LinkedHashMap();
        for (Object league : leagues) {
            String competitionName = ((LiveEventTreeItem) league).getCompetitionName(locale);
            Object group = leagueMap.get(competitionName);
            if (group == null) {
                group = new ArrayList();
                leagueMap.put(competitionName, group);
            }
            ((List) group).add(league);
        }
        // Each map entry becomes one League, so the result keeps the map's insertion order.
        ArrayList leaguesResult = new ArrayList(leagueMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) leagueMap.entrySet()) {
            String key = (String) entry.getKey();
            List competitionEvents = (List) entry.getValue();
            // The league id joins sportId with the id of the bucket's first event, e.g. sportId
            // "5" and first id "123" give "5123". Buckets are never empty, so first() does not
            // throw here.
            String leagueId = sportId + ((LiveEventTreeItem) CollectionsKt.first(competitionEvents)).getId();
            // A null competition name still forms its own group, since the map accepts a null key,
            // but the League shows it as an empty title.
            if (key == null) {
                key = "";
            }
            // The size argument only presizes the list; every event in the bucket yields exactly
            // one match state.
            Collection matchStates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(competitionEvents, 10));
            for (Object item : competitionEvents) {
                matchStates.add(LiveEventMapper.buildMatchState(
                        string,
                        (LiveEventTreeItem) item,
                        ticketData,
                        locale,
                        oddSelectionPending,
                        oddStateMapper,
                        teamIconProvider,
                        marketHelper,
                        sportProgressProvider,
                        popular
                ));
            }
            kotlinx.collections.immutable.ImmutableList immutableListFromList = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(matchStates);
            // The League receives the bucket name, not the league id, as its title.
            leaguesResult.add(new LiveEventState.League(leagueId, sportId, key, immutableListFromList));
        }
        return leaguesResult;
    }

    /**
     * Replaces every "#star#" with a star character, matching case exactly, e.g. "Top #star# pick"
     * becomes "Top ☆ pick".
     */
    public static final String replaceStarTag(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return StringsKt.replace(text, "#star#", "☆", false);
    }

    /**
     * Builds the full card state for one live match: odd matrices, both competitors, competition
     * detail, progress and the "more markets" label. ticketData may be null, in which case only
     * pending selections count as selected.
     */
    public static final LiveMatch2 buildMatchState(
            LocalisationService string,
            LiveEventTreeItem match,
            TicketData ticketData,
            String liveLocale,
            IndexedFilter oddSelectionPending,
            OddStateMapper oddStateMapper,
            TeamIconResolver teamIconProvider,
            SupportOddsResolver marketHelper,
            ScoreCalculator sportProgressProvider,
            boolean popular
    ) {
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(match, "match");
        Intrinsics.checkNotNullParameter(liveLocale, "liveLocale");
        Intrinsics.checkNotNullParameter(oddSelectionPending, "oddSelectionPending");
        Intrinsics.checkNotNullParameter(oddStateMapper, "oddStateMapper");
        Intrinsics.checkNotNullParameter(teamIconProvider, "teamIconProvider");
        Intrinsics.checkNotNullParameter(marketHelper, "marketHelper");
        Intrinsics.checkNotNullParameter(sportProgressProvider, "sportProgressProvider");
        // The label counts markets beyond the first, e.g. a count of 4 gives "+3", while a count
        // of 1, 0 or null gives "".
        Number marketsCount = match.getMarketsCount();
        String moreMarketsLabel;
        if (marketsCount != null) {
            long marketCount = marketsCount.longValue();
            moreMarketsLabel = marketCount > 1 ? "+" + (marketCount - 1) : "";
            if (moreMarketsLabel == null) {
                moreMarketsLabel = "";
            }
        } else {
            moreMarketsLabel = "";
        }
        // The popular flag selects which markets the card shows, and it also controls whether
        // popular market names are collected further down.
        List<Market> marketForCard = match.getMarketsForCard(popular);
        // marketsForCard is never null, so disableSupportingOdds always receives a list, even when
        // the match has no card markets.
        List marketsForCard = marketForCard == null ? kotlin.collections.CollectionsKt.emptyList() : marketForCard;
        Market firstMarket;
        String eventId;
        // The event id comes from the first card market; with no markets it ends up as "".
        if (marketForCard != null && (firstMarket = (Market) CollectionsKt.firstOrNull((List) marketForCard)) != null) {
            eventId = firstMarket.getEventId();
        } else {
            eventId = null;
        }
        if (eventId == null) {
            eventId = "";
        }
        // disableSupportingOdds runs before any odd matrix is built, with the card markets, that
        // event id and the LIVE ticket kind.
        marketHelper.disableSupportingOdds(marketsForCard, eventId, TicketKind.LIVE);
        // This single placeholder button, labelled with the empty-market text, is used only when
        // the match returns null card markets (see the oddMatrixList fallback at the end).
        OddMatrixState oddMatrixEmpty = new OddMatrixState(kotlinx.collections.immutable.ExtensionsKt.persistentListOf(
                kotlinx.collections.immutable.ExtensionsKt.persistentListOf(new OddButtonState("-1", string.getString(StringKey.LIVE_EVENT_MARKET_EMPTY), "", null, fortuna.core.odds.presentation.OddChange.UNCHANGED, false, true, false, true, false, false, new OddBetParams(), null, false, false, false))
        ));
        ArrayList oddMatrices;
        // Each card market yields exactly one matrix, so oddMatrices has the same size as
        // marketForCard.
        if (marketForCard != null) {
            oddMatrices = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(marketForCard, 10));
            for (Market market : marketForCard) {
                List<LiveOdd> odds = market.getOdds();
                BaseOdd firstOdd;
                int displayCount;
                // A null or empty odds list gives a display count of 0. Only the first odd's
                // display count is used for the whole market.
                if (odds != null && (firstOdd = CollectionsKt.firstOrNull(odds)) != null) {
                    displayCount = firstOdd.getDisplayCount();
                } else {
                    displayCount = 0;
                }
                List<LiveOdd> allOdds = market.getOdds();
                // Only the first displayCount odds go onto the card, e.g. 5 odds with a display
                // count of 3 keep the first 3. A count of 0 gives an empty but non-null list,
                // which still goes to getMatrixState.
                List cardOdds = allOdds != null ? CollectionsKt.take(allOdds, displayCount) : null;
                Long totalMarkets = match.getMarketsCount();
                // The match's total market count picks the fallback label; the long is narrowed to
                // int.
                int otherMarkets = totalMarkets != null ? (int) totalMarkets.longValue() : 0;
                OddMatrixState oddMatrixState = null;
                if (cardOdds != null) {
                    // Odds already on the ticket or waiting for selection are marked as selected
                    ArrayList selectedOdds = new ArrayList();
                    for (Object odd : cardOdds) {
                        BaseOdd baseOdd = (LiveOdd) odd;
                        Number tipId = baseOdd.getTipId();
                        boolean selected;
                        if (tipId != null) {
                            int tipIdValue = tipId.intValue();
                            Ticket ticket;
                            // An odd counts as selected when the ticket already holds its tip id.
                            // The pending filter is checked only when the ticket does not.
                            boolean onTicket = ticketData != null && (ticket = ticketData.getTicket()) != null
                                    && ticket.hasSelectedOdd(tipIdValue);
                            // The pending filter is matched on the odd's info together with its
                            // tip id.
                            selected = onTicket || oddSelectionPending.matchesFilter(baseOdd.getInfo(), baseOdd.getTipId());
                        } else {
                            selected = false;
                        }
                        if (selected) {
                            selectedOdds.add(odd);
                        }
                    }
                    // Odds without a tip id were never selected above, so this null check only
                    // keeps the set free of nulls.
                    Collection selectedTipIds = new ArrayList();
                    for (Object selectedOdd : selectedOdds) {
                        Integer selectedTipId = ((LiveOdd) selectedOdd).getTipId();
                        if (selectedTipId != null) {
                            selectedTipIds.add(selectedTipId);
                        }
                    }
                    // The matrix is built from the card odds and the de-duplicated set of selected
                    // tip ids.
                    oddMatrixState = oddStateMapper.getMatrixState(cardOdds,
                            CollectionsKt.toSet(selectedTipIds), 3, false, false);
                }
                // Falls back to a single placeholder button when no odds could be mapped
                if (oddMatrixState == null) {
                    // If other markets exist the placeholder says so; otherwise it shows the
                    // empty-market text.
                    String label = otherMarkets > 0 ? string.getString(StringKey.LIVE_EVENT_MARKET_OTHERS)
                            : string.getString(StringKey.LIVE_EVENT_MARKET_EMPTY);
                    // Both flags are true exactly when the match reports no markets at all, and
                    // both go into the placeholder button.
                    boolean noOtherMarkets = otherMarkets <= 0;
                    boolean noOtherMarketsEmpty = otherMarkets <= 0;
                    OddBetParams betParams = new OddBetParams();
                    oddMatrixState = new OddMatrixState(kotlinx.collections.immutable.ExtensionsKt.persistentListOf(kotlinx.collections.immutable.ExtensionsKt.persistentListOf(new OddButtonState("-1", label, "", null, fortuna.core.odds.presentation.OddChange.UNCHANGED, false, noOtherMarkets, false, noOtherMarketsEmpty, false, false, betParams, null, false, false, false))));
                }
                oddMatrices.add(oddMatrixState);
            }
        } else {
            oddMatrices = null;
        }
        Map<String, String> info = match.getInfo();
        // Info, actual and game time are maps keyed by locale, and each lookup uses liveLocale.
        String infoText = info != null ? info.get(liveLocale) : null;
        Map<String, String> actual = match.getActual();
        String actualText = actual != null ? actual.get(liveLocale) : null;
        Map<String, String> gameTime = match.getGameTime();
        String gameTimeText;
        // If the locale has no game time, the first value in the map's iteration order is used,
        // otherwise "". For example {"en": "45'"} looked up with "cs" gives "45'". This text feeds
        // only the progress calculation.
        if (gameTime == null || (gameTimeText = gameTime.get(liveLocale)) == null) {
            Map<String, String> gameTimeFallback = match.getGameTime();
            Collection<String> gameTimeValues;
            if (gameTimeFallback != null && (gameTimeValues = gameTimeFallback.values()) != null) {
                gameTimeText = (String) CollectionsKt.firstOrNull(gameTimeValues);
            } else {
                gameTimeText = null;
            }
            if (gameTimeText == null) {
                gameTimeText = "";
            }
        }
        List popularNames;
        // Popular market names are collected only for popular cards; other cards get an empty
        // list. Null popular markets end up as an empty list at the return.
        if (popular) {
            Iterable popularMarkets = match.getPopularMarkets();
            if (popularMarkets != null) {
                popularNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(popularMarkets, 10));
                for (Market market : (Iterable<Market>) popularMarkets) {
                    Map<String, String> subNames = market.getSubNames();
                    String subName;
                    // A market with no sub name for the locale still contributes "", so names stay
                    // aligned with the markets.
                    if (subNames == null || (subName = subNames.get(liveLocale)) == null) {
                        subName = "";
                    }
                    popularNames.add(subName);
                }
            } else {
                popularNames = null;
            }
        } else {
            popularNames = kotlin.collections.CollectionsKt.emptyList();
        }
        String id = match.getId();
        String sportId = match.getSportId();
        // notMirrored is false only when mirrorReflex is exactly TRUE; a null value counts as not
        // mirrored.
        boolean notMirrored = !Intrinsics.areEqual(match.getMirrorReflex(), Boolean.TRUE);
        String localizedLive = string.getString(StringKey.LIVE_LABEL);
        int favouriteIcon = match.isFavorite() ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off;
        Boolean stream = match.getStream();
        // A null stream flag is treated as no stream.
        boolean hasStream = stream != null ? stream.booleanValue() : false;
        String participantH1 = match.getParticipantH1(liveLocale);
        String homeName = participantH1 != null ? participantH1 : "";
        // The generic team drawable is passed as the fallback icon for the home side.
        ImageSource homeIcon = teamIconProvider.resolveTeamIcon(match.getParticipantH1IconFileName(), R.drawable.ic_team_generic);
        // The home score is the part before " : " in the match score.
        String homeScore = LiveEventMapper.extractScorePart(match.getScore(), true);
        Map<String, Integer> scoreboard = match.getScoreboard();
        Integer homeRedCardsValue;
        int homeRedCards;
        // Red cards are read from the scoreboard under fixed keys, team1RedCards for home, with 0
        // when the scoreboard or the key is missing.
        if (scoreboard != null && (homeRedCardsValue = scoreboard.get("team1RedCards")) != null) {
            homeRedCards = homeRedCardsValue;
        } else {
            homeRedCards = 0;
        }
        // Period scores for home come from the same info and actual text as the away side, so both
        // columns share one padding width.
        kotlinx.collections.immutable.ImmutableList<String> homePeriods = LiveEventMapper.padOddColumns(infoText, actualText, true);
        LiveCompetitor homeCompetitor = new LiveCompetitor(homeName, homeIcon, homeScore, homeRedCards, homePeriods);
        String participantA1 = match.getParticipantA1(liveLocale);
        String awayName = participantA1 != null ? participantA1 : "";
        ImageSource awayIcon = teamIconProvider.resolveTeamIcon(match.getParticipantA1IconFileName(), R.drawable.ic_team_generic);
        String awayScore = LiveEventMapper.extractScorePart(match.getScore(), false);
        Map<String, Integer> awayScoreboard = match.getScoreboard();
        Integer awayRedCardsValue;
        int awayRedCards;
        // The away side reads team2RedCards, mirroring the home lookup.
        if (awayScoreboard != null && (awayRedCardsValue = awayScoreboard.get("team2RedCards")) != null) {
            awayRedCards = awayRedCardsValue;
        } else {
            awayRedCards = 0;
        }
        kotlinx.collections.immutable.ImmutableList<String> awayPeriods = LiveEventMapper.padOddColumns(infoText, actualText, false);
        LiveCompetitor competitorAway = new LiveCompetitor(awayName, awayIcon, awayScore, awayRedCards, awayPeriods);
        Map<String, String> detailInfo = match.getInfo();
        String detailInfoText = detailInfo != null ? detailInfo.get(liveLocale) : null;
        Map<String, String> detailActual = match.getActual();
        String detailActualText = detailActual != null ? detailActual.get(liveLocale) : null;
        Map<String, String> detailGameTime = match.getGameTime();
        String rawGameTime;
        String detailGameTimeText;
        // Unlike gameTimeText, the detail game time has no fallback to another locale and is
        // passed through fromHtmlText; a missing entry leaves it null.
        if (detailGameTime != null && (rawGameTime = detailGameTime.get(liveLocale)) != null) {
            detailGameTimeText = ExtensionsKt.fromHtmlText(rawGameTime);
        } else {
            detailGameTimeText = null;
        }
        CompetitionDetail competitionDetail = new CompetitionDetail(detailInfoText, detailActualText, detailGameTimeText);
        // Progress is computed from the sport id and the game time text chosen above.
        Number progress = sportProgressProvider.calculate(match.getSportId(), gameTimeText);
        // The provider's value is treated as a percentage, e.g. 75 becomes 0.75f. intValue drops
        // any fraction first, and a null result stays null.
        Float progressRatio = progress != null ? Float.valueOf(progress.intValue() / 100.0f) : null;
        // The empty placeholder matrix is used only when card markets were null; an empty market
        // list gives an empty matrix list.
        List oddMatrixList = oddMatrices != null ? oddMatrices : kotlin.collections.CollectionsKt.listOf(oddMatrixEmpty);
        List popularMarketNames = popularNames != null ? popularNames : kotlin.collections.CollectionsKt.emptyList();
        return new LiveMatch2(id, sportId, notMirrored, localizedLive, favouriteIcon, hasStream, homeCompetitor,
                competitorAway, competitionDetail, moreMarketsLabel, progressRatio, oddMatrixList, popularMarketNames);
    }

    /**
     * Splits the info text on " | " into period scores, appends the actual score if present,
     * splits each on ":" and returns one side's values left-padded with zeros to a shared width.
     * For info "1:0 | 12:3", actual "2:1", home gives ["01","12","02"] and away gives
     * ["00","03","01"].
     */
    public static final kotlinx.collections.immutable.ImmutableList<String> padOddColumns(
            String info,
            String actual,
            boolean home
    ) {
        List infoParts = info != null
                ? StringsKt.split(info, new String[]{" | "}, false, 0)
                : null;

        // listOfNotNull adds the actual score only when it is non-null, so a null actual adds no
        // part.
        Iterable allParts = CollectionsKt.plus(
                infoParts != null ? infoParts : kotlin.collections.CollectionsKt.emptyList(),
                kotlin.collections.CollectionsKt.listOfNotNull(actual)
        );

        List scorePairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allParts, 10));
        for (Object part : allParts) {
            // The split uses a bare ":", unlike extractScorePart's " : "; a part with no colon
            // gives a single-element list.
            scorePairs.add(StringsKt.split((String) part, new String[]{":"}, false, 0));
        }

        // The longest digit count of all scores is the width every score gets padded to
        Object maxDigits = null;
        // The width is taken from every value of both sides, so home and away columns pad to the
        // same length.
        Iterator scoreIterator = kotlin.collections.CollectionsKt.flatten(scorePairs).iterator();
        if (scoreIterator.hasNext()) {
            // Only digit characters count toward the width, e.g. "12'" counts as 2.
            CharSequence filtered = (String) scoreIterator.next();

            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < filtered.length(); index++) {
                char character = filtered.charAt(index);
                if (Character.isDigit(character)) {
                    stringBuilder.append(character);
                }
            }

            String numbersOnly = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(numbersOnly, "filterTo(StringBuilder(), predicate).toString()");
            Object longest = numbersOnly.length();

            while (scoreIterator.hasNext()) {
                filtered = (String) scoreIterator.next();

                stringBuilder = new StringBuilder();
                for (int index = 0; index < filtered.length(); index++) {
                    char character = filtered.charAt(index);
                    if (Character.isDigit(character)) {
                        stringBuilder.append(character);
                    }
                }

                numbersOnly = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(numbersOnly, "filterTo(StringBuilder(), predicate).toString()");
                Comparable digitCount = numbersOnly.length();

                // longest only grows, so after the loop it holds the largest digit count seen.
                if (((Comparable) longest).compareTo(digitCount) < 0) {
                    longest = digitCount;
                }
            }

            maxDigits = longest;
        }

        // With no parts at all the width is 0, and padStart then leaves strings unchanged.
        int padLength = maxDigits != null ? (Integer) maxDigits : 0;

        ArrayList sideScores = new ArrayList();
        Iterator pairIterator = scorePairs.iterator();
        while (pairIterator.hasNext()) {
            List pair = (List) pairIterator.next();
            // Index 0 is the home value and index 1 the away value of each pair.
            int side = home ? 0 : 1;
            // Pairs without a value for this side are skipped, so the two sides can return lists
            // of different lengths.
            String score = (String) CollectionsKt.getOrNull(pair, side);
            if (score != null) {
                sideScores.add(score);
            }
        }

        Collection paddedScores = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sideScores, 10));
        Iterator sideIterator = sideScores.iterator();

        while (sideIterator.hasNext()) {
            String score = (String) sideIterator.next();
            String padded = score;
            int desiredLength = padLength;
            char padChar = '0';

            // padStart compares the whole string length and only adds leading zeros, never
            // truncating. "5'" already has length 2, so it stays "5'" at width 2.
            paddedScores.add(StringsKt.padStart(padded, desiredLength, padChar));
        }

        return kotlinx.collections.immutable.ExtensionsKt.toImmutableList(paddedScores);
    }

    /**
     * Splits the score on " : " and returns the home (first) or away (second) part, or "" when
     * absent. For example "2 : 1" gives "2" and "1", "2:1" gives "2:1" for home and "" for away,
     * and null gives "".
     */
    public static final String extractScorePart(String score, boolean home) {
        List parts = score != null
                ? StringsKt.split(score, new String[]{" : "}, false, 0)
                : null;

        String part = parts != null ? (String) CollectionsKt.getOrNull(parts, home ? 0 : 1) : null;

        return part != null ? part : "";
    }
}
