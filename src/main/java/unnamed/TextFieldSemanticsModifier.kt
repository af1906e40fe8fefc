/*
 * Compose modifier element that builds and updates a TextFieldSemanticsNode from ten text field
 * properties. create copies all ten properties into a new node and points the manager's onChange
 * at it. Compose compares elements with equals and calls update only when they differ. update
 * copies the new values, invalidates measurements when semantics-related inputs change and
 * re-registers the callback if the manager changed. Any new property must be added to create,
 * equals, hashCode, toString and update together.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class TextFieldSemanticsModifier(
    val transformedText: TransformedText,
    val value: TextFieldValue,
    val state: TextInputState,
    val readOnly: Boolean,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: OffsetMapping,
    val manager: TextSelectionController,
    val imeOptions: ImeOptions,
    val focusRequester: AutoSaveWorker
) : ModifierNodeElement<TextFieldSemanticsNode>() {

    override fun create(): TextFieldSemanticsNode {
        return TextFieldSemanticsNode().also {
            it.transformedText = transformedText
            it.value = value
            it.state = state
            it.readOnly = readOnly
            it.enabled = enabled
            it.isPassword = isPassword
            it.offsetMapping = offsetMapping
            it.manager = manager
            it.imeOptions = imeOptions
            it.focusRequester = focusRequester
            // The manager calls back into the new node.
            manager.onChange = SemanticsCallback(it)
        }
    }

    /**
     * Compares every property, so a change to any of them makes Compose call update on the
     * existing node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextFieldSemanticsModifier) return false

        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        if (state != other.state) return false
        if (readOnly != other.readOnly) return false
        if (enabled != other.enabled) return false
        if (isPassword != other.isPassword) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager != other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false

        return true
    }

    /**
     * Mixes the same ten properties as equals with the usual multiplier 31, which keeps equal
     * elements at equal hashes.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isPassword.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    /**
     * The logged label is CoreTextFieldSemanticsModifier, not the class name.
     */
    override fun toString(): String {
        return "CoreTextFieldSemanticsModifier(" +
            "transformedText=$transformedText, " +
            "value=$value, " +
            "state=$state, " +
            "readOnly=$readOnly, " +
            "enabled=$enabled, " +
            "isPassword=$isPassword, " +
            "offsetMapping=$offsetMapping, " +
            "manager=$manager, " +
            "imeOptions=$imeOptions, " +
            "focusRequester=$focusRequester" +
            ")"
    }

    override fun update(node: TextFieldSemanticsNode) {
        // Old values must be read before the assignments below overwrite them; previousIsFocused
        // is derived only from enabled and readOnly.
        val previousEnabled = node.enabled
        val previousIsFocused = node.enabled && !node.readOnly
        val previousIsPassword = node.isPassword
        val previousImeOptions = node.imeOptions
        val previousManager = node.manager

        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.readOnly = readOnly
        node.enabled = enabled
        node.isPassword = isPassword
        node.offsetMapping = offsetMapping
        val newManager = manager
        node.manager = newManager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester

        // For example, enabled true with readOnly true gives false.
        val isFocused = enabled && !readOnly
        // node.enabled already holds the new value here. A readOnly flip alone counts only while
        // enabled, and a non-collapsed selection invalidates on every update. Changes to the text,
        // transformedText, state or offsetMapping alone do not invalidate.
        if (node.enabled != previousEnabled ||
            isFocused != previousIsFocused ||
            imeOptions != previousImeOptions ||
            isPassword != previousIsPassword ||
            !value.selection.collapsed
        ) {
            // Semantics properties have changed.
            TextLayoutHelper.nodeOf(node).invalidateMeasurements()
        }

        // The check uses equals, so an equal manager keeps the callback set in create; a new
        // manager gets ManagerCallback instead.
        if (newManager != previousManager) {
            newManager.onChange = ManagerCallback(node)
        }
    }
}
