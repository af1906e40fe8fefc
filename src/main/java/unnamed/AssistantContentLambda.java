package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.AssistantActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AssistantContentLambda implements Function2 {
    public final int caseId;

    public final Object target;

    public AssistantContentLambda(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.target;
        switch (this.caseId) {
            case 0: {
                AssistantActivity assistantActivity = (AssistantActivity) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = AssistantActivity.INITIAL_TAB;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AssistantPageKt.AssistantPage((AssistantUiState) assistantActivity.viewModel.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                QuickCreateSnapshot quickCreateSnapshot = (QuickCreateSnapshot) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    QuickOpenTarget quickOpenTarget = quickCreateSnapshot.target;
                    QuickOpenType type = quickOpenTarget != null ? quickOpenTarget.type : null;
                    if ((type == null ? -1 : QuickCreateWidget2.TypeMappings.QUICK_OPEN_TYPE_MAP[type.ordinal()]) == 3) {
                        composer.startReplaceableGroup(1962157265);

                        String emoji;
                        String emoji2 = quickOpenTarget.emoji;
                        if (emoji2 != null) {
                            if (!StringsKt.isBlank(emoji2)) {
                                emoji = emoji2;
                            } else {
                                emoji = null;
                            }
                            if (emoji == null) {
                                emoji = "";
                            }
                        } else {
                            emoji = "";
                        }
                        long j = ColorKt.colorOf(28);
                        TextStyle textStyle = new TextStyle(null, new Color2(j), null, null, 125);
                        LabelledRowKt.LabelledRow(emoji, null, textStyle, 1, composer, 3456, 2);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1962161886);
                        int i2 = -1;
                        QuickOpenType quickOpenType = quickOpenTarget != null ? quickOpenTarget.type : null;
                        if (quickOpenType != null ) i2 = QuickCreateWidget2.TypeMappings.QUICK_OPEN_TYPE_MAP[quickOpenType.ordinal()];
                        int ri;
                        switch (i2) {
                            case 1:
                                ri = 2131231545;
                                break;
                            case 2:
                                ri = 2131231441;
                                break;
                            default:
                                ri = 2131231563;
                                break;
                        }
                        IconResource iconResource = new IconResource(ri);
                        Modifier2 sizeModifier = DimensionHelper.dp(32.0f);
                        ColorToken tintColor = (quickOpenTarget != null ? quickOpenTarget.type : null) == QuickOpenType.FOLDER
                                ? QuickCreateWidget2.accentGradient
                                : QuickCreateWidget2.darkGradient;

                        IconKt.Icon(iconResource, (String) null, sizeModifier, 0, new ColorFilterProvider(new TintColor(tintColor)), composer, 32816, 8);
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
