/*
 * Builds a bottom sheet for adding attachments as one Compose content lambda, called with a
 * composer and a change-flags integer. It first reads a manifest meta-data flag that switches the
 * recent-images section on or off. It then picks the image read permissions for the running SDK
 * level and remembers snapshot states for the selected URIs, the gallery grant, the camera grant
 * and a pending grant. Those states feed several remembered activity-result observers and click
 * lambdas, which are bundled into one AskAddMediaActions object that effects and rows share. The
 * layout is a column holding a drag handle, then either a recent-images header and lazy row or a
 * fallback, then a list of action rows, and finally a selection-count button that appears only
 * when the view model holds selected items. Every rememberedValue call reads the next slot in
 * composition order, so these remember blocks must run in the same order on every pass.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;

/**
 * Content lambda for the sheet; the constructor only captures collaborators, and all the work
 * happens in invoke each time Compose runs or recomposes it.
 */
public final class RecentImagesPermissions implements TwoArgFunction {
    /**
     * Store passed to rememberUpdated inside invoke, so callbacks built once still reach the
     * newest instance.
     */
    public final AttachmentViewModel imageStore;
    /**
     * Scope handed to the view-model row clicks and to the external-result callback; it is
     * separate from the scope remembered inside invoke.
     */
    public final CoroutineScope coroutineScope;
    /**
     * View model read for refreshState and selectedItems and handed to most row click handlers.
     */
    public final AttachmentViewModel sheetViewModel;
    /**
     * Context given to effects and click handlers, as opposed to the LocalContext consumed inside
     * invoke.
     */
    public final Context hostContext;
    /**
     * Identifier passed unchanged to the header tap handler, the recent-images row content, the
     * fallback and most action rows.
     */
    public final String sourceId;
    public final Navigator navigator;
    public final Function1 onPrivacyClick;
    public final Function1 onLearnMoreClick;
    /**
     * Observer the selection row click receives; it also serves as a remember key for that click.
     */
    public final LauncherResultObserver selectionState;
    /**
     * Read for the enable label's color and for the key of its pointer handler, and passed to the
     * tap handler, row content and fallback.
     */
    public final BooleanState enabledState;

    public RecentImagesPermissions(AttachmentViewModel imageStore, CoroutineScope coroutineScope,
            AttachmentViewModel sheetViewModel, Context hostContext, String sourceId, Navigator navigator,
            Function1 onPrivacyClick, Function1 onLearnMoreClick,
            LauncherResultObserver selectionState, BooleanState enabledState) {
        this.imageStore = imageStore;
        this.coroutineScope = coroutineScope;
        this.sheetViewModel = sheetViewModel;
        this.hostContext = hostContext;
        this.sourceId = sourceId;
        this.navigator = navigator;
        this.onPrivacyClick = onPrivacyClick;
        this.onLearnMoreClick = onLearnMoreClick;
        this.selectionState = selectionState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // When the low two bits of the flags equal 2, the caller reports that nothing changed, and
        // the composer may skip the whole body and jump to skipToGroupEnd.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The host View is consumed so that GalleryPermissionRequest can use it, and it is a
            // remember key for that request.
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remember slot holding a coroutine scope built on the composer's apply coroutine
            // context; it is created only on the first composition and reused after that.
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                CompositionScope defaultScope = PreferenceEffects.defaultScope;
                scopeSlot = ScopeFactory.createScope(composer.getApplyCoroutineContext(), composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            // rememberUpdated returns a State whose value tracks the latest imageStore, so the
            // permission, image-list and limit callbacks can read the current store without being
            // rebuilt when it changes.
            MutableState imageStoreState = SnapshotStateKt.rememberUpdated(this.imageStore, composer);
            // The enabled flag is recomputed only when the consumed context instance changes or
            // the slot is still empty; otherwise the cached Boolean is reused and the package
            // manager is not queried again.
            boolean contextChanged = composer.changedInstance(context);
            Object enabledSlot = composer.rememberedValue();
            if (contextChanged || enabledSlot == empty) {
                MetadataKey key = MetadataKey.ASK_RECENT_IMAGES_ENABLED;
                BuildDefaults defaults = BuildUtilsKt.defaults;
                boolean metadataEnabled;
                // The flag is read from the application's manifest meta-data (128 = GET_META_DATA)
                try {
                    ApplicationInfo applicationInfo = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), 128);
                    BaseBundle metaData = applicationInfo.metaData;
                    Object metaValue;
                    // A manifest with no meta-data leaves metaValue null, which falls through to
                    // false below.
                    if (metaData != null) {
                        metaValue = metaData.get(key.getValue());
                    } else {
                        metaValue = null;
                    }
                    // The meta value is read loosely: a Boolean is used as is, a String such as
                    // "true" goes through toBooleanOrNull, any nonzero Number counts as true, and
                    // anything else counts as false.
                    if (metaValue instanceof Boolean) {
                        metadataEnabled = (Boolean) metaValue;
                    } else if (metaValue instanceof String) {
                        // A String that toBooleanOrNull cannot parse gives null, and the flag is
                        // then false instead of throwing.
                        Boolean parsed = StringUtils2.toBooleanOrNull((String) metaValue);
                        if (parsed != null) {
                            metadataEnabled = parsed;
                        } else {
                            metadataEnabled = false;
                        }
                    } else if (metaValue instanceof Number && ((Number) metaValue).intValue() != 0) {
                        metadataEnabled = true;
                    } else {
                        metadataEnabled = false;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    metadataEnabled = false;
                }
                enabledSlot = metadataEnabled;
                composer.updateRememberedValue(enabledSlot);
            }
            boolean enabled = (Boolean) enabledSlot;
            // The permission list is keyed on the enabled flag, so flipping it rebuilds the array
            // and in turn invalidates the permission request, which is keyed on the array.
            boolean enabledChanged = composer.changed(enabled);
            Object permissionsSlot = composer.rememberedValue();
            if (enabledChanged || permissionsSlot == empty) {
                // When disabled, an empty array is stored, so there is nothing to request.
                if (!enabled) {
                    permissionsSlot = new String[0];
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // SDK 34 and up asks for both READ_MEDIA_IMAGES and
                    // READ_MEDIA_VISUAL_USER_SELECTED; for example, SDK 33 gets only
                    // READ_MEDIA_IMAGES, and SDK 32 or lower falls back to READ_EXTERNAL_STORAGE.
                    if (sdkInt >= 34) {
                        permissionsSlot = new String[]{"android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
                    } else if (sdkInt >= 33) {
                        permissionsSlot = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                    } else {
                        permissionsSlot = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    }
                }
                composer.updateRememberedValue(permissionsSlot);
            }
            String[] permissions = (String[]) permissionsSlot;
            // The next four states are remembered with no keys, so they are created once and keep
            // their values across recompositions, including a change of context.
            Object selectedUrisSlot = composer.rememberedValue();
            if (selectedUrisSlot == empty) {
                selectedUrisSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedUrisSlot);
            }
            MutableState selectedUris = (MutableState) selectedUrisSlot;
            Object galleryGrantedSlot = composer.rememberedValue();
            if (galleryGrantedSlot == empty) {
                // The initial gallery grant is checked only when the slot is first filled;
                // afterwards the value changes only through the callbacks and actions that hold
                // this state.
                galleryGrantedSlot = SnapshotStateKt.mutableStateOf(enabled && AskAddSheetUiKt.hasImagePermission(context), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(galleryGrantedSlot);
            }
            MutableState galleryGranted = (MutableState) galleryGrantedSlot;
            Object cameraGrantedSlot = composer.rememberedValue();
            if (cameraGrantedSlot == empty) {
                cameraGrantedSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cameraGrantedSlot);
            }
            MutableState cameraGranted = (MutableState) cameraGrantedSlot;
            Object pendingGrantedSlot = composer.rememberedValue();
            if (pendingGrantedSlot == empty) {
                pendingGrantedSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingGrantedSlot);
            }
            MutableState pendingGranted = (MutableState) pendingGrantedSlot;
            // A fresh contract object is built on every pass, while RememberUtils.remember
            // receives the callback kept in the slot below.
            PermissionStateHolder permissionContract = new PermissionStateHolder();
            // The keys are joined with the non-short-circuit | so every changed call runs; each
            // call reads its own slot, and skipping one would misalign every slot after it.
            boolean permissionKeysChanged = composer.changed(context) | composer.changed(scope)
                    | composer.changedInstance(imageStoreState);
            Object permissionCallbackSlot = composer.rememberedValue();
            if (permissionKeysChanged || permissionCallbackSlot == empty) {
                // This callback captures selectedUris and the updated imageStore state, so results
                // arriving later act on current values.
                permissionCallbackSlot = new PermissionStateCallback(scope, selectedUris, imageStoreState, context);
                composer.updateRememberedValue(permissionCallbackSlot);
            }
            LauncherResultObserver launcherObserver = RememberUtils.remember(permissionContract,
                    (Function1) permissionCallbackSlot, composer, 0);
            ImageListHolder imageListContract = new ImageListHolder();
            boolean imageListKeysChanged = composer.changed(context) | composer.changed(scope)
                    | composer.changedInstance(imageStoreState);
            Object imageListCallbackSlot = composer.rememberedValue();
            if (imageListKeysChanged || imageListCallbackSlot == empty) {
                imageListCallbackSlot = new ImageListCallback(scope, imageStoreState, context);
                composer.updateRememberedValue(imageListCallbackSlot);
            }
            LauncherResultObserver imageListObserver = RememberUtils.remember(imageListContract,
                    (Function1) imageListCallbackSlot, composer, 0);
            // This contract is constructed with the value 50, and its result goes to
            // LimitCallback.
            LimitHolder limitContract = new LimitHolder(50);
            boolean limitKeysChanged = composer.changed(context) | composer.changed(scope)
                    | composer.changedInstance(imageStoreState);
            Object limitCallbackSlot = composer.rememberedValue();
            if (limitKeysChanged || limitCallbackSlot == empty) {
                limitCallbackSlot = new LimitCallback(scope, imageStoreState, context);
                composer.updateRememberedValue(limitCallbackSlot);
            }
            LauncherResultObserver limitObserver = RememberUtils.remember(limitContract,
                    (Function1) limitCallbackSlot, composer, 0);
            boolean imageListObserverChanged = composer.changed(imageListObserver);
            Object imageListGetterSlot = composer.rememberedValue();
            // The image-list launcher is wrapped as a Function0 and rebuilt only when its observer
            // changes, so it can serve as a stable key below.
            if (imageListObserverChanged || imageListGetterSlot == empty) {
                imageListGetterSlot = new ImageListLaunch(imageListObserver, 0);
                composer.updateRememberedValue(imageListGetterSlot);
            }
            Function0 imageListGetter = (Function0) imageListGetterSlot;
            boolean limitLaunchKeysChanged = composer.changed(context) | composer.changed(limitObserver)
                    | composer.changedInstance(imageListGetter);
            Object limitLaunchSlot = composer.rememberedValue();
            if (limitLaunchKeysChanged || limitLaunchSlot == empty) {
                // The limited-images launcher combines the context, the limit observer and the
                // image-list getter.
                limitLaunchSlot = new LimitedImagesLaunch(context, limitObserver, imageListGetter);
                composer.updateRememberedValue(limitLaunchSlot);
            }
            // Wrapping the launcher in rememberUpdated lets StartGalleryAction, keyed only on this
            // State instance, always call the newest launcher without being recreated.
            MutableState limitState = SnapshotStateKt.rememberUpdated((Function0) limitLaunchSlot, composer);
            GalleryHolder galleryContract = new GalleryHolder();
            boolean galleryKeysChanged = composer.changed(enabled) | composer.changed(context);
            Object galleryCallbackSlot = composer.rememberedValue();
            if (galleryKeysChanged || galleryCallbackSlot == empty) {
                // The gallery result callback is rebuilt when enabled or context changes and
                // receives the galleryGranted and pendingGranted states.
                galleryCallbackSlot = new GalleryCallback(enabled, context, galleryGranted, pendingGranted);
                composer.updateRememberedValue(galleryCallbackSlot);
            }
            LauncherResultObserver galleryObserver = RememberUtils.remember(galleryContract,
                    (Function1) galleryCallbackSlot, composer, 0);
            AskAddHolder askAddContract = new AskAddHolder();
            boolean askAddKeysChanged = composer.changed(scope) | composer.changed(context)
                    | composer.changed(launcherObserver);
            Object askAddCallbackSlot = composer.rememberedValue();
            if (askAddKeysChanged || askAddCallbackSlot == empty) {
                // The ask-add callback shares cameraGranted, selectedUris and the permission
                // launcher observer with the camera action built next.
                askAddCallbackSlot = new AskAddCallback(cameraGranted, scope, context, selectedUris, launcherObserver);
                composer.updateRememberedValue(askAddCallbackSlot);
            }
            LauncherResultObserver askAddObserver = RememberUtils.remember(askAddContract,
                    (Function1) askAddCallbackSlot, composer, 0);
            boolean openCameraKeysChanged = composer.changed(context) | composer.changed(scope)
                    | composer.changed(launcherObserver) | composer.changed(askAddObserver);
            Object openCameraSlot = composer.rememberedValue();
            if (openCameraKeysChanged || openCameraSlot == empty) {
                // The open-camera action holds both the permission observer and the ask-add
                // observer, so it is rebuilt when either of them changes.
                openCameraSlot = new OpenCameraAction(cameraGranted, context, scope, selectedUris, launcherObserver,
                        askAddObserver);
                composer.updateRememberedValue(openCameraSlot);
            }
            Function0 openCamera = (Function0) openCameraSlot;
            boolean limitStateChanged = composer.changedInstance(limitState);
            Object startGallerySlot = composer.rememberedValue();
            if (limitStateChanged || startGallerySlot == empty) {
                startGallerySlot = new StartGalleryAction(limitState);
                composer.updateRememberedValue(startGallerySlot);
            }
            Function0 startGallery = (Function0) startGallerySlot;
            // The permission request is keyed on enabled, context, the permission array, the host
            // view and the gallery observer.
            boolean requestKeysChanged = composer.changed(enabled) | composer.changed(context)
                    | composer.changed(permissions) | composer.changed(view) | composer.changed(galleryObserver);
            Object requestSlot = composer.rememberedValue();
            if (requestKeysChanged || requestSlot == empty) {
                GalleryPermissionRequest request = new GalleryPermissionRequest(enabled, galleryGranted, context,
                        permissions, view, galleryObserver);
                composer.updateRememberedValue(request);
                requestSlot = request;
            }
            Function0 galleryPermissionRequest = (Function0) requestSlot;
            boolean refreshKeysChanged = composer.changed(enabled) | composer.changed(context);
            Object galleryRefreshSlot = composer.rememberedValue();
            if (refreshKeysChanged || galleryRefreshSlot == empty) {
                // The refresh action receives galleryGranted with the context and enabled flag.
                galleryRefreshSlot = new GalleryRefreshAction(galleryGranted, context, enabled);
                composer.updateRememberedValue(galleryRefreshSlot);
            }
            Function0 galleryRefresh = (Function0) galleryRefreshSlot;
            // AskAddMediaActions is built fresh on each pass and gathers the four actions, the
            // enabled flag and the three grant states, so effects, header and rows all share one
            // set.
            AskAddMediaActions actions = new AskAddMediaActions(openCamera, startGallery, galleryPermissionRequest,
                    galleryRefresh, enabled, galleryGranted, cameraGranted, pendingGranted);
            BooleanState galleryGrantedState = galleryGranted;
            ExternalResultHolder externalContract = new ExternalResultHolder();
            CoroutineScope coroutineScope = this.coroutineScope;
            // The external-result callback key combines the outer scope, the view model and the
            // host context, again with | so each changed call runs.
            boolean scopeChanged = composer.changed(coroutineScope);
            AttachmentViewModel sheetViewModel = this.sheetViewModel;
            boolean viewModelChanged = scopeChanged | composer.changed(sheetViewModel);
            Context hostContext = this.hostContext;
            boolean externalKeysChanged = viewModelChanged | composer.changed(hostContext);
            Object externalCallbackSlot = composer.rememberedValue();
            if (externalKeysChanged || externalCallbackSlot == empty) {
                externalCallbackSlot = new ExternalResultCallback(coroutineScope, sheetViewModel, hostContext);
                composer.updateRememberedValue(externalCallbackSlot);
            }
            LauncherResultObserver permissionResultObserver = RememberUtils.remember(externalContract,
                    (Function1) externalCallbackSlot, composer, 0);
            // Reading cameraGranted here subscribes this composition to it; the value is also the
            // effect key, so a new grant value cancels and restarts the camera effect.
            Object cameraGrantedValue = cameraGranted.getValue();
            boolean cameraEffectKeysChanged = composer.changedInstance(actions) | composer.changed(hostContext);
            Object cameraEffectSlot = composer.rememberedValue();
            if (cameraEffectKeysChanged || cameraEffectSlot == empty) {
                cameraEffectSlot = new AskAddSheetUiKt.CameraGrantedEffect(actions, hostContext, null);
                composer.updateRememberedValue(cameraEffectSlot);
            }
            PreferenceEffects.launchedEffect(composer, (TwoArgFunction) cameraEffectSlot, cameraGrantedValue);
            // The pending-grant effect works the same way: each change of pendingGranted restarts
            // it with the current actions and host context.
            Object pendingGrantedValue = pendingGranted.getValue();
            boolean pendingEffectKeysChanged = composer.changedInstance(actions) | composer.changed(hostContext);
            Object pendingEffectSlot = composer.rememberedValue();
            if (pendingEffectKeysChanged || pendingEffectSlot == empty) {
                pendingEffectSlot = new AskAddSheetUiKt.PendingGrantedEffect(actions, hostContext, null);
                composer.updateRememberedValue(pendingEffectSlot);
            }
            PreferenceEffects.launchedEffect(composer, (TwoArgFunction) pendingEffectSlot, pendingGrantedValue);
            Modifier.Companion modifier = Modifier.Companion;
            // The modifier chain is applied in order: full width, window insets padding, 8 dp
            // padding, a pointer handler, rounded clipping, background and bottom padding. Because
            // the background follows the clip, it is drawn inside the rounded shape.
            Modifier fillMaxWidth = InsetModifiers.insetsPadding(SizeKt.fillMaxWidth(modifier, 1.0F));
            SheetSpec sheetSpec = ByteHolderOrdinal.spec;
            Modifier paddedModifier = ComposeUnits.padding(fillMaxWidth, 8.0F);
            UnitMarker unit = UnitMarker.INSTANCE;
            // The tap handler is a singleton remembered once, and the pointerInput key is Unit, so
            // the pointer block is not restarted across recompositions.
            Object tapHandlerSlot = composer.rememberedValue();
            if (tapHandlerSlot == empty) {
                tapHandlerSlot = AskAddSheetUiKt.PointerTapHandler.INSTANCE;
                composer.updateRememberedValue(tapHandlerSlot);
            }
            Modifier tapModifier = PointerModifiers.pointerInput(paddedModifier, unit,
                    (PointerInputEventHandler) tapHandlerSlot);
            CornerRadii corners = ByteHolderOrdinal.corners;
            float topRadius = corners.top;
            float bottomRadius = corners.bottom;
            // The top two corners use the top radius and the bottom two use the bottom radius from
            // the shared corner spec.
            Modifier clippedModifier = ClipModifiers.clip(tapModifier,
                    CornerShapes.rounded(topRadius, topRadius, bottomRadius, bottomRadius));
            long sheetColor = ColorResources.color(2131099768, composer);
            ShapeDefaults.BorderSpec rectangle = ShapeDefaults.rectangle;
            // After the background, 20 dp of padding is added at the bottom only, so the content's
            // last row sits inside the colored area with space below it.
            Modifier columnModifier = ComposeUnits.padding(
                    BackgroundModifiers.background(clippedModifier, sheetColor, rectangle), 0.0F, 0.0F, 0.0F, 20.0F, 7);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // The root is a column laid out from the top with children centered horizontally.
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(top, Alignments.Companion.centerHorizontally,
                    composer, 48);
            // The composite key hash, the current locals and the materialized modifier are
            // captured before the node starts, then written into it through the setters below.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            Function0 nodeConstructor = UiNodeOps.Setters.nodeConstructor;
            // Nodes can be emitted only when the composer has an applier; without one,
            // invalidApplier is called.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused, and the setters below then update only the values that differ.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, column);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 reuseUpdate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, reuseUpdate);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materializedColumn);
            // The drag handle is the first child of the root column.
            AuthLoginUtils.dragHandle(0.0F, composer, 0, 1);
            String sourceId = this.sourceId;
            BooleanState enabledState = this.enabledState;
            // The two branches use different replace-group keys, so flipping enabled discards one
            // subtree and builds the other instead of reusing its slots.
            if (enabled) {
                composer.startReplaceGroup(-1804947887);
                // The header row gets 16 dp horizontal padding and then 8/16/8/12 dp on start,
                // top, end and bottom.
                Modifier headerModifier = ComposeUnits.padding(
                        ComposeUnits.padding(modifier, 16.0F, 0.0F, 2), 8.0F, 16.0F, 8.0F, 12.0F);
                MeasurePolicy headerRow = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignments.Companion.top,
                        composer, 0);
                int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedHeader = ModifierMaterializer.materialize(composer, headerModifier);
                if (composer.getApplier() == null) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, headerRow);
                NodeUpdater.set(composer, setLocalMap, headerLocalMap);
                ComposeModule.setKeyHash(headerKeyHash, composer, setKeyHash, composer, reuseUpdate);
                NodeUpdater.set(composer, setModifier, materializedHeader);
                String title = StringResources.string(2132017691, composer);
                long titleColor = ColorResources.color(2131099921, composer);
                long titleSize = TextUnitKt.getSp(15);
                TextDecorationSpan bold = TextDecorationSpan.bold;
                ComposeUnits.text(title, null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 199680, 0, 131026);
                // A weighted spacer with fill=true takes the leftover width, pushing the enable
                // label to the row's end.
                SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
                // The pointer handler on the enable label is keyed on this flag, so its gesture
                // block restarts whenever the flag changes.
                Boolean enabledFlag = AskAddSheetUiKt.stateFlag(enabledState);
                boolean enableTapKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                        | composer.changedInstance(actions);
                Object enableTapSlot = composer.rememberedValue();
                if (enableTapKeysChanged || enableTapSlot == empty) {
                    enableTapSlot = new AskAddSheetUiKt.EnableTapHandler(hostContext, sourceId, actions, enabledState);
                    composer.updateRememberedValue(enableTapSlot);
                }
                Modifier enableTapModifier = PointerModifiers.pointerInput(modifier, enabledFlag,
                        (PointerInputEventHandler) enableTapSlot);
                // The label's color depends on the current enabledState value; reading it here
                // makes the header recompose when that value changes.
                ComposeUnits.text(StringResources.string(2132017690, composer), enableTapModifier,
                        ColorResources.color(((Boolean) enabledState.getValue()).booleanValue() ? 2131099923 : 2131099779,
                                composer),
                        TextUnitKt.getSp(15), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 131024);
                // Closes the header row node.
                composer.endNode();
                // The image list is remembered without keys and shared by the refresh effect and
                // the lazy-row content, so both see the same list.
                Object imagesSlot = composer.rememberedValue();
                if (imagesSlot == empty) {
                    imagesSlot = new SnapshotItems<>();
                    composer.updateRememberedValue(imagesSlot);
                }
                SnapshotItems images = (SnapshotItems) imagesSlot;
                // The refreshing state is keyed on refreshState's value, so a change in that value
                // replaces it with a fresh state that starts at false.
                boolean refreshChanged = composer.changed((Boolean) sheetViewModel.refreshState.getValue());
                Object isRefreshingSlot = composer.rememberedValue();
                if (refreshChanged || isRefreshingSlot == empty) {
                    isRefreshingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(isRefreshingSlot);
                }
                MutableState isRefreshing = (MutableState) isRefreshingSlot;
                Object refreshValue = sheetViewModel.refreshState.getValue();
                Object galleryGrantedValue = galleryGrantedState.getValue();
                boolean refreshEffectKeysChanged = composer.changed(sheetViewModel) | composer.changedInstance(actions)
                        | composer.changedInstance(isRefreshing) | composer.changed(hostContext);
                Object refreshEffectSlot = composer.rememberedValue();
                if (refreshEffectKeysChanged || refreshEffectSlot == empty) {
                    refreshEffectSlot = new AskAddSheetUiKt.RecentImagesRefreshEffect(sheetViewModel, actions,
                            isRefreshing, images, hostContext, null);
                    composer.updateRememberedValue(refreshEffectSlot);
                }
                // The refresh effect is keyed on both the refresh value and the gallery grant
                // value, so either changing restarts it.
                PreferenceEffects.launchedEffectTwoKeys(refreshValue, galleryGrantedValue,
                        (TwoArgFunction) refreshEffectSlot, composer);
                Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                PaddingValuesSpec rowPadding = PaddingModifiers.paddingValues(16.0F, 2);
                // Items in the lazy row are 8 dp apart and aligned from the start, with 16 dp of
                // horizontal content padding.
                Arrangement.RowSpacingFixed rowSpacing = new Arrangement.RowSpacingFixed(8.0F, true,
                        new StartAlignment());
                boolean rowContentKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                        | composer.changedInstance(actions) | composer.changed(sheetViewModel);
                Object rowContentSlot = composer.rememberedValue();
                if (rowContentKeysChanged || rowContentSlot == empty) {
                    // The row content lambda captures the shared image list together with the
                    // actions, enabledState and view model it needs to build each item.
                    rowContentSlot = new RecentImagesRowContent(images, hostContext, sourceId, actions, enabledState,
                            sheetViewModel);
                    composer.updateRememberedValue(rowContentSlot);
                }
                LazyRows.lazyRow(rowModifier, null, rowPadding, false, rowSpacing, null, null, false, null,
                        (Function1) rowContentSlot, composer, 6, 490);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1794890185);
                // When the feature is disabled, a fallback composable receives the enabled flag,
                // the source id and the actions.
                AskAddSheetUiKt.recentImagesFallback(AskAddSheetUiKt.stateFlag(enabledState), sourceId, actions,
                        composer, 0);
                composer.endReplaceGroup();
            }
            // The two spacers stack to 12 + 16 = 28 dp between the images area and the first
            // action row.
            SpacerKt.Spacer(ComposeUnits.height(modifier, 12.0F), composer, 0);
            SpacerKt.Spacer(ComposeUnits.height(modifier, 16.0F), composer, 0);
            ImagePainter navigatorIcon = PainterResources_androidKt.painterResource(2131231166, composer, 0);
            String navigatorTitle = StringResources.string(2132017731, composer);
            String navigatorSubtitle = StringResources.string(2132017730, composer);
            // Each action-row click is remembered under exactly the values it captures, so it is
            // rebuilt only when one of them changes.
            boolean navigatorKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                    | composer.changed(coroutineScope) | composer.changed(sheetViewModel);
            Navigator navigator = this.navigator;
            boolean navigatorRowKeysChanged = navigatorKeysChanged | composer.changed(navigator);
            Object navigatorClickSlot = composer.rememberedValue();
            if (navigatorRowKeysChanged || navigatorClickSlot == empty) {
                navigatorClickSlot = new NavigatorRowClick(hostContext, sourceId, coroutineScope, sheetViewModel,
                        navigator);
                composer.updateRememberedValue(navigatorClickSlot);
            }
            AskAddSheetUiKt.actionRow(navigatorIcon, navigatorTitle, navigatorSubtitle,
                    (Function0) navigatorClickSlot, composer, 8, 98);
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            ImagePainter externalIcon = PainterResources_androidKt.painterResource(2131231272, composer, 0);
            String externalTitle = StringResources.string(2132017686, composer);
            String externalSubtitle = StringResources.string(2132017685, composer);
            boolean externalRowKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                    | composer.changed(permissionResultObserver);
            Object externalClickSlot = composer.rememberedValue();
            if (externalRowKeysChanged || externalClickSlot == empty) {
                // The external row launches through the observer registered with
                // ExternalResultCallback above, whose result reaches the outer scope, view model
                // and host context.
                externalClickSlot = new ExternalRowClick(hostContext, sourceId, permissionResultObserver);
                composer.updateRememberedValue(externalClickSlot);
            }
            AskAddSheetUiKt.actionRow(externalIcon, externalTitle, externalSubtitle,
                    (Function0) externalClickSlot, composer, 56, 96);
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            ImagePainter callbackIcon = PainterResources_androidKt.painterResource(2131231168, composer, 0);
            String callbackTitle = StringResources.string(2132017739, composer);
            String callbackSubtitle = StringResources.string(2132017166, composer);
            boolean callbackKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                    | composer.changed(coroutineScope) | composer.changed(sheetViewModel);
            Function1 onPrivacyClick = this.onPrivacyClick;
            // The privacy and learn-more callbacks are compared by instance, so passing a new
            // lambda object rebuilds the click handler.
            boolean privacyKeysChanged = callbackKeysChanged | composer.changedInstance(onPrivacyClick);
            Function1 onLearnMoreClick = this.onLearnMoreClick;
            boolean callbackRowKeysChanged = privacyKeysChanged | composer.changedInstance(onLearnMoreClick);
            Object callbackClickSlot = composer.rememberedValue();
            if (callbackRowKeysChanged || callbackClickSlot == empty) {
                callbackClickSlot = new CallbackRowClick(hostContext, sourceId, coroutineScope, onPrivacyClick,
                        onLearnMoreClick, sheetViewModel);
                composer.updateRememberedValue(callbackClickSlot);
            }
            AskAddSheetUiKt.actionRow(callbackIcon, callbackTitle, callbackSubtitle,
                    (Function0) callbackClickSlot, composer, 8, 98);
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            ImagePainter viewModelIcon = PainterResources_androidKt.painterResource(2131231167, composer, 0);
            String viewModelTitle = StringResources.string(2132017754, composer);
            String viewModelSubtitle = StringResources.string(2132017755, composer);
            boolean viewModelRowKeysChanged = composer.changedInstance(sourceId) | composer.changed(hostContext)
                    | composer.changed(coroutineScope) | composer.changed(sheetViewModel);
            Object viewModelClickSlot = composer.rememberedValue();
            if (viewModelRowKeysChanged || viewModelClickSlot == empty) {
                viewModelClickSlot = new ViewModelRowClick(sheetViewModel, coroutineScope, hostContext, sourceId);
                composer.updateRememberedValue(viewModelClickSlot);
            }
            AskAddSheetUiKt.actionRow(viewModelIcon, viewModelTitle, viewModelSubtitle,
                    (Function0) viewModelClickSlot, composer, 8, 98);
            // The two 8 dp spacers add up to a 16 dp gap before the selection row.
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            ImagePainter selectionIcon = PainterResources_androidKt.painterResource(2131231432, composer, 0);
            String selectionTitle = StringResources.string(2132017734, composer);
            String selectionSubtitle = StringResources.string(2132017733, composer);
            boolean selectionKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                    | composer.changed(coroutineScope) | composer.changed(sheetViewModel);
            LauncherResultObserver selectionState = this.selectionState;
            // The selection row is also keyed on the selectionState observer it launches through.
            boolean selectionRowKeysChanged = selectionKeysChanged | composer.changed(selectionState);
            Object selectionClickSlot = composer.rememberedValue();
            if (selectionRowKeysChanged || selectionClickSlot == empty) {
                SelectionRowClick selectionClick = new SelectionRowClick(hostContext, sourceId, coroutineScope,
                        selectionState, sheetViewModel);
                composer.updateRememberedValue(selectionClick);
                selectionClickSlot = selectionClick;
            }
            AskAddSheetUiKt.actionRow(selectionIcon, selectionTitle, selectionSubtitle,
                    (Function0) selectionClickSlot, composer, 8, 98);
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            // A box with 16 dp horizontal padding holds the divider, a spacer, one action row and
            // the selected-items column.
            Modifier boxModifier = ComposeUnits.padding(modifier, 16.0F, 0.0F, 2);
            MeasurePolicy box = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Companion.topStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // The same node emission steps as the root column, now for the box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, box);
            NodeUpdater.set(composer, setLocalMap, boxLocalMap);
            ComposeModule.setKeyHash(boxKeyHash, composer, setKeyHash, composer, reuseUpdate);
            NodeUpdater.set(composer, setModifier, materializedBox);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            SpacerHelpers.heightSpacer(composer, modifier, 8.0F, composer);
            ImagePainter boxIcon = PainterResources_androidKt.painterResource(2131231213, composer, 0);
            String boxTitle = StringResources.string(2132017692, composer);
            String boxSubtitle = StringResources.string(2132017693, composer);
            boolean boxRowKeysChanged = composer.changed(hostContext) | composer.changedInstance(sourceId)
                    | composer.changed(coroutineScope) | composer.changed(sheetViewModel);
            Object boxClickSlot = composer.rememberedValue();
            if (boxRowKeysChanged || boxClickSlot == empty) {
                // This click captures the outer scope, the view model, the host context and the
                // source id.
                boxClickSlot = new BoxRowClick(sheetViewModel, coroutineScope, hostContext, sourceId);
                composer.updateRememberedValue(boxClickSlot);
            }
            AskAddSheetUiKt.actionRow(boxIcon, boxTitle, boxSubtitle, (Function0) boxClickSlot, composer,
                    1572872, 34);
            // animateContentSize lets the column grow or shrink smoothly when the count button
            // appears or disappears.
            Modifier selectedColumnModifier = ComposeUnits.padding(
                    SizeAnimations.animateContentSize(modifier, null, 3), 16.0F, 0.0F, 2);
            MeasurePolicy selectedColumn = ColumnKt.columnMeasurePolicy(top, Alignments.Companion.start,
                    composer, 0);
            int selectedKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap selectedLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedSelected = ModifierMaterializer.materialize(composer, selectedColumnModifier);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, selectedColumn);
            NodeUpdater.set(composer, setLocalMap, selectedLocalMap);
            ComposeModule.setKeyHash(selectedKeyHash, composer, setKeyHash, composer, reuseUpdate);
            NodeUpdater.set(composer, setModifier, materializedSelected);
            // The button showing the selection count only appears once something is selected
            if (!sheetViewModel.selectedItems.isEmpty()) {
                GroupHelpers.startGroupWithHeightSpacer(20.0F, 254722136, composer, composer, modifier);
                // The button is full width and 48 dp tall and clipped fully rounded before
                // clickable and background, so both are limited to that shape.
                Modifier buttonShape = ClipModifiers.clip(ComposeUnits.height(
                        SizeKt.fillMaxWidth(modifier, 1.0F), 48.0F), CornerShapes.fullyRounded);
                boolean countKeysChanged = composer.changed(coroutineScope) | composer.changed(sheetViewModel)
                        | composer.changed(hostContext);
                Object countClickSlot = composer.rememberedValue();
                if (countKeysChanged || countClickSlot == empty) {
                    // The count-button click is rebuilt when the outer scope, the view model or
                    // the host context changes.
                    countClickSlot = new SelectedCountClick(coroutineScope, sheetViewModel, hostContext);
                    composer.updateRememberedValue(countClickSlot);
                }
                Modifier buttonModifier = BackgroundModifiers.background(
                        ComposeUnits.clickable(buttonShape, false, null, null, (Function0) countClickSlot, 15),
                        ColorResources.color(2131099920, composer), rectangle);
                MeasurePolicy buttonBox = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Companion.center, false);
                int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedButton = ModifierMaterializer.materialize(composer, buttonModifier);
                if (composer.getApplier() == null) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, buttonBox);
                NodeUpdater.set(composer, setLocalMap, buttonLocalMap);
                ComposeModule.setKeyHash(buttonKeyHash, composer, setKeyHash, composer, reuseUpdate);
                NodeUpdater.set(composer, setModifier, materializedButton);
                // The label is formatted from the current number of selected items; for example,
                // three selected items pass 3 as the single format argument.
                String countLabel = StringResources.formatted(2132017684,
                        new Object[]{sheetViewModel.selectedItems.size()}, composer);
                long countColor = ColorResources.color(2131100965, composer);
                TextDecorationSpan semiBold = TextDecorationSpan.semiBold;
                ComposeUnits.text(countLabel, null, countColor, TextUnitKt.getSp(17), null, semiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                // Closes the button box; the trailing 20 dp spacer then follows it inside the
                // column.
                composer.endNode();
                SpacerKt.Spacer(ComposeUnits.height(modifier, 20.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                // With nothing selected, a single 36 dp spacer takes the place of the button
                // block.
                composer.startReplaceGroup(255871957);
                SpacerKt.Spacer(ComposeUnits.height(modifier, 36.0F), composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the selected-items column, the innermost node still open.
            composer.endNode();
            // The insets-padding spacer is added after the column, in the box node that is still
            // open.
            SpacerKt.Spacer(InsetModifiers.insetsPadding(modifier), composer, 0);
            // Closes the box node.
            composer.endNode();
        } else {
            // In the skip path, the composer reuses the content it emitted last time and runs none
            // of the remember or effect logic above.
            composer.skipToGroupEnd();
        }
        return UnitMarker.INSTANCE;
    }
}
