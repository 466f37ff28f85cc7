/*
 * Checks the Me tab of MainActivity: its header (nickname, intro, sign-in streak, coins,
 * apprentices, sign button), its login button, red dot and avatar, and signing in from its button.
 * Each test seeds the Backend, logs in and reopens the tab through meTab(); later server changes
 * reach an open tab through a Refresh event. The last test leaves the launcher before the Backend
 * may answer and then checks that the sign-in still counts on the server exactly once.
 */
package com.zenvetia.liuliangjia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;

import de.greenrobot.event.EventBus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** The Me tab's header and the sign-in from its sign button. */
public class MeTabTest extends AppHarness {

    private static String header(MainActivity a) {
        // Joins the six header fields with '|' so an empty field, such as a missing intro, still
        // shows as an empty slot.
        return text(a, R.id.tv_me_nikename) + "|" + text(a, R.id.tv_me_intro) + "|" + text(a, R.id.tv_me_day) + "|"
                + text(a, R.id.tv_moneynum_me) + "|" + text(a, R.id.tv_apprenticenum_me) + "|" + text(a, R.id.btn_me_sign);
    }

    private MainActivity meTab() {
        MainActivity a = start(MainActivity.class);
        // The bottom Me radio button switches the launcher to this tab.
        a.findViewById(R.id.rb_bottom_me).performClick();
        return a;
    }

    @Test
    public void headerShowsDefaultsLoggedOutAndTheUserLoggedIn() throws Exception {
        MainActivity out = meTab();
        assertEquals("昵称|简介|0|0流量币|0徒弟|签到", header(out));
        assertEquals(View.VISIBLE, out.findViewById(R.id.btn_me_login).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.iv_redpoint_me).getVisibility());
        // 48 is the width of the default avatar; the picture loaded later is 30 wide, so the width
        // tells the two apart.
        assertEquals(48, ((ImageView) out.findViewById(R.id.iv_me_header)).getDrawable().getIntrinsicWidth());

        Backend b = backend();
        long id = loginAs(newPhone(), "小周");
        synchronized (b) {
            b.user(id).intro = "爱省流量";
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            b.files.put("/uploads/me.png", png.toByteArray());
            b.user(id).head = "http://examplebucket.files.example/uploads/me.png";
            // Sign-ins on the two previous days make a streak of 2 that has not reached today yet,
            // so the sign button stays clickable.
            b.addSignIn(id, b.today().minusDays(2));
            b.addSignIn(id, b.today().minusDays(1));
            b.credit(id, 250, "系统赠送");
            b.addUser(newPhone(), "123456", "徒弟", id);
        }
        MainActivity me = meTab();
        waitFor(() -> header(me).equals("小周|爱省流量|2|250流量币|1徒弟|签到"));
        assertTrue(me.findViewById(R.id.btn_me_sign).isClickable());
        assertEquals(View.INVISIBLE, me.findViewById(R.id.btn_me_login).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_redpoint_me).getVisibility());
        ImageView avatar = (ImageView) me.findViewById(R.id.iv_me_header);
        // The avatar comes from the Backend's file store, so this waits until the 30-wide PNG has
        // replaced the default.
        waitFor(() -> avatar.getDrawable().getIntrinsicWidth() == 30);

        synchronized (b) {
            b.user(id).nickname = "周周";
            b.signIn(id);
        }
        // A Refresh tagged "mefragment" makes the tab reload: the streak goes from 2 to 3 and the
        // coins to 250 + 10 = 260.
        EventBus.getDefault().post(new Refresh("mefragment"));
        waitFor(() -> header(me).equals("周周|爱省流量|3|260流量币|1徒弟|已签到"));
        assertFalse(me.findViewById(R.id.btn_me_sign).isClickable());
    }

    @Test
    public void signInFromTheMeTab() {
        MainActivity out = meTab();
        // Logged out, the sign button opens NoPasswordLoginActivity, not the LoginActivity that
        // the home tile opens.
        out.findViewById(R.id.btn_me_sign).performClick();
        assertEquals(NoPasswordLoginActivity.class.getName(),
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("请先登录"));

        Backend b = backend();
        long id = loginAs(newPhone(), "小吴");
        // A sign-in three days back breaks the streak, so the header shows 0 days until today's
        // sign-in makes it 1.
        b.addSignIn(id, b.today().minusDays(3));
        MainActivity me = meTab();
        waitFor(() -> header(me).equals("小吴||0|0流量币|0徒弟|签到"));
        me.findViewById(R.id.btn_me_sign).performClick();
        waitFor(() -> text(me, R.id.tv_me_day).equals("1"));
        assertEquals("已签到", text(me, R.id.btn_me_sign));
        assertFalse(me.findViewById(R.id.btn_me_sign).isClickable());
        // The coin badge shows the Backend's sign-in reward with a plus sign.
        assertEquals("+" + b.signInReward, text(me, R.id.iv_moneypic_me));
        assertEquals(10, b.balance(id));
        // credits over today up to tomorrow counts only today's entries: the single 10 from this
        // sign-in.
        assertEquals(10, b.credits(id, b.today(), b.today().plusDays(1)));
    }

    @Test
    public void repliesAfterTheTabIsGoneChangeNothingThere() throws Exception {
        Backend b = backend();
        long id = loginAs(newPhone(), "小郑");
        // The first pass only loads the tab; the second also taps sign before leaving.
        for (boolean sign : new boolean[]{false, true}) {
            synchronized (b) {   // the stand-in answers once the launcher is gone
                MainActivity main = start(MainActivity.class);
                main.findViewById(R.id.rb_bottom_me).performClick();
                if (sign) main.findViewById(R.id.btn_me_sign).performClick();
                leave(main);
            }
            destroyScreens();   // runs the replies
        }
        // Only the second pass signed in, so the server credited 10 once, even though the screen
        // was gone when it answered.
        assertEquals(10, b.balance(id));
    }
}
