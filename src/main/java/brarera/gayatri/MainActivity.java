/*
 * Runs an audio player screen with synchronized lyric highlighting. A five-page pager hosts
 * fragments that, when their views are created, store their widgets in this activity's fields and
 * call its setup methods, so those fields stay null until the matching page is built. Play starts
 * a looping MediaPlayer, and a worker thread polls its position and posts updateTextColors to the
 * UI thread, which highlights lyric lines and sets the part. The count (block − 1) × 6 + part ends
 * the session once it passes the chosen target. Timed decorations, consent-gated ads and a
 * remote-config fetch that may show update or promotion dialogs run alongside.
 */
package brarera.gayatri;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.resources.FeatureFlag;
import app.resources.R;

/**
 * The activity registers itself as the audio-focus listener in onCreate, so onAudioFocusChange
 * below pauses and resumes the same player that the play toggle and the call listener control.
 */
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener {
    /**
     * These static message fields hold defaults that checkRemoteFlags overwrites from remote
     * config when the promotion flag is set; showRateDialog reads them when it builds its message,
     * so a fetch that completes later changes only the next dialog.
     */
    private static String marketUrl = "market://details?id=com.example.gayatri";
    private static String dearUserLine = "Dear User,";
    private static String enjoyMessage = "We hope you are enjoying this app.";
    private static String rateMessage = "Kindly rate us 5 star on play store";
    private static String dialogTitle = " ";
    /**
     * Divisor applied to useCounter in checkRemoteFlags: the promotion dialog shows when the use
     * count is a multiple of it, so 1 means every launch and 3 means launches 3, 6 and 9.
     */
    private static long remindFrequency = 1L;
    /**
     * Last player position in milliseconds, written by the worker thread and read on the main
     * thread by updateTextColors, onAudioFocusChange and the call listener. Stop sets it to 0, and
     * both resume paths require it to be above 0, so a stopped session is not restarted by a focus
     * gain or the end of a call.
     */
    static int playbackPosition;
    /**
     * Static because PlayerFragment, a static nested class, assigns it directly from its inflated
     * view before setupSettingsButton attaches the listener.
     */
    public static Button settingsButton;
    /**
     * Number of launches, read from and saved to default preferences by incrementUseCounter. Its
     * parity picks when the update dialog and the notification request appear, and it is appended
     * to the feedback subject and passed to the settings screen.
     */
    static int useCounter;
    static int screenHeight;
    /**
     * Copies of savedKey1 to savedKey3 that the counter tick refreshes continuously;
     * setupSettingsButton sends them to the settings screen as key101 to key103.
     */
    public static int savedKey101;
    public static int savedKey102;
    public static int savedKey103;

    /**
     * Number of petal image views; it bounds every loop over flowerImages and flowerOffsets, whose
     * arrays are sized 101, so a larger value would index past them.
     */
    int flowerCount = 101;
    ImageView[] flowerImages = new ImageView[101];
    /**
     * Per-petal value set by randomizeFlowerMargins to minus that petal's random top margin.
     * addFlyAnimation adds it to the fall's end point, which cancels the margin so petals that
     * start at different heights land near the same line at the bottom.
     */
    int[] flowerOffsets = new int[101];
    /**
     * Rebuilt for each petal in showFlowers; addRotation and addFlyAnimation append to whatever
     * set this field holds, so they must run after the new set is assigned and before it is
     * started.
     */
    AnimationSet flowerSet;
    int flowerLeftMargin;
    int flowerTopMargin;
    /**
     * Shared duration for the current petal's spin and fall, drawn in showFlowers from 6000 to
     * 11999 ms before either helper reads it; addFlyAnimation also uses it to pick how far above
     * the bottom the petal stops.
     */
    int animDuration;
    int petalSetCounter = 0;
    /**
     * Current slot in the precomputed lamp circle; the lamp runnable advances it and the lamp-off
     * branch returns it to 0, so the next start begins at the bottom.
     */
    int circleIndex = 0;

    Button dailyButton;
    Button ramNaamButton;
    Button prashnavaliButton;
    Animation clickAnim;
    Animation dailyPopupAnim;
    Animation ramNaamPopupAnim;

    AlertDialog.Builder updateDialogBuilder;
    AlertDialog.Builder rateDialogBuilder;
    PackageInfo packageInfo;
    private int versionCode;
    /**
     * Both are set by checkRemoteFlags after the remote config fetch completes; until then they
     * stay false.
     */
    private Boolean updateRequired = false, showExitAd = false;
    TextView moreAppTextView;
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalytics analytics;
    public Intent launchIntent;
    /**
     * Replaced by the launch intent's KEY001 extra when PlayerFragment builds its view; the value
     * "StopAlarm" makes that fragment continue the alarm's playback in this activity.
     */
    String alarmSource = "Not through Alarm";
    private AudioManager audioManager;
    private InterstitialAd interstitialAd;
    private RelativeLayout adContainer;
    private AdView bannerAd;
    /**
     * adHeight is 10 percent of the screen height in pixels, computed by createAdSize and copied
     * to the ad container's layout height; a 2400 px tall screen gives 240 px.
     */
    private int adHeight;
    private int adHeightDp;
    private float scaleFactor = 0.1f;
    /**
     * Counts taps on the more-app button. At 0 a tap opens the store search and later taps send
     * the app home; showControls also reads it to label the button "More App" or "Minimize".
     */
    private int shareStep = 0;
    /**
     * Page order for the pager: index 0 buttons, 1 counter, 2 player, 3 Hindi lyrics, 4 English
     * lyrics. getItemCount returns this length and createFragment passes the entry as "object".
     */
    public int[] fragmentLayoutIds = {R.layout.buttonslayout, R.layout.counterlayout, R.layout.playerlayout,
            R.layout.hindilyricslayout, R.layout.englishlyricslayout};
    /**
     * Titles parallel to fragmentLayoutIds; setTabText reads entry i for tab i, so both arrays
     * must keep the same length and order.
     */
    public int[] tabTitleIds = {R.string.tab_time, R.string.tab_count, R.string.tab_player, R.string.tab_hindi,
            R.string.tab_english};
    ViewPager2 viewPager;
    MainPagerAdapter pagerAdapter;
    /**
     * The one worker allowed to keep polling. A worker loop exits once this field no longer refers
     * to its own thread, so a new Play replaces the old worker and Stop, by setting it to null,
     * ends it.
     */
    private Thread playbackThread;
    /**
     * Hex strings parsed with Color.parseColor on every use: the highlight marks the lines being
     * sung, and the dim value is applied to the other lines and on reset.
     */
    String colorHighlight = "#800080";
    String colorDim = "#450413";
    int counterA = 0;
    int playerReleasedFlag = 0;
    int counterB = 0;
    /**
     * Values returned from the settings screen under key1 to key3 in onActivityResult; savedKey3
     * starts at 1 until a result arrives.
     */
    int savedKey1;
    int savedKey2;
    int savedKey3 = 1;
    /**
     * Result flag key4 from the settings screen, defaulting to true; onActivityResult and
     * syncRatingFlag copy it into startedFlag.
     */
    Boolean flagTrue = Boolean.TRUE;
    String playerName = "user";

    ToggleButton playToggle;
    Button stopButton;
    Button moreAppButton;
    Button hindiLyricsButton;
    Button englishLyricsButton;
    TextView playLabel;
    TextView stopLabel;
    TextView moreAppLabel;
    TextView bannerAdLabel;

    /**
     * colorRedText marks the selected count or time button and colorGreen the unselected ones; the
     * counter and buttons fragments apply the same pair for their initial selection.
     */
    int colorGreen = Color.rgb(5, 74, 76);
    int colorRedText = Color.rgb(147, 13, 28);
    int colorRedAlt = Color.rgb(147, 13, 28);
    int colorDark = Color.rgb(69, 4, 19);

    Button firstCountButton;
    Button secondCountButton;
    Button thirdCountButton;
    Button fourthCountButton;
    Button firstTabButton;
    Button secondTabButton;
    Button thirdTabButton;
    Button fourthTabButton;

    /**
     * 11, 21, 51 and 108 are the count targets chosen by the four count buttons; 1000, 3000, 5000
     * and 10000 are background delays in milliseconds chosen by the four time tabs.
     */
    int threshold11 = 11;
    int threshold21 = 21;
    int threshold51 = 51;
    int threshold108 = 108;
    int threshold1000 = 1000;
    int threshold3000 = 3000;
    int threshold5000 = 5000;
    int threshold10000 = 10000;

    /**
     * Main player. It is null after Stop and after a session ends, is replaced on the next Play
     * when playerReleasedFlag is 1, and is read by the worker thread without locking.
     */
    MediaPlayer mediaPlayer = null;
    MediaPlayer bellPlayer = null;
    MediaPlayer conchLeftPlayer = null;
    MediaPlayer conchRightPlayer = null;

    ImageView backgroundImageView;
    int flowerToggleCount;
    int lampToggleCount;
    Button lampButton;
    TextView lineOneTextView;
    TextView lineTwoTextView;
    TextView lineThreeTextView;
    TextView lineFourTextView;

    /**
     * Count at which a session ends: the worker's UI step ends playback once currentPosition rises
     * above it. It is reset to 11 after each session and on Stop.
     */
    public int targetCount = threshold11;
    /**
     * Background interval chosen by the time tabs and copied into backgroundDelay on each counter
     * tick; it starts at 3000 ms, matching the second tab that is shown as selected.
     */
    public int targetTime = threshold3000;
    /**
     * Progress state. loopCounter rises by one each time the track completes and restarts;
     * updateTextColors copies it into currentBlock and sets currentPart from 1 to 6 by position;
     * the worker then sets currentPosition to (currentBlock − 1) × 6 + currentPart. On the third
     * play-through in part 2 that is 2 × 6 + 2 = 14.
     */
    public int currentBlock = 1;
    public int currentPart = 1;
    public int currentPosition = 1;
    /**
     * completedLoops is only ever reset to 0; the counter tick shows the larger of it and
     * currentPosition.
     */
    public int completedLoops = 0;
    public int loopCounter = 1;
    public Intent serviceIntent;
    /**
     * Raw resource used by every MediaPlayer.create call for the main player.
     */
    int ringtoneId = R.raw.mantra;
    String ringtoneLabel = "Set As Ringtone";
    int ringtoneFlag = 0;
    /**
     * Set to 1 by PlayerFragment when the launch came through the alarm, and passed to the
     * settings screen as AppStartByAlarm.
     */
    int startedByAlarm = 0;
    /**
     * Position in milliseconds read from AlarmPlayingService by loadAlarmPosition; resumePlayback
     * seeks 500 ms past it.
     */
    int alarmPosition = 0;

    Button lampToggleButton;
    Button stillFlameButton;
    Button sideButton;
    Path flowerPath = new Path();
    Button topButton;
    Button flowerAnimButton;
    Button bellButton;
    Button conchButton;
    Button conchRightButton;
    int screenWidth;
    /**
     * Checked by the lamp runnable on every run; setting it false in the lamp-off branch stops
     * that runnable from posting itself again.
     */
    Boolean circleActive = Boolean.TRUE;
    int circleDelay = 0;
    /**
     * Radius of the lamp's circular path, 30 percent of the screen width: a 1080 px width gives
     * 324 px.
     */
    double circleRadius = 0.0;
    /**
     * centerX is the left margin that centres the lamp horizontally; the circle points are offset
     * from it.
     */
    int centerX;
    int leftX;
    int centerY;
    int rightX;
    int topY;
    int nowPosition;
    int midY;
    int lowY;
    /**
     * Number of steps in the lamp circle. The lamp-on loop fills indices 0 to 80, and the runnable
     * cycles through 0 to 79 at one step every 50 ms, so one turn takes 4 seconds.
     */
    int circleSlots = 80;

    Animation animAppear;
    Animation animDisappear;
    Animation animBounce;
    Animation animSpin;
    Animation animPulse;
    Button flameButton;
    TextView timerTextView;
    TextView counterTextView;
    /**
     * flowerAnimations and flowerButtonArray hold 51 entries, indices 0 to 50, matching the
     * flowerbtn0 to flowerbtn50 views and the arc loop in setupFlowerButton.
     */
    Animation[] flowerAnimations = new Animation[51];
    Animation showStopAnim;
    Animation showMoreAppAnim;
    Animation fillAnim;
    Animation hideStopAnim;
    Animation hideMoreAppAnim;
    Animation conchLeftAnim;
    Animation conchRightAnim;
    Animation bellAnim;
    Animation flowerButtonAnim;
    Animation conchLeftSlide;
    Animation conchRightSlide;
    Animation prashnavaliPopupAnim;
    Button[] flowerButtonArray = new Button[51];
    /**
     * Sized 361, but the lamp-on loop fills only indices 0 to circleSlots; they hold x and y for
     * the lamp and for the flame above it.
     */
    int[] circleX = new int[361];
    int[] circleY = new int[361];
    int[] flameCircleX = new int[361];
    int[] flameCircleY = new int[361];
    RelativeLayout rootLayout;
    RelativeLayout rotatingLayout;
    /**
     * uiHandler is reassigned by three methods; flameHandler drives the flame frames, and
     * circleHandler, created in initLayoutValues, drives the lamp.
     */
    Handler uiHandler;
    Handler flameHandler;
    Handler circleHandler;
    RelativeLayout frameLayout;
    int flowerLoopIndex = 0;
    float petalMarginBottom;
    float petalMarginEnd;
    float flowerButtonHeight;
    float flowerButtonWidth;
    float lampHeight;
    float lampWidth;
    float flameHeight;
    float flameWidth;
    int flameOffsetX = 0;
    int spareOffsetX = 0;
    int spareOffsetY = 0;
    int flowerMaxX;
    int flowerMaxY;
    RelativeLayout.LayoutParams circleParams;
    RelativeLayout.LayoutParams flameParams;
    int spareMarginLeft = 0;
    int spareMarginTop = 0;
    /**
     * Eighteen background images that startBackgroundCycle shows in order, wrapping after the
     * last.
     */
    int[] backgroundResIds = {R.drawable.background1, R.drawable.background2, R.drawable.background3,
            R.drawable.background4, R.drawable.background5, R.drawable.background6, R.drawable.background7,
            R.drawable.background8, R.drawable.background9, R.drawable.background10, R.drawable.background11,
            R.drawable.background12, R.drawable.background13, R.drawable.background14, R.drawable.background15,
            R.drawable.background16, R.drawable.background17, R.drawable.background18};
    int[] flameFrameIds = {R.drawable.dloop1, R.drawable.dloop2, R.drawable.dloop3, R.drawable.dloop4,
            R.drawable.dloop5};
    int backgroundIndex = 0;
    int flameFrameIndex = 0;
    /**
     * Delay between background images, read by the background runnable at each repost and
     * overwritten from targetTime by the counter tick.
     */
    public int backgroundDelay = 6000;

    // Segment boundaries of the mantra recording, in milliseconds
    int boundary10 = 10;
    int boundary3050 = 3050;
    int boundary6300 = 6300;
    int boundary9950 = 9950;
    int boundary13000 = 13000;
    int boundary16600 = 16600;
    int boundary20300 = 20300;
    int boundary23900 = 23900;
    int boundary27400 = 27400;
    int boundary31000 = 31000;
    int boundary34700 = 34700;
    int boundary38300 = 38300;
    int boundary41600 = 41600;
    int boundary45200 = 45200;
    int boundary48900 = 48900;
    int boundary52500 = 52500;
    int boundary55900 = 55900;
    int boundary59500 = 59500;
    int boundary63200 = 63200;
    int boundary66800 = 66800;
    int boundary70000 = 70000;
    int boundary73600 = 73600;
    int boundary77300 = 77300;
    int boundary80900 = 80900;
    int tapCount = 0;
    int secondTapCount = 0;

    /**
     * Default shared preferences, loaded in onCreate; the exit paths write counterforsplash back
     * to 0.
     */
    SharedPreferences prefs;
    int splashCounter;
    public Boolean startedFlag = Boolean.TRUE;
    Dialog exitDialog;
    Button rateButton, updateButton, feedbackButton, exitYesButton, exitNoButton;
    TextView exitTextView;
    AdView exitAdView;
    String feedbackEmail = "feedback@app.example";
    String appName = "Gayatri Mantra App";
    String storeLink = "market://details?id=com.example.gayatri";
    /**
     * Helper created in onCreate and consulted by showInterstitialAd before and after it shows an
     * ad.
     */
    FeatureFlag interstitialHelper;
    private ConsentInformation consentInfo;
    /**
     * Makes loadAd run at most once per activity instance even when onCreate and the consent
     * callback both reach it, since getAndSet returns true for every caller after the first.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Call states follow TelephonyManager: idle, ringing and off-hook. Ringing or off-hook
     * pauses a playing player. A return to idle resumes it only if playback had begun (position
     * above 0) and the toggle is still checked. Other values are ignored.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                if (state != TelephonyManager.CALL_STATE_RINGING) {
                    if (state != TelephonyManager.CALL_STATE_OFFHOOK) {
                        return;
                    }
                    MediaPlayer player = mediaPlayer;
                    if (player == null || !player.isPlaying()) {
                        return;
                    }
                } else {
                    MediaPlayer player = mediaPlayer;
                    if (player == null || !player.isPlaying()) {
                        return;
                    }
                }
                // Reached from either the ringing or the off-hook branch, once the player is known
                // to be playing.
                mediaPlayer.pause();
            } else if (playbackPosition > 0 && playToggle.isChecked()) {
                MediaPlayer player = mediaPlayer;
                if (player != null) {
                    player.start();
                }
            }
        }
    };
    /**
     * Set by the finish and startActivity overrides and cleared at the end of onPause, so onPause
     * can tell a pause caused by this activity's own navigation from any other.
     */
    private boolean returningFromOwnIntent = false;

	/**
	 * Reads the installed version code for checkRemoteFlags. On NameNotFoundException the field
	 * keeps its previous value, 0 on the first call, so any remote request value above 0 would
	 * count as newer.
	 */
	private int getVersionCode() {
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Reverse of showControls: slides the stop button left by its own width plus margin and the
	 * more-app button left across the free width, hides both when the slide ends, restores their
	 * label texts for the next showControls, and dims all four lyric lines.
	 */
	private void hideControls(){

		// Bringing these three to the front keeps them drawn above the buttons that slide behind
		// them.
		playToggle.bringToFront();
		lampToggleButton.bringToFront();
		stillFlameButton.bringToFront();

		// The slide distance is the stop button's width plus its margin; with a 60 px button and a
		// 10 px margin it moves 70 px left, clear of its own slot.
		hideStopAnim = new TranslateAnimation(0, -(getResources().getDimension(R.dimen.stop_button_width)+ getResources().getDimension(R.dimen.stop_button_margin)), 0, 0);
		hideStopAnim.setDuration(500);
		hideStopAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		hideStopAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The label is blanked while the button moves, set back to "Stop" at the end, and
				// then hidden.
				stopLabel.setText("");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				stopButton.setVisibility(View.GONE);
				stopButton.clearAnimation();
				stopLabel.setText("Stop");
				stopLabel.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		stopButton.startAnimation(hideStopAnim);
		hideStopAnim.setFillEnabled(true);
		hideStopAnim.setFillAfter(true);

		// The distance is the screen width minus both screen margins, the button's width and its
		// two margins; with 1080, 16, 16, 120, 8 and 8 px the button moves 912 px left.
		hideMoreAppAnim = new TranslateAnimation(0,-(screenWidth- getResources().getDimension(R.dimen.screen_margin_start)
				- getResources().getDimension(R.dimen.screen_margin_end)
				- getResources().getDimension(R.dimen.more_app_width)
				- getResources().getDimension(R.dimen.more_app_margin_start)
				- getResources().getDimension(R.dimen.more_app_margin_end)),0,0);
		hideMoreAppAnim.setDuration(500);
		hideMoreAppAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		hideMoreAppAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				moreAppLabel.setText("");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				moreAppButton.setVisibility(View.GONE);
				moreAppButton.clearAnimation();
				// Restored to "Minimize" rather than "More App"; showControls picks the visible
				// label from shareStep when it slides the button back.
				moreAppLabel.setText("Minimize");
				moreAppLabel.setVisibility(View.GONE);
				}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		moreAppButton.startAnimation(hideMoreAppAnim);
		hideMoreAppAnim.setFillEnabled(true);
		hideMoreAppAnim.setFillAfter(true);

		lineTwoTextView.setTextColor(Color.parseColor(colorDim));
		lineFourTextView.setTextColor(Color.parseColor(colorDim));
		lineOneTextView.setTextColor(Color.parseColor(colorDim));
		lineThreeTextView.setTextColor(Color.parseColor(colorDim));
	}

	/**
	 * Sets up ads once: initializes the Mobile Ads SDK, replaces any banner view that onCreate
	 * added before consent with a new one, loads an adaptive banner and then an interstitial.
	 */
	private void loadAd(){
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.adContainer);
        // onCreate's no-consent branch may already have placed an unloaded banner in the
        // container; it is removed and destroyed so that only one AdView remains.
        if (bannerAd != null) {
            adContainer.removeView(bannerAd);
            bannerAd.destroy();
        }

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(bannerAd);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);

        loadBannerAd();
        // The height is applied after loadBannerAd because createAdSize, called there, is what
        // sets adHeight.
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
        adParams.height = adHeight;
        loadInterstitialAd();
    }

	/**
	 * Lets the consent SDK decide whether a form is needed; onConsentResult runs after the form
	 * closes, or at once if none is required.
	 */
	private void requestConsent() {
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
				this::onConsentResult);
	}

    /**
     * The form error is ignored; ads load whenever consent now allows requests, and loadAd's guard
     * keeps this from repeating setup already done in onCreate.
     */
    private void onConsentResult(FormError consentError) {
        if (consentInfo.canRequestAds()) {
            loadAd();
        }
    }

    private static void onConsentFailed(FormError error) {

    }

    /**
     * Builds a send intent to the feedback address. The subject is the app name, device maker and
     * model, and the use count, for example ending in "_12)" on the twelfth launch. The intent
     * goes through the startActivity override, so the own-navigation flag is set.
     */
    private void sendFeedbackEmail(){
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");

        String[] toEmail = { feedbackEmail };
        email.putExtra(Intent.EXTRA_EMAIL, toEmail);

        String subject = appName + " (" + Build.MANUFACTURER + "-" + Build.MODEL + "_" + useCounter + ")";
        email.putExtra(Intent.EXTRA_SUBJECT, subject);

        startActivity(email);
    }

	/**
	 * TabLayoutMediator calls this once per tab; position indexes tabTitleIds, so the tab titles
	 * follow the same order as the pages.
	 */
	private void setTabText(TabLayout.Tab tab, int position){
		tab.setText(tabTitleIds[position]);
	}

	/**
	 * createAdSize both returns the anchored adaptive size and sets adHeight as a side effect.
	 */
	private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

	/**
	 * Sends the user to the home screen without finishing this activity.
	 */
	private void goHome(){
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}

	/**
	 * Slides the stop and more-app buttons back in from the off-screen offsets that hideControls
	 * uses, and plays a zero-distance animation on the play toggle over the same 500 ms. It is
	 * skipped when the stop button is already shown, so repeated Play taps do not restart the
	 * slides.
	 */
	private void showControls(){

		if(!stopButton.isShown()){

			showStopAnim = new TranslateAnimation(-(getResources().getDimension(R.dimen.stop_button_width)+ getResources().getDimension(R.dimen.stop_button_margin)), 0, 0, 0);
			playToggle.bringToFront();
			lampToggleButton.bringToFront();
			stillFlameButton.bringToFront();

			showStopAnim.setDuration(500);
			showStopAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			showStopAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					stopButton.setVisibility(View.VISIBLE);
					stopButton.clearAnimation();
					stopLabel.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			stopButton.startAnimation(showStopAnim);
			showStopAnim.setFillEnabled(true);
			showStopAnim.setFillAfter(true);

			showMoreAppAnim = new TranslateAnimation(-(screenWidth- getResources().getDimension(R.dimen.screen_margin_start)
                    - getResources().getDimension(R.dimen.screen_margin_end)
                    - getResources().getDimension(R.dimen.more_app_width)
                    - getResources().getDimension(R.dimen.more_app_margin_start)
                    - getResources().getDimension(R.dimen.more_app_margin_end)),0,0,0);
			showMoreAppAnim.setDuration(500);
			showMoreAppAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			showMoreAppAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
                    // The label depends on whether the button was already used: before the first
                    // tap it offers more apps, afterwards it offers to minimize.
                    if (shareStep == 0 ) {
                        moreAppLabel.setText("More App");
                    }else {
                        moreAppLabel.setText("Minimize");
                    }

					moreAppLabel.setVisibility(View.VISIBLE);
					moreAppButton.setVisibility(View.VISIBLE);
					moreAppButton.clearAnimation();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			moreAppButton.startAnimation(showMoreAppAnim);
			showMoreAppAnim.setFillEnabled(true);
			showMoreAppAnim.setFillAfter(true);

			// Translates by zero in every direction, so the toggle stays put; it only holds the
			// toggle in an animation for the same duration as the slides.
			fillAnim = new TranslateAnimation(0,0,0,0);
			fillAnim.setDuration(500);
			fillAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			fillAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
			playToggle.startAnimation(fillAnim);
			fillAnim.setFillEnabled(true);
			fillAnim.setFillAfter(true);

		}
	}


	/**
	 * Appends to the current flowerSet a full turn around the view's centre that lasts
	 * animDuration.
	 */
	private void addRotation(int flowerLoopIndex){

		Animation animation = new RotateAnimation(0.0f, 360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(animDuration);
		animation.setInterpolator(new LinearInterpolator());
		flowerSet.addAnimation(animation);

	}

    /**
     * finish and startActivity mark the next onPause as caused by this activity. The
     * startActivityForResult calls in this class do not pass through the startActivity(Intent)
     * override, so they leave the flag false.
     */
    @Override
    public void finish() {
        returningFromOwnIntent = true;
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        returningFromOwnIntent = true;
        super.startActivity(intent);
    }

	/**
	 * Builds the promotion dialog from the static text fields: a blank line, the greeting, two
	 * blank lines, the enjoy line, two blank lines and the rate line. OK opens marketUrl, which
	 * checkRemoteFlags may have replaced; "Remind Later" only cancels. The builder field is
	 * reused, so each call resets its message and buttons.
	 */
	private void showRateDialog(){

        rateDialogBuilder.setMessage("\n"+ dearUserLine+ "\n\n"+ enjoyMessage +"\n\n"+ rateMessage )
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                        startActivity(intent);
                    }
                })

                .setNegativeButton("Remind Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog rateDialog = rateDialogBuilder.create();
        rateDialog.setTitle(dialogTitle);
        rateDialog.show();
    }
    /**
     * Non-cancellable dialog whose OK opens storeLink and whose "Remind Later" cancels;
     * checkRemoteFlags calls it on even use counts when a newer version is requested.
     */
    private void showUpdateDialog(){

        updateDialogBuilder.setMessage("New version of this app is available on Google Play Store. It is recommended to update to the latest version. Click OK to upgrade now?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
                        startActivity(intent);
                    }
                })

                .setNegativeButton("Remind Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog updateDialog = updateDialogBuilder.create();
		updateDialog.setTitle("Update " + appName);
        updateDialog.show();
    }


	private void hideStopButton() {
		stopButton.setVisibility(View.GONE);
	}

    /**
     * Reads the stored count, adds one and commits synchronously, so the first launch stores and
     * returns 1. It has to run before checkRemoteFlags; onCreate calls it before starting the
     * asynchronous remote fetch whose callback reads the count.
     */
    private int incrementUseCounter() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        useCounter = sharedPrefs.getInt("app_use_counter_string", 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("app_use_counter_string", ++useCounter);
        editor.commit();
        return useCounter;
    }

    /**
     * AudioManager's loss codes are negative and its gain codes positive, so every kind of loss
     * pauses a playing player. A gain resumes only a session that had started and is still toggled
     * on; IllegalStateException from a released player is caught.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

        try {
            if (focusChange<=0) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else if (playbackPosition> 0 && playToggle.isChecked() ){
                if (mediaPlayer != null ) {
                    mediaPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends a fall to the current flowerSet. The horizontal drift is random within a quarter
     * screen width each way: 1080 px gives rangeX 270 and a drift from −270 to 269. The end height
     * is raised by addStay: on a 2400 px screen rangeHeight is 60, durations up to 8000 ms stop 0
     * to 59 px higher, durations from 10000 ms stop 60 to 119 px higher, and durations in between
     * get no lift.
     */
    private void addFlyAnimation(int flowerLoopIndex){

		Random rand = new Random();
		int rangeX = getScreenWidth()/4;
		int randomX = rand.nextInt(rangeX*2)-rangeX;

		int rangeHeight = getScreenHeight()*25/1000;
		int addStay = 0;

		if (animDuration<=8000){
			addStay = rand.nextInt(rangeHeight);
		}
		if (animDuration>= 10000){
			addStay = rand.nextInt(rangeHeight) + rangeHeight;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The start is the view's current x and y; the end is shifted by the drift horizontally
		// and placed one petal size (width / 12) above the layout's bottom, adjusted by the
		// petal's offset and its lift.
		Animation animationFall = new TranslateAnimation(flowerImages[flowerLoopIndex].getX(), flowerImages[flowerLoopIndex].getX() + randomX, flowerImages[flowerLoopIndex].getY(), rootLayout.getHeight()-getScreenWidth()/12 + flowerOffsets[flowerLoopIndex] -addStay);
		animationFall.setDuration(animDuration);
		animationFall.setInterpolator(new LinearInterpolator());
		flowerSet.addAnimation(animationFall);

	}

    /**
     * Shares a promotion text through one specific messaging package. getPackageInfo throws
     * NameNotFoundException when that package is absent, which skips the share and shows a toast
     * instead.
     */
    private void shareOnWhatsApp() {
        PackageManager pm=getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = "Hi, Try the best Gayatri Mantra app available on Google play store, I am loving it and I am sure you will like it too. Install app from                               https://play.google.com/store/apps/details?id=com.example.gayatri";

            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

        }
    }

	/**
	 * Maps playbackPosition to a part and to the highlighted lyric pair. The part boundaries are
	 * 13000, 27400, 41600, 55900 and 70000 ms, and each part has four segments that alternate
	 * between highlighting lines one and three and lines two and four. At 14000 ms the part is 2
	 * and lines one and three are highlighted.
	 */
	private void updateTextColors(){
	    // A position exactly on a boundary matches no range, since every test is strict, so at
	    // such a tick the colours, text and part stay as the previous tick left them. Up to 10 ms
	    // this first branch sets part 1 without changing any colour.
	    if(playbackPosition< boundary13000) {
            currentPart = 1;
            // Every branch copies loopCounter into currentBlock, so the block advances on the
            // first tick after the completion listener increments it.
            currentBlock = loopCounter;

            if(playbackPosition> boundary10 && playbackPosition< boundary3050) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));

            }
            if(playbackPosition> boundary3050 && playbackPosition< boundary6300) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));

            }
            if(playbackPosition> boundary6300 && playbackPosition< boundary9950) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));

            }
            if(playbackPosition> boundary9950 && playbackPosition< boundary13000) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
        }

        if(playbackPosition> boundary13000 && playbackPosition< boundary27400) {
            currentPart = 2;
            currentBlock = loopCounter;
            if(playbackPosition> boundary13000 && playbackPosition< boundary16600) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary16600 && playbackPosition< boundary20300) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary20300 && playbackPosition< boundary23900) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary23900 && playbackPosition< boundary27400) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
        }

        if(playbackPosition> boundary27400 && playbackPosition< boundary41600) {
            currentPart = 3;
            currentBlock = loopCounter;
            if(playbackPosition> boundary27400 && playbackPosition< boundary31000) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary31000 && playbackPosition< boundary34700) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary34700 && playbackPosition< boundary38300) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary38300 && playbackPosition< boundary41600) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
        }

        if(playbackPosition> boundary41600 && playbackPosition< boundary55900) {
            currentPart = 4;
            currentBlock = loopCounter;
            if(playbackPosition> boundary41600 && playbackPosition< boundary45200) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary45200 && playbackPosition< boundary48900) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary48900 && playbackPosition< boundary52500) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary52500 && playbackPosition< boundary55900) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
        }

        if(playbackPosition> boundary55900 && playbackPosition< boundary70000) {
            currentPart = 5;
            currentBlock = loopCounter;
            if(playbackPosition> boundary55900 && playbackPosition< boundary59500) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary59500 && playbackPosition< boundary63200) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary63200 && playbackPosition< boundary66800) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary66800 && playbackPosition< boundary70000) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
        }

        // Part 6 has no upper limit, so any position past 70000 ms, including the tail after
        // 80900, counts as part 6.
        if(playbackPosition> boundary70000) {
            currentPart = 6;
            currentBlock = loopCounter;
            if(playbackPosition> boundary70000 && playbackPosition< boundary73600) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary73600 && playbackPosition< boundary77300) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary77300 && playbackPosition< boundary80900) {

                lineOneTextView.setTextColor(Color.parseColor(colorHighlight));
                lineThreeTextView.setTextColor(Color.parseColor(colorHighlight));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));
            }
            if(playbackPosition> boundary80900) {

                lineTwoTextView.setTextColor(Color.parseColor(colorHighlight));
                lineFourTextView.setTextColor(Color.parseColor(colorHighlight));
                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
            }
        }

        // Switch the lyric text between the two verse halves

        if(playbackPosition> boundary10 && playbackPosition< boundary3050) {
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary3050 && playbackPosition< boundary6300){
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        // The text switches in pairs of segments: the first two segments of a part show lines one
        // and two in each language and the last two show lines three and four. At 8000 ms, in part
        // 1's third segment, the second half is shown.
        if(playbackPosition> boundary6300 && playbackPosition< boundary9950) {
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary9950 && playbackPosition< boundary13000){
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary13000 && playbackPosition< boundary16600) {
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary16600 && playbackPosition< boundary20300){
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary20300 && playbackPosition< boundary23900) {
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary23900 && playbackPosition< boundary27400){
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary27400 && playbackPosition< boundary31000) {
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary31000 && playbackPosition< boundary34700){
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary34700 && playbackPosition< boundary38300) {
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary38300 && playbackPosition< boundary41600){
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary41600 && playbackPosition< boundary45200) {
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary45200 && playbackPosition< boundary48900){
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary48900 && playbackPosition< boundary52500) {
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary52500 && playbackPosition< boundary55900){
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary55900 && playbackPosition< boundary59500) {
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary59500 && playbackPosition< boundary63200){
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary63200 && playbackPosition< boundary66800) {
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary66800 && playbackPosition< boundary70000){
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary70000 && playbackPosition< boundary73600) {
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary73600 && playbackPosition< boundary77300){
            lineOneTextView.setText(R.string.english_line_one);
            lineTwoTextView.setText(R.string.english_line_two);
            lineThreeTextView.setText(R.string.hindi_line_one);
            lineFourTextView.setText(R.string.hindi_line_two);
        }

        if(playbackPosition> boundary77300 && playbackPosition< boundary80900) {
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }

        if(playbackPosition> boundary80900){
            lineOneTextView.setText(R.string.english_line_three);
            lineTwoTextView.setText(R.string.english_line_four);
            lineThreeTextView.setText(R.string.hindi_line_three);
            lineFourTextView.setText(R.string.hindi_line_four);
        }


	}

    /**
     * Starts an asynchronous fetch and activation. checkRemoteFlags runs on completion whether the
     * task succeeded or failed, reading the activated values or the defaults set in onCreate. With
     * the one-hour minimum interval, a relaunch within the hour uses cached values.
     */
    private void fetchRemoteConfig() {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            checkRemoteFlags();
                        }
                    });
    }

    /**
     * Computes the banner width in dp and the container height. On a 1080 × 2400 px screen at
     * density 3, adHeight is 240 px, the dp height scaled by 0.1 is 80, and the banner is
     * requested for a 360 dp width in the current orientation.
     */
    private AdSize createAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float heightPixels = outMetrics.heightPixels;

        adHeight = (int) (heightPixels * scaleFactor);

        int adHeightInDp = (int) (heightPixels/ density);
        adHeightDp = (int) (adHeightInDp * scaleFactor);
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

	/**
	 * Returns an integer from 0 to maxX − 1, shifted left by a sixth of maxX; for 1080 the result
	 * runs from −180 to 899, so some petals start partly off the left edge.
	 */
	public float randomX(float maxX) {
		Random rand = new Random();
		int randomIntX = rand.nextInt((int) maxX);
		float randomX = randomIntX - maxX / 6;
		return randomX;
	}


	/**
	 * The cast binds to maxY before the multiplication, so for 2400 the draw is nextInt(1560)
	 * minus 1272, giving −1272 to 287: most petals start above the top of the layout and fall into
	 * view.
	 */
	public float randomY(float maxY) {
		Random rand = new Random();
		int randomIntY = rand.nextInt((int) maxY*65/100);
		float randomY = randomIntY - maxY*53/100;
		return randomY;

	}

	/**
	 * Called from PlayerFragment.onCreateView, after the flame views exist.
	 */
	public void startFrameAnimation() {

        flameHandler = new Handler();

        // Cycles the flame frames every 100 ms
        Runnable r = new Runnable() {

            @Override
            public void run() {
                // Frames change every 100 ms after a first delay of 250 ms. flameFrameIndex steps 0,
                // 1, 2, 3 and back to 0. Nothing removes this callback, and each call starts
                // another loop on a new Handler.
                flameHandler.postDelayed(this, 100);

                // Both flame views get the same frame, so whichever of the still flame and the
                // circling flame is visible shows the animation.
                stillFlameButton.setBackgroundResource(flameFrameIds[flameFrameIndex]);
                flameButton.setBackgroundResource(flameFrameIds[flameFrameIndex]);

                if (flameFrameIndex < 4) {
                    flameFrameIndex = flameFrameIndex + 1;
                }

                // if last -> select first
                if (flameFrameIndex == 4) {
                    flameFrameIndex = 0;
                }
            }
        };

        flameHandler.postDelayed(r, 250);

    }


	public void startCounterTimer() {
		// uiHandler is also reassigned by startBackgroundCycle and startSlideAnimations. Each
		// runnable reposts through the field, so it lands on whichever Handler was created last.
		// All of them are on the main looper.
		uiHandler = new Handler();
		// The same runnable posts itself again on each run, first with a delay of 0, so it reruns
		// as soon as the main thread's queue reaches it again rather than on a fixed timer.
		Runnable r = new Runnable() {
			@Override
			public void run() {

				uiHandler.postDelayed(this, 0);

				// The checks cascade: above 51 the first three targets are disabled and struck
				// through, above 21 the first two, and above 11 the first one. At count 30 the 11
				// and 21 buttons are struck while 51 and 108 stay selectable. The disabled buttons
				// are re-enabled only by Stop or the end of a session.
				if (currentPosition>threshold51) {

					firstCountButton.setEnabled(false);
					secondCountButton.setEnabled(false);
					thirdCountButton.setEnabled(false);
					firstCountButton.getPaint().setStrikeThruText(true);

					secondCountButton.getPaint().setStrikeThruText(true);

					thirdCountButton.getPaint().setStrikeThruText(true);

				}
				if (currentPosition>threshold21) {

					firstCountButton.setEnabled(false);
					secondCountButton.setEnabled(false);
					firstCountButton.getPaint().setStrikeThruText(true);

					secondCountButton.getPaint().setStrikeThruText(true);

				}
				if (currentPosition>threshold11) {

					firstCountButton.setEnabled(false);
					firstCountButton.getPaint().setStrikeThruText(true);

				}

				// backgroundDelay follows the chosen tab time on every tick, so a tab tap changes the
				// background interval from the next image onward.
				backgroundDelay = targetTime;

				savedKey101 = savedKey1;
				savedKey102 = savedKey2;
				savedKey103 = savedKey3;

				// Shows the larger of completedLoops and currentPosition against the target, for
				// example "14 / 21", on both the Hindi and English pages.
				if (completedLoops > currentPosition) {
					timerTextView.setText(completedLoops + " / " + targetCount);
					counterTextView.setText("" + completedLoops +" / " + targetCount);
				}
				else {
					timerTextView.setText(currentPosition + " / " + targetCount);
					counterTextView.setText("" + currentPosition +" / " + targetCount);
				}

			}
		};
		uiHandler.postDelayed(r, 0);
	}

    /**
     * The first tap opens a store search and swaps the icon and label; later taps send the app
     * home. shareStep keeps counting after the first tap, so every later tap takes the home
     * branch.
     */
    public void setupMoreAppButton() {
        moreAppButton.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View view) {

        		if (shareStep == 0 ) {

                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Publisher\""));
                    startActivity(in);
                    moreAppButton.setBackgroundResource(R.drawable.omleft);
                    moreAppLabel.setText("Minimize");

                }else{

                    goHome();

                }

                shareStep = shareStep +1;
        	}
        });
    }

	/**
	 * Started from ButtonsFragment.onCreateView. The runnable reads backgroundDelay afresh every
	 * time it reposts.
	 */
	public void startBackgroundCycle() {

        frameLayout = findViewById(R.id.frame);

        uiHandler = new Handler();

        // Cycles the background images
        Runnable r = new Runnable() {

            @Override
            public void run() {
                // An OutOfMemoryError while decoding one image is swallowed and the index still
                // advances, so the cycle moves on to the next image.
                try {
                backgroundImageView.setBackgroundResource(backgroundResIds[backgroundIndex]);

            } catch (OutOfMemoryError e) {
                }

                // backgroundIndex runs from 0 to 17 and wraps after the 18th image. The delay is read
                // at each repost, so a change to backgroundDelay applies from the next image. The first
                // image appears after 2 s.
                if (backgroundIndex < backgroundResIds.length) {
                    backgroundIndex = backgroundIndex + 1;
                }

                // if last -> select first
                if (backgroundIndex == backgroundResIds.length) {
                    backgroundIndex = 0;
                }


                uiHandler.postDelayed(this, backgroundDelay);

            }
        };

        uiHandler.postDelayed(r, 2000);

    }



    /**
     * Creates the conch player once; each tap shakes the button and starts that same player, so a
     * tap while it is already playing does not restart the sound.
     */
    public void setupConchRightButton() {

        conchRightAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        conchRightPlayer = MediaPlayer.create(MainActivity.this, R.raw.conch);
        conchRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                conchRightButton.startAnimation(conchRightAnim);
                conchRightPlayer.start();

            }

        });

    }



    /**
     * Two seconds after onCreate, slides the conches, bell and flower button in from off-screen
     * and makes them visible; when the flower button's slide ends, the three feature buttons pop
     * up. layoutCircleButtons needs a measured root height, which the delay gives the layout time
     * to produce.
     */
    public void startSlideAnimations(){
        uiHandler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The conches start conch_slide pixels to the left and right of their slots and
                // end in place; the bell and the flower button use their own widths as the offset.
                conchLeftSlide = new TranslateAnimation(-getResources().getDimension(R.dimen.conch_slide), 0, 0, 0);
                conchLeftSlide.setDuration(500);
                conchLeftSlide.setInterpolator(new AccelerateDecelerateInterpolator());
                conchButton.startAnimation(conchLeftSlide);
                conchLeftSlide.setFillEnabled(true);
                conchLeftSlide.setFillAfter(true);
                conchRightSlide = new TranslateAnimation(getResources().getDimension(R.dimen.conch_slide), 0, 0, 0);
                conchRightSlide.setDuration(500);
                conchRightSlide.setInterpolator(new AccelerateDecelerateInterpolator());
                conchRightButton.startAnimation(conchRightSlide);
                conchRightSlide.setFillEnabled(true);
                conchRightSlide.setFillAfter(true);

                Animation animSlideLeft = new TranslateAnimation(-getResources().getDimension(R.dimen.bell_button_width), 0, 0, 0);
                animSlideLeft.setDuration(500);
                animSlideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                bellButton.startAnimation(animSlideLeft);
                animSlideLeft.setFillEnabled(true);
                animSlideLeft.setFillAfter(true);

                Animation flowerButtonSlide = new TranslateAnimation(getResources().getDimension(R.dimen.flower_button_width), 0, 0, 0);
                flowerButtonSlide.setDuration(500);
                flowerButtonSlide.setInterpolator(new AccelerateDecelerateInterpolator());
                flowerButtonSlide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The popups start only after the slide, so the three buttons appear once
                        // the flower button has arrived.
                        prashnavaliButton.startAnimation(prashnavaliPopupAnim);
                        prashnavaliButton.setVisibility(View.VISIBLE);
                        dailyButton.startAnimation(dailyPopupAnim);
                        dailyButton.setVisibility(View.VISIBLE);
                        ramNaamButton.startAnimation(ramNaamPopupAnim);
                        ramNaamButton.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                flowerAnimButton.startAnimation(flowerButtonSlide);
                flowerButtonSlide.setFillEnabled(true);
                flowerButtonSlide.setFillAfter(true);

                conchButton.setVisibility(View.VISIBLE);
                conchRightButton.setVisibility(View.VISIBLE);
                layoutCircleButtons();
                flowerAnimButton.setVisibility(View.VISIBLE);
                bellButton.setVisibility(View.VISIBLE);

            }
        };
        uiHandler.postDelayed(r, 2000);
    }

    /**
     * Same as the right conch, with its own player, so both can sound at once.
     */
    public void setupConchLeftButton() {

        conchLeftAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        conchLeftPlayer = MediaPlayer.create(MainActivity.this, R.raw.conch);
        conchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                conchButton.startAnimation(conchLeftAnim);
                conchLeftPlayer.start();
            }

        });

    }

    /**
     * The analytics event is logged after the activity starts. analytics is assigned later in
     * onCreate than this setup call, but the field is read only at click time.
     */
    public void setupDailyImageButton() {

        dailyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dailyButton.startAnimation(clickAnim);
                Intent myIntent = new Intent(MainActivity.this, dailyimage.class);
                startActivity(myIntent);
                Bundle params = new Bundle();
                params.putString("Daily_image_started", "Daily_image_started");
                analytics.logEvent("Daily_image_started", params);
            }
        });
    }

    /**
     * Uses request code 0, which onActivityResult shares with the English lyrics and settings
     * screens.
     */
    public void setupHindiLyricsButton(){
        hindiLyricsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent myIntent = new Intent(MainActivity.this, hindilyrics.class);
                startActivityForResult(myIntent, 0);

            }
        });
    }

      public void setupRamNaamButton() {

        ramNaamButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ramNaamButton.startAnimation(clickAnim);
                Intent myIntent = new Intent(MainActivity.this, findramnaam.class);
                startActivity(myIntent);


            }
        });

    }

    public void setupPrashnavaliButton() {

        prashnavaliButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                prashnavaliButton.startAnimation(clickAnim);
                Intent myIntent = new Intent(MainActivity.this, Prashnavali.class);
                startActivity(myIntent);
            }
        });

    }


    /**
     * Loads the shared animations; the time tab handlers reload animBounce on each tap instead of
     * reusing this one.
     */
    public void loadAnimations(){

        animAppear = AnimationUtils.loadAnimation(this, R.anim.appear);
        animDisappear = AnimationUtils.loadAnimation(this, R.anim.disappear);
        animBounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animSpin = AnimationUtils.loadAnimation(this, R.anim.spin);
        animPulse = AnimationUtils.loadAnimation(this, R.anim.pulse);

    }

    public int getScreenHeight(){

        return getResources().getDisplayMetrics().heightPixels;

    }

    public int getScreenWidth(){

        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Static read from the alarm service; PlayerFragment calls this before stopping that service
     * and before resumePlayback seeks to the value.
     */
    public void loadAlarmPosition() {

        alarmPosition = AlarmPlayingService.getPlaybackPosition();

    }

    public void syncRatingFlag() {

        startedFlag = flagTrue;

    }


    /**
     * Places the bottom buttons by top margins measured from the root layout's height: the flower
     * button at bottom right, the bell at bottom left, prashnavaliButton and ramNaamButton stacked
     * one and two small-button steps above the flower button, and dailyButton above the bell. With
     * a 1800 px root and a 150 px flower button, its top margin is 1650.
     */
    public void layoutCircleButtons() {


        Resources res = getResources();

        rootLayout = findViewById(R.id.rootLayout);

        flowerButtonHeight = res.getDimension(R.dimen.flower_button_height);
        flowerButtonWidth = res.getDimension(R.dimen.flower_button_width);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)flowerButtonWidth, (int) flowerButtonHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);


        lp.setMargins(0, (int) (rootLayout.getHeight() - flowerButtonHeight), 0, 0);

        float bellHeight = res.getDimension(R.dimen.bell_button_height);
        float bellWidth = res.getDimension(R.dimen.bell_button_width);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((int)bellWidth, (int) bellHeight);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);


        lp2.setMargins(0, (int) (rootLayout.getHeight() - bellHeight), 0, 0);

        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams((int)res.getDimension(R.dimen.small_button_width), (int) res.getDimension(R.dimen.small_button_height));
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);


        lp3.setMargins(0, (int) (rootLayout.getHeight() - flowerButtonHeight -  res.getDimension(R.dimen.small_button_height) -  res.getDimension(R.dimen.small_button_spacing)), 0, 0);

        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams((int)res.getDimension(R.dimen.small_button_width), (int) res.getDimension(R.dimen.small_button_height));
        lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp4.addRule(RelativeLayout.ALIGN_PARENT_TOP);


        lp4.setMargins(0, (int) (rootLayout.getHeight() - flowerButtonHeight -  res.getDimension(R.dimen.small_button_height)*2 -  res.getDimension(R.dimen.small_button_spacing)*2), 0, 0);

        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams((int)res.getDimension(R.dimen.small_button_width), (int) res.getDimension(R.dimen.small_button_height));
        lp5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        lp5.setMargins(0, (int) (rootLayout.getHeight() - bellHeight -  res.getDimension(R.dimen.small_button_spacing) - res.getDimension(R.dimen.daily_button_offset)), 0, 0);

        // The parameters are applied only when the root has been measured; at height 0 the margins
        // would be negative and the buttons pushed above the screen.
        if (rootLayout.getHeight()>0 ) {

            flowerAnimButton.setLayoutParams(lp);
            bellButton.setLayoutParams(lp2);
            prashnavaliButton.setLayoutParams(lp3);
            dailyButton.setLayoutParams(lp5);
            ramNaamButton.setLayoutParams(lp4);

        }

    }

    /**
     * Sets fresh petal images and positions, then gives each petal a starting tilt of 8 degrees
     * per index (petal 45 starts at 360) and its own set of one spin and one fall lasting a random
     * 6000 to 11999 ms. The loop uses the flowerLoopIndex field as its counter and leaves it at
     * flowerCount.
     */
    public void showFlowers() {

        alternatePetalImages();

        randomizeFlowerMargins();

        Bundle params = new Bundle();

        params.putString("Shower_flower_petals", "Shower_flower_petals");
        analytics.logEvent("Shower_flower_petals", params);

        for(flowerLoopIndex=0; flowerLoopIndex<flowerCount; flowerLoopIndex++) {

            flowerImages[flowerLoopIndex].setVisibility(View.VISIBLE);
            flowerImages[flowerLoopIndex].setRotation(flowerLoopIndex*8);

            flowerSet = new AnimationSet(true);
            Random animRandom = new Random();
            animDuration = animRandom.nextInt(6000) + 6000;
            addRotation(flowerLoopIndex);
            addFlyAnimation(flowerLoopIndex);
            flowerSet.setFillAfter(true);
            flowerImages[flowerLoopIndex].startAnimation(flowerSet);

        }
    }

    /**
     * Builds the exit dialog once, at the end of onCreate, as a full-screen transparent window
     * with the screen behind it dimmed by 0.7. The remote value for the more-apps text is read at
     * that moment, so it reflects defaults or earlier activated values, not the fetch just
     * started. The buttons leave, stay, share, open the store and send feedback.
     */
    public void createExitDialog () {

        exitDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = exitDialog.getWindow()
                .getAttributes();
        lp.dimAmount = 0.7f;

        exitDialog.setContentView(R.layout.dialogue_layout);
        exitDialog.setCanceledOnTouchOutside(false);

        rateButton   = exitDialog.findViewById(R.id.rateButton);
        updateButton   = exitDialog.findViewById(R.id.updateButton);
        feedbackButton = exitDialog.findViewById(R.id.feedbackButton);
        exitYesButton  = exitDialog.findViewById(R.id.exitYesButton);
        exitNoButton  = exitDialog.findViewById(R.id.exitNoButton);
        exitTextView    =  exitDialog.findViewById(R.id.exitTextView);
        moreAppTextView    =  exitDialog.findViewById(R.id.more_app_by_our_team);

        long moreAppStatus = remoteConfig.getLong("More_app_by_our_team");
        // INVISIBLE keeps the text's space in the layout while hiding it.
        if (moreAppStatus == 0){
            moreAppTextView.setVisibility(View.INVISIBLE);
        }

        exitAdView = exitDialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        exitAdView.loadAd(adRequest);

        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit is synchronous, so the reset counter is written before the process is
                // ended a few lines later.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("counterforsplash", 0);
                editor.commit();
                finish();
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });

        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitDialog.cancel();

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareOnWhatsApp();

            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
                startActivity(intent);

            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedbackEmail();

            }
        });
    }

    public void stopAlarmService() {

        stopService(new Intent(MainActivity.this, AlarmPlayingService.class));

    }

    /**
     * Loads one interstitial. The field holds the ad from load until it is dismissed or fails to
     * show, then returns to null; this method does not load another, so one load call yields at
     * most one shown ad.
     */
    public void loadInterstitialAd(){

        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
        }
        );

    }

    /**
     * Runs after each remote fetch completes. A remote App_Update_Request above the installed
     * version code marks an update and shows the update dialog on even use counts. When the
     * promotion flag is on, the remote texts, link and frequency replace the static fields, and
     * the rate dialog shows when useCounter is a multiple of the frequency: 3 shows it on launches
     * 3, 6 and 9. Both dialogs can appear on the same launch.
     */
    public void checkRemoteFlags(){

        showExitAd = remoteConfig.getBoolean("Show_Interstitial_Ad_At_Exit");

        if (remoteConfig.getLong("App_Update_Request") > getVersionCode()){
            updateRequired = true;
            if (useCounter%2 == 0){
                showUpdateDialog();
            }
        }
        else {
            updateRequired = false;
        }

        if (remoteConfig.getBoolean("Show_new_app_dialogue")){

            marketUrl = remoteConfig.getString("New_app_link");
            dearUserLine = remoteConfig.getString("New_app_message_1");
            enjoyMessage = remoteConfig.getString("New_app_message_2");
            rateMessage = remoteConfig.getString("New_app_message_3");
            dialogTitle = remoteConfig.getString("New_app_message_title");
            remindFrequency = remoteConfig.getLong("New_app_message_frequency");

            if (useCounter % remindFrequency == 0){
                showRateDialog();
            }
        }

    }

	/**
	 * Selects 11 as the target: red text marks it, and the other three turn green and lose their
	 * animations. The choice also applies to a running session, since the worker compares against
	 * targetCount on every tick.
	 */
	public void setupFirstCountButton() {

		firstCountButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				targetCount = threshold11;
				firstCountButton.setTextColor(colorRedText);
				secondCountButton.setTextColor(colorGreen);
				thirdCountButton.setTextColor(colorGreen);
				fourthCountButton.setTextColor(colorGreen);

				Log.d("click", "clickedfir"+animBounce);

				firstCountButton.startAnimation(animDisappear);
				secondCountButton.clearAnimation();
				thirdCountButton.clearAnimation();
				fourthCountButton.clearAnimation();

			}

		});

	}


	/**
	 * The Play branch starts or resumes the main player with a completion listener that loops the
	 * track and counts play-throughs, then starts a worker thread that polls the position and
	 * posts lyric and session updates to the UI thread. The Pause branch keeps the player for a
	 * later resume.
	 */
	public void setupPlayToggle() {

		playToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tapCount = tapCount + 1;
				// isChecked already reflects the new state when the click listener runs, so
				// checked means the user has just pressed Play.
				if (playToggle.isChecked()) {
					maybeRequestNotificationPermission();
					showControls();

					playToggle.setBackgroundResource(R.drawable.pause);

					playLabel.setText("Pause");

					stopButton.setBackgroundResource(R.drawable.stop);

					// An playerReleasedFlag of 1 means the previous player was released by Stop or at
					// the end of a session, so a new one is created. At 0 the existing player,
					// from initMediaPlayer or an earlier pause, resumes where it stopped.
					if (playerReleasedFlag == 1) {
						mediaPlayer = MediaPlayer.create(MainActivity.this,
								ringtoneId);
					}


					// The session starts only while currentBlock is below the target; Stop and the
					// end of a session reset currentBlock to 1.
					if (currentBlock< targetCount) {
						mediaPlayer
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										// On completion the track is rewound and restarted instead
										// of stopping, and loopCounter moves on to the next
										// play-through.
										mp.seekTo(0);
										mp.start();
										loopCounter = loopCounter + 1;
									}
								});

						mediaPlayer.start();

						timerTextView.setVisibility(View.VISIBLE);
						counterTextView.setVisibility(View.VISIBLE);
						stopButton.setEnabled(true);

						playbackThread = new Thread(new Runnable() {
							@Override
							public void run() {
								// Worker loop that polls the player about every 387 ms. It reads
								// the mediaPlayer field afresh on each pass, so it ends by itself
								// once Stop or the end of a session sets the field to null. A call
								// on a player that was released or cleared meanwhile throws, and
								// the catches below end the thread as well. It also ends once a
								// later Play or Stop has replaced or cleared playbackThread.
								while (true) {
									MediaPlayer currentPlayer = mediaPlayer;
									try {
										// A position beyond the track's duration also ends the
										// loop.
										if (currentPlayer == null || Thread.currentThread() != playbackThread || playbackPosition > currentPlayer.getDuration()) {
											return;
										}

										Thread.sleep(387);

										playbackPosition = mediaPlayer.getCurrentPosition();
									} catch (Exception e) {
										return;
									}
									// The position is read a second time just before posting, so
									// the UI step sees the newest value.
									if (playbackPosition>=0) {
										try {
											playbackPosition = mediaPlayer.getCurrentPosition();
										} catch (Exception e) {
											return;
										}
										// View changes have to run on the main thread, so the
										// worker hands them over; the count arithmetic below stays
										// on the worker.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {

												updateTextColors();

												// End of session: the count has passed the chosen
												// target. The player is released and playerReleasedFlag
												// is set to 1, so the next Play creates a fresh
												// player. Counters return to block 1, part 1,
												// position 1, and the target returns to 11, matching
												// the first count button that is coloured as
												// selected here.
												if (currentPosition> targetCount) {
												    // The interstitial is shown only when the remote
												    // flag allows it and showInterstitialAd's own
												    // conditions hold.
												    if (remoteConfig.getBoolean("Show_Interstitial_at_Music_Finished")){
                                                        showInterstitialAd();
                                                    }

													// The player is released before the field is set to
													// null; a worker that reads the old reference in
													// between gets an exception and exits through its
													// catch.
													mediaPlayer.release();
													playerReleasedFlag = 1;

													lineOneTextView.setText(R.string.english_line_one);
													lineTwoTextView.setText(R.string.english_line_two);
													lineThreeTextView.setText(R.string.hindi_line_one);
													lineFourTextView.setText(R.string.hindi_line_two);
													loopCounter = 1;
													completedLoops = 0;

													firstCountButton.setEnabled(true);
													secondCountButton.setEnabled(true);
													thirdCountButton.setEnabled(true);

													firstCountButton.setTextColor(colorRedText);
													secondCountButton.setTextColor(colorGreen);
													thirdCountButton.setTextColor(colorGreen);
													fourthCountButton.setTextColor(colorGreen);

													firstCountButton.getPaint().setStrikeThruText(false);
													secondCountButton.getPaint().setStrikeThruText(false);
													thirdCountButton.getPaint().setStrikeThruText(false);

													lineOneTextView.setTextColor(Color.parseColor(colorDim));
													lineThreeTextView.setTextColor(Color.parseColor(colorDim));
													lineTwoTextView.setTextColor(Color.parseColor(colorDim));
													lineFourTextView.setTextColor(Color.parseColor(colorDim));

													targetCount = threshold11;
													mediaPlayer = null;
													timerTextView.setVisibility(View.GONE);
													counterTextView.setVisibility(View.GONE);
													currentBlock = 1;
													currentPosition = 1;
													currentPart = 1;
													playToggle.setBackgroundResource(R.drawable.play);

													playLabel.setText("Play");

													playToggle.setChecked(false);

                                                    hideControls();

												}

											}
										});
									}

									// Recomputed on the worker after each pass from the values the
									// UI step last set; block 4 and part 5 give 3 × 6 + 5 = 23,
									// which ends a 21 target at the next UI step.
									currentPosition = (currentBlock - 1) * 6
											+ currentPart;
								}
							}
						});
						playbackThread.start();
					}
				} else {

					// Pause flips the look back to Play and keeps the slid-in controls visible.
					playToggle.setBackgroundResource(R.drawable.play);

					playLabel.setText("Play");

					showControls();
					// Pause keeps the player and its position. An playerReleasedFlag of 0 makes the
					// next Play resume this player instead of creating one.
					mediaPlayer.pause();
					playerReleasedFlag = 0;
				}
			}
		});

	}

	/**
	 * Same start sequence as the Play toggle, used when the app is opened from the alarm. It seeks
	 * just past the alarm service's position and polls every 307 ms. It needs mediaPlayer to exist
	 * when playerReleasedFlag is 0, so initMediaPlayer must run first.
	 */
	public void resumePlayback() {
		// The UI is switched to the playing state first; setChecked(true) does not fire the click
		// listener, so no second session starts from the toggle.
		showControls();
		playToggle.setBackgroundResource(R.drawable.pause);
		playLabel.setText("Pause");
		stopButton.setBackgroundResource(R.drawable.stop);
		playToggle.setChecked(true);

		if (playerReleasedFlag == 1) {
			mediaPlayer = MediaPlayer.create(MainActivity.this, ringtoneId);
		}

		if (currentBlock < targetCount) {
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
					loopCounter = loopCounter + 1;
				}
			});

			// Continue from where the alarm playback stopped
			mediaPlayer.seekTo(alarmPosition + 500);
			// With alarmPosition 12000 the seek lands at 12500 ms, which updateTextColors places
			// in the last segment of part 1.
			mediaPlayer.start();

			playbackThread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						MediaPlayer currentPlayer = mediaPlayer;
						try {
							if (currentPlayer == null || Thread.currentThread() != playbackThread || playbackPosition > currentPlayer.getDuration()) {
								return;
							}

							// Polls every 307 ms instead of the toggle's 387 ms; the UI step also
							// makes the count views visible on each tick, since this path does not
							// pass through the Play handler that shows them.
							Thread.sleep(307);

							playbackPosition = mediaPlayer.getCurrentPosition();
						} catch (Exception e) {
							return;
						}
						if (playbackPosition >= 0) {
							try {
								playbackPosition = mediaPlayer.getCurrentPosition();
							} catch (Exception e) {
								return;
							}
							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									updateTextColors();
									timerTextView.setVisibility(View.VISIBLE);
									counterTextView.setVisibility(View.VISIBLE);

									if (currentPosition > targetCount) {
										if (remoteConfig.getBoolean("Show_Interstitial_at_Music_Finished")) {
											showInterstitialAd();
										}

										mediaPlayer.release();
										playerReleasedFlag = 1;

										lineOneTextView.setText(R.string.english_line_one);
										lineTwoTextView.setText(R.string.english_line_two);
										lineThreeTextView.setText(R.string.hindi_line_one);
										lineFourTextView.setText(R.string.hindi_line_two);
										loopCounter = 1;
										completedLoops = 0;

										firstCountButton.setEnabled(true);
										secondCountButton.setEnabled(true);
										thirdCountButton.setEnabled(true);

										firstCountButton.setTextColor(colorRedText);
										secondCountButton.setTextColor(colorGreen);
										thirdCountButton.setTextColor(colorGreen);
										fourthCountButton.setTextColor(colorGreen);

										firstCountButton.getPaint().setStrikeThruText(false);
										secondCountButton.getPaint().setStrikeThruText(false);
										thirdCountButton.getPaint().setStrikeThruText(false);

										lineOneTextView.setTextColor(Color.parseColor(colorDim));
										lineThreeTextView.setTextColor(Color.parseColor(colorDim));
										lineTwoTextView.setTextColor(Color.parseColor(colorDim));
										lineFourTextView.setTextColor(Color.parseColor(colorDim));

										targetCount = threshold11;
										mediaPlayer = null;
										timerTextView.setVisibility(View.GONE);
										counterTextView.setVisibility(View.GONE);
										currentBlock = 1;
										currentPosition = 1;
										currentPart = 1;
										playToggle.setBackgroundResource(R.drawable.play);

										playLabel.setText("Play");

										playToggle.setChecked(false);

										hideControls();
									}
								}
							});
						}

						currentPosition = (currentBlock - 1) * 6
								+ currentPart;
					}
				}
			});
			playbackThread.start();
		}
	}


	/**
	 * Gives each petal a square size of one twelfth of the screen width (90 px on a 1080 px
	 * screen) and random left and top margins from randomX and randomY, and stores the negated top
	 * margin for the fall.
	 */
	public void randomizeFlowerMargins() {

		for (int i = 0; i< flowerCount; i++) {

			flowerLeftMargin = (int)this.randomX(this.getScreenWidth());
			int topMargin = (int)this.randomY(this.getScreenHeight());
			flowerTopMargin = topMargin;

			flowerOffsets[i] = -topMargin;
			ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams( this.getScreenWidth()/12,  this.getScreenWidth()/12);
            params.setMargins(flowerLeftMargin, flowerTopMargin, 0, 0);
            flowerImages[i].setLayoutParams(params);

        }
    }
    /**
     * Sets a 5000 ms background delay; the counter tick copies it into backgroundDelay, and the
     * next image uses it.
     */
    public void setupThirdTabButton() {
        thirdTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                targetTime = threshold5000;
                firstTabButton.setTextColor(colorGreen);
                secondTabButton.setTextColor(colorGreen);
                thirdTabButton.setTextColor(colorRedText);
                fourthTabButton.setTextColor(colorGreen);
                animBounce = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                thirdTabButton.startAnimation(animBounce);
                firstTabButton.clearAnimation();
                secondTabButton.clearAnimation();
                fourthTabButton.clearAnimation();

            }

        });
    }

    /**
     * Same pattern as the conches, with a shrink animation and the bell sound.
     */
    public void setupBellButton() {
        bellAnim = AnimationUtils.loadAnimation(this, R.anim.bigtosmall);
        bellPlayer = MediaPlayer.create(MainActivity.this, R.raw.bellring);
        bellButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                bellButton.startAnimation(bellAnim);
                bellPlayer.start();
            }

        });

    }

    /**
     * Shows only when an ad is loaded and interstitialHelper.isDisabled() returns true, then calls
     * enable() on the helper, so a following call depends on that helper's state.
     */
    void showInterstitialAd(){
        if (interstitialAd != null && interstitialHelper.isDisabled()) {
            interstitialAd.show(this);
            interstitialHelper.enable();
        }
    }
    public void setupSecondTabButton() {
        secondTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                targetTime = threshold3000;
                firstTabButton.setTextColor(colorGreen);
                secondTabButton.setTextColor(colorRedText);
                thirdTabButton.setTextColor(colorGreen);
                fourthTabButton.setTextColor(colorGreen);
                animBounce = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                secondTabButton.startAnimation(animBounce);
                firstTabButton.clearAnimation();
                thirdTabButton.clearAnimation();
                fourthTabButton.clearAnimation();

            }

        });

    }
    /**
     * Ends the session at once: releases the player, clears playbackThread so the worker exits at
     * its next check, sets the position to 0, restores the first lyric texts and dim colours,
     * re-enables and unstrikes the targets with 11 selected, resets block, part and position to 1,
     * and marks the player as released so the next Play creates a new one.
     */
    public void setupStopButton() {
        stopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hideControls();
                playToggle.setChecked(false);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                playbackThread = null;
                playbackPosition = 0;
                playToggle.setBackgroundResource(R.drawable.play);
                playLabel.setText("Play");

                lineOneTextView.setText(R.string.english_line_one);
                lineTwoTextView.setText(R.string.english_line_two);
                lineThreeTextView.setText(R.string.hindi_line_one);
                lineFourTextView.setText(R.string.hindi_line_two);
                loopCounter = 1;
                completedLoops = 0;

                firstCountButton.setEnabled(true);
                secondCountButton.setEnabled(true);
                thirdCountButton.setEnabled(true);

                firstCountButton.setTextColor(colorRedText);
                secondCountButton.setTextColor(colorGreen);
                thirdCountButton.setTextColor(colorGreen);
                fourthCountButton.setTextColor(colorGreen);

                firstCountButton.getPaint().setStrikeThruText(false);
                secondCountButton.getPaint().setStrikeThruText(false);
                thirdCountButton.getPaint().setStrikeThruText(false);

                lineOneTextView.setTextColor(Color.parseColor(colorDim));
                lineThreeTextView.setTextColor(Color.parseColor(colorDim));
                lineTwoTextView.setTextColor(Color.parseColor(colorDim));
                lineFourTextView.setTextColor(Color.parseColor(colorDim));

                targetCount = threshold11;
                timerTextView.setVisibility(View.GONE);
                counterTextView.setVisibility(View.GONE);
                mediaPlayer = null;
                currentBlock = 1;
                currentPosition = 1;
                currentPart = 1;

                stopButton.setEnabled(true);

                playerReleasedFlag = 1;

            }
        });

    }

    /**
     * Sends the three saved keys, the use count and the alarm-start marker to the settings screen;
     * its result returns through onActivityResult with request code 0.
     */
    public void setupSettingsButton() {
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent myIntent = new Intent(MainActivity.this, settings.class);

                Bundle myBundle = new Bundle();

                myBundle.putInt("key101", savedKey101);
                myBundle.putInt("key102", savedKey102);
                myBundle.putInt("key103", savedKey103);

                myBundle.putInt("app_use_counter_string", useCounter);
                myBundle.putInt("AppStartByAlarm", startedByAlarm);


                myIntent.putExtras(myBundle);


                startActivityForResult(myIntent, 0);
            }
        });
    }

    /**
     * Selects 51 as the target, with the same colour and animation pattern as the other count
     * buttons.
     */
    public void setupThirdCountButton() {

        thirdCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                targetCount = threshold51;

                firstCountButton.setTextColor(colorGreen);
                secondCountButton.setTextColor(colorGreen);
                thirdCountButton.setTextColor(colorRedText);
                fourthCountButton.setTextColor(colorGreen);
                thirdCountButton.startAnimation(animDisappear);
                firstCountButton.clearAnimation();
                secondCountButton.clearAnimation();
                fourthCountButton.clearAnimation();
            }
        });
    }

    /**
     * Asks for the notification permission on even use counts from 4 upward, that is 4, 6, 8 and
     * so on; counts of 2 or below and odd counts skip it.
     */
    public void maybeRequestNotificationPermission() {
        if (useCounter > 2 && useCounter % 2 == 0) {
            checkNotificationPermission();
        }
    }

    /**
     * Even toggle counts turn the lamp on and odd counts turn it off, and the count rises after
     * either branch.
     */
    public void setupLampToggle(){
        lampToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (lampToggleCount % 2 == 0) {

                    Bundle params = new Bundle();
                    params.putString("Lamp_on", "Lamp_on");
                    analytics.logEvent("Lamp_on", params);
                    lampToggleButton.setBackgroundResource(R.drawable.lampon);
                    stillFlameButton.setVisibility(View.GONE);
                    // Precompute the circular path of the lamp
                    for (int i = 0; i <= circleSlots; i++) {
                        // (i * 360) / 80 uses integer division, so the angle steps are 4 or 5
                        // degrees: i = 1 gives 4, i = 2 gives 9, i = 80 gives 360. At 0 degrees
                        // the lamp sits at the bottom centre; as the angle grows, x = centerX −
                        // r·sin moves it left first, then up to the top at 180 degrees and back
                        // down on the right.
                        double circleAngle = Math.toRadians((i * 360) / circleSlots);
                        circleX[i] = (int) (centerX - circleRadius * Math.sin(circleAngle));
                        // The lowest point, at angle 0, is the layout height minus the lamp
                        // height, so the circle rests on the bottom edge with its centre one
                        // radius above that.
                        circleY[i] = (int) (rootLayout.getHeight() - circleRadius - lampHeight + circleRadius * Math.cos(circleAngle));
                        flameCircleX[i] = circleX[i] + flameOffsetX;
                        // The flame sits centred above the lamp: shifted right by flameOffsetX and
                        // raised by the flame height.
                        flameCircleY[i] = (int) (circleY[i] - flameHeight);
                    }
                    circleActive = true;
                    circleParams.setMargins(centerX, (int) (rootLayout.getHeight() - lampHeight), 0, 0);
                    lampButton.setLayoutParams(circleParams);
                    rotatingLayout.setVisibility(View.VISIBLE);
                    lampButton.setVisibility(View.VISIBLE);
                    flameParams.setMargins(centerX + flameOffsetX, (int) (rootLayout.getHeight() - lampHeight - flameHeight), 0, 0);
                    flameButton.setLayoutParams(flameParams);
                    flameButton.setVisibility(View.VISIBLE);

                    Runnable r = new Runnable() {
                        @Override
                        public void run() {

                            if (circleActive) {

                                circleDelay = 20000;
                                // Reposting first keeps the loop going at 50 ms; the lamp-off
                                // branch stops it by clearing circleActive.
                                circleHandler.postDelayed(this, 50);
                                circleParams.setMargins(circleX[circleIndex], circleY[circleIndex], 0, 0);
                                flameParams.setMargins(flameCircleX[circleIndex], flameCircleY[circleIndex], 0, 0);
                                lampButton.setLayoutParams(circleParams);
                                // The index advances and wraps when it reaches 80, so slots 0 to
                                // 79 are visited; slot 80, at 360 degrees, has the same position
                                // as slot 0.
                                if (circleIndex <= circleSlots) {
                                    circleIndex = circleIndex + 1;
                                }
                                if (circleIndex == circleSlots) {
                                    circleIndex = 0;
                                }
                            }
                        }
                    };
                    circleHandler.postDelayed(r, 50);
                }

                else {

                    Bundle params = new Bundle();
                    params.putString("Lamp_off", "Lamp_off");
                    analytics.logEvent("Lamp_off", params);
                    // Off returns the lamp to the bottom centre and hides it, resets the index,
                    // and shows the still flame in place of the moving one.
                    circleParams.setMargins(centerX,(int)(rootLayout.getHeight() - lampHeight),0,0);
                    lampButton.setLayoutParams(circleParams);
                    circleIndex = 0;
                    circleDelay = 5000000;
                    circleActive = false;
                    lampButton.setVisibility(View.GONE);
                    flameButton.setVisibility(View.GONE);
                    lampToggleButton.setBackgroundResource(R.drawable.lampoff);
                    stillFlameButton.setVisibility(View.VISIBLE);
                }

                lampToggleCount = lampToggleCount +1;

            }

        });

    }

    /**
     * Selects 21 as the target.
     */
    public void setupSecondCountButton() {
        secondCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                targetCount = threshold21;
                firstCountButton.setTextColor(colorGreen);
                secondCountButton.setTextColor(colorRedText);
                thirdCountButton.setTextColor(colorGreen);
                fourthCountButton.setTextColor(colorGreen);
                secondCountButton.startAnimation(animDisappear);
                firstCountButton.clearAnimation();
                thirdCountButton.clearAnimation();
                fourthCountButton.clearAnimation();
                }

            });

    }
    /**
     * Odd toggle counts stop and hide the shower; even counts start the petal shower and drop the
     * 51 flower buttons along a parabola across the layout.
     */
    public void setupFlowerButton(){
        flowerButtonAnim = AnimationUtils.loadAnimation(this, R.anim.bigtosmall);
        flowerAnimButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               if (flowerToggleCount % 2 != 0) {

                   for (int i = 0; i <= 50; i++) {
                       // Only buttons that have had an arc animation created are cleared.
                       if (flowerAnimations[i]!=null) {
                           flowerButtonArray[i].clearAnimation();
                       }
                   }
                   for(int i=0; i<flowerCount; i++) {
                       if (flowerSet!=null) {
                           flowerImages[i].clearAnimation();
                       }
                       flowerImages[i].setVisibility(View.INVISIBLE);
                   }

               }
               else {

                   showFlowers();

                   flowerAnimButton.startAnimation(flowerButtonAnim);

                   // The arc bounds are the root layout size minus the petal margins, read at tap
                   // time so that the measured size is used.
                   flowerMaxX = (int) (rootLayout.getWidth()- petalMarginEnd);
                   flowerMaxY = (int) (rootLayout.getHeight() - petalMarginBottom);

                   // Each button follows a parabolic arc across the layout
                   for (int i = 0; i <= 50; i++) {

                       // Between indices 16 and 34 only even indices animate, which thins the
                       // buttons near the middle of the arc; outside that range every index
                       // animates.
                       if (i>=16 && i<=34) {

                           if(i%2 == 0) {

                               // pointY = maxY − 4·maxY·(x − maxX/2)² / maxX², which is 0 at both
                               // ends and maxY in the middle. With maxX 1000 and maxY 1600, i = 10
                               // gives x = 200 and y = 1600 − 576 = 1024. The long cast keeps the
                               // squared product from overflowing int on large screens.
                               int pointX = flowerMaxX * i / 50;
                               int pointY = (int) (-flowerMaxY * (long) (pointX - flowerMaxX / 2) * (pointX - flowerMaxX / 2) * 4
                                       / (flowerMaxX * flowerMaxX) + flowerMaxY);
                               // The values are absolute pixel offsets: the button moves from
                               // (pointX, 0) to (pointX, pointY) relative to its own position over
                               // 6.5 s.
                               flowerAnimations[i]= new TranslateAnimation
                                       (Animation.ABSOLUTE, pointX, Animation.ABSOLUTE, pointX,
                                       Animation.ABSOLUTE, 0.0f,
                                       Animation.ABSOLUTE, pointY);
                               flowerAnimations[i].setDuration(6500);
                               flowerButtonArray[i].startAnimation(flowerAnimations[i]);
                               flowerAnimations[i].setFillAfter(true);
                               flowerButtonArray[i].setVisibility(View.GONE);
                           }

                       }

                       else {
                           int pointX = flowerMaxX * i / 50;
                           int pointY = (int) (-flowerMaxY * (long) (pointX - flowerMaxX / 2) * (pointX - flowerMaxX / 2) * 4
                                   / (flowerMaxX * flowerMaxX) + flowerMaxY);
                           flowerAnimations[i]= new TranslateAnimation
                                   (Animation.ABSOLUTE, pointX, Animation.ABSOLUTE, pointX,
                                   Animation.ABSOLUTE, 0.0f,
                                   Animation.ABSOLUTE, pointY);
                           flowerAnimations[i].setDuration(6500);
                           flowerButtonArray[i].startAnimation(flowerAnimations[i]);
                           flowerAnimations[i].setFillAfter(true);
                           flowerButtonArray[i].setVisibility(View.GONE);

                       }
                   }

               }

                flowerToggleCount = flowerToggleCount + 1;

            }

        });
    }

	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
	    return super.onKeyDown(keycode, e);
	}

    /**
     * Back opens the exit dialog instead of finishing the activity; leaving goes through that
     * dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    /**
     * The banner and the exit ad resume only when consent allows ads; onCreate creates the banner
     * in both consent branches, so the field is set by then.
     */
    @Override
    public void onResume(){
        super.onResume();
        if (consentInfo.canRequestAds()) {
            bannerAd.resume();
            exitAdView.resume();
        }
    }

    /**
     * The ads pause under the same consent condition before the superclass pause. The
     * own-navigation flag is then cleared, so the next pause starts from false.
     */
    @Override
    protected void onPause() {
	    if (consentInfo.canRequestAds()) {
            bannerAd.pause();
            exitAdView.pause();
        }

        super.onPause();

        if(!returningFromOwnIntent) {
            startedFlag.booleanValue();
        }

        returningFromOwnIntent = false;
    }
    /**
     * Request code 0 is shared by the settings and both lyrics screens. For RESULT_OK, the three
     * keys default to 0 when absent, so savedKey3 also becomes 0 instead of its initial 1, while
     * key4 defaults to true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK) {

            Bundle extras = data.getExtras();

            savedKey1= extras.getInt("key1",0);
            savedKey2 = extras.getInt("key2",0);
            savedKey3 = extras.getInt("key3",0);

            flagTrue = data.getBooleanExtra("key4", true);
            startedFlag = flagTrue;
            syncRatingFlag();

        }
    }

    private static final int NOTIF_PERMISSION_REQUEST_CODE = 3;
    /**
     * Only Android 13 and later need a runtime grant. The method returns true when the permission
     * is granted or on older versions; otherwise it starts the system request, shows a toast and
     * returns false, with the answer delivered later to onRequestPermissionsResult.
     */
    public boolean checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIF_PERMISSION_REQUEST_CODE);

            Toast.makeText(this, "To receive latest updates, kindly grant notification permission", Toast.LENGTH_LONG).show();

            return false;
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != NOTIF_PERMISSION_REQUEST_CODE) {
            return;
        }    }


    /**
     * MediaPlayer.create returns a prepared player, so the first Play can start it directly;
     * playerReleasedFlag starts at 0, which makes that Play use this instance.
     */
    public void initMediaPlayer() {

        mediaPlayer = MediaPlayer.create(MainActivity.this,ringtoneId);

    }

    /**
     * Looks the views up in the activity layout; the lyric fragments later overwrite these fields
     * with views from their own pages when those pages are created.
     */
    public void initTextViews() {
        lineOneTextView = findViewById(R.id.lineone);
        lineTwoTextView = findViewById(R.id.linetwo);
        lineThreeTextView = findViewById(R.id.linethree);
        lineFourTextView = findViewById(R.id.linefour);
        timerTextView = findViewById(R.id.timer);
        counterTextView = findViewById(R.id.counterend);
    }

    /**
     * Fills all 51 slots, from flowerbtn0 to flowerbtn50.
     */
    public void initFlowerViews() {
        flowerButtonArray[0] = findViewById(R.id.flowerbtn0);
        flowerButtonArray[1] = findViewById(R.id.flowerbtn1);
        flowerButtonArray[2] = findViewById(R.id.flowerbtn2);
        flowerButtonArray[3] = findViewById(R.id.flowerbtn3);
        flowerButtonArray[4] = findViewById(R.id.flowerbtn4);
        flowerButtonArray[5] = findViewById(R.id.flowerbtn5);
        flowerButtonArray[6] = findViewById(R.id.flowerbtn6);

        flowerButtonArray[7] = findViewById(R.id.flowerbtn7);
        flowerButtonArray[8] = findViewById(R.id.flowerbtn8);
        flowerButtonArray[9] = findViewById(R.id.flowerbtn9);
        flowerButtonArray[10] = findViewById(R.id.flowerbtn10);
        flowerButtonArray[11] = findViewById(R.id.flowerbtn11);
        flowerButtonArray[12] = findViewById(R.id.flowerbtn12);
        flowerButtonArray[13] = findViewById(R.id.flowerbtn13);

        flowerButtonArray[14] = findViewById(R.id.flowerbtn14);
        flowerButtonArray[15] = findViewById(R.id.flowerbtn15);
        flowerButtonArray[16] = findViewById(R.id.flowerbtn16);
        flowerButtonArray[17] = findViewById(R.id.flowerbtn17);
        flowerButtonArray[18] = findViewById(R.id.flowerbtn18);
        flowerButtonArray[19] = findViewById(R.id.flowerbtn19);
        flowerButtonArray[20] = findViewById(R.id.flowerbtn20);

        flowerButtonArray[21] = findViewById(R.id.flowerbtn21);
        flowerButtonArray[22] = findViewById(R.id.flowerbtn22);
        flowerButtonArray[23] = findViewById(R.id.flowerbtn23);
        flowerButtonArray[24] = findViewById(R.id.flowerbtn24);
        flowerButtonArray[25] = findViewById(R.id.flowerbtn25);
        flowerButtonArray[26] = findViewById(R.id.flowerbtn26);
        flowerButtonArray[27] = findViewById(R.id.flowerbtn27);

        flowerButtonArray[28] = findViewById(R.id.flowerbtn28);
        flowerButtonArray[29] = findViewById(R.id.flowerbtn29);
        flowerButtonArray[30] = findViewById(R.id.flowerbtn30);
        flowerButtonArray[31] = findViewById(R.id.flowerbtn31);
        flowerButtonArray[32] = findViewById(R.id.flowerbtn32);
        flowerButtonArray[33] = findViewById(R.id.flowerbtn33);
        flowerButtonArray[34] = findViewById(R.id.flowerbtn34);

        flowerButtonArray[35] = findViewById(R.id.flowerbtn35);
        flowerButtonArray[36] = findViewById(R.id.flowerbtn36);
        flowerButtonArray[37] = findViewById(R.id.flowerbtn37);
        flowerButtonArray[38] = findViewById(R.id.flowerbtn38);
        flowerButtonArray[39] = findViewById(R.id.flowerbtn39);
        flowerButtonArray[40] = findViewById(R.id.flowerbtn40);
        flowerButtonArray[41] = findViewById(R.id.flowerbtn41);

        flowerButtonArray[42] = findViewById(R.id.flowerbtn42);
        flowerButtonArray[43] = findViewById(R.id.flowerbtn43);
        flowerButtonArray[44] = findViewById(R.id.flowerbtn44);
        flowerButtonArray[45] = findViewById(R.id.flowerbtn45);
        flowerButtonArray[46] = findViewById(R.id.flowerbtn46);
        flowerButtonArray[47] = findViewById(R.id.flowerbtn47);
        flowerButtonArray[48] = findViewById(R.id.flowerbtn48);

        flowerButtonArray[49] = findViewById(R.id.flowerbtn49);
        flowerButtonArray[50] = findViewById(R.id.flowerbtn50);

    }

    /**
     * Adds 101 image views to the flower layout, hidden until a shower, then sets their images and
     * first random positions.
     */
    public void initFlowerImages() {

        ViewGroup flowerLayout = findViewById(R.id.flowerLayout);

        for(int i=0; i< flowerCount; i++) {

            flowerImages[i] = new ImageView(this);
            flowerLayout.addView(flowerImages[i]);
            flowerImages[i].setVisibility(View.INVISIBLE);
        }

        alternatePetalImages();

        // alternatePetalImages has just raised petalSetCounter to 1. Resetting it makes the first
        // shower use petal1 to petal3 again instead of the second set.
        petalSetCounter = 0;
        randomizeFlowerMargins();

    }

    /**
     * Petals use petal1 to petal3 when petalSetCounter is even and petal4 to petal6 when it is odd,
     * chosen by index modulo 3. The counter rises on each call, so successive showers alternate
     * sets.
     */
    public void alternatePetalImages() {

        for (int i = 0; i < flowerCount; i++) {
            if (petalSetCounter % 2 == 0) {
                if (i % 3 == 0) {
                    flowerImages[i].setBackgroundResource(R.drawable.petal1);
                }
                if (i % 3 == 1) {
                    flowerImages[i].setBackgroundResource(R.drawable.petal2);
                }
                if (i % 3 == 2) {
                    flowerImages[i].setBackgroundResource(R.drawable.petal3);
                }
            } else {
                if (i % 3 == 0) {
                    flowerImages[i].setBackgroundResource(R.drawable.petal4);
                }
                if (i % 3 == 1) {
                    flowerImages[i].setBackgroundResource(R.drawable.petal5);
                }
                if (i % 3 == 2) {
                    flowerImages[i].setBackgroundResource(R.drawable.petal6);
                }
            }
        }
        petalSetCounter++;
    }

    /**
     * Selects 108 as the target.
     */
    public void setupFourthCountButton() {
        fourthCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                targetCount = threshold108;
                firstCountButton.setTextColor(colorGreen);
                secondCountButton.setTextColor(colorGreen);
                thirdCountButton.setTextColor(colorGreen);
                fourthCountButton.setTextColor(colorRedText);
                fourthCountButton.startAnimation(animDisappear);
                firstCountButton.clearAnimation();
                secondCountButton.clearAnimation();
                thirdCountButton.clearAnimation();

            }

        });

    }
    /**
     * Like the Hindi lyrics button, it opens its screen with request code 0.
     */
    public void openEnglishLyrics(){
        englishLyricsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent myIntent = new Intent(MainActivity.this, englishlyrics.class);
                startActivityForResult(myIntent, 0);

            }
        });
    }

    /**
     * Sets a 10000 ms background delay.
     */
    public void setupFourthTabButton() {
        fourthTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                targetTime = threshold10000;
                firstTabButton.setTextColor(colorGreen);
                secondTabButton.setTextColor(colorGreen);
                thirdTabButton.setTextColor(colorGreen);
                fourthTabButton.setTextColor(colorRedText);
                animBounce = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                fourthTabButton.startAnimation(animBounce);
                firstTabButton.clearAnimation();
                secondTabButton.clearAnimation();
                thirdTabButton.clearAnimation();

            }

        });

    }

    /**
     * Reads the lamp, flame and petal sizes and the screen size, and derives the lamp circle: on a
     * 1080 px screen with a 120 px lamp, circleRadius is 324 and centerX is 480. It also creates
     * circleHandler, which the lamp toggle later posts to.
     */
    public void initLayoutValues() {

        Resources res = getResources();

        petalMarginBottom = res.getDimension(R.dimen.petal_margin_bottom);
        petalMarginEnd = res.getDimension(R.dimen.petal_margin_end);

        rootLayout = findViewById(R.id.rootLayout);

        lampButton = findViewById(R.id.lamp);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // getSize is tried first; the older getWidth and getHeight are used if that method is
        // missing.
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        screenWidth =  size.x;
        screenHeight = size.y;

        lampHeight = res.getDimension(R.dimen.lamp_height);
        lampWidth = res.getDimension(R.dimen.lamp_width);
        flameHeight = res.getDimension(R.dimen.flame_height);
        flameWidth = res.getDimension(R.dimen.flame_width);

        circleRadius = (screenWidth * 0.6) / 2.0;
        centerX = (int)((screenWidth - lampWidth)/2);
        leftX = (int) (centerX - circleRadius);
        centerY = centerX;
        rightX = (int) (centerX + circleRadius);

        topY = (int) (screenHeight * 3 / 5 - lampHeight);
        midY = (int) (screenHeight/4 - lampHeight);

        nowPosition = (int) ((nowPosition + midY)/2 - lampHeight);
        lowY = nowPosition;

        rotatingLayout = findViewById(R.id.rotatingLayout);

        circleParams = new RelativeLayout.LayoutParams((int) lampWidth,(int) lampHeight);
        // This runs from onCreate before the first layout pass, so getHeight returns 0 here; the
        // lamp toggle recomputes the margins from the measured height when the lamp turns on.
        circleParams.setMargins(centerX,(int)(rootLayout.getHeight() - lampHeight ),0,0);
        lampButton.setLayoutParams(circleParams);

        // Horizontal shift that centres the flame over the lamp: (lamp width − flame width) / 2,
        // for example (120 − 40) / 2 = 40 px.
        flameOffsetX = (int)(res.getDimension(R.dimen.lamp_width)- res.getDimension(R.dimen.flame_width))/2;

        flameParams = new RelativeLayout.LayoutParams((int)flameWidth,(int) flameHeight);
        flameParams.setMargins(centerX+ flameOffsetX,(int)(rootLayout.getHeight() - lampHeight - flameHeight),0,0);
        flameButton.setLayoutParams(flameParams);

        circleHandler = new Handler();

    }

    /**
     * Lets the window turn the screen on and show over the keyguard, and keeps the screen on while
     * the activity is visible. requestWindowFeature has to run before setContentView, which is why
     * onCreate calls this first.
     */
    public void setupWindowFlags() {

	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }
    /**
     * Sets a 1000 ms background delay.
     */
    public void setupFirstTabButton() {

        firstTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                targetTime = threshold1000;

                firstTabButton.setTextColor(colorRedText);
                secondTabButton.setTextColor(colorGreen);
                thirdTabButton.setTextColor(colorGreen);
                fourthTabButton.setTextColor(colorGreen);
                animBounce = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                Log.d("click", "clicked"+animBounce);
                firstTabButton.startAnimation(animBounce);
                secondTabButton.clearAnimation();
                thirdTabButton.clearAnimation();
                fourthTabButton.clearAnimation();
            }
        });
    }

    /**
     * Order matters here: window flags come before the content view, then consent and ads, audio
     * focus and call listening, and the pager, whose fragments fill the widget fields. View
     * lookups and setup follow, and the use counter is raised before the remote fetch whose
     * callback reads it. The exit dialog is built after remoteConfig exists, since it reads a
     * remote value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowFlags();
        setContentView(R.layout.activity_main);
        interstitialHelper = new FeatureFlag();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // The update callback asks for the consent form if one is needed; a failure goes to
        // onConsentFailed, which takes no action.
        consentInfo.requestConsentInfoUpdate(this, params, () -> requestConsent(), formError -> onConsentFailed(formError));
        // Consent may already be settled from an earlier run, in which case ads load now.
        // Otherwise a banner view is created and sized but not loaded, and loadAd replaces it with
        // a loaded one once the consent callback runs.
        if (consentInfo.canRequestAds()) {
            loadAd();
        } else {
            adContainer = findViewById(R.id.adContainer);
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.addView(bannerAd);
            adContainer.setGravity(Gravity.CENTER_VERTICAL);
            AdSize adSize = createAdSize();
            bannerAd.setAdSize(adSize);
            RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
            adParams.height = adHeight;
        }
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Registers this activity for music-stream focus; onDestroy abandons it.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // With an offscreen limit of 4 and the player page as the start, all five pages are in
        // range, so every fragment's onCreateView runs near startup and fills the widget fields
        // the setup methods use.
        pagerAdapter = new MainPagerAdapter(this);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(2);
        viewPager.setOffscreenPageLimit(4);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setSelectedTabIndicatorColor(colorRedText);
        tabLayout.setTabTextColors(Color.parseColor("#784D0A"), Color.parseColor("#631D17"));
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabText(tab, position)).attach();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // splashCounter is read at launch; the exit paths reset the stored value to 0.
        splashCounter = prefs.getInt("counterforsplash", 0);

        flameButton = findViewById(R.id.flame);
        topButton = findViewById(R.id.topbutton);
        flowerAnimButton = findViewById(R.id.flowerbutton);
        bellButton = findViewById(R.id.bellbutton);
        conchButton = findViewById(R.id.conchleft);
        conchRightButton = findViewById(R.id.conchright);
        prashnavaliButton = findViewById(R.id.prashnavali);
        dailyButton = findViewById(R.id.dailyimage);
        // These buttons start hidden; startSlideAnimations shows them two seconds later.
        dailyButton.setVisibility(View.INVISIBLE);
        dailyPopupAnim = AnimationUtils.loadAnimation(this, R.anim.popup);
        setupDailyImageButton();
        ramNaamButton = findViewById(R.id.findramnaam);
        ramNaamButton.setVisibility(View.INVISIBLE);
        ramNaamPopupAnim = AnimationUtils.loadAnimation(this, R.anim.popup);
        setupRamNaamButton();
        clickAnim = AnimationUtils.loadAnimation(this, R.anim.click);
        conchButton.setVisibility(View.INVISIBLE);
        conchRightButton.setVisibility(View.INVISIBLE);
        flowerAnimButton.setVisibility(View.INVISIBLE);
        bellButton.setVisibility(View.INVISIBLE);
        prashnavaliButton.setVisibility(View.INVISIBLE);
        prashnavaliPopupAnim = AnimationUtils.loadAnimation(this, R.anim.popup);
        setupPrashnavaliButton();
        setupConchLeftButton();
        setupConchRightButton();
        backgroundImageView = findViewById(R.id.backgroundimage);
        loadAnimations();
        sideButton = findViewById(R.id.sidebutton);
        initTextViews();
        initLayoutValues();
        startSlideAnimations();
        initFlowerViews();
        initFlowerImages();
        setupFlowerButton();
        setupBellButton();
        // Runs before fetchRemoteConfig, so checkRemoteFlags sees this launch's count.
        incrementUseCounter();
        rootLayout = findViewById(R.id.rootLayout);
        analytics = FirebaseAnalytics.getInstance(this);
        launchIntent = getIntent();

        // Starts the foreground service with playlist and shuffle extras; the same intent is kept
        // so the exit button can stop the service.
        serviceIntent = new Intent(this, myforegroundservice.class);
        serviceIntent.putExtra("EXTRA_PLAYLIST", "main");
        serviceIntent.putExtra("EXTRA_SHUFFLE", true);
        startService(serviceIntent);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-hour minimum fetch interval and local defaults from remote_config_defaults, which
        // apply until a fetch activates newer values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfig();

        updateDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        rateDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // Built after remoteConfig is assigned, because it reads More_app_by_our_team.
        createExitDialog();
        remoteConfig.getBoolean("Load_Interstitial_Ad");
    }

    /**
     * Releases the banner and audio focus, then ends the app's own process.
     */
    @Override
    public void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
        audioManager.abandonAudioFocus(this);
        android.os.Process.killProcess(android.os.Process.myPid());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counterforsplash", 0);
        editor.commit();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

	/**
	 * Pages follow the fragmentLayoutIds order: 0 buttons, 1 counter, 2 player, 3 Hindi lyrics, 4
	 * English lyrics. Each fragment gets its layout id under "object". The plain Fragment is
	 * returned only for a position outside 0 to 4, which getItemCount rules out.
	 */
	public class MainPagerAdapter extends FragmentStateAdapter {
		@Override
		public int getItemCount() {
			// Five pages, one per layout id; a new page needs a layout entry in fragmentLayoutIds,
			// a case in createFragment and a title in tabTitleIds.
			return fragmentLayoutIds.length;
		}

		@Override
		public Fragment createFragment(int position) {

			Fragment myFragment = new Fragment();

			switch (position) {
				case 0:
					myFragment = new ButtonsFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("object", fragmentLayoutIds[position]);
					myFragment.setArguments(bundle);
					break;
				case 1:
					myFragment = new CounterFragment();

					Bundle counterBundle = new Bundle();
					counterBundle.putInt("object", fragmentLayoutIds[position]);
					myFragment.setArguments(counterBundle);
					break;
				case 2:
					myFragment = new PlayerFragment();
					Bundle playerBundle = new Bundle();
					playerBundle.putInt("object", fragmentLayoutIds[position]);
					myFragment.setArguments(playerBundle);
					break;
				case 3:
					myFragment = new HindiLyricsFragment();
					Bundle hindiLyricsBundle = new Bundle();
					hindiLyricsBundle.putInt("object", fragmentLayoutIds[position]);
					myFragment.setArguments(hindiLyricsBundle);
					break;
				case 4:
					myFragment = new EnglishLyricsFragment();
					Bundle englishLyricsBundle = new Bundle();
					englishLyricsBundle.putInt("object", fragmentLayoutIds[position]);
					myFragment.setArguments(englishLyricsBundle);
					break;
			}

			return myFragment;
		}

		public MainPagerAdapter(FragmentActivity fa) {
			super(fa);
		}
	}

	/**
	 * Builds the player page and wires it into the activity: it stores its widgets in the
	 * activity's fields, attaches the settings and more-app handlers, and creates the main player.
	 * For an alarm launch it takes over the alarm's position and starts playback before the
	 * toggle, Stop, flame and lamp are set up.
	 */
	public static class PlayerFragment extends Fragment implements View.OnClickListener {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			((MainActivity) requireActivity()).startedFlag = Boolean.TRUE;

			// KEY001 is read from the activity's launch intent, not from fragment arguments; when
			// it is absent, alarmSource keeps its default.
			if (((MainActivity) requireActivity()).launchIntent.getStringExtra("KEY001") != null) {
				((MainActivity) requireActivity()).alarmSource = ((MainActivity) requireActivity()).launchIntent.getStringExtra("KEY001");
			}
			View view = inflater.inflate(R.layout.playerlayout, container, false);

			settingsButton  = view.findViewById(R.id.settingsbtn);
			((MainActivity) requireActivity()).setupSettingsButton();
			((MainActivity) requireActivity()).lampToggleButton  = view.findViewById(R.id.lamp_toggle);
			((MainActivity) requireActivity()).lampToggleButton.setBackgroundResource(R.drawable.lampoff);
			((MainActivity) requireActivity()).stillFlameButton = view.findViewById(R.id.onebutton);
			((MainActivity) requireActivity()).moreAppButton = view.findViewById(R.id.moreapp);
			((MainActivity) requireActivity()).moreAppButton.setBackgroundResource(R.drawable.om);
			((MainActivity) requireActivity()).setupMoreAppButton();

			((MainActivity) requireActivity()).stopButton = view.findViewById(R.id.stopbutton);
			((MainActivity) requireActivity()).stopButton.setTextColor(Color.TRANSPARENT);
			((MainActivity) requireActivity()).playToggle = view.findViewById(R.id.ringbutton);
			((MainActivity) requireActivity()).playLabel = view.findViewById(R.id.playbuttonsmall);
			((MainActivity) requireActivity()).stopLabel = view.findViewById(R.id.stopbuttonsmall);

			((MainActivity) requireActivity()).moreAppLabel = view.findViewById(R.id.moreappsmall);
			((MainActivity) requireActivity()).bannerAdLabel = view.findViewById(R.id.bannerAdLayout);
			((MainActivity) requireActivity()).playToggle.setBackgroundResource(R.drawable.play);
			((MainActivity) requireActivity()).playLabel.setText("Play");
			((MainActivity) requireActivity()).playToggle.setTextColor(Color.TRANSPARENT);

			((MainActivity) requireActivity()).hideStopButton();
			((MainActivity) requireActivity()).initMediaPlayer();

			// The alarm position is read first, then the alarm service is stopped, then playback
			// resumes here, so the seek uses the position read before the service stopped.
			if(((MainActivity) requireActivity()).alarmSource.equals("StopAlarm")){

				((MainActivity) requireActivity()).loadAlarmPosition();
				((MainActivity) requireActivity()).stopAlarmService();
				((MainActivity) requireActivity()).resumePlayback();

				((MainActivity) requireActivity()).startedByAlarm = 1;

			}
			((MainActivity) requireActivity()).setupPlayToggle();
			((MainActivity) requireActivity()).setupStopButton();
			((MainActivity) requireActivity()).startFrameAnimation();
			((MainActivity) requireActivity()).setupLampToggle();
			return view;
		}

		@Override
		public void onClick(View v) {

		}
	}

	/**
	 * Stores the four target buttons, marks 11 as selected with no strike-through, attaches their
	 * handlers and starts the counter tick, which writes to timerTextView and counterTextView from
	 * the lyric pages or from the activity layout.
	 */
	public static class CounterFragment extends Fragment implements View.OnClickListener{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.counterlayout, container, false);
			((MainActivity) requireActivity()).firstCountButton = view.findViewById(R.id.firstcount);
			((MainActivity) requireActivity()).secondCountButton = view.findViewById(R.id.secondcount);
			((MainActivity) requireActivity()).thirdCountButton = view.findViewById(R.id.thirdcount);
			((MainActivity) requireActivity()).fourthCountButton = view.findViewById(R.id.tenthcount);
			((MainActivity) requireActivity()).firstCountButton.setTextColor(((MainActivity) requireActivity()).colorRedText);
			((MainActivity) requireActivity()).secondCountButton.setTextColor(((MainActivity) requireActivity()).colorGreen);
			((MainActivity) requireActivity()).thirdCountButton.setTextColor(((MainActivity) requireActivity()).colorGreen);
			((MainActivity) requireActivity()).fourthCountButton.setTextColor(((MainActivity) requireActivity()).colorGreen);
			((MainActivity) requireActivity()).firstCountButton.getPaint().setStrikeThruText(false);

			((MainActivity) requireActivity()).secondCountButton.getPaint().setStrikeThruText(false);

			((MainActivity) requireActivity()).thirdCountButton.getPaint().setStrikeThruText(false);

            ((MainActivity) requireActivity()).setupFirstCountButton();
            ((MainActivity) requireActivity()).setupSecondCountButton();
            ((MainActivity) requireActivity()).setupThirdCountButton();
            ((MainActivity) requireActivity()).setupFourthCountButton();
            ((MainActivity) requireActivity()).startCounterTimer();

			return view;
		}

		@Override
		public void onClick(View view) {

		}
	}

	/**
	 * Stores the four time tabs with the second one, 3000 ms, marked selected to match
	 * targetTime's start value, attaches their handlers and starts the background cycle.
	 */
	public static class ButtonsFragment extends Fragment implements View.OnClickListener{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.buttonslayout, container, false);
			((MainActivity) requireActivity()).firstTabButton = view.findViewById(R.id.timetab);
			((MainActivity) requireActivity()).secondTabButton = view.findViewById(R.id.firsttab);
			((MainActivity) requireActivity()).thirdTabButton = view.findViewById(R.id.fifthtab);
			((MainActivity) requireActivity()).fourthTabButton = view.findViewById(R.id.fourthtab);
			((MainActivity) requireActivity()).firstTabButton.setTextColor(((MainActivity) requireActivity()).colorGreen);
			((MainActivity) requireActivity()).secondTabButton.setTextColor(((MainActivity) requireActivity()).colorRedText);

			((MainActivity) requireActivity()).thirdTabButton.setTextColor(((MainActivity) requireActivity()).colorGreen);
			((MainActivity) requireActivity()).fourthTabButton.setTextColor(((MainActivity) requireActivity()).colorGreen);
			((MainActivity) requireActivity()).setupFirstTabButton();
			((MainActivity) requireActivity()).setupSecondTabButton();
			((MainActivity) requireActivity()).setupThirdTabButton();
			((MainActivity) requireActivity()).setupFourthTabButton();
			((MainActivity) requireActivity()).startBackgroundCycle();
			return view;
		}

		@Override
		public void onClick(View view) {

		}
	}

	/**
	 * Points lineOneTextView, lineTwoTextView and counterTextView at this page's views, replacing
	 * the lookups from initTextViews, and hides the counter until playback shows it.
	 */
	public static class EnglishLyricsFragment extends Fragment implements View.OnClickListener  {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.englishlyricslayout, container, false);
			((MainActivity) requireActivity()).lineOneTextView = view.findViewById(R.id.lineone);
			((MainActivity) requireActivity()).lineTwoTextView = view.findViewById(R.id.linetwo);
			((MainActivity) requireActivity()).counterTextView = view.findViewById(R.id.counterend);
			((MainActivity) requireActivity()).counterTextView.setVisibility(View.GONE);
			((MainActivity) requireActivity()).englishLyricsButton = view.findViewById(R.id.englishlyrics);
			((MainActivity) requireActivity()).openEnglishLyrics();
			return view;
		}

		@Override
		public void onClick(View view) {

		}
	}

	/**
	 * Points the third and fourth lyric lines and timerTextView at this page, applies a font
	 * loaded from the app's assets to both lines, and hides the timer until playback.
	 */
	public static class HindiLyricsFragment extends Fragment implements View.OnClickListener {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.hindilyricslayout, container, false);
			((MainActivity) requireActivity()).lineThreeTextView = view.findViewById(R.id.linethree);
			((MainActivity) requireActivity()).lineFourTextView = view.findViewById(R.id.linefour);
			Typeface myFont = Typeface.createFromAsset(((MainActivity) requireActivity()).getAssets(),"fonts/Lakshmi.ttf");
			((MainActivity) requireActivity()).lineThreeTextView.setTypeface(myFont);
			((MainActivity) requireActivity()).lineFourTextView.setTypeface(myFont);
			((MainActivity) requireActivity()).timerTextView = view.findViewById(R.id.timer);
			((MainActivity) requireActivity()).timerTextView.setVisibility(View.GONE);
			((MainActivity) requireActivity()).hindiLyricsButton = view.findViewById(R.id.hindilyrics);
			((MainActivity) requireActivity()).setupHindiLyricsButton();
			return view;
		}

		@Override
		public void onClick(View view) {

		}
	}
}
