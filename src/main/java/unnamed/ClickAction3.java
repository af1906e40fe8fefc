/*
 * One handler class serves three actions, picked by kind; target must have the type that the
 * chosen case casts to, otherwise invoke throws ClassCastException.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Recomposer;

public final class ClickAction3 implements Function0 {
    public final int kind;
    public final Object target;

    public ClickAction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Opens billing from the audio screen with the reason key voice_points_insufficient.
            case 0:
                AudioPlayActivity localAudioPlayActivity = (AudioPlayActivity) this.target;
                InAppBillingViewModelKt.startBillingActivity$default(localAudioPlayActivity, "voice_points_insufficient", null, 62);
                return Unit.INSTANCE;
            case 1:
                ((Recomposer) this.target).H();
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 is treated as the template library, whose page is
            // finished with a null argument.
            default:
                TemplateLibraryActivity localTemplateLibraryActivity = (TemplateLibraryActivity) this.target;
                int templateId = TemplateLibraryActivity.DEFAULT_VALUE;
                localTemplateLibraryActivity.finishThisPage(null);
                return Unit.INSTANCE;
        }
    }
}
