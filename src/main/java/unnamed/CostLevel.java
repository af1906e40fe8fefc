/*
 * Maps the levels 5 through 9 to fixed cost entries that all share the default digest algorithm.
 */
package unnamed;

import java.util.HashMap;

public final class CostLevel {
    /**
     * Keyed by the boxed level. Cost is 5 × (level − 4), so level 7 maps to 15. Any level outside
     * 5..9 returns null from get.
     */
    public static final HashMap LEVELS;
    public final int cost;
    public final int level;
    public final DigestAlgorithm strategy;

    public CostLevel(int level, int cost, DigestAlgorithm strategy) {
        this.level = level;
        this.cost = cost;
        this.strategy = strategy;
    }

    static {
        // One algorithm instance is shared by all five entries.
        DigestAlgorithm algorithm = DefaultDigestAlgorithm.INSTANCE;
        CostLevel costLevel = new CostLevel(5, 5, algorithm);
        CostLevel costLevel2 = new CostLevel(6, 10, algorithm);
        CostLevel costLevel3 = new CostLevel(7, 15, algorithm);
        CostLevel costLevel4 = new CostLevel(8, 20, algorithm);
        CostLevel costLevel5 = new CostLevel(9, 25, algorithm);
        HashMap hashMap = new HashMap();
        hashMap.put(5, costLevel);
        hashMap.put(6, costLevel2);
        hashMap.put(7, costLevel3);
        hashMap.put(8, costLevel4);
        hashMap.put(9, costLevel5);
        LEVELS = hashMap;
    }
}
