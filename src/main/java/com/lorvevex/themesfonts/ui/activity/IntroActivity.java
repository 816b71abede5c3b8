/*
 * Runs a three-page onboarding pager that is skipped once finished. onStart checks a saved flag
 * and jumps straight to HomeActivity when it is set. onCreate wires the pager, swipe gestures, the
 * Next button and the ads. The page-change callback keeps the caption, dot image and button label
 * in step with the current page, and on the last page turns the button into Get Started, which
 * stores the flag. All page logic assumes exactly three pages, indexed 0 to 2.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityIntroBinding;
import com.lorvevex.themesfonts.ui.adater.ActivityIntroAdapter;
import com.lorvevex.themesfonts.ui.helper.MyGestureListener;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;

public class IntroActivity extends AppCompatActivity {
    private ActivityIntroAdapter adapter;
    ActivityIntroBinding binding;
    private GestureDetector gestureDetector;
    private FragmentManager fragmentManager;
    private ViewPager2 viewPager;
    private String idNative;

    /**
     * Only the first click handler; once a page change fires, the callback replaces it with its
     * own listener.
     */
    private void initButton(){
        binding.btnNext.setOnClickListener(this::onNextClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is only written by onGetStartedClicked, so the intro shows until the user taps
        // Get Started.
        if (PreferenceManager.getInstance().getBoolean("not_first_intro")) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so that resources loaded during creation use
        // it.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        gestureDetector = new GestureDetector(this, new MyGestureListener() {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                // A right swipe moves back one page.
                if (viewPager.getCurrentItem() >= 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // A left swipe moves forward one page, stopping at page 2, the last.
                if (viewPager.getCurrentItem() < 2) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });

        // Returning true consumes every touch on the control bar, so the gesture detector gets the
        // whole down-move-up sequence.
        binding.llControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));

        fragmentManager = getSupportFragmentManager();
        adapter = new ActivityIntroAdapter(fragmentManager, getLifecycle());
        viewPager = binding.vpContainer;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.purple1));
        viewPager.setAdapter(adapter);

        // Khởi tạo button
        initButton();

        // Khởi tạo Activity
        setContentView(binding.getRoot());

        // Gọi về ad logic
        AdsGoogle adsGoogle = new AdsGoogle(this);
        adsGoogle.Banner_Show(findViewById(R.id.banner), this);
        AdsGoogle.Interstitial_Show_Counter(this);

        // Hiển thị dot
        onSelected(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onSelected(position);
                // Pages 0 and 1 show Next; page 2 swaps in the finishing action.
                if (position < 2) {
                    binding.btnNext.setText(getResources().getString(R.string.next));
                    binding.btnNext.setOnClickListener(this::onNextClicked);
                }
                else {
                    // Any "!" in the get_started string is stripped for the button label.
                    binding.btnNext.setText(getResources().getString(R.string.get_started).replace("!", ""));
                    binding.btnNext.setOnClickListener(this::onGetStartedClicked);
                }
            }

            // Resolved by the method references above, so this version, not the activity's,
            // handles Next after the first page change.
            public void onNextClicked(View view) {
                onSelected(viewPager.getCurrentItem() + 1);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }

            public void onGetStartedClicked(View view) {
                startActivity(new Intent(IntroActivity.this, HomeActivity.class));
                // Saving the flag makes the next onStart skip the intro.
                PreferenceManager.getInstance().putBoolean("not_first_intro", true);
                // Disabling the button blocks a second tap from launching HomeActivity twice
                // before the activity closes.
                binding.btnNext.setEnabled(false);
                finish();
                binding.btnNext.setEnabled(false);
            }
        });
    }

    public void onNextClicked(View view) {
        // Moves forward only while before page 2; the page-change callback then updates the
        // caption and dot.
        if (viewPager.getCurrentItem() < 2) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Positions other than 0, 1 or 2 leave the caption and dot unchanged.
     */
    public void onSelected(int pos) {
        if (pos == 0) {
            binding.tvContent.setText(Html.fromHtml(getResources().getString(R.string.intro1)));
            binding.ivDot1.setImageResource(R.drawable.ic_dot_1);
        }
        else if (pos == 1) {
            binding.tvContent.setText(Html.fromHtml(getResources().getString(R.string.intro2)));
            binding.ivDot1.setImageResource(R.drawable.ic_dot_2);
        }
        else if (pos == 2) {
            binding.tvContent.setText(Html.fromHtml(getResources().getString(R.string.intro3)));
            binding.ivDot1.setImageResource(R.drawable.ic_dot_3);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the control bar also reach the swipe detector, while default handling
        // still runs.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the other activities of this task that share its affinity, so
        // Back exits the app rather than returning to an earlier screen.
        finishAffinity();
    }
}
