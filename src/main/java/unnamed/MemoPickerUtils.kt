/*
 * Chooses which memo to use from a list and probes a memo's file on disk. pickMemo prefers the
 * memo whose id matches, falls back to the first memo MemoValidator accepts, and reports the
 * outcome in MemoPick. probeLocalFile checks up to two paths and reports, in LocalFileProbe,
 * whether the memo has no usable name or path.
 */
package unnamed

import java.io.File

object MemoPickerUtils {

    data class MemoPick(
        val memo: Memo?,
        val requestedHit: Boolean,
        val usedFallback: Boolean,
    )

    fun pickMemo(requestedId: String?, memos: List<Memo>?): MemoPick {
        if (memos.isNullOrEmpty()) return MemoPick(null, requestedHit = false, usedFallback = false)
        val requested = requestedId?.takeIf { it.isNotEmpty() }?.let { id -> memos.firstOrNull { it.id == id } }
        if (requested != null && MemoValidator.isValid(requested)) {
            return MemoPick(requested, requestedHit = true, usedFallback = false)
        }
        /**
         * requestedHit stays true when the id matched but the memo was invalid. Example: id "b"
         * with [a valid, b invalid] returns a, with requestedHit true and usedFallback true.
         */
        val fallback = memos.firstOrNull { MemoValidator.isValid(it) }
        if (fallback != null) {
            val swapped = requested == null || requested.id != fallback.id
            return MemoPick(fallback, requestedHit = requested != null, usedFallback = swapped)
        }
        /**
         * With no valid memo at all, the requested memo is returned even if it is invalid, and
         * usedFallback is false.
         */
        return MemoPick(requested, requestedHit = requested != null, usedFallback = false)
    }

    fun probeLocalFile(memo: Memo?, localPath: String?, lastKnownLocalPath: String?): LocalFileProbe {
        val fileName = memo?.name?.let { name ->
            if (name.isNullOrEmpty()) null else name
        }
        val filePath = memo?.path?.let { storedPath ->
            if (storedPath.isNullOrEmpty()) null else storedPath
        }
        // localPath is tried before lastKnownLocalPath and duplicates are checked once. The first
        // existing file wins; if none exists, localPath is reported, even when null, with size 0.
        val candidates = listOfNotNull(localPath, lastKnownLocalPath).distinct()
        for (path in candidates) {
            val file = File(path)
            if (file.exists()) {
                return LocalFileProbe(
                    path = path,
                    exists = true,
                    size = file.length(),
                    nameMissing = fileName == null,
                    pathMissing = filePath == null,
                )
            }
        }
        return LocalFileProbe(
            path = localPath,
            exists = false,
            size = 0L,
            nameMissing = fileName == null,
            pathMissing = filePath == null,
        )
    }

    data class LocalFileProbe(
        val path: String?,
        val exists: Boolean,
        val size: Long,
        val nameMissing: Boolean,
        val pathMissing: Boolean,
    )
}
