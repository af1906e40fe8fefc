/*
 * Turns the share sheet's content into JPEG files and opens a system chooser to share them. Pages
 * come from splitIntoPages using the hidden ComposeView, and each page is captured from that same
 * view by its index. The files are written on the IO dispatcher into a cleared export folder under
 * the pictures subdirectory. They are then exposed as FileProvider URIs with read permission
 * granted to the receiving app.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

internal object ShareImageExporter {
    suspend fun export(
        sharedImageHiddenView: ComposeView,
        state: ShareImageSheetState,
        context: Context,
    ) {
        val pages = ShareImageUi.splitIntoPages(state, sharedImageHiddenView)
        val exportDir = File(context.getPicturesSubdir("Images"), "share-image-export")
        // Throws IllegalStateException if the folder is missing and cannot be created.
        if (!exportDir.isDirectory && !exportDir.mkdirs()) {
            error("Check failed.")
        }
        // Clears files from earlier exports so only this run's pages are shared.
        ShareImageUtil.clearDir(exportDir)

        val imageUris = ArrayList<Uri>()
        try {
            for ((index, _) in pages.withIndex()) {
                val bitmap = ShareImageUi.captureViewBitmap(sharedImageHiddenView, pages, index)
                // A single page is named shared_image.jpeg; otherwise the name is numbered from 1
                // and padded to three digits, so index 0 becomes shared_image_001.jpeg and index
                // 11 becomes shared_image_012.jpeg.
                val fileName = if (pages.indices.contains(index)) {
                    if (ShareImageUtil.forCount(pages.size) == ShareLayoutType.SINGLE) {
                        "shared_image.jpeg"
                    } else {
                        "shared_image_" + (index + 1).toString().padStart(3, '0') + ".jpeg"
                    }
                } else {
                    throw IllegalArgumentException("Failed requirement.")
                }
                val file = File(exportDir, fileName)
                try {
                    withContext(Dispatchers.IO) {
                        bitmap.WriteBitmapToFile(file)
                    }
                } finally {
                    // Recycling in finally frees the bitmap even when the write fails.
                    bitmap.recycle()
                }
                // The authority must match a FileProvider declared for this package.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
                imageUris.add(uri)
            }

            val intent = Intent(
                if (ShareImageUtil.forCount(pages.size) == ShareLayoutType.SINGLE) {
                    Intent.ACTION_SEND
                } else {
                    Intent.ACTION_SEND_MULTIPLE
                }
            ).apply {
                type = "image/*"
                if (imageUris.size == 1) {
                    putExtra(Intent.EXTRA_STREAM, imageUris[0])
                } else {
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                }

                // The ClipData lists every URI so that the read grant covers all items, not just
                // the first.
                clipData = android.content.ClipData.newRawUri("images", imageUris[0]).also { data ->
                    imageUris.drop(1).forEach { uri ->
                        data.addItem(android.content.ClipData.Item(uri))
                    }
                }

                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_images)))
        } catch (error: Exception) {
            // On any failure, including coroutine cancellation, partly written files are removed
            // before the error is rethrown.
            ShareImageUtil.clearDir(exportDir)
            throw error
        }
    }
}
