/*
 * Function2 that takes a CardLinkAuthorization and a CardRecordEvent and asks the controller's
 * file service for that event's file. It passes the authorization's uid, authSN and mac and
 * returns whatever requestFile returns.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ItemBinder implements Function2 {
    public final CardRecordingController controller;

    public ItemBinder(CardRecordingController cardRecordingController) {
        this.controller = cardRecordingController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardLinkAuthorization cardLinkAuthorization = (CardLinkAuthorization) obj;
        CardRecordEvent cardRecordEvent = (CardRecordEvent) obj2;
        // Both arguments must be non-null, or getClass throws NullPointerException.
        cardLinkAuthorization.getClass();
        cardRecordEvent.getClass();
        Number number = cardRecordEvent.fileSn;
        // Returns null without any request when the event lacks its file number or its file name.
        if (number != null) {
            int iIntValue = number.intValue();
            String str = cardRecordEvent.fileName;
            if (str != null) {
                return this.controller.deviceManager.fileService.requestFile(iIntValue, cardLinkAuthorization.uid, cardLinkAuthorization.authSN, cardLinkAuthorization.mac, str);
            }
        }
        return null;
    }
}
