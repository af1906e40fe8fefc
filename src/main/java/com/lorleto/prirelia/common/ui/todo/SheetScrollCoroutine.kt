/*
 * Turns the check of whether items equals current into a flow, passes it through FlowBuilder and
 * resets the scroll state whenever the collector receives true.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import unnamed.FlowBuilder

private suspend fun SheetScrollCoroutine(
    items: MutableState<Float>,
    current: MutableState<Float>,
    boundsItems: ScrollState,
) {
    val stateFlow = snapshotFlow { items.value == current.value }
    val flow = FlowBuilder.build(stateFlow)
    flow.collect(ScrollOffsetCollector(scrollState = boundsItems))
}
