/*
 * Handles a JSON message for the voice keyboard tips screen, dispatching on its type field.
 * openKeyboardSetup starts VoiceKeyboardGuideActivity, and openFeature appends an allowed feature
 * name to the list held in featureFlag. tryFeature opens VoiceKeyboardTryActivity with the whole
 * payload when the feature is allowed and the keyboard is ready; otherwise it sets tryFlag to
 * false for an allowed feature. Any other type is ignored, and Unit is always returned.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardGuideActivity;
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTipsActivity;
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity;

import java.util.List;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class VoiceKeyboardFeatureHandler implements Function1 {

    public final VoiceKeyboardTipsActivity tipsActivity;
    public final MutableState featureFlag;
    public final MutableState tryFlag;

    public VoiceKeyboardFeatureHandler(VoiceKeyboardTipsActivity tipsActivity, MutableState featureFlag, MutableState tryFlag) {
        this.tipsActivity = tipsActivity;
        this.featureFlag = featureFlag;
        this.tryFlag = tryFlag;
    }

    @Override
    public Object invoke(Object arg) {
        JSONObject payload = (JSONObject) arg;
        VoiceKeyboardTipsActivity tipsActivity = this.tipsActivity;
        int defaultPage = VoiceKeyboardTipsActivity.DEFAULT_PAGE;
        payload.getClass();
        // optString does not return null for a missing key, so a message without a type simply
        // matches none of the cases.
        String feature = payload.optString("feature");
        String action = payload.optString("type");

        if (action != null) {
            switch (action) {
                case "openKeyboardSetup":
                    tipsActivity.startActivity(new Intent(tipsActivity, VoiceKeyboardGuideActivity.class));
                    break;
                case "openFeature":
                    if (VoiceFeatures.ALLOWED.contains(feature)) {
                        MutableState featureFlag = this.featureFlag;
                        List current = (List) featureFlag.getValue();
                        // CollectionsKt.plus builds a new list, so the state receives a new value
                        // rather than a mutated one. Duplicates are not filtered, e.g. opening the
                        // same feature twice lists it twice.
                        featureFlag.setValue(CollectionsKt.plus(current, feature));
                    }
                    break;
                case "tryFeature":
                    // Launching needs both the allowlist check and isKeyboardReady; the payload
                    // travels as its JSON text in the extra named payload.
                    if (VoiceFeatures.ALLOWED.contains(feature) && tipsActivity.isKeyboardReady()) {
                        Intent intent = new Intent(tipsActivity, VoiceKeyboardTryActivity.class);
                        intent.putExtra("payload", payload.toString());
                        tipsActivity.startActivity(intent);
                    } else {
                        MutableState tryFlag = this.tryFlag;
                        // An unknown feature changes nothing; only an allowed feature on a
                        // keyboard that is not ready resets tryFlag to false.
                        if (VoiceFeatures.ALLOWED.contains(feature)) {
                            tryFlag.setValue(Boolean.FALSE);
                        }
                    }
                    break;
            }
        }

        return Unit.INSTANCE;
    }
}
