/*
 * Pairs two string arrays by index: language_names is what the list shows and language_codes is
 * what gets stored. Both must have the same length and order.
 */
package com.lorvevex.themesfonts.ui.activity.applanguage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

/**
 * Lists the app languages; a tap stores the code under "app_language", which SystemUtil.setLocale
 * applies on the screens created afterwards.
 */
public class LanguageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView lvLanguage = findViewById(R.id.lvLanguage);
        lvLanguage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        lvLanguage.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes codes directly, so a names array longer than codes would throw
            // ArrayIndexOutOfBoundsException here.
            PreferenceManager.getInstance().putString("app_language", codes[position]);
            // Closing returns to the previous screen, which keeps its old language until it is
            // created again.
            finish();
        });
    }
}
