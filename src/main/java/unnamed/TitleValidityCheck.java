/*
 * Predicate over agent session records that is true only when the record is not deleted and its
 * note id is non-null and not blank. A note id of three spaces counts as missing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TitleValidityCheck implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AgentSessionRecord sessionEntity = (AgentSessionRecord) obj;
        boolean z = false;
        if (!sessionEntity.isDeleted) {
            String str = sessionEntity.noteId;
            if (str != null && !StringsKt.isBlank(str)) {
                z = true;
            }
            return Boolean.valueOf(z);
        }
        return Boolean.valueOf(z);
    }
}
