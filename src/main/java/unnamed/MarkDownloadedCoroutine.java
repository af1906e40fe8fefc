/*
 * Coroutine body that edits a preferences store so that the name given as noteId is recorded in
 * the downloaded-note lists. It reads the JSON note lists under every key in store.allKeys and
 * merges them by trimmed name. It then adds or updates the entry for noteId, sorts the result and
 * writes one JSON array back under each of those keys. create must run before invokeSuspend,
 * because it sets scope to the preferences being edited.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.gson.JsonObject;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.RingDownloadedStore$markDownloaded$2", f = "RingRecordingDownload.kt", l = {}, m = "invokeSuspend", v = 1)
public final class MarkDownloadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the MutablePreferences passed to create. invokeSuspend casts it back.
    public Object scope;
    public final DownloadedFileCacheKeys store;
    public final String noteId;
    public final String fallbackNoteId;

    public MarkDownloadedCoroutine(DownloadedFileCacheKeys store, String noteId, String fallbackNoteId, Continuation<? super MarkDownloadedCoroutine> continuation3) {
        super(2, (Continuation) continuation3);
        this.store = store;
        this.noteId = noteId;
        this.fallbackNoteId = fallbackNoteId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation3) {
        String noteId = this.noteId;
        String fallbackNoteId = this.fallbackNoteId;
        MarkDownloadedCoroutine markDownloadedCoroutine = new MarkDownloadedCoroutine(store, noteId, fallbackNoteId, (Continuation) continuation3);
        // The new instance gets the preferences argument as its scope. The instance create is
        // called on keeps its own scope.
        markDownloadedCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) markDownloadedCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body directly. The body
        // calls no suspending code, so it finishes in one pass.
        return ((MarkDownloadedCoroutine) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) scope;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        List<String> list = store.allKeys;
        ArrayList<RingDownloadedNote> arrayList = new ArrayList<>();
        for (String key : list) {
            // Notes from all keys are concatenated, so the same name can appear several times
            // before the merge.
            CollectionsExt.addAll(arrayList, (Iterable) RingRecordingUtils.parseNotes(mutablePreferences.get2(PrefKeys.stringKey(key))));
        }
        // Merge the stored notes by trimmed name, keeping the first non-blank note id
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap();
        for (RingDownloadedNote note : arrayList) {
            // Names are trimmed, and names that are empty after trimming are dropped. For example,
            // " a " and "a" merge into one entry.
            String name = StringExtensions.trim(note.name).toString();
            if (name.length() != 0) {
                String existing = linkedHashMap.get(name);
                // A blank stored id counts as absent. So the first non-blank id seen for a name
                // wins: "a" with "x" then "y" keeps "x".
                if (existing == null || StringExtensions.isBlank(existing)) {
                    existing = null;
                }
                String resolved = existing == null ? note.noteId : existing;
                if (resolved == null || StringExtensions.isBlank(resolved)) {
                    resolved = null;
                }
                // Null is stored when neither the existing id nor the note's id is usable, so the
                // name is still kept.
                linkedHashMap.put(name, resolved);
            }
        }
        String trimmedName = StringExtensions.trim(noteId).toString();
        // When noteId trims to empty, the merged list is only sorted and rewritten.
        if (trimmedName.length() > 0) {
            String existingId = linkedHashMap.get(trimmedName);
            if (existingId == null || StringExtensions.isBlank(existingId)) {
                existingId = null;
            }
            // fallbackNoteId, trimmed, is used only when the name has no non-blank id yet. With a
            // stored "a" to "x" and a fallback of "y", the entry stays "x".
            if (existingId == null) {
                String fallback = fallbackNoteId;
                if (fallback != null) {
                    String trimmedFallback = StringExtensions.trim(fallback).toString();
                    if (trimmedFallback != null && !StringExtensions.isBlank(trimmedFallback)) {
                        existingId = trimmedFallback;
                    }
                }
            }
            // The name is written even when both ids are missing, in which case its id is null.
            linkedHashMap.put(trimmedName, existingId);
        }
        ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            arrayList2.add(new RingDownloadedNote(entry.getKey(), entry.getValue()));
        }
        // The final order comes from DownloadedNoteComparator, not from insertion order.
        List arrayList3 = IterablesExt.sortedWith(arrayList2, new DownloadedNoteComparator<>());
        arrayList3.getClass();
        JsonArrayNode jsonArrayNode = new JsonArrayNode();
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            RingDownloadedNote ringDownloadedFile = (RingDownloadedNote) it.next();
            JsonObject jSONObject = new JsonObject();
            String name = ringDownloadedFile.name;
            String name2 = ringDownloadedFile.noteId;
            jSONObject.addProperty("name", name);
            // Null or blank ids are left out of the JSON object rather than written as empty
            // values.
            if (name2 != null && !StringExtensions.isBlank(name2)) {
                jSONObject.addProperty("noteId", name2);
            }
            jsonArrayNode.addElement(jSONObject);
        }
        String jsonObject = jsonArrayNode.toString();
        jsonObject.getClass();
        // The same serialized array is stored under every key, so afterwards all the keys hold
        // identical lists.
        for (String key : list) {
            PreferencesHolder.Key2<String> stringKey = PrefKeys.stringKey(key);
            mutablePreferences.getClass();
            mutablePreferences.setUnchecked(stringKey, jsonObject);
        }
        return Unit.INSTANCE;
    }
}
