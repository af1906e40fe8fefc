/*
 * Holds forty-five values captured at construction and, each time it is called with a Composer and
 * an integer, forwards all of them in declaration order to DeviceStatusScreen.DeviceScreenContent
 * together with that Composer. It acts as a two-argument Kotlin function, so code that expects a
 * Function2 can store it and invoke it later. The stored values never change after construction,
 * so every call passes the same arguments except for the Composer.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Density;

public final class ComposeInvoker implements Function2 {

    /**
     * Every field below is final and set once in the constructor from the parameter of the same
     * name; within this class each is read only in invoke.
     */
    public final ConnectionState5 settings;

    public final String name;

    public final CardBatteryState theme;

    public final String tag;

    public final CardIdentity layout;

    public final CardPhase style;

    public final boolean enabled;

    public final boolean visible;

    public final String label;

    public final boolean compact;

    public final boolean expanded;

    public final Palette palette;

    public final String subtitle;

    public final String caption;

    public final Density density;

    public final String hint;

    public final BatteryState shapeStart;

    public final BatteryLevel typography;

    public final BatteryState shapeEnd;

    public final float scale;

    public final boolean selected;

    public final boolean focused;

    public final CardBoundBook metrics;

    public final Map extras;

    public final String key;

    public final List items;

    public final String title;

    public final Function0 leadingAction;

    public final boolean dismissible;

    public final Function1 trailingAction;

    public final Function0 headerAction;

    public final Function0 footerAction;

    public final Function0 startAction;

    public final Function0 endAction;

    public final Function0 menuAction;

    public final Function0 moreAction;

    public final Function1 dismissAction;

    public final Function0 confirmAction;

    public final Function0 cancelAction;

    public final Function0 refreshAction;

    public final Function0 retryAction;

    public final Function0 helpAction;

    public final Function0 closeAction;

    public final boolean interactive;

    public final Function0 extraAction;

    /**
     * The constructor takes forty-six parameters. The first forty-five are stored in the fields of
     * the same name, while the trailing int a is accepted but not kept. Adding or removing a value
     * means changing this signature, the assignments and the call in invoke together.
     */
    public ComposeInvoker(
            ConnectionState5 settings,
            String name,
            CardBatteryState theme,
            String tag,
            CardIdentity layout,
            CardPhase style,
            boolean enabled,
            boolean visible,
            String label,
            boolean compact,
            boolean expanded,
            Palette palette,
            String subtitle,
            String caption,
            Density density,
            String hint,
            BatteryState shapeStart,
            BatteryLevel typography,
            BatteryState shapeEnd,
            float scale,
            boolean selected,
            boolean focused,
            CardBoundBook metrics,
            Map extras,
            String key,
            List items,
            String title,
            Function0 leadingAction,
            boolean dismissible,
            Function1 trailingAction,
            Function0 headerAction,
            Function0 footerAction,
            Function0 startAction,
            Function0 endAction,
            Function0 menuAction,
            Function0 moreAction,
            Function1 dismissAction,
            Function0 confirmAction,
            Function0 cancelAction,
            Function0 refreshAction,
            Function0 retryAction,
            Function0 helpAction,
            Function0 closeAction,
            boolean interactive,
            Function0 extraAction,
            int a
    ) {
        // Assignments follow parameter order. A swapped pair of same-typed arguments, such as two
        // String or two Function0 values, would still compile and pass the wrong value on to the
        // screen.
        this.settings = settings;
        this.name = name;
        this.theme = theme;
        this.tag = tag;
        this.layout = layout;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.compact = compact;
        this.expanded = expanded;
        this.palette = palette;
        this.subtitle = subtitle;
        this.caption = caption;
        this.density = density;
        this.hint = hint;
        this.shapeStart = shapeStart;
        this.typography = typography;
        this.shapeEnd = shapeEnd;
        this.scale = scale;
        this.selected = selected;
        this.focused = focused;
        this.metrics = metrics;
        this.extras = extras;
        this.key = key;
        this.items = items;
        this.title = title;
        this.leadingAction = leadingAction;
        this.dismissible = dismissible;
        this.trailingAction = trailingAction;
        this.headerAction = headerAction;
        this.footerAction = footerAction;
        this.startAction = startAction;
        this.endAction = endAction;
        this.menuAction = menuAction;
        this.moreAction = moreAction;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.refreshAction = refreshAction;
        this.retryAction = retryAction;
        this.helpAction = helpAction;
        this.closeAction = closeAction;
        this.interactive = interactive;
        this.extraAction = extraAction;
    }

    /**
     * The first argument must be a Composer and the second an Integer, otherwise the casts throw
     * ClassCastException. A null second argument throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(
            Object composerObj,
            Object changedObj
    ) {
        int a;
        Composer composer = (Composer) composerObj;
        // The incoming integer is unboxed here but not passed on; the flags sent to the screen
        // come from the next line instead.
        int intValue = ((Integer) changedObj).intValue();
        // The constant 1 is passed through the Compose runtime helper updateChangedFlags, and its
        // result becomes the last argument of the screen call. Every invocation therefore sends
        // the same flags, whatever integer the caller supplied.
        a = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are given in the same order as the fields are declared, followed by the
        // Composer and the computed flags, so the screen function must accept exactly this
        // sequence of forty-seven values.
        DeviceStatusScreen.DeviceScreenContent(
                this.settings,
                this.name,
                this.theme,
                this.tag,
                this.layout,
                this.style,
                this.enabled,
                this.visible,
                this.label,
                this.compact,
                this.expanded,
                this.palette,
                this.subtitle,
                this.caption,
                this.density,
                this.hint,
                this.shapeStart,
                this.typography,
                this.shapeEnd,
                this.scale,
                this.selected,
                this.focused,
                this.metrics,
                this.extras,
                this.key,
                this.items,
                this.title,
                this.leadingAction,
                this.dismissible,
                this.trailingAction,
                this.headerAction,
                this.footerAction,
                this.startAction,
                this.endAction,
                this.menuAction,
                this.moreAction,
                this.dismissAction,
                this.confirmAction,
                this.cancelAction,
                this.refreshAction,
                this.retryAction,
                this.helpAction,
                this.closeAction,
                this.interactive,
                this.extraAction,
                composer,
                a
        );
        // Nothing from the screen call is returned; callers only ever see Unit.
        return Unit.INSTANCE;
    }
}
