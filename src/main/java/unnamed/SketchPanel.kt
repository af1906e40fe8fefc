/*
 * A full-screen freehand drawing screen. Pointer gestures on the canvas go to collectSketchStroke,
 * which shows the stroke in progress through current and appends it to strokes when the finger
 * lifts. The canvas redraws both through drawStrokes whenever either changes. The check button
 * hands every stroke, the canvas size and the stroke width in pixels to content. The back arrow
 * and system back both call onClear. Undo drops the last finished stroke, and delete empties both
 * and bumps clearCount so that gesture tracking restarts.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

/**
 * The points passed to content are pixels relative to the padded, clipped canvas area, which is
 * the same space that size measures.
 */
@Composable
fun SketchPanel(
    onClear: () -> Unit,
    content: (
        strokes: List<List<Offset>>,
        size: IntSize,
        strokeWidth: Float
    ) -> Unit,
) {
    // Finished strokes in drawing order, held in a snapshot state list so that adds, removals and
    // clears trigger a redraw.
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    // Replaced with a fresh list on every move rather than mutated, so each assignment counts as a
    // state change.
    val current = remember { mutableStateOf<List<Offset>>(emptyList()) }
    // Stays IntSize.Zero until the canvas is first measured, which keeps the confirm button
    // disabled until then.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Serves as the pointerInput key. Changing it cancels the gesture in progress, so a stroke
    // being drawn during a clear is never added afterwards.
    val clearCount = remember { mutableStateOf(0) }
    // At density 2.0 this is 6 px. The same value goes to content so it can reproduce the
    // on-screen thickness.
    val strokeWidth = with(LocalDensity.current) { 3.dp.toPx() }
    val canvasColor = colorResource(R.color.sketch_canvas)
    val strokeColor = colorResource(R.color.sketch_stroke)
    // Counts the unfinished stroke so that delete and confirm are enabled while a finger is still
    // down.
    val hasStrokes = strokes.isNotEmpty() || current.value.isNotEmpty()

    BackHandler(onBack = onClear)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background), RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onClear) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.sketch_title),
                color = colorResource(R.color.text_primary),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = {
                    val all = if (current.value.isEmpty()) strokes.toList() else strokes + listOf(current.value)
                    content(all, size.value, strokeWidth)
                },
                enabled = hasStrokes && size.value.width > 0 && size.value.height > 0
            ) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            IconButton(
                onClick = { strokes.removeAt(strokes.lastIndex) },
                enabled = strokes.isNotEmpty()
            ) {
                Icon(Icons.AutoMirrored.Filled.Undo, contentDescription = null)
            }
            IconButton(
                onClick = {
                    current.value = emptyList()
                    strokes.clear()
                    clearCount.value++
                },
                enabled = hasStrokes
            ) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        }

        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(8.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(canvasColor, RectangleShape)
                .onSizeChanged { size.value = it }
                .pointerInput(clearCount.value) {
                    awaitEachGesture {
                        collectSketchStroke(strokes, current)
                    }
                }
        ) {
            // The unfinished stroke is drawn last so it appears above the finished ones.
            strokes.forEach { drawStrokes(it, strokeWidth, strokeColor) }
            drawStrokes(current.value, strokeWidth, strokeColor)
        }
    }
}

/**
 * Empty input draws nothing. Two or more points become one path of straight segments with round
 * caps and joins.
 */
fun DrawScope.drawStrokes(
    points: List<Offset>,
    strokeWidth: Float,
    color: Color
) {
    if (points.isEmpty()) return
    if (points.size == 1) {
        // A single touch is drawn as a dot
        drawCircle(color, radius = strokeWidth / 2f, center = points.single())
        return
    }
    val path = Path().apply {
        moveTo(points.first().x, points.first().y)
        // For example, three points give one moveTo and two lineTo segments.
        points.drop(1).forEach { lineTo(it.x, it.y) }
    }
    drawPath(path, color, style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
}
