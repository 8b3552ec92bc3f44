/*
 * Maps each standings rank flag to the color resource that marks it; several flags share one
 * color, and any flag outside the listed cases throws.
 */
package app.util;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;
import cz.pelvalin.fortuna.ro.R;

import melnotro.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class RankFlagColorsKt {

    public static final int toColorRes(RankFlag rankFlag) {
        // A null flag fails this check before the switch is reached.
        Intrinsics.checkNotNullParameter(rankFlag, "<this>");
        switch (rankFlag) {
            case LM:
            case CL:
            case AFC:
            case TIT:
            case CAF:
            case GA:
            case GB:
            case GC:
            case GD:
            case GI:
            case GII:
            case UP:
            case EHF:
            case PO:
                return R.color.ftn_green_dark;
            case LMQ:
            case CLQ:
            case BPO:
            case b2:
            case b3:
            case b4:
            case b5:
            case b6:
            case BRplus:
                return R.color.ftn_green;
            case S:
                return R.color.ftn_red;
            case EL:
                return R.color.ftn_blue_dark;
            case ELQ:
            case ELB:
                return R.color.ftn_blue;
            case BRminus:
                return R.color.favoritPlusLevel3;
            // Reached by any enum value not listed above, so a flag added to the enum fails here
            // until it gets a case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
