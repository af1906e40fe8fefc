/*
 * Deletes the stored draft by removing the string preference named by the fragment's storageKey
 * from its data store; the done button runs it alongside saving.
 */
package com.lorleto.prirelia.common.ui.note.add.text

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import extensions.dataStore

class DraftSaveCoroutine(private val fragment: AddTextNoteFragment) {

    // Removes the stored draft
    suspend operator fun invoke() {
        fragment.requireContext().dataStore
            .edit { preferences ->
                preferences.remove(stringPreferencesKey(fragment.storageKey))
            }
    }
}
