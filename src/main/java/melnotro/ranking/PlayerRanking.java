/*
 * Ranking entry with a rank, a nation and a name; equality and hashing cover all three.
 */
package melnotro.ranking;

import kotlin.jvm.internal.Intrinsics;

public class PlayerRanking {
    public static final int $stable = 0;
    private final String nation;
    private final String name;
    private int rank;

    /**
     * The only constructor sets nation and name to "" and leaves rank at its default of 0.
     */
    public PlayerRanking() {
        nation = "";
        name = "";
    }

    public final int getRank() {
        return rank;
    }

    public final String getNation() {
        return nation;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PlayerRanking)) {
            return false;
        }

        PlayerRanking playerRanking = (PlayerRanking) o;
        if (rank != playerRanking.rank) {
            return false;
        }

        if (!Intrinsics.areEqual(nation, playerRanking.nation)) {
            return false;
        }

        return Intrinsics.areEqual(name, playerRanking.name);
    }

    @Override
    public int hashCode() {
        // Computes (rank*31 + nation)*31 + name, with a null string counted as 0. Rank 3, for
        // example, contributes 3*961 = 2883 on top of the string terms.
        int result = rank;
        result = 31 * result + (nation != null ? nation.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
