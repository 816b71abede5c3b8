/*
 * Settings screen whose rows open other screens or intents: back, app language, rating, privacy
 * policy and sharing. Each click listener set in onCreate only forwards to a public method that
 * takes the clicked View. Rating depends on the is_rated boolean in PreferenceManager.
 * showRateSettingDialog builds a non-cancelable dialog, and onRatingTouch keeps its Okay button
 * and face image in step with the star bar. The Okay handler opens the app's store page and sets
 * is_rated.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityGeneralSettingsBinding;
import com.lorvevex.themesfonts.databinding.DialogRatingBinding;
import com.lorvevex.themesfonts.ui.activity.applanguage.LanguageActivity;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

public class GeneralSettingActivity extends AppCompatActivity {
    ActivityGeneralSettingsBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so whatever it applies to
        // this context is in place when the views are created.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityGeneralSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AdsGoogle(this).Banner_Show(findViewById(R.id.banner), this);
        AdsGoogle.Interstitial_Show_Counter(this);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralSettingActivity.this.goBack(view);
            }
        });

        binding.viewLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralSettingActivity.this.openLanguage(view);
            }
        });

        binding.llRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralSettingActivity.this.rateApp(view);
            }
        });

        binding.llPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralSettingActivity.this.openPolicy(view);
            }
        });

        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralSettingActivity.this.shareApp(view);
            }
        });
    }
    public void goBack( View view) {
        onBackPressed();
    }

    public void openLanguage( View view) {
        startActivity(new Intent(this, LanguageActivity.class));
    }

    /**
     * Until a rating dialog sets the is_rated flag, this always opens the dialog.
     */
    public void rateApp( View view) {
        if (!PreferenceManager.getInstance().getBoolean("is_rated"))
            showRateSettingDialog();
        else Toast.makeText(this,"You have rated already", Toast.LENGTH_SHORT).show();
    }
    public void openPolicy( View view) {
        startActivity(new Intent(this, PolicyActivity.class));
    }
    public void shareApp( View view) {

        try {
            // Builds a plain-text share with the app name as subject and a recommendation plus the
            // store link as body; createChooser makes the system show the app picker each time.
            // Any exception is caught and nothing is shown to the user.
            final Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.lorvevex.themesfonts\n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    private void showRateSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog window supplies the parent; the binding
        // wraps that same view, so its button and bar handlers act on what is shown.
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        DialogRatingBinding dialogRatingBinding = DialogRatingBinding.bind(customLayout);
        builder.setView(customLayout);

        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the layout's own background form the visible dialog
        // shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Back presses and outside taps cannot close it, so only its buttons dismiss it.
        alertDialog.setCancelable(false);

        // Okay starts disabled, with the null style and the neutral face, which matches a zero
        // rating until onRatingTouch sees stars.
        dialogRatingBinding.btnOkay.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_button_null));
        dialogRatingBinding.btnOkay.setEnabled(false);
        dialogRatingBinding.ivReaction.setImageResource(R.drawable.iv_reaction0);

        dialogRatingBinding.rbRate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return GeneralSettingActivity.this.onRatingTouch(dialogRatingBinding, view, motionEvent);
            }
        });

        // Width is 90% of the screen width, e.g. 1080 px gives 972 px, and height wraps the
        // content; this is applied after show().
        alertDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.90d), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        dialogRatingBinding.btnOkay.setOnClickListener(view -> {
            String packageName = getPackageName();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                // Targets the store app package first; if starting that fails, the catch opens the
                // same URL with no package, so any app that handles the link can take it.
                intent.setPackage("com.android.vending");
                startActivity(intent);
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));

            }
            // is_rated is set once Okay is pressed, whichever branch opened the page; after that
            // rateApp only shows a toast.
            PreferenceManager.getInstance().putBoolean("is_rated", true);
            alertDialog.dismiss();
        });

        dialogRatingBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, leaving is_rated false, so the next tap on the rate row
                // opens the dialog again.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Reads the rating before passing the event to the bar, so each event reflects the value left
     * by the previous one. On a tap from zero to three stars, ACTION_DOWN still reads 0 and the
     * bar then sets 3; ACTION_UP reads 3, enabling Okay and showing iv_reaction3. Returning the
     * bar's own result keeps its normal touch handling.
     */
    public boolean onRatingTouch(DialogRatingBinding binding, View v, MotionEvent event) {
        float rating = binding.rbRate.getRating();
        if (rating == 0) {
            binding.btnOkay.setBackground(ContextCompat.getDrawable(GeneralSettingActivity.this, R.drawable.bg_rating_button_null));
            binding.btnOkay.setEnabled(false);
        } else {
            binding.btnOkay.setBackground(ContextCompat.getDrawable(GeneralSettingActivity.this, R.drawable.bg_rating_button_okay));
            binding.btnOkay.setEnabled(true);
        }
        // Only whole values 1 to 5 pick a face; a fractional rating such as 2.5 enables Okay but
        // falls through to iv_reaction0.
        if (rating == 1) binding.ivReaction.setImageResource(R.drawable.iv_reaction1);
        else if (rating == 2)
            binding.ivReaction.setImageResource(R.drawable.iv_reaction2);
        else if (rating == 3)
            binding.ivReaction.setImageResource(R.drawable.iv_reaction3);
        else if (rating == 4)
            binding.ivReaction.setImageResource(R.drawable.iv_reaction4);
        else if (rating == 5)
            binding.ivReaction.setImageResource(R.drawable.iv_reaction5);
        else binding.ivReaction.setImageResource(R.drawable.iv_reaction0);
        return binding.rbRate.onTouchEvent(event);
    }
}
