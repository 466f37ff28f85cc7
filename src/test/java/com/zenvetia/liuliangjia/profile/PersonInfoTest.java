/*
 * Exercises PersonInfoActivity against the Backend: loading the profile, ending the session for an
 * id the server rejects, and each edit (nickname, gender, birthday wheels, city list, ID card,
 * intro and avatar). open() logs in a fresh user and waits for the nickname; it sets the id that
 * user() reads back under the Backend's lock. Edit screens start from the intent the profile
 * queued. edit() types and saves, and saved() waits for the screen to finish and hands its result
 * back to the profile, because Robolectric does not deliver results between activities by itself.
 * Each test checks both the screen and the stored user record.
 */
package com.zenvetia.liuliangjia.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.ChooseAreaActivity;
import com.zenvetia.liuliangjia.ui.activity.IdCardActivity;
import com.zenvetia.liuliangjia.ui.activity.NicknameActivity;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;
import com.zenvetia.liuliangjia.ui.activity.PersonBrifActivity;
import com.zenvetia.liuliangjia.ui.activity.PersonInfoActivity;
import com.zenvetia.liuliangjia.ui.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Backend;

/** The profile screen and each of its edits, against the stand-in. */
public class PersonInfoTest extends AppHarness {
    /**
     * Prefix of each file address the Backend serves in these tests; uploaded() strips it to get
     * the key of the stored bytes.
     */
    private static final String HOST = "http://examplebucket.files.example";
    /**
     * Id of the user the current test logged in; set by open() or directly, and read by user().
     */
    private long id;

    private PersonInfoActivity open(String nickname) {
        id = loginAs(newPhone(), nickname);
        PersonInfoActivity a = start(PersonInfoActivity.class);
        // The nickname shows only once the profile reply has been applied, so the screen is loaded
        // when this returns.
        waitFor(() -> text(a, R.id.tv_nickname_personinfo).equals(nickname));
        return a;
    }

    private Backend.User user() {
        // Reads under the Backend's lock, the same lock its replies take.
        synchronized (backend()) {
            return backend().user(id);
        }
    }


    /** Opens an edit screen from the profile, checks its prefill, types and saves. */
    private <T extends Activity> T edit(PersonInfoActivity a, int line, Class<T> screen, int field, String prefill, String typed) {
        a.findViewById(line).performClick();
        // Starting the edit screen from the intent the profile queued keeps whatever extras the
        // profile passed to it.
        T s = start(screen, shadowOf(a).getNextStartedActivity());
        EditText ed = (EditText) s.findViewById(field);
        assertEquals(prefill, ed.getText().toString());
        ed.setText(typed);
        // Clicking tv_baseright saves. The screen may still refuse, as the ID-card test shows, so
        // the caller decides whether to wait in saved().
        s.findViewById(R.id.tv_baseright).performClick();
        return s;
    }

    /** Waits for the edit screen to close and hands its result to the profile, as the host does. */
    private static void saved(PersonInfoActivity a, Activity s) {
        // A refused save leaves the screen open, so this wait passes only when the edit was
        // accepted.
        waitFor(s::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Hands the result back with the edit screen's launch intent; Robolectric uses that intent
        // to find the request code the profile started with.
        shadowOf(a).receiveResult(s.getIntent(), Activity.RESULT_OK, shadowOf(s).getResultIntent());
    }

    @Test
    public void showsTheProfileAndEndsAnUnknownSession() throws Exception {
        id = loginAs(newPhone(), "小明");
        File jpeg = File.createTempFile("head", ".jpg");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        synchronized (backend()) {
            backend().files.put("/uploads/head.jpg", Files.readAllBytes(jpeg.toPath()));
            Backend.User u = backend().user(id);
            u.head = HOST + "/uploads/head.jpg";
            u.gender = 0;
            u.birth = "1990-5-6";
            u.city = "杭州";
            u.cardId = "330102199005061234";
            u.intro = "爱流量";
        }
        PersonInfoActivity a = start(PersonInfoActivity.class);
        // The nickname appears once the profile reply is in, so the remaining fields can be
        // checked right after.
        waitFor(() -> text(a, R.id.tv_nickname_personinfo).equals("小明"));
        // Gender 0 is shown as 女; a fresh user, as in genderDialogSavesTheChoice, shows 男.
        assertEquals("女", text(a, R.id.tv_sex_person));
        assertEquals("1990-5-6", text(a, R.id.tv_brithday_personinfo));
        assertEquals("杭州", text(a, R.id.tv_city_personinfo));
        assertEquals("330102199005061234", text(a, R.id.tv_idcard_personinfo));
        assertEquals("爱流量", text(a, R.id.tv_brif_personinfo));
        // 20 is the stored JPEG's width, so a drawable 20 wide means the downloaded head is shown.
        waitFor(() -> ((ImageView) a.findViewById(R.id.im_head_personinfo)).getDrawable().getIntrinsicWidth() == 20);

        // an id the server does not know: 124 ends the session
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserId("99999999");
        PersonInfoActivity b = start(PersonInfoActivity.class);
        // For the unknown id the reply is an error toast that starts with code 124. The screen
        // then starts NoPasswordLoginActivity and blanks the stored myid.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("请求失败124"));
        assertEquals(NoPasswordLoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", b.getSharedPreferences("mydb", Context.MODE_PRIVATE).getString("myid", null));
    }

    @Test
    public void nicknameIsClearedRetypedAndSaved() {
        PersonInfoActivity a = open("小明");
        // Opened by hand rather than through edit(), so the clear button can be checked before and
        // after clearing.
        a.findViewById(R.id.line_nickname_personinfo).performClick();
        NicknameActivity s = start(NicknameActivity.class, shadowOf(a).getNextStartedActivity());
        EditText ed = (EditText) s.findViewById(R.id.ed_name_nickname);
        View clear = s.findViewById(R.id.iv_cancel_nickname);
        assertEquals("小明", ed.getText().toString());
        // The clear button shows only while the field has text: visible with the prefill,
        // invisible once cleared, visible again after typing.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", ed.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // The surrounding spaces are typed on purpose; both the screen and the server get the
        // trimmed 大明.
        ed.setText(" 大明 ");
        assertEquals(View.VISIBLE, clear.getVisibility());
        s.findViewById(R.id.tv_baseright).performClick();
        saved(a, s);
        assertEquals("大明", text(a, R.id.tv_nickname_personinfo));
        assertEquals("大明", user().nickname);
    }

    @Test
    public void genderDialogSavesTheChoice() {
        PersonInfoActivity a = open("小红");
        assertEquals("男", text(a, R.id.tv_sex_person));
        a.findViewById(R.id.line_sex_personinfo).performClick();
        // Item 0 of the gender dialog is 女 and stores gender 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> text(a, R.id.tv_sex_person).equals("女"));
        assertEquals(0, user().gender);
        // The nickname is unchanged, so saving the gender does not overwrite the other fields.
        assertEquals("小红", user().nickname);

        // editInfo for an unknown id: 124 ends the session
        ((MyApplication) a.getApplication()).setUserId("99999999");
        a.findViewById(R.id.line_sex_personinfo).performClick();
        // Picking item 1 now fails with 124: the label keeps 女, and the screen sends the user to
        // NoPasswordLoginActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("请求失败124"));
        assertEquals("女", text(a, R.id.tv_sex_person));
        assertEquals(NoPasswordLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags a wheel by n items (finger up for later items) and lets go without a fling. */
    private static void drag(WheelView w, int n) {
        // Zero means no move, so no touch events are sent.
        if (n == 0) return;
        // Each item is 30 dp, rounded down to whole pixels. The finger starts at y = 1000 and ends
        // n items higher: at density 1, n = 2 ends at y = 940, and a negative n moves the finger
        // down.
        float h = (int) (30 * w.getResources().getDisplayMetrics().density), y = 1000, to = y - n * h;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 10, to, 0));
        // The second move repeats the end point 1.7 s after the first, so the speed at the lift is
        // zero and the wheel settles on the dragged item without a fling.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, to, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void birthdayWheelFitsTheDaysToTheMonth() {
        PersonInfoActivity a = open("小刚");
        a.findViewById(R.id.tv_brithday_personinfo).performClick();
        View pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // shown in the screen's window, as a device requires
        assertEquals(a.getWindow().getDecorView().getWindowToken(),
                ((WindowManager.LayoutParams) pick.getRootView().getLayoutParams()).token);
        WheelView year = (WheelView) pick.findViewById(R.id.year), month = (WheelView) pick.findViewById(R.id.month),
                day = (WheelView) pick.findViewById(R.id.day);
        // Year item 0 is 1950, so 2012 - 1950 - current is the distance to 2012. Month item 1 is
        // February, and day item 28 is the 29th.
        drag(year, 2012 - 1950 - year.getCurrentItem());
        drag(month, 1 - month.getCurrentItem());
        drag(day, 28 - day.getCurrentItem());
        assertEquals(28, day.getCurrentItem());                  // 2012-2-29 exists
        // One more day past the 29th wraps round to item 0, so February 2012 has exactly 29 items.
        drag(day, 1);
        assertEquals(0, day.getCurrentItem());                   // and is the last day
        drag(day, -1);
        // Back on the 29th, moving to 2013 shrinks February to 28 days and pulls the day back to
        // item 27, the 28th.
        drag(year, 1);
        assertEquals(27, day.getCurrentItem());                  // 2013 has 28 days
        pick.findViewById(R.id.set).performClick();
        // The set button writes the date without zero padding, as year-month-day, both on screen
        // and on the server.
        waitFor(() -> text(a, R.id.tv_brithday_personinfo).equals("2013-2-28"));
        assertEquals("2013-2-28", user().birth);
    }

    @Test
    public void cityIsPickedFromTheSortedFilteredList() {
        PersonInfoActivity a = open("小李");
        a.findViewById(R.id.line_city_personinfo).performClick();
        ChooseAreaActivity c = start(ChooseAreaActivity.class, shadowOf(a).getNextStartedActivity());
        ListView lv = (ListView) c.findViewById(R.id.lv_area);
        // The 38 cities are sorted by the pinyin of their names: 北京 first and 珠海 last.
        assertEquals(38, lv.getCount());
        assertEquals(Arrays.asList("北京", "成都", "大连", "东莞"), names(lv).subList(0, 4));
        assertEquals("珠海", names(lv).get(37));

        View side = c.findViewById(R.id.sidebar_area);
        // The side bar's height is split into 27 equal letter slots; 7.5/27 is the middle of slot
        // 7, which the dialog confirms is H.
        float y = side.getHeight() * (7 + 0.5f) / 27;            // "H"
        assertEquals(0, lv.getFirstVisiblePosition());
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("H", text(c, R.id.dialog_area));
        // The jump to the letter only takes effect after the main looper runs, which is why the
        // list is idled before its first visible row is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("哈尔滨", names(lv).get(lv.getFirstVisiblePosition()));
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));

        EditText filter = (EditText) c.findViewById(R.id.filter_edit_area);
        // 州 keeps only the names that contain that character, still in sorted order; hang keeps
        // only 杭州, so letters match by pinyin as well.
        filter.setText("州");
        assertEquals(Arrays.asList("福州", "广州", "杭州", "兰州", "苏州", "温州", "郑州"), names(lv));
        filter.setText("hang");
        assertEquals(Arrays.asList("杭州"), names(lv));
        shadowOf(lv).performItemClick(0);
        saved(a, c);
        // The chosen name goes back in the result's data extra, and the profile and server both
        // take it from there.
        assertEquals("杭州", shadowOf(c).getResultIntent().getStringExtra("data"));
        assertEquals("杭州", text(a, R.id.tv_city_personinfo));
        assertEquals("杭州", user().city);
    }

    private static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            // Collects getName() of each School item in list order.
            names.add(((com.zenvetia.liuliangjia.ui.cityselect.School) lv.getItemAtPosition(i)).getName());
        }
        return names;
    }

    @Test
    public void idCardTakesOnly15Or18Characters() {
        PersonInfoActivity a = open("小王");
        // 17 characters is rejected with a toast; the screen stays open and nothing reaches the
        // server.
        IdCardActivity s = edit(a, R.id.line_idcard_personinfo, IdCardActivity.class, R.id.ed_name_idcard, "", "33010219900506123");
        assertEquals("身份证号位数有误", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        assertEquals("", user().cardId);
        // 18 characters ending in X pass once the surrounding spaces are trimmed. The prefill is
        // still empty because the rejected value was never saved.
        saved(a, edit(a, R.id.line_idcard_personinfo, IdCardActivity.class, R.id.ed_name_idcard, "", " 33010219900506123X "));
        assertEquals("33010219900506123X", text(a, R.id.tv_idcard_personinfo));
        assertEquals("33010219900506123X", user().cardId);
    }

    @Test
    public void introIsSaved() {
        PersonInfoActivity a = open("小张");
        // The trailing space is trimmed before saving, and the nickname is left as it was.
        saved(a, edit(a, R.id.line_brief_personinfo, PersonBrifActivity.class, R.id.ed_beif_brif, "", "每天签到 "));
        assertEquals("每天签到", text(a, R.id.tv_brif_personinfo));
        assertEquals("每天签到", user().intro);
        assertEquals("小张", user().nickname);
    }

    /** Plays the crop app: writes a w x h JPEG to the output file the app chose. */
    private static byte[] crop(Intent cropIntent, int w, int h) throws Exception {
        // The app must ask for the system crop action.
        assertEquals("com.android.camera.action.CROP", cropIntent.getAction());
        // Writes to the output the app named, as a crop app would, and returns the bytes so the
        // upload can be compared byte for byte.
        File out = new File(((Uri) cropIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return Files.readAllBytes(out.toPath());
    }

    /** Waits for the uploaded head, checks it is the cropped file and shown; returns its address. */
    private String uploaded(PersonInfoActivity a, String before, byte[] jpeg, int w) {
        // Waits until the stored head differs from the previous one, which shows this upload has
        // been saved.
        waitFor(() -> !user().head.equals(before));
        String head = user().head;
        // The stored address is HOST, then /uploads/, then a .jpg name of 32 hex digits.
        assertTrue(head, head.matches("http://examplebucket\\.files\\.example/uploads/[0-9a-f]{32}\\.jpg"));
        // Stripping HOST gives the key of the stored bytes; they must equal the cropped file
        // exactly, so the app uploads it unchanged.
        assertArrayEquals(jpeg, backend().file(head.substring(HOST.length())));
        ImageView iv = (ImageView) a.findViewById(R.id.im_head_personinfo);
        // Each round uses a different size, so the width tells the new head apart from the one
        // shown before it.
        waitFor(() -> iv.getDrawable().getIntrinsicWidth() == w);
        return head;
    }

    /** The device's media provider, as far as the camera intent asks it: a scanned file keeps its file address. */
    public static class MediaScan extends ContentProvider {
        /**
         * Answers any call with EXTRA_STREAM set to a file Uri for the path in arg; the other
         * operations return empty results.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void avatarFromCameraOrGalleryIsCroppedUploadedAndShown() throws Exception {
        // Registers MediaScan under the media store's authority before the screen starts, so the
        // app's media calls reach it.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        PersonInfoActivity a = open("小周");
        a.findViewById(R.id.line_head_personinfo).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_take_photo_new).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera: a 64 x 48 picture is written to the output the app asked for before
        // the result comes back.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(shot.getPath()));
        // The camera returns no data intent, so the app has to use the output it chose; that file
        // becomes the crop intent's data.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(shot, cropIntent.getData());
        byte[] jpeg = crop(cropIntent, 40, 40);
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, new Intent());
        // The choice popup is gone once the crop result arrives.
        assertFalse(popup.isShowing());
        String head = uploaded(a, "", jpeg, 40);

        a.findViewById(R.id.line_head_personinfo).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_select_photo_new).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked picture sits in the app's cache dir and comes back as a file Uri, which
        // becomes the crop intent's data.
        File picked = new File(a.getCacheDir(), "gallery.jpg");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        cropIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), cropIntent.getData());
        jpeg = crop(cropIntent, 32, 32);
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, new Intent());
        // The rounds use sizes 40, 32 and 24 so that uploaded() can tell each shown head from the
        // one before.
        head = uploaded(a, head, jpeg, 32);

        // the system recreates the screen while the camera app is open, and again while the crop app is
        a.findViewById(R.id.line_head_personinfo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_take_photo_new).performClick();
        camera = shadowOf(a).getNextStartedActivity();
        shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(shot.getPath()));
        // The screen is rebuilt while the camera is open; the result must still lead to a crop of
        // the same shot, so the output address has to survive the recreation.
        a = recreate(a);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        cropIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(shot, cropIntent.getData());
        jpeg = crop(cropIntent, 24, 24);
        // Rebuilt again during the crop; the cropped file must still be found, uploaded and shown.
        a = recreate(a);
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, new Intent());
        uploaded(a, head, jpeg, 24);
    }
}
