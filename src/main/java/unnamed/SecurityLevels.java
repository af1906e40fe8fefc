/*
 * Fixed table of four parameter sets, each holding a level, threshold, word count and digest. The
 * static initializer builds them once and LEVELS exposes them by level number.
 */
package unnamed;

import java.util.HashMap;

public final class SecurityLevels
{
    static public final HashMap<Object, SecurityLevels> LEVELS;

    public final int level;
    public final int threshold;
    public final int words;
    public final w2 digest;

    static
    {
        // All four entries share the same o5m.a digest; threshold doubles from one level to the
        // next, while words falls.
        SecurityLevels level1 = new SecurityLevels(1, 1, 265, o5m.a);
        SecurityLevels level2 = new SecurityLevels(2, 2, 133, o5m.a);
        SecurityLevels level3 = new SecurityLevels(3, 4, 67, o5m.a);
        SecurityLevels level4 = new SecurityLevels(4, 8, 34, o5m.a);

        // The trailing braces create an anonymous HashMap subclass, which behaves as a plain
        // HashMap.
        HashMap<Object, SecurityLevels> levels = new HashMap<Object, SecurityLevels>() {};

        // Keys are Integer values equal to each entry's level, so LEVELS.get(3) returns level3 and
        // any key other than 1 to 4 returns null.
        levels.put(Integer.valueOf(1), level1);
        levels.put(Integer.valueOf(2), level2);
        levels.put(Integer.valueOf(3), level3);
        levels.put(Integer.valueOf(4), level4);

        LEVELS = levels;
    }

    public SecurityLevels(int level, int threshold, int words, w2 digest)
    {
        this.level = level;
        this.threshold = threshold;
        this.words = words;
        this.digest = digest;
    }
}
