package com.lorvevex.themesfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevex.themesfonts.themes.Utils;
import com.lorvevex.themesfonts.ui.activity.CustomizationActivity;
import com.lorvevex.themesfonts.ui.activity.InputLanguageActivity;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.util.KeyboardSupport;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private CustomizationActivity editor(boolean isEdit) {
        Intent intent = new Intent(context, CustomizationActivity.class).putExtra("is_edit", isEdit);
        return Robolectric.buildActivity(CustomizationActivity.class, intent).setup().get();
    }

    @Test
    public void ownKeyboardIsSavedFoundUpdatedAndRefonted() {
        KeyboardInit.getInstance().setName("Blue.png");
        KeyboardInit.getInstance().setFont("Sans");
        KeyboardInit.getInstance().setTextKeyOpacity(30);
        editor(false).save(true);
        MyKeyboardPref pref = MyKeyboardPref.getInstance(context);
        assertEquals(30, pref.getItem("Blue.png").getTextKeyOpacity());
        assertNull(pref.getItem("Blue"));
        assertEquals("", KeyboardInit.getInstance().getName());

        KeyboardInit.getInstance().setName("Blue.png");
        KeyboardInit.getInstance().setTextKeyOpacity(80);
        editor(true).save(true);
        assertEquals(1, pref.getItemList().size());
        assertEquals(80, pref.getItem("Blue.png").getTextKeyOpacity());
        assertEquals("Blue.png", PreferenceManager.getInstance().getString("UPDATE_THEME", ""));

        // The font switcher re-fonts the named keyboard; without a name nothing changes.
        pref.updateFont("Blue.png", 7);
        pref.updateFont(null, 9);
        Keyboard keyboard = MyKeyboardPref.getInstance(context).getItem("Blue.png");
        assertEquals(7, keyboard.getFontID());
        assertEquals(80, keyboard.getTextKeyOpacity());
    }

    @Test
    public void defaultInputMethodIsThisKeyboardOnlyWhenSelected() {
        assertFalse(KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.other.ime/.Service");
        assertFalse(KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                context.getPackageName() + "/.ui.service.DesignFontKeyboardService");
        assertTrue(KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context));
    }

    @Test
    public void assetFolderIsListedAndMissingFolderIsEmpty() {
        assertFalse(Utils.getFromAssets(context, CategoryConstant.Trending).isEmpty());
        assertTrue(Utils.getFromAssets(context, "NoSuchFolder").isEmpty());
    }

    @Test
    public void chosenAppLanguageIsAppliedToScreens() {
        PreferenceManager.getInstance().putString("app_language", "fr");
        InputLanguageActivity activity = Robolectric.buildActivity(InputLanguageActivity.class).setup().get();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
