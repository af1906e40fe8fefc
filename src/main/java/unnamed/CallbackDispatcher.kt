/*
 * Packs three one-argument callbacks into one function object chosen by kind. Each branch casts
 * its argument without checking, so a value of the wrong type throws ClassCastException.
 */
package unnamed

import com.prirelia.ring.sdk.FileListEntry

class CallbackDispatcher(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // An image block without any image ids.
            val block = value as ContentBlock
            block.type == ContentBlockType.Image.type && block.imageIds.isNullOrEmpty()
        }
        1 -> {
            logInfo("onProgressChanged ${value as Int}", "OnPrireLia")
            Unit
        }
        else -> {
            // Every kind other than 0 or 1 lands here and reports whether the entry's key is
            // already in the registry.
            val entry = value as FileListEntry
            RecordingFileRegistry.knownKeys.contains(RecordingFileRegistry.keyOf(entry))
        }
    }
}
