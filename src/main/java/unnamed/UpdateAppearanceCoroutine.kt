/*
 * Writes the appearance mode integer into the application's data store under the "appearance" key.
 */
package unnamed

suspend fun updateAppearance(userViewModel: UserViewModel, appearanceMode: Int) {
    userViewModel.application.dataStore.edit { preferences ->
        preferences[StoredPreferences.Key<Int>("appearance")] = appearanceMode
    }
}
