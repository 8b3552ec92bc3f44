/*
 * Abstract Epoxy model base whose views live in the nested KotlinHolder subclass Holder.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.adapters.holders.KotlinHolder;

public abstract class StatsHolderModel extends com.airbnb.epoxy.EpoxyModelWithHolder<StatsHolderModel.Holder> {

    public final class Holder extends KotlinHolder {}
}
