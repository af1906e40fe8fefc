/*
 * Turns the "name" field of a JSON object into a list of JsCommand values. The field is split on
 * semicolons, and each piece is matched by prefix against type codes 2 to 7. A matched piece gets
 * its quoted arguments from between its outer parentheses. reportTrackId then takes a parsed
 * command and, for a tid argument triple, saves the other two values to TrackIdStore.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class JsCommand {
    /**
     * Arguments parsed from the parentheses, or null when the piece has no parentheses or they are
     * out of order.
     */
    public String[] args;
    /**
     * Prefix code set by parseCommands, from 2 to 7.
     */
    public int type;

    /**
     * A null object, or a missing or empty name, returns an empty list. String.split drops
     * trailing empty pieces, and empty inner pieces keep code 1 and are skipped.
     */
    public static ArrayList parseCommands(JSONObject jSONObject) {
        String[] strArr;
        ArrayList arrayList = new ArrayList();
        if (jSONObject != null) {
            String optString = jSONObject.optString("name", "");
            int i = 0;
            if (!TextUtils.isEmpty(optString)) {
                strArr = optString.split(";");
            } else {
                strArr = null;
            }
            while (strArr != null && i < strArr.length) {
                String str = strArr[i];
                boolean isEmpty = TextUtils.isEmpty(str);
                // The first type whose prefix matches wins; 1 means no command.
                int commandType = 1;
                if (!isEmpty) {
                    // Candidates come from IntEnums.values(7) and are tried in that order. Any
                    // value outside 1 to 7 reaches the default branch and throws a
                    // NullPointerException.
                    for (int candidate : IntEnums.values(7)) {
                        String prefix;
                        switch (candidate) {
                            case 1:
                                prefix = "none";
                                break;
                            case 2:
                                prefix = "js://wappay";
                                break;
                            case 3:
                                prefix = "js://update";
                                break;
                            case 4:
                                prefix = "loc:openweb";
                                break;
                            case 5:
                                prefix = "loc:setResult";
                                break;
                            case 6:
                                prefix = "loc:exit";
                                break;
                            case 7:
                                prefix = "js://localWebPay";
                                break;
                            default:
                                throw null;
                        }
                        if (str.startsWith(prefix)) {
                            commandType = candidate;
                            break;
                        }
                    }
                }
                if (commandType != 1) {
                    String text = strArr[i];
                    JsCommand command = new JsCommand();
                    command.type = commandType;
                    ArrayList arrayList2 = new ArrayList();
                    // Characters 40 and 41 are '(' and ')', so the arguments lie between the first
                    // '(' and the last ')'.
                    int indexOf = text.indexOf(40);
                    int lastIndexOf = text.lastIndexOf(41);
                    String[] argArr;
                    if (indexOf == -1 || lastIndexOf == -1 || lastIndexOf <= indexOf) {
                        argArr = null;
                    } else {
                        // Splits on a quote, comma, quote with optional spaces and keeps trailing
                        // empty parts, then trims each part and removes every quote. Example:
                        // loc:setResult('tid' , 'abc','x') gives tid, abc and x, while empty
                        // parentheses give one empty argument.
                        for (String part : text.substring(indexOf + 1, lastIndexOf).split("' *, *'", -1)) {
                            arrayList2.add(part.trim().replaceAll("'", "").replaceAll("\"", ""));
                        }
                        argArr = (String[]) arrayList2.toArray(new String[0]);
                    }
                    command.args = argArr;
                    arrayList.add(command);
                }
                i++;
            }
        }
        return arrayList;
    }

    public static void reportTrackId(JsCommand command) {
        String[] strArr = command.args;
        // Acts only on exactly three arguments whose first is tid and whose second and third are
        // non-empty. It saves the second and third to the store and ignores anything else.
        if (strArr.length == 3) {
            String str = "tid";
            if (TextUtils.equals(str, strArr[0])) {
                TrackIdStore store = TrackIdStore.getInstance(AppContextHolder2.getInstance().appContext);
                boolean isEmpty = TextUtils.isEmpty(strArr[1]);
                if (!isEmpty && !TextUtils.isEmpty(strArr[2])) {
                    store.save(strArr[1], strArr[2]);
                }
            }
        }
    }
}
