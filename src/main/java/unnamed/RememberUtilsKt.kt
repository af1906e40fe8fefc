/*
 * Keeps a ComposableFunction in the composer's remembered slots across recompositions. It also
 * provides a shift helper for slot bit groups and a check for whether one invalidation scope may
 * replace another. Both remember helpers create and store the instance on the first pass. On later
 * passes they reuse it and swap in the newest block, so identity stays stable while the lambda it
 * runs is updated.
 */
@file:JvmName("RememberUtilsKt")

package unnamed

import androidx.compose.runtime.Composer

val rememberKey = Any()

fun rememberRestartable(key: Int, isObservable: Boolean, block: Function2<Composer, Int, Unit>, composer: Composer): ComposableFunction {
    val value = composer.rememberedValue()
    // ComposerEmpty marks a slot with nothing remembered yet, which is the only case that creates
    // a new instance.
    val state = if (value === ComposerDefaults.ComposerEmpty) {
        val newState = ComposableFunction(key, block, isObservable)
        composer.updateRememberedValue(newState)
        newState
    } else {
        value as ComposableFunction
    }
    state.setBlock(block)
    return state
}

fun rememberKeyedRestartable(composer: Composer, key: Int, block: Function2<Composer, Int, Unit>): ComposableFunction {
    // The group key is the key rotated left by one bit, so key 3 opens group 6.
    composer.startReplaceableGroup(key.rotateLeft(1), rememberKey)
    val value = composer.rememberedValue()
    val state = if (value === ComposerDefaults.ComposerEmpty) {
        val newState = ComposableFunction(key, block, true)
        composer.updateRememberedValue(newState)
        newState
    } else {
        val existingState = value as ComposableFunction
        existingState.setBlock(block)
        existingState
    }
    composer.endReplaceableGroup()
    return state
}

// Moves the bits into the 3-bit group that belongs to the given slot (slots wrap every 10).
fun computeShift(value: Int, slot: Int): Int {
    val lower = slot % 10
    // For example, value 1 at slot 12 uses lower 2, shifts by 7 and gives 128.
    return value shl (lower * 3 + 1)
}

/**
 * Returns true when there is no current scope. Between two ScopeUpdateScopes it returns true when
 * the current one is invalid, equal to next, or runs the same block. In every other case it
 * returns false.
 */
fun isReplaceable(current: Invalidatable?, next: Invalidatable?): Boolean {
    if (current == null) {
        return true
    }
    if (current is ScopeUpdateScope && next is ScopeUpdateScope) {
        return !current.isValid() || current == next || current.block == next.block
    }
    return false
}
