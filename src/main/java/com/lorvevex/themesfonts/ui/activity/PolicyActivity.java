/*
 * Shows the policy layout in the stored app language; the back arrow acts like the system back
 * button.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

public class PolicyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }
}
