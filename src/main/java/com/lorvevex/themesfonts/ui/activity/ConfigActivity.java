/*
 * Walks the user through enabling this app's keyboard in the system input settings and then
 * choosing it as the default input method, and opens IntroActivity once both hold.
 * isKeyboardActive() checks the enabled state when the screen starts and again when the settings
 * screen returns, and sets the buttons and their attention animations. The broadcast receiver,
 * registered only when the picker is opened, updates the default flag on each input method change.
 * moveToIntro runs after every check and moves on only when isKeyboardActive and isKeyboardSupport
 * are both true.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityConfigBinding;
import com.lorvevex.themesfonts.ui.effect.Attention;
import com.lorvevex.themesfonts.ui.effect.Render;
import com.lorvevex.themesfonts.ui.util.KeyboardSupport;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

public class ConfigActivity extends AppCompatActivity {
    /**
     * Set when the package appears among enabled input methods; together with isKeyboardSupport,
     * which records whether this keyboard is the default IME, it gates moveToIntro.
     */
    boolean isKeyboardActive;
    boolean isKeyboardSupport;

    ActivityConfigBinding binding;

    /**
     * render drives the rubber-band animation on the enable button, render1 the one on the default
     * button; each plays while its step is still open.
     */
    Render render, render1;
    /**
     * Tracks registration so onDestroy unregisters the receiver only if openKeyboardChooser
     * registered it.
     */
    boolean isReceiverRegistered;
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires after the user switches input method in the picker; either way moveToIntro
            // runs, and it leaves this screen only when the keyboard is also enabled.
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                if (KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context)) {
                    Log.e("KeyboardSupport", "true: ");
                    render1.stop();
                    isKeyboardSupport = true;
                    moveToIntro();
                } else {
                    render1.start();
                    isKeyboardSupport = false;
                    moveToIntro();
                    Log.e("KeyboardSupport", "false: ");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityConfigBinding.inflate(getLayoutInflater());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.app_bg));
        setContentView(binding.getRoot());

		//banner ads===========================================================================================
		AdsGoogle adsGoogle = new AdsGoogle(this);
		RelativeLayout adContainerView = findViewById(R.id.banner);
		adsGoogle.Banner_Show(adContainerView, this);

		//interstitial ads===========================================================================================
		AdsGoogle.Interstitial_Show_Counter(this);

        binding.defTV.setSelected(true);
        binding.enableTV.setSelected(true);
        binding.enableBtn.setOnClickListener(v -> openImeSettings(v));
        binding.defaultBtn.setOnClickListener(v -> onDefaultButtonClick(v));
        render = new Render(this);
        render1 = new Render(this);
        // render1 gets its animation once here; render gets its own in isKeyboardActive() only
        // when enabling is still needed.
        render1.setAnimation(Attention.RuberBand(binding.defaultBtn));
        // Runs the first check so the buttons match the current state, and may go straight to
        // IntroActivity if both steps are already done.
        isKeyboardActive();
    }

    public void openImeSettings(View v) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
            // Request code 102 is matched in onActivityResult to recheck the enabled state when
            // the user comes back from settings.
            startActivityForResult(intent, 102);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Error: Your device does not support 3rd-party keyboards. " +
                    getString(R.string.app_name) + " can not be added.", Toast.LENGTH_LONG).show();
        }
    }

    public void onDefaultButtonClick(View v) {
        openKeyboardChooser();
    }

    public void openKeyboardChooser() {
        // Registered just before the picker opens, so the switch the user makes there is reported
        // to the receiver. onDestroy unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        isReceiverRegistered = true;
        Object systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            ((InputMethodManager) systemService).showInputMethodPicker();
        }
    }

    /**
     * Detects enabling by searching the string form of the enabled input method list for the
     * package name, so any entry whose text contains it counts. Besides returning the answer it
     * stores it in isKeyboardActive and calls moveToIntro.
     */
    public final boolean isThisKeyboardEnabled(Context context) {
        String enabledKeyboards = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .getEnabledInputMethodList().toString();
        if (enabledKeyboards.contains(context.getPackageName())) {
            isKeyboardActive = true;
            moveToIntro();
            return true;
        } else {
            isKeyboardActive = false;
            moveToIntro();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            // The log call itself runs isThisKeyboardEnabled, with the same side effects as the
            // check that follows.
            Log.e("onActivityResult", "onActivityResult: " + isThisKeyboardEnabled(this));
            isKeyboardActive();
            moveToIntro();
        }
    }

    /**
     * Enabled: the enable step is shown as done (button disabled, gradient background, animation
     * stopped), the default button is turned on, and its animation runs until this keyboard is the
     * default. Not enabled: the enable button pulses and the default button stays disabled at 0.7
     * alpha, since choosing a default needs an enabled keyboard first.
     */
    private void isKeyboardActive() {
        if (isThisKeyboardEnabled(this)) {
            binding.enableBtn.setEnabled(false);
            render.stop();
            isKeyboardActive = true;
            binding.defaultBtn.setEnabled(true);
            binding.defaultBtn.setAlpha(1.0f);
            binding.enableBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_gradient));
            binding.enableTV.setTextColor(getResources().getColor(R.color.white));
            if (!KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(this)) {
                render1.start();
                isKeyboardSupport = false;
                binding.defTV.setTextColor(getResources().getColor(R.color.purple));
            } else {
                render1.stop();
                isKeyboardSupport = true;
            }
            moveToIntro();
        } else {
            binding.enableBtn.setEnabled(true);
            binding.enableBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_white));
            binding.enableTV.setTextColor(getResources().getColor(R.color.purple));
            render.setAnimation(Attention.RuberBand(binding.enableBtn));
            render.start();
            isKeyboardActive = false;
            binding.defaultBtn.setEnabled(false);
            binding.defaultBtn.setAlpha(0.7f);
            moveToIntro();
        }
    }

    /**
     * finish removes this screen so back from IntroActivity does not return to setup.
     */
    void moveToIntro() {
        if (isKeyboardActive && isKeyboardSupport) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("", "onStop call");
    }

    @Override
    public void onDestroy() {
        if (isReceiverRegistered) unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app from here.
        finishAffinity();
    }
}
