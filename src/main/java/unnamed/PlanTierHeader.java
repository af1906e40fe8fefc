/*
 * Shows the intro sheet for the monthly PLUS plan: it reads the plan label, price and day count
 * from PlanFormatter using the current Context, formats them into three strings, loads two
 * painters and passes them with a remembered PlanTierAction to IntroActionSheets.showIntroSheet.
 * The body is skipped when the changed flags allow it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlanTierHeader implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The Context comes from the LocalContext composition local and drives both the
            // PlanFormatter lookups and the remembered action.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MembershipLevel membershipLevel = MembershipLevel.PLUS;
            String label = PlanFormatter.getLabel(context, PlanPeriod.MONTH, membershipLevel.getValue());
            String price = PlanFormatter.getPrice(context, PlanPeriod.MONTH, membershipLevel.getValue());
            int dayCount = PlanFormatter.getDayCount(context);
            String strFormattedStringResource = Field25519.formattedStringResource(2132018908, new Object[]{price}, composer);
            String strFormattedStringResource2 = Field25519.formattedStringResource(2132018909, new Object[]{Integer.valueOf(dayCount)}, composer);
            BasePainter basePainterPainterResource = PainterResources_androidKt.painterResource(2131231658, composer, 0);
            BasePainter basePainterPainterResource2 = PainterResources_androidKt.painterResource(2131231295, composer, 0);
            String strFormattedStringResource3 = Field25519.formattedStringResource(2132018749, new Object[]{label}, composer);
            // The action is recreated only when the Context changes or the slot is empty, so a new
            // Context always yields an action bound to it.
            boolean zChanged = composer.changed(context);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new PlanTierAction(context);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The sheet body joins the formatted price line and day-count line with a newline, so
            // they show on two lines under the label title.
            IntroActionSheets.showIntroSheet(basePainterPainterResource, basePainterPainterResource2, strFormattedStringResource3, strFormattedStringResource + "\n" + strFormattedStringResource2, false, (Function0) objRememberedValue, composer, 72, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
