/*
 * Decodes regions of an image as if the image were turned by a fixed multiple of 90 degrees.
 * loadRotatedTile maps a rectangle given in turned coordinates back onto the source, decodes it
 * under a mutex, and turns the bitmap with a Matrix. updateSampleSize, called once from init with
 * 1, records the turned dimensions and splits them into a grid of square tiles. release takes the
 * same mutex, so it cannot recycle the decoder while a decode is running.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.CoroutineScope

class RotatingTileDecoder(
    private val decoder: RegionDecoderWrapper,
    private val rotation: Rotation
) : CoroutineScope {

    private val scope = ScopeFactory.createScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    enum class Rotation(val degrees: Int) {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270)
    }

    private val onReset: Function0<Unit> = {}
    private val mutex = Mutex()
    private val result: MutableState3<Image?> = FlowBuilder.mutableStateOf(null)
    private val imageWidthState: MutableState3<Int> = FlowBuilder.mutableStateOf(0)
    private val imageHeightState: MutableState3<Int> = FlowBuilder.mutableStateOf(0)
    private val tileSizeState: MutableState3<Int> = FlowBuilder.mutableStateOf(0)
    /**
     * Indexed as tiles[row][column]; empty until updateSampleSize builds it.
     */
    private var tiles: Array<Array<RenderBlock>> = arrayOf()
    private val tileChannel = BlockChannel<RenderBlock>()

    /** The number of columns in the tile matrix. */
    private var columns: Int = 0

    /** The sample size for the image. */
    private var sampleSize: Int = 0

    /**
     * sampleSize starts at 0, so this first call with 1 passes the inequality check and builds the
     * grid.
     */
    init { updateSampleSize(1) }

    /**
     * rect is in turned image coordinates; sampleSize goes to the decoder unchanged.
     */
    suspend fun loadRotatedTile(sampleSize: Int, rect: FloatRect): Image? =
        mutex.withLock {
            when (rotation) {
                Rotation.ROTATION_0 -> {
                    decoder.loadTile(sampleSize, rect)
                }

                else -> {
                    val width = decoder.regionDecoder.width
                    val height = decoder.regionDecoder.height
                    // A 90 or 270 degree turn swaps the sides, so the turned width is the source
                    // height.
                    val imageWidth = when (rotation) {
                        Rotation.ROTATION_90, Rotation.ROTATION_270 -> height
                        else -> width
                    }
                    val imageHeight = when (rotation) {
                        Rotation.ROTATION_90, Rotation.ROTATION_270 -> width
                        else -> height
                    }
                    // Map the requested rectangle into the coordinates of the unrotated source.
                    val finalRect = when (rotation) {
                        // Example: a source 100 wide and 200 high turns into a 200 by 100 image;
                        // the rect left 0, top 0, right 50, bottom 20 maps to left 0, top 150,
                        // right 20, bottom 200.
                        Rotation.ROTATION_90 -> FloatRect(
                            top = imageWidth - rect.right,
                            left = rect.top,
                            bottom = imageWidth - rect.left,
                            right = rect.bottom
                        )
                        // Example: a source 100 wide and 200 high with rect left 10, top 20, right
                        // 30, bottom 40 maps to left 70, top 160, right 90, bottom 180.
                        Rotation.ROTATION_180 -> FloatRect(
                            top = imageHeight - rect.bottom,
                            left = imageWidth - rect.right,
                            bottom = imageHeight - rect.top,
                            right = imageWidth - rect.left
                        )
                        // The inverse of the 90 degree case: the source top comes from rect.left
                        // and the source left is measured back from the turned height.
                        Rotation.ROTATION_270 -> FloatRect(
                            top = rect.left,
                            left = imageHeight - rect.bottom,
                            bottom = rect.right,
                            right = imageHeight - rect.top
                        )
                        else -> throw IllegalRotationException("Illegal rotation angle.")
                    }
                    // A null from the decoder ends the whole locked block with null.
                    val image = decoder.loadTile(sampleSize, finalRect) ?: return@withLock null
                    val matrix = Matrix().apply {
                        postRotate(rotation.degrees.toFloat())
                    }
                    val bitmap = image.toBitmap()
                    // Applying the rotation matrix yields a bitmap with swapped sides for 90 and
                    // 270 degrees; filtering is off because the turn is by a right angle.
                    val rotated = Bitmap.createBitmap(
                        /* source = */ bitmap,
                        /* x = */ 0,
                        /* y = */ 0,
                        /* width = */ bitmap.width,
                        /* height = */ bitmap.height,
                        /* m = */ matrix,
                        /* filter = */ false
                    )
                    BitmapImage(rotated)
                }
            }
        }

    private val tileSize: Int get() = tileSizeState.value
    private val imageHeight: Int get() = imageHeightState.value
    private val imageWidth: Int get() = imageWidthState.value

    suspend fun release() {
        // Cleared before waiting for the lock, so the result is already null while a decode
        // finishes.
        result.value = null
        mutex.withLock {
            // The check stops a second call from recycling the decoder again.
            if (!decoder.regionDecoder.isRecycled) {
                // Takes a block from tileChannel before recycling and puts a new RenderBlock back
                // afterwards.
                tileChannel.receive()
                decoder.regionDecoder.recycle()
                tileChannel.send(RenderBlock())
            }
            // Runs on every call, even when the decoder was already recycled.
            onReset()
        }
    }

    /**
     * Does nothing if m equals the current sample size or the decoder is recycled.
     */
    private fun updateSampleSize(m: Int) {
        if (sampleSize != m && !decoder.regionDecoder.isRecycled) {
            val width = decoder.regionDecoder.width
            val height = decoder.regionDecoder.height
            when (rotation) {
                Rotation.ROTATION_0, Rotation.ROTATION_180 -> {
                    imageWidthState.value = width
                    imageHeightState.value = height
                }
                Rotation.ROTATION_90, Rotation.ROTATION_270 -> {
                    imageWidthState.value = height
                    imageHeightState.value = width
                }
            }
            sampleSize = m
            // The tile side is the longer image side divided by m. Example: 3000 by 2000 with m =
            // 4 gives 750, so 4 columns and ceil(2000 / 750) = 3 rows.
            tileSizeState.value = (max(imageWidth, imageHeight) / m.toFloat()).toInt()
            columns = ceil(imageWidth.toFloat() / tileSize).toInt()
            val rows = ceil(imageHeight.toFloat() / tileSize).toInt()
            tiles = Array(rows) { i ->
                val top = tileSize * i
                // Clamps the last row to the image edge: with the numbers above, row 2 ends at
                // 2000, not 2250.
                val bottom = min(tileSize * (i + 1), imageHeight)
                Array(columns) { j ->
                    val left = tileSize * j
                    val right = min(tileSize * (j + 1), imageWidth)
                    RenderBlock(
                        sliceRect = FloatRect(
                            left = left.toFloat(),
                            top = top.toFloat(),
                            right = right.toFloat(),
                            bottom = bottom.toFloat()
                        )
                    )
                }
            }
        }
    }
}
