package unnamed;

import java.util.Iterator;
import java.util.List;

public final class StringListContent implements TriFunction {
    public final List items;
    public final SingleParamCallback onItemClick;

    public StringListContent(List items, SingleParamCallback onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ComposeScope2 composeScope2 = (ComposeScope2) o;
        pzc composer = (pzc) o1;
        int intValue = ((Integer) o2).intValue();
        composeScope2.getClass();
        if (composer.m(intValue & 1, (intValue & 17) != 16)) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                Modifier4 clip = ClipOps.clip(Modifier4.Companion.INSTANCE, RoundedShape.DEFAULT);
                long colorResource = ColorResources.colorResource(R.color.app_transparent, composer);
                Modifier4 withDelay = FlowDurationOps.withDelay(clip, colorResource, ShapeDefaults.DEFAULT);
                SingleParamCallback singleParamCallback = onItemClick;
                boolean changed = composer.y(singleParamCallback) | composer.y(str);
                Object rememberedValue2 = composer.p();
                if (changed || rememberedValue2 == pzc.a.a) {
                    rememberedValue2 = new ItemClickAction(singleParamCallback, str);
                    composer.G(rememberedValue2);
                }
                Modifier4 clickable = androidx.compose.foundation.b.b(withDelay, false, null, null, (ThunkCallback) rememberedValue2, 15);
                ColorPalette colorPalette = PaletteDefaults.DEFAULT;
                Modifier4 paddingHorizontalVertical = v3p.g(clickable, 12.0f, 8.0f);
                long color = vow.d(13);
                TextDecorationSpan durationSettings = TextDecorationSpan.WEIGHT;
                TextHelper.Text(str, paddingHorizontalVertical, ColorResources.colorResource(R.color.app_text_secondary, composer), color, null, durationSettings, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
            }
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
