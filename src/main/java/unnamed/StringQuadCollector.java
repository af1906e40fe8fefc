/*
 * Appends four strings to a list in argument order; as a task factory, its invoke only casts the
 * event and dereferences it, so a null or wrong-typed event throws.
 */
package unnamed;

import java.util.ArrayList;

public final class StringQuadCollector implements EventHub.TaskFactory {
    public static void addFourStrings(String str, String str2, String str3, String str4, ArrayList arrayList) {
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
    }

    @Override
    public void invoke(Object obj) {
        ((Event)obj).getClass();
    }
}
