/*
 * A modifier node that builds a draw result once through its cache scope and replays that result
 * on each draw until something invalidates it. The first draw after an invalidation clears the
 * scope's result, runs the builder through SnapshotObserverHelper, and requires the builder to
 * have set a result. Later draws reuse that result. Layout, readiness, input, attach and detach
 * callbacks all invalidate, which releases the lazily created graphics wrapper's resources and
 * requests a redraw.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class CachedDrawNode(
    private val cacheScope: DrawCacheScope,
    private var drawBlock: Function1<DrawCacheScope, CachedDrawResult>,
) : ModifierNodeImpl(), CacheDrawNode, ActivityCallback, DrawCacheParams {
    private var drawCache: ReleasableGraphicsContext? = null
    /**
     * Creates the wrapper on first use. Whenever the wrapper has no delegate, it releases anything
     * it still holds before binding the owner's graphics context.
     */
    private val cacheFactory: () -> ReleasableGraphicsContext = {
        val drawCache = drawCache ?: ReleasableGraphicsContext().also { drawCache = it }
        if (drawCache.delegate == null) {
            val graphicsContext = TextLayoutHelper.requireOwner(this).graphicsContext

            drawCache.releaseAll()
            drawCache.delegate = graphicsContext
        }
        drawCache
    }

    init {
        // Links the scope back to this node, which supplies the density, layout direction and size
        // shown below.
        cacheScope.cacheNode = this
    }

    override val layoutDirection: LayoutDirection
        get() = TextLayoutHelper.requireLayoutNode(this).layoutDirection

    override val density: Density
        get() = TextLayoutHelper.requireLayoutNode(this).density

    override fun size() = SizeConversions.toSize(TextLayoutHelper.requireCoordinator(this, 4).measuredSize)

    override fun draw(scope: NodeDrawScope) {
        val cacheScope = cacheScope
        // drawn stays true until invalidateDrawCache runs, so the builder runs once per
        // invalidation and not on every frame.
        if (!drawn) {
            cacheScope.drawResult = null
            SnapshotObserverHelper.observeSnapshot(this, DrawResultBuilder(this, cacheScope))
            // Fails fast when the builder never set a result, because the dereference below would
            // otherwise throw a bare null error.
            if (cacheScope.drawResult == null) throw Util2.createChecked("DrawResult not defined, did you forget to call onDraw?")
            drawn = true
        }

        val drawResult = cacheScope.drawResult
        drawResult!!.onDraw.invoke(scope)
    }

    override fun onRelease() {
        drawCache?.releaseAll()
    }

    private var drawn = false

    override fun onLayoutChanged() {
        invalidateDrawCache()
    }

    override fun onReady() {
        invalidateDrawCache()
    }

    override fun onInputsChanged() {
        invalidateDrawCache()
    }

    override fun onAttach() {
        invalidateDrawCache()
    }

    override fun onDetach() {
        invalidateDrawCache()
    }

    /**
     * Releases cached graphics first, then clears the flag and the result so the next draw
     * rebuilds them, and only then calls SelectionHelper.invalidateDraw.
     */
    override fun invalidateDrawCache() {
        drawCache?.releaseAll()
        drawn = false
        cacheScope.drawResult = null
        SelectionHelper.invalidateDraw(this)
    }
}
