/*
 * Lists fonts for one keyboard and records the one the user picks. onCreate reads the starting
 * font id and the keyboard name from the launching Intent, hands the font id to SwitchFontsAdapter
 * and gives it a callback. When the adapter reports a choice, the callback writes it to two
 * preference stores and redraws the whole list.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityFontSwitcherBinding;
import com.lorvevex.themesfonts.ui.adater.SwitchFontsAdapter;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

public class FontSwitcherActivity extends AppCompatActivity {
    ActivityFontSwitcherBinding binding;
    SwitchFontsAdapter switchFontsAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityFontSwitcherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AdsGoogle(this).Banner_Show(findViewById(R.id.banner), this);
        AdsGoogle.Interstitial_Show_Counter(this);

        Intent intent = getIntent();
        // A missing "font" extra yields 0, and a missing "name" extra leaves keyboardName null,
        // which is passed unchanged to updateFont.
        int font = intent.getIntExtra("font", 0);
        String keyboardName = intent.getStringExtra("name");

        this.switchFontsAdapter = new SwitchFontsAdapter(this, new SwitchFontsAdapter.OnFontInstall() {
            @Override
            public void onChosen(int fontId, int position) {
                // The per-keyboard record and the global FONT_ID key are both written before
                // notifyDataSetChanged, so rebinding happens after the new id is stored.
                MyKeyboardPref.getInstance(FontSwitcherActivity.this).updateFont(keyboardName, fontId);
                PreferenceManager.getInstance().putInt("FONT_ID", fontId);
                FontSwitcherActivity.this.switchFontsAdapter.notifyDataSetChanged();
            }
        }, font);

        this.binding.rcvFont.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rcvFont.setAdapter(this.switchFontsAdapter);
    }

}
