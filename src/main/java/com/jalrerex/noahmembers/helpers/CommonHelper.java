package com.jalrerex.noahmembers.helpers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.cron.ChatQueue;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Shared helpers: messages and dialogs, the stored roles, date and size formatting, file paths
 * and the FCM token registration.
 *
 * Dates from the server are "yyyy-MM-dd HH:mm:ss" in GMT. The date pickers show "MMM dd, yyyy"
 * (formatDate) and the date-time pickers "dd MMM y h:mm a" (fullFormatDueDate), both local.
 */
public class CommonHelper {
    private static final String TAG = CommonHelper.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String PICKER_DATE_FORMAT = "MMM dd, yyyy";
    private static final String PICKER_DATE_TIME_FORMAT = "dd MMM y h:mm a";
    /** Request code under which the camera result of uploadPhoto comes back. */
    public static final int CAMERA_REQUEST_CODE = 20214;
    private static final String[] PARSE_FORMATS = {SERVER_FORMAT, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            PICKER_DATE_TIME_FORMAT, "yyyy-MM-dd", PICKER_DATE_FORMAT, "dd-MM-yyyy", "HH:mm:ss", "HH:mm"};

    // ------------------------------------------------------------------ messages and dialogs

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /** Shows the message as a long toast, from any thread. */
    public static void showError(final Context context, final String message) {
        if (context == null) return;
        onMain(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    /** Shows the message in a dialog with an OK button. */
    public static void showErrorPopup(final Context context, final String message) {
        showPopupNotice(context, null, message);
    }

    public static void showPopupError(final Context context, final String message) {
        showPopupNotice(context, "Error", message);
    }

    public static void showPopupNotice(final Context context, final String title, final String message) {
        if (context == null) return;
        onMain(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message)
                    .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss());
            if (title != null) b.setTitle(title);
            b.show();
        });
    }

    /** Has no screen to show on, so the server's message goes to the log. */
    public static void errorMessage(String message) {
        Log.e(TAG, "" + message);
    }

    /** Explains the verified badge that was tapped. */
    public static void checkVerifiedProfile(Context context) {
        showPopupNotice(context, "Verified profile", "This profile has been verified by the ministry.");
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    public static void openAppSettingsPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ session, roles, device

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isSuperadmin(Context context) {
        return prefs(context).getInt("SUPER_ADMIN", 0) == 1;
    }

    public static boolean isAdmin(Context context) {
        return prefs(context).getInt("ADMIN", 0) == 1;
    }

    /** The developer switch that ZDBHelper also reads (DEV_PREFERENCES IS_DEVELOPER). */
    public static boolean checkIfDeveloper(Context context) {
        return context.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE).getInt("IS_DEVELOPER", 0) == 1;
    }

    public static boolean isNetworkAvailable(Context context) {
        return new NetworkConnectivity(context).isNetworkAvailable();
    }

    /** Registers the device's push token and language with the server (POST member/fcmToken). */
    public static void sendFCMToken(Context context, String fcmToken, int language) {
        try {
            JSONObject params = new JSONObject();
            params.put("fcmToken", fcmToken);
            params.put("language", language);
            Call call = new ZDBHelper().formSubmit(context, "member/fcmToken", params, "POST");
            if (call == null) return;
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "sendFCMToken failed: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.d(TAG, "sendFCMToken: " + response.body().string());
                    response.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Starts the queued-chat sender unless it already runs. */
    public static void checkCrons(Context context) {
        if (!ChatQueue.isProcessQueueRunning()) {
            new ChatQueue(context).startProcessQueue();
        }
    }

    /** Drops the featured item with this id from FEATURED_ITEMS, so its notice is not shown again. */
    public static void deleteFeatureRecord(Context context, int featureId) {
        SharedPreferences sp = prefs(context);
        String stored = sp.getString("FEATURED_ITEMS", "");
        if (stored.equals("")) return;
        try {
            JsonObject items = com.google.gson.JsonParser.parseString(stored).getAsJsonObject();
            for (String key : new ArrayList<>(items.keySet())) {
                JsonElement item = items.get(key);
                if (item.isJsonObject() && item.getAsJsonObject().has("id")
                        && item.getAsJsonObject().get("id").getAsInt() == featureId) {
                    items.remove(key);
                }
            }
            sp.edit().putString("FEATURED_ITEMS", items.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Counts one view of a NoahGram post (POST member/noahGram/view). */
    public static void updateCount(Context context, int noahGramId) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", noahGramId);
            Call call = new ZDBHelper().formSubmit(context, "member/noahGram/view", params, "POST");
            if (call == null) return;
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "updateCount failed: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createNotificationChannel(Context context) {
        createChannel(context, context.getString(R.string.default_notification_channel_id), "Notifications");
    }

    public static void createTaskNotificationChannel(Context context) {
        createChannel(context, "TASK_NOTIFICATIONS", "Tasks");
    }

    private static void createChannel(Context context, String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return appInstalledOrNot(context, "com.whatsapp");
    }

    public static boolean isFacebookInstalled(Context context) {
        return appInstalledOrNot(context, "com.facebook.katana");
    }

    public static boolean isInstagramInstalled(Context context) {
        return appInstalledOrNot(context, "com.instagram.android");
    }

    public static boolean isSpotifyInstalled(Context context) {
        return appInstalledOrNot(context, "com.spotify.music");
    }

    public static boolean isSpotify(String link) {
        return link != null && (link.contains("open.spotify.com") || link.startsWith("spotify:"));
    }

    // ------------------------------------------------------------------ text and numbers

    /** Lower-case hex MD5 of the text. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /** "+<country code> <number>", e.g. ("5550100001", "91") gives "+91 5550100001". */
    public static String formatPhoneNumber(String number, String countryCode) {
        if (number == null) number = "";
        if (countryCode == null || countryCode.trim().equals("") || countryCode.equals("null")) return number;
        String cc = countryCode.trim();
        if (cc.startsWith("+")) cc = cc.substring(1);
        return "+" + cc + " " + number;
    }

    /** Joins the ids with the separator: [3, 7] and "_" give "3_7". */
    public static String implodeIntList(List<Integer> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /** The address parts of a location object (area, city, state, country), comma separated. */
    public static String formatLocation(JSONObject location) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"area", "city", "state", "country"}) {
            String v = location.optString(k, "");
            if (!v.equals("") && !v.equals("null")) parts.add(v);
        }
        return TextUtils.join(", ", parts);
    }

    public static String formatLocation(JsonObject location) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"area", "city", "state", "country"}) {
            if (location.has(k) && !location.get(k).isJsonNull()) {
                String v = location.get(k).getAsString();
                if (!v.equals("")) parts.add(v);
            }
        }
        return TextUtils.join(", ", parts);
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static int convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertPixelsToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /** Perceived brightness (ITU-R BT.601) above the midpoint. */
    public static boolean isBrightColor(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        return (r * 299 + g * 587 + b * 114) / 1000 >= 128;
    }

    /** True for a dark colour, on which white controls are readable. */
    public static boolean checkColorBrightness(int color) {
        return !isBrightColor(color);
    }

    /** Seconds as "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    public static String formatMinutesAndSeconds(int seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static int getDurationInSeconds(long millis) {
        return (int) (millis / 1000);
    }

    /** The parts of "hh:mm:ss" (or "mm:ss") as "1 hr 2 min 3 sec", leaving out zero parts. */
    public static String getDuration(String[] timeList) {
        String[] units = {"hr", "min", "sec"};
        int offset = units.length - timeList.length;
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < timeList.length; i++) {
            int v;
            try {
                v = Integer.parseInt(timeList[i].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (v > 0 && i + offset >= 0) parts.add(v + " " + units[i + offset]);
        }
        return TextUtils.join(" ", parts);
    }

    // ------------------------------------------------------------------ dates

    private static Date parse(String value, TimeZone tz) {
        if (value == null) return null;
        String v = value.trim();
        for (String f : PARSE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.getDefault());
            sdf.setLenient(false);
            sdf.setTimeZone(tz);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = sdf.parse(v, pos);
            if (d != null && pos.getIndex() == v.length()) return d;
        }
        return null;
    }

    private static Date parseLocal(String value) {
        return parse(value, TimeZone.getDefault());
    }

    private static Date parseGMT(String value) {
        return parse(value, TimeZone.getTimeZone("GMT"));
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String formatIn(Date date, String pattern, TimeZone tz) {
        if (date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    /** The picker's date (month zero-based) as "MMM dd, yyyy". */
    public static String formatDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return format(c.getTime(), PICKER_DATE_FORMAT);
    }

    /** A stored date as "MMM dd, yyyy"; text that is no date comes back unchanged. */
    public static String formatDate(String date) {
        Date d = parseLocal(date);
        return d == null ? (date == null ? "" : date) : format(d, PICKER_DATE_FORMAT);
    }

    /** A shown "MMM dd, yyyy" date as "yyyy-MM-dd", the form the server takes. */
    public static String getTimestamp(String date) {
        Date d = parseLocal(date);
        return d == null ? "" : format(d, "yyyy-MM-dd");
    }

    public static Date getDateObject(String date) {
        return parseLocal(date);
    }

    /** Epoch seconds of a local "yyyy-MM-dd HH:mm:ss" (or plain date) text; 0 when it is none. */
    public static long getTimestampForEvents(String dateTime) {
        Date d = parseLocal(dateTime);
        return d == null ? 0 : d.getTime() / 1000;
    }

    /** Epoch seconds of the start of the given day. */
    public static long getTimestampForEventsUpdated(String date) {
        Date d = parseLocal(date);
        if (d == null) return 0;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** The day (at midnight) of a task date, so tasks of one day group together. */
    public static long getTimestampForTasks(String dateTime) {
        return getTimestampForEventsUpdated(dateTime);
    }

    /** The day of a plan date in GMT, in epoch seconds. */
    public static long getTimestampForBibleSchool(String date) {
        Date d = parseGMT(date);
        if (d == null) return 0;
        Date day = parseGMT(formatIn(d, "yyyy-MM-dd", TimeZone.getTimeZone("GMT")));
        return day.getTime() / 1000;
    }

    public static String getCurrentDateInGMT() {
        return formatIn(new Date(), "yyyy-MM-dd", TimeZone.getTimeZone("GMT"));
    }

    public static String getCurrentDateTimeInGMT() {
        return formatIn(new Date(), SERVER_FORMAT, TimeZone.getTimeZone("GMT"));
    }

    /** Epoch seconds as the local "dd MMM y h:mm a" text of the date-time pickers. */
    public static String fullFormatDueDate(long epochSeconds) {
        return format(new Date(epochSeconds * 1000), PICKER_DATE_TIME_FORMAT);
    }

    /** A local picker text as the server's GMT "yyyy-MM-dd HH:mm:ss". */
    public static String getDateTimeNewInGMT(String localDateTime) {
        return formatIn(parseLocal(localDateTime), SERVER_FORMAT, TimeZone.getTimeZone("GMT"));
    }

    /** A server GMT date-time as the local "dd MMM y h:mm a". */
    public static String getDateTimeNewFromGMT(String gmtDateTime) {
        return format(parseGMT(gmtDateTime), PICKER_DATE_TIME_FORMAT);
    }

    /** A server GMT date-time as local "yyyy-MM-dd HH:mm:ss"; unparseable text is kept. */
    public static String getDateTimeFromGMTFormatted(String gmtDateTime) {
        Date d = parseGMT(gmtDateTime);
        return d == null ? gmtDateTime : format(d, SERVER_FORMAT);
    }

    /** A server GMT date-time in local time, "yyyy-MM-dd HH:mm:ss". */
    public static String formatFullDateInLocal(String gmtDateTime) {
        return getDateTimeFromGMTFormatted(gmtDateTime);
    }

    public static String formatDateTime(String dateTime) {
        return format(parseLocal(dateTime), PICKER_DATE_TIME_FORMAT);
    }

    public static String formatFullDate(String dateTime) {
        return format(parseLocal(dateTime), "dd MMM yyyy, h:mm a");
    }

    public static String formatFullDateWithTimezone(String gmtDateTime) {
        return format(parseGMT(gmtDateTime), "dd MMM yyyy, h:mm a");
    }

    public static String formatDateTimeWithTimezone(String gmtDateTime) {
        return format(parseGMT(gmtDateTime), "dd MMM yyyy h:mm a");
    }

    public static String formatDateTimeWithDay(String dateTime) {
        return format(parseLocal(dateTime), "EEE, dd MMM yyyy h:mm a");
    }

    public static String formatDateTimeWithDayGMT(String gmtDateTime) {
        return format(parseGMT(gmtDateTime), "EEE, dd MMM yyyy h:mm a");
    }

    public static String formatDateWithDay(String date) throws ParseException {
        Date d = parseLocal(date);
        if (d == null) throw new ParseException("Unparseable date: " + date, 0);
        return format(d, "EEEE, dd MMM yyyy");
    }

    public static String formatDateMonth(String date) {
        return format(parseLocal(date), "dd MMM");
    }

    public static String formatDateOnlyDate(String date) {
        return format(parseLocal(date), "dd");
    }

    public static String formatDateOnlyMonth(String date) {
        return format(parseLocal(date), "MMM");
    }

    public static String formatDateOnlyDay(String date) {
        return format(parseLocal(date), "EEE");
    }

    public static String formatDateForPartner(String date) {
        return format(parseLocal(date), PICKER_DATE_FORMAT);
    }

    /** A time ("HH:mm:ss", or the time of a date-time) as "h:mm a". */
    public static String formatOnlyTime(String time) {
        return format(parseLocal(time), "h:mm a");
    }

    public static String formatOnlyTimeNew(String dateTime) {
        return format(parseLocal(dateTime), "h:mm a");
    }

    /** The hour (0-23) of a time or date-time; 0 when it can't be read. */
    public static int formatOnlyTime24Hr(String time) {
        String hour = format(parseLocal(time), "HH");
        return hour.isEmpty() ? 0 : Integer.parseInt(hour);
    }

    /** The minute of a time or date-time; 0 when it can't be read. */
    public static int formatOnlyTime24Min(String time) {
        String minute = format(parseLocal(time), "mm");
        return minute.isEmpty() ? 0 : Integer.parseInt(minute);
    }

    public static String formatTimeForNoahGram(String gmtDateTime) {
        return format(parseGMT(gmtDateTime), "h:mm a");
    }

    public static String formatDateForNoahGram(String gmtDateTime) {
        return format(parseGMT(gmtDateTime), "dd MMM yyyy");
    }

    /** Today's messages show their time, earlier ones their date. */
    public static String chatFormatDateTime(String gmtDateTime) {
        Date d = parseGMT(gmtDateTime);
        if (d == null) return gmtDateTime == null ? "" : gmtDateTime;
        return format(d, isToday(d) ? "h:mm a" : "dd MMM, h:mm a");
    }

    public static String formatInboxDateTime(String gmtDateTime) {
        Date d = parseGMT(gmtDateTime);
        if (d == null) return gmtDateTime == null ? "" : gmtDateTime;
        return format(d, isToday(d) ? "h:mm a" : "dd MMM yyyy");
    }

    public static String formatThreadTime(String gmtDateTime) {
        return formatInboxDateTime(gmtDateTime);
    }

    private static boolean isToday(Date d) {
        return format(d, "yyyyMMdd").equals(format(new Date(), "yyyyMMdd"));
    }

    public static String getDatePodcastFormat(String dateTime) {
        return format(parseGMT(dateTime), "MMM dd, yyyy");
    }

    public static int getYear(String date) {
        Date d = parseLocal(date);
        if (d == null) return 0;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.YEAR);
    }

    /** Month of the year as Calendar numbers it, 0 to 11 (the photo screens add one). */
    public static int getMonth(String date) {
        Date d = parseLocal(date);
        if (d == null) return 0;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.MONTH);
    }

    /** Age in whole years on today's date, or null when there is no date of birth. */
    public static String getAge(String dateOfBirth) {
        Date d = parseLocal(dateOfBirth);
        if (d == null) return null;
        Calendar dob = Calendar.getInstance();
        dob.setTime(d);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) age--;
        return String.valueOf(age);
    }

    // ------------------------------------------------------------------ files

    public static File getTempFolder() {
        File dir = new File(Environment.getExternalStorageDirectory(), "NoahMembers/Temp");
        dir.mkdirs();
        return dir;
    }

    public static String getAppFolder() {
        File dir = new File(Environment.getExternalStorageDirectory(), "NoahMembers");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File createImageFile(Context context) throws IOException {
        return createImageFile(context, "IMG");
    }

    /** A new empty JPEG file under the app's pictures folder, named after prefix and time. */
    public static File createImageFile(Context context, String prefix) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile(prefix + "_" + stamp + "_", ".jpg", dir);
    }

    /** Opens the camera to take a photo into the file; the result comes back under 20214. */
    public static void uploadPhoto(Context context, File photoFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(context, "com.jalrerex.noahmembers.fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /** The image decoded and turned upright as its EXIF orientation says. */
    public static Bitmap checkImageRotation(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** "photo.JPG" gives "jpg"; a name without a dot gives "". */
    public static String getExtensionFromName(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** The extension of a file name or URL, query left out. */
    public static String getExtension(String name) {
        if (name == null) return "";
        int q = name.indexOf('?');
        return getExtensionFromName(new File(q < 0 ? name : name.substring(0, q)).getName());
    }

    /** The file name without its extension. */
    public static String getOnlyName(String name) {
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    public static String getMimeType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionFromName(file.getName()));
        if (type == null) type = java.net.URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "" : type;
    }

    /** The display name the content provider gives for the uri, or null. */
    public static String getDisplayNameColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** A local path for the uri: the file itself, the provider's _data column, or a copy. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) return path;
            }
        } catch (Exception e) {
            Log.d(TAG, "getPath: " + e.getMessage());
        }
        String name = getDisplayNameColumn(context, uri, null, null);
        return getPath(context, uri, name == null ? "file_" + System.currentTimeMillis() : name);
    }

    /** Copies the uri's content into the cache under the given name and returns that path. */
    public static String getPath(Context context, Uri uri, String displayName) {
        File out = new File(context.getCacheDir(), new File(displayName).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAbsoluteFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    // ------------------------------------------------------------------ AWS hosts

    /**
     * Cognito credentials for the identity pool, asked of the host R.string.awsCognitoEndpoint
     * names, or of AWS when that setting is empty.
     */
    public static CognitoCachingCredentialsProvider cognitoCredentials(Context context, String poolId, Regions region) {
        String endpoint = context.getString(R.string.awsCognitoEndpoint);
        if (endpoint.isEmpty()) {
            return new CognitoCachingCredentialsProvider(context, poolId, region);
        }
        AmazonCognitoIdentityClient identity = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
        identity.setRegion(Region.getRegion(region));
        identity.setEndpoint(endpoint);
        return new CognitoCachingCredentialsProvider(context, null, poolId, null, null, identity, null);
    }

    /**
     * Sends the S3 client's requests to the host R.string.awsS3Endpoint names, path-style, when
     * that setting is set; an accelerated client would go to AWS's accelerate host whatever its
     * endpoint, so acceleration is off there.
     */
    public static void useS3Endpoint(Context context, AmazonS3Client s3) {
        String endpoint = context.getString(R.string.awsS3Endpoint);
        if (!endpoint.isEmpty()) {
            s3.setEndpoint(endpoint);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
    }
}
