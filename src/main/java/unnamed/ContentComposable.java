/*
 * Composable column content that shows a labeled arrow in a fixed resource color, choosing its
 * text from the item currently held in stateHolder's listSource.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ContentComposable implements Function3 {
    public final NoteViewModel2 stateHolder;

    public ContentComposable(NoteViewModel2 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object flags) {
        String stringResource;
        FloatFrameMapper columnScopeInstance = (FloatFrameMapper) columnScope;
        Composer composerInstance = (Composer) composer;
        int bitField = (Integer) flags;
        columnScopeInstance.getClass();
        // The first argument is false only when bit 4 of flags is set and bit 0 is clear: flags 16
        // gives 16 & 17 = 16, so false, while flags 17 gives 17, so true; when shouldExecute
        // declines, the group is skipped.
        if (composerInstance.shouldExecute((bitField & 17) != 16, bitField & 1)) {
            ListItem listItem = (ListItem) stateHolder.listSource.getValue();
            // Only a KeyedItem whose item kind is 1 selects the first string, and any other item,
            // keyed or not, selects the second.
            if ((listItem instanceof ListItem.KeyedItem) && ((ListItem.KeyedItem) listItem).item.getKind() == 1) {
                stringResource = ResourceLookup.stringResource(composerInstance, -1780749405, 2132018513, composerInstance);
            } else {
                stringResource = ResourceLookup.stringResource(composerInstance, -1780602620, 2132020273, composerInstance);
            }
            NoteDrawerUi.labeledArrow(stringResource, ColorResources_androidKt.colorResource(2131099816, composerInstance, 0), false, composerInstance, 0, 4);
        } else {
            composerInstance.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
