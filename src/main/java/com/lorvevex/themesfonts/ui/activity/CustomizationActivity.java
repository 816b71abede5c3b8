/*
 * Builds a keyboard theme editor with a live preview, opened either for a new theme or, when the
 * intent's "is_edit" extra is true, for the theme held in the KeyboardInit singleton. Five pager
 * fragments (background, buttons, font, animation, sound) report choices back through the listener
 * interfaces this activity implements, and each callback repaints the preview keyboard, its
 * background image or the key feedback settings. Saving goes out to the background fragment via
 * IClickSave and comes back through save(boolean), which copies KeyboardInit into a Keyboard
 * model, stores it with MyKeyboardPref and restarts HomeActivity. Leaving by back or by saving
 * resets KeyboardInit.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityCustomizationBinding;
import com.lorvevex.themesfonts.databinding.DialogInputNameBinding;
import com.lorvevex.themesfonts.ui.adater.ActivityCustomAdapter;
import com.lorvevex.themesfonts.ui.fragment.AnimationFragment;
import com.lorvevex.themesfonts.ui.fragment.ButtonFragment;
import com.lorvevex.themesfonts.ui.fragment.EditBackgroundFragment;
import com.lorvevex.themesfonts.ui.fragment.FontCustomFragment;
import com.lorvevex.themesfonts.ui.fragment.SoundFragment;
import com.lorvevex.themesfonts.ui.interfaces.IChooseAnimation;
import com.lorvevex.themesfonts.ui.interfaces.IChooseButton;
import com.lorvevex.themesfonts.ui.interfaces.IChooseFont;
import com.lorvevex.themesfonts.ui.interfaces.IChooseSound;
import com.lorvevex.themesfonts.ui.interfaces.IClickSave;
import com.lorvevex.themesfonts.ui.interfaces.IEditBackground;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.singleton.ParentActivityInit;
import com.lorvevex.themesfonts.ui.util.DesignFontsKeyboard;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.regex.Pattern;

public class CustomizationActivity extends AppCompatActivity implements IClickSave, IEditBackground, IChooseButton, IChooseFont, IChooseAnimation, IChooseSound {

    /**
     * View binding for the activity layout; it is inflated in onCreate before any view is touched,
     * and every UI method here reads views through it.
     */
    ActivityCustomizationBinding binding;
    ActivityCustomAdapter customAdapter;
    private ViewPager2 viewPager;

    private String idBanner = "", idNative = "", idInter = "";

    EditBackgroundFragment editBackgroundFragment;
    FontCustomFragment fontCustomFragment;
    ButtonFragment buttonFragment;
    IEditBackground iEditBackground;
    DialogInputNameBinding dialogBinding;
    private FragmentManager fragmentManager;
    IClickSave iClickSave;
    AnimationFragment animationFragment;
    SoundFragment soundFragment;
    /**
     * Preview key-feedback settings used by onRelease: a raw sound resource, a playback volume
     * applied to both channels, a vibration length in milliseconds and a vibration switch. A new
     * theme starts with the default sound at volume 0 and a 1 ms vibration that is off; the sound
     * fragment callbacks or the edit branch of onCreate replace them.
     */
    int sound = R.raw.type;
    float volume = 0;
    float vibeMs = 1;
    boolean isVibe = false;
    /**
     * Taken from the intent's "filename" extra in onCreate and stays empty when the extra is
     * absent; it is only read through getFilename.
     */
    String filename = "";

    /**
     * The key layout shown in the preview, built from the medium keyboard XML in onCreate and
     * handed to the KeyboardView there.
     */
    public DesignFontsKeyboard designFontsKeyboard = null;

    /**
     * Sets the target that the Save button's save(true) goes to; onCreate points it at the
     * background fragment.
     */
    public void setiClickSave(IClickSave iClickSave) {
        this.iClickSave = iClickSave;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the resources loaded while inflating the
        // layout use it.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizationBinding.inflate(getLayoutInflater());

        designFontsKeyboard = new DesignFontsKeyboard(this, R.xml.keyboard_layout_medium);

        // getExtras() is null when the intent carries no extras at all, so it is checked before
        // reading the name.
        if (getIntent().getExtras() != null)
            filename = getIntent().getExtras().getString("filename", "");


        binding.keyboardView.setKeyboard(designFontsKeyboard);
        binding.keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            // Key feedback is given on release, not on press: a fresh sound task per release, plus
            // a one-shot vibration when enabled. The gate reads the vibration length from
            // KeyboardInit, but the length actually used is the local vibeMs field.
            @Override
            public void onRelease(int primaryCode) {

                new PlaySoundTask().execute(sound);

                // VibrationEffect exists only from API 26, so older devices use the long-only
                // vibrate overload with the same length.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (KeyboardInit.getInstance().getVibrationMs() > 0 && isVibe) {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(VibrationEffect.createOneShot((long) vibeMs, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (KeyboardInit.getInstance().getVibrationMs() > 0 && isVibe) {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate((long) vibeMs);
                    }
                }
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });

        fragmentManager = getSupportFragmentManager();

        customAdapter = new ActivityCustomAdapter(fragmentManager, getLifecycle());
        // ViewPager2 keeps a RecyclerView as its first child; turning off its overscroll removes
        // the edge glow when swiping past the first or last tab. One page on each side is kept
        // alive off screen.
        viewPager = binding.vpContainer;
        viewPager.setOffscreenPageLimit(1);
        View view = viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        viewPager.setAdapter(customAdapter);

        initButton();

        // The content view is set only after the pager and tabs are wired, and before
        // findViewById, which needs the layout attached to find the banner container.
        setContentView(binding.getRoot());

        AdsGoogle adsGoogle = new AdsGoogle(this);
        RelativeLayout bannerAds = findViewById(R.id.banner);
        adsGoogle.Banner_Show(bannerAds, this);
        AdsGoogle.Interstitial_Show_Counter(this);

        // Highlights the first tab by hand because the page callback registered next fires only
        // for later page changes.
        onSelected(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onSelected(position);
            }
        });


        ParentActivityInit.getInstance().setActivity(this);
        // The fragments are taken from the adapter, which has to hand out the same instances it
        // shows in the pager, so the listeners set below reach the visible pages.
        editBackgroundFragment = customAdapter.getEditBackgroundFragment();
        buttonFragment = customAdapter.getButtonFragment();
        fontCustomFragment = customAdapter.getFontCustomFragment();
        animationFragment = customAdapter.getAnimationFragment();
        soundFragment = customAdapter.getSoundFragment();

        // The activity and the background fragment register each other for saving: the Save button
        // calls the fragment's save, and the activity's own save(boolean) is registered on that
        // fragment as well.
        editBackgroundFragment.setiClickSave(this);
        editBackgroundFragment.setIEditBackground(this);
        setiClickSave(editBackgroundFragment);
        buttonFragment.setiChooseButton(this);
        fontCustomFragment.setiChooseFont(this);
        animationFragment.setiChooseAnimation(this);
        soundFragment.setiChooseSound(this);

        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.btnSave.setOnClickListener(this::onSaveClicked);

        // In edit mode the preview is rebuilt from the theme already loaded into KeyboardInit:
        // background from the cache file named after the theme, key colors, opacities, font, text
        // size, touch animation and feedback settings.
        if (isEdit()) {

            KeyboardInit keyboardInit = KeyboardInit.getInstance();
            Glide.with(this)
                    .load(new File(this.getCacheDir(), keyboardInit.getName()))
                    .into(binding.keyboardBG);

            binding.keyboardView.setTextColor(keyboardInit.getTextColor());
            binding.keyboardView.setNonTextKeyColor(keyboardInit.getNonTextKeyColor());
            binding.keyboardView.setTextKeyColor(keyboardInit.getTextKeyColor());
            binding.keyboardView.setTextKeyOpacity(keyboardInit.getTextKeyOpacity());
            binding.keyboardView.setNonTextKeyOpacity(keyboardInit.getNonTextKeyOpacity());
            binding.keyboardView.setFontId(keyboardInit.getFontID());
            binding.keyboardView.setTextSize(keyboardInit.getButtonSize());
            binding.keyboardView.invalidate();

            Glide.with(this)
                    .load(keyboardInit.getAnimation())
                    .into(binding.animationImage);

            sound = keyboardInit.getSound();
            volume = keyboardInit.getVolume();
            vibeMs = keyboardInit.getVibrationMs();
            isVibe = keyboardInit.isVibration();

            // A sound of 0 means no sound was stored, so the default type sound is used with
            // volume 0 and a 1 ms vibration, keeping the preview silent.
            if (sound == 0) {
                sound = R.raw.type;
                volume = 0;
                vibeMs = 1;
            }

            // A stored vibration length of exactly 0 is raised to 1 ms.
            if (vibeMs == 0.0f) {
                vibeMs = 1;
            }

        }
    }


    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * A new theme first needs a name from a dialog; an existing theme is saved at once under its
     * current name, and the Save button is disabled so a second tap cannot start another save.
     */
    public void onSaveClicked(View view) {

        if (!isEdit()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_input_name, null);
            dialogBinding = DialogInputNameBinding.bind(dialogView);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // The transparent window background lets the dialog layout's own shape show instead of
            // the default dialog frame. The loading overlay starts hidden and the name field gets
            // focus.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialogBinding.rlLoad.setVisibility(View.GONE);
            dialogBinding.edtName.requestFocus();
            dialog.setCancelable(false);

            dialogBinding.btnOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in order and stop at the first failure: the trimmed name must
                    // contain at least one ASCII letter or digit anywhere, name plus ".png" must
                    // not already be stored, and a font and a photo must have been chosen. For
                    // example, "  my theme! " trims to "my theme!", passes because of "m", and is
                    // looked up and stored as "my theme!.png".
                    if (!Pattern.compile("[a-zA-Z0-9]+").matcher(dialogBinding.edtName.getText().toString().trim()).find()) {
                        Toast.makeText(CustomizationActivity.this, "The name have to contain one alphabet character or number", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (MyKeyboardPref.getInstance(CustomizationActivity.this).getItem(dialogBinding.edtName.getText().toString().trim() + ".png") != null) {
                        Toast.makeText(CustomizationActivity.this, R.string.keyboard_s_name_is_existed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (dialogBinding.edtName.getText().toString().trim().equals("")) {
                        Toast.makeText(CustomizationActivity.this, getResources().getString(R.string.please_input_name), Toast.LENGTH_SHORT).show();
                        dialogBinding.rlLoad.setVisibility(View.GONE);
                    } else if (KeyboardInit.getInstance().getFont().equals("")) {
                        Toast.makeText(CustomizationActivity.this, getResources().getString(R.string.please_select_a_font), Toast.LENGTH_SHORT).show();
                        dialogBinding.rlLoad.setVisibility(View.GONE);
                    } else if (KeyboardInit.getInstance().getPhoto().equals("")) {
                        Toast.makeText(CustomizationActivity.this, getResources().getString(R.string.please_choose_one_photo), Toast.LENGTH_SHORT).show();
                        dialogBinding.rlLoad.setVisibility(View.GONE);
                    } else {

                        // While saving, the loading overlay is shown and the buttons and name
                        // field are locked; save(false) is the path that unlocks them again. The
                        // theme name is written into KeyboardInit before save is triggered, so
                        // save(boolean) builds the Keyboard under that name.
                        dialogBinding.rlLoad.setVisibility(View.VISIBLE);
                        dialogBinding.btnOkay.setEnabled(false);
                        dialogBinding.btnCancel.setEnabled(false);
                        dialogBinding.edtName.setFocusable(false);
                        KeyboardInit.getInstance().setName(dialogBinding.edtName.getText().toString().trim() + ".png");
                        iClickSave.save(true);
                        dialog.setCancelable(false);
                        dialogBinding.edtName.clearFocus();
                        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
            });

            dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The soft keyboard is hidden using the Cancel button's window token before
                    // the dialog closes.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    dialog.cancel();
                }
            });

        } else {
            iClickSave.save(true);
            binding.btnSave.setEnabled(false);
        }
    }

    /**
     * The five tab containers map in order to pager pages 0 to 4: edit background, button, font,
     * animation, sound.
     */
    private void initButton() {

        binding.llEdit.setOnClickListener(this::onEditTabClicked);
        binding.llButton.setOnClickListener(this::onButtonTabClicked);
        binding.llFont.setOnClickListener(this::onFontTabClicked);
        binding.llAnimation.setOnClickListener(this::onAnimationTabClicked);
        binding.llSound.setOnClickListener(this::onSoundTabClicked);
    }

    /**
     * Each tab click highlights its tab at once and then moves the pager; the page callback calls
     * onSelected again with the same position, which leaves the same result.
     */
    public void onEditTabClicked(View view) {
        onSelected(0);
        viewPager.setCurrentItem(0);
    }

    public void onButtonTabClicked(View view) {
        onSelected(1);
        viewPager.setCurrentItem(1);

    }

    public void onFontTabClicked(View view) {
        onSelected(2);
        viewPager.setCurrentItem(2);
    }

    public void onAnimationTabClicked(View view) {
        onSelected(3);
        viewPager.setCurrentItem(3);
    }

    public void onSoundTabClicked(View view) {
        onSelected(4);
        viewPager.setCurrentItem(4);
    }

    /**
     * Exactly one tab icon is selected and its label painted with the blue-to-purple gradient, the
     * other four labels grey. Positions: 0 edit, 1 button, 2 font, 3 animation, 4 sound; any other
     * value changes nothing.
     */
    public void onSelected(int position) {
        if (position == 0) {
            binding.ivEditBg.setSelected(true);
            binding.ivFont.setSelected(false);
            binding.ivButton.setSelected(false);
            binding.ivAnimation.setSelected(false);
            binding.ivSound.setSelected(false);

            setSelectedText(binding.edit);
            setUnSelectedText(binding.font);
            setUnSelectedText(binding.button);
            setUnSelectedText(binding.animation);
            setUnSelectedText(binding.sound);

        } else if (position == 2) {
            binding.ivEditBg.setSelected(false);
            binding.ivFont.setSelected(true);
            binding.ivButton.setSelected(false);
            binding.ivAnimation.setSelected(false);
            binding.ivSound.setSelected(false);

            setUnSelectedText(binding.edit);
            setSelectedText(binding.font);
            setUnSelectedText(binding.button);
            setUnSelectedText(binding.animation);
            setUnSelectedText(binding.sound);

        } else if (position == 1) {
            binding.ivEditBg.setSelected(false);
            binding.ivFont.setSelected(false);
            binding.ivButton.setSelected(true);
            binding.ivAnimation.setSelected(false);
            binding.ivSound.setSelected(false);

            setUnSelectedText(binding.edit);
            setUnSelectedText(binding.font);
            setSelectedText(binding.button);
            setUnSelectedText(binding.animation);
            setUnSelectedText(binding.sound);

        } else if (position == 3) {
            binding.ivEditBg.setSelected(false);
            binding.ivFont.setSelected(false);
            binding.ivButton.setSelected(false);
            binding.ivAnimation.setSelected(true);
            binding.ivSound.setSelected(false);

            setUnSelectedText(binding.edit);
            setUnSelectedText(binding.font);
            setUnSelectedText(binding.button);
            setSelectedText(binding.animation);
            setUnSelectedText(binding.sound);

        } else if (position == 4) {
            binding.ivEditBg.setSelected(false);
            binding.ivFont.setSelected(false);
            binding.ivButton.setSelected(false);
            binding.ivAnimation.setSelected(false);
            binding.ivSound.setSelected(true);

            setUnSelectedText(binding.edit);
            setUnSelectedText(binding.font);
            setUnSelectedText(binding.button);
            setUnSelectedText(binding.animation);
            setSelectedText(binding.sound);

        }
    }


    /**
     * Only the file name is used: the background preview loads that file from the app's cache
     * directory; the path argument is not read.
     */
    @Override
    public void chooseBackground(String pathBackground, String filename) {

        Glide.with(this)
                .load(new File(this.getCacheDir(), filename))
                .into(binding.keyboardBG);


    }

    @Override
    public void seekOpacity(int opacity) {
        // Scales the slider value by 2.55 to the 0 to 255 alpha range and truncates, so 50 gives
        // 127. Nothing happens if no image has been loaded into the background view yet.
        int currentOpacity = (int) (opacity * 2.55);
        Drawable drawable = binding.keyboardBG.getDrawable();

        if (drawable != null) {
            drawable.setAlpha(currentOpacity);
        }
    }

    @Override
    public void seekBrightness(int brightness) {
        // The fifth column of each color row is an offset added to that channel, so brightness 40
        // turns a red of 100 into 140, and a negative value darkens. Results are clamped to 0 to
        // 255, and alpha is left unchanged.
        ColorMatrix cm = new ColorMatrix();
        cm.set(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        binding.keyboardBG.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    /**
     * Each preview callback hands the value to the keyboard view and invalidates it, since the new
     * color, opacity, font or size only shows once the keys are redrawn.
     */
    @Override
    public void textColor(String textColor) {
        binding.keyboardView.setTextColor(textColor);
        binding.keyboardView.invalidate();
    }

    @Override
    public void nonTextKeyColor(int nonTextKeyColor) {

        binding.keyboardView.setNonTextKeyColor(nonTextKeyColor);
        binding.keyboardView.invalidate();
    }

    @Override
    public void textKeyColor(int textKeyColor) {
        binding.keyboardView.setTextKeyColor(textKeyColor);
        binding.keyboardView.invalidate();
    }

    @Override
    public void textKeyOpacity(int textKeyOpacity) {
        binding.keyboardView.setTextKeyOpacity(textKeyOpacity);
        binding.keyboardView.invalidate();
    }

    @Override
    public void nonTextKeyOpacity(int nonTextKeyOpacity) {
        binding.keyboardView.setNonTextKeyOpacity(nonTextKeyOpacity);
        binding.keyboardView.invalidate();

    }

    @Override
    public void setFontId(int id) {
        binding.keyboardView.setFontId(id);
        binding.keyboardView.invalidate();

    }

    @Override
    public void setTextSize(float buttonSize) {
        binding.keyboardView.setTextSize(buttonSize);
        binding.keyboardView.invalidate();

    }

    /**
     * Replaces any earlier touch listener, so only the latest chosen animation is shown on touch.
     */
    @Override
    public void chooseAnimation(int animation) {
        binding.keyboardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onAnimationTouch(animation, view, motionEvent);
            }
        });
    }

    /**
     * On each finger-down a new image view is added to the overlay container, sized like the
     * preview animation image, placed near the touch point and removed 500 ms later. Returning
     * false leaves the event unconsumed, so the keyboard view still handles the key press and
     * onRelease feedback still plays.
     */
    public boolean onAnimationTouch(int animation, View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageView imageView = new ImageView(CustomizationActivity.this);
            Glide.with(CustomizationActivity.this).load(animation).into(imageView);
            imageView.setLayoutParams(binding.animationImage.getLayoutParams());
            binding.ivKbAnimation.addView(imageView);
            showAnimation(imageView, event.getX(), event.getY());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ivKbAnimation.removeView(imageView);
                }
            }, 500);
        }
        return false;
    }

    /**
     * The sound callbacks only store values; they take effect on the next key release in the
     * preview.
     */
    @Override
    public void chooseSound(int sound) {
        this.sound = sound;
    }

    @Override
    public void volume(float volume) {
        this.volume = volume;
    }

    @Override
    public void vibeMs(float vibeMs) {
        this.vibeMs = vibeMs;
    }

    @Override
    public void isVibe(boolean vibe) {
        isVibe = vibe;
    }

    /**
     * With true, copies every setting from KeyboardInit into a new Keyboard and stores it: a new
     * theme is added, an edited one is replaced by name and that name is written under
     * "UPDATE_THEME". KeyboardInit is reset either way, and HomeActivity starts with the current
     * task cleared, so this editor is gone from the back stack.
     */
    @Override
    public void save(boolean b) {
        if (b) {
            Keyboard keyboard = new Keyboard(
                    KeyboardInit.getInstance().getName(),
                    KeyboardInit.getInstance().getFont());

            keyboard.setButtonSize(KeyboardInit.getInstance().getButtonSize());
            keyboard.setSound(KeyboardInit.getInstance().getSound());
            keyboard.setVibration(KeyboardInit.getInstance().isVibration());
            keyboard.setVolumeSound(KeyboardInit.getInstance().getVolume());
            keyboard.setVolumeVibration(KeyboardInit.getInstance().getVibrationMs());
            keyboard.setFontKeyboard(KeyboardInit.getInstance().getFontKeyboard());
            keyboard.setFontID(KeyboardInit.getInstance().getFontID());
            keyboard.setAnimation(KeyboardInit.getInstance().getAnimation());
            keyboard.setTextColor(KeyboardInit.getInstance().getTextColor());
            keyboard.setTextKeyColor(KeyboardInit.getInstance().getTextKeyColor());
            keyboard.setNonTextKeyColor(KeyboardInit.getInstance().getNonTextKeyColor());
            keyboard.setTextKeyOpacity(KeyboardInit.getInstance().getTextKeyOpacity());
            keyboard.setNonTextKeyOpacity(KeyboardInit.getInstance().getNonTextKeyOpacity());

            if (!isEdit()) {
                MyKeyboardPref.getInstance(this).addItem(keyboard);
                KeyboardInit.getInstance().resetInit();
            } else {
                MyKeyboardPref.getInstance(this).updateItem(KeyboardInit.getInstance().getName(), keyboard);
                PreferenceManager.getInstance().putString("UPDATE_THEME", KeyboardInit.getInstance().getName());
                KeyboardInit.getInstance().resetInit();
            }

            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            // With false, the name dialog's overlay is hidden and the controls that onSaveClicked
            // locked are enabled again so the user can retry.
            dialogBinding.rlLoad.setVisibility(View.GONE);
            dialogBinding.btnOkay.setEnabled(true);
            dialogBinding.btnCancel.setEnabled(true);
            dialogBinding.edtName.setFocusable(true);
        }
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Plays one key sound per task off the main thread, at the current volume on both channels;
     * each player releases itself when playback completes.
     */
    private class PlaySoundTask extends AsyncTask<Integer, Void, Void> {
        @Override
        public Void doInBackground(Integer... soundIds) {
            MediaPlayer mediaPlayer = MediaPlayer.create(CustomizationActivity.this, soundIds[0]);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
            });

            return null;
        }
    }

    /**
     * Read from the launching intent each time; without the "is_edit" extra the activity works as
     * the editor for a new theme.
     */
    public Boolean isEdit() {
        return getIntent().getBooleanExtra("is_edit", false);
    }

    /**
     * The gradient runs from the top-left of the text to its measured width and text height,
     * clamped beyond that; the shader is cleared before the new one is set and the view
     * invalidated so the label repaints.
     */
    private void setSelectedText(TextView textView) {
        Shader textShader = new LinearGradient(0, 0, textView.getPaint().measureText(textView.getText().toString()), textView.getTextSize(),
                new int[]{Color.parseColor("#478AEA"), Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(null);
        textView.getPaint().setShader(textShader);
        textView.invalidate();
        textView.setTextColor(Color.parseColor("#478AEA"));
    }

    /**
     * Unselected labels use the same grey at both ends of the gradient, so they show one flat
     * color while still drawing through a shader like the selected label.
     */
    private void setUnSelectedText(TextView textView) {
        Shader textShader = new LinearGradient(0, 0, textView.getPaint().measureText(textView.getText().toString()), textView.getTextSize(),
                new int[]{Color.parseColor("#C8C8C8"), Color.parseColor("#C8C8C8")}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(null);
        textView.getPaint().setShader(textShader);
        textView.invalidate();
        textView.setTextColor(Color.parseColor("#C8C8C8"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing KeyboardInit after leaving throws away unsaved edits so the next editor session
        // starts from a fresh state.
        KeyboardInit.getInstance().resetInit();
    }

    /**
     * Puts the image's right edge at the touch x and its bottom one image height above the touch
     * y: a 100 by 100 image touched at (200, 300) lands at (100, 100).
     */
    private void showAnimation(ImageView iv, float x, float y) {
        iv.setX(x - iv.getWidth());
        iv.setY(y - (iv.getHeight()) - (iv.getHeight()));
        iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
