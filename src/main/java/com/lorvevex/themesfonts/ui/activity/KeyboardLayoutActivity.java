/*
 * Lets the user tune three stored keyboard settings (height, gap between rows and gap between
 * keys) on a screen with a themed background and an animation. onCreate reads the saved values
 * from PreferenceManager into three fields and shows them on three seek bars and their labels, and
 * it wires plus and minus buttons that move a bar by 25. Each bar change updates its field, and
 * save() clamps all three fields, writes them back, then puts focus on the text field and restarts
 * input on it. The row gap is stored 24 higher than its bar position. A static helper builds a
 * query string from other stored preferences.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityKeyboardLayoutBinding;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.util.DesignFontsKeyboard;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;
import com.bumptech.glide.Glide;

import java.io.File;

public class KeyboardLayoutActivity extends AppCompatActivity {
    ActivityKeyboardLayoutBinding binding;
    private String idBanner = "";
    private String idNative = "";
    private String idInter = "";
    public DesignFontsKeyboard designFontsKeyboard;

    /**
     * Working copies of the three settings. The listeners change them and save() writes all three
     * at once, so one save also stores whatever the other two bars hold at that moment.
     */
    int keyboardHeight = 1;
    int verticalGap = 1;
    int horizontalGap = 1;
    /**
     * Holds either a default key containing THEME, a string containing file:/, or a file name in
     * the cache directory; setKeyboardLayout picks the background source from it.
     */
    String theme = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(KeyboardLayoutActivity.this);
        super.onCreate(savedInstanceState);
        binding = ActivityKeyboardLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsGoogle adsGoogle = new AdsGoogle(KeyboardLayoutActivity.this);
        adsGoogle.Banner_Show(findViewById(R.id.banner), KeyboardLayoutActivity.this);
        AdsGoogle.Interstitial_Show_Counter(KeyboardLayoutActivity.this);
        // The default THEME1 takes the bundled-drawable branch in setKeyboardLayout.
        theme = PreferenceManager.getInstance().getString("THEME", "THEME1");
        binding.ivBack.setOnClickListener(this::onBackButtonClick);
        keyboardHeight = PreferenceManager.getInstance().getInt("keyboard_height");
        verticalGap = PreferenceManager.getInstance().getInt("keyboard_vertical_gap");
        horizontalGap = PreferenceManager.getInstance().getInt("keyboard_horizontal_gap");
        // The key height is read again from preferences inside setKeyboardLayout, not from the
        // argument passed here.
        setKeyboardLayout(keyboardHeight);


        // The in-app keyboard preview is hidden, and focus goes to edtName, the same field that
        // save() restarts input on.
        binding.keyboardView.setVisibility(View.GONE);
        binding.edtName.requestFocus();
        binding.tvValueSize.setText(keyboardHeight + "");
        // The stored row gap is the bar position plus 24, so a stored 40 is shown and set as 16.
        // Keep this offset in step with the sbSpaceBetweenRows listener, which adds the 24 back.
        binding.tvValueRow.setText((verticalGap - 24) + "");
        binding.tvValueButton.setText(horizontalGap + "");
        binding.ivMinus.setOnClickListener(this::onKeyboardHeightMinusClick);
        binding.ivPlus.setOnClickListener(this::onKeyboardHeightPlusClick);
        binding.ivMinusVertical.setOnClickListener(this::onVerticalGapMinusClick);
        binding.ivPlusVertical.setOnClickListener(this::onVerticalGapPlusClick);
        binding.ivMinusHorizontal.setOnClickListener(this::onHorizontalGapMinusClick);
        binding.ivPlusHorizontal.setOnClickListener(this::onHorizontalGapPlusClick);
        // The bars are filled before their listeners are attached, so these calls run none of the
        // handlers below.
        binding.sbKBHeight.setProgress(keyboardHeight);
        binding.sbSpaceBetweenRows.setProgress(verticalGap - 24);
        binding.sbSpaceBetweenButton.setProgress(horizontalGap);
        binding.sbKBHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the field and label change while dragging; the value is stored on release
                // or by a plus or minus click.
                keyboardHeight = progress;
                binding.tvValueSize.setText(keyboardHeight + "");


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Persists once the finger is lifted, not on every step of the drag.
                save();
            }
        });
        binding.sbSpaceBetweenRows.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvValueRow.setText(progress + "");
                // Adds back the 24 taken off when the bar was filled, so a bar position of 10
                // becomes a stored gap of 34.
                verticalGap = progress + 24;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                save();
            }
        });
        binding.sbSpaceBetweenButton.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvValueButton.setText(progress + "");
                horizontalGap = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                save();
            }
        });


    }


    public void onBackButtonClick(View v) {
        onBackPressed();
    }


    public void onKeyboardHeightMinusClick(View view) {
        // SeekBar clamps the new progress to its range and calls onProgressChanged when the value
        // changes. That updates keyboardHeight before save() runs, so a step past either end
        // leaves the field at the bar's limit.
        binding.sbKBHeight.setProgress(binding.sbKBHeight.getProgress() - 25);
        save();
    }

    public void onKeyboardHeightPlusClick(View view) {
        binding.sbKBHeight.setProgress(binding.sbKBHeight.getProgress() + 25);
        save();
    }


    public void onVerticalGapMinusClick(View view) {
        // Uses the same 25 step; the bar listener turns the new position into verticalGap by
        // adding 24.
        binding.sbSpaceBetweenRows.setProgress(binding.sbSpaceBetweenRows.getProgress() - 25);
        save();
    }

    public void onVerticalGapPlusClick(View view) {
        binding.sbSpaceBetweenRows.setProgress(binding.sbSpaceBetweenRows.getProgress() + 25);
        save();
    }

    public void onHorizontalGapMinusClick(View view) {
        binding.sbSpaceBetweenButton.setProgress(binding.sbSpaceBetweenButton.getProgress() - 25);
        save();
    }

    public void onHorizontalGapPlusClick(View view) {
        binding.sbSpaceBetweenButton.setProgress(binding.sbSpaceBetweenButton.getProgress() + 25);
        save();
    }


    /**
     * Clamps and stores all three fields. A height or key gap of 0 is raised to 1, and a row gap
     * above 100 is cut to 100 (bar position 76); no other bound is applied here.
     */
    public void save() {
        if (keyboardHeight == 0) {
            keyboardHeight = 1;
        }
        if (verticalGap > 100) {
            verticalGap = 100;
        }
        if (horizontalGap == 0) {
            horizontalGap = 1;
        }


        PreferenceManager.getInstance().putInt("keyboard_height", keyboardHeight);
        PreferenceManager.getInstance().putInt("keyboard_vertical_gap", verticalGap);
        PreferenceManager.getInstance().putInt("keyboard_horizontal_gap", horizontalGap);
        // Refocuses edtName and asks the input method manager to restart input on it, so the input
        // method begins a new session on that field once the new values are written.
        binding.edtName.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).restartInput(binding.edtName);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the preview keyboard from R.xml.keyboard_layout_quite and sizes its keys from the
     * stored keyboard_height. It then picks the background from theme and loads the animation from
     * KeyboardInit.
     */
    void setKeyboardLayout(int keyboardHeight) {
        designFontsKeyboard = new DesignFontsKeyboard(KeyboardLayoutActivity.this,
                R.xml.keyboard_layout_quite);

        binding.keyboardView.setKeyboard(designFontsKeyboard);
        designFontsKeyboard.setKeyHeight(PreferenceManager.getInstance().getInt("keyboard_height"));
        // Every callback is empty, so presses on the preview produce no input.
        binding.keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {

            }

            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {

            }

            @Override
            public void onText(CharSequence text) {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeUp() {

            }
        });
        KeyboardInit keyboardInit = KeyboardInit.getInstance();
        // Theme strings without THEME are user images. One containing file:/ is parsed as a URI,
        // and any other is a file name in the cache directory, so bg.png loads
        // getCacheDir()/bg.png. Strings containing THEME get the bundled bg_theme drawable.
        if (!theme.contains("THEME") && theme.contains("file:/")) {
            Glide.with(this).load(Uri.parse(theme)).centerCrop().into(binding.keyboardBG);
        } else if (!theme.contains("THEME") && !theme.contains("file:/")) {
            Glide.with(this).load(new File(getCacheDir(), theme)).centerCrop().into(binding.keyboardBG);
        } else {
            Glide.with(this).load(R.drawable.bg_theme).into(binding.keyboardBG);
        }
        binding.keyboardView.invalidate();
        Glide.with(this).load(keyboardInit.getAnimation()).into(binding.ivKbAnimation);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Reads fb, data, aid and gaid from the shared preferences named after the package. fb wins
     * over data when both are set, and the chosen value is split on underscores into numbered sub
     * parameters. Returns an empty string when both are empty.
     */
    public static String getQueryString(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String data = sharedPref.getString("data", "");
        String fb = sharedPref.getString("fb", "");
        String aid = sharedPref.getString("aid", "");
        String gaid = sharedPref.getString("gaid", "");
        if (!fb.isEmpty()) {
            String[] subs = fb.split("_");
            return buildQueryString(subs, aid, gaid);
        }
        if (!data.isEmpty()) {
            String[] subs = data.split("_");
            return buildQueryString(subs, aid, gaid);
        }
        return "";
    }

    private static String buildQueryString(String[] subs, String aid, String gaid) {
        // The values are appended as they are. For example, subs {a, b} with aid X and gaid Y give
        // ?aid=X&gaid=Y&sub1=a&sub2=b.
        StringBuilder sb = new StringBuilder("?aid=" + aid + "&gaid=" + gaid);
        for (int i = 0; i < subs.length; i++) {
            sb.append("&sub").append(i + 1).append("=").append(subs[i]);
        }
        return sb.toString();
    }
}
