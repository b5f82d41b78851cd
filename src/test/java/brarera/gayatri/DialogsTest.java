/*
 * Robolectric tests of MainActivity's dialogs, remotely fetched values and ads. launchWith seeds
 * the default SharedPreferences, and optionally a remote_config.properties file in the app's files
 * directory, before launching, so the activity starts with those values in place. Checks then read
 * shown dialogs, started intents, toasts and messages logged under the Ads tag. Started intents
 * are taken one at a time from the application shadow, so each one has to be read before a later
 * tap starts another.
 */
package brarera.gayatri;

import static brarera.gayatri.Start.launch;
import static brarera.gayatri.Start.launcherIntent;
import static brarera.gayatri.Start.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileWriter;
import java.io.File;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DialogsTest {
    /** Puts fetched values where the Remote Config stand-in reads them, stores a use count, then launches. */
    private static MainActivity launchWith(int storedUses, String fetched) throws Exception {
        // counterforsplash starts at 5 so the exit test can see it reset to 0; commit writes at
        // once, so both values are in place before the launch reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("app_use_counter_string", storedUses).putInt("counterforsplash", 5).commit();
        // A null value writes no file, so the app runs on its defaults.
        if (fetched != null) {
            try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_config.properties"))) {
                out.write(fetched);
            }
        }
        return launch(launcherIntent());
    }

    private static Intent nextStarted() {
        // Dialog buttons hand their clicks on through the main looper.
        onMain(() -> { });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsDoTheirJobs() throws Exception {
        MainActivity activity = launchWith(6, null);
        // onBackPressed is called directly, so the exit dialog opens without any key event.
        onMain(activity::onBackPressed);
        assertTrue(activity.exitDialog.isShowing());
        assertEquals(View.VISIBLE, activity.moreAppTextView.getVisibility());
        onMain(activity.exitNoButton::performClick);
        assertFalse(activity.exitDialog.isShowing());

        // With the share app not installed the tap only shows a toast; after its package is
        // installed, the same tap starts a share aimed at that package.
        onMain(activity.rateButton::performClick);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        onMain(activity.rateButton::performClick);
        // The started intent carries the share intent inside EXTRA_INTENT, as a chooser does, so
        // the checks read the inner one.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi, Try the best Gayatri Mantra app"));

        onMain(activity.updateButton::performClick);
        assertEquals(Uri.parse("market://details?id=com.example.gayatri"), nextStarted().getData());

        onMain(activity.feedbackButton::performClick);
        Intent email = nextStarted();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("feedback@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is built from Build.MANUFACTURER and Build.MODEL, so the expected text is
        // put together the same way instead of being fixed.
        assertEquals("Gayatri Mantra App (" + Build.MANUFACTURER + "-" + Build.MODEL + "_7)",
                email.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        onMain(activity.exitYesButton::performClick);
        assertTrue(activity.isFinishing());
        // Exit resets counterforsplash from the seeded 5 to 0; the -1 default would appear only if
        // the key were removed.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counterforsplash", -1));
        // Exit also stops the foreground service that keeps the app running.
        assertEquals(myforegroundservice.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void moreAppsTextHidesWhenTheRemoteValueIsZero() throws Exception {
        // A remote value of 0 hides the more-apps text, while the back test shows it visible when
        // no file is fetched.
        MainActivity activity = launchWith(6, "More_app_by_our_team=0\n");
        assertEquals(View.INVISIBLE, activity.moreAppTextView.getVisibility());
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersionOnEvenUseCounts() throws Exception {
        // The launch adds one to the stored use count, so stored 2 becomes an odd 3 and shows
        // nothing even with version 2, and stored 1 becomes an even 2 but version 1 is not newer.
        launchWith(2, "App_Update_Request=2\n");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launchWith(1, "App_Update_Request=1\n");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Only an even use count together with a newer remote version shows the update dialog,
        // whose positive button opens the app's store page.
        launchWith(1, "App_Update_Request=2\n");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertTrue(shadowOf(update).getMessage().toString().startsWith("New version of this app is available"));
        onMain(() -> update.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(Uri.parse("market://details?id=com.example.gayatri"), nextStarted().getData());
    }

    @Test
    public void newAppDialogShowsTheRemoteTextsOnUseCountsThatAreMultiplesOfTheFrequency() throws Exception {
        // With frequency 3, the stored counts 3, 5 and 8 become 4, 6 and 9 after the launch's own
        // increment, and only 6 and 9 are multiples of 3.
        String fetched = "Show_new_app_dialogue=true\nNew_app_link=market://details?id=other.app\n"
                + "New_app_message_1=Hello\nNew_app_message_2=Try our new app\nNew_app_message_3=It is free\n"
                + "New_app_message_title=New app\nNew_app_message_frequency=3\n";
        launchWith(3, fetched);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        launchWith(5, fetched);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New app", shadowOf(dialog).getTitle().toString());
        // Each of the three remote lines follows a newline, and each line after the first also
        // follows a blank line.
        assertEquals("\nHello\n\nTry our new app\n\nIt is free", shadowOf(dialog).getMessage().toString());
        onMain(() -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(Uri.parse("market://details?id=other.app"), nextStarted().getData());

        launchWith(8, fetched);
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(later.isShowing());
        // The negative button starts nothing and closes the dialog.
        onMain(() -> later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
        assertNull(nextStarted());
        assertFalse(later.isShowing());
    }

    @Test
    public void withoutFetchedValuesTheDefaultsHoldAndNoDialogShows() throws Exception {
        // Stored 5 becomes use 6, an even count, yet with no fetched file neither dialog appears.
        MainActivity activity = launchWith(5, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, activity.moreAppTextView.getVisibility());
    }

    @Test
    public void afterConsentTheBannerFillsAdContainerAndAdsFollowTheActivity() throws Exception {
        MainActivity activity = launchWith(5, null);
        RelativeLayout container = activity.findViewById(R.id.adContainer);
        assertEquals(1, container.getChildCount());
        // The banner container is a tenth of the screen height, e.g. 192 px on a display 1920 px
        // tall.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 10, container.getLayoutParams().height);
        // The ad calls are seen only through messages logged under the Ads tag.
        assertTrue(logged("banner load") >= 1);
        assertEquals(1, logged("interstitial load"));
        long pauses = logged("banner pause");
        long resumes = logged("banner resume");
        onMain(() -> InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity));
        // Each pause and resume adds two banner entries, so counts are compared against the totals
        // before the call, not as absolute numbers.
        assertEquals(pauses + 2, logged("banner pause"));
        onMain(() -> InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity));
        assertEquals(resumes + 2, logged("banner resume"));
    }

    private static long logged(String message) {
        // Only exact message matches are counted, so an entry with extra text is left out.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }
}
