package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.node.LayoutNode$a;

public final class ImageCardContent implements rbh {
    public final AttachmentViewModel viewState;
    public final Uri imageUri;
    public final Context context;
    public final String imageTitle;
    public final ValueHolder7 placeholderSource;

    public ImageCardContent(AttachmentViewModel viewState, Uri imageUri, Context context, String imageTitle, ValueHolder7 placeholderSource) {
        this.viewState = viewState;
        this.imageUri = imageUri;
        this.context = context;
        this.imageTitle = imageTitle;
        this.placeholderSource = placeholderSource;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object flags) {
        y3k lazyScope = (y3k) item;
        pzc composerInstance = (pzc) composer;
        int flagBits = (Integer) flags;

        lazyScope.getClass();

        if (composerInstance.m(flagBits & 1, (flagBits & 0x11) != 16)) {
            AttachmentViewModel viewState = this.viewState;
            f4v<Uri> selectedUris = viewState.selectedUris;
            Uri imageUri = this.imageUri;
            boolean isSelected = selectedUris.contains(imageUri);

            boolean showPlaceholder;
            if (!isSelected && ImagePickerKt.isLimitReached(placeholderSource)) {
                showPlaceholder = true;
            } else {
                showPlaceholder = false;
            }

            zxl.a modifierCompanion = zxl.a.a;
            zxl baseModifier = zcm.c(
                    androidx.compose.foundation.layout.b.n(modifierCompanion, 100.0F),
                    byj.b.j
            );

            long alphaColor = obc.c(hcc.a(2131099920, composerInstance), 0.1F);
            lqq$a borderSpec = lqq.a;
            baseModifier = b03.b(baseModifier, alphaColor, borderSpec);

            Context context = this.context;
            String imageTitle = this.imageTitle;
            boolean cardClickChanged = composerInstance.i(showPlaceholder) | composerInstance.q(context);
            cardClickChanged = composerInstance.y(imageTitle) | cardClickChanged | composerInstance.i(isSelected)
                    | composerInstance.q(viewState) | composerInstance.q(imageUri);

            Object cardClickCallback = composerInstance.p();

            pzc$a$a emptyCompanion = pzc.a.a;

            if (cardClickChanged || cardClickCallback == emptyCompanion) {
                ImageClickHandler clickHandler = new ImageClickHandler(
                        showPlaceholder,
                        context,
                        imageTitle,
                        isSelected,
                        viewState,
                        imageUri
                );
                composerInstance.G(clickHandler);
                cardClickCallback = clickHandler;
            }

            baseModifier = androidx.compose.foundation.b.b(
                    baseModifier,
                    false,
                    null,
                    null,
                    (zah) cardClickCallback,
                    15
            );

            whl boxMeasurePolicy = ws3.d(mc0.a.a, false);

            int currentCompositeKeyHash = Long.hashCode(composerInstance.s());

            pep currentComposition = composerInstance.t();

            baseModifier = ozc.c(composerInstance, baseModifier);

            LayoutNode$a nodeConstructor = hzc.a.b_3;
            if (composerInstance.C() == null) {
                ayc.b();
                throw null;
            }
            composerInstance.v();
            if (composerInstance.A()) {
                composerInstance.I(nodeConstructor);
            } else {
                composerInstance.c();
            }

            hzc$a$c measurePolicySetter = hzc.a.f_3;
            ixx.b(composerInstance, measurePolicySetter, boxMeasurePolicy);

            hzc$a$e compositionSetter = hzc.a.e_3;
            ixx.b(composerInstance, compositionSetter, currentComposition);

            hzc$a$b compositeKeyHashSetter = hzc.a.g;
            ixx.b(composerInstance, compositeKeyHashSetter, Integer.valueOf(currentCompositeKeyHash));

            hzc$a$a applyCheck = hzc.a.h;
            ixx.a(composerInstance, applyCheck);

            hzc$a$d modifierSetter = hzc.a.d_3;
            ixx.b(composerInstance, modifierSetter, baseModifier);

            baseModifier = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F);

            boolean placeholderChanged = composerInstance.i(showPlaceholder);

            Object sizeLambda = composerInstance.p();

            if (placeholderChanged || sizeLambda == emptyCompanion) {
                sizeLambda = new ImageLayerBlock(showPlaceholder);
                composerInstance.G(sizeLambda);
            }

            coil3.compose.f.a(
                    imageUri,
                    dqh.a(baseModifier, (bbh) sizeLambda),
                    abd.a.a,
                    composerInstance,
                    1769520,
                    1944
            );

            baseModifier = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F);

            baseModifier = b03.b(baseModifier, obc.c(obc.b, 0.1F), borderSpec);

            ws3.a(baseModifier, composerInstance, 6);

            zxl iconModifier = v3p.f(modifierCompanion, 8.0F);
            iconModifier = androidx.compose.foundation.layout.b.n(iconModifier, 29.0F);

            htr circleShape = itr.a;
            iconModifier = zcm.c(iconModifier, circleShape);

            boolean iconClickChanged = composerInstance.i(showPlaceholder) | composerInstance.q(context)
                    | composerInstance.y(imageTitle) | composerInstance.i(isSelected)
                    | composerInstance.q(viewState) | composerInstance.q(imageUri);

            Object clickThunkCallback = composerInstance.p();

            if (iconClickChanged || clickThunkCallback == emptyCompanion) {
                SelectionClickHandler selectionHandler = new SelectionClickHandler(
                        showPlaceholder,
                        context,
                        imageTitle,
                        isSelected,
                        viewState,
                        imageUri
                );

                composerInstance.G(selectionHandler);
                clickThunkCallback = selectionHandler;
            }

            iconModifier = androidx.compose.foundation.b.b(
                    iconModifier,
                    false,
                    null,
                    null,
                    (zah) clickThunkCallback,
                    15
            );

            iconModifier = v3p.f(iconModifier, 2.0F);

            se3 topStart = mc0.a.c;

            iconModifier = dt3.a_4.b(iconModifier, topStart);

            whl contentPolicy = ws3.d(mc0.a.e, false);

            int iconCompositeKeyHash = Long.hashCode(composerInstance.s());

            pep iconComposition = composerInstance.t();

            zxl finalIconModifier = ozc.c(composerInstance, iconModifier);

            if (composerInstance.C() == null) {
                ayc.b();
                throw null;
            }
            composerInstance.v();
            if (composerInstance.A()) {
                composerInstance.I(nodeConstructor);
            } else {
                composerInstance.c();
            }

            ixx.b(composerInstance, measurePolicySetter, contentPolicy);
            ixx.b(composerInstance, compositionSetter, iconComposition);
            q9.b(iconCompositeKeyHash, composerInstance, compositeKeyHashSetter, composerInstance, applyCheck);
            ixx.b(composerInstance, modifierSetter, finalIconModifier);

            if (isSelected) {
                composerInstance.z(696990400);

                zxl background = b03.b(
                        zcm.c(
                                androidx.compose.foundation.layout.b.e(
                                        modifierCompanion,
                                        1.0F
                                ),
                                circleShape
                        ),
                        obc.d,
                        borderSpec
                );

                ws3.a(background, composerInstance, 0);
            } else {
                composerInstance.z(660318981);
            }

            composerInstance.g();

            if (isSelected) {
                composerInstance.z(697509061);

                zxl checkModifier = androidx.compose.foundation.layout.b.e(
                        modifierCompanion,
                        1.0F
                );

                eki.b(
                        t6p.a(2131231350, composerInstance, 0),
                        null,
                        checkModifier,
                        hcc.a(2131099779, composerInstance),
                        composerInstance,
                        440,
                        0
                );
            } else {
                composerInstance.z(660318981);
            }

            composerInstance.g();

            zxl borderModifier = androidx.compose.foundation.layout.b.e(
                    modifierCompanion,
                    1.0F
            );

            zxl outlinedModifier = ir3.a(
                    2.0F,
                    obc.d,
                    borderModifier,
                    circleShape
            );

            ws3.a(outlinedModifier, composerInstance, 0);

            composerInstance.u();
            composerInstance.u();
        } else {
            composerInstance.f();
        }

        return jvx.a;
    }
}
