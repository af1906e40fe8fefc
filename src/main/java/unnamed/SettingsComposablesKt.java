/*
 * Provides settings-screen building blocks as composables that work directly on a Composer. Most
 * of them open a restart group, fold argument comparisons into a dirty mask, skip their body when
 * every slot reports unchanged, and register a restart lambda at the end. SurfaceContainer draws
 * the 48dp rounded pill that CardSurface, ListSection and LabelSection fill, and IconToggle and
 * TitledSwitchRow are built on CardSurface. Other members lay out a switch, a collapsing header
 * under nested scroll, a grid, a swipe-to-reveal panel, a slide-in wrapper and a theme-dependent
 * Lottie backdrop. rememberCachedPainter reads the shared imageCache under its lock to seed an
 * image request's placeholder.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.AsyncImagePainter;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;

public final class SettingsComposablesKt {

    // Memory-cache keys of already loaded images, looked up by the string form of the image data
    public static final ImageCacheLruMap imageCache = new ImageCacheLruMap(64, 0.75f, true);

    /**
     * Draws content as an icon tinted with tint. A BasePainter goes to painterIcon, an ImageVector
     * goes to vectorIcon, and any other object draws nothing. A null content throws
     * NullPointerException at getClass() before any group is opened.
     */
    public static final void ImageContent(Modifier modifier, Object content, long tint, Composer $composer, int $changed) {
        content.getClass();
        // The restart group's key identifies this call site. Everything up to endRestartGroup sits
        // inside that group, so the runtime can re-run this call on its own.
        Composer composer = $composer.startRestartGroup(-1814716365);
        int dirty;
        // Each parameter owns a three-bit slot in $changed, starting at bit 1. Zero in a slot
        // means the caller left the comparison to this method, which then records 4 for a changed
        // modifier or 2 for an unchanged one in bits 1-3.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // content is compared by identity (changedInstance). An equal but distinct object still
        // counts as changed and sets 32 in bits 4-6.
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(tint) ? 256 : 128;
        }
        // 0x93 selects the force bit and the low bit of each of the three slots. The body is
        // skipped only when the result is 146 (2 + 16 + 128), meaning every argument is unchanged
        // and recomposition is not forced.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            // On a restart with valid defaults, the defaults group is skipped. This method has no
            // defaulted parameters, so the group stays empty either way.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The distinct replace-group keys keep the slots of the painter, vector and empty
            // branches apart. Switching the content type therefore drops the old branch's state
            // instead of misreading it.
            if (content instanceof BasePainter) {
                composer.startReplaceGroup(-1461719837);
                // The flags move slots into the renderer's order: content goes from bits 4-6 to
                // 1-3 (>> 3 & 0xe), the null second argument is marked static (0x30), modifier
                // goes from bits 1-3 to 7-9 (<< 6 & 0x380), and tint goes from bits 7-9 to 10-12
                // (<< 3 & 0x1c00).
                IconRenderer.painterIcon((BasePainter) content, null, modifier, tint, composer,
                        dirty >> 3 & 0xe | 0x30 | dirty << 6 & 0x380 | dirty << 3 & 0x1c00, 0);
                composer.endReplaceGroup();
            } else {
                if (content instanceof ImageVector) {
                    composer.startReplaceGroup(-1461534209);
                    IconRenderer.vectorIcon((ImageVector) content, null, modifier, tint, composer,
                            dirty >> 3 & 0xe | 0x30 | dirty << 6 & 0x380 | dirty << 3 & 0x1c00, 0);
                } else {
                    // No type matched, but a group still opens here. The vector and empty branches
                    // share the endReplaceGroup after this if/else, so both must have opened one.
                    composer.startReplaceGroup(-1479818257);
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the body can invalidate it. Otherwise
        // the lambda handed to updateScope lets the runtime re-invoke this call alone with the
        // same arguments.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new n53(modifier, content, tint, $changed));
        }
    }

    /**
     * Draws an icon card inside SurfaceContainer. Each bit of $default selects a default by
     * parameter index: 1 modifier, 4 iconSize, 8 bordered, 0x10 enabled, 0x20 tint, 0x40
     * containerColor, 0x100 extraAction. icon and onClick must be non-null; getClass() checks both
     * before any group opens.
     */
    public static final void CardSurface(Modifier modifier, Object icon, float iconSize, boolean bordered, boolean enabled,
            long tint, CalendarColor containerColor, Function0<Unit> onClick, Function0<Unit> extraAction,
            Composer $composer, int $changed, int $default) {
        icon.getClass();
        onClick.getClass();
        Composer composer = $composer.startRestartGroup(2043242653);
        int modifierDefault = $default & 1;
        int dirty;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked static (6), so it never counts as changed. The same
            // pattern sets 0x180, 0xc00, 0x6000 and 0x6000000 for the other defaulted slots below.
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(icon) ? 32 : 16;
        }
        int sizeDefault = $default & 4;
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.changed(iconSize) ? 256 : 128;
        }
        int borderedDefault = $default & 8;
        if (borderedDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(bordered) ? 2048 : 1024;
        }
        int enabledDefault = $default & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            int tintBits;
            // A defaulted tint records 65536 (unchanged) without a comparison, because the
            // argument is ignored. Its real value comes from a color resource further down, where
            // the slot is cleared.
            if (($default & 0x20) == 0 && composer.changed(tint)) {
                tintBits = 131072;
            } else {
                tintBits = 65536;
            }
            dirty |= tintBits;
        }
        // color carries containerColor into both paths. The restart lambda at the end therefore
        // receives either the caller's value or the resource-based default chosen below.
        CalendarColor color;
        if ((0x180000 & $changed) == 0) {
            int colorBits;
            if (($default & 0x40) == 0) {
                color = containerColor;
                if (composer.changed(containerColor)) {
                    colorBits = 1048576;
                } else {
                    colorBits = 524288;
                }
            } else {
                color = containerColor;
                colorBits = 524288;
            }
            dirty |= colorBits;
        } else {
            color = containerColor;
        }
        if (($changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        int extraDefault = $default & 0x100;
        if (extraDefault != 0) {
            dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(extraAction) ? 67108864 : 33554432;
        }
        Modifier actualModifier;
        Function0<Unit> actualExtra;
        // 0x2492493 picks the force bit and the low bit of all nine slots. 38347922 (0x2492492) is
        // the pattern in which every slot reports unchanged, and it is the only case in which the
        // body is skipped.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            composer.startDefaults();
            // On a restart whose defaults are still valid, the defaults group is skipped. The tint
            // and color slots are cleared to uncertain when those parameters were defaulted,
            // because the values held came from an earlier default and not from the caller.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if (($default & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                actualModifier = modifier;
                actualExtra = extraAction;
            } else {
                // On first composition or with invalidated defaults, each bit set in $default
                // replaces its argument. For example, $default 285 (0x11d) gives
                // Modifier.Companion, 24dp, not bordered, enabled and no extra action, while tint
                // and color stay as passed.
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                } else {
                    actualModifier = modifier;
                }
                if (sizeDefault != 0) {
                    iconSize = 24.0F;
                }
                if (borderedDefault != 0) {
                    bordered = false;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (($default & 0x20) != 0) {
                    // The tint and color defaults need the composer to resolve color resources, so
                    // they are computed inside the defaults group. Clearing their slot bits makes
                    // any callee compare the resolved values itself.
                    tint = ColorResources_androidKt.colorResource(2131099920, composer, 0);
                    dirty &= ~0x70000;
                }
                if (($default & 0x40) != 0) {
                    long defaultColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
                    color = new CalendarColor(defaultColor);
                    dirty = ~0x380000 & dirty;
                }
                if (extraDefault != 0) {
                    actualExtra = null;
                } else {
                    actualExtra = extraAction;
                }
            }
            composer.endDefaults();
            // Flags for SurfaceContainer: modifier keeps bits 1-3, the content lambda is marked
            // static (0xc00), bordered moves from bits 10-12 to 4-6 (>> 6 & 0x70), and
            // containerColor moves from bits 19-21 to 7-9 (>> 12 & 0x380). The content lambda is
            // remembered under a fixed key and is built from extraAction, enabled, onClick, icon,
            // iconSize and tint.
            SurfaceContainer(actualModifier, bordered, color,
                    RememberUtilsKt.rememberRestartable(533671315, true, new r53(actualExtra, enabled, onClick, icon, iconSize, tint), composer),
                    composer, dirty & 0xe | 0xc00 | dirty >> 6 & 0x70 | dirty >> 12 & 0x380, 0);
        } else {
            // When the body is skipped, the restart lambda gets the arguments as received together
            // with the original $default. Defaults are then resolved again the next time the body
            // runs.
            composer.skipToGroupEnd();
            actualModifier = modifier;
            actualExtra = extraAction;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new s53(actualModifier, icon, iconSize, bordered, enabled, tint, color, onClick, actualExtra, $changed, $default));
        }
    }

    /**
     * Wraps CardSurface as a round toggle whose container color follows checked, with onToggle as
     * the click action. The painter and size arguments are kept only on a restart with valid
     * defaults; otherwise they are replaced by a fixed drawable resource and 26dp.
     */
    public static final void IconToggle(Modifier modifier, boolean checked, BasePainter painter, float size, Function0 onToggle,
            Composer $composer, int $changed) {
        onToggle.getClass();
        Composer composer = $composer.startRestartGroup(-1659711378);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(checked) ? 32 : 16;
        }
        // The painter slot is forced to 0x80 (unchanged) when the caller left it uncertain, and
        // the size slot is forced to 0xc00 (static). Only modifier, checked and onToggle can
        // therefore make the masked value differ from 9362 (0x2492).
        int dirtyAll = (($changed & 0x180) == 0 ? dirty | 0x80 : dirty) | 0xc00;
        if (($changed & 0x6000) == 0) {
            dirtyAll |= composer.changedInstance(onToggle) ? 16384 : 8192;
        }
        BasePainter actualPainter;
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            int flags;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // The painter slot is cleared in both paths, because the painter handed on may be
                // a resolved default rather than the caller's argument.
                flags = dirtyAll & ~0x380;
                actualPainter = painter;
            } else {
                actualPainter = PainterResources_androidKt.painterResource(2131231223, composer, 0);
                flags = dirtyAll & ~0x380;
                size = 26.0F;
            }
            composer.endDefaults();
            int groupKey;
            int colorRes;
            // The branch picks both a group key and a color resource for groupedColorResource.
            // Separate keys keep the checked and unchecked lookups in different slot groups, and
            // the result goes through animateColorAsState before it is used as the container
            // color.
            if (checked) {
                groupKey = -797891935;
                colorRes = 2131099779;
            } else {
                groupKey = -797835298;
                colorRes = 2131099923;
            }
            long containerValue = ((CalendarColor) ColorAnimations.animateColorAsState(
                    ComposeGroups.groupedColorResource(composer, groupKey, colorRes, composer, false), null, null, composer, 0, 14)
                    .getValue()).value;
            long tint = ColorResources_androidKt.colorResource(2131100965, composer, 0);
            CalendarColor containerColor = new CalendarColor(containerValue);
            int shifted = flags << 9;
            // Slots are remapped for CardSurface. modifier stays (& 0xe), the painter is flagged
            // 0x40, size moves from bits 10-12 to 7-9 (>> 3 & 0x380), checked moves from bits 4-6
            // to 13-15 as enabled (<< 9 & 0xe000), and onToggle moves from 13-15 to 22-24 as
            // onClick. $default 264 (256 + 8) leaves bordered false and extraAction null.
            CardSurface(modifier, actualPainter, size, false, checked, tint, containerColor, onToggle, null, composer,
                    flags & 0xe | 0x40 | flags >> 3 & 0x380 | 0xe000 & shifted | shifted & 0x1c00000, 264);
        } else {
            composer.skipToGroupEnd();
            actualPainter = painter;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new m53(modifier, checked, actualPainter, size, onToggle, $changed));
        }
    }

    /**
     * Draws list inside a SurfaceContainer pill. Outside a restart with valid defaults, the
     * modifier and containerColor arguments are replaced by Modifier.Companion and a color
     * resource.
     */
    public static final void ListSection(Modifier modifier, CalendarColor containerColor, List list, Composer $composer, int $changed) {
        list.getClass();
        Composer composer = $composer.startRestartGroup(-644543559);
        // 0xb6 pre-marks the other slots as settled, and only the identity of list is compared.
        // The masked value equals 1170 (0x492), which skips the body, only when the same list
        // instance arrives and recomposition is not forced.
        int dirty = $changed | 0xb6 | (composer.changedInstance(list) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            CalendarColor color;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                color = containerColor;
            } else {
                long defaultColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
                color = new CalendarColor(defaultColor);
                modifier = Modifier.Companion;
            }
            Modifier actualModifier = modifier;
            composer.endDefaults();
            // 3126 is 0xc00 + 0x30 + 0x6: content, bordered and modifier are marked static, which
            // leaves containerColor for SurfaceContainer to compare. The remembered content lambda
            // is built from the resolved modifier and list.
            SurfaceContainer(actualModifier, false, color,
                    RememberUtilsKt.rememberRestartable(-497971837, true, new l53(actualModifier, list), composer), composer, 3126, 0);
            // Writing the resolved values back makes the restart lambda below receive them instead
            // of the original arguments.
            modifier = actualModifier;
            containerColor = color;
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new p53(modifier, containerColor, list, $changed));
        }
    }

    /**
     * Shows title in a SurfaceContainer pill, with a content lambda built from onClick, title and
     * textColor. $default bit 2 defaults textColor and bit 8 defaults containerColor, both from
     * color resources.
     */
    public static final void LabelSection(String title, long textColor, CalendarColor containerColor, Function0 onClick,
            Composer $composer, int $changed, int $default) {
        Composer composer = ComposeStarts.startChecked(-1825575372, $composer, onClick, title);
        int dirty = (composer.changed(title) ? 4 : 2) | $changed;
        int textColorBits;
        // A defaulted textColor is never compared and records 16 (unchanged), since its value is
        // resolved from a resource later.
        if (($default & 2) == 0 && composer.changed(textColor)) {
            textColorBits = 32;
        } else {
            textColorBits = 16;
        }
        int withColor = dirty | textColorBits | 0x180;
        int containerBits;
        CalendarColor color;
        if (($default & 8) == 0) {
            color = containerColor;
            if (composer.changed(containerColor)) {
                containerBits = 2048;
            } else {
                containerBits = 1024;
            }
        } else {
            color = containerColor;
            containerBits = 1024;
        }
        int dirtyAll = withColor | containerBits;
        if (($changed & 0x6000) == 0) {
            dirtyAll |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On a restart with valid defaults, the slots of defaulted colors are cleared to
                // uncertain, because the values held are earlier defaults.
                if (($default & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
                if (($default & 8) != 0) {
                    dirtyAll &= ~0x1c00;
                }
            } else {
                if (($default & 2) != 0) {
                    textColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
                    dirtyAll &= ~0x70;
                }
                if (($default & 8) != 0) {
                    long defaultColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
                    color = new CalendarColor(defaultColor);
                    dirtyAll &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // SurfaceContainer gets a null modifier with $default 1, so it substitutes
            // Modifier.Companion. 0xc30 marks bordered and content static, and dirtyAll >> 3 &
            // 0x380 moves the containerColor slot from bits 10-12 to 7-9.
            SurfaceContainer(null, false, color,
                    RememberUtilsKt.rememberRestartable(-1713699330, true, new y43(onClick, title, textColor), composer), composer,
                    0xc30 | dirtyAll >> 3 & 0x380, 1);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives color, not containerColor, so a resolved default is what
            // it gets back.
            scope.updateScope(new z43(title, textColor, color, onClick, $changed, $default));
        }
    }

    /**
     * Emits a Box 48dp high, clipped to RoundedShape.FULL, optionally bordered and filled with
     * containerColor, and runs content inside it. Defaults by $default bit: 1 gives
     * Modifier.Companion, 2 gives bordered false, and 4 gives a color resource. An explicit null
     * containerColor skips the fill.
     */
    public static final void SurfaceContainer(Modifier modifier, boolean bordered, CalendarColor containerColor,
            ComposableLambdaImpl content, Composer $composer, int $changed, int $default) {
        Composer composer = $composer.startRestartGroup(321221545);
        int modifierDefault = $default & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int borderedDefault = $default & 2;
        if (borderedDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composer.changed(bordered) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // A defaulted containerColor records 128 (unchanged) without a comparison; the
            // resolved resource color replaces it further down.
            dirty |= ($default & 4) == 0 && composer.changed(containerColor) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }
                if (borderedDefault != 0) {
                    bordered = false;
                }
                if (($default & 4) != 0) {
                    long defaultColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
                    containerColor = new CalendarColor(defaultColor);
                    dirty &= ~0x380;
                }
            }
            composer.endDefaults();
            // The height comes first and the border is applied before any clip, so the clip does
            // not cut it. The background sits between two clips with the same shape, so the fill
            // follows the rounded outline.
            Modifier sized = ComposeUnits.height(modifier, 48.0F);
            Modifier outlined = bordered ? BorderModifierKt.border(sized, RoundedShape.FULL) : sized;
            CornerShape shape = RoundedShape.FULL;
            Modifier clipped = ClipKt.clip(outlined, shape);
            Modifier boxModifier = ClipKt.clip(
                    containerColor != null ? BackgroundModifiers.background(clipped, containerColor.value, ShapeDefaults.RECTANGLE) : clipped,
                    shape);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash, the current composition locals and the materialized modifier
            // are read before the node opens and written into it afterwards. The same emit
            // sequence repeats for every layout node in this class.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A layout node can be emitted only with an applier attached. Without one,
            // invalidApplier is called and the method goes no further.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new layout node is created from the factory. During
            // recomposition, the node already at this position is reused and the setters below
            // update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The content slot moves from bits 10-12 to 1-3 (dirty >> 9 & 0xe) for the call. No
            // separate endNode follows in this method.
            ContentInvoker.invokeAndEndNode(dirty >> 9 & 0xe, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new q53(modifier, bordered, containerColor, content, $changed, $default));
        }
    }

    /**
     * Draws an 80dp-wide, full-height panel with a shadow, a clip to the theme's panel shape, a
     * color-resource fill and a centered string-resource text. Clicks go to a remembered handler
     * built from onClick.
     */
    public static final void ExpandablePlaceholder(Function0<Unit> onClick, Composer $composer, int $changed) {
        onClick.getClass();
        Composer composer = $composer.startRestartGroup(-752736814);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ColorTokens colors = ThemeTokens.COLORS;
            Modifier sized = ComposeUnits.width(SizeKt.fillMaxHeight(
                    PaddingKt.padding(Modifier.Companion, 20.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F), 80.0F);
            float elevation = ElevationTokens.PANEL;
            ShapeSet shapes = ThemeTokens.SHAPES;
            Modifier background = BackgroundModifiers.background(
                    ClipKt.clip(ShadowModifiers.shadow(sized, elevation, shapes.panelShape, false, 0L, 0L, 28), shapes.panelShape),
                    ColorResources_androidKt.colorResource(2131099816, composer, 0), ShapeDefaults.RECTANGLE);
            // The handler is rebuilt only when onClick's slot reads 4 (changed) or nothing is
            // remembered yet. A slot value of 2 or 6 keeps the handler created earlier.
            int callbackChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (callbackChanged != 0 || clickHandler == Composer.Companion.getEmpty()) {
                clickHandler = new q43(onClick, 0);
                composer.updateRememberedValue(clickHandler);
            }
            // The 20dp leading padding comes first in the chain, so it lies outside the shadow,
            // clip, fill and click area, which all cover the 80dp-wide box.
            Modifier clickable = ComposeUnits.clickable(background, false, null, null, (Function0) clickHandler, 15);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, clickable);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The default mask 131066 (0x1fffa) clears only bits 0 and 2, so the text and its
            // color are the only explicit arguments and every other parameter takes its default.
            ComposeUnits.text(StringResources_androidKt.stringResource(2132018508, composer, 0), null, ColorResources_androidKt.colorResource(2131100902, composer, 0),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            // Closes the Box opened above; the text is its only child.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new b53($changed, onClick));
        }
    }

    /**
     * Draws a custom switch. The track is 32dp high with a color chosen by checked, the thumb box
     * is inset by an animated 4dp or 8dp padding, and the whole switch fades to 0.4 alpha over
     * 150ms when disabled. Only an enabled switch attaches a tap handler, built from enabled,
     * checked and onCheckedChange. enabled defaults to true through $default bit 1.
     */
    public static final void ToggleSwitch(boolean enabled, boolean checked, Function1<? super Boolean, Unit> onCheckedChange,
            Composer $composer, int $changed, int $default) {
        onCheckedChange.getClass();
        Composer composer = $composer.startRestartGroup(1832639612);
        int enabledDefault = $default & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(checked) ? 32 : 16;
        }
        int dirtyAll = ($changed & 0x180) == 0 ? dirty | (composer.changedInstance(onCheckedChange) ? 256 : 128) : dirty;
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            // The enabled default is a constant that needs no composer, so it is resolved here
            // without a defaults group.
            if (enabledDefault != 0) {
                enabled = true;
            }
            int trackKey;
            int trackRes;
            // The track and thumb colors each switch resources by checked, under separate group
            // keys, and each passes through animateColorAsState.
            if (checked) {
                trackKey = 230081594;
                trackRes = 2131099920;
            } else {
                trackKey = 230082746;
                trackRes = 2131099924;
            }
            State trackColor = ColorAnimations.animateColorAsState(
                    ComposeGroups.groupedColorResource(composer, trackKey, trackRes, composer, false), null, null, composer, 0, 14);
            int thumbKey;
            int thumbRes;
            if (checked) {
                thumbKey = 230085752;
                thumbRes = 2131100965;
            } else {
                thumbKey = 230086842;
                thumbRes = 2131099922;
            }
            State thumbColor = ColorAnimations.animateColorAsState(
                    ComposeGroups.groupedColorResource(composer, thumbKey, thumbRes, composer, false), null, null, composer, 0, 14);
            // The thumb box gets 4dp of padding on every side when checked and 8dp when unchecked,
            // animated between the two.
            State thumbPadding = ValueAnimations.animateDp(checked ? 4.0F : 8.0F, null, null, composer, 0, 14);
            State alpha = ValueAnimations.animateFloat(enabled ? 1.0F : 0.4F, AnimationSpecs.tween(150, 0, null, 6),
                    "common_switch_enabled_alpha", composer, 3120, 20);
            // This outer replace group wraps the remembered layer block and the enabled/disabled
            // branch. It is closed by the second of the two endReplaceGroup calls below.
            composer.startReplaceGroup(230106460);
            boolean alphaChanged = composer.changed(alpha);
            Object layerBlock = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The layer block is built from the alpha State. It is rebuilt only when
            // composer.changed reports a different State object or nothing is remembered yet.
            if (alphaChanged || layerBlock == empty) {
                layerBlock = new s43(alpha, 0);
                composer.updateRememberedValue(layerBlock);
            }
            Function1 layer = (Function1) layerBlock;
            // The order is graphics layer, height 32dp, width from aspect ratio 1.8 (32 × 1.8 =
            // 57.6dp), rounded clip, then the track color fill. Because the layer comes first, the
            // alpha fade also covers the thumb drawn inside.
            Modifier track = BackgroundModifiers.background(ClipKt.clip(AspectRatioModifiers.aspectRatio(
                    ComposeUnits.height(GraphicsLayerModifiers.graphicsLayer(Modifier.Companion, layer), 32.0F),
                    1.8F), RoundedShape.FULL), ((CalendarColor) trackColor.getValue()).value, ShapeDefaults.RECTANGLE);
            // A disabled switch opens an empty group and attaches no pointer input, so taps are
            // ignored.
            if (!enabled) {
                composer.startReplaceGroup(-694716517);
            } else {
                composer.startReplaceGroup(-61358650);
                Boolean checkedKey = checked;
                Boolean enabledKey = enabled;
                // The tap handler is rebuilt when enabled (4 in bits 1-3), onCheckedChange (256 in
                // bits 7-9) or checked (32 in bits 4-6) reports a change. A defaulted enabled sits
                // at 6 and does not count.
                int handlerChanged = ((dirtyAll & 0xe) == 4 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0)
                        | ((dirtyAll & 0x70) == 32 ? 1 : 0);
                Object tapHandler = composer.rememberedValue();
                if (handlerChanged != 0 || tapHandler == empty) {
                    boolean enabledValue = enabled;
                    tapHandler = new PointerInputEventHandler() {
                        @Override
                        public final Object invoke(PointerScope pointerScope, Continuation<? super Unit> continuation) {
                            Object result = TapGestures.detectTapGestures(pointerScope, null, null,
                                    new w53(enabledValue, checked, onCheckedChange), continuation, 7);
                            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    composer.updateRememberedValue(tapHandler);
                }
                // The pointer input is keyed by both checked and enabled, so the gesture coroutine
                // restarts whenever either value flips.
                track = PointerInputModifiers.pointerInputTwoKeys(track, checkedKey, enabledKey, (PointerInputEventHandler) tapHandler);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // 3072 marks the content lambda static. The content lambda is built from checked and
            // the thumb color State, and is remembered under a fixed key.
            BoxContainer.box(PaddingKt.paddingAll(track, ((Dp) thumbPadding.getValue()).value), null,
                    RememberUtilsKt.rememberRestartable(-1015215022, true, new t43(checked, thumbColor), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new u43(enabled, checked, onCheckedChange, $changed, $default));
        }
    }

    /**
     * Lays out a collapsing-header screen. A full-size Box holds a Column with a nested-scroll
     * connection; its first child is a full-width header box sized from state.height, and its
     * second child fills the remaining height with content. A launched effect and the connection
     * are both built from state and headerHeight.
     */
    public static final void SliderWithLabels(float headerHeight, ScrollStateHolder state, Function2 header, ComposableLambdaImpl content,
            Composer $composer, int $changed) {
        // 6 is the $changed mask handed to both header and content. header may be null, in which
        // case its box stays empty.
        Integer contentChanged = 6;
        Composer composer = $composer.startRestartGroup(1755950820);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // Only state is compared here; the header and content slots are pre-marked. The body is
        // skipped only when the masked value is 74898 (0x12492), so the remaining slots must come
        // from the caller's $changed as unchanged.
        int dirty = $changed | 0x30 | (composer.changedInstance(state) ? 256 : 128) | 0xc00;
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Dp heightKey = new Dp(headerHeight);
            // The non-short-circuit | makes both changed calls run on every composition, so the
            // slot-table positions they use stay the same from one run to the next.
            boolean stateChanged = composer.changedInstance(state) | composer.changed(headerHeight);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The effect object is rebuilt when the state instance or headerHeight changes.
            if (stateChanged || effect == empty) {
                effect = new y53(state, headerHeight, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed by headerHeight as a Dp value, so a new header height relaunches
            // the remembered effect.
            EffectsKt.launchedEffect(composer, (Function2) effect, heightKey);
            Modifier.Companion base = Modifier.Companion;
            Modifier rootModifier = SizeKt.fillMaxSize(base, 1.0F);
            AlignmentValue topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, measurePolicySetter, rootPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, localMapSetter, localMap);
            Integer keyHash = hashCode;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, keyHashSetter, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSetter, rootMaterialized);
            // Density is read from the composition and passed into the connection together with
            // state and headerHeight.
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.LOCAL_DENSITY);
            Object connectionValue = composer.rememberedValue();
            if (connectionValue == empty) {
                connectionValue = new z53(density, state, headerHeight);
                composer.updateRememberedValue(connectionValue);
            }
            z53 connection = (z53) connectionValue;
            // The column passes its nested-scroll events to the connection while filling the whole
            // box.
            Modifier columnModifier = NestedScrollModifiers.nestedScroll(SizeKt.fillMaxSize(base, 1.0F), connection, null);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, columnPolicy);
            NodeUpdater.set(composer, localMapSetter, columnLocalMap);
            NodeUpdater.setKeyHash(columnHash, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, columnMaterialized);
            // The header height is read from state.height on each composition, so a change to that
            // State resizes the header on the next recomposition.
            Modifier headerModifier = ComposeUnits.height(SizeKt.fillMaxWidth(base, 1.0F),
                    ((Dp) state.height.getValue()).value);
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, headerPolicy);
            NodeUpdater.set(composer, localMapSetter, headerLocalMap);
            NodeUpdater.setKeyHash(headerHash, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, headerMaterialized);
            // Present and absent headers use different group keys, so adding or removing a header
            // later starts its content with fresh slots.
            if (header != null) {
                composer.startReplaceGroup(-1171556557);
                header.invoke(composer, contentChanged);
            } else {
                composer.startReplaceGroup(-1178902968);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1178902968);
            composer.endReplaceGroup();
            composer.endNode();
            // A weight of 1 makes the body take whatever column height is left after the header.
            Modifier bodyModifier = WeightModifier.weight(1.0F, SizeKt.fillMaxWidth(base, 1.0F), true);
            MeasurePolicy bodyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int bodyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ModifierMaterializer.materialize(composer, bodyModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, bodyPolicy);
            NodeUpdater.set(composer, localMapSetter, bodyLocalMap);
            NodeUpdater.setKeyHash(bodyHash, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, bodyMaterialized);
            content.invoke(composer, contentChanged);
            composer.endNode();
            // The three endNode calls close, in order, the body box, the column and the root box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new x43(headerHeight, state, header, content, $changed));
        }
    }

    /**
     * Plays a full-screen Lottie animation chosen by the system dark-theme setting, faded to 0.08
     * alpha in dark theme and 0.1 in light theme. The modifier argument is overwritten with
     * fillMaxSize before drawing, and that value is what the restart lambda receives.
     */
    public static final void DarkModeLabel(Modifier modifier, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(-788695342);
        // The modifier slot is forced to 6 (static), so no argument comparison can trigger the
        // body; it runs only when the composer requires it.
        int dirty = $changed | 6;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            boolean isDarkTheme = ThemeKt.isSystemInDarkTheme(composer);
            LottieAnimatableState compositionResult;
            // Each theme branch has its own group key, so switching theme leaves the other
            // branch's remembered composition behind and loads the matching raw resource.
            if (isDarkTheme) {
                composer.startReplaceGroup(1743318573);
                compositionResult = LottieCompositions.rememberComposition(new LottieSource.RawResource(2131951621), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1743422578);
                compositionResult = LottieCompositions.rememberComposition(new LottieSource.RawResource(2131951620), composer, 0);
                composer.endReplaceGroup();
            }
            PlaybackController progress = LottieAnimations.animateComposition(compositionResult.getValue(), composer);
            LottieCompositionData composition = compositionResult.getValue();
            Modifier faded = AlphaModifiers.alpha(modifier, isDarkTheme ? 0.08F : 0.1F);
            // The progress provider is built from the playback controller. It is rebuilt only when
            // composer.changed reports a different controller or nothing is remembered yet.
            boolean progressChanged = composer.changed(progress);
            Object progressProvider = composer.rememberedValue();
            if (progressChanged || progressProvider == Composer.Companion.getEmpty()) {
                progressProvider = new v43(progress);
                composer.updateRememberedValue(progressProvider);
            }
            LottieViews.lottieAnimation(composition, (Function0) progressProvider, faded, null, ContentScales.Modes.SCALE, composer, 0, 48, 129016);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new w43(modifier, $changed));
        }
    }

    /**
     * Lays out itemCount cells in rows of columns cells, with spacing between rows and between
     * cells. Every cell is an equally weighted Box, and itemContent is called with the cell index
     * only for occupied cells. A defaulted spacing ($default bit 8) is 0.
     */
    public static final void ImageGrid(Modifier modifier, int itemCount, int columns, float spacing, ComposableLambdaImpl itemContent,
            Composer $composer, int $changed, int $default) {
        Composer composer = $composer.startRestartGroup(1931884989);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        int dirty;
        if (($changed & 0x30) == 0) {
            dirty = (composer.changed(itemCount) ? 32 : 16) | $changed;
        } else {
            dirty = $changed;
        }
        int spacingDefault = $default & 8;
        if (spacingDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(spacing) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (spacingDefault != 0) {
                spacing = 0.0F;
            }
            // This is ceiling division: 7 items in 3 columns give 7 / 3 = 2, plus 1 for the
            // remainder, so 3 rows. columns must be non-zero, or the division throws
            // ArithmeticException.
            int rows = itemCount / columns;
            if (itemCount % columns != 0) {
                rows++;
            }
            // The same spacing value sets the vertical gap between rows here and the horizontal
            // gap between cells in each row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement.SpacedAligned(spacing, true, new n51()),
                    Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnMaterialized);
            composer.startReplaceGroup(737719656);
            // Rows and cells are emitted without their own keys, so they are matched by position.
            // Changing itemCount or columns shifts which slots each cell reuses.
            for (int row = 0; row < rows; row++) {
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(spacing, true, new n51()),
                        Alignment.Companion.getTop(), composer, 0);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, Modifier.Companion);
                ComposeUiNode.INSTANCE.getClass();
                Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                if (applier == null) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
                Integer rowKeyHash = rowHash;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), rowKeyHash);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                composer.startReplaceGroup(-1384285646);
                // Every row emits all of its columns cells, even past the last item, so the final
                // row keeps the same cell widths. In the 7-item example, indices 7 and 8 become
                // empty boxes.
                for (int column = 0; column < columns; column++) {
                    int index = row * columns + column;
                    // A weight of 1 with fill true gives each cell an equal share of the row width
                    // left after spacing.
                    LayoutWeightElement cellWeight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy cellPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int cellHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap cellLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = ModifierMaterializer.materialize(composer, cellWeight);
                    ComposeUiNode.INSTANCE.getClass();
                    Function0 cellNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (applier == null) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cellNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cellPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cellLocalMap);
                    Integer cellKeyHash = cellHash;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), cellKeyHash);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), cellMaterialized);
                    // Occupied and empty cells use different group keys, so a cell that changes
                    // from empty to filled starts with fresh slots. 48 is the $changed mask passed
                    // to itemContent.
                    if (index < itemCount) {
                        composer.startReplaceGroup(-1003184154);
                        itemContent.invoke(Integer.valueOf(index), composer, Integer.valueOf(48));
                    } else {
                        composer.startReplaceGroup(-1014691447);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new j53(modifier, itemCount, columns, spacing, itemContent, $changed, $default));
        }
    }

    /**
     * Draws a full-width Box with 16dp horizontal padding. It holds an icon card at the top start
     * with onIconClick as its click action, the title centered at 17sp, and an IconToggle at the
     * center end bound to checked and onToggle. title, onIconClick and onToggle must be non-null.
     */
    public static final void TitledSwitchRow(int $changed, Composer $composer, Function0 onIconClick, Function0 onToggle, String title,
            boolean checked) {
        title.getClass();
        onIconClick.getClass();
        onToggle.getClass();
        Composer composer = $composer.startRestartGroup(-1061612529);
        // All four arguments are compared every time: title and checked by equality, and the two
        // callbacks by identity. The skip test against 1170 uses the low bit of each slot.
        int dirty = $changed | (composer.changed(title) ? 4 : 2) | (composer.changed(checked) ? 32 : 16)
                | (composer.changedInstance(onIconClick) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 2);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            BasePainter painter = PainterResources_androidKt.painterResource(2131231483, composer, 0);
            long containerValue = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            // $default 285 (0x11d) makes CardSurface use the defaults for modifier, iconSize
            // (24dp), bordered (false), enabled (true) and extraAction (null), so the null, 0 and
            // false passed here are ignored. dirty << 15 & 0x1c00000 moves onIconClick from bits
            // 7-9 into CardSurface's onClick slot, and 0x40 flags the painter.
            CardSurface(null, painter, 0.0F, false, false, ColorResources_androidKt.colorResource(2131099920, composer, 0), new CalendarColor(containerValue),
                    onIconClick, null, composer, dirty << 15 & 0x1c00000 | 0x40, 285);
            AlignmentValue center = Alignment.Companion.getCenter();
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            Modifier titleModifier = boxScope.align(base, center);
            long fontSize = TextUnitKt.getSp(17);
            FontWeights titleWeight = FontWeights.TITLE;
            // The default mask 131024 (0x1ffd0) clears bits 0 to 3 and 5, so text, modifier,
            // color, font size and weight are explicit and everything else defaults. Title's slot
            // passes straight through as dirty & 0xe.
            ComposeUnits.text(title, titleModifier, ColorResources_androidKt.colorResource(2131099920, composer, 0), fontSize, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00, 0, 131024);
            // IconToggle receives a null painter and size 0, which it replaces with its own
            // drawable and 26dp outside a restart. checked keeps bits 4-6, and onToggle moves from
            // bits 10-12 to 13-15 (<< 3 & 0xe000).
            IconToggle(boxScope.align(base, Alignment.Companion.getCenterEnd()), checked, null, 0.0F, onToggle, composer,
                    dirty & 0x70 | dirty << 3 & 0xe000);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new k53($changed, onIconClick, onToggle, title, checked));
        }
    }

    /**
     * Wraps content in a Box whose graphics layer is built from an offset animated over 300ms
     * between 0 and 50. A remembered boolean shown, false at first, selects the target: 50 when
     * shown, otherwise 0. An effect built from visible, 400ms and shown runs keyed by key. The
     * delayMillis, durationMillis and offset arguments are not read; the fixed 400, 300 and 50
     * take their place, including in the restart lambda.
     */
    public static final void ExpandablePanelVisibility(boolean visible, Object key, long delayMillis, int durationMillis, float offset,
            Modifier modifier, ComposableLambdaImpl content, Composer $composer, int $changed, int $default) {
        Composer composer = $composer.startRestartGroup(-1134073300);
        int dirty = $changed | (composer.changed(visible) ? 4 : 2) | (composer.changedInstance(key) ? 32 : 16);
        // 0x6d80 marks the delay, duration and offset slots static (0x180, 0xc00, 0x6000). A
        // defaulted modifier also adds 0x30000.
        int withDefaults = dirty | 0x6d80;
        int modifierDefault = $default & 0x20;
        int dirtyAll;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirtyAll = dirty | 0x36d80;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirtyAll = withDefaults | (composer.changed(modifier) ? 131072 : 65536);
        }
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            Object shownValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (shownValue == empty) {
                // shown lives in a remembered slot, so it survives recomposition. Under structural
                // equality, setting the same boolean again triggers no recomposition.
                shownValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(shownValue);
            }
            MutableState shown = (MutableState) shownValue;
            State offsetX = ValueAnimations.animateFloat(((Boolean) shown.getValue()).booleanValue() ? 50.0F : 0.0F,
                    AnimationSpecs.tween(300, 0, null, 6), "snapOffsetXAnimation", composer, 3072, 20);
            // The effect is rebuilt only when visible reports a change (4 in bits 1-3) or nothing
            // is remembered yet. launchedEffect is keyed by key alone.
            int visibleChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
            Object effect = composer.rememberedValue();
            if (visibleChanged != 0 || effect == empty) {
                a63 showEffect = new a63(visible, 400L, shown, null);
                composer.updateRememberedValue(showEffect);
                effect = showEffect;
            }
            EffectsKt.launchedEffect(composer, (Function2) effect, key);
            boolean offsetChanged = composer.changed(offsetX);
            Object layerBlock = composer.rememberedValue();
            if (offsetChanged || layerBlock == empty) {
                layerBlock = new ut(offsetX, 1);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier layered = GraphicsLayerModifiers.graphicsLayer(actualModifier, (Function1) layerBlock);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, layered);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            ContentInvoker.invokeAndEndNode(6, content, composer, true);
            durationMillis = 300;
            delayMillis = 400L;
            offset = 50.0F;
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new o53(visible, key, delayMillis, durationMillis, offset, actualModifier, content, $changed, $default));
        }
    }

    /**
     * Builds a swipe-to-reveal row. Start and end action boxes sit at the two edges and the
     * content box is composed after them, with each box offset through callbacks built from
     * state.offset. The action boxes take their height from contentHeight, a State handed only to
     * the content box's position callback. Dragging is wired only while enabled. enabled defaults
     * to true and state to a remembered SwipeRevealState; outside a restart with valid defaults,
     * startAction is replaced by DefaultSlots.EMPTY.
     */
    public static final void ExpandablePanel(boolean enabled, SwipeRevealState state, ComposableLambdaImpl content, Function2 startAction,
            Function2 endAction, Composer $composer, int $changed, int $default) {
        SwipeRevealState actualState = state;
        Integer contentChanged = 6;
        Composer composer = $composer.startRestartGroup(-688038526);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        int enabledDefault = $default & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = $changed | (composer.changed(enabled) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        // Bit 0x40 in $changed marks state as unstable, which switches the comparison from changed
        // (equality) to changedInstance (identity). A defaulted state records 16 without
        // comparing, and 0xc00 pre-marks the startAction slot.
        int dirtyAll = dirty | (($default & 2) == 0 && (($changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16)
                | 0xc00;
        Function2 actualStartAction;
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
                actualStartAction = startAction;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (($default & 2) != 0) {
                    // The default state is remembered, so the same SwipeRevealState and its offset
                    // survive recomposition while this call stays in the composition.
                    Object stateValue = composer.rememberedValue();
                    if (stateValue == empty) {
                        stateValue = new SwipeRevealState();
                        composer.updateRememberedValue(stateValue);
                    }
                    actualState = (SwipeRevealState) stateValue;
                    dirtyAll &= ~0x70;
                }
                actualStartAction = DefaultSlots.EMPTY;
            }
            composer.endDefaults();
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.LOCAL_DENSITY);
            // The coroutine scope is remembered once, built from the composer's apply coroutine
            // context, and passed to the drag handler.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                CoroutineContextValue emptyContext = EffectsKt.EMPTY_CONTEXT;
                scopeValue = CoroutineScopes.compositionScope(composer.getApplyCoroutineContext(), composer);
                composer.updateRememberedValue(scopeValue);
            }
            CompositionScope coroutineScope = (CompositionScope) scopeValue;
            Object dragValue = composer.rememberedValue();
            if (dragValue == empty) {
                // dragOffset starts at 0f. In this method it is handed only to the drag handler.
                dragValue = SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dragValue);
            }
            MutableState dragOffset = (MutableState) dragValue;
            // Both action widths start as 0px converted to dp and are held as States. Each is
            // passed to the offset and position callbacks of its own action box.
            Object startWidthValue = composer.rememberedValue();
            if (startWidthValue == empty) {
                startWidthValue = SnapshotStateKt.mutableStateOf(density.pxToDp(0.0F), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(startWidthValue);
            }
            MutableState startWidth = (MutableState) startWidthValue;
            Object endWidthValue = composer.rememberedValue();
            if (endWidthValue == empty) {
                endWidthValue = SnapshotStateKt.mutableStateOf(density.pxToDp(0.0F), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(endWidthValue);
            }
            MutableState endWidth = (MutableState) endWidthValue;
            FloatAnimatable offset = actualState.offset;
            Boolean enabledKey = enabled;
            // The reset effect is rebuilt when enabled reports a change or a different offset
            // animatable arrives. It relaunches whenever enabled flips, since enabled is its key.
            boolean resetChanged = (dirtyAll & 0xe) == 4 | composer.changedInstance(offset);
            Object resetEffect = composer.rememberedValue();
            if (resetChanged || resetEffect == empty) {
                resetEffect = new b63(enabled, offset, null);
                composer.updateRememberedValue(resetEffect);
            }
            EffectsKt.launchedEffect(composer, (Function2) resetEffect, enabledKey);
            composer.startReplaceGroup(219968071);
            Modifier.Companion base = Modifier.Companion;
            Modifier rootModifier = SizeKt.fillMaxWidth(base, 1.0F);
            // A disabled panel gets no pointer input, so no drag reaches the handler. The reset
            // effect above still runs, keyed by enabled.
            if (!enabled) {
                composer.startReplaceGroup(-1250813919);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-120414533);
                Unit unitKey = Unit.INSTANCE;
                // pointerInput is keyed by Unit. The handler object is rebuilt only when the
                // coroutine scope or the offset instance changes.
                boolean dragChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(offset);
                Object rememberedHandler = composer.rememberedValue();
                Object dragHandler;
                if (!dragChanged && rememberedHandler != empty) {
                    dragHandler = rememberedHandler;
                } else {
                    dragHandler = new e63(coroutineScope, dragOffset, endWidth, offset, startWidth);
                    composer.updateRememberedValue(dragHandler);
                }
                rootModifier = PointerInputModifiers.pointerInput(rootModifier, unitKey, (PointerInputEventHandler) dragHandler);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            AlignmentValue topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, measurePolicySetter, rootPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, localMapSetter, localMap);
            Integer keyHash = hashCode;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, keyHashSetter, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSetter, rootMaterialized);
            // contentHeight starts at 0px, so both action boxes are 0dp high until that State
            // changes.
            Object heightValue = composer.rememberedValue();
            if (heightValue == empty) {
                heightValue = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(heightValue);
            }
            MutableState contentHeight = (MutableState) heightValue;
            boolean startOffsetChanged = composer.changedInstance(offset);
            Object startOffsetBlock = composer.rememberedValue();
            if (startOffsetChanged || startOffsetBlock == empty) {
                startOffsetBlock = new c53(startWidth, offset);
                composer.updateRememberedValue(startOffsetBlock);
            }
            // The start box is offset through a callback built from startWidth and the offset
            // animatable. Its position callback is built from startWidth alone.
            Modifier startOffset = OffsetModifiers.offset(base, (Function1) startOffsetBlock);
            Object startSizeBlock = composer.rememberedValue();
            if (startSizeBlock == empty) {
                startSizeBlock = new d53(startWidth);
                composer.updateRememberedValue(startSizeBlock);
            }
            Modifier startPositioned = PositionModifier.onPositioned(startOffset, (Function1) startSizeBlock);
            AlignmentValue centerStart = Alignment.Companion.getCenterStart();
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The action box height converts contentHeight from whole pixels to dp with the
            // current density; for example, 144px at density 3 gives 48dp.
            Modifier startModifier = ComposeUnits.height(boxScope.align(startPositioned, centerStart),
                    density.intPxToDp(((Number) contentHeight.getValue()).intValue()));
            AlignmentValue center = Alignment.Companion.getCenter();
            MeasurePolicy startPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int startHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap startLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier startMaterialized = ModifierMaterializer.materialize(composer, startModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, startPolicy);
            NodeUpdater.set(composer, localMapSetter, startLocalMap);
            NodeUpdater.setKeyHash(startHash, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, startMaterialized);
            // The start action is composed before the end action and the content. In a Box later
            // children draw on top, so the content box covers both action boxes.
            actualStartAction.invoke(composer, contentChanged);
            composer.endNode();
            boolean endOffsetChanged = composer.changedInstance(offset);
            Object endOffsetBlock = composer.rememberedValue();
            if (endOffsetChanged || endOffsetBlock == empty) {
                // The end box mirrors the start box, using endWidth and CenterEnd alignment.
                endOffsetBlock = new ws(1, endWidth, offset);
                composer.updateRememberedValue(endOffsetBlock);
            }
            Modifier endOffset = OffsetModifiers.offset(base, (Function1) endOffsetBlock);
            Object endSizeBlock = composer.rememberedValue();
            if (endSizeBlock == empty) {
                endSizeBlock = new e53(endWidth, 0);
                composer.updateRememberedValue(endSizeBlock);
            }
            Modifier endModifier = ComposeUnits.height(
                    boxScope.align(PositionModifier.onPositioned(endOffset, (Function1) endSizeBlock), Alignment.Companion.getCenterEnd()),
                    density.intPxToDp(((Number) contentHeight.getValue()).intValue()));
            MeasurePolicy endPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int endHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap endLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier endMaterialized = ModifierMaterializer.materialize(composer, endModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, endPolicy);
            NodeUpdater.set(composer, localMapSetter, endLocalMap);
            NodeUpdater.setKeyHash(endHash, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, endMaterialized);
            // endAction is invoked without a null check, so it must be non-null.
            endAction.invoke(composer, contentChanged);
            composer.endNode();
            boolean contentOffsetChanged = composer.changedInstance(offset);
            Object contentOffsetBlock = composer.rememberedValue();
            if (contentOffsetChanged || contentOffsetBlock == empty) {
                contentOffsetBlock = new f53(offset);
                composer.updateRememberedValue(contentOffsetBlock);
            }
            // The content box fills the width and is offset through a callback built from the
            // shared offset animatable.
            Modifier contentOffset = SizeKt.fillMaxWidth(OffsetModifiers.offset(base, (Function1) contentOffsetBlock), 1.0F);
            Object contentSizeBlock = composer.rememberedValue();
            if (contentSizeBlock == empty) {
                contentSizeBlock = new g53(contentHeight);
                composer.updateRememberedValue(contentSizeBlock);
            }
            Modifier contentModifier = PositionModifier.onPositioned(contentOffset, (Function1) contentSizeBlock);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, contentPolicy);
            NodeUpdater.set(composer, localMapSetter, contentLocalMap);
            NodeUpdater.setKeyHash(contentHash, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, contentMaterialized);
            content.invoke(composer, contentChanged);
            composer.endNode();
            // Closes the root box opened above the three children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            actualStartAction = startAction;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new h53(enabled, actualState, content, actualStartAction, endAction, $changed, $default));
        }
    }

    /**
     * Returns a remembered AsyncImagePainter for data. The request is seeded with a placeholder
     * key found in imageCache under data.toString(). A launched effect built from that string and
     * the painter is keyed by both, so a new painter or new data starts it again. Null data gives
     * a null cache key and skips the lookup.
     */
    public static final AsyncImagePainter rememberCachedPainter(Object data, ImageSize size, Composer $composer, int $changed) {
        // Bit 1 of $changed discards any size passed in; with size null, no StaticSizeResolver is
        // attached.
        if (($changed & 2) != 0) {
            size = null;
        }
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        String cacheKey;
        if (data != null) {
            // The key is the string form of data, so two different objects with equal toString
            // results share one cache entry.
            cacheKey = data.toString();
        } else {
            cacheKey = null;
        }
        ImageMemoryCache.Key placeholderKey;
        if (cacheKey != null) {
            // The map is read under its own monitor. With access order on, get reorders entries,
            // so even a lookup changes the map and must not overlap other users of it.
            synchronized (imageCache) {
                placeholderKey = (ImageMemoryCache.Key) imageCache.get(cacheKey);
            }
        } else {
            placeholderKey = null;
        }
        ImageRequestSpec.Builder builder = new ImageRequestSpec.Builder(context);
        builder.data = data;
        if (size != null) {
            builder.sizeResolver = new StaticSizeResolver(size);
        }
        // A placeholder key is set only on a hit, so a miss leaves builder.placeholderKey as the
        // builder created it.
        if (placeholderKey != null) {
            builder.placeholderKey = placeholderKey;
        }
        AsyncImagePainter painter = ComposeUnits.rememberAsyncImagePainter(builder.build(), $composer, 0);
        // The non-short-circuit | keeps both changed calls running on every composition, so the
        // slots they consume stay aligned.
        boolean changed = $composer.changed(cacheKey) | $composer.changed(painter);
        Object effect = $composer.rememberedValue();
        if (changed || effect == Composer.Companion.getEmpty()) {
            effect = new f63(cacheKey, painter, null);
            $composer.updateRememberedValue(effect);
        }
        // The effect restarts whenever the painter or the cache key differs from the previous
        // composition.
        EffectsKt.launchedEffectTwoKeys(painter, cacheKey, (Function2) effect, $composer);
        return painter;
    }
}
