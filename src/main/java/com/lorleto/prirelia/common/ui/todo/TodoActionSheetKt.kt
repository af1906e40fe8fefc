@file:Suppress("UNCHECKED_CAST")
@file:JvmName("TodoActionSheetKt")

package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import unnamed.auw
import unnamed.avw
import unnamed.b03
import unnamed.buw
import unnamed.bvw
import unnamed.c83
import unnamed.cuw
import unnamed.cvw
import unnamed.dje
import unnamed.doa
import unnamed.duw
import unnamed.dv3
import unnamed.dvw
import unnamed.dyn
import unnamed.ebc
import unnamed.euw
import unnamed.ev3
import unnamed.evw
import unnamed.fia
import unnamed.fuw
import unnamed.fvw
import unnamed.fzr
import unnamed.g4x
import unnamed.gj
import unnamed.gpf
import unnamed.guw
import unnamed.h1x
import unnamed.huw
import unnamed.ia0
import unnamed.itr
import unnamed.iuw
import unnamed.k4x
import unnamed.kaa
import unnamed.lqq
import unnamed.m1h
import unnamed.n1h
import unnamed.n4j
import unnamed.n7a
import unnamed.oaw
import unnamed.obj
import unnamed.olw
import unnamed.rb
import unnamed.rvw
import unnamed.svw
import unnamed.swa
import unnamed.ti
import unnamed.tuw
import unnamed.tvw
import unnamed.u0d
import unnamed.u6a
import unnamed.ukn
import unnamed.uvw
import unnamed.v3p
import unnamed.vvw
import unnamed.w6x
import unnamed.wkn
import unnamed.wte
import unnamed.wvw
import unnamed.xte
import unnamed.xuw
import unnamed.yte
import unnamed.yuw
import unnamed.zuw
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import dagger.hilt.android.EntryPointAccessors
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds cached submit, delete, popup, reset and init handlers from the k4x state, a remembered
 * scope and a kaa repository, runs two keyed effects, then passes everything to g4x.d. content is
 * forwarded unchanged. onSave, onDelete, onDismiss, onContentChange and onDateChange reach g4x.d
 * only through the handlers built here.
 */
fun TodoActionSheet(
    todoEditorState: k4x,
    onSave: Function2<*, *, *>,
    onDelete: Function2<*, *, *>,
    onDismiss: Function2<*, *, *>,
    content: Function0<*>,
    onContentChange: Function1<*, *>,
    onDateChange: Function1<*, *>,
    parentComposer: Composer,
    changed: Int
) {
    // Only the state holder is taken here; its value is read later as an effect key.
    val visibleState = todoEditorState.c
    val composer = parentComposer.startRestartGroup(118884718)
    val dirty = changed or (if (composer.changedInstance(todoEditorState)) 4 else 2) or
        (if (composer.changedInstance(onSave)) 32 else 16) or
        (if (composer.changedInstance(onDelete)) 256 else 128) or
        (if (composer.changedInstance(onDismiss)) 2048 else 1024) or
        (if (composer.changedInstance(content)) 16384 else 8192) or
        (if (composer.changedInstance(onContentChange)) 131072 else 65536) or
        (if (composer.changedInstance(onDateChange)) 1048576 else 524288)
    // 599186 is the pattern in which all seven slots report unchanged and bit 0 is clear. The body
    // is therefore skipped only when every argument matched the previous call; a single changed
    // argument or a set bit 0 runs it.
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        composer.startDefaults()
        // No parameter here has a default, so this block only skips its group when the caller
        // marks defaults as already settled.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val context = composer.consume(LocalContext) as Context
        // Each rememberedValue and updateRememberedValue pair below reads and writes the next
        // remembered slot in order. The pairs must run in the same order on every composition;
        // otherwise a cached value would be read back in another position and the casts would
        // fail.
        var cachedScope = composer.rememberedValue()
        val empty = Composer.Empty
        if (cachedScope == empty) {
            // The scope is created once and kept, so coroutines started by the handlers outlive
            // recompositions of this function.
            cachedScope = slx.a(composer.applyCoroutineContext, composer)
            composer.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        // The repository is fetched again through the u6a entry point only when the application
        // context changes; otherwise the remembered kaa is reused.
        val contextChanged = composer.changed(context.applicationContext)
        var cachedRepository = composer.rememberedValue()
        if (contextChanged || cachedRepository == empty) {
            val applicationContext = context.applicationContext
            cachedRepository = (EntryPointAccessors.fromApplication(applicationContext, u6a::class.java) as u6a).a()
            composer.updateRememberedValue(cachedRepository)
        }
        val repository = cachedRepository as kaa
        var cachedError = composer.rememberedValue()
        if (cachedError == empty) {
            // The error holder starts at null and is shared: auw and yuw both receive this same
            // MutableState.
            cachedError = mutableStateOf(null)
            composer.updateRememberedValue(cachedError)
        }
        val errorMessage = cachedError as MutableState
        var cachedSubmitted = composer.rememberedValue()
        if (cachedSubmitted == empty) {
            // Starts at false; iuw is the only handler given this flag.
            cachedSubmitted = mutableStateOf(false)
            composer.updateRememberedValue(cachedSubmitted)
        }
        val isSubmitted = cachedSubmitted as MutableState

        val visible = visibleState.value
        val refreshKey = todoEditorState.n.value
        // The evw effect is rebuilt for a new state or context instance. ygf.f receives the
        // visibility value and the n refresh value alongside it.
        val permissionKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(context)
        var permissionEffect = composer.rememberedValue()
        if (permissionKeysChanged || permissionEffect == empty) {
            permissionEffect = evw(todoEditorState, context, null)
            composer.updateRememberedValue(permissionEffect)
        }
        ygf.f(visible, refreshKey, permissionEffect as Function2<*, *, *>, composer)

        // A fresh contract object is made on each composition; gj.a receives it together with the
        // cached result handler.
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val launcherKeysChanged = composer.changedInstance(context) or composer.changedInstance(todoEditorState) or
            composer.changedInstance(coroutineScope) or composer.changedInstance(onContentChange) or composer.changedInstance(repository)
        // Dirty bits of onDateChange; 1048576 means it changed.
        val onDateChangeDirty = dirty and 0x380000
        // The result handler is rebuilt when any of the five listed instances, or onDateChange,
        // changed. With onDateChange's slot at 524288 (unchanged), only the other five keys
        // decide.
        val resultKeysChanged = launcherKeysChanged or (onDateChangeDirty == 1048576)
        var onResult = composer.rememberedValue()
        if (resultKeysChanged || onResult == empty) {
            onResult = auw(context, todoEditorState, onDateChange, errorMessage, coroutineScope, onContentChange, repository)
            composer.updateRememberedValue(onResult)
        }
        // The value gj.a returns is kept as popupHostState and later serves as both a key and an
        // argument of the yuw handler.
        val popupHostState = gj.a(contract, onResult as Function1<*, *>, composer, 0)

        val visibleKey = visibleState.value
        val todo = todoEditorState.a.value as w6x?
        val todoId = todo?.e()
        val submittedKey = todoEditorState.i.value
        val syncKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(context)
        var syncEffect = composer.rememberedValue()
        if (syncKeysChanged || syncEffect == empty) {
            syncEffect = fvw(todoEditorState, context, null)
            composer.updateRememberedValue(syncEffect)
        }
        ygf.g(visibleKey, todoId, submittedKey, syncEffect as Function2<*, *, *>, composer)

        val submitKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(coroutineScope) or composer.changedInstance(context)
        var cachedSubmit = composer.rememberedValue()
        if (submitKeysChanged || cachedSubmit == empty) {
            // iuw is the only handler that receives isSubmitted.
            cachedSubmit = iuw(todoEditorState, coroutineScope, isSubmitted, context)
            composer.updateRememberedValue(cachedSubmit)
        }
        val handleSubmit = cachedSubmit as Function0<*>

        val deleteKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(coroutineScope) or composer.changedInstance(context) or
            composer.changedInstance(onSave) or composer.changedInstance(onDelete)
        var cachedDelete = composer.rememberedValue()
        if (deleteKeysChanged || cachedDelete == empty) {
            // tuw is the only handler given onSave and onDelete, so new instances of those two
            // lambdas rebuild only this handler.
            cachedDelete = tuw(todoEditorState, coroutineScope, context, onSave, onDelete)
            composer.updateRememberedValue(cachedDelete)
        }
        val handleDelete = cachedDelete as Function0<*>

        val popupKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(context) or composer.changedInstance(popupHostState) or
            composer.changedInstance(coroutineScope) or composer.changedInstance(onContentChange) or composer.changedInstance(repository) or
            (onDateChangeDirty == 1048576)
        var cachedShowPopup = composer.rememberedValue()
        if (popupKeysChanged || cachedShowPopup == empty) {
            // yuw receives auw's inputs plus popupHostState, so it is keyed on the same set with
            // popupHostState added.
            cachedShowPopup = yuw(
                todoEditorState, context, popupHostState, errorMessage, coroutineScope,
                onContentChange, repository, onDateChange
            )
            composer.updateRememberedValue(cachedShowPopup)
        }
        val handleShowPopup = cachedShowPopup as Function0<*>

        val resetKeysChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(todoEditorState) or composer.changedInstance(context) or
            composer.changedInstance(onDismiss)
        var cachedReset = composer.rememberedValue()
        if (resetKeysChanged || cachedReset == empty) {
            // zuw is the only handler holding onDismiss.
            cachedReset = zuw(coroutineScope, todoEditorState, context, onDismiss)
            composer.updateRememberedValue(cachedReset)
        }
        val handleReset = cachedReset as Function0<*>

        val initKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(coroutineScope) or composer.changedInstance(context) or
            composer.changedInstance(onContentChange) or composer.changedInstance(repository)
        var cachedInit = composer.rememberedValue()
        if (initKeysChanged || cachedInit == empty) {
            // avw receives the same inputs as its keys, so a new state, scope, context,
            // onContentChange or repository rebuilds it.
            cachedInit = avw(todoEditorState, coroutineScope, context, onContentChange, repository)
            composer.updateRememberedValue(cachedInit)
        }
        val handleInit = cachedInit as Function0<*>

        g4x.d(
            todoEditorState,
            repository,
            handleSubmit,
            handleDelete,
            handleShowPopup,
            handleReset,
            handleInit,
            content,
            composer,
            dirty and 0xe or (dirty shl 9 and 0x1c00000)
        )
    } else {
        // A skipped composition leaves all remembered slots and effects as they were.
        composer.skipToGroupEnd()
    }
    // When the restart group was recorded, bvw receives all seven arguments and the caller's
    // original changed value, so this scope can recompose on its own.
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(bvw(todoEditorState, onSave, onDelete, onDismiss, content, onContentChange, onDateChange, changed))
    }
}

/**
 * Returns without launching anything when l.f() is true but l.h() is false. Otherwise it sets q to
 * true, clears s and passes SubmitTodoTask to ow3.c with coroutineScope.
 */
fun submitTodo(
    todoEditorState: k4x,
    coroutineScope: CoroutineScope,
    context: Context,
    onSave: Function1<in Continuation<in Unit>, out Any?>,
    repository: kaa,
    onDismiss: Function1<in String, Unit>,
    request: n7a
) {
    // isEditing is also handed to SubmitTodoTask, which receives the same value the guard checked.
    val isEditing = todoEditorState.l.f()
    if (isEditing && !todoEditorState.l.h()) return

    // Both writes happen before the task is handed to ow3.c, so anything reading q and s
    // afterwards already sees true and null.
    todoEditorState.q.value = true
    todoEditorState.s.value = null
    ow3.c(
        coroutineScope, null, null,
        SubmitTodoTask(context, isEditing, onSave, todoEditorState, request, repository, onDismiss, null),
        3
    )
}

/**
 * Shows the content built from fia through c83.e, driven by hostState.a as the visibility flag. It
 * uses remembered enter and exit transitions and a dismiss callback bound to hostState and a
 * remembered scope.
 */
fun TodoSheetHost(
    hostState: doa,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-1623949414)
    // Only hostState has a slot. (dirty and 3) != 2 runs the body unless hostState is the same
    // instance and bit 0 is clear. Example: changed 0 and the same hostState give dirty 2, so the
    // call is skipped.
    val dirty = (if (composer.changedInstance(hostState)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        var cachedScope = composer.rememberedValue()
        val empty = Composer.Empty
        if (cachedScope == empty) {
            cachedScope = slx.a(composer.applyCoroutineContext, composer)
            composer.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        // The cast throws if hostState.a holds anything other than a Boolean.
        val visible = hostState.a.value as Boolean
        val enterBase = gpf.a(null, 3)
        var enterOffset = composer.rememberedValue()
        if (enterOffset == empty) {
            // duw and euw are remembered once with no keys, so gpf.g and gpf.i receive the same
            // function instances on every composition.
            enterOffset = duw()
            composer.updateRememberedValue(enterOffset)
        }
        val enter = enterBase.b(gpf.g(enterOffset as Function1<*, *>))
        val exitBase = gpf.b(null, 3)
        var exitOffset = composer.rememberedValue()
        if (exitOffset == empty) {
            exitOffset = euw()
            composer.updateRememberedValue(exitOffset)
        }
        val exit = exitBase.b(gpf.i(exitOffset as Function1<*, *>))
        val dismissKeysChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(hostState)
        var onDismiss = composer.rememberedValue()
        if (dismissKeysChanged || onDismiss == empty) {
            // ukn(2, …) is rebuilt when the scope or hostState instance changes and becomes
            // c83.e's dismiss callback.
            onDismiss = ukn(2, coroutineScope, hostState)
            composer.updateRememberedValue(onDismiss)
        }
        // The content goes through kic.c with a fixed key and true. c83.e receives the visibility
        // flag, both transitions and the dismiss callback.
        c83.e(
            visible,
            null,
            enter,
            exit,
            0L,
            onDismiss as Function0<*>,
            kic.c(-1983388645, true, fia(1, hostState, coroutineScope), composer),
            composer,
            1576320,
            18
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(fuw(hostState, changed))
    }
}

/**
 * Draws bold text at size vow.d(18) with a weight of 1 in its row. It is clipped with itr.b(8.0f),
 * painted with backgroundColor, and made clickable before the v3p.h step.
 */
fun TodoLabel(
    text: String,
    textColor: Long,
    backgroundColor: Long,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val weight = 1.0f
    if (!(1.0f > 0.0)) {
        n4j.a("invalid weight; must be greater than zero")
    }
    val background = b03.b(
        (LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)).clip(itr.b(8.0f)),
        backgroundColor,
        lqq.a
    )
    // xuw wraps onClick and is rebuilt only when onClick compares unequal to the previous value;
    // this uses changed, not changedInstance.
    val clickChanged = composer.changed(onClick)
    var cachedClick = composer.rememberedValue()
    if (clickChanged || cachedClick == Composer.Empty) {
        cachedClick = xuw(onClick)
        composer.updateRememberedValue(cachedClick)
    }
    val modifier = v3p.h(
        androidx.compose.foundation.b.b(background, false, null, null, cachedClick as Function0<*>, 15),
        0.0f,
        12.0f,
        1
    )
    val fontWeight = FontWeight.Bold
    // (changed shl 3 and 0x380) moves textColor's slot from bits 4-6 of changed to bits 7-9. Those
    // are the slot of olw.b's third argument, where textColor is passed. text's slot is not
    // forwarded.
    olw.b(
        text, modifier, textColor, vow.d(18), null, fontWeight, null, 0L, null, oaw(3), 0L, 0, false, 0, 0,
        null, null, composer, 0x30c00 or (changed shl 3 and 0x380), 0, 130512
    )
}

fun TodoEditorDialog(
    noteId: Long,
    todoEditorState: k4x,
    hostState: doa,
    onDateChange: Function2<in w6x, in Continuation<in dyn>, out Any?>,
    onCreateTodo: Function2<in w6x, in Continuation<in Unit>, out Any?>,
    onCelebrate: Function2<in w6x, in Continuation<in Unit>, out Any?>,
    onSkip: Function2<in w6x, in Continuation<in Unit>, out Any?>,
    onDelete: Function1<in w6x, Unit>,
    onUpdateLabel: Function2<in String, in Continuation<in Unit>, out Any?>?,
    parentComposer: Composer,
    changed: Int,
    defaultMask: Int
) {
    val isSubmitted = todoEditorState.i
    val composer = parentComposer.startRestartGroup(-136766489)
    // noteId is compared by value with changed; the other parameters are compared by instance.
    val dirtyBase = (if (composer.changed(noteId)) 4 else 2) or changed or (if (composer.changedInstance(todoEditorState)) 32 else 16)
    // hostState and onDelete are checked here only when the caller left their slots empty
    // ((changed and 0x180) or (changed and 0xc00000) equal to 0). Otherwise the caller's bits,
    // already OR-ed in through changed, are used as given.
    var dirty = (if ((changed and 0x180) == 0) dirtyBase or (if (composer.changedInstance(hostState)) 256 else 128) else dirtyBase) or
        (if (composer.changedInstance(onDateChange)) 2048 else 1024) or
        (if (composer.changedInstance(onCreateTodo)) 16384 else 8192) or
        (if (composer.changedInstance(onCelebrate)) 131072 else 65536) or
        (if (composer.changedInstance(onSkip)) 1048576 else 524288)
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDelete)) 8388608 else 4194304)
    }
    val labelDirty: Int
    var labelCallback = onUpdateLabel
    // Bit 0x100 of defaultMask marks onUpdateLabel, the ninth parameter, as defaulted. Its slot is
    // then fixed at 33554432 (unchanged), because the remembered default is the same instance
    // every time.
    if ((defaultMask and 0x100) == 0) {
        labelDirty = if (composer.changedInstance(onUpdateLabel)) 67108864 else 33554432
    } else {
        labelDirty = 33554432
    }
    val dirtyAll = dirty or labelDirty
    // 38347922 (0x2492492) is the all-unchanged pattern over nine slots; any changed slot, or a
    // set bit 0, runs the body.
    if (composer.shouldExecute((dirtyAll and 0x2492493) != 38347922, dirtyAll and 1)) {
        composer.startDefaults()
        val empty = Composer.Empty
        // When the caller marks defaults as settled, the defaults group is skipped and
        // labelCallback keeps the passed value.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else if ((defaultMask and 0x100) != 0) {
            var cachedLabel = composer.rememberedValue()
            if (cachedLabel == empty) {
                // Default label callback: ignores the label.
                class NoOpLabelUpdate(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
                    /**
                     * create builds a fresh instance with the given completion. The remembered
                     * object only acts as a factory, and its own state is never advanced.
                     */
                    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                        return NoOpLabelUpdate(2, completion as Continuation<Any?>) as Continuation<Unit>
                    }

                    override fun invoke(p1: Any?, p2: Any?): Any? {
                        return (create(p1 as String?, p2 as Continuation<*>) as NoOpLabelUpdate).invokeSuspend(Unit)
                    }

                    /**
                     * Checks the incoming result with ResultKt.b and completes with Unit without
                     * suspending.
                     */
                    override fun invokeSuspend(result: Any?): Any? {
                        ResultKt.b(result)
                        return Unit
                    }
                }
                // Created once without a completion and stored; later compositions read the same
                // instance back.
                cachedLabel = NoOpLabelUpdate(2, null)
                composer.updateRememberedValue(cachedLabel)
            }
            labelCallback = cachedLabel as Function2<in String, in Continuation<in Unit>, out Any?>
        }
        composer.endDefaults()
        val context = composer.consume(LocalContext) as Context
        var cachedScope = composer.rememberedValue()
        if (cachedScope == empty) {
            cachedScope = slx.a(composer.applyCoroutineContext, composer)
            composer.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        // The value consumed from u0d.i is cast to FocusManager and only passed on to the buw
        // content.
        val surfaceColor = composer.consume(u0d.i) as FocusManager
        val visibleState = todoEditorState.c
        // On this branch no surface and no focus request are composed; only the launcher and its
        // effect are.
        if (isSubmitted.value as Boolean) {
            composer.startReplaceGroup(1514079882)
            val contract = ti()
            val resultKeysChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(labelCallback) or composer.changedInstance(todoEditorState)
            var onResult = composer.rememberedValue()
            if (resultKeysChanged || onResult == empty) {
                // ia0(1, …) handles the launcher's result with the scope, the label callback
                // (possibly the no-op default) and the state.
                onResult = ia0(1, coroutineScope, labelCallback, todoEditorState)
                composer.updateRememberedValue(onResult)
            }
            val resultLauncher = gj.a(contract, onResult as Function1<*, *>, composer, 0)
            val visible = visibleState.value
            val refreshKey = todoEditorState.n.value
            val effectKeysChanged = composer.changedInstance(todoEditorState) or composer.changedInstance(resultLauncher) or composer.changedInstance(context)
            var launchEffect = composer.rememberedValue()
            if (effectKeysChanged || launchEffect == empty) {
                launchEffect = TodoResultEffect(todoEditorState, resultLauncher, context, null)
                composer.updateRememberedValue(launchEffect)
            }
            ygf.f(visible, refreshKey, launchEffect as Function2<*, *, *>, composer)
            composer.endReplaceGroup()
            // The early return skips the shared end at the bottom, so the restart group is closed
            // and cvw registered here. cvw receives the same arguments as cuw below.
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(cvw(
                    noteId, todoEditorState, hostState, onDateChange, onCreateTodo, onCelebrate, onSkip,
                    onDelete, labelCallback, changed, defaultMask
                ))
                return
            }
            return
        }
        // This empty replace group mirrors the one opened on the submitted branch, so both paths
        // open a group at this position.
        composer.startReplaceGroup(1504753563)
        composer.endReplaceGroup()
        var cachedFocus = composer.rememberedValue()
        if (cachedFocus == empty) {
            cachedFocus = n1h()
            composer.updateRememberedValue(cachedFocus)
        }
        // One n1h is kept across compositions. focusEffect is rebuilt whenever the requester
        // differs from the recorded one.
        val focusRequester = cachedFocus as n1h
        val visible = visibleState.value
        val focusKeysChanged = composer.changedInstance(todoEditorState) or composer.changed(focusRequester)
        var focusEffect = composer.rememberedValue()
        if (focusKeysChanged || focusEffect == empty) {
            // Requests focus 400 ms after the sheet becomes visible.
            class RequestFocusTask(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
                var label = 0

                override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                    return RequestFocusTask(completion as Continuation<Any?>) as Continuation<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as RequestFocusTask).invokeSuspend(Unit)
                }

                /**
                 * label 0 marks the first run and 1 the resume after the delay; any other value
                 * reaches ev3.a and returns null. On the first run, a false c flag ends the task
                 * at once without requesting focus.
                 */
                override fun invokeSuspend(result: Any?): Any? {
                    val state = label
                    if (state != 0) {
                        if (state != 1) {
                            ev3.a("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.b(result)
                    } else {
                        ResultKt.b(result)
                        if (!(todoEditorState.c.value as Boolean)) {
                            return Unit
                        }
                        label = 1
                        // If dje.b suspends, COROUTINE_SUSPENDED is returned and the resume with
                        // label 1 goes straight to the focus request. If dje.b returns without
                        // suspending, execution falls through within the same call.
                        val delayed = dje.b(400L, this)
                        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                        if (delayed == suspended) {
                            return suspended
                        }
                    }
                    // Any exception from n1h.a is printed and not rethrown, so the task still
                    // completes with Unit.
                    try {
                        n1h.a(focusRequester)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return Unit
                }
            }
            focusEffect = RequestFocusTask(null)
            composer.updateRememberedValue(focusEffect)
        }
        ygf.e(composer, focusEffect as Function2<*, *, *>, visible)
        // The surface is shown only while c is true and i is false.
        val sheetVisible = (visibleState.value as Boolean) && !(isSubmitted.value as Boolean)
        val dismissKeysChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(todoEditorState) or composer.changedInstance(context) or
            composer.changedInstance(onCreateTodo) or composer.changedInstance(onCelebrate) or composer.changedInstance(onSkip)
        var onDismiss = composer.rememberedValue()
        if (dismissKeysChanged || onDismiss == empty) {
            // dvw receives the three suspend callbacks onCreateTodo, onCelebrate and onSkip, but
            // not onDateChange or onDelete.
            onDismiss = dvw(coroutineScope, todoEditorState, context, onCelebrate, onSkip, onCreateTodo)
            composer.updateRememberedValue(onDismiss)
        }
        // buw receives every parameter except the label callback, plus the scope, context, focus
        // requester and consumed FocusManager. The label callback is used only on the submitted
        // branch.
        c83.e(
            sheetVisible,
            null,
            null,
            null,
            0L,
            onDismiss as Function0<*>,
            kic.c(
                -1741152800,
                true,
                buw(
                    coroutineScope, todoEditorState, context, onCreateTodo, onCelebrate, onSkip, noteId,
                    focusRequester, onDateChange, onDelete, surfaceColor, hostState
                ),
                composer
            ),
            composer,
            1572864,
            30
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // cuw receives labelCallback, which is the remembered no-op when defaulted, together with
        // the original changed and defaultMask values.
        scopeUpdate.updateScope(cuw(
            noteId, todoEditorState, hostState, onDateChange, onCreateTodo, onCelebrate, onSkip,
            onDelete, labelCallback, changed, defaultMask
        ))
    }
}

fun TodoEditorContent(
    todoModel: g,
    todoEditorState: k4x,
    onChangeDate: Function1<in w6x, Unit>,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(1628261622)
    val dirty = (if (composer.changedInstance(todoModel)) 4 else 2) or changed or
        (if (composer.changedInstance(todoEditorState)) 32 else 16) or
        (if (composer.changedInstance(onChangeDate)) 256 else 128)
    // 0x93 keeps bit 0 and the low bits of the three slots; 146 (0x92) means all three are
    // unchanged and nothing is forced.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val noteId = (todoModel.t.value as Number).toLong()
        val hostState = todoModel.v
        val dateChanged = composer.changedInstance(todoModel)
        var cachedDate = composer.rememberedValue()
        val empty = Composer.Empty
        if (dateChanged || cachedDate == empty) {
            class DateChangeHandler(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
                var label = 0
                var todoParam: Any? = null

                override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                    val handler = DateChangeHandler(completion as Continuation<Any?>)
                    handler.todoParam = value
                    return handler as Continuation<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1 as w6x?, p2 as Continuation<*>) as DateChangeHandler).invokeSuspend(Unit)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    val todo = todoParam as w6x?
                    val state = label
                    if (state != 0) {
                        if (state == 1) {
                            ResultKt.b(result)
                            return result
                        }
                        ev3.a("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.b(result)
                    val todoId = todo!!.z()
                    todoParam = null
                    label = 1
                    val loaded = todoModel.e.J0(todoId, true, this)
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (loaded == suspended) {
                        return suspended
                    }
                    return loaded
                }
            }
            cachedDate = DateChangeHandler(null)
            composer.updateRememberedValue(cachedDate)
        }
        val onDateChange = cachedDate as Function2<in w6x, in Continuation<in dyn>, out Any?>
        val createChanged = composer.changedInstance(todoModel)
        var cachedCreate = composer.rememberedValue()
        if (createChanged || cachedCreate == empty) {
            class CreateTodoHandler(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
                var label = 0
                var todoParam: Any? = null

                override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                    val handler = CreateTodoHandler(completion as Continuation<Any?>)
                    handler.todoParam = value
                    return handler as Continuation<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1 as w6x?, p2 as Continuation<*>) as CreateTodoHandler).invokeSuspend(Unit)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    val todo = todoParam as w6x?
                    val state = label
                    val model = todoModel
                    if (state != 0) {
                        if (state != 1) {
                            ev3.a("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.b(result)
                    } else {
                        ResultKt.b(result)
                        todoParam = null
                        label = 1
                        val updated = model.i(todo, this)
                        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                        if (updated == suspended) {
                            return suspended
                        }
                    }
                    model.w()
                    return Unit
                }
            }
            cachedCreate = CreateTodoHandler(null)
            composer.updateRememberedValue(cachedCreate)
        }
        val onCreateTodo = cachedCreate as Function2<in w6x, in Continuation<in Unit>, out Any?>
        val celebrateChanged = composer.changedInstance(todoModel)
        var cachedCelebrate = composer.rememberedValue()
        if (celebrateChanged || cachedCelebrate == empty) {
            class CelebrateHandler(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
                var label = 0
                var todoParam: Any? = null

                override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                    val handler = CelebrateHandler(completion as Continuation<Any?>)
                    handler.todoParam = value
                    return handler as Continuation<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1 as w6x?, p2 as Continuation<*>) as CelebrateHandler).invokeSuspend(Unit)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    val todo = todoParam as w6x?
                    val state = label
                    val model = todoModel
                    if (state != 0) {
                        if (state != 1) {
                            ev3.a("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.b(result)
                    } else {
                        ResultKt.b(result)
                        val todos = listOf(todo)
                        todoParam = null
                        label = 1
                        val updated = model.m(todos, this)
                        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                        if (updated == suspended) {
                            return suspended
                        }
                    }
                    model.w()
                    return Unit
                }
            }
            cachedCelebrate = CelebrateHandler(null)
            composer.updateRememberedValue(cachedCelebrate)
        }
        val onCelebrate = cachedCelebrate as Function2<in w6x, in Continuation<in Unit>, out Any?>
        val skipChanged = composer.changedInstance(todoModel)
        var cachedSkip = composer.rememberedValue()
        if (skipChanged || cachedSkip == empty) {
            class SkipHandler(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
                var label = 0
                var todoParam: Any? = null

                override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                    val handler = SkipHandler(completion as Continuation<Any?>)
                    handler.todoParam = value
                    return handler as Continuation<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1 as w6x?, p2 as Continuation<*>) as SkipHandler).invokeSuspend(Unit)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    val todo = todoParam as w6x?
                    val state = label
                    val model = todoModel
                    if (state != 0) {
                        if (state != 1) {
                            ev3.a("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.b(result)
                    } else {
                        ResultKt.b(result)
                        val todos = listOf(todo)
                        todoParam = null
                        label = 1
                        // Same flow as the celebrate handler, but through model.x, followed by
                        // model.w() once that call completes.
                        val updated = model.x(todos, this)
                        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                        if (updated == suspended) {
                            return suspended
                        }
                    }
                    model.w()
                    return Unit
                }
            }
            cachedSkip = SkipHandler(null)
            composer.updateRememberedValue(cachedSkip)
        }
        TodoEditorDialog(
            noteId,
            todoEditorState,
            hostState,
            onDateChange,
            onCreateTodo,
            onCelebrate,
            cachedSkip as Function2<in w6x, in Continuation<in Unit>, out Any?>,
            onChangeDate,
            null,
            composer,
            dirty and 0x70 or (dirty shl 15 and 0x1c00000),
            256
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(wkn(todoModel, todoEditorState, onChangeDate, changed))
    }
}

fun refreshTodoItems(
    coroutineScope: CoroutineScope,
    todoEditorState: k4x,
    context: Context,
    onLoad: Function2<in w6x, in Continuation<in Unit>, out Any?>,
    onError: Function2<in w6x, in Continuation<in Unit>, out Any?>,
    onFinish: Function2<in w6x, in Continuation<in Unit>, out Any?>
) {
    // Passes RefreshTodoItemsTask with all inputs to ow3.c. The three suspend callbacks are
    // invoked only from that task.
    ow3.c(coroutineScope, null, null, RefreshTodoItemsTask(todoEditorState, context, onLoad, onError, onFinish, null), 3)
}

fun TodoStatusButton(
    onCelebrate: Boolean,
    todoEditorState: Function0<Unit>,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-1972550416)
    val dirty = (if (composer.changed(onCelebrate)) 4 else 2) or changed or (if (composer.changedInstance(todoEditorState)) 32 else 16)
    // 0x13 keeps bit 0 and the low bits of the two slots. Example: both arguments unchanged and
    // changed 0 give dirty 2 or 16 = 18, so the body is skipped.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        var cachedScope = composer.rememberedValue()
        if (cachedScope == Composer.Empty) {
            cachedScope = slx.a(composer.applyCoroutineContext, composer)
            composer.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        // (dirty and 0xe) passes the Boolean's slot in place. (dirty shl 12 and 0x70000) moves the
        // function's slot from bits 4-6 to bits 16-18, the sixth-parameter slot where it is
        // passed. 0x180000 is OR-ed in as a fixed value.
        c83.e(
            onCelebrate,
            null,
            null,
            null,
            0L,
            todoEditorState,
            kic.c(1889987748, true, guw(todoEditorState, coroutineScope), composer),
            composer,
            dirty and 0xe or 0x180000 or (dirty shl 12 and 0x70000),
            30
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(huw(onCelebrate, todoEditorState, changed))
    }
}

// Maps a calendar deletion scope to its string resource.
fun deletionScopeLabel(scope: String): Int {
    // Only these three exact strings map to a resource. Any other value reaches dv3.a with the
    // message, and the function returns 0.
    when (scope) {
        "following" -> return 2132017954
        "all" -> return 2132017953
        "single" -> return 2132017959
    }
    dv3.a("Invalid calendar deletion scope")
    return 0
}

// Shows a dialog listing the given deletion scopes and suspends until one is picked or the dialog is dismissed.
fun showDeletionScopeDialog(context: Context, scopes: List<String>, titleRes: Int, continuation: SuspendLambda): Any? {
    // swa is built with 1 and obj.b(continuation). Every listener below receives this same object,
    // and the function returns its q() result.
    val cancellable = swa<Any?>(1, obj.b(continuation))
    cancellable.s()
    // An empty list skips the dialog entirely, calls dv3.a with "Failed requirement." and returns
    // null.
    if (!scopes.isEmpty()) {
        // Labels are built in the same order as scopes. svw and tvw receive scopes itself
        // alongside cancellable.
        val labels = ArrayList<String>(ebc.n(scopes, 10))
        for (scope in scopes) {
            labels.add(context.getString(deletionScopeLabel(scope)))
        }
        val items = labels.toTypedArray()
        val builder = MaterialAlertDialogBuilder(context, 2132083360).g(context.getString(titleRes))
        // For one specific titleRes, the list is drawn through the uvw adapter, built with both
        // the caller's and the dialog's context and stored in params.o. Any other title stores the
        // plain item array in params.n. Both paths set the same listener field p.
        if (titleRes == 2132017956) {
            val dialogContext = builder.context
            val adapter = uvw(items, context, dialogContext)
            val listener = svw(cancellable, scopes)
            val params = builder.a
            params.o = adapter
            params.p = listener
        } else {
            val listener = tvw(cancellable, scopes)
            val params = builder.a
            params.n = items
            params.p = listener
        }
        // The negative button uses vvw, and the cancel listener field l uses wvw; both are bound
        // to cancellable.
        builder.d(context.getString(2132018139), vvw(cancellable))
        val onCancel = wvw(cancellable)
        builder.a.l = onCancel
        val dialog = builder.create()
        // rvw(dialog) is registered on cancellable before the dialog is shown.
        cancellable.u(rvw(dialog))
        dialog.show()
        return cancellable.q()
    }
    dv3.a("Failed requirement.")
    return null
}

/**
 * With no source, the third and fifth fields become "" and the fourth becomes null. The time field
 * comes from formatTime(date), so a null date gives a null time. The first field is always null
 * and the boolean false.
 */
fun createTodo(noteId: String?, content: String, date: Date?, source: h1x?, externalId: String?): w6x {
    val time = formatTime(date)
    return w6x(
        null,
        noteId,
        source?.h ?: "",
        source?.b,
        if (source != null) source.c() else "",
        content,
        time,
        date,
        false,
        null,
        null,
        null,
        externalId,
        227365
    )
}

fun formatTime(date: Date?): String? {
    if (date != null) {
        // Example: a date at 9:05 pm formats as "21:05" under the 24-hour pattern. A new formatter
        // is made on each call.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }
    return null
}

// Shows a confirmation dialog and suspends until it is answered or cancelled.
fun showConfirmDialog(context: Context, continuation: SuspendLambda): Any? {
    val title = context.getString(2132020222)
    // The message is built by rb.a from one resource and the title; cancelText is built the same
    // way from another resource and confirmText.
    val message = rb.a(2132017677, title, context)
    val confirmText = context.getString(2132018508)
    val cancelText = rb.a(2132018139, confirmText, context)
    // fzr wraps obj.b(continuation). wte, xte and yte all receive result together with the single
    // shared BooleanRef, resumed.
    val result = fzr<Any?>(obj.b(continuation))
    val resumed = Ref.BooleanRef()
    val builder = MaterialAlertDialogBuilder(context, 2132083360).g(title)
    // The message is written directly into builder.a.f. The positive button is set through f, the
    // negative through d, and the cancel listener through field l.
    builder.a.f = message
    builder.f(confirmText, wte(resumed, result))
    builder.d(cancelText, xte(resumed, result))
    val onCancel = yte(resumed, result)
    builder.a.l = onCancel
    builder.a()
    // Returns result.a(), after builder.a() has been called.
    return result.a()
}
