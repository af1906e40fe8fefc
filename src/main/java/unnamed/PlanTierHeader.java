package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PlanTierHeader implements TwoParamCallback {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b_3);
            MembershipLevel membershipLevel = MembershipLevel.PLUS;
            String label = PlanFormatter.getLabel(context, PlanPeriod.MONTH, membershipLevel.getValue());
            String price = PlanFormatter.getPrice(context, PlanPeriod.MONTH, membershipLevel.getValue());
            int dayCount = PlanFormatter.getDayCount(context);
            String strFormattedStringResource = Field25519.formattedStringResource(2132018908, new Object[]{price}, composer);
            String strFormattedStringResource2 = Field25519.formattedStringResource(2132018909, new Object[]{Integer.valueOf(dayCount)}, composer);
            BasePainter basePainterPainterResource = PainterResources.painterResource(2131231658, composer, 0);
            BasePainter basePainterPainterResource2 = PainterResources.painterResource(2131231295, composer, 0);
            String strFormattedStringResource3 = Field25519.formattedStringResource(2132018749, new Object[]{label}, composer);
            boolean zChanged = composer.changed(context);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == UiComposer.Companion.EMPTY) {
                objRememberedValue = new PlanTierAction(context);
                composer.updateRememberedValue(objRememberedValue);
            }
            IntroActionSheets.showIntroSheet(basePainterPainterResource, basePainterPainterResource2, strFormattedStringResource3, strFormattedStringResource + "\n" + strFormattedStringResource2, false, (ThunkCallback) objRememberedValue, composer, 72, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
