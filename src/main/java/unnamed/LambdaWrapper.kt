/*
 * Packs two captured values and a kind tag into one function that takes a composer and change
 * flags. Kind 0 finds a cached lazy item again by its key, draws it if it is still present, and
 * keeps a remembered effect for that content. Kind 1 draws an MCP settings row for a feature and
 * view.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsMcpUi
import androidx.compose.runtime.Composer

// Shared body of two composable lambdas; [kind] selects the one that runs.
class LambdaWrapper : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any

    @JvmField
    val second: Any

    constructor(feature: SettingsMcpUiFeature, view: McpView, marker: Int) {
        kind = 1
        first = feature
        second = view
    }

    /**
     * Kind 0 keeps the factory and the cached content whose index and key it tracks.
     */
    constructor(factory: ItemContentFactory, content: ItemContentFactory.CachedContent) {
        kind = 0
        first = factory
        second = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val factory = first as ItemContentFactory
                val content = second as ItemContentFactory.CachedContent
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two flag bits equal 2; a skipped body jumps to the
                // group's end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val provider = factory.itemProvider()
                    var index = content.lastIndex
                    val key = content.key
                    // The cached index may be stale; look the key up again
                    if (index >= provider.itemCount() || provider.keyAt(index) != key) {
                        // Example: a lastIndex of 5 with 5 items is out of range, so the key is
                        // looked up. A found index is written back for the next call, while -1
                        // leaves the cache as it was.
                        index = provider.indexOf(key)
                        if (index != -1) {
                            content.lastIndex = index
                        }
                    }
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271)
                        renderItem(provider, factory.stateHolder, index, content.key, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.endReplaceGroup()
                    }
                    val contentChanged = composer.changedInstance(content)
                    var effect = composer.storedValue()
                    // The effect is rebuilt when the content instance changed or nothing has been
                    // stored yet; otherwise the stored one is reused.
                    if (contentChanged || effect === Composer.Empty) {
                        effect = CachedContentEffect(content, 0)
                        composer.storeValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    keyedEffect(key, effect as (Any?) -> Any?, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val feature = first as SettingsMcpUiFeature
                val view = second as McpView
                val composer = p1 as Composer
                p2 as Int
                SettingsMcpUi.McpFeatureRow(feature, view, composer, adjustChangedFlags(1))
                return Unit
            }
        }
    }
}
