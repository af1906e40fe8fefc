/*
 * Composable function object for a note drawer. Its constructor captures the drawer state, the
 * note and sidebar view models, the navigator, the chat selection, the chat screen state and a
 * Context as read-only fields. invoke() passes them to noteDrawerContent, along with a flag that
 * is true only while the screen state equals IdleState and a no-op callback.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class AskComposableLambda(notePreferencesFlow: RevealDrawerState, noteViewModel: NoteViewModel2, sidebarViewModel: SidebarViewModel, navController: SidebarNavigator, navHostController: ChatSelection, chatScreenState: ChatScreenState, context: Context) {
    val `$notePreferencesFlow`: RevealDrawerState = notePreferencesFlow
    val `$noteViewModel`: NoteViewModel2 = noteViewModel
    val `$sidebarViewModel`: SidebarViewModel = sidebarViewModel
    val `$navController`: SidebarNavigator = navController
    val `$navHostController`: ChatSelection = navHostController
    val `$chatScreenState`: ChatScreenState = chatScreenState
    val `$context`: Context = context

    @Composable
    operator fun invoke() {
        val context = `$context`
        // The empty callback is remembered with context as its key, so recompositions pass the
        // same lambda instance until the Context changes.
        noteDrawerContent(`$notePreferencesFlow`, `$noteViewModel`, `$sidebarViewModel`, `$navController`, `$navHostController`, `$chatScreenState` == ChatScreenState.IdleState, remember(context) { {} })
//w     remember(context) { DrawerContextCallback(context, 0) }: the tag callback of the drawer's page (NoteDrawerPage), which waits
    }
}
