package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import java.util.ArrayList;
import java.util.List;

public final class ScanLayoutKt {
    public static final int ZERO;

    static {
        ZERO = 0;
        se3.b top = mc0.a.j;
        new skd.c(top);
        se3.a start = mc0.a.m;
        new skd.b(start);
    }

    public static final void ScanContent(zxl modifier, p51.e horizontalArrangement, p51.l verticalArrangement, mc0.c verticalAlignment, int progress, int maxProgress, jic content, pzc composer, int changed, int defaultsMask) {
        bgh composerImpl = composer.B(-1303174015);
        int modifierDefault = defaultsMask & 1;
        int dirty;
        zxl currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.y(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int horizontalDefault = defaultsMask & 2;
        p51.e currentHorizontal;
        if (horizontalDefault != 0) {
            dirty |= 0x30;
            currentHorizontal = horizontalArrangement;
        } else if ((changed & 0x30) == 0) {
            currentHorizontal = horizontalArrangement;
            dirty |= composerImpl.y(horizontalArrangement) ? 32 : 16;
        } else {
            currentHorizontal = horizontalArrangement;
        }
        int verticalDefault = defaultsMask & 4;
        p51.l currentVertical;
        if (verticalDefault != 0) {
            dirty |= 0x180;
            currentVertical = verticalArrangement;
        } else if ((changed & 0x180) == 0) {
            currentVertical = verticalArrangement;
            dirty |= composerImpl.y(verticalArrangement) ? 256 : 128;
        } else {
            currentVertical = verticalArrangement;
        }
        int alignmentDefault = defaultsMask & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.y(verticalAlignment) ? 2048 : 1024;
        }
        int i = dirty | 0x36000;
        mc0.c currentAlignment;
        if (composerImpl.m(i & 1, (0x92493 & i) != 599186)) {
            if (modifierDefault != 0) {
                currentModifier = zxl.a.a;
            }
            if (horizontalDefault != 0) {
                currentHorizontal = p51.a;
            }
            if (verticalDefault != 0) {
                currentVertical = p51.c;
            }
            if (alignmentDefault != 0) {
                currentAlignment = mc0.a.j;
            } else {
                currentAlignment = verticalAlignment;
            }
            ScanContentWithState(currentModifier, currentHorizontal, currentVertical, currentAlignment, izg.b, content, composerImpl,
                    i & 0xe | 0x180000 | i & 0x70 | i & 0x380 | i & 0x1c00 | 0xc36000);
            progress = Integer.MAX_VALUE;
            maxProgress = Integer.MAX_VALUE;
        } else {
            composerImpl.f();
            currentAlignment = verticalAlignment;
        }
        omq endRestartGroup = composerImpl.Y();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ryg(currentModifier, currentHorizontal, currentVertical, currentAlignment, progress, maxProgress, content, changed, defaultsMask);
        }
    }

    @ile
    public static final void ScanContentWithState(zxl modifier, p51.e horizontalArrangement, p51.l verticalArrangement, mc0.c verticalAlignment, izg scanParams, jic content, pzc composer, int changed) {
        bgh composerImpl = composer.B(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.y(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.y(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.y(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.y(verticalAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.k(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.k(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.y(scanParams) ? 1048576 : 524288;
        }
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composerImpl.q(content) ? 8388608 : 4194304) : dirty;
        if (composerImpl.m(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            int paramsBits = dirtyAll & 0x380000;
            int paramsChanged = paramsBits == 1048576 ? 1 : 0;
            Object rememberedState = composerImpl.p();
            pzc$a$a empty = pzc.a.a;
            if (paramsChanged != 0 || rememberedState == empty) {
                rememberedState = new yyg(scanParams.a_4);
                composerImpl.G(rememberedState);
            }
            yyg layoutState = (yyg) rememberedState;
            int shifted = dirtyAll >> 3;
            boolean policyInvalid = ((shifted & 0xe ^ 6) > 4 && composerImpl.y(horizontalArrangement) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composerImpl.y(verticalArrangement) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composerImpl.y(verticalAlignment) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composerImpl.k(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composerImpl.k(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384)
                    | composerImpl.y(layoutState);
            Object rememberedPolicy = composerImpl.p();
            if (policyInvalid || rememberedPolicy == empty) {
                float horizontalSpacing = horizontalArrangement.a();
                skd.c crossAxisAlignment = new skd.c(verticalAlignment);
                float verticalSpacing = verticalArrangement.a();
                ezg newPolicy = new ezg(horizontalArrangement, verticalArrangement, horizontalSpacing, crossAxisAlignment, verticalSpacing, layoutState);
                composerImpl.G(newPolicy);
                rememberedPolicy = newPolicy;
            }
            ezg layoutPolicy = (ezg) rememberedPolicy;
            int contentInvalid = (paramsBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object rememberedContents = composerImpl.p();
            if (contentInvalid != 0 || rememberedContents == empty) {
                ArrayList list = new ArrayList<>();
                rememberedContents = list;
                syg contentLambda = new syg(content);
                list.add(new jic(-1192950673, contentLambda, true));
                scanParams.getClass();
                scanParams.a_4.ordinal();
                composerImpl.G(rememberedContents);
            }
            List contents = (List) rememberedContents;
            yyj combinedLambda = new yyj(contents);
            jic combinedContent = new jic(1271844412, combinedLambda, true);
            boolean policyChanged = composerImpl.y(layoutPolicy);
            Object rememberedMeasurePolicy = composerImpl.p();
            if (policyChanged || rememberedMeasurePolicy == empty) {
                rememberedMeasurePolicy = new w0m(layoutPolicy);
                composerImpl.G(rememberedMeasurePolicy);
            }
            whl measurePolicy = (whl) rememberedMeasurePolicy;
            int hashCode = Long.hashCode(composerImpl.T);
            pep localMap = composerImpl.R();
            zxl materializedModifier = ozc.c(composerImpl, modifier);
            hzc.g0.getClass();
            LayoutNode$a nodeFactory = hzc.a.b_3;
            if (composerImpl.a_4 == null) {
                ayc.b();
                throw null;
            }
            composerImpl.v();
            if (composerImpl.S) {
                composerImpl.I(nodeFactory);
            } else {
                composerImpl.c();
            }
            ixx.b(composerImpl, hzc.a.f_3, measurePolicy);
            ixx.b(composerImpl, hzc.a.e_3, localMap);
            Integer integer = hashCode;
            ixx.b(composerImpl, hzc.a.g, integer);
            ixx.a(composerImpl, hzc.a.h);
            ixx.b(composerImpl, hzc.a.d_3, materializedModifier);
            uyg.a(0, combinedContent, composerImpl, true);
        } else {
            composerImpl.f();
        }
        omq endRestartGroup = composerImpl.Y();
        if (endRestartGroup != null) {
            endRestartGroup.d = new tyg(modifier, horizontalArrangement, verticalArrangement, verticalAlignment, scanParams, content, changed);
        }
    }

    public static final void drawClipped(vhl placeable, ezg drawer, long constraints, bbh content) {
        if (rtr.b(rtr.a(placeable)) == 0.0F) {
            rtr.a(placeable);
            qgp coordinates = placeable.t(constraints);
            content.invoke(coordinates);
            drawer.b(coordinates);
            drawer.i(coordinates);
            return;
        }
        placeable.I(placeable.r(Integer.MAX_VALUE));
    }
}
