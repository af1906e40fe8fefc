package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.HomeSketchActivity
import java.io.File

/** The sketch page's back or close (kind 0): it leaves with nothing. */
class ClosePanelAction(private val activity: HomeSketchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

/**
 * The sketch page's confirm: the strokes drawn as the panel draws them, on a bitmap of the canvas's
 * size, stored as a PNG in the app's files; its uri is the page's result.
 */
class SketchDismissAction(private val activity: HomeSketchActivity) : (List<List<Offset>>, IntSize, Float) -> Unit {
    override fun invoke(strokes: List<List<Offset>>, size: IntSize, strokeWidth: Float) {
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        CanvasDrawScope().draw(Density(activity), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), size.toSize()) {
            drawRect(Color(activity.getColor(R.color.sketch_canvas)))
            strokes.forEach { drawStrokes(it, strokeWidth, Color(activity.getColor(R.color.sketch_stroke))) }
        }
        val file = File(activity.filesDir, "sketch/SKETCH_${System.currentTimeMillis()}.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        activity.finish()
    }
}
