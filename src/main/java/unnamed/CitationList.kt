/*
 * Converts agent session citations into AskSourceItemUi entries and appends them to an observable
 * Compose list, skipping any whose dedupeKey matches an item already present. Blank optional
 * strings become null, the domain is taken from the URL's host, and the source type chooses the
 * SourceKind.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.common.ui.ask.dedupeKey

class CitationList(val sourceId: String, val sourceTitle: String) {

    val items: SnapshotStateList<AskSourceItemUi> = SnapshotStateList<AskSourceItemUi>()

    fun addReferences(references: List<AgentSessionCitation>) {
        for (ref in references) {
            val url = ref.url?.takeUnless { it.isBlank() }

            // A parse failure or a missing host yields null, so a domain exists only for a URL
            // with a non-blank host.
            val domain = url
                ?.let { u -> runCatching { Uri.parse(u).host ?: "" }.getOrNull() }
                ?.takeUnless { it.isBlank() }

            val uuid = ref.uuid
            val index = ref.index

            val title = ref.title ?: ""

            val preview = ref.content ?: ""

            val sourceType = ref.sourceType
            // Matching ignores case, so "WEB" gives Web; any other value falls back to Note.
            val kind = when {
              sourceType.equals("web", ignoreCase = true) -> SourceKind.Web
              sourceType.equals("chat", ignoreCase = true) -> SourceKind.AskAiChat
              else -> SourceKind.Note
            }

            val noteId = ref.noteId?.takeUnless { it.isBlank() }

            val contentId = ref.contentId?.takeUnless { it.isBlank() }

            val fieldType = ref.fieldType?.takeUnless { it.isBlank() }

            val fieldName = ref.fieldName?.takeUnless { it.isBlank() }

            val sessionId = ref.sessionId?.takeUnless { it.isBlank() }

            val favicon = ref.favicon?.takeUnless { it.isBlank() }

            val source = AskSourceItemUi(
              id = uuid,
              index = index,
              title = title,
              previewContent = preview,
              kind = kind,
              url = url,
              noteId = noteId,
              contentId = contentId,
              fieldType = fieldType,
              fieldName = fieldName,
              sessionId = sessionId,
              favicon = favicon,
              tool = ref.tool?.takeUnless { it.isBlank() },
              domain = domain,
            )

            // Distinct by dedupeKey: only add if no existing item shares the dedupeKey.
            if (items.isEmpty()) {
              items.add(source)
            } else {
              val it = items.listIterator()
              var duplicate = false
              while (it.hasNext()) {
                val existing = it.next()
                // Each reference scans the whole list, so n references against m items cost up to
                // n·m key comparisons. Repeats within one batch are caught too, because earlier
                // entries were already added.
                if (dedupeKey(existing) == dedupeKey(source)) {
                  duplicate = true
                  break
                }
              }
              if (!duplicate) {
                items.add(source)
              }
            }
        }
    }
}
