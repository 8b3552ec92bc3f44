/*
 * Models a header row in the live list: a named competition or the favourites section, compared by
 * the diffing list adapter. Instances come only from the two factory functions. getCompetitionName
 * returns the stored name, or a localised label for favourites.
 */
package cz.pelvalin.fortuna.model.live.overview

import fortuna.core.localisation.domain.StringKey
import melnotro.diffadapter.AsyncListDiffer as DiffAdapter
import melnotro.localisation.LocalisationService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveCompetitionHeader private constructor(
    val name: String?,
    val favorite: Boolean,
) : DiffAdapter.DiffItem, KoinComponent {
    private val string: LocalisationService by inject()
    override fun hasSameContent(obj: DiffAdapter.DiffItem): Boolean {
        return isSameItem(obj)
    }

    /**
     * Headers match when both the favorite flag and the name are equal. hasSameContent reuses this
     * check, so identity and content are judged the same way.
     */
    override fun isSameItem(obj: DiffAdapter.DiffItem): Boolean {
        return (obj is LiveCompetitionHeader) && favorite == obj.favorite && name == obj.name
    }

    companion object {
        fun createCompetition(competitionName: String?): LiveCompetitionHeader {
            return LiveCompetitionHeader(competitionName, false)
        }

        fun createFavorite(): LiveCompetitionHeader {
            return LiveCompetitionHeader(null, true)
        }
    }

    fun getCompetitionName(): String {
        return when {
            // Non-favourite headers need a non-null name. A null passed to createCompetition
            // throws NullPointerException here.
            !favorite -> name!!
            else -> string[StringKey.LIVE_TAB_FAVORITE]
        }
    }
}
