/*
 * Builds the pages of a statistics pager for a live match. createView picks a builder from a
 * page-type string, and each builder inflates a layout into the given container and wraps it in a
 * page holder. Scoreboard and appendix builders choose the holder class and layout from the
 * match's sport, and for e-sports from its esport type, with a flag choosing the transparent or
 * opaque layout. The translations repository lives in a static field that createView sets on each
 * call, so builders that read it need createView to have run first.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cz.pelvalin.fortuna.adapters.statistics.StatisticsBoard;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import melnotro.adapters.StatisticsPagerAdapter;
import melnotro.viewbinding.AppendixBinding;
import melnotro.viewbinding.StreamBinding;
import app.callbacks.ToggleCallback;
import melnotro.scoreboard.AmericanFootballScoreboard;
import melnotro.scoreboard.BadmintonScoreboard;
import melnotro.scoreboard.BaseballScoreboard2;
import melnotro.scoreboard.BaseballScoreboard;
import melnotro.scoreboard.TennisScoreboard2;
import melnotro.scoreboard.BasketballScoreboard;
import melnotro.scoreboard.BeachFootballScoreboard;
import melnotro.scoreboard.BeachVolleyballScoreboard;
import melnotro.scoreboard.BiathlonScoreboard;
import melnotro.scoreboard.CurlingScoreboard;
import melnotro.scoreboard.DartsScoreboard;
import melnotro.scoreboard.EsportScoreboard;
import melnotro.scoreboard.FloorballScoreboard;
import melnotro.scoreboard.FootballScoreboard;
import melnotro.scoreboard.FutsalScoreboard;
import melnotro.scoreboard.HandballScoreboard;
import melnotro.scoreboard.HockeyScoreboardHolder;
import melnotro.scoreboard.InlineHockeyScoreboardHolder;
import melnotro.scoreboard.MmaScoreboardHolder;
import melnotro.scoreboard.MobaScoreboard2;
import melnotro.scoreboard.MobaScoreboard;
import melnotro.scoreboard.RugbyScoreboardHolder;
import melnotro.scoreboard.ScoreboardBase;
import melnotro.scoreboard.SnookerScoreboardHolder;
import melnotro.scoreboard.TableTennisScoreboardHolder;
import melnotro.scoreboard.TennisAppendix;
import melnotro.scoreboard.TennisScoreboard;
import melnotro.scoreboard.VolleyballScoreboard2;
import melnotro.scoreboard.VolleyballScoreboard;
import melnotro.scoreboard.WaterPoloScoreboard;
import melnotro.stream.StreamHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every method is an instance method reached through INSTANCE, yet the repository they share is
 * static, so each caller sees whichever repository was stored last.
 */
public final class ScoreboardViewFactory {

    /**
     * Public and mutable, so any code can replace it and the next requireTranslationsRepository
     * call returns the replacement; it stays null until something stores a value.
     */
    public static TranslationsRepository translationsRepository;
    public static final ScoreboardViewFactory INSTANCE = new ScoreboardViewFactory();

    // Behaves like a lateinit property: fails if createView has not set the repository yet.
    private static TranslationsRepository requireTranslationsRepository() {
        // Read once into a local so the null check and the returned value refer to the same object
        // even if the field is reassigned meanwhile.
        TranslationsRepository repository = translationsRepository;
        if (repository == null) {
            // Intrinsics always throws here, so the return below is reached only with a non-null
            // repository; the message names createView's parameter, translationsManager, rather
            // than this field.
            Intrinsics.throwUninitializedPropertyAccessException("translationsManager");
        }
        return repository;
    }

    public final StatisticsPagerAdapter.StatisticsPage createView(
            ViewGroup container,
            String pageType,
            LiveMatch match,
            TranslationsRepository translationsManager,
            ToggleCallback statisticViewListener,
            boolean isTransparent) {
        // Stored before dispatch on every call, including calls that end in the wrong-page-type
        // exception, so the static repository is replaced even when no page is built.
        translationsRepository = translationsManager;
        // A Java switch on a null String throws NullPointerException, so this guard routes a null
        // page type to the IllegalArgumentException below instead.
        if (pageType != null) {
            switch (pageType) {
                case "STREAM":
                    return createStream(container);
                case "AUDIO_STREAM":
                    return createAudioStream(container);
                case "MATCH_TRACKER":
                    // MATCH_TRACKER is the only page type that uses the listener, and only
                    // SCOREBOARD and APPENDIX use the match and the transparency flag.
                    return createStatisticsBoard(container, statisticViewListener);
                case "APPENDIX":
                    return createAppendix(container, match, isTransparent);
                case "SCOREBOARD":
                    return createScoreboard(container, match, isTransparent);
                default:
                    break;
            }
        }
        // Reached for a null page type or any string not matched above; matching is exact and
        // case-sensitive, so "stream" ends up here.
        throw new IllegalArgumentException("Wrong page type!");
    }

    /**
     * Can be called directly, but every dedicated sport layout reads the static repository, so a
     * direct call before any createView throws for those sports, while the generic fallback never
     * reads it.
     */
    public final StatisticsPagerAdapter.StatisticsPage createScoreboard(
            ViewGroup container,
            LiveMatch match,
            boolean isTransparent) {
        // Unlike an unknown sport, which falls back to the generic layout, a missing match is
        // rejected outright.
        if (match == null) {
            throw new IllegalStateException("Illegal sport type");
        }
        // Sport strings are matched exactly; a null sport makes this switch throw
        // NullPointerException, since a Java switch on a String rejects null.
        switch (match.getSport()) {
            case "TENNIS":
                // Each case inflates with attachToRoot false, so the container supplies layout
                // parameters but the view stays detached for the pager to attach. isTransparent
                // picks the _transparent variant of the sport's layout pair.
                return new TennisScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_tennis_transparent : R.layout.scoreboard_tennis,
                                container,
                                false),
                        requireTranslationsRepository());

            case "FOOTBALL":
                return new FootballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_football_transparent : R.layout.scoreboard_football,
                                container,
                                false),
                        requireTranslationsRepository());

            case "HOCKEY":
                return new HockeyScoreboardHolder(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_hockey_transparent : R.layout.scoreboard_hockey,
                                container,
                                false),
                        requireTranslationsRepository());

            // Both rugby codes share one holder class and one layout pair.
            case "RUGBY_UNION":
            case "RUGBY_LEAGUE":
                return new RugbyScoreboardHolder(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_rugby_transparent : R.layout.scoreboard_rugby,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BASKETBALL":
                return new BasketballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_basketball_transparent : R.layout.scoreboard_basketball,
                                container,
                                false),
                        requireTranslationsRepository());

            case "VOLLEYBALL":
                // The scoreboard page binds VolleyballScoreboard2, while createAppendix binds the
                // separate VolleyballScoreboard class to the volleyball appendix layouts.
                return new VolleyballScoreboard2(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_volleyball_transparent : R.layout.scoreboard_volleyball,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BEACH_VOLLEYBALL":
                return new BeachVolleyballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_beach_volleyball_transparent : R.layout.scoreboard_beach_volleyball,
                                container,
                                false),
                        requireTranslationsRepository());

            case "TABLE_TENNIS":
                return new TableTennisScoreboardHolder(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_table_tennis_transparent : R.layout.scoreboard_table_tennis,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BADMINTON":
                return new BadmintonScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_badminton_transparent : R.layout.scoreboard_badminton,
                                container,
                                false),
                        requireTranslationsRepository());

            case "WATER_POLO":
                return new WaterPoloScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_water_polo_transparent : R.layout.scoreboard_water_polo,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BASKETBALL_3_X_3":
                // Basketball 3x3 inflates its own layout pair but binds it to TennisScoreboard2.
                return new TennisScoreboard2(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_basketball_3x3_transparent : R.layout.scoreboard_basketball_3x3,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BASEBALL":
                // As with volleyball, the main baseball page uses BaseballScoreboard2, while the
                // appendix page uses BaseballScoreboard.
                return new BaseballScoreboard2(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_baseball_transparent : R.layout.scoreboard_baseball,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BIATHLON":
                return new BiathlonScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_biathlon_transparent : R.layout.scoreboard_biathlon,
                                container,
                                false),
                        requireTranslationsRepository());

            case "SNOOKER":
                return new SnookerScoreboardHolder(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_snooker_transparent : R.layout.scoreboard_snooker,
                                container,
                                false),
                        requireTranslationsRepository());

            case "DARTS":
                return new DartsScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_darts_transparent : R.layout.scoreboard_darts,
                                container,
                                false),
                        requireTranslationsRepository());

            case "HANDBALL":
                return new HandballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_handball_transparent : R.layout.scoreboard_handball,
                                container,
                                false),
                        requireTranslationsRepository());

            case "FLOORBALL":
                return new FloorballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_floorball_transparent : R.layout.scoreboard_floorball,
                                container,
                                false),
                        requireTranslationsRepository());

            case "INLINE_HOCKEY":
                return new InlineHockeyScoreboardHolder(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_inline_hockey_transparent : R.layout.scoreboard_inline_hockey,
                                container,
                                false),
                        requireTranslationsRepository());

            case "BEACH_FOOTBALL":
                return new BeachFootballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_beach_football_transparent : R.layout.scoreboard_beach_football,
                                container,
                                false),
                        requireTranslationsRepository());

            case "MMA":
                return new MmaScoreboardHolder(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_mma_transparent : R.layout.scoreboard_mma,
                                container,
                                false),
                        requireTranslationsRepository());

            case "AMERICAN_FOOTBALL":
                return new AmericanFootballScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_american_football_transparent : R.layout.scoreboard_american_football,
                                container,
                                false),
                        requireTranslationsRepository());

            case "FUTSAL":
                return new FutsalScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_futsal_transparent : R.layout.scoreboard_futsal,
                                container,
                                false),
                        requireTranslationsRepository());

            case "CURLING":
                return new CurlingScoreboard(
                        LayoutInflater.from(container.getContext()).inflate(
                                isTransparent ? R.layout.scoreboard_curling_transparent : R.layout.scoreboard_curling,
                                container,
                                false),
                        requireTranslationsRepository());

            // PROGAMING is resolved by the match's esport type. The braces keep the esportType
            // local scoped to this case, so createAppendix-style reuse of the name elsewhere does
            // not clash.
            case "PROGAMING": {
                String esportType = match.getEsportType();
                // Same null guard as in createView: a null esport type skips the inner switch and
                // reaches the generic fallback instead of throwing.
                if (esportType != null) {
                    switch (esportType) {
                        // DOTA and LOL share the MOBA holder and layout; CSGO and RAINBOW_6 below
                        // share the CSGO layout under EsportScoreboard.
                        case "DOTA":
                        case "LOL":
                            return new MobaScoreboard2(
                                    LayoutInflater.from(container.getContext()).inflate(
                                            isTransparent ? R.layout.scoreboard_moba_transparent : R.layout.scoreboard_moba,
                                            container,
                                            false),
                                    requireTranslationsRepository());
                        case "CSGO":
                        case "RAINBOW_6":
                            return new EsportScoreboard(
                                    LayoutInflater.from(container.getContext()).inflate(
                                            isTransparent ? R.layout.scoreboard_csgo_transparent : R.layout.scoreboard_csgo,
                                            container,
                                            false),
                                    requireTranslationsRepository());
                        default:
                            break;
                    }
                }
                // Any other esport type breaks out of this case and falls through to the generic
                // scoreboard rather than throwing.
                break;
            }

            // Breaking instead of returning lets every unmatched path share the single generic
            // construction below. That holder gets the string SCOREBOARD in place of the
            // repository, so this path never reads the static field.
            default:
                break;
        }
        // Unknown sports and e-sports without a dedicated layout use the generic scoreboard.
        return new ScoreboardBase<>(
                LayoutInflater.from(container.getContext()).inflate(
                        isTransparent ? R.layout.scoreboard_generic_transparent : R.layout.scoreboard_generic,
                        container,
                        false),
                "SCOREBOARD");
    }

    /**
     * Needs neither a match nor the repository, so it works even before createView has stored one;
     * the view is inflated through StreamBinding and is likewise not attached to the container.
     */
    public final StatisticsPagerAdapter.StatisticsPage createStream(ViewGroup container) {
        return new StreamHolder.VideoStreamHolder(
                StreamBinding.inflate(
                        LayoutInflater.from(container.getContext()),
                        container,
                        false));
    }

    /**
     * The audio page is inflated through AppendixBinding rather than StreamBinding and wrapped in
     * AudioStreamHolder; like the video stream, it does not read the repository.
     */
    public final StatisticsPagerAdapter.StatisticsPage createAudioStream(ViewGroup container) {
        return new StreamHolder.AudioStreamHolder(
                AppendixBinding.inflate(
                        LayoutInflater.from(container.getContext()),
                        container,
                        false));
    }

    /**
     * Only tennis, volleyball, baseball and the DOTA and LOL e-sports have an appendix page. Any
     * other sport, any other esport type, or a null match ends in IllegalStateException, and each
     * built appendix reads the static repository.
     */
    public final StatisticsPagerAdapter.StatisticsPage createAppendix(
            ViewGroup container,
            LiveMatch match,
            boolean isTransparent) {
        if (match != null) {
            // Stays null when no case builds an appendix, which the check below turns into the
            // exception.
            ScoreboardBase<?> appendix = null;
            // As in createScoreboard, a null sport makes this switch throw NullPointerException
            // before any appendix is considered.
            switch (match.getSport()) {
                case "TENNIS":
                    appendix = new TennisAppendix(
                            LayoutInflater.from(container.getContext()).inflate(
                                    isTransparent ? R.layout.scoreboard_tennis_appendix_transparent : R.layout.scoreboard_tennis_appendix,
                                    container,
                                    false),
                            requireTranslationsRepository());
                    break;

                case "VOLLEYBALL":
                    appendix = new VolleyballScoreboard(
                            LayoutInflater.from(container.getContext()).inflate(
                                    isTransparent ? R.layout.scoreboard_volleyball_appendix_transparent : R.layout.scoreboard_volleyball_appendix,
                                    container,
                                    false),
                            requireTranslationsRepository());
                    break;

                case "BASEBALL":
                    appendix = new BaseballScoreboard(
                            LayoutInflater.from(container.getContext()).inflate(
                                    isTransparent ? R.layout.scoreboard_baseball_appendix_transparent : R.layout.scoreboard_baseball_appendix,
                                    container,
                                    false),
                            requireTranslationsRepository());
                    break;

                case "PROGAMING": {
                    String esportType = match.getEsportType();
                    // Putting the literal first means a null esport type fails both comparisons
                    // instead of throwing, which leaves appendix null.
                    if ("DOTA".equals(esportType) || "LOL".equals(esportType)) {
                        appendix = new MobaScoreboard(
                                LayoutInflater.from(container.getContext()).inflate(
                                        isTransparent ? R.layout.scoreboard_moba_appendix_transparent : R.layout.scoreboard_moba_appendix,
                                        container,
                                        false),
                                requireTranslationsRepository());
                    }
                    break;
                }

                default:
                    break;
            }
            // Returning from inside the null-match check leaves one throw at the end for every
            // path that produced no appendix.
            if (appendix != null) {
                return appendix;
            }
        }
        // Example: a FOOTBALL match ends here, since football has a scoreboard page but no
        // appendix page.
        throw new IllegalStateException("Illegal sport appendix");
    }

    /**
     * Uses a single layout with no transparent variant and hands the listener to StatisticsBoard.
     * It reads the static repository, so it throws if createView has not stored one yet.
     */
    public final StatisticsPagerAdapter.StatisticsPage createStatisticsBoard(ViewGroup container, ToggleCallback statisticViewListener) {
        return new StatisticsBoard(
                LayoutInflater.from(container.getContext()).inflate(R.layout.view_statistics, container, false),
                requireTranslationsRepository(),
                statisticViewListener);
    }
}
