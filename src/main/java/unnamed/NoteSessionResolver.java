package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NoteSessionResolver {
    public final LinkedHashMap<String, ChatMessage> contactsByKey;
    public final Map<String, NoteRecord> notesById;
    public final Set<String> sessionIds;
    public final Map<String, String> titleMap;

    public NoteSessionResolver(Map<String, NoteRecord> notesById, Collection<ChatMessage> chatMessages, Set<String> sessionIds) {
        List listEmptyList;
        notesById.getClass();
        this.notesById = notesById;
        this.sessionIds = sessionIds;
        LinkedHashMap<String, ChatMessage> linkedHashMap = new LinkedHashMap<>();
        for (NoteRecord noteRecord : notesById.values()) {
            List chatList = noteRecord.getChatList();
            if (chatList != null) {
                listEmptyList = chatList;
            } else {
                listEmptyList = java.util.Collections.emptyList();
            }
            for (ChatMessage chatMessage : (List<ChatMessage>) listEmptyList) {
                // put replaces, so a later note's message overwrites an earlier one with the same
                // id.
                linkedHashMap.put(chatMessage.getId(), chatMessage);
            }
        }
        for (ChatMessage chatMessage2 : chatMessages) {
            // putIfAbsent keeps the note's copy when an extra message shares its id.
            linkedHashMap.putIfAbsent(chatMessage2.getId(), chatMessage2);
        }
        this.contactsByKey = linkedHashMap;
        Collection<ChatMessage> valuesIterable = this.contactsByKey.values();
        valuesIterable.getClass();
        ArrayList arrayList = new ArrayList();
        for (ChatMessage chatMessage3 : valuesIterable) {
            String fieldBrief2 = chatMessage3.getSessionId();
            kotlin.Pair pair = null;
            // A message yields a pair only if its session id is non-blank and its pre-session id
            // is non-blank and is itself a known session id.
            if (fieldBrief2 != null) {
                if (StringsKt.isBlank(fieldBrief2)) {
                    fieldBrief2 = null;
                }
                if (fieldBrief2 != null) {
                    String str = chatMessage3.getPreSessionId();
                    if (str != null && !StringsKt.isBlank(str) && this.sessionIds.contains(str)) {
                        pair = new kotlin.Pair(fieldBrief2, str);
                    }
                }
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // Groups the collected pre-session ids by session id.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair2 = (kotlin.Pair) it.next();
            String first = (String) pair2.getFirst();
            Object value = linkedHashMap2.get(first);
            if (value == null) {
                value = new ArrayList();
                linkedHashMap2.put(first, value);
            }
            ((List) value).add((String) pair2.getSecond());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            String str2 = (String) entry.getKey();
            // Keeps only the first pre-session id per session id, in message order. For example,
            // pairs (s1,p1) and (s1,p2) give s1 -> p1.
            String objFirstOrNull = (String) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull((Iterable) (List) entry.getValue()));
            kotlin.Pair pair3 = objFirstOrNull != null ? new kotlin.Pair(str2, objFirstOrNull) : null;
            if (pair3 != null) {
                arrayList2.add(pair3);
            }
        }
        this.titleMap = kotlin.collections.MapsKt.toMap(arrayList2);
    }

    public final TodoCardSource resolve(TodoRecord todoRecord) {
        todoRecord.getClass();
        String fieldBrief = todoRecord.getNoteId();
        if (StringsKt.isBlank(fieldBrief)) {
            fieldBrief = null;
        }
        if (fieldBrief == null) {
            return null;
        }
        String fieldBrief2 = todoRecord.getChatId();
        if (fieldBrief2 != null) {
            if (StringsKt.isBlank(fieldBrief2)) {
                fieldBrief2 = null;
            }
            if (fieldBrief2 == null) {
                return null;
            }
            ChatMessage chatMessage = this.contactsByKey.get(fieldBrief2);
            if (this.sessionIds.contains(fieldBrief)) {
                return new TodoCardSource("session:".concat(fieldBrief), fieldBrief, TodoSourceType.AGENT_SESSION, fieldBrief);
            }
            NoteRecord noteRecord = this.notesById.get(fieldBrief);
            if (noteRecord == null) {
                if (chatMessage != null && MessageContentChecker.hasContent(chatMessage)) {
                    return new TodoCardSource("session:".concat(fieldBrief), fieldBrief, TodoSourceType.AGENT_SESSION, fieldBrief);
                }
                return null;
            }
            boolean z = chatMessage != null && MessageContentChecker.hasContent(chatMessage);
            String fieldBrief3 = chatMessage != null ? chatMessage.getPreSessionId() : null;
            if (fieldBrief3 != null) {
                if (StringsKt.isBlank(fieldBrief3)) {
                    fieldBrief3 = null;
                }
            }
            // When there is no pre-session id but the message has content, the code falls back to
            // titleMap looked up by the note id.
            if (fieldBrief3 == null && z) {
                fieldBrief3 = this.titleMap.get(fieldBrief);
            }
            // Precedence: a session id gives 'session:<id>', else content gives 'agent-note', else
            // 'chat:<chatId>'. Example: note n1, chat c1, no session and no content give the key
            // 'note:n1', a NUL separator, then 'chat:c1'.
            String str = fieldBrief3 != null ? "session:".concat(fieldBrief3) : z ? "agent-note" : "chat:".concat(fieldBrief2);
            return new TodoCardSource("note:" + fieldBrief + "\0" + str, fieldBrief, TodoSourceType.NOTE, fieldBrief3);
        }
        // A null chat id also yields no source.
        return null;
    }
}
