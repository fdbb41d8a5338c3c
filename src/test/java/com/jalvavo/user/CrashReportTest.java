/*
 * Checks the crash path set up on MyApplication. An exception handed to ACRA's error reporter must
 * start CrashReportDialog with the same exception and a report file written to disk. The dialog
 * must show the app's crash title and text. Its positive button must finish the activity and leave
 * SenderService as a pending job. The reflective reset in @BeforeClass runs before the test, so
 * ACRA binds to this test's application.
 */
package com.jalvavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.acra.ACRA;
import org.acra.dialog.CrashReportDialog;
import org.acra.sender.SenderService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** MyApplication's @ReportsCrashes (dialog mode) under ACRA, started by the application. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /**
     * ACRA.init binds once per process and ignores later calls, but this JVM starts one
     * application per test in a shared sandbox: forget the earlier tests' application, so that
     * this test's MyApplication (started from the manifest) binds ACRA as a fresh process would.
     */
    @BeforeClass
    public static void forgetEarlierApplications() throws Exception {
        // The field is static, so it is read and written with a null target. If ACRA has no field
        // of this name, getDeclaredField throws NoSuchFieldException and the class fails before
        // its test runs.
        Field application = ACRA.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        application.set(null, null);
    }

    @Test
    public void crash_opensAcrasDialogWithTheAppsTitleAndText_okHandsTheReportToItsSender() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        RuntimeException crash = new RuntimeException("boom");
        // In dialog mode nothing is sent yet: the report is written and the dialog activity is
        // started. Robolectric records that start instead of launching it.
        ACRA.getErrorReporter().handleException(crash);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportDialog.class.getName(), intent.getComponent().getClassName());
        // The extras must hold this exact exception instance, and the report file must already
        // exist.
        assertSame(crash, intent.getSerializableExtra("REPORT_EXCEPTION"));
        assertTrue(((File) intent.getSerializableExtra("REPORT_FILE")).isFile());

        // The recorded intent is replayed into a real activity so that the dialog it builds can be
        // inspected. ShadowAlertDialog returns the latest framework AlertDialog from android.app,
        // not the AppCompat one.
        CrashReportDialog activity = Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.crash_title), shadowOf(dialog).getTitle().toString());
        assertTrue(AppTestSupport.shownTexts(dialog.getWindow().getDecorView())
                .contains(app.getString(R.string.crash_report)));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before finishing and scheduling are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // Reads the first pending job. An empty list throws IndexOutOfBoundsException, so this
        // also fails when no job was scheduled.
        assertEquals(SenderService.class.getName(), jobs.get(0).getService().getClassName());
    }
}
