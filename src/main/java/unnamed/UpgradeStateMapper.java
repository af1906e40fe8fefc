/*
 * Turns update-check and download-task state into one UpdateInfo for display. A running task that
 * maps to a step wins, then a succeeded outcome, then a failed one, and only then the check
 * status. Steps follow the fixed STEPS order, and buildSteps marks each one relative to the
 * current or failed step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UpgradeStateMapper {
    /**
     * Fixed step order that buildSteps indexes into, so reordering changes which steps show as
     * done.
     */
    public static final List<StepState> STEPS = ListBuilders.listOf(new StepState[]{StepState.Download, StepState.Transfer, StepState.Install});
    
    public static final UpdateInfo buildUiState(boolean isChecking, UpdateCheckResult checkResult, Integer countdownSeconds, DownloadTaskState taskState, double downloadProgress, UpdateOutcome updateResult, DownloadTaskState lastFailedTaskState) {
        // Throws NullPointerException when taskState is null.
        taskState.getClass();
        boolean isTaskRunning = DownloadTaskUtils.isInProgressState(taskState);
        // A running state whose ordinal maps to no step falls through to the outcome checks below.
        StepState currentStep = isTaskRunning ? stepFor(taskState) : null;
        
        if (currentStep != null) {
            // 任务正在执行中, 显示进度条/步骤
            List<UpdateStep> steps = buildSteps(currentStep, false);
            Integer percent = null;
            
            if (!steps.isEmpty()) {
                for (UpdateStep step : steps) {
                    if (step.a == StepState.Transfer) {
                        if (step.b == StepKind.Active) {
                            // Percent is set only while Transfer is the active step; progress is
                            // clamped and truncated, e.g. 0.456 gives 45.
                            percent = (int) (RangeUtils.clamp(downloadProgress, 0.0, 1.0) * 100);
                            break;
                        }
                    }
                }
            }
            return new UpdateInfo(null, false, steps, percent, null, 19);
        }
        
        if (updateResult instanceof UpdateOutcome.Succeeded) {
            // 任务成功完成
            return new UpdateInfo(null, false, null, null, UpdateResult2.Success, 15);
            
        }
        
        if (updateResult instanceof UpdateOutcome.Failed) {
            // 任务执行失败
            StepState failedStep = lastFailedTaskState != null ? stepFor(lastFailedTaskState) : null;
            // The failed step comes from lastFailedTaskState; if it maps to no step,
            // EmptyListHolder.INSTANCE is used as the step list.
            List<UpdateStep> steps = failedStep != null ? buildSteps(failedStep, true) : EmptyListHolder.INSTANCE;
            
            return new UpdateInfo(null, false, steps, null, UpdateResult2.Failure, 11);
        }
        
        // 此处查看更新状态和提示
        UpgradeStatus status;
        // Checking takes priority over any check result; results not listed leave the status null.
        if (isChecking) {
            status = UpgradeStatus.Checking;
        } else if (checkResult == UpdateCheckResult.NeedsConfirmation) {
            status = UpgradeStatus.UpgradeAvailable;
        } else if (checkResult == UpdateCheckResult.UpToDate) {
            status = UpgradeStatus.UpToDate;
        } else if ((checkResult == UpdateCheckResult.UnsupportedScheme)
                || (checkResult == UpdateCheckResult.NoPayload)
                || (checkResult == UpdateCheckResult.TooLarge)
                || (checkResult == UpdateCheckResult.MissingVersion)) {
            status = UpgradeStatus.CheckFailed;
        } else {
            status = null;
        }
        // Only the available and checking states can carry a countdown; every other status returns
        // with it off.
        if (status != UpgradeStatus.UpgradeAvailable && status != UpgradeStatus.Checking) {
            return new UpdateInfo(status, false, null, null, null, 28);
        }
        
        // The countdown shows for values under 30: 12 gives true, while 30 or null gives false.
        boolean shouldCountDown = countdownSeconds != null && (countdownSeconds < 30);
        return new UpdateInfo(status, shouldCountDown, null, null, null, 28);
    }
    
    // 按步骤序列生成状态: 之前的为 Done, 当前的为 Failed 或 Active, 之后的为 Pending
    public static ArrayList buildSteps(StepState failed, boolean isKindFailed) {
        // If the step is not in STEPS, the index is -1 and every step is Pending. E.g. Transfer
        // with isKindFailed false gives Download Done, Transfer Active, Install Pending.
        int failedIndex = STEPS.indexOf(failed);
        Iterable<StepState> stepsIterable = STEPS;
        ArrayList<UpdateStep> res = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stepsIterable, 10));
        
        int index = 0;
        for (StepState step : stepsIterable) {
            // Guards against int wrap-around of the counter; STEPS holds three items.
            if (index < 0) {
                ListBuilders.throwIndexOverflow();
                throw null;
            }
            StepKind state;
            if (index < failedIndex) {
                state = StepKind.Done;
            } else if (index == failedIndex && isKindFailed) {
                state = StepKind.Failed;
            } else if (index == failedIndex) {
                state = StepKind.Active;
            } else {
                state = StepKind.Pending;
            }
            res.add(new UpdateStep(step, state));
            index++;
        }
        
        return res;
    }
    
    public static StepState stepFor(DownloadTaskState state) {
        // Maps by ordinal, so it depends on the declaration order of DownloadTaskState: ordinals 1
        // to 3 give Download, Transfer and Install, while 0, 4 and 5 give null.
        switch (state.ordinal()) {
            case 1:
                return StepState.Download;
            case 2:
                return StepState.Transfer;
            case 3:
                return StepState.Install;
            case 0:
            case 4:
            case 5:
                return null;
            default:
                // Any other ordinal goes to BranchErrors.noMatch before the null return.
                BranchErrors.noMatch();
                return null;
        }
    }
    
}
