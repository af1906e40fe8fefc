/*
 * Each invoke overload opens a restart group under key and records the active recompose scope
 * through composed. It then ORs a bit pattern for the lambda itself into the caller's flags, runs
 * the stored block with the same arguments, and closes the group by registering a restart lambda
 * on the returned scope. The update method swaps the stored block and, for tracked instances,
 * invalidates every scope that composed recorded, so those compositions rerun with the new block.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Runtime implementation of composable lambdas. Tracks the recompose scopes that ran the
 * lambda and invalidates them when the lambda is replaced.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(
    private val key: Int,
    block: Any,
    private val tracked: Boolean
) : Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>,
    Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>,
    Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?> {
    /**
     * Holds the current lambda; every invoke casts it to the FunctionN of its own arity, so a
     * block of another arity fails with a ClassCastException when called.
     */
    private var block: Any? = null

    /**
     * The most recently attached scope; scopes collects further scopes that replacableWith
     * rejects, so invalidation reaches every composition using this lambda.
     */
    private var scope: RecomposeScopeImpl? = null
    private var scopes: MutableList<RecomposeScopeImpl>? = null

    init {
        this.block = block
    }

    override fun invoke(p1: Composer, p2: Int): Any? {
        val block = this.block as Function2<Composer, Int, Any>
        val c = p1.startRestartGroup(key) as Composer
        composed(c)
        // The lambda's own slot follows its ordinary arguments, so this overload uses slot 0, the
        // one-argument overload slot 1, and so on up to slot 6; 0b10 is used when changed(this) is
        // true, 0b01 otherwise.
        val finalFlags = p2 or if (c.changed(this)) bitsForSlot(0b10, 0) else bitsForSlot(0b01, 0)
        val result = block(c, finalFlags)
        val scope = c.endRestartGroup()
        // Restart re-enters this overload with the new composer and the changed flags it is given,
        // so group and scope tracking are redone on recomposition.
        if (scope != null) scope.updateScope({ nc, changed -> invoke(nc, changed) })
        return result
    }

    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        val block = this.block as Function3<Any?, Composer, Int, Any?>
        val c = p2.startRestartGroup(key) as Composer
        composed(c)
        val finalFlags = p3 or if (c.changed(this)) bitsForSlot(0b10, 1) else bitsForSlot(0b01, 1)
        val result = block(p1, c, finalFlags)
        val scope = c.endRestartGroup()
        // Unlike the zero-argument overload, restart ignores the supplied changed value and reuses
        // the captured p1 and the original p3 flags.
        if (scope != null) scope.updateScope({ nc, _ -> invoke(p1, nc, p3) })
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int): Any? {
        val block = this.block as Function4<Any?, Any?, Composer, Int, Any?>
        val c = p3.startRestartGroup(key) as Composer
        composed(c)
        val finalFlags = p4 or if (c.changed(this)) bitsForSlot(0b10, 2) else bitsForSlot(0b01, 2)
        val result = block(p1, p2, c, finalFlags)
        val scope = c.endRestartGroup()
        if (scope != null) scope.updateScope({ nc, _ -> invoke(p1, p2, nc, p4) })
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Composer, p5: Int): Any? {
        val block = this.block as Function5<Any?, Any?, Any?, Composer, Int, Any?>
        val c = p4.startRestartGroup(key) as Composer
        composed(c)
        val finalFlags = p5 or if (c.changed(this)) bitsForSlot(0b10, 3) else bitsForSlot(0b01, 3)
        val result = block(p1, p2, p3, c, finalFlags)
        val scope = c.endRestartGroup()
        if (scope != null) scope.updateScope({ nc, _ -> invoke(p1, p2, p3, nc, p5) })
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Composer, p6: Int): Any? {
        val block = this.block as Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>
        val c = p5.startRestartGroup(key) as Composer
        composed(c)
        val finalFlags = p6 or if (c.changed(this)) bitsForSlot(0b10, 4) else bitsForSlot(0b01, 4)
        val result = block(p1, p2, p3, p4, c, finalFlags)
        val scope = c.endRestartGroup()
        if (scope != null) scope.updateScope({ nc, _ ->
            invoke(p1, p2, p3, p4, nc, p6)
        })
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Composer, p7: Int): Any? {
        val block = this.block as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>
        val c = p6.startRestartGroup(key) as Composer
        composed(c)
        val finalFlags = p7 or if (c.changed(this)) bitsForSlot(0b10, 5) else bitsForSlot(0b01, 5)
        val result = block(p1, p2, p3, p4, p5, c, finalFlags)
        val scope = c.endRestartGroup()
        if (scope != null) scope.updateScope({ nc, _ ->
            invoke(p1, p2, p3, p4, p5, nc, p7)
        })
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Composer, p8: Int):
        Any? {
        val block = this.block as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>
        val c = p7.startRestartGroup(key) as Composer
        composed(c)
        val finalFlags = p8 or if (c.changed(this)) bitsForSlot(0b10, 6) else bitsForSlot(0b01, 6)
        val result = block(p1, p2, p3, p4, p5, p6, c, finalFlags)
        val scope = c.endRestartGroup()
        if (scope != null) scope.updateScope({ nc, _ ->
            invoke(p1, p2, p3, p4, p5, p6, nc, p8)
        })
        return result
    }

    private fun composed(composer: Composer) {
        // Untracked instances record no scopes, so update never invalidates anything for them.
        if (!tracked) return

        // Attach the last composing scope to the lambda and keep track of any other scopes
        // composing it.
        val currentScope = composer.currentRecomposeScope ?: return
        composer.recordUsed(currentScope)
        // The single scope slot takes currentScope whenever replacableWith allows it; otherwise
        // currentScope goes to the scopes list.
        if (scope.replacableWith(currentScope)) {
            scope = currentScope
        } else {
            val scopes = scopes
            if (scopes == null) {
                this.scopes = mutableListOf(currentScope)
            } else {
                // An indexed loop replaces a matching entry in place and returns, so only
                // unmatched scopes are appended.
                for (i in 0 until scopes.size) {
                    val otherScope = scopes[i]
                    if (otherScope.replacableWith(currentScope)) {
                        scopes[i] = currentScope
                        return
                    }
                }
                scopes.add(currentScope)
            }
        }
    }

    fun update(function: Any) {
        // An equal function makes update a no-op, so supplying the same block again causes no
        // invalidation.
        if (block != function) {
            val initialization = block == null
            block = function
            if (!initialization && tracked) {
                // Invalidate the scopes using the old lambda.
                scope?.invalidate()
                // Scopes are dropped after invalidation; they attach again through composed when
                // they rerun.
                scope = null
                scopes?.let {
                    it.forEach { scope -> scope.invalidate() }
                    it.clear()
                }
            }
        }
    }
}
