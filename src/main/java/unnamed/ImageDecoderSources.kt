/*
 * Picks an ImageDecoder source for a file handle on API 28 and later, returning null when no
 * supported form applies. Real file paths are tried first for files outside the asset file system.
 * After that, the handle's metadata is matched in order: asset path, asset file descriptor,
 * resource ID from this app's package, then byte buffer.
 */
package unnamed

import android.content.res.AssetFileDescriptor
import android.graphics.ImageDecoder
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import androidx.annotation.RequiresApi

@RequiresApi(28)
internal object ImageDecoderSources {
    @JvmStatic
    fun createImageSource(
        file: FileHandle,
        context: ContextHolder,
        linePadding: Boolean,
    ): ImageDecoder.Source? {
        // An asset-file-system handle, or one whose path is null, skips this and falls through to
        // the metadata checks.
        if (file.fileSystem !== AssetFileSystem) {
            val path = file.path()
            if (path != null) {
                return ImageDecoder.createSource(path.toFile())
            }
        }
        val metadata = file.metadata
        return when {
            metadata is AssetPath -> context.context.assets
                .let { ImageDecoder.createSource(it, metadata.path) }

            metadata is AssetFileHolder -> try {
                val afd: AssetFileDescriptor = metadata.descriptor
                // Moves the descriptor to the asset's start offset before the decoder reads it. An
                // ErrnoException here yields null instead of a source.
                Os.lseek(afd.fileDescriptor, afd.startOffset, OsConstants.SEEK_SET)
                ImageDecoder.createSource(AssetDescriptorCallable(afd))
            } catch (e: ErrnoException) {
                null
            }

            // Resource IDs decode only when the metadata names this app's own package. Any other
            // package falls to the next checks.
            metadata is NameAndIndex && metadata.packageName == context.context.packageName -> {
                context.context.resources.let { ImageDecoder.createSource(it, metadata.resId) }
            }

            // A buffer is accepted on API 30 and later, when linePadding is false, or when it is
            // direct. For example, a heap buffer on API 28 with linePadding true returns null.
            metadata is DirectBufferHolder && (Build.VERSION.SDK_INT >= 30 || !linePadding || metadata.buffer.isDirect) -> {
                ImageDecoder.createSource(metadata.buffer)
            }

            else -> null
        }
    }

}
