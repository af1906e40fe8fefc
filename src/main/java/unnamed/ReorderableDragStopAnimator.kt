package unnamed

import androidx.compose.ui.geometry.Offset

suspend fun ReorderableDragStopAnimator(state: StateFlowHolder<Any?>, startOffset: Long) {
    val t = state.t
    t.g(Offset(startOffset))
    val target = Offset(0L)
    // Spring with stiffness 400 and a visibility threshold of (1f, 1f)
    val spec = pt0.b(0.0f, 400.0f, Offset(0x3F8000003F800000L), 1)
    t.c(target, spec)
    // s_2 is reset only after t.c(target, spec) returns.
    state.s_2.value = null
}
