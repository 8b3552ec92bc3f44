/*
 * Sorts sport items so that higher favourite values come first, by swapping the arguments passed
 * to compareValues.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.SportItem

class FavouriteComparator : Comparator<SportItem> {

    // Descending by favourite flag
    override fun compare(lhs: SportItem, rhs: SportItem): Int = compareValues(rhs.favourite, lhs.favourite)
}
