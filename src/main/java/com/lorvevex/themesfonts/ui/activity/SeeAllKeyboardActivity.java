/*
 * Builds a two-column grid from the keyboards stored in MyKeyboardPref, wrapping each one as a
 * KeyboardDummy of type Mine. A tap copies the stored keyboard into the KeyboardInit singleton and
 * starts CustomizationActivity with is_edit set. The list is built only in onCreate, so keyboards
 * saved while this screen stays open are not added.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.adater.MyKeyboardDummyAdapter;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.models.KeyboardDummy;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Every saved own keyboard in a grid; a tap opens it again in the editor.
 */
public class SeeAllKeyboardActivity extends AppCompatActivity implements MyKeyboardDummyAdapter.OnClickKeyboardListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);

        ArrayList<KeyboardDummy> list = new ArrayList<>();
        for (Keyboard keyboard : MyKeyboardPref.getInstance(this).getItemList()) {
            // The name is the key that onClickMine later passes back to getItem to load the full
            // keyboard.
            list.add(new KeyboardDummy(keyboard.getName(), CategoryConstant.Mine, true));
        }
        MyKeyboardDummyAdapter adapter = new MyKeyboardDummyAdapter(list, new ArrayList<>(), this, false);
        adapter.setOnClickKeyboardListener(this);
        RecyclerView rcvSeeAll = findViewById(R.id.rcvSeeAll);
        rcvSeeAll.setLayoutManager(new GridLayoutManager(this, 2));
        rcvSeeAll.setAdapter(adapter);
    }

    @Override
    public void onClickMine(String name, String type) {
        // The editor reads every value of the keyboard from KeyboardInit in edit mode.
        Keyboard keyboard = MyKeyboardPref.getInstance(this).getItem(name);
        // KeyboardInit is shared; each value set below replaces whatever an earlier edit left in
        // it.
        KeyboardInit init = KeyboardInit.getInstance();
        init.setName(name);
        init.setFont(keyboard.getFont());
        // The background photo is the cache file named after the keyboard, the same file
        // KeyboardDetailActivity shows for it.
        init.setPhoto(new File(getCacheDir(), name).getPath());
        init.setTextColor(keyboard.getTextColor());
        init.setTextKeyColor(keyboard.getTextKeyColor());
        init.setNonTextKeyColor(keyboard.getNonTextKeyColor());
        init.setTextKeyOpacity(keyboard.getTextKeyOpacity());
        init.setNonTextKeyOpacity(keyboard.getNonTextKeyOpacity());
        init.setFontID(keyboard.getFontID());
        init.setButtonSize(keyboard.getButtonSize());
        init.setAnimation(keyboard.getAnimation());
        init.setSound(keyboard.getSound());
        // The keyboard's volumeSound becomes the editor's volume, and volumeVibration becomes its
        // vibration duration in the next line.
        init.setVolume(keyboard.getVolumeSound());
        init.setVibrationMs(keyboard.getVolumeVibration());
        init.setVibration(keyboard.isVibration());
        init.setFontKeyboard(keyboard.getFontKeyboard());
        // Started only after every value above is set, since the editor reads them when it opens.
        startActivity(new Intent(this, CustomizationActivity.class).putExtra("is_edit", true));
    }
}
