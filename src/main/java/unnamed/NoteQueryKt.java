/*
 * Builds the WHERE clause and positional arguments for a notes query scoped to one uid, excluding
 * trashed entries, and returns both as a Pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NoteQueryKt {
    public static final Pair<String, List<Object>> buildNoteQuery(String uid, String parentId, List<String> tags) {
        String where;
        List<Object> args = ListFactory.arrayListOf(uid);
        // A parent id takes precedence and the tags are ignored. Without one, tags must be
        // non-null, and an empty list ends the clause with AND 0, which matches no rows.
        if (parentId != null) {
            args.add(parentId);
            where = "WHERE n.uid = ? AND n.type = 'note' AND n.is_trashed = 0 AND n.parent_id = ?";
        } else if (tags.isEmpty()) {
            where = "WHERE n.uid = ? AND n.type = 'note' AND n.is_trashed = 0 AND 0";
        } else {
            // The comma-joined list built by TagFormatter, one entry per tag, is reused for both
            // IN lists.
            String placeholders = CollectionUtils2.joinToString(tags, ",", null, null, new TagFormatter(), 30);
            StringBuilder sb = new StringBuilder("WHERE n.uid = ? AND n.type = 'note' AND n.is_trashed = 0 ");
            sb.append(TextIndentKt.trimIndent("\n             AND (EXISTS (SELECT 1 FROM json_each(n.tags) j WHERE lower(j.value) IN (" + placeholders + "))\n             OR EXISTS (SELECT 1 FROM memo m, json_each(m.tags) j\n                        WHERE m.note_id = n.id AND m.uid = ? AND lower(j.value) IN (" + placeholders + ")))\n        "));
            where = sb.toString();
            // Arguments follow the clause's order: uid, the note tag list, uid again for the memo
            // subquery, then the tag list again. E.g. tags [Work, Home] give [uid, work, home,
            // uid, work, home].
            ArrayList noteTags = new ArrayList(CollectionUtils.collectionSizeOrDefault(tags, 10));
            for (String tag : tags) {
                // Lowercasing with Locale.ROOT matches lower(j.value) in SQL without
                // locale-specific case rules such as the Turkish dotted i.
                Locale locale = Locale.ROOT;
                locale.getClass();
                String lowerCase = tag.toLowerCase(locale);
                lowerCase.getClass();
                noteTags.add(lowerCase);
            }
            args.addAll(noteTags);
            args.add(uid);
            ArrayList memoTags = new ArrayList(CollectionUtils.collectionSizeOrDefault(tags, 10));
            for (String tag : tags) {
                Locale locale = Locale.ROOT;
                locale.getClass();
                String lowerCase = tag.toLowerCase(locale);
                lowerCase.getClass();
                memoTags.add(lowerCase);
            }
            args.addAll(memoTags);
        }
        return new Pair<>(where, args);
    }
}
