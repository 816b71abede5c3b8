/*
 * Shows one theme as a background image behind a keyboard preview, with a three-column grid of
 * related themes whose taps replace it through onClick. The "type" extra picks the source:
 * CategoryConstant.Mine reads saved keyboards from MyKeyboardPref and the cache directory, and any
 * other value names an asset folder. The name and type fields hold the current choice, so
 * onApplyClick stores whatever was shown last.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityDetailBinding;
import com.lorvevex.themesfonts.themes.Utils;
import com.lorvevex.themesfonts.ui.adater.KeyboardDummyAdapter;
import com.lorvevex.themesfonts.ui.adater.MyKeyboardDummyAdapter;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.models.KeyboardDummy;
import com.lorvevex.themesfonts.ui.util.DesignFontsKeyboard;
import com.lorvevex.themesfonts.ui.util.KeyDataHolder;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One theme on the keyboard preview over its background, the related themes below. Apply makes it
 * the keyboard's theme and opens the try-out.
 */
public class KeyboardDetailActivity extends AppCompatActivity implements KeyboardDummyAdapter.OnClickKeyboardListener, MyKeyboardDummyAdapter.OnClickKeyboardListener {

    ActivityDetailBinding binding;
    /**
     * The theme currently shown; set by each onClick and read by onApplyClick.
     */
    String name, type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is inflated, so the language stored under app_language applies to
        // this screen.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new AdsGoogle(this).Banner_Show(findViewById(R.id.banner), this);

        // getExtras returns null when the intent has no extras, so the caller must pass "type" and
        // "name" or the next lines throw.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        // The preview uses this medium layout for every theme; only its look, font and background
        // change.
        binding.keyboardView.setKeyboard(new DesignFontsKeyboard(this, R.xml.keyboard_layout_medium));
        binding.rcvKeyboard.setLayoutManager(new GridLayoutManager(this, 3));
        if (type.equals(CategoryConstant.Mine)) {
            // The other own keyboards, which the gallery sends as "myTheme".
            List<KeyboardDummy> mine = new Gson().fromJson(extras.getString("myTheme"), new TypeToken<ArrayList<KeyboardDummy>>() {
            }.getType());
            MyKeyboardDummyAdapter adapter = new MyKeyboardDummyAdapter(mine, new ArrayList<>(), this, true);
            adapter.setOnClickKeyboardListener(this);
            binding.rcvKeyboard.setAdapter(adapter);
        } else {
            // For an asset category, the grid gets the files in the folder named by type and those
            // in type + "Demo". For example, type "Neon" lists assets Neon/ and NeonDemo/.
            KeyboardDummyAdapter adapter = new KeyboardDummyAdapter(Utils.getFromAssets(this, type), Utils.getFromAssets(this, type + "Demo"), this, type, true, false);
            adapter.setOnClickKeyboardListener(this);
            binding.rcvKeyboard.setAdapter(adapter);
        }
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnNext.setOnClickListener(this::onApplyClick);
        // Shows the chosen theme through the same path as a tap in the grid, which also sets name
        // and type for onApplyClick.
        onClick(extras.getString("name"), type);
    }

    @Override
    public void onClick(String name, String type) {
        // Records the choice first, so Apply acts on the last theme tapped even while the image is
        // still loading.
        this.name = name;
        this.type = type;
        if (type.equals(CategoryConstant.Mine)) {
            // An own keyboard's background is the cache file named after the keyboard, and its
            // look and font come from the saved Keyboard.
            Glide.with(this).load(new File(getCacheDir(), name)).into(binding.ivBackground);
            Keyboard keyboard = MyKeyboardPref.getInstance(this).getItem(name);
            binding.keyboardView.setLook(keyboard);
            binding.keyboardView.setFontId(keyboard.getFontID());
            // Redraws now so the new look and font show at once.
            binding.keyboardView.invalidate();
        } else {
            Glide.with(this).load(Uri.parse("file:///android_asset/" + type + "/" + name)).into(binding.ivBackground);
        }
    }

    @Override
    public void onClickMine(String name, String type) {
        // Own keyboards from MyKeyboardDummyAdapter take the same path as bundled ones.
        onClick(name, type);
    }

    /**
     * Stores what the keyboard service reads, then opens the try-out. A bundled theme brings only
     * its background, so its other values are those of a new Keyboard, and it is marked as applied
     * for the gallery's "mine" list.
     */
    public void onApplyClick(View view) {
        boolean mine = type.equals(CategoryConstant.Mine);
        Keyboard keyboard = mine ? MyKeyboardPref.getInstance(this).getItem(name) : new Keyboard(name, "");
        PreferenceManager pm = PreferenceManager.getInstance();
        // THEME holds the plain keyboard name for an own keyboard but a full asset URI for a
        // bundled one, so readers of THEME must handle both forms.
        pm.putString("THEME", mine ? name : "file:///android_asset/" + type + "/" + name);
        pm.putString("FOLDER", type);
        pm.putString("NAME", name);
        pm.putInt("SOUND", keyboard.getSound());
        pm.putFloat("VOLUME", keyboard.getVolumeSound());
        pm.putBoolean("IS_VIBRATION", keyboard.isVibration());
        pm.putInt("VIBRATION_MS", keyboard.getVolumeVibration());
        pm.putInt("ANIMATION", keyboard.getAnimation());
        pm.putInt("FONT_ID", keyboard.getFontID());
        if (!mine) {
            // The key joins type and name with no separator: type "Neon" and name "a.png" give
            // "theme_Neona.png".
            new KeyDataHolder(this).putBoolean("theme_" + type + name, true);
        }
        // The try-out gets the same type and name that were just stored.
        startActivity(new Intent(this, KeyboardTestActivity.class).putExtra("type", type).putExtra("name", name));
    }
}
