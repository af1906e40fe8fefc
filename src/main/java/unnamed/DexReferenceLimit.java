/*
 * Assigns consecutive indices to a dex section's member references, or refuses when there are too
 * many. If the item count exceeds 65536, it tallies items by the package of their defining class
 * and throws a DexException whose message lists those counts. Otherwise each item gets its
 * position in items() as its index.
 */
package unnamed;

import java.util.Collection;
import java.util.Formatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DexReferenceLimit extends DexSection {
    @Override
    public final void assignIndices() {
        // Exactly 65536 items still pass, giving indices 0 to 65535.
        if (items().size() > 65536) {
            // Count references per package so the error shows where they come from
            TreeMap<String, AtomicInteger> treeMap = new TreeMap<>();
            for (MemberIdItem item : (Collection<MemberIdItem>) (Collection) items()) {
                String str = item.memberRef.getDefiningClass().descriptor;
                // 47 is '/' and 91 is '['. For "Lcom/a/B;" the last slash is at 6 and no '[' gives
                // -1, so substring(1, 6) yields "com/a", which becomes "com.a". For "[Lcom/a/B;"
                // the start is 2, skipping "[L". A descriptor with no slash is counted under
                // "default".
                int slashIndex = str.lastIndexOf(47);
                int bracketIndex = str.lastIndexOf(91);
                if (slashIndex == -1) {
                    str = "default";
                } else {
                    str = str.substring(bracketIndex + 2, slashIndex).replace('/', '.');
                }
                AtomicInteger counter = treeMap.get(str);
                if (counter == null) {
                    counter = new AtomicInteger();
                    treeMap.put(str, counter);
                }
                counter.incrementAndGet();
            }
            // TreeMap keeps packages sorted by name, and each report line right-aligns the count
            // in six columns. The Formatter is closed in finally even if formatting fails. Example
            // header: 70000 method items give "...: 70000; max is 65536."
            Formatter formatter = new Formatter();
            String string;
            try {
                formatter.format(
                        "Too many %1$s references to fit in one dex file: %2$d; max is %3$d." + "%n" +
                                "You may try using multi-dex. If multi-dex is enabled then the list of classes for the main dex list is too large." + "%n" +
                                "References by package:",
                        this instanceof MethodReference ? "method" : "field", items().size(), 65536
                );
                for (Map.Entry<String, AtomicInteger> entry : treeMap.entrySet()) {
                    formatter.format("%n%6d %s", entry.getValue().get(), entry.getKey());
                }
                string = formatter.toString();
            } finally {
                formatter.close();
            }
            throw new DexException(string, null);
        }
        int index = 0;
        for (MemberIdItem item : (Collection<MemberIdItem>) (Collection) items()) {
            item.setIndex(index);
            index++;
        }
    }

    public DexReferenceLimit(String str, DexOutput dexOutput, int i) {
        super(str, dexOutput, i);
    }
}
