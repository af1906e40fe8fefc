/*
 * Stores a fixed preference value into each item event under the value key.
 */
package unnamed

import unnamed.ItemEvent
import unnamed.PreferenceKeys
import unnamed.PreferenceValue

class ApplyPreferenceLambda(private val prefs: PreferenceValue) : (ItemEvent) -> Unit {
    override fun invoke(p1: ItemEvent) {
        p1[PreferenceKeys.valueKey] = prefs
    }
}
