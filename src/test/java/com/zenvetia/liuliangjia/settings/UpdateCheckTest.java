/*
 * Exercises the app's update check against the backend's serial: an equal serial gives an
 * up-to-date toast, and a higher one shows release notes, then a progress dialog while the package
 * downloads to one fixed file. The downloaded file is offered to the installer only when the
 * package manager reports the same package with the installed app's signature; otherwise the file
 * is deleted and nothing starts. Tests change the shared backend under its lock, and restore puts
 * back the serial, the package bytes and chunked mode so each test starts from the same state.
 */
package com.zenvetia.liuliangjia.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.MeSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The update check on start and from Settings; notes dialog, download with progress, package check, install. */
public class UpdateCheckTest extends AppHarness {
    /**
     * The toast the check shows when the backend's serial is not newer than the app's version.
     */
    private static final String UP_TO_DATE = "已经是最新版本";
    /**
     * The download target; every install intent the tests expect points at this file.
     */
    private final File apk = new File("/sdcard/mifi30app314.apk");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The package bytes the backend held before the test, kept so restore and the chunked test can
     * put them back.
     */
    private byte[] served;

    @Before
    public void deviceStorage() {
        new File("/sdcard/").mkdirs();   // stands in for the device's storage where the host has none
        // Removing any leftover file keeps the existence checks meaningful.
        apk.delete();
        served = backend().apk;
    }

    @After
    public void restore() {
        // Reset under the same lock the tests use when they change these fields.
        synchronized (backend()) {
            backend().serial = "1.0.0";
            backend().apk = served;
            backend().apkChunked = false;
        }
        apk.delete();
    }

    /** This app is signed 0a0b0c; the downloaded file reads as this package signed as given. */
    private PackageInfo archiveSigned(String signature) {
        // The installed app gets a fixed signature, and package info is registered for the
        // download path, so the signature comparison depends only on the given value; the archive
        // object is returned so a test can change its signatures before a later download.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.signatures = new Signature[]{new Signature("0a0b0c")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature(signature)};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        return archive;
    }

    @Test
    public void checksOncePerAppStartAndAgainFromSettings() throws Exception {
        // The first MainActivity start runs the check, and it reports up to date.
        MainActivity main = start(MainActivity.class);
        waitFor(() -> ShadowToast.showedToast(UP_TO_DATE));
        ShadowToast.reset();
        // A second start runs no check: the sleep and the idled main looper give a late reply time
        // to toast before the assertion that none came.
        start(MainActivity.class);
        Thread.sleep(500);
        shadowOf(main.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(UP_TO_DATE));

        main.findViewById(R.id.rb_bottom_me).performClick();
        main.findViewById(R.id.iv_me_setting).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(MeSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings row runs the check again even though the app's start-time check has already
        // run.
        start(MeSettingActivity.class, settings).findViewById(R.id.line_newversion_set).performClick();
        waitFor(() -> ShadowToast.showedToast(UP_TO_DATE));
    }

    /** Shows the notes dialog of a newer serial, presses 立即更新 and waits for the download's end. */
    private ProgressDialog download() {
        // The notes dialog appears only after the check's reply arrives, so the helper waits for
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notes = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题\n优化流量兑换\n新增抢红包\n",
                ((TextView) notes.findViewById(R.id.update_version)).getText().toString());
        // Confirming swaps the notes for a progress dialog, which closes when the download ends,
        // whether it succeeded or failed.
        notes.findViewById(R.id.queding_version).performClick();
        assertFalse(notes.isShowing());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        return progress;
    }

    @Test
    public void newerVersionDownloadsAndInstallsOnlyAPackageSignedLikeThisApp() throws Exception {
        synchronized (backend()) {
            backend().serial = "1.0.1";
        }
        PackageInfo archive = archiveSigned("0d0e0f");

        // other signature: the file is deleted, nothing is installed
        start(MainActivity.class);
        ProgressDialog progress = download();
        // When the reply carries a length, the bar ends full: progress equals max.
        assertEquals(progress.getMax(), progress.getProgress());
        // Wrong signature: the finished file is deleted and no activity is started.
        waitFor(() -> !apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());

        // next app start, same package and signature: the install screen opens on the file
        ((MyApplication) app).setUserVersion("");
        archive.signatures = new Signature[]{new Signature("0a0b0c")};
        start(MainActivity.class);
        download();
        // The install screen starts after the progress dialog closes, so the test polls for it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file:///sdcard/mifi30app314.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file left on disk is byte for byte what the backend served.
        assertArrayEquals(backend().apk, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void settingsDialogCancelsOrDownloads() {
        synchronized (backend()) {
            backend().serial = "1.0.1";
        }
        // The signature starts mismatched, so the first full download from settings must be
        // discarded.
        PackageInfo archive = archiveSigned("0d0e0f");
        MeSettingActivity settings = start(MeSettingActivity.class);
        settings.findViewById(R.id.line_newversion_set).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notes = ShadowDialog.getLatestDialog();
        // Cancel closes the notes and nothing is downloaded.
        notes.findViewById(R.id.quxiao_version).performClick();
        assertFalse(notes.isShowing());
        assertFalse(apk.exists());

        // other signature: the file is deleted, nothing is installed
        settings.findViewById(R.id.line_newversion_set).performClick();
        download();
        waitFor(() -> !apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same archive object now carries the app's signature, so the third download is
        // installed.
        archive.signatures = new Signature[]{new Signature("0a0b0c")};
        settings.findViewById(R.id.line_newversion_set).performClick();
        download();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("file:///sdcard/mifi30app314.apk", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** On start and from Settings: a reply without Content-Length still installs; a failed one closes the dialog and says so. */
    @Test
    public void downloadWithoutALengthInstallsAndAFailedOneSaysSo() throws Exception {
        synchronized (backend()) {
            backend().serial = "1.0.1";
            backend().apkChunked = true;
        }
        archiveSigned("0a0b0c");
        // Two ways to trigger a check, each run through the same sequence: a successful chunked
        // download, then a failed one.
        Runnable[] checks = {
                () -> {
                    ((MyApplication) app).setUserVersion("");
                    start(MainActivity.class);
                },
                () -> start(MeSettingActivity.class).findViewById(R.id.line_newversion_set).performClick()};
        for (Runnable check : checks) {
            synchronized (backend()) {
                // The package is put back each round because the failure step below clears it.
                backend().apk = served;
            }
            check.run();
            download();
            // With chunked replies there is no length, yet the whole file arrives and is
            // installed.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals("file:///sdcard/mifi30app314.apk", shadowOf(app).getNextStartedActivity().getDataString());
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

            synchronized (backend()) {
                backend().apk = null;   // the stand-in answers 404
            }
            // Reset so the failure toast is looked for only among this round's toasts.
            ShadowToast.reset();
            check.run();
            download();
            // A failed download still closes the progress dialog, so download() returns, and no
            // install screen starts.
            assertTrue(ShadowToast.showedToast("下载失败"));
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
