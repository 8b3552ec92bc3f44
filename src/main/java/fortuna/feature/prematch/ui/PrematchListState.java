/*
 * Screen-level variants sharing one contract, getTitle. MatchesState carries time and market
 * filter lists, an optional LeagueInfo, the match list, loading and error flags and a refresh
 * callback; Statistics pairs a title with CompetitionIds; UfcStatistics pairs a title with an
 * event id string. Each variant's equals, hashCode and toString read the title through getTitle,
 * and instanceof checks keep variants apart, so a Statistics never equals an UfcStatistics with
 * the same title.
 */
package fortuna.feature.prematch.ui;

import fortuna.core.prematch.presentation.model.PrematchMatch;

import melnotro.competition.CompetitionIds;
import competition.ui.CompetitionFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public interface PrematchListState {
    /**
     * Each variant implements this by returning its own non-null title field.
     */
    String getTitle();

    public static final class MatchesState implements PrematchListState {
        /**
         * Wrapper for a required text; equality and hash are those of the text.
         */
        public static final class LeagueInfo {
            public final String text;

            public LeagueInfo(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
            }

            public final String getText() {
                return this.text;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LeagueInfo)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.text, ((LeagueInfo) obj).text)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.text.hashCode();
            }

            @Override
            public String toString() {
                return "LeagueInfo(text=" + this.text + ")";
            }
        }

        /**
         * Independent of isLoading; the constructor allows both flags true at once, or both false.
         */
        public final boolean isError;
        public final boolean isLoading;
        /**
         * The only field that may be null: it is the one field not passed to Intrinsics.checkNotNullParameter in the
         * constructor, and hashCode maps null to 0.
         */
        public final LeagueInfo leagueInfo;
        /**
         * Both filter lists are required but may be empty; they are compared and hashed with List
         * semantics.
         */
        public final List<CompetitionFilter> marketFilters;
        public final List<PrematchMatch> matches;
        /**
         * Part of equals and hashCode; unless the function object overrides equals it compares by
         * identity, so a state rebuilt with a new lambda is unequal.
         */
        public final Function0<Unit> onRefresh;
        public final String title;
        public final List<CompetitionFilter> timeFilters;

        /**
         * Every parameter except leagueInfo is null-checked, in the order title, timeFilters,
         * marketFilters, matches, onRefresh; lists are stored without copying.
         */
        public MatchesState(String title, List<CompetitionFilter> timeFilters, List<CompetitionFilter> marketFilters, LeagueInfo leagueInfo, List<PrematchMatch> matches, boolean isLoading, boolean isError, Function0<Unit> onRefresh) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(timeFilters, "timeFilters");
            Intrinsics.checkNotNullParameter(marketFilters, "marketFilters");
            Intrinsics.checkNotNullParameter(matches, "matches");
            Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
            this.title = title;
            this.timeFilters = timeFilters;
            this.marketFilters = marketFilters;
            this.leagueInfo = leagueInfo;
            this.matches = matches;
            this.isLoading = isLoading;
            this.isError = isError;
            this.onRefresh = onRefresh;
        }

        public final LeagueInfo getLeagueInfo() {
            return this.leagueInfo;
        }

        public final List<CompetitionFilter> getMarketFilters() {
            return this.marketFilters;
        }

        public final List<PrematchMatch> getMatches() {
            return this.matches;
        }

        public final Function0<Unit> getOnRefresh() {
            return this.onRefresh;
        }

        public final List<CompetitionFilter> getTimeFilters() {
            return this.timeFilters;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MatchesState)) {
                return false;
            }
            MatchesState matchesState = (MatchesState) obj;
            // Title is checked first, then each field in constructor order; leagueInfo goes
            // through Intrinsics.areEqual, so two null league infos compare equal and null never
            // equals a non-null value.
            if (!Intrinsics.areEqual(getTitle(), matchesState.getTitle()) || !Intrinsics.areEqual(this.timeFilters, matchesState.timeFilters) || !Intrinsics.areEqual(this.marketFilters, matchesState.marketFilters) || !Intrinsics.areEqual(this.leagueInfo, matchesState.leagueInfo) || !Intrinsics.areEqual(this.matches, matchesState.matches) || this.isLoading != matchesState.isLoading || this.isError != matchesState.isError || !Intrinsics.areEqual(this.onRefresh, matchesState.onRefresh)) {
                return false;
            }
            return true;
        }

        public final boolean isError() {
            return this.isError;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        /**
         * Overrides the interface method; equals, hashCode and toString call it rather than
         * reading the field.
         */
        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Starts the 31-multiplier fold with title, timeFilters and marketFilters, leaving the
            // result multiplied by 31 for the next term.
            int hashCode = ((((getTitle().hashCode() * 31) + this.timeFilters.hashCode()) * 31) + this.marketFilters.hashCode()) * 31;
            LeagueInfo leagueInfo = this.leagueInfo;
            // A null leagueInfo contributes 0, so it hashes like a LeagueInfo whose text hash is 0
            // and only equals tells them apart.
            int leagueInfoHash = leagueInfo == null ? 0 : leagueInfo.hashCode();
            int matchesHash = (((hashCode + leagueInfoHash) * 31) + this.matches.hashCode()) * 31;
            // Booleans add 1 or 0; flipping only isLoading shifts the final hash by 31 × 31 = 961,
            // flipping only isError by 31.
            int loadingHash = (matchesHash + (this.isLoading ? 1 : 0)) * 31;
            return ((loadingHash + (this.isError ? 1 : 0)) * 31) + this.onRefresh.hashCode();
        }

        @Override
        public String toString() {
            // Text form starts with Matches(, not the class name, and prints every field including
            // the callback.
            return "Matches(title=" + getTitle() + ", timeFilters=" + this.timeFilters + ", marketFilters=" + this.marketFilters + ", leagueInfo=" + this.leagueInfo + ", matches=" + this.matches + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ", onRefresh=" + this.onRefresh + ")";
        }
    }

    /**
     * Variant holding a required title and CompetitionIds; equality needs both to match.
     */
    public static final class Statistics implements PrematchListState {
        public final CompetitionIds prematchIds;
        public final String title;

        public Statistics(String title, CompetitionIds prematchIds) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(prematchIds, "prematchIds");
            this.title = title;
            this.prematchIds = prematchIds;
        }

        public final CompetitionIds getPrematchIds() {
            return this.prematchIds;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Statistics)) {
                return false;
            }
            Statistics statistics = (Statistics) obj;
            if (!Intrinsics.areEqual(getTitle(), statistics.getTitle()) || !Intrinsics.areEqual(this.prematchIds, statistics.prematchIds)) {
                return false;
            }
            return true;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Two-term fold: title hash × 31 plus the ids hash.
            return (getTitle().hashCode() * 31) + this.prematchIds.hashCode();
        }

        @Override
        public String toString() {
            return "Statistics(title=" + getTitle() + ", prematchIds=" + this.prematchIds + ")";
        }
    }

    /**
     * Same shape as Statistics, but the second value is a required event id string.
     */
    public static final class UfcStatistics implements PrematchListState {
        public final String eventId;
        public final String title;

        public UfcStatistics(String title, String eventId) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            this.title = title;
            this.eventId = eventId;
        }

        public final String getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UfcStatistics)) {
                return false;
            }
            UfcStatistics ufcStatistics = (UfcStatistics) obj;
            // Title is compared first; event ids are compared as strings, case-sensitively.
            if (!Intrinsics.areEqual(getTitle(), ufcStatistics.getTitle()) || !Intrinsics.areEqual(this.eventId, ufcStatistics.eventId)) {
                return false;
            }
            return true;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Mirrors Statistics: title hash × 31 plus the event id hash.
            return (getTitle().hashCode() * 31) + this.eventId.hashCode();
        }

        @Override
        public String toString() {
            return "UfcStatistics(title=" + getTitle() + ", eventId=" + this.eventId + ")";
        }
    }
}
