/*
 * Robolectric tests for the setup, intro, home, settings, layout, language, general-settings and
 * policy screens. start() builds an activity and lets 100 ms of posted work run; next() takes the
 * next started intent from an activity and returns its target class, or null when none was
 * started. PreferenceManager carries state between screens within a test, such as exit_times,
 * is_rated, the switch keys, layout values and app_language. The setup test fakes an enabled and
 * default input method through the InputMethodManager shadow, secure settings and a broadcast.
 */
package com.lorvevex.themesfonts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.activity.applanguage.LanguageActivity;
import com.lorvevex.themesfonts.ui.fragment.SettingFragment;
import com.lorvevex.themesfonts.ui.helper.DoubleClickHelper;
import com.lorvevex.themesfonts.ui.service.DesignFontKeyboardService;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final PreferenceManager pm = PreferenceManager.getInstance();

    private static void idle(long ms) {
        // Advances the paused main looper by this much time, running everything posted up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Class<?> next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The intent is taken off the shadow's queue, so each call sees the next started activity.
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    private static <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        // Lets work the screen posts with short delays run before the test acts.
        idle(100);
        return a;
    }

    // Setup: enable opens the IME settings, default the picker; once both hold it goes to the intro.
    @Test
    public void setupGoesToIntroOnceEnabledAndDefault() {
        // The controller is kept so the screen can be destroyed at the end and its receiver
        // checked.
        ActivityController<ConfigActivity> setup = Robolectric.buildActivity(ConfigActivity.class).setup();
        ConfigActivity a = setup.get();
        idle(100);
        // Default stays disabled until this app's keyboard is enabled.
        assertFalse(a.binding.defaultBtn.isEnabled());
        a.binding.enableBtn.performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        Context app = RuntimeEnvironment.getApplication();
        // Registers the app's DesignFontKeyboardService as an enabled input method, as if the user
        // had turned it on in settings.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                        app.getPackageName(), DesignFontKeyboardService.class.getName(), "kb", null)));
        // Delivering the settings result makes the screen check again and enable the default
        // button, but it does not finish yet.
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(a.binding.defaultBtn.isEnabled());
        assertFalse(a.isFinishing());

        a.binding.defaultBtn.performClick();
        // Sets this keyboard as default in secure settings, in "package/class" form, and
        // broadcasts the change the screen listens for.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/" + DesignFontKeyboardService.class.getName());
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Running the pending work delivers the broadcast; with both enabled and default the
        // screen opens the intro and finishes.
        idle(0);
        assertEquals(IntroActivity.class, next(a));
        assertTrue(a.isFinishing());
        // Gone, the screen hears no more input method changes.
        setup.pause().stop().destroy();
        // The input method receiver is unregistered once the screen is destroyed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED)));
    }

    // Next walks the pages, "Get started" opens Home, a second start skips the intro.
    @Test
    public void introReachesHomeAndIsSkippedLater() {
        IntroActivity a = start(IntroActivity.class);
        a.binding.btnNext.performClick();
        a.binding.btnNext.performClick();
        // Two Next clicks reach page 2, the last page, whose button reads "Get started".
        assertEquals(2, a.binding.vpContainer.getCurrentItem());
        assertEquals("Get started", a.binding.btnNext.getText().toString());
        a.binding.btnNext.performClick();
        assertEquals(HomeActivity.class, next(a));
        assertTrue(a.isFinishing());

        // The first run stored that the intro was seen, so this start goes straight to Home.
        IntroActivity again = start(IntroActivity.class);
        assertEquals(HomeActivity.class, next(again));
        assertTrue(again.isFinishing());
    }

    // Home: both tabs show; one back gives the hint, a double back exits and counts the exit.
    @Test
    public void homeTabsAndDoubleBack() {
        HomeActivity a = start(HomeActivity.class);
        // Page 0 holds the keyboard gallery and page 1 the settings.
        assertEquals(2, a.binding.vpContainer.getAdapter().getItemCount());
        a.binding.llSetting.performClick();
        idle(0);
        assertEquals(1, a.binding.vpContainer.getCurrentItem());
        assertTrue(a.binding.ivSetting.isSelected());
        // The pager's fragments are tagged "f" plus their item id, so "f1" is the settings page.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f1") instanceof SettingFragment);
        a.binding.llKeyboard.performClick();
        idle(0);
        assertEquals(0, a.binding.vpContainer.getCurrentItem());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f0").isAdded());

        // The helper is called once and 2 s pass, so the first back press falls outside the
        // double-click window and gives the hint toast.
        DoubleClickHelper.isOnDoubleClick();
        idle(2000);
        a.onBackPressed();
        assertEquals("Double click to close app", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A second back within the window closes the screen after a short delay and adds one to
        // exit_times.
        a.onBackPressed();
        idle(300);
        assertTrue(a.isFinishing());
        assertEquals(1, pm.getInt("exit_times"));
    }

    // Rating schedule: the dialog shows only when the exit count meets exit_keys and not rated.
    @Test
    public void exitScheduleShowsRatingDialog() {
        // exit_keys is a JSON array of exit counts; from 1, this back press brings exit_times to
        // 2, which matches.
        pm.putString("exit_keys", "[2]");
        pm.putInt("exit_times", 1);
        HomeActivity a = start(HomeActivity.class);
        DoubleClickHelper.isOnDoubleClick();
        idle(2000);
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The rating dialog replaces the hint toast for this back press.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Cancel still finishes the screen and keeps the raised count.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(2, pm.getInt("exit_times"));
        assertTrue(a.isFinishing());

        // Five stars: Okay opens the store page, closes the dialog and stores the rating.
        pm.putInt("exit_times", 1);
        HomeActivity again = start(HomeActivity.class);
        idle(2000);
        again.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rbRate)).setRating(5);
        dialog.findViewById(R.id.btnOkay).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(again).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        assertTrue(pm.getBoolean("is_rated"));

        pm.putInt("exit_times", 1);
        HomeActivity rated = start(HomeActivity.class);
        idle(2000);
        // Reset so a dialog from an earlier screen is not returned as the latest one.
        ShadowDialog.reset();
        rated.onBackPressed();
        // With is_rated stored, a matching count shows no dialog, only the hint toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Double click to close app", ShadowToast.getTextOfLatestToast());
    }

    // Settings: each switch is stored and shown again on a later start; rows open their screens.
    @Test
    public void settingSwitchesKeepStateAndRowsOpen() {
        HomeActivity a = start(HomeActivity.class);
        a.binding.llSetting.performClick();
        idle(0);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f1");
        // The ids line up with the preference keys checked below; each switch starts off, so one
        // click turns it on.
        int[] ids = {R.id.scAutoCap, R.id.scAutoAddSpace, R.id.scControl, R.id.scNumeric, R.id.scFont};
        for (int id : ids) {
            ((CompoundButton) f.requireView().findViewById(id)).performClick();
        }
        for (String key : new String[]{"auto_cap", "auto_add_space", "control_cursor", "numeric", "font_switch"}) {
            assertTrue(key, pm.getBoolean(key));
        }
        // Each row starts its own screen, checked one at a time through next().
        f.requireView().findViewById(R.id.keyboardLayout).performClick();
        assertEquals(KeyboardLayoutActivity.class, next(a));
        f.requireView().findViewById(R.id.inputLanguage).performClick();
        assertEquals(InputLanguageActivity.class, next(a));
        f.requireView().findViewById(R.id.generalSetting).performClick();
        assertEquals(GeneralSettingActivity.class, next(a));

        // A new Home reads the stored values, so every switch shows checked again.
        HomeActivity later = start(HomeActivity.class);
        later.binding.llSetting.performClick();
        idle(0);
        Fragment g = later.getSupportFragmentManager().findFragmentByTag("f1");
        for (int id : ids) {
            assertTrue(((CompoundButton) g.requireView().findViewById(id)).isChecked());
        }
    }

    // Layout: -/+ store height and gaps; the shown row gap comes back as set.
    @Test
    public void layoutStoresHeightAndGaps() {
        KeyboardLayoutActivity a = start(KeyboardLayoutActivity.class);
        a.binding.ivPlus.performClick();
        a.binding.ivMinusVertical.performClick();
        // Plus and minus move by 5: height goes to 65 and the vertical gap down to 75.
        assertEquals(65, pm.getInt("keyboard_height"));
        assertEquals(75, pm.getInt("keyboard_vertical_gap"));
        KeyboardLayoutActivity again = start(KeyboardLayoutActivity.class);
        assertEquals("65", again.binding.tvValueSize.getText().toString());
        // The row label shows 51 for the stored 75, so this field does not show the stored number
        // itself.
        assertEquals("51", again.binding.tvValueRow.getText().toString());
    }

    // Floors: height and key gap never store 0; cap: the row gap never passes 100.
    @Test
    public void layoutFloorsAndCap() {
        KeyboardLayoutActivity a = start(KeyboardLayoutActivity.class);
        // Four steps of 5 down or up would pass 0 and 100, so the stored values stop at 1, 1 and
        // 100.
        for (int i = 0; i < 4; i++) {
            a.binding.ivMinus.performClick();
            a.binding.ivMinusHorizontal.performClick();
            a.binding.ivPlusVertical.performClick();
        }
        assertEquals(1, pm.getInt("keyboard_height"));
        assertEquals(1, pm.getInt("keyboard_horizontal_gap"));
        assertEquals(100, pm.getInt("keyboard_vertical_gap"));
    }

    // The back arrow closes input language; general settings opens its four targets.
    @Test
    public void inputLanguageAndGeneralSettings() {
        InputLanguageActivity input = start(InputLanguageActivity.class);
        input.binding.ivBack.performClick();
        assertTrue(input.isFinishing());

        GeneralSettingActivity a = start(GeneralSettingActivity.class);
        a.binding.viewLanguage.performClick();
        assertEquals(LanguageActivity.class, next(a));
        a.binding.llPolicy.performClick();
        assertEquals(PolicyActivity.class, next(a));
        a.binding.llShare.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        a.binding.llRate.performClick();
        // Rate opens the rating dialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // The chosen language is stored and the next screen runs in it.
    @Test
    public void chosenLanguageIsApplied() {
        LanguageActivity a = start(LanguageActivity.class);
        ListView list = a.findViewById(R.id.lvLanguage);
        // List item 1 is German; choosing it stores "de" and closes the screen.
        list.performItemClick(null, 1, 1);
        assertEquals("de", pm.getString("app_language", ""));
        assertTrue(a.isFinishing());
        GeneralSettingActivity next = start(GeneralSettingActivity.class);
        // The next screen runs in the stored language, so its header is the German title.
        assertEquals("Allgemeine Einstellungen", ((TextView) next.findViewById(R.id.tvHeader)).getText().toString());
    }

    // The policy text shows; the back arrow closes the screen.
    @Test
    public void policyShowsText() {
        PolicyActivity a = start(PolicyActivity.class);
        TextView text = a.findViewById(R.id.tvPolicy);
        // The policy text is the privacy_policy string resource shown unchanged.
        assertEquals(a.getString(R.string.privacy_policy), text.getText().toString());
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }
}
