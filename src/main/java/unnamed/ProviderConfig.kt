/*
 * Factory element that builds a ProviderNode from its four fields. equals and hashCode cover
 * exactly those fields, so two configs with equal values are treated as the same.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.unit.Density

class ProviderConfig(
    val context: Context,
    val store: Density,
    val timeout: Long,
    val options: PaddingValues2,
) : ElementFactory {
    override fun create(): ProviderNode {
        return ProviderNode(context, store, timeout, options)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so a subclass instance never equals a ProviderConfig.
        if (javaClass != other?.javaClass) return false
        other as ProviderConfig
        if (context != other.context) return false
        if (store != other.store) return false
        if (timeout != other.timeout) return false
        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields equals compares with the usual 31 multiplier, so equal
        // configs hash equally.
        var result = context.hashCode()
        result = 31 * result + store.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
