/*
 * Under KeyboardHistoryStore.lock, gives a fresh random UUID to each stored entry under key that
 * passes every check: it is uploaded, has no version, is neither dirty nor deleted, and has an id
 * absent from the given version list. After releasing the lock, it records listVersion as
 * KeyboardHistoryStore.lastSyncState.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssignUuidsTask implements Function0 {
    public final RankedItem listVersion;
    public final List<TranscriptionHistoryVersion> versions;
    public final KeyboardHistoryStore store;
    public final String key;

    public AssignUuidsTask(RankedItem listVersion, List<TranscriptionHistoryVersion> list, KeyboardHistoryStore keyboardHistoryStore, String str) {
        this.listVersion = listVersion;
        this.versions = list;
        this.store = keyboardHistoryStore;
        this.key = str;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        RankedItem listVersion = this.listVersion;
        List<TranscriptionHistoryVersion> list = this.versions;
        KeyboardHistoryStore keyboardHistoryStore = this.store;
        String str = this.key;
        synchronized (KeyboardHistoryStore.lock) {
            // Collects the ids of the given versions so each entry's membership test is a set
            // lookup, and duplicate ids collapse into one.
            HashSet hashSet = new HashSet();
            for (TranscriptionHistoryVersion version : list) {
                hashSet.add(version.getId());
            }
            for (KeyboardHistoryStore.Entry entry : keyboardHistoryStore.loadEntries(str)) {
                if (entry.uploaded && entry.version == null && !entry.dirty && !entry.deleted && !hashSet.contains(entry.id)) {
                    String string = UUID.randomUUID().toString();
                    string.getClass();
                    // Writes a copy of the entry that carries the new UUID, and the bit mask tells
                    // copy$default which arguments to take from the entry rather than from the
                    // values passed.
                    keyboardHistoryStore.writeEntry(str, KeyboardHistoryStore.Entry.copy$default(entry, false, null, string, null, null, 1047391));
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        // This assignment sits outside the synchronized block, so it runs after the lock is
        // released.
        KeyboardHistoryStore.lastSyncState = listVersion;
        return Unit.INSTANCE;
    }
}
