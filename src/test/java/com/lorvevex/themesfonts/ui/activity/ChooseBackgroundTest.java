/*
 * Robolectric tests of the background chooser. A pick from one of its grids, or a gallery image
 * passed through the crop screen, is written to the cache. That file's name either opens the
 * editor or, when the chooser was started with isForResult, is returned as the result. The helpers
 * click items, wait for the chooser's background work and check that the cached file decodes as an
 * image.
 */
package com.lorvevex.themesfonts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseBackgroundTest {

    /**
     * Runs AsyncTasks inline on the calling thread, so work the activity starts that way finishes
     * during setup and idle.
     */
    private static ChooseBackgroundActivity chooser(boolean isForResult) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ChooseBackgroundActivity activity = Robolectric.buildActivity(ChooseBackgroundActivity.class,
                new Intent().putExtra("isForResult", isForResult)).setup().get();
        // Runs main-thread work posted during setup, so the grids are filled before items are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View item(RecyclerView grid, int position) {
        // A RecyclerView creates no item views until it is measured and laid out; a 1000 by 1000
        // px layout binds the first items so findViewHolderForAdapterPosition can find them.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Next writes on its own thread; waits for the screen it opens. */
    private static Intent next(ChooseBackgroundActivity activity) throws InterruptedException {
        activity.binding.tvNext.performClick();
        Intent intent = null;
        // Polls up to 500 times 10 ms apart, about five seconds. It stops early once a screen is
        // started, or once the activity is finishing, which is how a returned result shows.
        for (int i = 0; i < 500 && intent == null && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // null when the activity finished instead of starting a screen.
        return intent;
    }

    private static String openedFile(ChooseBackgroundActivity activity, Intent intent, String picked) throws IOException {
        assertEquals(CustomizationActivity.class.getName(), intent.getComponent().getClassName());
        String filename = intent.getStringExtra("filename");
        // Checked with endsWith, so the cached name may carry a prefix before the picked file's
        // name.
        assertTrue(filename.endsWith(picked));
        try (FileInputStream in = new FileInputStream(new File(activity.getCacheDir(), filename))) {
            // decodeStream returns null for data that is not an image, so this proves the cached
            // file is a picture.
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        return filename;
    }

    @Test
    public void pickFromEachGridAndNextOpensEditorWithTheFileInCache() throws Exception {
        ChooseBackgroundActivity activity = chooser(false);
        // Position 1 is clicked in each grid, and picked lists the file names expected for those
        // clicks.
        RecyclerView[] grids = {activity.binding.rcvTrending, activity.binding.rcvColor, activity.binding.rcvGradient};
        String[] picked = {"ocean.png", "red.png", "teal.png"};
        for (int i = 0; i < 3; i++) {
            item(grids[i], 1).performClick();
            assertEquals(View.VISIBLE, item(grids[i], 1).findViewById(R.id.ivSelected).getVisibility());
            // One pick across all three grids: the earlier one is no longer marked.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, item(grids[0], 1).findViewById(R.id.ivSelected).getVisibility());
            // Each pick is written to its own cached file, which opens the editor again.
            openedFile(activity, next(activity), picked[i]);
        }

        // Started by the editor to change its background: Next returns the file instead.
        activity = chooser(true);
        item(activity.binding.rcvColor, 2).performClick();
        // Nothing is started here: the chooser finishes with a result instead.
        assertNull(next(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String filename = shadowOf(activity).getResultIntent().getStringExtra("filename");
        // Only the file's existence is checked, because its name follows the colour at that
        // position.
        assertTrue(new File(activity.getCacheDir(), filename).exists());
    }

    /** Picks content://pictures/7 ("photo.png") in the gallery and returns it from the crop screen. */
    private static void pickAndCrop(ChooseBackgroundActivity activity) throws IOException {
        Uri picked = Uri.parse("content://pictures/7");
        // The gallery content the chooser reads is served from an asset image.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, activity.getAssets().open("Color/red.png"));
        // The cursor answers every column query with "photo.png", which becomes the display name
        // the cached file is named after.
        shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
            public boolean moveToFirst() {
                return true;
            }

            public int getColumnIndex(String column) {
                return 0;
            }

            public String getString(int index) {
                return "photo.png";
            }

            public void close() {
            }
        });

        // btnCreate opens the gallery picker; its started intent is then answered as if that image
        // were chosen.
        activity.binding.btnCreate.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // Only create runs, so the assertion below needs uCrop to have set its result by then.
        UCropActivity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        // uCrop's result intent, which carries the cropped output, is handed back to the chooser
        // as the crop result.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropActivity).getResultIntent());
    }

    @Test
    public void galleryImageGoesThroughCropIntoCacheAndOpensEditor() throws Exception {
        ChooseBackgroundActivity activity = chooser(false);
        pickAndCrop(activity);
        // Unlike the grid path, no waiting is needed, because the editor has been started by the
        // time receiveResult returns.
        openedFile(activity, shadowOf(activity).getNextStartedActivity(), "photo.png");

        // Started by the editor: the cropped image is returned instead.
        activity = chooser(true);
        pickAndCrop(activity);
        // Started for a result, the chooser opens nothing and finishes with the cropped file's
        // name.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String filename = shadowOf(activity).getResultIntent().getStringExtra("filename");
        assertTrue(filename.endsWith("photo.png") && new File(activity.getCacheDir(), filename).exists());
    }
}
