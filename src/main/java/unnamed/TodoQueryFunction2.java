package unnamed;

import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity;
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity$BuyPointsJob;

import java.util.ArrayList;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TodoQueryFunction2
implements Function1 {
    public final Object arg0;
    public final Object arg1;
    public final int kind;

    public TodoQueryFunction2(int n, Object object, Object object2) {
        this.kind = n;
        this.arg0 = object;
        this.arg1 = object2;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        Object object2 = this.arg1;
        Object object3 = this.arg0;
        switch (n) {
            default: {
                String string2 = (String)object3;
                // The query selects every column, so each column position is looked up by name
                // below instead of assuming an order.
                DbStatement statement = ((SupportDatabase)object).compileStatement("SELECT * FROM `todo` WHERE `chat_id` = ?");
                try {
                    // Parameter indexes are 1-based, so the single placeholder is index 1.
                    statement.bindText(1, string2);
                    int n2 = CursorUtils.columnIndex(statement, "id");
                    int n3 = CursorUtils.columnIndex(statement, "uid");
                    // n is reused for the version column index; the kind value it held is not
                    // needed past the switch.
                    n = CursorUtils.columnIndex(statement, "version");
                    int n4 = CursorUtils.columnIndex(statement, "note_id");
                    int n5 = CursorUtils.columnIndex(statement, "chat_id");
                    int n6 = CursorUtils.columnIndex(statement, "type");
                    int n7 = CursorUtils.columnIndex(statement, "title");
                    int n8 = CursorUtils.columnIndex(statement, "content");
                    int n9 = CursorUtils.columnIndex(statement, "time");
                    int n10 = CursorUtils.columnIndex(statement, "date");
                    int n11 = CursorUtils.columnIndex(statement, "is_visible");
                    int n12 = CursorUtils.columnIndex(statement, "is_completed");
                    int n13 = CursorUtils.columnIndex(statement, "completed_time");
                    int n14 = CursorUtils.columnIndex(statement, "create_time");
                    int n15 = CursorUtils.columnIndex(statement, "update_time");
                    int n16 = CursorUtils.columnIndex(statement, "remark");
                    int n17 = CursorUtils.columnIndex(statement, "is_alarm_enabled");
                    int n18 = CursorUtils.columnIndex(statement, "agent_session_id");
                    ArrayList<TodoRecord> arrayList = new ArrayList<TodoRecord>();
                    // step advances one row at a time and returns false after the last one, so no
                    // matching rows yields an empty list.
                    while (statement.step()) {
                        String string3 = statement.getText(n2);
                        String string4 = statement.getText(n3);
                        int n19 = (int)statement.getLong(n);
                        String string5 = statement.getText(n4);
                        // Nullable columns are checked with isNull before reading; the other
                        // columns are read directly.
                        String string6 = statement.isNull(n5) ? null : statement.getText(n5);
                        int n20 = (int)statement.getLong(n6);
                        String string7 = statement.getText(n7);
                        String string8 = statement.getText(n8);
                        String string9 = statement.isNull(n9) ? null : statement.getText(n9);
                        // date and the three time columns hold longs converted through
                        // Converters.toDate, and SQL NULL is passed on as null.
                        Long dateValue = statement.isNull(n10) ? null : Long.valueOf(statement.getLong(n10));
                        Date date = Converters.toDate(dateValue);
                        // Integer flags become booleans by testing for nonzero, so a stored 2
                        // reads as true.
                        boolean bl3 = (int)statement.getLong(n11) != 0;
                        boolean bl4 = (int)statement.getLong(n12) != 0;
                        Date completedTime = Converters.toDate(statement.isNull(n13) ? null : Long.valueOf(statement.getLong(n13)));
                        Date createTime = Converters.toDate(statement.isNull(n14) ? null : Long.valueOf(statement.getLong(n14)));
                        Date updateTime = Converters.toDate(statement.isNull(n15) ? null : Long.valueOf(statement.getLong(n15)));
                        String remark = statement.isNull(n16) ? null : statement.getText(n16);
                        Integer alarmValue = statement.isNull(n17) ? null : Integer.valueOf((int)statement.getLong(n17));
                        // is_alarm_enabled keeps three states: NULL stays null, 0 is false and any
                        // other number is true.
                        Boolean alarmEnabled = alarmValue != null ? Boolean.valueOf(alarmValue.intValue() != 0) : null;
                        String sessionId = statement.isNull(n18) ? null : statement.getText(n18);
                        TodoRecord todoRecord = new TodoRecord(string3, string4, n19, string5, string6, n20, string7, string8, string9, date, bl3, bl4, completedTime, createTime, updateTime, remark, alarmEnabled, sessionId);
                        arrayList.add(todoRecord);
                    }
                    return arrayList;
                }
                finally {
                    // The statement is closed even when a read or conversion throws.
                    statement.close();
                }
            }
            case 0: {
                // The event parameters are the activity's entry point, fixed content and click
                // location values, and the product's id.
                KeyValuePair[] pairs = new KeyValuePair[4];
                GetMorePointsActivity activity = (GetMorePointsActivity)object3;
                LoadingStateHolder holder = (LoadingStateHolder)object2;
                PointsProduct product = (PointsProduct)object;
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                String entryPoint = activity.getEntryPoint();
                pairs[0] = new KeyValuePair<>("entry_point", entryPoint);
                pairs[1] = new KeyValuePair<>("content", "buy_points");
                pairs[2] = new KeyValuePair<>("click_location", "product");
                String productId = product.getAppProduct().getProductId();
                pairs[3] = new KeyValuePair<>("product_id", productId);
                // The event is logged before the purchase coroutine starts, so it is recorded
                // whatever the purchase outcome.
                tracker.logEvent(activity, "sub_click_buy", PairMaps.of(pairs));
                // The holder, activity and product are handed to the job; this returns Unit
                // without waiting for the purchase.
                CoroutineLaunch.launch(activity, null, null, new GetMorePointsActivity$BuyPointsJob(holder, activity, product, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
