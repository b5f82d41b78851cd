package brarera.gayatri;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.time.Duration;

import app.resources.FeatureFlag;
import app.resources.R;

/**
 * The start: launches MainActivity under Robolectric as the launcher does, lets five seconds of
 * app time pass, prints what the screen shows and writes a PNG of the window to target/screen.png.
 * The tests launch the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static final int MANTRA_MS = 84000;
    private static MainActivity launched;

    /**
     * Creates the content providers that the manifest declares, as Android does when the app's
     * process starts, then creates, starts and resumes MainActivity with the given intent on the
     * main looper's thread, and lets its first frames draw the pages.
     */
    static MainActivity launch(Intent intent) throws Exception {
        // Each launch stands for a new process: the last one's playback thread ends with it, and
        // static state starts afresh.
        if (launched != null) {
            launched.mediaPlayer = null;
        }
        MainActivity.playbackPosition = 0;
        FeatureFlag.enabled = false;
        // Robolectric plays no audio file: each sound is given the length of one pass of the mantra.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MANTRA_MS, 0));
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        MainActivity[] activity = new MainActivity[1];
        onMain(() -> activity[0] = Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        launched = activity[0];
        advance(100);
        return launched;
    }

    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    static void onMain(Runnable action) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(action);
    }

    /**
     * Moves app time on by the given ms, a frame at a time, letting the main looper run each frame.
     * App time also runs on by itself while frames are drawn, as Robolectric moves its clock one
     * frame on for each.
     */
    static void advance(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(16, end - SystemClock.uptimeMillis())));
            onMain(() -> { });
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity[] activity = {launch(launcherIntent())};
        advance(5000);
        onMain(() -> {
            TabLayout tabs = activity[0].findViewById(R.id.tablayout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + tabs.getTabAt(i).getText());
            }
            View window = activity[0].getWindow().getDecorView();
            printTexts(window);
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.out.println("Wrote target/screen.png");
        });
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
