package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.TodoDao", f = "TodoDao.kt", l = {59, 69}, m = "backfillRemarks$suspendImpl", v = 1)
public final class BackfillRemarksContinuation extends ContinuationImpl {
    public TodoDao2 dao;
    public String key;
    public LinkedHashMap remarkMap;
    public ArrayList todoIds;
    public Object result;
    public int label;
    public final TodoDao2 todoDao;

    public BackfillRemarksContinuation(TodoDao2 todoDao, ContinuationImpl completion) {
        super(completion);
        this.todoDao = todoDao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells the suspend function it is being resumed with this
        // continuation. It then restores its state from these fields instead of from the null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return TodoDao2.backfillRemarks$suspendImpl(todoDao, null, null, this);
    }
}
