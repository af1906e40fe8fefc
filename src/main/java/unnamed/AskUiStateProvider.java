/*
 * Supplies a value chosen by caseId: case 0 summarizes an AskViewModel2's chat state, and any
 * other case asks a BillingViewModel for its subscription state. this$0 must hold the type that
 * matches caseId, since each branch casts it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

import java.util.ListIterator;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;

public final class AskUiStateProvider implements Function0 {
    public final int caseId;
    public final Object this$0;

    public AskUiStateProvider(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i;
        Object objInvoke;
        int i2 = this.caseId;
        Object obj = this.this$0;
        switch (i2) {
            case 0:
                AskViewModel2 askViewModel2N = (AskViewModel2) obj;
                SnapshotStateList<ChatGroup> snapshotStateList = askViewModel2N.chatItems;
                // Starting at the end finds the newest answer first; an empty list starts index at
                // -1 and yields null.
                int index = snapshotStateList.size() - 1;
                int modificationCount = StateListSupport.modificationCount(snapshotStateList);
                // Walk backwards to the last answer, failing if the list changes meanwhile
                while (true) {
                    if (index < 0) {
                        objInvoke = null;
                        break;
                    }
                    if (StateListSupport.modificationCount(snapshotStateList) != modificationCount) {
                        ModificationErrors.throwConcurrentModification();
                        return null;
                    }
                    StateListSupport.checkIndex(index, snapshotStateList.size());
                    objInvoke = snapshotStateList.get(index);
                    index--;
                    // objInvoke keeps the element just read; if no Answer turns up, the index < 0
                    // branch resets it to null.
                    if (((ChatGroup) objInvoke).kind.getValue() == ChatItemKind.Answer) {
                        break;
                    }
                }
                ChatGroup chatGroup = (ChatGroup) objInvoke;
                Object value = askViewModel2N.isBusy2.getValue();
                // With no answer group both the reference and the session list are null, so the
                // result carries a null reference and a count of 0.
                Object reference = chatGroup != null ? chatGroup.reference : null;
                SnapshotStateList<SessionState> snapshotStateList2 = chatGroup != null ? chatGroup.sessions : null;
                if (snapshotStateList2 != null) {
                    ListIterator<SessionState> listIterator = snapshotStateList2.listIterator();
                    i = 0;
                    while (listIterator.hasNext()) {
                        // Sums title lengths across all sessions, for example titles "ab" and
                        // "cde" give 5.
                        i += ((String) listIterator.next().titleState.getValue()).length();
                    }
                } else {
                    i = 0;
                }
                // Bundles the busy flag, the answer's reference and the total title length.
                return new RankedItem(value, reference, Integer.valueOf(i));
            default:
                return ((BillingViewModel) obj).buildSubscriptionState();
        }
    }
}
