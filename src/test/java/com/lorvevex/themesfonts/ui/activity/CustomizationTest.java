/*
 * Robolectric tests that drive CustomizationActivity through its five pages (background, buttons,
 * font, animation, sound) and its save dialog, then check the Keyboard that MyKeyboardPref holds
 * and the PNG written to the cache directory. setUp resets the KeyboardInit instance and writes a
 * small grey image, which the editor opens through its "filename" extra. Each helper waits for the
 * main looper's posted work: editor() after building the activity, tab() after switching pages, so
 * a page's fragment view exists before it is read. click() lays out a grid first, and okay()
 * returns the toast from one save attempt, so tests can tell an accepted name from a rejected one.
 */
package com.lorvevex.themesfonts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics keeps real pixel data in bitmaps, which the last test needs to decode and read
 * back colours from the saved PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MyKeyboardPref pref = MyKeyboardPref.getInstance(context);

    @Before
    public void setUp() throws IOException {
        // Runs before every test so editor state held by KeyboardInit starts fresh rather than
        // carrying over from the previous test.
        KeyboardInit.getInstance().resetInit();
        // The background that choosing one leaves in the cache: grey (100, 100, 100).
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The 4 x 4 bitmap is filled with one colour, so any pixel read later shows exactly what
        // the editor did to it.
        bitmap.eraseColor(Color.rgb(100, 100, 100));
        // Try-with-resources closes the stream, so the PNG is complete on disk before any editor
        // opens it.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "1grey.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * setup() takes the activity through create, start and resume; idling the looper then runs
     * posted work so its pages and fragments exist.
     */
    private static CustomizationActivity editor(Intent intent) {
        CustomizationActivity activity = Robolectric.buildActivity(CustomizationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The file name is resolved by the activity; the tests pass names of files in the cache
     * directory.
     */
    private CustomizationActivity editor(String filename) {
        return editor(new Intent(context, CustomizationActivity.class).putExtra("filename", filename));
    }

    /** Opens a tab and returns its fragment's view child of that id. */
    private static <T> T tab(CustomizationActivity activity, int position, int id) {
        // Passing false jumps straight to the page; the idle lets the pager create that page's
        // fragment before its view is read.
        activity.binding.vpContainer.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Array order must match page positions 0 to 4, since position indexes it directly.
        Fragment[] fragments = {activity.editBackgroundFragment, activity.buttonFragment, activity.fontCustomFragment,
                activity.animationFragment, activity.soundFragment};
        // Id 0 returns the fragment's root view, used for the animation page whose grid is the
        // root; the cast is unchecked, so a wrong target type fails at the caller.
        return (T) (id == 0 ? fragments[position].getView() : fragments[position].getView().findViewById(id));
    }

    private static void click(RecyclerView grid, int position) {
        // A RecyclerView binds holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null and the click throws.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types a name in the save dialog and presses OK; returns the toast shown, if any. */
    private static String okay(CustomizationActivity activity, String name) {
        // Reset first so a toast from an earlier attempt is not mistaken for this one; a null
        // result means no toast, the accepted case.
        ShadowToast.reset();
        activity.dialogBinding.edtName.setText(name);
        activity.dialogBinding.btnOkay.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertOpensHome(CustomizationActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next started activity.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveStoresTheKeyboardWithItsBackgroundAndEditUpdatesIt() {
        // The editor opens on the grey cache file written in setUp.
        CustomizationActivity activity = editor("1grey.png");
        // These starting values, 85 and 20, are what reappear in the stored keyboard below for the
        // untouched pages.
        assertEquals(85, ((SeekBar) tab(activity, 1, R.id.sbKeyOpacity)).getProgress());
        assertEquals(20, ((SeekBar) tab(activity, 2, R.id.sbTextsize)).getProgress());
        // Font grid position 1 is the entry that stores R.font.dejavu_sans_bold.
        click(tab(activity, 2, R.id.gradientThemeRV), 1);
        // Save on a new keyboard opens the name dialog; no toast after OK means every check
        // passed.
        activity.binding.btnSave.performClick();
        assertNull(okay(activity, "My theme"));

        // The keyboard is stored under the typed name plus ".png", the same name its image gets in
        // the cache.
        Keyboard saved = pref.getItem("My theme.png");
        assertEquals(R.font.dejavu_sans_bold, saved.getFontID());
        // The untouched tabs store the preview's start look, volume 50 % and 50 ms.
        assertEquals("#FFFFFFFF FF3C4158 FF5E6587 85 85 20.0 0.5 50", String.format("%s %X %X %d %d %s %s %d",
                saved.getTextColor(), saved.getTextKeyColor(), saved.getNonTextKeyColor(), saved.getTextKeyOpacity(),
                saved.getNonTextKeyOpacity(), saved.getButtonSize(), saved.getVolumeSound(), saved.getVolumeVibration()));
        assertTrue(new File(context.getCacheDir(), "My theme.png").exists());
        assertOpensHome(activity);
        // After a save the name held by KeyboardInit is empty, so the next editor starts as a new
        // keyboard.
        assertEquals("", KeyboardInit.getInstance().getName());

        // Edit from the gallery: Save updates the same keyboard, no dialog.
        SeeAllKeyboardActivity seeAll = Robolectric.buildActivity(SeeAllKeyboardActivity.class).setup().get();
        // Type "cache" marks an own keyboard; the intent this starts is reused to open the editor
        // in edit mode.
        seeAll.onClickMine("My theme.png", "cache");
        activity = editor(shadowOf(seeAll).getNextStartedActivity());
        // Key colour position 2 stores 0xFFE53935 as the text key colour.
        click(tab(activity, 1, R.id.rcvKeyColor), 2);
        activity.binding.btnSave.performClick();
        // Still one entry: the edit replaced the stored keyboard instead of adding a second one.
        assertEquals(1, pref.getItemList().size());
        assertEquals(0xFFE53935, pref.getItem("My theme.png").getTextKeyColor());
        // The font survives the edit because the font page was not touched.
        assertEquals(R.font.dejavu_sans_bold, pref.getItem("My theme.png").getFontID());
        assertOpensHome(activity);
    }

    @Test
    public void namesWithoutLetterOrDigitExistingNoFontOrNoPhotoStoreNothing() {
        // Pre-stores "Taken.png" so the name "Taken" clashes once ".png" is added.
        pref.addItem(new Keyboard("Taken.png", "dejavu_sans"));
        CustomizationActivity activity = editor("1grey.png");
        activity.binding.btnSave.performClick();
        // Spaces and punctuation alone fail the first check, which needs at least one letter or
        // digit.
        assertEquals("The name have to contain one alphabet character or number", okay(activity, " !?- "));
        assertEquals(context.getString(R.string.keyboard_s_name_is_existed), okay(activity, "Taken"));
        // "Fine" passes both name checks and is stopped at the font check, as no font was chosen
        // in this editor.
        assertEquals(context.getString(R.string.please_select_a_font), okay(activity, "Fine"));

        // A fresh KeyboardInit with only a font set, and an intent without "filename", leave the
        // editor with no photo.
        KeyboardInit.getInstance().resetInit();
        KeyboardInit.getInstance().setFont("dejavu_sans");
        activity = editor(new Intent(context, CustomizationActivity.class));
        activity.binding.btnSave.performClick();
        // With name and font valid, the missing photo is what blocks this save.
        assertEquals(context.getString(R.string.please_choose_one_photo), okay(activity, "Fine"));

        // None of the rejected attempts stored a keyboard, wrote an image or left the screen.
        assertEquals(1, pref.getItemList().size());
        assertFalse(new File(context.getCacheDir(), "Fine.png").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedKeyboardHoldsEachTabsChoiceAndTheEditedBackground() throws IOException {
        // Runs AsyncTask work inline on the calling thread, so any background step of the editor
        // finishes before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives every media source a default MediaInfo, so the shadow player accepts the sound
        // page's preview.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CustomizationActivity activity = editor("1grey.png");
        // Opacity 50 of 100 is alpha 127; the brightness bar's middle (100) adds nothing, 130 adds 30.
        ((SeekBar) tab(activity, 0, R.id.sbOpacity)).setProgress(50);
        ((SeekBar) tab(activity, 0, R.id.sbBrightness)).setProgress(130);
        // Positions 2, 3 and 4 of the text, key and non-key colour grids give the #FFE53935,
        // 0xFFFB8C00 and 0xFFFDD835 asserted below.
        click(tab(activity, 1, R.id.rcvTextColor), 2);
        click(tab(activity, 1, R.id.rcvKeyColor), 3);
        click(tab(activity, 1, R.id.rcvNonKeyColor), 4);
        ((SeekBar) tab(activity, 1, R.id.sbKeyOpacity)).setProgress(30);
        ((SeekBar) tab(activity, 1, R.id.sbNonKeyOpacity)).setProgress(70);
        // Font position 2 is dejavu_serif; the plus button then raises the text size one step,
        // from 20 to 21.
        click(tab(activity, 2, R.id.gradientThemeRV), 2);
        ((View) tab(activity, 2, R.id.ivPlus)).performClick();
        // The animation page's root view is its grid; position 1 stores R.drawable.touch_anim2.
        click(tab(activity, 3, 0), 1);
        // The listener is set just before the sound click, so players.get(0) is the player that
        // click creates.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Sound position 1 stores R.raw.type.
        click(tab(activity, 4, R.id.gradientThemeRV), 1);
        // The sound's preview plays once, then its player is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        activity.binding.btnSave.performClick();
        // The toast result is ignored here; the stored values below show the save went through.
        okay(activity, "Look");

        Keyboard saved = pref.getItem("Look.png");
        assertEquals("dejavu_serif", saved.getFont());
        assertEquals(R.font.dejavu_serif, saved.getFontID());
        assertEquals(21f, saved.getButtonSize(), 0);
        assertEquals("#FFE53935", saved.getTextColor());
        assertEquals(0xFFFB8C00, saved.getTextKeyColor());
        assertEquals(0xFFFDD835, saved.getNonTextKeyColor());
        assertEquals(30, saved.getTextKeyOpacity());
        assertEquals(70, saved.getNonTextKeyOpacity());
        assertEquals(R.drawable.touch_anim2, saved.getAnimation());
        assertEquals(R.raw.type, saved.getSound());

        int pixel;
        try (FileInputStream in = new FileInputStream(new File(context.getCacheDir(), "Look.png"))) {
            // Pixel (1, 1) of the saved image is read back to check the background edits were
            // applied to the file.
            pixel = BitmapFactory.decodeStream(in).getPixel(1, 1);
        }
        assertEquals(127, Color.alpha(pixel));
        // Grey 100 plus brightness 30 gives 130; the delta of 1 allows for rounding in the colour
        // filter and PNG round trip.
        assertEquals(130, Color.red(pixel), 1);
        assertEquals(130, Color.blue(pixel), 1);
    }
}
