/*
 * Replaces the contents of the owner's speakers snapshot list with items, clearing first so that
 * no old entries remain. The result is addAll's return value, which is false when items is empty.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;

public final class ClearAndRefillAction implements Function0 {
    public final AudioSectionController owner;
    public final ArrayList items;

    public ClearAndRefillAction(AudioSectionController audioSectionController, ArrayList arrayList) {
        this.owner = audioSectionController;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        SnapshotStateList list = this.owner.speakers;
        list.clear();
        return Boolean.valueOf(list.addAll(this.items));
    }
}
