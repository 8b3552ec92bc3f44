/*
 * Holds one statistics table's type, its filter names and the selected filter index. The index
 * starts at 0 and is the only mutable field.
 */
package app.statistics;

import cz.pelvalin.fortuna.model.statistics.view.TableType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StatisticsTableState {
    public static final int $stable = 8;
    private final TableType type;
    private final List<String> filterNames;
    private int selection;

    public StatisticsTableState(TableType tableType, List<String> list) {
        this.type = tableType;
        this.filterNames = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsTableState)) {
            return false;
        }
        StatisticsTableState statisticsTableState = (StatisticsTableState) obj;
        // Equality covers all three fields, including the mutable selection. Changing the
        // selection therefore changes both equals and hashCode, so a state must not be mutated
        // while it serves as a hash key.
        return this.type == statisticsTableState.type && Intrinsics.areEqual(this.filterNames, statisticsTableState.filterNames) && this.selection == statisticsTableState.selection;
    }

    public int hashCode() {
        // Dereferences type and filterNames, so hashCode needs both to be non-null, while equals
        // accepts nulls.
        return (((this.type.hashCode() * 31) + this.filterNames.hashCode()) * 31) + Integer.hashCode(this.selection);
    }

    public final List<String> getFilterNames() {
        return this.filterNames;
    }

    public final int getSelection() {
        return this.selection;
    }

    public final TableType getType() {
        return this.type;
    }

    public final void setSelection(int i) {
        this.selection = i;
    }
}
