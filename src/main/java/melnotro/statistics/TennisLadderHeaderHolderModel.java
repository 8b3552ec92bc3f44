package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

/**
 * Epoxy row for the tennis ladder header layout. Its only own state is the gender, so a header
 * with a different gender counts as changed. Unlike most rows here, it takes no flag.
 */
public class TennisLadderHeaderHolderModel extends StatsHeaderAdapter2 implements com.airbnb.epoxy.GeneratedModel<StatsHeaderAdapter2.StatsHeaderHolder>, TennisLadderHeaderBuilder {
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
        if (!(obj instanceof TennisLadderHeaderHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TennisLadderHeaderHolderModel that = (TennisLadderHeaderHolderModel) obj;
        that.getClass();
        Gender gender = this.gender;
        if (gender != null) {
            // The comparison is null-safe: a null gender equals only another null gender.
            if (!gender.equals(that.gender)) {
                return false;
            }
        } else if (that.gender != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        Gender gender = this.gender;
        // This equals super.hashCode() * 31^5 + gender hash. A superclass hash of 1 with a null
        // gender gives 28629151. Int overflow wraps silently.
        return hashCode + (gender != null ? gender.hashCode() : 0);
    }

    @Override
    public TennisLadderHeaderHolderModel setGender(Gender gender) {
        Y0();
        // Y0 is called before the gender field is overwritten. Keep that order, as every setter
        // here does.
        this.gender = gender;
        return this;
    }

    @Override
    public void C(StatsHeaderHolder holder, int i) {
        e1("The model was changed during the bind call.", i);
    }

    @Override
    public void v0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StatsHeaderHolder holder, int i) {
        e1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "TennisLadderHeaderHolderModel_{gender=" + this.gender + "}" + super.toString();
    }

    public TennisLadderHeaderHolderModel(TranslationsRepository translationsRepository) {
        super(translationsRepository);
    }

    @Override
    public int L0() {
        return R.layout.adapter_matches_stats_tennis_tennis_header;
    }

    @Override
    public StatsHeaderHolder i1() {
        return new StatsHeaderHolder();
    }

    @Override
    public TennisLadderHeaderHolderModel S0(long id) {
        super.S0(id);
        return this;
    }

    @Override
    public TennisLadderHeaderHolderModel setId(CharSequence charSequence) {
        super.T0(charSequence);
        return this;
    }

    @Override
    public void d1(StatsHeaderHolder statsHeaderHolder) {
        super.d1(statsHeaderHolder);
    }
}
