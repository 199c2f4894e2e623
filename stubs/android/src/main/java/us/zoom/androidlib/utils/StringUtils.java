// Stand-in for StringUtils, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls.
package us.zoom.androidlib.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Groups a meeting number as 3-3-rest digits, e.g. 123 456 7890. */
    public static String formatMeetingNumber(long meetingNumber) {
        String digits = String.valueOf(meetingNumber);
        if (digits.length() <= 6) {
            return digits;
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 6) + " " + digits.substring(6);
    }
}
