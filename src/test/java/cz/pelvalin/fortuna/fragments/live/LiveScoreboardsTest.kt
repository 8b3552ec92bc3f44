/*
 * Opens each sport's live detail in turn and reads its scoreboard off the screen. The main
 * activity starts once, the preference selects the view-based design, and then each entry of
 * boards is opened by its link. Its SingleNavigationActivity is built from the started intent, and
 * the named Column views are read back. All collected values are compared in one assertion at the
 * end, so a failure shows every sport's difference together rather than stopping at the first.
 */
package cz.pelvalin.fortuna.fragments.live

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.core.os.bundleOf
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.scoreboard.Column
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/**
 * Each sport's live detail (the view-based design, opened by its ftnro://live link) shows the sport's own
 * scoreboard with the values of its scoreboardByMatch answer (stubs/data/live, matches 201..225); where the match
 * has an appendix page (tennis faults, volleyball timeouts, baseball, MOBA turrets), that page's values too; a service
 * column marks the serving side (tennis server, curling last stone).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveScoreboardsTest {
    private val host = AppHost("stubs/data/live")

    @After
    fun close() = host.close()

    /** Match id to sport, team names (main column), then each column's rows (team 1/team 2) as its data gives. */
    private val boards = mapOf(
        201 to listOf("TENNIS", "Halep/Cirstea",
            R.id.column_score to "1/0", R.id.column_score_gem to "30/15", R.id.column_service to "\u25CF/", R.id.column_set2 to "3/5",
            R.id.column_df to "2/1"),
        202 to listOf("HOCKEY", "Brasov/Csikszereda",
            R.id.column_score to "3/1", R.id.column_period2 to "2/1", R.id.column_2mins to "4/2"),
        203 to listOf("RUGBY_UNION", "Romania/Georgia", R.id.column_score to "17/10", R.id.column_halftime to "7/3"),
        204 to listOf("BASKETBALL", "Oradea/Cluj", R.id.column_score to "35/32", R.id.column_quarter2 to "10/12"),
        205 to listOf("VOLLEYBALL", "Zalau/Arcada",
            R.id.column_score to "1/1", R.id.column_set3 to "10/8", R.id.column_timeout to "1/2", R.id.column_serving_error to "3/4"),
        206 to listOf("BEACH_VOLLEYBALL", "Pereira/Silva", R.id.column_score to "1/0", R.id.column_set2 to "12/15"),
        207 to listOf("TABLE_TENNIS", "Szocs/Dragoman", R.id.column_score to "1/0", R.id.column_set2 to "5/9"),
        208 to listOf("BADMINTON", "Axelsen/Lee", R.id.column_score to "0/0", R.id.column_set1 to "15/12"),
        209 to listOf("WATER_POLO", "Steaua/Oradea", R.id.column_score to "6/3", R.id.column_quarter3 to "2/0"),
        210 to listOf("BASKETBALL_3_X_3", "Bucuresti/Riga", R.id.column_score to "15/12"),
        211 to listOf("BASEBALL", "Yankees/Red Sox",
            R.id.column_score to "4/2", R.id.column_inning to "1/1", R.id.column_inning1 to "3/1"),
        212 to listOf("BIATHLON", "Boe/Laegreid",
            R.id.column_stage1 to "hit", R.id.column_stage2 to "miss", R.id.column_stage3 to "-"),
        213 to listOf("SNOOKER", "O'Sullivan/Trump",
            R.id.column_match to "3/2", R.id.column_total_break to "45/0", R.id.column_last_frame_break to "72"),
        214 to listOf("DARTS", "Littler/Humphries", R.id.column_sets to "2/1", R.id.column_legs to "3/2"),
        215 to listOf("HANDBALL", "Dinamo/Constanta",
            R.id.column_score to "14/12", R.id.column_halftime to "8/6", R.id.column_v2m to "2/1", R.id.column_7m to "3/0"),
        216 to listOf("FLOORBALL", "Falun/Pixbo",
            R.id.column_score to "3/2", R.id.column_period2 to "1/1", R.id.column_2mins to "2/4"),
        217 to listOf("INLINE_HOCKEY", "Ducks/Sharks",
            R.id.column_score to "3/2", R.id.column_quarter2 to "2/2", R.id.column_penalty to "1/0"),
        218 to listOf("BEACH_FOOTBALL", "Portugal/Spania", R.id.column_score to "3/4", R.id.column_period2 to "1/3"),
        219 to listOf("MMA", "Jones/Miocic", R.id.column_names to "Jones/Miocic", R.id.column_scores to "20-3/15-5"),
        220 to listOf("AMERICAN_FOOTBALL", "Chiefs/Eagles", R.id.column_score to "14/3", R.id.column_quarter2 to "7/0"),
        221 to listOf("FUTSAL", "Deva/Galati",
            R.id.column_score to "3/2", R.id.column_yellow_cards to "1/2", R.id.column_2min to "0/1"),
        222 to listOf("CURLING", "Suedia/Canada",
            R.id.column_score to "3/2", R.id.column_actual to "2/0", R.id.column_service to "/\u25CF"),
        223 to listOf("PROGAMING", "G2/Fnatic", R.id.column_score to "1/0", R.id.column_turrets to "4/2"),
        224 to listOf("PROGAMING", "Navi/Vitality", R.id.column_score to "1/1", R.id.column_round to "10/8"),
        225 to listOf("SQUASH", "Farag/Gawad"), // a sport without a scoreboard of its own: the generic one
    )

    @Test
    fun eachSportsLiveDetailShowsItsScoreboard() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        // Written with commit, so the flag is already stored before the loop opens the first
        // detail; every detail in the loop reads the same setting.
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_new_design", false).commit()
        // Each iteration yields the match id paired with the texts read, in the same order as its
        // board's columns, so shown lines up with expected entry by entry.
        val shown = boards.map { (id, board) ->
            // as the live overview opens a match: its sport goes with it
            Navigation.startUri(main, Uri.parse("ftnro://live/$id"), bundleOf("sportId" to board[0]))
            // The detail runs in its own SingleNavigationActivity, rebuilt here from the intent
            // the link started rather than being driven by the main activity.
            val next = host.awaitStarted(SingleNavigationActivity::class.java)
            val detail = Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup()
            val screen = detail.get().window.decorView
            // The text of a column's children from index 2 on, joined by "/". An empty row still
            // takes its place: for 201 the service column reads "●/" because team 2's row is
            // empty. A column missing from the screen gives null, which then fails the final
            // comparison.
            fun rows(column: Int) = screen.findViewById<Column>(column)?.let { c ->
                (2 until c.childCount).joinToString("/") { (c.getChildAt(it) as TextView).text.toString() }
            }
            // The wait's result is not checked. If the team names never appear, the values are
            // still read, and the mismatch shows up in the final assertEquals.
            host.await(30000) { rows(R.id.column_main) == board[1] }
            // each column as the first page that has it shows it (the scoreboard's before the appendix's)
            val values = listOf(rows(R.id.column_main)) + board.drop(2).map { rows((it as Pair<*, *>).first as Int) }
            // Takes the detail through pause, stop and destroy before the next sport opens, so 25
            // activities are not left alive on top of each other.
            detail.pause().stop().destroy()
            id to values
        }
        // Each board is a mixed list: index 0 is the sport and index 1 the names, and the rest are
        // column-id pairs, hence the casts. For 225 only the names remain, so just the main column
        // is compared.
        val expected = boards.map { (id, board) -> id to listOf(board[1]) + board.drop(2).map { (it as Pair<*, *>).second } }
        assertEquals(expected, shown)
    }
}
