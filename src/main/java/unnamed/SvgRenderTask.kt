/*
 * Runs one of three tasks chosen by thunkVariant: invoke a stored function, open a platform link
 * from an IntroduceActivity, or decode and size an SVG. The SVG path decodes the loader's source
 * and takes its intrinsic size from the view box or the document. It scales that size by density
 * when the target is original and constrains it to the options and max size. It then makes the
 * root fill the result, applies optional CSS and returns either a drawable image or a bitmap.
 * Whenever the document has no root, it logs a warning and returns null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.lorleto.prirelia.common.ui.login.IntroduceActivity

/**
 * The expected type of itsHolder depends on thunkVariant; a mismatch throws ClassCastException at
 * the cast.
 */
public class SvgRenderTask(val itsHolder: Any, val thunkVariant: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (thunkVariant) {
            0 -> {
                (itsHolder as Function0).invoke()
                return Unit
            }
            1 -> {
                val activity = itsHolder as IntroduceActivity
                openLink(activity, LinkConfig.getPlatformSuffixed().linkUrl)
                return Unit
            }
            else -> {
                val svgImageLoader = itsHolder as SvgImageLoader
                val source = svgImageLoader.source
                // This flag, not allowHardware, decides at the end whether the image is drawn into
                // a bitmap.
                val renderToBitmap = svgImageLoader.allowRgb565
                val options = svgImageLoader.fileSystem
                val stream = source.source()
                val decoder = svgImageLoader.decodeOptions
                // Decode, then always close the stream; a close failure is reported only when decoding succeeded
                var failure: Throwable? = null
                val decoded = try {
                    decoder.decode(stream)
                } catch (e: Throwable) {
                    try {
                        stream.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    failure = e
                    null
                }
                // The stream is closed here only after a successful decode, since the catch above
                // already closed it on failure.
                if (failure == null) {
                    try {
                        stream.close()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    throw failure
                }
                // Safe to force here because any decode or close failure was rethrown just above.
                val result = decoded!!
                val document = result.source
                val root = document.root
                if (root == null) {
                    Logger2.warn("SVG document is empty")
                    return null
                }
                val viewBox = root.viewBox
                val rect = if (viewBox == null) null else RectF(viewBox.x, viewBox.y, viewBox.right(), viewBox.bottom())
                val bounds = if (rect != null) SvgBox(rect.left, rect.top, rect.right, rect.bottom) else null
                var width: Float
                var height: Float
                // The view-box size is used only when allowHardware is set and a view box exists;
                // otherwise the document's own size is used.
                if (svgImageLoader.allowHardware && bounds != null) {
                    width = bounds.right - bounds.left
                    height = bounds.bottom - bounds.top
                } else {
                    if (document.root == null) {
                        Logger2.warn("SVG document is empty")
                        return null
                    }
                    width = document.size().width
                    if (document.root == null) {
                        Logger2.warn("SVG document is empty")
                        return null
                    }
                    height = document.size().height
                }
                val sizeKind = options.sizeKind
                val scaleMode = options.scaleMode
                if (sizeKind == TargetSize.ORIGINAL) {
                    val density = (svgImageLoader.scaleFunction.invoke(options.density) as Number).toFloat()
                    // Non-positive dimensions are left unscaled so they can fall back to 512
                    // below.
                    if (width > 0.0f) {
                        width *= density
                    }
                    if (height > 0.0f) {
                        height *= density
                    }
                }
                // A zero or negative dimension falls back to 512 pixels, for example width 0
                // becomes 512.
                val requestedWidth = if (width > 0.0f) BitUtils.roundUp(width) else 512
                val requestedHeight = if (height > 0.0f) BitUtils.roundUp(height) else 512
                val packedSize = SizeConstraints.computeConstrainedSize(requestedWidth, requestedHeight, options.sizeKind, scaleMode, Reference2.findValueInStore(options, SizeExtras.maxSize))
                // The constrained size comes back packed in a Long, with the width in the high 32
                // bits and the height in the low 32 bits.
                var outWidth = (packedSize shr 32).toInt()
                var outHeight = (packedSize and 0xffffffffL).toInt()
                // Output is recomputed from one uniform scale to keep the aspect ratio. For
                // example, 100x50 into 200x200 gives scaleX 2 and scaleY 4. Ordinal 0 picks 4 and
                // yields 400x200, while ordinal 1 picks 2 and yields 200x100.
                if (width > 0.0f && height > 0.0f) {
                    val maxSize = Reference2.findValueInStore(options, SizeExtras.maxSize)
                    val scaleX = outWidth / width
                    val scaleY = outHeight / height
                    var scale = when (scaleMode.ordinal) {
                        0 -> Math.max(scaleX, scaleY)
                        1 -> Math.min(scaleX, scaleY)
                        else -> {
                            Checks.unreachable()
                            return null
                        }
                    }
                    val maxWidth = maxSize.width
                    // A fixed max width caps the scale; for example, a max of 300 with width 100
                    // limits the scale to 3.
                    if (maxWidth is SizeDimension.Fixed) {
                        val limit = maxWidth.value / width
                        if (scale > limit) scale = limit
                    }
                    val maxHeight = maxSize.height
                    if (maxHeight is SizeDimension.Fixed) {
                        val limit = maxHeight.value / height
                        if (scale > limit) scale = limit
                    }
                    outWidth = (scale * width).toInt()
                    outHeight = (scale * height).toInt()
                    // Without a view box, one spanning the intrinsic size is set so the content
                    // stretches to the output size.
                    if (bounds == null) {
                        val viewWidth = width - 0.0f
                        val viewHeight = height - 0.0f
                        val currentRoot = document.root
                        if (currentRoot == null) {
                            Logger2.warn("SVG document is empty")
                            return null
                        }
                        currentRoot.viewBox = SvgViewBox(0.0f, 0.0f, viewWidth, viewHeight)
                    }
                }
                val widthRoot = document.root
                if (widthRoot == null) {
                    Logger2.warn("SVG document is empty")
                    return null
                }
                // Root width and height become 100% so the drawing fills whatever size the image
                // is given.
                widthRoot.width = LengthParser.parse("100%")
                val heightRoot = document.root
                if (heightRoot == null) {
                    Logger2.warn("SVG document is empty")
                    return null
                }
                heightRoot.height = LengthParser.parse("100%")
                val css = Reference2.findValueInStore(options, CssExtras.css)
                // When CSS is present, it is parsed into render options that replace the decode
                // result's listener before the image is built.
                if (css != null) {
                    val renderOptions = SvgRenderOptions()
                    val parser = SvgParser(SvgParser.Origin.RenderOptions)
                    val scanner = SvgParser.Scanner(css)
                    scanner.prepare()
                    renderOptions.parsed = parser.parse(scanner)
                    result.listener = renderOptions
                }
                val svgImage = SvgImage(document, result.listener, outWidth, outHeight)
                var image: DrawableImage = svgImage
                if (renderToBitmap) {
                    // The bitmap is drawn once at the output size, so the returned image no longer
                    // depends on the SVG document.
                    val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                    svgImage.draw(Canvas(bitmap))
                    image = BitmapBackedImage(bitmap)
                }
                // The flag records whether the image is a rasterized bitmap or a live SVG
                // drawable.
                return SvgDecodeResult(image, renderToBitmap)
            }
        }
    }
}
