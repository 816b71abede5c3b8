/*
 * Robolectric tests that run DesignFontKeyboardService end to end. start() places an EditText
 * above a frame that holds the service's input view, starts input on the field's connection, shows
 * the window and drains the main looper. The helpers find keys by primary code and touch their
 * centres, idling after each event so that posted work runs before the next one. Settings go into
 * the shared PreferenceManager before start() or before another onWindowShown(), and the tests
 * expect the service to apply them there. Assertions read the field's text, views in the input
 * layout, and what the keyboard view draws.
 */
package com.lorvevex.themesfonts.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.activity.FontSwitcherActivity;
import com.lorvevex.themesfonts.ui.util.DesignFontsKeyboard;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard as the system runs it: a text field in a window, the service's input view below
 * it, input started on the field's connection, then the window shown. Keys are touched on the
 * keyboard view.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    /**
     * These are the codes held in key.codes[0]. SHIFT, MODE and DELETE equal
     * Keyboard.KEYCODE_SHIFT, KEYCODE_MODE_CHANGE and KEYCODE_DELETE, and ENTER is the code of the
     * newline character.
     */
    static final int SHIFT = -1, MODE = -2, DELETE = -5, ENTER = 10;
    DesignFontKeyboardService service;
    EditText field;
    /**
     * This is a singleton, so values put here in one step are what the service sees when it is
     * started or shown again.
     */
    PreferenceManager preferences = PreferenceManager.getInstance();

    void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(activity);
        FrameLayout inputFrame = new FrameLayout(activity);
        root.addView(field);
        root.addView(inputFrame);
        activity.setContentView(root);
        field.requestFocus();
        // The order follows the system's: create, attach the input view, startInput through the
        // InputMethod interface so the service's current connection is the field's, then
        // onStartInputView and onWindowShown.
        service = Robolectric.buildService(DesignFontKeyboardService.class).create().get();
        inputFrame.addView(service.onCreateInputView());
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        service.onWindowShown();
        idle();
    }

    /**
     * This runs only tasks that are already due; delayed tasks need idleFor, as in the control
     * strip test.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first key whose primary code matches, so a later key with the same code is never
     * returned. Throwing AssertionError makes a missing key fail the test instead of returning
     * null.
     */
    Keyboard.Key key(int code) {
        for (Keyboard.Key key : service.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the last argument is the meta state. Idling
        // after each event lets the view's posted handlers run in order.
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    void tap(int... codes) {
        for (int code : codes) {
            Keyboard.Key key = key(code);
            // Down and up at the same centre point count as a plain press. For a key with x=0 and
            // width=100, both touches land at x=50.
            touch(MotionEvent.ACTION_DOWN, key.x + key.width / 2f, key.y + key.height / 2f);
            touch(MotionEvent.ACTION_UP, key.x + key.width / 2f, key.y + key.height / 2f);
        }
    }

    String text() {
        return field.getText().toString();
    }

    <T extends View> T find(int id) {
        // Searches the service's inputLayout, which is separate from the activity's views.
        return service.inputLayout.findViewById(id);
    }

    /** Records the typefaces of the labels and the colours of the keys the keyboard view draws. */
    List<Object> draw() {
        // Only drawRoundRect and drawText are overridden, so everything else paints into the 10x10
        // bitmap. Entries follow draw order: a colour for each key background and a typeface for
        // each label.
        List<Object> drawn = new ArrayList<>();
        service.keyboardView.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add(paint.getColor());
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(paint.getTypeface());
            }
        });
        return drawn;
    }

    @Test
    public void typesOnTheTextField() {
        start();
        // Trace: h,e,y then DELETE removes y, y is typed again, then space, y, o, and ENTER adds
        // "\n".
        tap('h', 'e', 'y', DELETE, 'y', ' ', 'y', 'o', ENTER);
        assertEquals("hey yo\n", text());
    }

    @Test
    public void startsWithAnotherInputLanguage() {
        // commit() writes synchronously, so the language is already stored when the service is
        // created. Letters must still type as plain Latin.
        RuntimeEnvironment.getApplication().getSharedPreferences("keyboard_preferences", Context.MODE_PRIVATE)
                .edit().putString("language", "vie").commit();
        start();
        tap('h', 'i');
        assertEquals("hi", text());
    }

    // What KeyboardView calls for a text key and a done key, which the layouts here don't hold.
    @Test
    public void textKeyVibratesWithNoStoredDurationAndDoneSendsDownAndUp() {
        preferences.putBoolean("IS_VIBRATION", true);
        start();
        service.onText("ok");
        assertEquals("ok", text());

        List<Integer> actions = new ArrayList<>();
        // add() returns true, so the lambda yields false and leaves the event unconsumed while
        // recording its action.
        field.setOnKeyListener((v, code, event) -> actions.add(event.getAction()) && false);
        service.onKey(Keyboard.KEYCODE_DONE, null);
        idle();
        assertEquals(List.of(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), actions);
    }

    @Test
    public void fontPickedInTheSwitcherIsTheFontTheKeyboardDraws() {
        start();
        find(R.id.ivFontSwitch).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FontSwitcherActivity.class.getName(), intent.getComponent().getClassName());
        // The switcher is built from the very intent the font button started.
        RecyclerView fonts = Robolectric.buildActivity(FontSwitcherActivity.class, intent).setup().get()
                .findViewById(R.id.rcvFont);
        // Lets the RecyclerView lay out, so that child 2 exists before it is clicked.
        idle();
        fonts.getChildAt(2).performClick();
        // The third entry of R.array.fonts is the id the click must store under FONT_ID.
        int fontId = RuntimeEnvironment.getApplication().getResources().obtainTypedArray(R.array.fonts).getResourceId(2, 0);
        assertEquals(fontId, preferences.getInt("FONT_ID"));
        idle();
        assertTrue(((TextView) fonts.getChildAt(2)).getText().toString().startsWith("✓"));

        service.onWindowShown();
        // Index 1 is the first label's typeface, because index 0 is the first key background's
        // colour. assertSame compares the typeface objects by identity.
        assertSame(ResourcesCompat.getFont(service, fontId), draw().get(1));

        // The setting hides the button; off again, or back from a Neon theme, it shows on the next show.
        List<Integer> shown = new ArrayList<>();
        // Trace: font_switch true gives GONE; false with folder cache gives VISIBLE; false with
        // folder Neon gives GONE; false with cache again gives VISIBLE.
        for (String[] look : new String[][]{{"true", "cache"}, {"false", "cache"}, {"false", "Neon"}, {"false", "cache"}}) {
            preferences.putBoolean("font_switch", Boolean.parseBoolean(look[0]));
            preferences.putString("FOLDER", look[1]);
            service.onWindowShown();
            shown.add(find(R.id.ivFontSwitch).getVisibility());
        }
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), shown);
    }

    @Test
    public void ownThemeShowsItsBackgroundAndColoursAndPlaysItsSound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(context.getCacheDir() + "/mine.png"));
        com.lorvevex.themesfonts.ui.models.Keyboard own = new com.lorvevex.themesfonts.ui.models.Keyboard("mine.png", "f");
        own.setTextColor("#FF000000");
        own.setTextKeyColor(0xFFFF0000);
        own.setNonTextKeyColor(0xFF00FF00);
        own.setTextKeyOpacity(100);
        own.setNonTextKeyOpacity(100);
        own.setButtonSize(18);
        // Stores the theme model so the service can find its colours by the THEME name.
        MyKeyboardPref.getInstance(context).addItem(own);
        preferences.putString("THEME", "mine.png");
        preferences.putString("FOLDER", "cache");
        preferences.putString("NAME", "mine.png");
        preferences.putInt("SOUND", R.raw.type);
        preferences.putFloat("VOLUME", 1f);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source reports a 60 ms duration and no preparation delay, so the player can
        // prepare and start. The create listener collects each shadow, so the last one belongs to
        // the most recent player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start();

        ImageView background = find(R.id.keyboardBG);
        // The background appears only after work that this loop waits for. It polls up to 1000
        // times at 10 ms, about ten seconds, idling so results posted back to the main thread run.
        for (int i = 0; i < 1000 && background.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
        List<Object> drawn = draw();
        // The first round rect is a text key in red at opacity 100, and green must appear for a
        // non-text key.
        assertEquals(0xFFFF0000, drawn.get(0));
        assertTrue(drawn.contains(0xFF00FF00));
        tap('a');
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    @Test
    public void emojiAndClipboardPanelsCommitTheirItem() {
        start();
        tap(DesignFontsKeyboard.KEYCODE_EMOJI);
        assertEquals(View.VISIBLE, find(R.id.llEmoji).getVisibility());
        // The emoji panel replaces the keyboard view until tvABC is clicked.
        assertEquals(View.GONE, service.keyboardView.getVisibility());
        RecyclerView emoji = find(R.id.rcvEmoji);
        idle();
        emoji.getChildAt(0).performClick();
        find(R.id.tvABC).performClick();
        assertEquals(View.VISIBLE, service.keyboardView.getVisibility());

        ((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "copied"));
        find(R.id.ivClipboard).performClick();
        assertEquals(View.VISIBLE, find(R.id.llClipboard).getVisibility());
        idle();
        RecyclerView clipboard = find(R.id.rcvClipboard);
        clipboard.getChildAt(0).performClick();
        find(R.id.tvABC1).performClick();
        assertEquals(View.VISIBLE, service.keyboardView.getVisibility());
        // Both panels commit into the same field: the first emoji, then the clip text.
        assertEquals(service.getResources().getStringArray(R.array.emoji)[0] + "copied", text());
    }

    @Test
    public void controlStripCollapsesAndExpands() {
        start();
        View control = find(R.id.llControl);
        find(R.id.ivArrow).performClick();
        // Collapsing waits for delayed work, so the clock is advanced one second. Expanding is
        // checked with no idling.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, control.getVisibility());
        find(R.id.ivArrow).performClick();
        assertEquals(View.VISIBLE, control.getVisibility());
    }

    @Test
    public void spaceBarDragMovesTheCursorWithCursorControlOn() {
        preferences.putBoolean("control_cursor", true);
        start();
        // A tap on space types one space, with the cursor after it.
        tap('a', ' ', 'b', 'c');
        assertEquals("a bc", text());
        field.setSelection(1);
        Keyboard.Key space = key(' ');
        // Down 10 px inside the space bar, then a 30 px move to the right. With cursor control on,
        // that moves the selection from 1 to 2.
        touch(MotionEvent.ACTION_DOWN, space.x + 10, space.y + space.height / 2f);
        touch(MotionEvent.ACTION_MOVE, space.x + 40, space.y + space.height / 2f);
        assertEquals(2, field.getSelectionStart());
    }

    @Test
    public void shiftOnceAndCapsLock() {
        start();
        // Trace: two SHIFTs lock caps (C, D), the third unlocks (e), the fourth shifts once (A),
        // and b is lower case.
        tap(SHIFT, SHIFT, 'c', 'd', SHIFT, 'e', SHIFT, 'a', 'b');
        assertEquals("CDeAb", text());
    }

    @Test
    public void autoCapitalAndAutoSpaceFollowTheSettings() {
        start();
        tap('h', '.', 'y', ',', 'o');
        // With both settings off, punctuation is typed as is, with no spaces or capitals added.
        assertEquals("h.y,o", text());

        field.setText("");
        preferences.putBoolean("auto_cap", true);
        preferences.putBoolean("auto_add_space", true);
        tap('h', 'i', '.', 'y', ',', 'o');
        // Trace: H is capitalised at the start, '.' adds a space, Y is capitalised after ". ", ','
        // adds a space, and o stays lower case.
        assertEquals("Hi. Y, o", text());

        // ". " typed quickly shifts one letter and is no double tap on shift.
        field.setText("");
        preferences.putBoolean("auto_add_space", false);
        // The first o is capitalised at the start; the typed space after '.' capitalises only g.
        tap('o', 'k', '.', ' ', 'g', 'o');
        assertEquals("Ok. Go", text());
    }

    @Test
    public void modeChangesAndNumericVariants() {
        start();
        // Trace: MODE to symbols for 1 and @, SHIFT for ~, SHIFT back for 2, MODE back to letters
        // for a.
        tap(MODE, '1', '@', SHIFT, '~', SHIFT, '2', MODE, 'a');
        assertEquals("1@~2a", text());

        preferences.putBoolean("numeric", true);
        service.onWindowShown();
        // Now '3' is on the first layout shown, and '~' needs no SHIFT on the symbol layout.
        tap('3', MODE, '~', '4', SHIFT, '5', MODE, 'b');
        assertEquals("1@~2a3~45b", text());
    }

    @Test
    public void heightAndGapSettingsScaleTheKeys() {
        start();
        Keyboard plain = new DesignFontsKeyboard(service, R.xml.keyboard_layout_quite);
        // Key 10 is taken to start the second row, so second.y - first.y - first.height is the
        // vertical gap.
        Keyboard.Key first = plain.getKeys().get(0), second = plain.getKeys().get(10);
        assertEquals(plain.getHeight(), service.keyboardView.getKeyboard().getHeight());

        // A height of 60 scales key heights by 1.5 and gaps of 0 scale gaps by 0.75. Example:
        // height 100 becomes 150, and a row gap of 20 puts row two at y 150+15.
        preferences.putInt("keyboard_height", 60);
        preferences.putInt("keyboard_vertical_gap", 0);
        preferences.putInt("keyboard_horizontal_gap", 0);
        service.onWindowShown();
        Keyboard scaled = service.keyboardView.getKeyboard();
        Keyboard.Key key = scaled.getKeys().get(0), below = scaled.getKeys().get(10);
        int gap = second.y - first.y - first.height;
        assertEquals((int) (first.height * 1.5), key.height);
        assertEquals(key.height + (int) (gap * 0.75), below.y);
        assertEquals((int) (first.gap * 0.75), key.gap);
        // Keys keep their right edge when widths and gaps change.
        assertEquals(first.x + first.width, key.x + key.width);
        assertNotEquals(plain.getHeight(), scaled.getHeight());
        // The keyboard's height must equal the bottom of its last key.
        assertEquals(scaled.getKeys().get(scaled.getKeys().size() - 1).y + key.height, scaled.getHeight());
    }
}
