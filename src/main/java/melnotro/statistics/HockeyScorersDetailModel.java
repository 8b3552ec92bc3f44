package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import melnotro.players.PlayerPointsItem;

/**
 * Epoxy row for the hockey scorer detail layout, keyed on one PlayerPointsItem. Epoxy compares
 * models with equals and hashCode to decide whether a rebuilt row has changed.
 */
public class HockeyScorersDetailModel extends PlayerStatsAdapter2 implements com.airbnb.epoxy.GeneratedModel<PlayerStatsAdapter2.PlayerStatsHolder>, StatsEntryBuilder {
    @Override
    public void F0(com.airbnb.epoxy.EpoxyController controller) {
        super.F0(controller);
        G0(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HockeyScorersDetailModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HockeyScorersDetailModel that = (HockeyScorersDetailModel) obj;
        that.getClass();
        // Two null items count as equal, which matches hashCode adding 0 for a null item.
        return getItem() != null ? getItem().equals(that.getItem()) : that.getItem() == null;
    }

    @Override
    public int hashCode() {
        // The zero terms only scale the superclass hash, so the result is super.hashCode() * 31^5
        // + item hash. A superclass hash of 1 with no item gives 28629151. Int overflow wraps
        // silently.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void C(PlayerStatsHolder holder, int i) {
        e1("The model was changed during the bind call.", i);
    }

    @Override
    public void v0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, PlayerStatsHolder holder, int i) {
        e1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "HockeyScorersDetailHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    @Override
    public HockeyScorersDetailModel setModel(PlayerPointsItem playerPointsItem) {
        Y0();
        super.setItem(playerPointsItem);
        return this;
    }

    @Override
    public int L0() {
        return R.layout.adapter_stats_hockey_detail_scorers;
    }

    public HockeyScorersDetailModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public PlayerStatsHolder i1() {
        return new PlayerStatsHolder();
    }

    @Override
    public HockeyScorersDetailModel S0(long id) {
        super.S0(id);
        return this;
    }

    @Override
    public HockeyScorersDetailModel setId(CharSequence charSequence) {
        super.T0(charSequence);
        return this;
    }

    @Override
    public void d1(PlayerStatsHolder playerStatsHolder) {
        super.d1(playerStatsHolder);
    }
}
