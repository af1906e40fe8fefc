/*
 * Provides composition local values to a child content lambda: a single value in provideCommon and
 * an array in provideCommonMany. Both open a restart group and work out the provider map for this
 * position, reusing the stored map when nothing changed and otherwise building one from the parent
 * map. They save the previous providerFlag on the changedBits stack, install the map as current
 * providers and run the content inside a provider group. Afterwards they close the groups, pop the
 * flag back, clear providers and, when a restart scope exists, register an update that reruns the
 * call with the same arguments.
 */
package unnamed

import androidx.compose.runtime.Composer

fun provideCommon(
    compositionLocalProvider: ProvidedValue<*>,
    function2: (Composer, Int) -> Unit,
    composer: Composer,
    i: Int
) {
    val start = composer.startRestartGroup(-149765515)
    val currentChangedSlot = start.changedBits
    val parentContext = start.currentProviders()
    start.startGroup(201, IllegalStateReporter.providerKey)
    val nextSlot = start.rememberedValue()
    // Composer.Empty marks the first composition, when no earlier computed value exists.
    val composeri = if (nextSlot == Composer.Empty) null else nextSlot as ComputedValue<*>
    val compositionLocal = compositionLocalProvider.key
    val composeri2 = compositionLocal.compute(compositionLocalProvider, composeri)
    // z is true when the new computed value equals the remembered one; the slot is rewritten only
    // when they differ.
    val z = composeri2 == composeri
    if (!z) {
        start.updateRememberedValue(composeri2)
    }
    // Outside insertion, the change flag is true when forceUpdate is set or when the chosen map is
    // not the very instance stored in the slot table. During insertion the flag is always false,
    // and skipping is set as a side effect.
    val (currentPositionContext, childProvidersChanged) = if (!start.inserting) {
        val slotTable = start.slotTable
        val i2 = slotTable.slotIndex
        val slotsContext = slotTable.readSlot(slotTable.group, i2) as LocalValueMap
        // The stored maps are kept when the group can skip and the value is unchanged, or when the
        // local is not an override and the parent already provides it.
        val providers =
            if ((start.canSkip() && z) || (!compositionLocalProvider.override && parentContext.containsKey(
                    compositionLocal
                ))
            ) {
                // This reduces to providerFlag alone, whatever z is: when the flag is set it picks
                // parentContext, and when clear it picks the stored map.
                if (!(z && !start.providerFlag) && start.providerFlag) {
                    parentContext
                } else slotsContext
            } else {
                parentContext.put(compositionLocal, composeri2)
            }

        (providers to (start.forceUpdate || slotsContext !== providers))
    } else {
        (if (compositionLocalProvider.override || !parentContext.containsKey(compositionLocal)) {
            parentContext.put(
                compositionLocal,
                composeri2
            )
        } else parentContext) to false.also { start.skipping = true }
    }

    // Providers are pushed to the composer only for an existing group whose map changed; inserted
    // groups never take this path.
    if (childProvidersChanged && !start.inserting) {
        start.updateProviders(currentPositionContext)
    }
    // The outer providerFlag is saved as 1 or 0 and restored by the pop after the content, so
    // nested providers see their own flag; the push and pop must stay paired.
    currentChangedSlot.push(if (start.providerFlag) 1 else 0)
    start.providerFlag = childProvidersChanged
    start.providers = currentPositionContext
    start.startProviderGroup(
        IllegalStateReporter.localMapKey,
        202,
        0,
        currentPositionContext
    )
    // Infix calls group left to right, so the content gets (i shr 3) and 14: i = 112 gives 14, and
    // i = 8 gives 0.
    function2(start, i shr 3 and 14)
    // These two ends close the provider group and then the group opened with key 201.
    start.endReplaceGroup()
    start.endReplaceGroup()
    start.providerFlag = currentChangedSlot.pop() != 0
    start.providers = null
    val endRestartGroup = start.endRestartGroup()
    // endRestartGroup gives null when there is no scope to restart; otherwise the update keeps the
    // same provider, content and flags.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope =
            ProvideCommonUpdate(compositionLocalProvider, i, 0, function2)
    }
}

fun provideCommonMany(
    array: Array<ProvidedValue<*>>,
    function2: (Composer, Int) -> Unit,
    composer: Composer,
    i: Int
) {
    val start = composer.startRestartGroup(415205898)
    val currentChangedSlot = start.changedBits
    val parentContext = start.currentProviders()

    start.startGroup(201, IllegalStateReporter.providerKey)
    val idProvider = IllegalStateReporter.providerMapsKey
    var childProvidersChanged = false

    // On insertion the merged map and then the per-call map are recorded, because later
    // recompositions read slot 0 as the merged map and slot 1 as the per-call map.
    val currentPositionContext = if (start.inserting) {
        val mContext = ProviderUtils.compute(array, parentContext, ProviderMap.Empty)
        val builder = parentContext.builder()
        builder.putAll(mContext)
        val builder2 = builder.build()
        start.startGroup(204, idProvider)
        start.useNode()
        start.recordSlot(builder2)
        start.useNode()
        start.recordSlot(mContext)
        start.endReplaceGroup()
        start.skipping = true
        builder2
    } else {
        val storedContext = start.slotTable.read(start.slotTable.group, 0) as LocalValueMap
        val mg = start.slotTable.read(start.slotTable.group, 1) as LocalValueMap
        val mContext = ProviderUtils.compute(array, parentContext, mg)
        val canSkip = start.canSkip()
        // Skipping needs a skippable group, no forced update and a per-call map equal to the
        // recorded one; then skipIndex is advanced by slotTable.size() and the stored merged map
        // is reused with no change flagged.
        if (canSkip && !start.forceUpdate && mg == mContext) {
            val skipIndex = start.skipIndex
            start.skipIndex = start.slotTable.size() + skipIndex
            storedContext
        } else {
            val builder = parentContext.builder()
            builder.putAll(mContext)
            val builder2 = builder.build()
            start.startGroup(204, idProvider)
            start.useNode()
            start.recordSlot(builder2)
            start.useNode()
            start.recordSlot(mContext)
            start.endReplaceGroup()
            // Unlike provideCommon, which compares map identity, this compares the rebuilt merged
            // map with the stored one by equality.
            childProvidersChanged = start.forceUpdate || builder2 != storedContext
            builder2
        }
    }

    if (childProvidersChanged && !start.inserting) {
        start.updateProviders(currentPositionContext)
    }
    currentChangedSlot.push(if (start.providerFlag) 1 else 0)
    start.providerFlag = childProvidersChanged
    start.providers = currentPositionContext
    start.startProviderGroup(
        IllegalStateReporter.localMapKey,
        202,
        0,
        currentPositionContext
    )
    function2(start, i shr 3 and 14)
    start.endReplaceGroup()
    start.endReplaceGroup()
    start.providerFlag = currentChangedSlot.pop() != 0
    start.providers = null
    val endRestartGroup = start.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope =
            ProvideCommonManyUpdate(array, function2, i)
    }
}
