/*
 * Normalizes inputs for stored recording data: cache keys for downloaded files, a JSON list of
 * downloaded notes, and up to two search keywords. All three trim their inputs and treat blank
 * strings as missing. Entries that end up empty are dropped, and the key and keyword builders also
 * pass their results through a distinct step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.gson.JsonPrimitive;

public final class RingRecordingUtils {
    /**
     * Each list item yields one key from the fixed prefix, the trimmed str and the sanitized item.
     * Null or blank items are skipped, and a null or blank str skips them all. Returns null when
     * no key remains; a null list throws NullPointerException.
     */
    public static final DownloadedFileCacheKeys buildDownloadedFilesKey(String str, List<String> list) {
        list.getClass();
        Iterable<String> iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (String str2 : iterable) {
            String str3 = null;
            if (str != null) {
                String s = StringsKt.trim(str).toString();
                if (s != null) {
                    if (StringsKt.isBlank(s)) {
                        s = null;
                    }
                    if (s != null && str2 != null) {
                        String s2 = StringsKt.trim(str2).toString();
                        if (s2 != null) {
                            if (StringsKt.isBlank(s2)) {
                                s2 = null;
                            }
                            if (s2 != null) {
                                // Every character other than ASCII letters, digits, underscore and
                                // hyphen becomes an underscore, so "my file.mp4" becomes
                                // "my_file_mp4". Items such as "a b" and "a.b" both give "a_b" and
                                // collapse at the distinct step.
                                Pattern compile = Pattern.compile("[^A-Za-z0-9_-]");
                                compile.getClass();
                                String replaceAll = compile.matcher(s2).replaceAll("_");
                                replaceAll.getClass();
                                str3 = KeyBuilder.build("RING_RECORDING_DOWNLOADED_FILES_", s, "_", replaceAll);
                            }
                        }
                    }
                }
            }
            if (str3 != null) {
                arrayList.add(str3);
            }
        }
        // Duplicate keys, including those made equal by sanitizing, are dropped before the empty
        // check.
        List list2 = CollectionsKt.toList(CollectionUtils2.distinct(arrayList));
        if (((Collection) list2).isEmpty()) {
            list2 = null;
        }
        if (list2 != null) {
            return new DownloadedFileCacheKeys(list2);
        }
        return null;
    }

    // Reads a JSON array whose items are either plain name strings or {"name", "noteId"} objects.
    public static final List<RingDownloadedNote> parseNotes(String str) {
        // Null, blank, unparsable or non-array input returns EmptyList.INSTANCE, and any Throwable
        // from JsonParser2.parse is caught. An array returns a new list, which may be empty when
        // every item is skipped.
        if (str != null) {
            if (!StringsKt.isBlank(str)) {
                Object parse;
                try {
                    parse = JsonParser2.parse(str);
                } catch (Throwable th) {
                    parse = new Result2.Failure(th);
                }
                JsonElement jsonElement = (JsonElement) (parse instanceof Result2.Failure ? null : parse);
                if (jsonElement != null && jsonElement instanceof JsonArray) {
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    ArrayList<RingDownloadedNote> arrayList = new ArrayList<>();
                    for (JsonElement item : jsonArray.elements) {
                        item.getClass();
                        RingDownloadedNote ringDownloadedNote;
                        // A string item becomes a note with that trimmed name and no noteId; a
                        // blank string is skipped.
                        if (item instanceof JsonPrimitive && item.getAsJsonPrimitive().value instanceof String) {
                            String text = item.getAsString();
                            text.getClass();
                            String trimmed = StringsKt.trim(text).toString();
                            if (trimmed.length() <= 0) {
                                trimmed = null;
                            }
                            if (trimmed != null) {
                                ringDownloadedNote = new RingDownloadedNote(trimmed, null);
                            } else {
                                ringDownloadedNote = null;
                            }
                        } else if (item instanceof JsonObject) {
                            // An object needs a name that is non-empty after trimming, otherwise
                            // it is skipped. A missing or JSON-null name ends up as "" and fails
                            // that check.
                            JsonElement nameElement = item.getAsJsonObject().get("name");
                            String name;
                            if (nameElement != null) {
                                if (nameElement instanceof JsonNull) {
                                    nameElement = null;
                                }
                                if (nameElement != null) {
                                    String rawName = nameElement.getAsString();
                                    if (rawName != null) {
                                        name = StringsKt.trim(rawName).toString();
                                    } else {
                                        name = null;
                                    }
                                } else {
                                    name = null;
                                }
                            } else {
                                name = null;
                            }
                            if (name == null) {
                                name = "";
                            }
                            if (name.length() != 0) {
                                // noteId is optional: missing, JSON-null or blank values give
                                // null, and others are trimmed.
                                JsonElement noteIdElement = item.getAsJsonObject().get("noteId");
                                String noteId;
                                if (noteIdElement != null) {
                                    if (noteIdElement instanceof JsonNull) {
                                        noteIdElement = null;
                                    }
                                    if (noteIdElement != null) {
                                        String rawNoteId = noteIdElement.getAsString();
                                        if (rawNoteId != null) {
                                            noteId = StringsKt.trim(rawNoteId).toString();
                                            if (noteId == null || noteId.length() <= 0) {
                                                noteId = null;
                                            }
                                        } else {
                                            noteId = null;
                                        }
                                    } else {
                                        noteId = null;
                                    }
                                } else {
                                    noteId = null;
                                }
                                ringDownloadedNote = new RingDownloadedNote(name, noteId);
                            } else {
                                ringDownloadedNote = null;
                            }
                        } else {
                            // Numbers, booleans, nested arrays and nulls in the array are skipped.
                            ringDownloadedNote = null;
                        }
                        if (ringDownloadedNote != null) {
                            arrayList.add(ringDownloadedNote);
                        }
                    }
                    // For ["  a ", {"name": "b", "noteId": " "}, 5], the result is notes ("a",
                    // null) and ("b", null).
                    return arrayList;
                }
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Trims both inputs and turns blank ones into null. Both values, including nulls, then go to
     * CollectionUtils2.distinct; for example ("a", " a ") both trim to "a".
     */
    public static final List<String> buildKeywords(String str, String str2) {
        String s = null;
        String s2;
        if (str != null) {
            s2 = StringsKt.trim(str).toString();
            if (s2 == null || StringsKt.isBlank(s2)) {
                s2 = null;
            }
        } else {
            s2 = null;
        }
        if (str2 != null) {
            String s3 = StringsKt.trim(str2).toString();
            if (s3 != null && !StringsKt.isBlank(s3)) {
                s = s3;
            }
        }
        return CollectionsKt.toList(CollectionUtils2.distinct(ArrayUtils2.asList(new String[]{s2, s})));
    }
}
