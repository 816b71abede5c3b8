/*
 * Inflates ActivityInputLanguageBinding, calls the same two AdsGoogle methods as the other screens
 * after setContentView, and routes its back icon through onBackPressed. SystemUtil.setLocale runs
 * before super.onCreate, so its effect on this context comes before inflation.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityInputLanguageBinding;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

public class InputLanguageActivity extends AppCompatActivity {
    ActivityInputLanguageBinding binding;

    private String idBanner = "";
    private String idNative = "";
    private String idInter = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityInputLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AdsGoogle(this).Banner_Show(findViewById(R.id.banner), this);
        AdsGoogle.Interstitial_Show_Counter(this);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputLanguageActivity.this.goBack(view);
            }
        });
    }

    /**
     * Public and taking a View, like the other screens' handlers; it behaves exactly like the
     * system back button.
     */
    public void goBack( View view) {
        onBackPressed();
    }
}
