/*
 * Compose helpers for a popup menu: drawing a theme-attribute icon, wiring a context-bound
 * callback, and presenting selection content in a positioned sheet with shared default options.
 * The icon path resolves the attribute to a drawable once per attribute and context, then paints
 * it with an optional tint.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal val DEFAULT_OPTIONS = PopupPresenter(true, false, 30)

@Composable
fun ContextEffect(wrapperState: ClosableHandle2, item: MenuItemsModel) {
    val context = LocalContext.current
    // Keyed on item, handle and context, so the callback is rebuilt only when one of them changes.
    val callback = remember(item, wrapperState, context) { ContextEffectCallback(item, context, wrapperState) }
    gcd.b(null, null, callback)
}

@Composable
internal fun ThemedIconBox(attrRes: Int, color: Long) {
    val context = LocalContext.current
    val resId = remember(attrRes, context) {
        // Reads the attribute from the current theme and recycles the TypedArray once the id is
        // taken; -1 marks an attribute that resolves to no resource.
        context.obtainStyledAttributes(intArrayOf(attrRes)).let { a -> a.getResourceId(0, -1).also { a.recycle() } }
    }
    // An unresolved attribute draws nothing.
    if (resId == -1) return
    val painter = painterResource(id = resId)
    // 0x10 is the unspecified color: no tint then
    val colorFilter = remember(color) {
        if (color != 0x10L) TintColorFilter(color, 5) else null
    }
    ws3.a(
        androidx.compose.foundation.layout.b.n(Modifier, LayoutConstants.spacingLarge).paint(painter = painter, contentScale = abd.a.b, colorFilter = colorFilter)
    )
}

@Composable
fun ProviderScaffold(stateHolder: ClosableHandle2, event: SelectionEvent, positionProvider: Function0<RectF2>) {
    // The sheet state is rebuilt only when the event changes, and the dismiss callback only when
    // the handle changes.
    val sheetState = remember(event) { SheetStateHolder(OffsetProvider(ResultSelectorFunction(event, positionProvider))) }
    val onDismissCallback = remember(stateHolder) { ActionRunnable2(stateHolder, 0) }
    em0.a(
        sheetState,
        onDismissCallback,
        DEFAULT_OPTIONS,
        kic.c(1315155414, true, ProviderContent(0, event, stateHolder))
    )
}

@Composable
fun SurfaceWrapper(modifier: Modifier, content: ComposableLambdaImpl) {
    hc3.a(modifier, ccw.a, content)
}
