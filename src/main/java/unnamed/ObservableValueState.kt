/*
 * Holds text measurement inputs with a derived computedId from measureDefault. copy updates key,
 * config and source in place and returns nothing. It sets changedState to true whenever it changes
 * a field; nothing here resets it to false.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.runtime.mutableStateOf

class ObservableValueState(
    var key: DirectionMode,
    var config: Density,
    var spec: FontFamilies.FontResolver,
    var source: TextStyle3,
    var extra: Any?
) {
    val changedState = mutableStateOf(true)
    /**
     * Computed here; copy recomputes it when a field changes.
     */
    var computedId: Long = measureDefault(source, config, spec)

    fun copy(
        key: DirectionMode = this.key,
        config: Density = this.config,
        source: TextStyle3 = this.source
    ) {
        val newKey = key
        val newConfig = config
        val newSource = source
        val newSpec = this.spec
        val newExtra = this.extra

        // When every input is unchanged, computedId is not recomputed.
        if (
            newKey == this.key &&
            newConfig == this.config &&
            newSpec == this.spec &&
            newSource == this.source
        ) {
            if (newExtra != this.extra) {
                this.extra = newExtra
                changedState.value = true
            }
            return
        }

        this.key = newKey
        this.config = newConfig
        this.spec = newSpec
        this.source = newSource
        // Recomputed only after all new fields are stored, so it matches them.
        this.computedId = measureDefault(newSource, newConfig, newSpec)

        this.changedState.value = true
    }
}
