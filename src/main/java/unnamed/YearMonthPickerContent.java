package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import java.util.List;

public final class YearMonthPickerContent implements SingleParamCallback2 {

    public final CoroutineScope3 scope;

    public final CalendarState yearMonthState;

    public YearMonthPickerContent(CalendarState state, CoroutineScope3 scope) {
        this.yearMonthState = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc composition = (pzc) composer;
        int flags = (Integer) changed;
        if (composition.m(flags & 1, (flags & 3) != 2)) {
            ThemePalette palette = ColorPalette.colors;
            Modifier4.ModifierCompanion modifier = Modifier4.ModifierCompanion.INSTANCE;
            Modifier4 cardModifier = v3p.f(FlowDurationOps.withDelay(ClipModifier.clipTo(
                    androidx.compose.foundation.layout.b.g(v3p.h(modifier, 20.0F, 0.0F, 2), 1.0F),
                    ColorPalette.shapes.panelShape), ColorResources.colorOf(2131099795, composition),
                    ShapeDefaults.DEFAULT_SHAPE), 16.0F);
            sdc columnPolicy = CachedAlignment.rememberCachedAlignment(Arrangements.columnArrangement,
                    AlignmentDefaults.Companion.columnAlignment, composition, 48);
            int hashCode = Long.hashCode(composition.s());
            LocalValueMap locals = composition.t();
            Modifier4 cardMaterialized = ComposeLayout2.materialize(composition, cardModifier);
            LayoutNode$a constructor = hzc.a.b_3;
            if (composition.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.v();
            if (composition.A()) {
                composition.I(constructor);
            } else {
                composition.c();
            }
            hzc$a$c updatePolicy = hzc.a.f_3;
            BooleanFlagFactory.updateIfChanged(composition, updatePolicy, columnPolicy);
            hzc$a$e updateLocals = hzc.a.e_3;
            BooleanFlagFactory.updateIfChanged(composition, updateLocals, locals);
            Integer hashKey = hashCode;
            hzc$a$b updateHash = hzc.a.g;
            BooleanFlagFactory.updateIfChanged(composition, updateHash, hashKey);
            hzc$a$a applyCheck = hzc.a.h;
            BooleanFlagFactory.registerCallback(composition, applyCheck);
            hzc$a$d updateModifier = hzc.a.d_3;
            BooleanFlagFactory.updateIfChanged(composition, updateModifier, cardMaterialized);
            FieldMath.emitLayoutNode(composition, androidx.compose.foundation.layout.b.i(modifier, 16.0F));
            Modifier4 pickerRowModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.layout.b.g(v3p.h(modifier, 16.0F, 0.0F, 2), 1.0F),
                    200.0F);
            Arrangements.RowArrangement rowArrangement = Arrangements.rowArrangement;
            se3.b rowAlignment = AlignmentDefaults.Companion.rowAlignment;
            dur pickerRowPolicy = RowLayout.rememberRowPolicy(rowArrangement, rowAlignment, composition, 0);
            int hashCode1 = Long.hashCode(composition.s());
            LocalValueMap locals1 = composition.t();
            Modifier4 pickerRowMaterialized = ComposeLayout2.materialize(composition, pickerRowModifier);
            if (composition.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.v();
            if (composition.A()) {
                composition.I(constructor);
            } else {
                composition.c();
            }
            BooleanFlagFactory.updateIfChanged(composition, updatePolicy, pickerRowPolicy);
            BooleanFlagFactory.updateIfChanged(composition, updateLocals, locals1);
            CompositeKeyUpdater.update(hashCode1, composition, updateHash, composition, applyCheck);
            BooleanFlagFactory.updateIfChanged(composition, updateModifier, pickerRowMaterialized);
            Object yearsSlot = composition.p();
            CalendarState yearMonthState = this.yearMonthState;
            pzc$a$a empty = pzc.a.a;
            if (yearsSlot == empty) {
                int currentYear = ((Number) ((v6p) yearMonthState.monthState.getValue()).a).intValue();
                NoteRepositoryHandle yearRange = new NoteRepositoryHandle(Math.min(1970, currentYear),
                        Math.max(2099, currentYear), 1);
                yearsSlot = CollectionUtils2.toList(yearRange);
                composition.G(yearsSlot);
            }

            List years = (List) yearsSlot;
            Object monthsSlot = composition.p();
            if (monthsSlot == empty) {
                monthsSlot = CollectionUtils2.toList(new NoteRepositoryHandle(1, 12, 1));
                composition.G(monthsSlot);
            }

            List months = (List) monthsSlot;
            Modifier4 yearColumn = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
            if (!(1.0F > 0.0)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }

            Modifier4 yearWeighted = yearColumn.then(new WeightLayout((1.0F > Float.MAX_VALUE)
                    ? Float.MAX_VALUE : 1.0F, true));
            se3 boxAlignment = AlignmentDefaults.Companion.boxAlignment;
            whl yearBoxPolicy = BoxAlignment.rememberBoxPolicy(boxAlignment, false);
            int hashCode2 = Long.hashCode(composition.s());
            LocalValueMap locals2 = composition.t();
            Modifier4 yearMaterialized = ComposeLayout2.materialize(composition, yearWeighted);
            if (composition.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.v();
            if (composition.A()) {
                composition.I(constructor);
            } else {
                composition.c();
            }
            BooleanFlagFactory.updateIfChanged(composition, updatePolicy, yearBoxPolicy);
            BooleanFlagFactory.updateIfChanged(composition, updateLocals, locals2);
            CompositeKeyUpdater.update(hashCode2, composition, updateHash, composition, applyCheck);
            BooleanFlagFactory.updateIfChanged(composition, updateModifier, yearMaterialized);
            int yearCount = years.size();
            int yearIndex = years.indexOf(((v6p) yearMonthState.monthState.getValue()).a);
            boolean yearsChanged = composition.q(yearMonthState) | composition.q(years);
            Object onYearSelected = composition.p();
            if (yearsChanged || onYearSelected == empty) {
                onYearSelected = new YearSelectHandler(yearMonthState, years);
                composition.G(onYearSelected);
            }

            SpeakerPickerKt.speakerPicker(yearCount, 0, yearIndex, (SingleParamCallback) onYearSelected, null,
                    RememberUtilsKt.rememberLambda(2078139772, true, new TwoDigitLabel(years), composition),
                    composition, 196608, 18);
            composition.u();
            float f = 1.0F;
            Modifier4 monthColumn = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
            if (!(1.0F > 0.0)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }

            Modifier4 monthWeighted = monthColumn.then(new WeightLayout((1.0F > Float.MAX_VALUE)
                    ? Float.MAX_VALUE : f, true));
            whl monthBoxPolicy = BoxAlignment.rememberBoxPolicy(boxAlignment, false);
            int hashCode3 = Long.hashCode(composition.s());
            LocalValueMap locals3 = composition.t();
            Modifier4 monthMaterialized = ComposeLayout2.materialize(composition, monthWeighted);
            if (composition.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.v();
            if (composition.A()) {
                composition.I(constructor);
            } else {
                composition.c();
            }
            BooleanFlagFactory.updateIfChanged(composition, updatePolicy, monthBoxPolicy);
            BooleanFlagFactory.updateIfChanged(composition, updateLocals, locals3);
            CompositeKeyUpdater.update(hashCode3, composition, updateHash, composition, applyCheck);
            BooleanFlagFactory.updateIfChanged(composition, updateModifier, monthMaterialized);
            int monthCount = months.size();
            int monthIndex = months.indexOf(((v6p) yearMonthState.monthState.getValue()).b);
            boolean monthsChanged = composition.q(yearMonthState) | composition.q(months);
            Object onMonthSelected = composition.p();
            if (monthsChanged || onMonthSelected == empty) {
                onMonthSelected = new MonthSelectHandler(yearMonthState, months);
                composition.G(onMonthSelected);
            }

            SpeakerPickerKt.speakerPicker(monthCount, 0, monthIndex, (SingleParamCallback) onMonthSelected, null,
                    RememberUtilsKt.rememberLambda(773438259, true, new ZeroPaddedNumberItem(months), composition),
                    composition, 196608, 18);
            composition.u();
            composition.u();
            FieldMath.emitLayoutNode(composition, androidx.compose.foundation.layout.b.i(modifier, 36.0F));
            dur buttonRowPolicy = RowLayout.rememberRowPolicy(rowArrangement, rowAlignment, composition, 0);
            int hashCode4 = Long.hashCode(composition.s());
            LocalValueMap locals4 = composition.t();
            Modifier4 buttonRowMaterialized = ComposeLayout2.materialize(composition, modifier);
            if (composition.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composition.v();
            if (composition.A()) {
                composition.I(constructor);
            } else {
                composition.c();
            }
            BooleanFlagFactory.updateIfChanged(composition, updatePolicy, buttonRowPolicy);
            BooleanFlagFactory.updateIfChanged(composition, updateLocals, locals4);
            CompositeKeyUpdater.update(hashCode4, composition, updateHash, composition, applyCheck);
            BooleanFlagFactory.updateIfChanged(composition, updateModifier, buttonRowMaterialized);
            String firstLabel = TextResources.get(2132018139, composition);
            long firstColor = ColorResources.colorOf(2131099920, composition);
            long firstAccent = ColorResources.colorOf(2131099925, composition);
            CoroutineScope3 scope = this.scope;
            boolean firstChanged = composition.q(scope) | composition.q(yearMonthState);
            Object onFirstClick = composition.p();
            if (firstChanged || onFirstClick == empty) {
                onFirstClick = new LeadingButtonClick(yearMonthState, scope);
                composition.G(onFirstClick);
            }

            BaseCalendarKt.TextCell(firstLabel, firstColor, firstAccent, (ThunkCallback) onFirstClick, composition);
            String secondLabel = SpacerText.spaceThenString(8.0F, 2132018371, composition, composition, modifier);
            long secondColor = ColorResources.colorOf(2131100965, composition);
            long secondAccent = ColorResources.colorOf(2131099920, composition);
            boolean secondChanged = composition.q(scope) | composition.q(yearMonthState);
            Object onSecondClick = composition.p();
            if (secondChanged || onSecondClick == empty) {
                onSecondClick = new TrailingButtonClick(yearMonthState, scope);
                composition.G(onSecondClick);
            }

            BaseCalendarKt.TextCell(secondLabel, secondColor, secondAccent, (ThunkCallback) onSecondClick,
                    composition);
            composition.u();
            composition.u();
        } else {
            composition.f();
        }

        return UnitValue.UNIT;
    }
}
