/*
 * Home screen that hosts a ViewPager2 of fragments and two bottom tabs, and decides what the back
 * button does. onCreate colors the status bar, wires the tabs, attaches ActivityHomeAdapter and
 * calls onSelected, so tab text and icons follow the current page on both tab taps and swipes.
 * Back presses count toward a stored exit_times value. When the next count matches an entry in the
 * exit_keys JSON list, the rating dialog opens; a press that DoubleClickHelper reports as a double
 * click calls finishAffinity after incrementing the count. The rating dialog's buttons also
 * increment exit_times, and its cancel button closes the app.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityAppHomeBinding;
import com.lorvevex.themesfonts.databinding.DialogRatingBinding;
import com.lorvevex.themesfonts.ui.adater.ActivityHomeAdapter;
import com.lorvevex.themesfonts.ui.helper.DoubleClickHelper;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    private ImageView bgHome;
    private ActivityHomeAdapter homeAdapter;

    ActivityAppHomeBinding binding;
    private ViewPager2 viewPager;

    private String idBanner = "";
    private String idNative = "";
    private String idInter = "";

    private FragmentManager fragmentManager;
    public static final String PRODUCT_ID = "android.test.purchased";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and before inflation, so whatever it sets on this context
        // affects the views created below.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.light_blue));

        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);

        binding = ActivityAppHomeBinding.inflate(getLayoutInflater());
        // Listeners are attached to the inflated binding before it becomes the content view; this
        // needs only the binding to exist, not to be attached.
        initButton();
        setContentView(binding.getRoot());

        // findViewById for R.id.banner works only after setContentView, which is why the ad calls
        // come after it.
        new AdsGoogle(this).Banner_Show(findViewById(R.id.banner), this);
        AdsGoogle.Interstitial_Show_Counter(this);

        fragmentManager = getSupportFragmentManager();
        homeAdapter = new ActivityHomeAdapter(fragmentManager, getLifecycle());

        viewPager = binding.vpContainer;

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; turning off
        // that view's overscroll removes the edge glow when swiping past the first or last page.
        View firstChild = viewPager.getChildAt(0);
        if (firstChild instanceof RecyclerView) {
            firstChild.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        viewPager.setAdapter(homeAdapter);
        bgHome = binding.bgHome;
        // Styles the keyboard tab as selected at start, before the page callback is registered.
        onSelected(0);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                HomeActivity.this.onSelected(position);
            }
        });
    }

    private void initButton(){
        binding.llKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.selectKeyboardTab(view);
            }
        });

        binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.selectSettingTab( view);
            }
        });
    }

    public void selectKeyboardTab( View view) {
        Window window = HomeActivity.this.getWindow();
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.light_blue));
        bgHome.setVisibility(View.VISIBLE);

        // onSelected is called directly as well as through onPageSelected. If page 0 is already
        // shown, setCurrentItem fires no callback, and the direct call still updates the tabs.
        onSelected(0);
        viewPager.setCurrentItem(0);
    }

    public void selectSettingTab( View view) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_bg));
        bgHome.setVisibility(View.VISIBLE);
        // The image ends up hidden, and this tab uses the app_bg status bar color instead of
        // light_blue.
        bgHome.setVisibility(View.GONE);

        onSelected(2);
        viewPager.setCurrentItem(2);
    }



    /**
     * Restyles the two tabs for position 0 or 1; any other position leaves them unchanged. The
     * chosen tab's icon gets selected state and its text a two-color gradient; the other tab gets
     * a flat shader with the same color at both ends. Each gradient runs from (0,0) to (text
     * width, text size), e.g. a 120 px wide label at 40 px size gets a diagonal from (0,0) to
     * (120,40).
     */
    public void onSelected(int position) {
        LinearGradient selectedGradient;
        if (position == 0) {
            binding.ivKeyboard.setSelected(true);
            binding.ivSetting.setSelected(false);
            selectedGradient = new LinearGradient(0, 0, binding.tvKeyboard.getPaint().measureText(binding.tvKeyboard.getText().toString()), binding.tvKeyboard.getTextSize(), new int[]{Color.parseColor("#478AEA"), Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);
            // The old shader is cleared before the new one is set, and the invalidate calls below
            // redraw the text with it, since changing the Paint alone does not trigger a redraw.
            binding.tvKeyboard.getPaint().setShader(null);
            binding.tvKeyboard.getPaint().setShader(selectedGradient);
            LinearGradient unselectedGradient = new LinearGradient(0, 0, binding.tvSetting.getPaint().measureText(binding.tvSetting.getText().toString()), binding.tvSetting.getTextSize(), new int[]{Color.parseColor("#C8C8C8"), Color.parseColor("#C8C8C8")}, null, Shader.TileMode.CLAMP);
            binding.tvSetting.getPaint().setShader(null);
            binding.tvSetting.getPaint().setShader(unselectedGradient);
            binding.tvKeyboard.invalidate();
            binding.tvSetting.invalidate();
            binding.tvKeyboard.setTextColor(Color.parseColor("#478AEA"));
            binding.tvSetting.setTextColor(Color.parseColor("#C8C8C8"));

        } else if (position == 1) {
            binding.ivSetting.setSelected(true);
            binding.ivKeyboard.setSelected(false);
            selectedGradient = new LinearGradient(0, 0, binding.tvSetting.getPaint().measureText(binding.tvSetting.getText().toString()), binding.tvSetting.getTextSize(), new int[]{Color.parseColor("#478AEA"), Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);
            binding.tvSetting.getPaint().setShader(null);
            binding.tvSetting.getPaint().setShader(selectedGradient);
            LinearGradient unselectedGradient = new LinearGradient(0, 0, binding.tvKeyboard.getPaint().measureText(binding.tvKeyboard.getText().toString()), binding.tvKeyboard.getTextSize(), new int[]{Color.parseColor("#C8C8C8"), Color.parseColor("#C8C8C8")}, null, Shader.TileMode.CLAMP);
            binding.tvKeyboard.getPaint().setShader(null);
            binding.tvKeyboard.getPaint().setShader(unselectedGradient);
            binding.tvKeyboard.invalidate();
            binding.tvSetting.invalidate();
            binding.tvKeyboard.setTextColor(Color.parseColor("#C8C8C8"));
            binding.tvSetting.setTextColor(Color.parseColor("#478AEA"));

        }
    }


    @Override
    public void onBackPressed() {
        // When isOnDoubleClick() returns false, this press only counts toward the exit_keys check
        // and shows a hint; when it returns true, the app closes after a 300 ms delay.
        if(!DoubleClickHelper.isOnDoubleClick()){
            Type type = new TypeToken<ArrayList<Integer>>(){}.getType();
            String exitKeys = PreferenceManager.getInstance().getString("exit_keys", "");
            // exitTime is the count this exit would reach. It is compared with exit_keys but saved
            // only when the app closes or a rating button is pressed. Example: exit_times 2 and
            // exit_keys "[3,6]" give exitTime 3, a match, so the dialog opens if is_rated is
            // false.
            int exitTime = PreferenceManager.getInstance().getInt("exit_times") + 1;
            boolean isExitKey = false;
            // An empty or missing exit_keys string skips JSON parsing and just shows the hint.
            if (!exitKeys.equals("")) {
                Gson gson = new Gson();
                String jsonExitKeys = PreferenceManager.getInstance().getString("exit_keys", "");
                ArrayList<Integer> arrayExitKeys = gson.fromJson(jsonExitKeys, type);

                // The loop does not stop at a match, so a value listed twice in exit_keys opens
                // the dialog once per copy.
                for (int i = 0; i < arrayExitKeys.size(); i++) {
                    if (arrayExitKeys.get(i) == exitTime) {
                        if (!PreferenceManager.getInstance().getBoolean("is_rated")) showRateSettingDialog();
                        else Toast.makeText(this, "Double click to close app", Toast.LENGTH_SHORT).show();
                        isExitKey = true;
                    }
                }

                // isExitKey is set whenever the count matched a key, whether or not the dialog
                // opened. Here it only stops the second toast.
                if (isExitKey) return;
                Toast.makeText(this, "Double click to close app", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Double click to close app", Toast.LENGTH_SHORT).show();
            }
        }else{
            // After 300 ms the Handler stores the incremented exit_times, resets rate_times to 0
            // and calls finishAffinity, which finishes this activity and the ones below it in the
            // task.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PreferenceManager.getInstance().putInt("exit_times", PreferenceManager.getInstance().getInt("exit_times") + 1);
                    PreferenceManager.getInstance().putInt("rate_times", 0);
                    finishAffinity();
                }
            }, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses a comma-separated list of integers; pieces are trimmed and empty ones skipped, e.g. "
     * 3, ,7" gives [3, 7]. A piece that is not a whole number throws NumberFormatException, and an
     * empty string gives an empty list.
     */
    public ArrayList<Integer> splitString(String text) {
        ArrayList<Integer> list = new ArrayList<Integer>();

        String[] parts = text.split(",");

        for (String part : parts) {
            part = part.trim(); // Loại bỏ các khoảng trắng đầu và cuối
            if (!part.isEmpty()) { // Để chắc chắn rằng không phải là chuỗi rỗng
                int number = Integer.parseInt(part);
                list.add(number);
            }
        }

        return list;
    }

    /**
     * Unlike the settings screen's dialog, this one stays cancelable, so a back press or outside
     * tap closes it without running either button handler and without changing exit_times or
     * is_rated.
     */
    private void showRateSettingDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        View customLayout = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        DialogRatingBinding dialogRatingBinding = DialogRatingBinding.bind(customLayout);
        builder.setView(customLayout);
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        dialogRatingBinding.btnOkay.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_button_null));
        dialogRatingBinding.btnOkay.setEnabled(false);
        dialogRatingBinding.ivReaction.setImageResource(R.drawable.iv_reaction0);

        dialogRatingBinding.rbRate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return HomeActivity.this.onRatingTouch(dialogRatingBinding, view, motionEvent);
            }
        });

        alertDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        dialogRatingBinding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below 4 stars the email chooser opens; 4 or 5 stars open the app's store page.
                if (dialogRatingBinding.rbRate.getRating() < 4f) {
                    // The body carries the float rating as text, e.g. a 3-star rating gives "Rate
                    // : 3.0".
                    Uri uri = Uri.parse("mailto:feedback@mail.example?subject=Feedback Font Keyboard&body=Rate : " + dialogRatingBinding.rbRate.getRating() + "\nContent: ");
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(uri);
                    // is_rated and exit_times change only if the chooser starts; on
                    // ActivityNotFoundException the toast shows and the dialog stays open.
                    try {
                        startActivity(Intent.createChooser(intent, "Send email"));
                        PreferenceManager.getInstance().putBoolean("is_rated", true);
                        alertDialog.dismiss();
                        PreferenceManager.getInstance().putInt("exit_times", PreferenceManager.getInstance().getInt("exit_times") + 1);
                    } catch (android.content.ActivityNotFoundException e) {
                        Toast.makeText(HomeActivity.this,"There is no email client installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A plain ACTION_VIEW with no target package, so any app that handles the link
                    // may open it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    PreferenceManager.getInstance().putBoolean("is_rated", true);
                    alertDialog.dismiss();
                    PreferenceManager.getInstance().putInt("exit_times", PreferenceManager.getInstance().getInt("exit_times") + 1);
                }
            }
        });

        dialogRatingBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel counts as an exit: it stores the incremented exit_times and closes the
                // app through finishAffinity, leaving is_rated false.
                alertDialog.dismiss();
                PreferenceManager.getInstance().putInt("exit_times", PreferenceManager.getInstance().getInt("exit_times") + 1);
                HomeActivity.this.finishAffinity();
            }
        });
    }

    /**
     * Same logic as the settings screen. The rating is read before the bar handles this event, so
     * on a tap ACTION_DOWN sees the old value and ACTION_UP the new one. Any non-zero rating
     * enables Okay, and a face is picked only for whole values 1 to 5.
     */
    public boolean onRatingTouch(DialogRatingBinding binding, View v, MotionEvent event) {
        float rating = binding.rbRate.getRating();
        if (rating == 0) {
            binding.btnOkay.setBackground(ContextCompat.getDrawable(HomeActivity.this, R.drawable.bg_rating_button_null));
            binding.btnOkay.setEnabled(false);
        } else {
            binding.btnOkay.setBackground(ContextCompat.getDrawable(HomeActivity.this, R.drawable.bg_rating_button_okay));
            binding.btnOkay.setEnabled(true);
        }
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
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
