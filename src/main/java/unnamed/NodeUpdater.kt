package unnamed

import androidx.compose.runtime.Composer

/**
 * Compose's [androidx.compose.runtime.Updater] in a form that Java can call: the Updater is an
 * inline class, so its members (set-impl, reconcile-impl, ...) are mangled. Each member here has
 * the body of the Updater member of that name (runtime 1.12.1), with the composer first and the
 * block before the value, as the layout code calls them after each node start.
 */
@Suppress("UNCHECKED_CAST")
object NodeUpdater {
    /** Updater.set: hands the value to the node when inserting or when it differs from the remembered one. */
    @JvmStatic
    fun set(composer: Composer, block: Function2<*, *, *>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<Any?, Any?>(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** Updater.init: runs the block on the node only when it is inserted. */
    @JvmStatic
    fun init(composer: Composer, block: Function1<*, *>) {
        if (composer.inserting) composer.apply<Unit, Any?>(Unit) { (block as Function1<Any?, Any?>)(this) }
    }

    /** Updater.reconcile: runs the block on the node on every composition. */
    @JvmStatic
    fun reconcile(composer: Composer, block: Function1<*, *>) {
        composer.apply<Unit, Any?>(Unit) { (block as Function1<Any?, Any?>)(this) }
    }

    /** Updater.set of the key hash followed by Updater.reconcile, as one call. */
    @JvmStatic
    fun setKeyHash(hash: Any?, composer: Composer, block: Function2<*, *, *>, reconciling: Composer, check: Function1<*, *>) {
        set(composer, block, hash)
        reconcile(reconciling, check)
    }
}
