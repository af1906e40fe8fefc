/*
 * Turns a selected image into a JPEG file in the external Cache subdirectory and returns its path,
 * or returns null when the uri can't be decoded. The image is first decoded at a power-of-two
 * sample size, then scaled so its longer side is at most 2400. It is then compressed by
 * JpegCompressor through a ScaledJpegEncoder, which shares the quality and a temporary bitmap
 * through Ref holders.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.jvm.internal.Ref
import unnamed.ArraySizeProperty
import unnamed.Assertions
import unnamed.CompressedImage
import unnamed.CompressionError
import unnamed.ExternalStorageDirs
import unnamed.JpegCompressor
import unnamed.Logger2
import unnamed.ScaledJpegEncoder
import unnamed.hashMd5

private fun ImageFilePathResolver(ctx: Context, att: AskSelectedItem.Image): String? {
    val uri = att.uri

    val bmp = run {
        // Read dimensions first
        val (w, h) = ctx.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.Options().run {
                inJustDecodeBounds = true
                BitmapFactory.decodeStream(it, null, this)
                outWidth to outHeight
            }
        } ?: return@run null

        // Non-positive bounds fall through to the logged null return below.
        if (w <= 0 || h <= 0) return@run null

        val target = maxOf(w, h)

        // Smallest power-of-two sample size that brings the longer side to at most 2400
        var sample = 1
        while (target / sample > 2400 && sample < (1 shl 30)) {
            // For example, a longer side of 10000 exceeds 2400 at 10000, 5000 and 2500, so sample
            // ends at 8 and gives 1250. The 1 shl 30 cap stops the shift from overflowing.
            sample = sample shl 1
        }

        // Decode with inSampleSize to reduce memory
        ctx.contentResolver.openInputStream(uri)?.use {
            val opts = BitmapFactory.Options().apply { inSampleSize = sample }
            BitmapFactory.decodeStream(it, null, opts)
        }
    } ?: run {
        Logger2.error("Cannot decode bitmap from uri: $uri")
        return null
    }

    // Downscale using a matrix to limit working size
    var working = bmp
    run {
        val target = maxOf(working.width, working.height)
        // Halve the scale until the longer side fits within 2400
        var factor = 1f
        while (target * factor > 2400f) factor *= 0.5f
        val m = Matrix().apply { setScale(factor, factor) }
        val scaled = Bitmap.createBitmap(working, 0, 0, working.width, working.height, m, true)
        working = scaled
    }

    val maxDim = maxOf(working.width, working.height)

    val quality = Ref.IntRef()
    quality.element = -1
    @Suppress("LocalVariableName")
    val _tmpBmp = Ref.ObjectRef<Bitmap?>()
    val result = try {
        JpegCompressor.compress(maxDim, ScaledJpegEncoder(quality, _tmpBmp, maxDim, working), ArraySizeProperty.SIZE)
    } finally {
        // Runs even if compression throws. It recycles the encoder's temporary bitmap, but never
        // the working bitmap or one that is already recycled.
        val tmp = _tmpBmp.element
        if (tmp != null && tmp != working && !tmp.isRecycled) {
            tmp.recycle()
        }
    }
    // A failure keeps any partial bytes, or an empty array if there are none, and maps its error
    // by enum name; valueOf throws if no CompressionError has that name.
    val cropAndCompressResult: CompressedImage = when (result) {
        is JpegCompressor.Result.Failure -> CompressedImage(result.bytes ?: byteArrayOf(), CompressionError.valueOf(result.error.name))
        is JpegCompressor.Result.Success -> CompressedImage(result.bytes, null)
        else -> return Assertions.unreachable()
    }

    // A recorded error becomes an IllegalStateException. Because the bytes are read inside use,
    // the compressed image is closed in either case.
    val bytes = cropAndCompressResult.use { it.error?.let { error -> throw IllegalStateException("Image compression failed: $error") } ?: it.toByteArray() }

    val dir = ExternalStorageDirs.getExternalSubdir(ctx, "Cache")
    // An MD5 of a random UUID gives each call a new file name.
    val tmp = "${UUID.randomUUID()}".hashMd5() + ".jpg"
    return File(dir, tmp).apply { FileOutputStream(this).use { it.write(bytes) } }.path
}
