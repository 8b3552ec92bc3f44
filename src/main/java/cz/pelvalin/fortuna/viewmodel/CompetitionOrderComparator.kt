/*
 * Orders competition items ascending by competitionOrder, with compareValues putting a null order
 * before any value.
 */
package cz.pelvalin.fortuna.viewmodel

import app.competition.CompMatchesItem

internal class CompetitionOrderComparator : Comparator<CompMatchesItem> {
    override fun compare(o1: CompMatchesItem, o2: CompMatchesItem): Int = compareValues(o1.competitionOrder, o2.competitionOrder)
}
