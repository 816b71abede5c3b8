/*
 * Robolectric tests for the theme gallery (KeyBoardFragment in a plain FragmentActivity),
 * KeyboardDetailActivity, KeyboardTestActivity and SeeAllKeyboardActivity. They check the category
 * grids, what applying a theme writes to PreferenceManager and KeyDataHolder, the list of own and
 * applied keyboards, the try-out counter with its rating dialog, and opening an own keyboard in
 * the editor. ownKeyboard stores a Keyboard in MyKeyboardPref and can add a cache file of the same
 * name, which decides whether the gallery lists it. gallery() keeps its controller so a test can
 * cycle the host through the lifecycle later.
 */
package com.lorvevex.themesfonts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.fragment.KeyBoardFragment;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.util.KeyDataHolder;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read to see the keys applying a theme writes, such as THEME, FOLDER, SOUND and rate_times.
     */
    private final PreferenceManager pm = PreferenceManager.getInstance();

    /**
     * Set by gallery() so a test can stop and restart the same gallery it built.
     */
    private ActivityController<FragmentActivity> galleryController;

    private FragmentActivity gallery() {
        // AsyncTasks run inline, so the fragment's grids are filled by the time gallery() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        galleryController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = galleryController.get();
        // commitNow adds the fragment synchronously into the content view, so its views can be
        // found right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyBoardFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static void click(RecyclerView grid, int position) {
        grid.measure(0, 0);
        // Taller than the editor's helper so more rows are laid out; holders outside the laid-out
        // area are null.
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The "myTheme" extra is a JSON array holding one entry with the same name and type and
     * isCreated true.
     */
    private KeyboardDetailActivity detail(String name, String type) {
        Intent intent = new Intent(context, KeyboardDetailActivity.class).putExtra("name", name)
                .putExtra("type", type).putExtra("myTheme", "[{\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"isCreated\":true}]");
        return Robolectric.buildActivity(KeyboardDetailActivity.class, intent).setup().get();
    }

    /**
     * The try-out screen reads only the name and type extras.
     */
    private KeyboardTestActivity tryOut(String name, String type) {
        Intent intent = new Intent(context, KeyboardTestActivity.class).putExtra("name", name).putExtra("type", type);
        return Robolectric.buildActivity(KeyboardTestActivity.class, intent).setup().get();
    }

    /**
     * The font name "Sans" is a plain label; the fields set below are the ones later checked in
     * preferences or KeyboardInit.
     */
    private void ownKeyboard(String name, boolean withFile) throws IOException {
        Keyboard keyboard = new Keyboard(name, "Sans");
        keyboard.setSound(R.raw.type);
        keyboard.setVolumeSound(0.5f);
        keyboard.setVibration(true);
        // The volume vibration value 30 is what the editor later shows as getVibrationMs and what
        // applying stores as VIBRATION_MS.
        keyboard.setVolumeVibration(30);
        keyboard.setAnimation(R.drawable.bg_category);
        keyboard.setFontID(R.font.dejavu_serif);
        keyboard.setTextKeyOpacity(40);
        keyboard.setTextColor("#FF000000");
        MyKeyboardPref.getInstance(context).addItem(keyboard);
        // An empty file is enough: the gallery lists an own keyboard only when its cache file
        // exists, so "Gone.png" is skipped.
        if (withFile) {
            new FileOutputStream(new File(context.getCacheDir(), name)).close();
        }
    }

    @Test
    public void galleryListsEachCategoryAndATapOpensTheDetail() {
        FragmentActivity host = gallery();
        RecyclerView grid = host.findViewById(R.id.rcvTrending);
        Set<RecyclerView.Adapter<?>> grids = new HashSet<>();
        // Each category tab replaces the grid's adapter; the set then counts six distinct
        // adapters, one per tab.
        for (int tab : new int[]{R.id.tvTrending, R.id.tvNeon, R.id.tvCute, R.id.tvAnime, R.id.tvAninmal, R.id.tvKpop}) {
            host.findViewById(tab).performClick();
            assertEquals(3, grid.getAdapter().getItemCount());
            grids.add(grid.getAdapter());
        }
        assertEquals(6, grids.size());

        // The loop ended on the K-pop tab, so position 2 opens type "KPop" with name "theme3.png".
        click(grid, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(KeyboardDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("KPop", intent.getStringExtra("type"));
        assertEquals("theme3.png", intent.getStringExtra("name"));
    }

    @Test
    public void applyStoresTheShownThemeAndOpensTheTryOut() {
        KeyboardDetailActivity detail = detail("theme1.png", "Neon");
        // The detail shows three themes of the folder; position 1 selects "theme2.png".
        assertEquals(3, detail.binding.rcvKeyboard.getAdapter().getItemCount());
        click(detail.binding.rcvKeyboard, 1);
        detail.binding.btnNext.performClick();

        assertEquals("file:///android_asset/Neon/theme2.png", pm.getString("THEME", ""));
        assertEquals("Neon", pm.getString("FOLDER", ""));
        assertEquals("theme2.png", pm.getString("NAME", ""));
        // The applied flag key is "theme_" + folder + name, which the gallery's list of applied
        // themes reads.
        assertTrue(new KeyDataHolder(context).getBoolean("theme_Neontheme2.png"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(KeyboardTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Neon", intent.getStringExtra("type"));
        assertEquals("theme2.png", intent.getStringExtra("name"));
    }

    @Test
    public void applyOfOwnKeyboardStoresItsValuesAndABundledThemeClearsThem() throws IOException {
        ownKeyboard("Blue.png", true);
        // Applying an own keyboard copies its sound, volume, vibration, animation and font into
        // preferences.
        detail("Blue.png", "cache").binding.btnNext.performClick();
        assertEquals("Blue.png", pm.getString("THEME", ""));
        assertEquals("cache", pm.getString("FOLDER", ""));
        assertEquals(R.raw.type, pm.getInt("SOUND"));
        assertEquals(0.5f, pm.getFloat("VOLUME"), 0);
        assertTrue(pm.getBoolean("IS_VIBRATION"));
        assertEquals(30, pm.getInt("VIBRATION_MS"));
        assertEquals(R.drawable.bg_category, pm.getInt("ANIMATION"));
        assertEquals(R.font.dejavu_serif, pm.getInt("FONT_ID"));
        // No applied flag is set for a cache keyboard; it is listed through its own entry instead.
        assertFalse(new KeyDataHolder(context).getBoolean("theme_cacheBlue.png"));

        // A bundled theme then resets those own-keyboard values to 0 and false.
        detail("theme1.png", "Cute").binding.btnNext.performClick();
        assertEquals(0, pm.getInt("SOUND"));
        assertFalse(pm.getBoolean("IS_VIBRATION"));
        assertEquals(0, pm.getInt("ANIMATION"));
        assertEquals(0, pm.getInt("FONT_ID"));
    }

    @Test
    public void mineListsOwnKeyboardsWithTheirCacheFileAndAppliedThemes() throws IOException {
        // With no own or applied keyboards the whole section is hidden.
        assertEquals(View.GONE, gallery().findViewById(R.id.llMines).getVisibility());

        ownKeyboard("Blue.png", true);
        ownKeyboard("Gone.png", false);
        new KeyDataHolder(context).putBoolean("theme_Neontheme2.png", true);
        FragmentActivity host = gallery();
        assertEquals(View.VISIBLE, host.findViewById(R.id.llMines).getVisibility());
        RecyclerView mine = host.findViewById(R.id.rcvMine);
        // Two entries: "Blue.png", whose file exists, and the flagged Neon theme; "Gone.png" has
        // no file and is left out.
        assertEquals(2, mine.getAdapter().getItemCount());

        click(mine, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("cache", intent.getStringExtra("type"));
        assertEquals("Blue.png", intent.getStringExtra("name"));
        // Entry 1 is the applied bundled theme, opened with its own folder as type.
        click(mine, 1);
        assertEquals("Neon", shadowOf(host).getNextStartedActivity().getStringExtra("type"));

        // Back on the open gallery after applying a KPop theme: each entry once.
        detail("theme1.png", "KPop").binding.btnNext.performClick();
        // Takes the same gallery through stop and restart; the list then holds three entries, the
        // new KPop one added without repeating the earlier two.
        galleryController.pause().stop().restart().start().resume();
        assertEquals(3, mine.getAdapter().getItemCount());
    }

    @Test
    public void tryOutLoadsTheThemeAndCountsDistinctPreviews() {
        // The folder field takes the type extra; the first preview of a theme raises rate_times to
        // 1.
        assertEquals("cache", tryOut("Blue.png", "cache").folder);
        assertEquals(1, pm.getInt("rate_times"));
        // Previewing the same theme again leaves the count at 1; only a theme not yet previewed
        // raises it.
        tryOut("Blue.png", "cache");
        assertEquals(1, pm.getInt("rate_times"));
        assertEquals("Neon", tryOut("theme1.png", "Neon").folder);
        assertEquals(2, pm.getInt("rate_times"));
        // With no rate_keys stored, no rating dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingDialogShowsWhenTheCountMeetsRateKeysUnlessRated() {
        // rate_keys lists counts as a JSON array; the dialog shows when rate_times reaches one of
        // them.
        pm.putString("rate_keys", "[2]");
        tryOut("theme1.png", "Neon");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The second distinct preview makes rate_times 2, which matches the key and shows the
        // dialog.
        KeyboardTestActivity activity = tryOut("theme2.png", "Neon");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Five stars: Okay opens the store page, closes the dialog and stores the rating.
        ((RatingBar) dialog.findViewById(R.id.rbRate)).setRating(5);
        dialog.findViewById(R.id.btnOkay).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        assertTrue(pm.getBoolean("is_rated"));

        ShadowAlertDialog.reset();
        // Setting the count back to 1 lets the next preview reach 2 again, yet is_rated keeps the
        // dialog away.
        pm.putInt("rate_times", 1);
        tryOut("theme3.png", "Neon");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void galleryLeftBeforeItsThemesLoadedDoesNotCrash() {
        List<Runnable> tasks = new ArrayList<>();
        // Tasks are queued instead of run, so loading is still pending when the host goes away.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyBoardFragment()).commitNow();
        // The host is destroyed before any queued task runs; running them afterwards and idling
        // must complete without an exception.
        controller.pause().stop().destroy();
        tasks.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seeAllOpensAnOwnKeyboardInTheEditor() throws IOException {
        ownKeyboard("Blue.png", true);
        SeeAllKeyboardActivity seeAll = Robolectric.buildActivity(SeeAllKeyboardActivity.class).setup().get();
        // Position 0 is "Blue.png", the only stored keyboard.
        click(seeAll.findViewById(R.id.rcvSeeAll), 0);

        Intent intent = shadowOf(seeAll).getNextStartedActivity();
        assertEquals(CustomizationActivity.class.getName(), intent.getComponent().getClassName());
        // The editor intent carries is_edit true, and KeyboardInit is loaded from the stored
        // keyboard before it starts.
        assertTrue(intent.getBooleanExtra("is_edit", false));
        KeyboardInit init = KeyboardInit.getInstance();
        assertEquals("Blue.png", init.getName());
        // The photo is the keyboard's file in the cache directory, given as a full path.
        assertEquals(new File(context.getCacheDir(), "Blue.png").getPath(), init.getPhoto());
        assertEquals(40, init.getTextKeyOpacity());
        assertEquals(R.font.dejavu_serif, init.getFontID());
        assertEquals(30, init.getVibrationMs());
    }
}
