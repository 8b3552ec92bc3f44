package app.util

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.ro.R

/**
 * Maps each rank flag to a color resource. A flag added to the enum without a branch here fails to
 * compile, since the when is exhaustive.
 */
fun RankFlag.toColorRes(): Int = when (this) {
    RankFlag.LM,
    RankFlag.CL,
    RankFlag.AFC,
    RankFlag.TIT,
    RankFlag.CAF,
    RankFlag.GA,
    RankFlag.GB,
    RankFlag.GC,
    RankFlag.GD,
    RankFlag.GI,
    RankFlag.GII,
    RankFlag.UP,
    RankFlag.EHF,
    RankFlag.PO -> R.color.ftn_green_dark
    RankFlag.LMQ,
    RankFlag.CLQ,
    RankFlag.BPO,
    RankFlag.b2,
    RankFlag.b3,
    RankFlag.b4,
    RankFlag.b5,
    RankFlag.b6,
    RankFlag.BRplus -> R.color.ftn_green
    RankFlag.S -> R.color.ftn_red
    RankFlag.EL -> R.color.ftn_blue_dark
    RankFlag.ELQ,
    RankFlag.ELB -> R.color.ftn_blue
    RankFlag.BRminus -> R.color.favoritPlusLevel3
}
