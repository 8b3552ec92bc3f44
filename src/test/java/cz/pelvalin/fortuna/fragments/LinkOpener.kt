package cz.pelvalin.fortuna.fragments

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.robolectric.Robolectric
import start.AppHost

/** The app's start, then an app link (the menu's ftnro:// links) in its single-screen host, which it returns. */
fun openLink(host: AppHost, link: String): FragmentActivity {
    val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
    Navigation.startUri(main, Uri.parse(link))
    return openedSingle(host, link)
}

/** The single-screen host that the step before started (a link, a menu row, a web page's call), set up; [what] names it. */
fun openedSingle(host: AppHost, what: String): SingleNavigationActivity {
    val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java)) { "$what not opened" }
    return Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup().get()
}

/** The fragments a screen shows, children included. */
fun shown(a: FragmentActivity): List<Fragment> {
    fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
    return a.supportFragmentManager.fragments.flatMap { all(it) }
}
