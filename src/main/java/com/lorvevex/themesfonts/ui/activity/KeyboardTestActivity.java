/*
 * Shows a test screen for a chosen keyboard theme: a text field to type in over a blurred copy of
 * the theme image. The image comes from the cache directory for the Mine category and from the app
 * assets otherwise. The intent extras type and name pick the image and also drive a rating prompt.
 * A stored counter grows each time a different keyboard is opened than last time, and when the
 * counter equals a number in the JSON list under rate_keys and is_rated is still false, a rating
 * dialog appears. The dialog sends low ratings to an email chooser and high ones to the store
 * page.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityKeyboardTestBinding;
import com.lorvevex.themesfonts.databinding.DialogRatingBinding;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class KeyboardTestActivity extends AppCompatActivity {

    ActivityKeyboardTestBinding binding;
    /**
     * Asset folder for the background image; it is set to type.
     */
    String folder;
    String name;
    String type;

    private String idBanner = "";
    private String idNative = "";
    private String idInter = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(KeyboardTestActivity.this);
        super.onCreate(savedInstanceState);
        binding = ActivityKeyboardTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsGoogle adsGoogle = new AdsGoogle(KeyboardTestActivity.this);
        adsGoogle.Banner_Show(findViewById(R.id.banner), KeyboardTestActivity.this);
        AdsGoogle.Interstitial_Show_Counter(KeyboardTestActivity.this);
        // Both extras are read without null checks, so every caller must pass type and name.
        type = getIntent().getExtras().getString("type");
        name = getIntent().getExtras().getString("name");

        Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        // Captured before the else branch below overwrites them, so the rating check further down
        // still compares against the keyboard shown last time.
        String previousKbName = PreferenceManager.getInstance().getString("previous_keyboard_name", "");
        String previousKbType = PreferenceManager.getInstance().getString("previous_keyboard_type", "");

        // rate_times counts switches between keyboards, not visits. If the count is 5 and the last
        // keyboard was A, reopening A keeps 5 and opening B makes it 6.
        if (name.equals(PreferenceManager.getInstance().getString("previous_keyboard_name", "")) && type.equals(PreferenceManager.getInstance().getString("previous_keyboard_type", ""))) {

        } else {
            PreferenceManager.getInstance().putInt("rate_times", PreferenceManager.getInstance().getInt("rate_times") + 1);
            PreferenceManager.getInstance().putString("previous_keyboard_name", name);
            PreferenceManager.getInstance().putString("previous_keyboard_type", type);

        }


        String json = PreferenceManager.getInstance().getString("rate_keys", "");
        int times = PreferenceManager.getInstance().getInt("rate_times");
        if (!json.equals("")) {
            // rate_keys holds a JSON array of counts such as [3,10]; the dialog is due when
            // rate_times equals any entry.
            ArrayList<Integer> listKeysModel = new Gson().fromJson(PreferenceManager.getInstance().getString("rate_keys", ""), listType);


            for (int i = 0; i < listKeysModel.size(); i++) {
                if (listKeysModel.get(i) == times) {
                    if (!PreferenceManager.getInstance().getBoolean("is_rated")) {
                        // Compares against the pair captured before this visit, which differs
                        // exactly when the counter just moved. Reopening the same keyboard
                        // therefore never shows the dialog again at the same count.
                        if (!name.equals(previousKbName) || !type.equals(previousKbType)) {
                            showRateSettingDialog();
                            PreferenceManager.getInstance().putString("previous_keyboard_name", name);
                            PreferenceManager.getInstance().putString("previous_keyboard_type", type);
                        }

                    }

                }
            }
        }


        // On KitKat and later the layout extends under the status bar. On Lollipop and later the
        // translucent flag is replaced by system bars drawn transparent by the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.BLACK);
                decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                        // Pads left, right and bottom by the system insets but leaves the top at
                        // 0. The content starts under the status bar while staying clear of the
                        // side and bottom insets.
                        view.setPadding(insets.getSystemWindowInsetLeft(),
                                0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        return insets;
                    }
                });
                // finally change the color
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            }

            decorView.setFitsSystemWindows(true);
        }


        folder = type;


        binding.ivHome.setOnClickListener(this::onHomeClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.ivBack.setOnClickListener(this::onBackClick);


        // Mine images are cache files named by name; any other type is read from
        // assets/<type>/<name>.
        if (type.equals(CategoryConstant.Mine)) {
            folder = CategoryConstant.Mine;

            // BlurTransformation(100, 4) blurs with radius 100 on an image sampled down by 4. The
            // result becomes the root view's background through a SimpleTarget rather than going
            // into an ImageView.
            Glide.with(this).load(new File(getCacheDir(), name)).transform(new BlurTransformation(100, 4)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    binding.nsRoot.setBackground(resource);
                }
            });


        } else {
            Glide.with(this).load(Uri.parse("file:///android_asset/" + folder + "/" + name)).transform(new BlurTransformation(100, 4), new FitCenter()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    binding.nsRoot.setBackground(resource);
                }
            });


        }


        // Puts focus in the test field so typing goes there.
        binding.etTest.requestFocus();


    }


    public void onHomeClick(View view) {

        // NEW_TASK with CLEAR_TASK ends every activity in the task, leaving HomeActivity alone.
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Hides the soft keyboard first, using the focused view's window token; with nothing
        // focused this step is skipped.
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        startActivity(intent);
    }

    public void onCloseClick(View view) {


        // Only hides the share area; INVISIBLE keeps its space in the layout.
        binding.llShare.setVisibility(View.INVISIBLE);
    }


    public void onBackClick(View v) {
        onBackPressed();
    }


    /**
     * Builds the rating dialog with OK disabled and the neutral face showing. Touches on the
     * rating bar go through onRatingTouch, which enables OK once a rating is set.
     */
    private void showRateSettingDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View root = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        final DialogRatingBinding dialogRatingBinding = DialogRatingBinding.bind(root);

        builder.setView(root);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Back presses and outside touches no longer close it; only OK or Cancel do.
        alertDialog.setCancelable(false);

        dialogRatingBinding.btnOkay.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_button_null));
        dialogRatingBinding.btnOkay.setEnabled(false);
        dialogRatingBinding.ivReaction.setImageResource(R.drawable.iv_reaction0);
        dialogRatingBinding.rbRate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onRatingTouch(dialogRatingBinding, view, motionEvent);
            }
        });
        // The dialog takes 90% of the screen width, so a 1080 px wide screen gives a 972 px
        // dialog.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;

        alertDialog.getWindow().setLayout((int) (widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        dialogRatingBinding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A rating below 4 opens an email chooser. is_rated is set only if the chooser
                // starts, so the dialog can show again after the "no email client" toast. Four or
                // five stars open the app's store page.
                if (dialogRatingBinding.rbRate.getRating() < 4) {
                    Uri mailUri = Uri.parse("mailto:" + "support@feedback.example?subject=Feedback Font Keyboard&body=Rate : " + dialogRatingBinding.rbRate.getRating() + "\n" + "Content: ");
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(mailUri);
                    try {
                        startActivity(Intent.createChooser(intent, "Send email"));
                        PreferenceManager.getInstance().putBoolean("is_rated", true);
                        alertDialog.dismiss();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(KeyboardTestActivity.this, "There is no email client installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    PreferenceManager.getInstance().putBoolean("is_rated", true);
                    alertDialog.dismiss();
                }
            }
        });
        dialogRatingBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves is_rated false, so the dialog can appear again when the counter
                // reaches another entry of rate_keys.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Reads the rating before handing the event to the bar, so the button and face follow the
     * value set by the gesture's earlier events. Returning the bar's own result keeps dragging on
     * the bar working. A rating of 0 disables OK, and any other value enables it.
     */
    public boolean onRatingTouch(DialogRatingBinding binding, View v, MotionEvent event) {
        float currentRate = binding.rbRate.getRating();
        if (currentRate == 0) {
            binding.btnOkay.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_button_null));
            binding.btnOkay.setEnabled(false);

        } else {
            binding.btnOkay.setBackground(ContextCompat.getDrawable(KeyboardTestActivity.this, R.drawable.bg_rating_button_okay));
            binding.btnOkay.setEnabled(true);
        }
        // Only whole ratings from 1 to 5 get their own face; 0 or any other value shows reaction0.
        if (currentRate == 1) {
            binding.ivReaction.setImageResource(R.drawable.iv_reaction1);
        } else if (currentRate == 2) {
            binding.ivReaction.setImageResource(R.drawable.iv_reaction2);
        } else if (currentRate == 3) {
            binding.ivReaction.setImageResource(R.drawable.iv_reaction3);
        } else if (currentRate == 4) {
            binding.ivReaction.setImageResource(R.drawable.iv_reaction4);
        } else if (currentRate == 5) {
            binding.ivReaction.setImageResource(R.drawable.iv_reaction5);
        } else {
            binding.ivReaction.setImageResource(R.drawable.iv_reaction0);
        }
        return binding.rbRate.onTouchEvent(event);
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
