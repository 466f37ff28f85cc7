/*
 * Drives the settings and feedback screens under Robolectric and checks which screen each click
 * starts and what the backend records. A click only queues a start request, so next takes that
 * queued intent, checks its target class, and the test starts the activity from it when it needs
 * to look inside. The feedback test reads the size of the backend's feedback list before sending,
 * so the new entry must appear at that index.
 */
package com.zenvetia.liuliangjia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.AboutUsActivity;
import com.zenvetia.liuliangjia.ui.activity.FeedBackActivity;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.MakeMoneyActivity;
import com.zenvetia.liuliangjia.ui.activity.MeSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** Settings (version, user guide, feedback, about) and feedback. */
public class SettingsTest extends AppHarness {

    /**
     * Takes the most recently queued start request from the application and fails on a mismatched
     * class; if nothing was started the intent is null and getComponent throws instead of failing
     * an assertion.
     */
    private static Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }


    @Test
    public void settingsShowVersionAndOpenGuideFeedbackAndAbout() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_bottom_me).performClick();
        main.findViewById(R.id.iv_me_setting).performClick();
        // The settings screen is reached through the Me tab and then the gear icon, and is started
        // from the intent that click queued.
        MeSettingActivity settings = start(MeSettingActivity.class, next(MeSettingActivity.class));
        assertEquals("设置", text(settings, R.id.tv_basetitle));
        assertEquals("1.0.0", text(settings, R.id.tv_versionid_set));

        settings.findViewById(R.id.line_userguide_set).performClick();
        // The guide and feedback rows are checked only for their target class; only About is
        // started so its contents can be inspected.
        next(MakeMoneyActivity.class);
        settings.findViewById(R.id.line_feedback_set).performClick();
        next(FeedBackActivity.class);
        settings.findViewById(R.id.line_aboutme_set).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, next(AboutUsActivity.class));
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_name_about));
        assertEquals("版本号：1.0.0", text(about, R.id.tv_version_about));
        // The back arrow in the shared title bar finishes the screen; the same id is checked on
        // settings below.
        about.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(about.isFinishing());
        settings.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSentAndKeptAndAnEmptyOneIsRefused() {
        // The returned user id is what the stored feedback entry must carry.
        long id = loginAs(newPhone(), "反馈用户");
        Backend backend = backend();
        int before;
        // This count is read under the backend's lock, as the later checks are, and serves as the
        // baseline, so entries from earlier tests do not matter.
        synchronized (backend) {
            before = backend.feedback.size();
        }
        FeedBackActivity screen = start(FeedBackActivity.class);
        EditText content = (EditText) screen.findViewById(R.id.ed_content_feedback);
        // Text made only of spaces counts as empty: a toast refuses it and the screen stays open.
        content.setText("   ");
        screen.findViewById(R.id.bt_send_feedback).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        content.setText("兑换的流量没有到账");
        screen.findViewById(R.id.bt_send_feedback).performClick();
        // The send completes asynchronously, so the test polls for the success toast before it
        // checks that the screen has finished.
        waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        synchronized (backend) {
            assertEquals(before + 1, backend.feedback.size());
            Backend.Feedback kept = backend.feedback.get(before);
            assertEquals("兑换的流量没有到账", kept.content);
            assertEquals(Long.valueOf(id), kept.userId);
        }
    }
}
