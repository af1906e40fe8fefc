package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode$a;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class DateRangeContent implements pbh {
    public final Context context;
    public final zah onClose;
    public final boolean showSubtitle;
    public final bbh onSelect;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final f4m startDateState;
    public final f4m endDateState;
    public final DateTimeFormatter formatter;
    public final f4m selectionState;

    public DateRangeContent(Context context, zah onClose, boolean showSubtitle, bbh onSelect, LocalDate startDate, LocalDate endDate, f4m startDateState, f4m endDateState, DateTimeFormatter formatter, f4m selectionState) {
        super();
        this.context = context;
        this.onClose = onClose;
        this.showSubtitle = showSubtitle;
        this.onSelect = onSelect;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startDateState = startDateState;
        this.endDateState = endDateState;
        this.formatter = formatter;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        pzc composer = (pzc) o;
        int changed = (Integer) o1;
        if(composer.m(changed & 1, (changed & 3) != 2)) {
            zxl.a companion = zxl.a.a;
            zxl background = FlowDurationOps.background(ClipModifier.clip(androidx.compose.foundation.layout.b.g(companion, 1.0F), AppDimensHolder.palette.surfaceColor), ColorResources.getColor(2131099768, composer), ShapeHolder.defaultShape);
            jvx unit = jvx.a;
            Object handler = composer.p();
            if(handler == pzc.a.a) {
                handler = DateRangePointerHandler.instance;
                composer.G(handler);
            }

            zxl pointerModifier = ModifierChain.extend(PointerInputModifiers.pointerInput(background, unit, (PointerInputEventHandler) handler));
            AppDimens dimens = AppDimensHolder.dimens;
            zxl padded = PaddingModifiers.padding(pointerModifier, 16.0F, 0.0F, 2);
            ArrangementTop top = p51.c;
            sdc headerPolicy = CachedAlignment.rememberCachedAlignment(top, AlignmentsCompanion.start, composer, 48);
            int keyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl materialized = ComposedKt.materialize(composer, padded);
            LayoutNodeHolder.companion.getClass();
            LayoutNode$a constructor = LayoutNodeHolder.Companion.layoutNodeConstructor;
            if(composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.v();
            if(composer.A()) {
                composer.I(constructor);
            }
            else {
                composer.c();
            }

            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.densitySetter, headerPolicy);
            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.pepSetter, localMap);
            Integer keyHashValue = keyHash;
            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.compositeKeyHashSetter, keyHashValue);
            ComposeUpdater.apply(composer, LayoutNodeHolder.Companion.applyCheck);
            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.modifierSetter, materialized);
            AuthLoginUtils.Divider(0.0F, composer, 0, 1);
            Object[] formatArgs = new Object[0];
            String title = LocaleUtilsKt.getLocalizedString(this.context, 2132018012, formatArgs);
            ComposableFunction closeButton = kic.c(-572211455, true, new DateRangeCloseButton(this.onClose, this.context), composer);
            ComposableFunction confirmButton = kic.c(-648050016, true, new DateRangeConfirmButton(this.context, this.showSubtitle, this.onSelect, this.startDate, this.endDate), composer);
            IconButtonFactory.ActionRow(title, this.onClose, null, 0.0F, closeButton, confirmButton, null, composer, 221184, 76);
            zxl scrollModifier = RememberScope.fillSized(androidx.compose.foundation.layout.b.g(companion, 1.0F), RememberScope.rememberScope(composer), false, 14);
            sdc bodyPolicy = CachedAlignment.rememberCachedAlignment(top, AlignmentsCompanion.centerHorizontally, composer, 0);
            int bodyKeyHash = Long.hashCode(composer.s());
            pep bodyLocalMap = composer.t();
            zxl bodyMaterialized = ComposedKt.materialize(composer, scrollModifier);
            if(composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.v();
            if(composer.A()) {
                composer.I(constructor);
            }
            else {
                composer.c();
            }

            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.densitySetter, bodyPolicy);
            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.pepSetter, bodyLocalMap);
            ComposeRecomposeKt.configure(bodyKeyHash, composer, LayoutNodeHolder.Companion.compositeKeyHashSetter, composer, LayoutNodeHolder.Companion.applyCheck);
            ComposeUpdater.updateIfChanged(composer, LayoutNodeHolder.Companion.modifierSetter, bodyMaterialized);
            FieldMath.emitLayoutNode(composer, androidx.compose.foundation.layout.b.i(companion, 20.0F));
            SurfaceFactory.ContentContainer(kic.c(-355095971, true, new DateRangePickerContent(this.context, this.startDate, this.startDateState, this.endDate, this.endDateState, this.formatter, this.selectionState), composer), composer, 6);
            String hint = LocaleUtilsKt.getLocalizedString(this.context, 2132018029);
            long hintColor = ColorResources.getColor(2131099923, composer);
            AppDimens textDimens = AppDimensHolder.dimens;
            long hintSize = textDimens.third;
            TextHelper.text(hint, PaddingModifiers.paddingHorizontalVertical(companion, 8.0F, 8.0F), hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            if(!this.showSubtitle) {
                composer.z(1081631474);
                String warning = this.endDate.compareTo(this.startDate) < 0 ? LocaleUtilsKt.getLocalizedString(this.context, 2132018016) : LocaleUtilsKt.getLocalizedString(this.context, 2132018015);
                long warningColor = ColorResources.getColor(2131099962, composer);
                long warningSize = textDimens.third;
                TextHelper.text(warning, PaddingModifiers.paddingHorizontalVertical(companion, 8.0F, 8.0F), warningColor, warningSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            }
            else {
                composer.z(1075953948);
            }

            composer.g();
            FieldMath.emitLayoutNode(composer, androidx.compose.foundation.layout.b.i(companion, 48.0F));
            composer.u();
            composer.u();
        }
        else {
            composer.f();
        }

        return jvx.a;
    }
}
