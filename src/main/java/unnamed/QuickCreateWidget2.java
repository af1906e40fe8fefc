package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity;
import com.lorleto.prirelia.common.ui.launcher.QuickCreateWidgetLaunchActivity;
import androidx.compose.runtime.Composer;

public final class QuickCreateWidget2 {
    public static final ColorToken lightGradient;
    public static final ColorToken darkGradient;
    public static final ColorToken accentGradient;

    static {
        lightGradient = new ColorToken(
                ColorUtils.c(4280427042L),
                ColorUtils.c(4294243572L));
        darkGradient = new ColorToken(
                ColorUtils.c(4288059030L),
                ColorUtils.c(4287795858L));
        accentGradient = new ColorToken(
                ColorUtils.c(4280518911L),
                ColorUtils.c(4282423807L));
    }

    public static final void WidgetItem(final QuickCreateSnapshot snapshot, final int widgetId, Composer composer, final int flags) {
        Composer composerImpl = composer.startRestartGroup(2115299504);
        int flags2 = flags;
        boolean snapChanged = composerImpl.changedInstance(snapshot);
        flags2 |= snapChanged ? 4 : 2;
        boolean idChanged = composerImpl.changed(widgetId);
        flags2 |= idChanged ? 32 : 16;
        boolean shouldDraw = (flags2 & 19) != 18;
        if (composerImpl.shouldExecute(shouldDraw, flags2 & 1)) {
            final Context context = (Context) composerImpl.consume(DefaultProviders.defaultContext);
            Intent i = new Intent(context, QuickCreateWidgetConfigActivity.class).setAction(context.getPackageName() + ".QUICK_CREATE_CONFIG." + widgetId).setData(Uri.parse("prirelia-widget://quick-create/config/" + widgetId));
            final IntentLaunchRequest okToClearTop = IntentWrapperFactory.create(i.putExtra("appWidgetId", widgetId));
            ModifierChain modifier = DimensionHelper.a(ModifierChain.a.a);
            ModifierChain card = OffsetHelper.a(modifier, new ColorToken(CalendarColor.d, ColorUtils.c(4279045389L)));
            ModifierChain padded = SizeHelper.a(card, 22.0f);
            final String owner = snapshot.uid;
            c5m quickCreateCoordinator = QuickCreateWidgetHandler.quickCreateCoordinator;

            Intent launchIntent = new Intent(context, QuickCreateWidgetLaunchActivity.class);
            launchIntent.setAction(context.getPackageName() + ".QUICK_CREATE.ROUTE_V3." + widgetId);
            launchIntent.addFlags(335609856);
            launchIntent.putExtra("quick_create_widget_id", widgetId);
            launchIntent.putExtra("quick_create_click_owner", owner);
            ModifierChain clickable = ModifierHelper.a(padded, IntentWrapperFactory.create(launchIntent));
            ModifierChain row = u3p.b(clickable, 12.0f);

            ContentLayoutComposable.ContentLayout(row, 0, 0,
                    RememberUtilsKt.rememberRestartable(1175394854, true, new aaq(snapshot, okToClearTop, context), composerImpl),
                    composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new baq(snapshot, widgetId, flags));
        }
    }
}
