package unnamed

/**
 * Represents the state of the skill creation and editing screen.
 * 
 * @param editSkillId The ID of the skill being edited, null for creation
 * @param name The current skill name
 * @param description The current skill description
 * @param instruction The current skill instruction
 * @param isLoading Whether the skill is being loaded
 * @param loadFailed Whether the skill failed to load
 * @param isSubmitting Whether the form is being submitted
 */
data class SkillCreateUiState(
    val editSkillId: String? = null,
    val name: String = "",
    val description: String = "",
    val instruction: String = "",
    val originalName: String = "",
    val originalDescription: String = "",
    val originalInstruction: String = "",
    val isLoading: Boolean = false,
    val loadFailed: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    val isEditing: Boolean
        get() = editSkillId != null

    /**
     * Name and instruction must be non-blank, but description may be empty. An edit also needs a
     * real change. Submission is blocked while loading, after a failed load, or while submitting.
     */
    val canSubmit: Boolean
        get() = name.isNotBlank() && 
                instruction.isNotBlank() && 
                !isSubmitting && 
                (!isEditing || hasChanges) &&
                !isLoading &&
                !loadFailed
    
    /**
     * In creation mode the originals stay empty, so any entered text counts as a change.
     */
    val hasChanges: Boolean
        get() = name != originalName || 
                description != originalDescription || 
                instruction != originalInstruction
}
