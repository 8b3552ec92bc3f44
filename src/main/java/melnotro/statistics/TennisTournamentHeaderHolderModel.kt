/*
 * Epoxy model for a tennis tournament section header, filled with a surface type and a gender. It
 * uses the adapter_matches_stats_tennis_tournament_header layout and the parent's HeaderHolder.
 * The repository is passed through to StatsHeaderAdapter. surface and setSurfaceType both route to
 * surfaceType, and setGender routes to gender, so each write passes through onMutation. Both
 * attributes feed equals and hashCode, so changing either one makes Epoxy rebind the header.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from TennisTournamentHeaderHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisTournamentHeaderHolderModel(repository: TranslationsRepository) : StatsHeaderAdapter(repository) {

    /**
     * The header's surface and gender must be set before this call. The debug validation after the
     * controller add records the model so that any later onMutation is reported.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Alias kept for callers that use the shorter name; it behaves exactly like surfaceType.
     */
    fun surface(surface: SurfaceType): TennisTournamentHeaderHolderModel = surfaceType(surface)

    fun surfaceType(surfaceType: SurfaceType): TennisTournamentHeaderHolderModel {
        onMutation()
        this.surfaceType = surfaceType
        return this
    }

    fun setSurfaceType(surfaceType: SurfaceType): TennisTournamentHeaderHolderModel = surfaceType(surfaceType)

    fun gender(gender: Gender): TennisTournamentHeaderHolderModel {
        onMutation()
        this.gender = gender
        return this
    }

    fun setGender(gender: Gender): TennisTournamentHeaderHolderModel = gender(gender)

    override fun id(id: Long): TennisTournamentHeaderHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisTournamentHeaderHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisTournamentHeaderHolderModel = id(id)

    fun idText(id: CharSequence?): TennisTournamentHeaderHolderModel = id(id)

    fun key(id: CharSequence?): TennisTournamentHeaderHolderModel = id(id)

    fun setKey(id: CharSequence?): TennisTournamentHeaderHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_matches_stats_tennis_tournament_header

    override fun createNewHolder(parent: ViewParent): StatsHeaderAdapter.HeaderHolder = HeaderHolder()

    /**
     * surfaceType and gender are compared with Kotlin's ==, which uses equals, after the parent's
     * own comparison has passed.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisTournamentHeaderHolderModel && super.equals(other) && surfaceType == other.surfaceType && gender == other.gender)

    /**
     * Both enum hashes are folded in order: surfaceType first, then gender, each step multiplying
     * by 31.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + surfaceType.hashCode()) + gender.hashCode()

}
