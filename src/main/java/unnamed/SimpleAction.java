/*
 * A zero-argument action whose behaviour depends on kind. Kind 0 reloads a settings detail
 * activity's view model. Any other kind clears the styles in a note editor through its JavaScript
 * bridge.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SimpleAction implements Function0 {
    public final int kind;
    public final Object target;

    public SimpleAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        // The target has to be of the class its kind expects. Otherwise the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                SettingsCustomMcpDetailActivity activity = (SettingsCustomMcpDetailActivity) obj;
                activity.getViewModel().launchReload(false, false, null, false, false);
                return Unit.INSTANCE;
            default:
                ((NoteEditor) obj).getJsBridge().evaluate("window.editorApi.clearStyle()");
                return Unit.INSTANCE;
        }
    }
}
