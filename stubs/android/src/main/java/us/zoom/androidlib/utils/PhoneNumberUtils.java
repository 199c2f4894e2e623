// Stand-in for PhoneNumberUtils, a Zoom SDK support-library class (us.zoom.androidlib, vendor code
// not served by any registry) that ConfHelper calls.
package us.zoom.androidlib.utils;

public final class PhoneNumberUtils {
    private PhoneNumberUtils() {
    }

    public static String formatForCountry(String number, String countryCode) {
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(number, countryCode);
        return formatted == null ? number : formatted;
    }
}
