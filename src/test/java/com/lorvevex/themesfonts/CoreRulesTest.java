/*
 * Robolectric tests of three rules. The font switcher rewrites only the own keyboard named in its
 * intent. The default input method check matches only this app's service. An asset folder lists
 * its files. Robolectric starts each test with empty preferences in the application context.
 */
package com.lorvevex.themesfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorvevex.themesfonts.themes.Utils;
import com.lorvevex.themesfonts.ui.activity.FontSwitcherActivity;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.util.KeyboardSupport;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Starts the font switcher with the keyboard's name as the "name" extra, then clicks the font
     * at that list position; setup takes the activity to resumed, so its list has child views to
     * click.
     */
    private void pickFont(String name, int position) {
        Intent intent = new Intent(context, FontSwitcherActivity.class).putExtra("name", name);
        RecyclerView fonts = Robolectric.buildActivity(FontSwitcherActivity.class, intent).setup().get()
                .findViewById(R.id.rcvFont);
        fonts.getChildAt(position).performClick();
    }

    @Test
    public void fontSwitcherRefontsOnlyTheNamedOwnKeyboard() {
        // Keyboards are named by their background file names, since MyKeyboardPref looks them up
        // by name.
        Keyboard blue = new Keyboard("Blue.png", "Sans");
        // A non-default opacity, so the test can show that a font change keeps the other settings.
        blue.setTextKeyOpacity(80);
        MyKeyboardPref.getInstance(context).addItem(blue);
        MyKeyboardPref.getInstance(context).addItem(new Keyboard("Red.png", "Sans"));
        // The resource id at index 1 of R.array.fonts is the font id expected after picking
        // position 1.
        int font = context.getResources().obtainTypedArray(R.array.fonts).getResourceId(1, 0);
        pickFont("Blue.png", 1);
        // With no name the switcher must leave every own keyboard alone, so Red keeps font 0.
        pickFont(null, 2);

        MyKeyboardPref pref = MyKeyboardPref.getInstance(context);
        assertEquals(font, pref.getItem("Blue.png").getFontID());
        assertEquals(80, pref.getItem("Blue.png").getTextKeyOpacity());
        assertEquals(0, pref.getItem("Red.png").getFontID());
        // Lookup is exact: a name without its extension finds nothing.
        assertNull(pref.getItem("Blue"));
    }

    @Test
    public void defaultInputMethodIsThisKeyboardOnlyWhenSelected() {
        // No default input method is set yet.
        assertFalse(KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.other.ime/.Service");
        assertFalse(KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context));
        // The short form pkg/.ui.service.DesignFontKeyboardService must match the service's full
        // component name.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                context.getPackageName() + "/.ui.service.DesignFontKeyboardService");
        assertTrue(KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context));
    }

    @Test
    public void assetFolderIsListedAndMissingFolderIsEmpty() {
        // Trending names an asset folder with files; a folder that is not in the assets yields an
        // empty list rather than an error.
        assertFalse(Utils.getFromAssets(context, CategoryConstant.Trending).isEmpty());
        assertTrue(Utils.getFromAssets(context, "NoSuchFolder").isEmpty());
    }
}
