/*
 * Request payload carrying client info, which goes to the superclass, plus the store type and
 * receipt data. Under Gson, payType is serialized through the custom PayTypeAdapter.
 */
package unnamed;

import com.lorleto.prirelia.common.data.db.CustomJsonAdapter;
import com.google.gson.annotations.JsonAdapter;

public final class ReceiptPayload extends ApiClientHolder {

    /**
     * Gson uses this adapter for this field instead of its default handling for the type.
     */
    @JsonAdapter(CustomJsonAdapter.PayTypeAdapter.class)
    private AppStore payType;

    private String receiptData;

    public ReceiptPayload(ClientInfo clientInfo, AppStore payType, String receiptData) {
        // super runs before the checks below, so a null clientInfo reaches the superclass
        // constructor before it is rejected here.
        super(clientInfo);
        // Each getClass call throws NullPointerException on a null argument; the setters do no
        // such check.
        clientInfo.getClass();
        payType.getClass();
        receiptData.getClass();
        this.payType = payType;
        this.receiptData = receiptData;
    }

    public final AppStore getPayType() {
        return this.payType;
    }

    public final String getReceiptData() {
        return this.receiptData;
    }

    public final void setPayType(AppStore payType) {
        this.payType = payType;
    }

    public final void setReceiptData(String receiptData) {
        this.receiptData = receiptData;
    }
}
