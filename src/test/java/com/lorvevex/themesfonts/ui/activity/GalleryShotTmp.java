package com.lorvevex.themesfonts.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvevex.themesfonts.ui.fragment.KeyBoardFragment;
import com.lorvevex.themesfonts.ui.util.KeyDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class GalleryShotTmp {
    static void shot(Activity a, String n) throws Exception {
        for (int i = 0; i < 30; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File("/tmp/" + n + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        new KeyDataHolder(RuntimeEnvironment.getApplication()).putBoolean("theme_Neontheme2.png", true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyBoardFragment()).commitNow();
        host.findViewById(com.lorvevex.themesfonts.R.id.tvCute).performClick();
        shot(host, "g_gallery");
        Intent i = new Intent(host, KeyboardDetailActivity.class).putExtra("name", "theme2.png").putExtra("type", "Neon").putExtra("myTheme", "[]");
        shot(Robolectric.buildActivity(KeyboardDetailActivity.class, i).setup().get(), "g_detail");
        Intent t = new Intent(host, KeyboardTestActivity.class).putExtra("name", "theme2.png").putExtra("type", "Neon");
        shot(Robolectric.buildActivity(KeyboardTestActivity.class, t).setup().get(), "g_test");
    }
}
