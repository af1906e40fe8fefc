/*
 * Builds a comma-separated info string in a fixed order: a timestamp, the device model, the device
 * id, a fixed SDK tag, and then the three sections, each cut to at most 20 characters.
 */
package unnamed;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SecurityInfoBuilder {
    public String deviceId;
    public String sectionOne;
    public String sectionThree;
    public String sectionTwo;

    @Override
    public final String toString() {
        String sectionThree = this.sectionThree;
        String sectionTwo = this.sectionTwo;
        DateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");
        // The timestamp has 17 digits, from year down to milliseconds, in the default time zone,
        // and is taken at each toString call.
        StringBuffer buffer = new StringBuffer(
                dateFormat.format(Calendar.getInstance().getTime()))
                .append("," + Build.MODEL)
                .append("," + this.deviceId)
                .append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202507280853");
        String sectionOne = this.sectionOne;
        // A blank or short section is appended unchanged, so a null section becomes ",null". A
        // 25-character section keeps only its first 20 characters, and a section of exactly 20 is
        // kept whole.
        if (TextChecks.isBlank(sectionOne) || sectionOne.length() < 20) {
            sectionOne = "," + sectionOne;
        } else {
            sectionOne = ",".concat(sectionOne.substring(0, 20));
        }

        StringBuffer withSectionOne = buffer.append(sectionOne);
        if (TextChecks.isBlank(sectionTwo) || sectionTwo.length() < 20) {
            sectionTwo = "," + sectionTwo;
        } else {
            sectionTwo = ",".concat(sectionTwo.substring(0, 20));
        }

        StringBuffer withSectionTwo = withSectionOne.append(sectionTwo);
        if (TextChecks.isBlank(sectionThree) || sectionThree.length() < 20) {
            sectionThree = "," + sectionThree;
        } else {
            sectionThree = ",".concat(sectionThree.substring(0, 20));
        }


        return withSectionTwo.append(sectionThree).toString();
    }
}
