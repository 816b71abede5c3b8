/*
 * Lets the user pick a keyboard background from three asset grids (trending, color, gradient) or
 * from the gallery followed by a UCrop crop, and saves the chosen image as a PNG in the cache
 * directory. getThemeAsync loads the asset name lists off the main thread, then builds one adapter
 * per grid and wires its clicks. A click marks a single item across all grids and points the Next
 * button at that item's bitmap. Next writes the bitmap on a worker thread through
 * chooseBackGround, while the gallery path runs picker, onActivityResult, crop, then
 * onActivityResult again. Either way the saved file name goes out as the "filename" extra, to
 * CustomizationActivity or back to the caller when isForResult is set.
 */
package com.lorvevex.themesfonts.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvevex.themesfonts.AdsGoogle;
import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.ActivityChooseBackgroundBinding;
import com.lorvevex.themesfonts.themes.Utils;
import com.lorvevex.themesfonts.ui.adater.BackgroundToChooseAdapter;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.Background;
import com.lorvevex.themesfonts.ui.models.RefreshHome;
import com.lorvevex.themesfonts.ui.util.local.SystemUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBackgroundActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to tell the gallery pick apart from the UCrop
     * result, which comes back as UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    /**
     * Backing lists for the three grids, filled in getThemeAsync.onPostExecute; each adapter is
     * built on its list and the click handlers index into them by position.
     */
    ArrayList<Background> alTrend;
    ArrayList<Background> alColor;
    ArrayList<Background> alGradient;
    BackgroundToChooseAdapter.OnClickKeyboardListener onColorClick, onTrendClick, onGradientClick;
    BackgroundToChooseAdapter backgroundToChooseTrendingAdapter, backgroundToChooseColorAdapter, backgroundToChooseGradientAdapter;
    ActivityChooseBackgroundBinding binding;
    /**
     * Holds only the worker started for a color save; trend and gradient saves start threads that
     * are not kept.
     */
    Thread backgroundThread;
    GridLayoutManager gridLayoutManagerTrending;
    GridLayoutManager gridLayoutManagerColor;
    GridLayoutManager gridLayoutManagerGradient;
	private String idBanner = "", idNative = "", idInter = "";
	private Boolean isForResult = false;
    /**
     * Cache file name for a gallery image: set from the display name when the picker returns and
     * reused when the crop result arrives, so it carries over between the two onActivityResult
     * calls.
     */
    String filename = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);

        binding = ActivityChooseBackgroundBinding.inflate(getLayoutInflater());
        // The task's onPostExecute is posted to the main thread, so it runs after onCreate returns
        // and finds alTrend, alColor and alGradient already created below.
        new getThemeAsync().execute();
        setContentView(binding.getRoot());

		//banner ads===========================================================================================
		AdsGoogle adsGoogle = new AdsGoogle(this);
		RelativeLayout adContainerView = findViewById(R.id.banner);
		adsGoogle.Banner_Show(adContainerView, this);

		//interstitial ads===========================================================================================
		AdsGoogle.Interstitial_Show_Counter(this);

        alTrend = new ArrayList<>();
        alColor = new ArrayList<>();
        alGradient = new ArrayList<>();
		// Decides how chooseBackGround and the crop end: false opens CustomizationActivity, true returns
		// RESULT_OK and finishes.
		isForResult = getIntent().getBooleanExtra("isForResult", false);
        binding.btnCreate.setOnClickListener(v -> openImagePicker(v));
        binding.ivBack.setOnClickListener(v -> onBackButtonClick(v));
    }

    /**
     * Gallery path: the result goes to onActivityResult, which starts UCrop, whose result comes
     * back there too and is saved under filename.
     */
    public void openImagePicker(View v) {
        // Intent để chọn ảnh từ thư viện
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Bắt đầu Intent chọn ảnh
        startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the spinner that a save showed, so returning from CustomizationActivity does not
        // leave it running.
        binding.pbLoading.setVisibility(View.GONE);
    }

    public void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Reads the three asset lists off the main thread and builds the grids once they are ready;
     * the click callbacks are methods of this inner class so each can reach all three adapters.
     */
    public class getThemeAsync extends AsyncTask<Void, Void, Void> {
        List<String> listTrend;
        List<String> listColor;
        List<String> listGradient;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
        @Override
        public Void doInBackground(Void... voids) {
            // Each call lists the asset names for one category, and each name later becomes an
            // unselected Background item.
            listTrend = Utils.getFromAssets(ChooseBackgroundActivity.this, CategoryConstant.BG_Trending);
            listColor = Utils.getFromAssets(ChooseBackgroundActivity.this, CategoryConstant.Color);
            listGradient = Utils.getFromAssets(ChooseBackgroundActivity.this, CategoryConstant.Gradient);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Four columns per grid: ten backgrounds, for example, lay out as rows of 4, 4 and 2.
            gridLayoutManagerTrending = new GridLayoutManager(ChooseBackgroundActivity.this, 4);
            gridLayoutManagerColor = new GridLayoutManager(ChooseBackgroundActivity.this, 4);
            gridLayoutManagerGradient = new GridLayoutManager(ChooseBackgroundActivity.this, 4);
            binding.rcvTrending.setLayoutManager(gridLayoutManagerTrending);
            binding.rcvTrending.setItemAnimator(new DefaultItemAnimator());
            binding.rcvColor.setLayoutManager(gridLayoutManagerColor);
            binding.rcvColor.setItemAnimator(new DefaultItemAnimator());
            binding.rcvGradient.setLayoutManager(gridLayoutManagerGradient);
            binding.rcvGradient.setItemAnimator(new DefaultItemAnimator());

            for (String s : listTrend) {
                alTrend.add(new Background(s, false));
            }

            for (String s : listColor) {
                alColor.add(new Background(s, false));
            }

            for (String s : listGradient) {
                alGradient.add(new Background(s, false));
            }

            backgroundToChooseTrendingAdapter = new BackgroundToChooseAdapter(alTrend, ChooseBackgroundActivity.this,
                    CategoryConstant.BG_Trending);
            backgroundToChooseColorAdapter = new BackgroundToChooseAdapter(alColor, ChooseBackgroundActivity.this,
                    CategoryConstant.Color);
            backgroundToChooseGradientAdapter = new BackgroundToChooseAdapter(alGradient, ChooseBackgroundActivity.this,
                    CategoryConstant.Gradient);

            // The listeners are bound only after all three adapters exist, since every handler
            // clears and refreshes all three.
            onColorClick = this::onColorItemSelected;
            onTrendClick = this::onTrendItemSelected;
            onGradientClick = this::onGradientItemSelected;

            backgroundToChooseColorAdapter.setOnClickKeyboardListener(onColorClick);
            backgroundToChooseGradientAdapter.setOnClickKeyboardListener(onGradientClick);
            backgroundToChooseTrendingAdapter.setOnClickKeyboardListener(onTrendClick);

            binding.rcvTrending.setAdapter(backgroundToChooseTrendingAdapter);
            binding.rcvColor.setAdapter(backgroundToChooseColorAdapter);
            binding.rcvGradient.setAdapter(backgroundToChooseGradientAdapter);
        }

        /**
         * Keeps one selection across all grids: every adapter is cleared, the clicked item in this
         * grid is marked, and all three are redrawn. Next then gets a new click listener bound to
         * this item's bitmap and file name, replacing any earlier one, so it saves the last item
         * picked; this class sets no Next listener before a first selection.
         */
        public void onColorItemSelected(String filename, String category, int position, Bitmap bitmap) {
            backgroundToChooseColorAdapter.setUncheckedAll();
            backgroundToChooseGradientAdapter.setUncheckedAll();
            backgroundToChooseTrendingAdapter.setUncheckedAll();
            alColor.get(position).setSelected(true);

            backgroundToChooseColorAdapter.notifyDataSetChanged();
            backgroundToChooseTrendingAdapter.notifyDataSetChanged();
            backgroundToChooseGradientAdapter.notifyDataSetChanged();
            // Recolors Next to show that an item has been chosen.
            binding.tvNext.setTextColor(getResources().getColor(R.color.text_color));
            binding.tvNext.setOnClickListener(v -> saveColorBackground(bitmap, filename, v));
        }

        /**
         * Shows the spinner, then writes the bitmap on a new thread so the PNG encode and file
         * write stay off the main thread; onResume hides the spinner again.
         */
        public void saveColorBackground(Bitmap bitmap, String filenameImg, View v) {
            binding.pbLoading.setVisibility(View.VISIBLE);
            backgroundThread = new Thread(() -> chooseBackGround(bitmap, filenameImg));
            backgroundThread.start();
        }

        /**
         * Same single-selection rule as onColorItemSelected, marking the item in the trending
         * list.
         */
        public void onTrendItemSelected(String filename, String category, int position, Bitmap bitmap) {
            backgroundToChooseColorAdapter.setUncheckedAll();
            backgroundToChooseGradientAdapter.setUncheckedAll();
            backgroundToChooseTrendingAdapter.setUncheckedAll();
            alTrend.get(position).setSelected(true);

            backgroundToChooseColorAdapter.notifyDataSetChanged();
            backgroundToChooseTrendingAdapter.notifyDataSetChanged();
            backgroundToChooseGradientAdapter.notifyDataSetChanged();

            binding.tvNext.setTextColor(getResources().getColor(R.color.text_color));
            binding.tvNext.setOnClickListener(v -> saveTrendBackground(bitmap, filename, v));
        }

        /**
         * Same as saveColorBackground, for a trending item.
         */
        public void saveTrendBackground(Bitmap bitmap, String filename, View v) {
            binding.pbLoading.setVisibility(View.VISIBLE);
            new Thread(() -> chooseBackGround(bitmap, filename)).start();
        }

        /**
         * Same single-selection rule, marking the item in the gradient list.
         */
        public void onGradientItemSelected(String filename, String category, int position, Bitmap bitmap) {
            backgroundToChooseColorAdapter.setUncheckedAll();
            backgroundToChooseGradientAdapter.setUncheckedAll();
            backgroundToChooseTrendingAdapter.setUncheckedAll();
            alGradient.get(position).setSelected(true);

            backgroundToChooseColorAdapter.notifyDataSetChanged();
            backgroundToChooseTrendingAdapter.notifyDataSetChanged();
            backgroundToChooseGradientAdapter.notifyDataSetChanged();
            binding.tvNext.setTextColor(getResources().getColor(R.color.text_color));
            binding.tvNext.setOnClickListener(v -> saveGradientBackground(bitmap, filename, v));
        }

        public void saveGradientBackground(Bitmap bitmap, String filename, View v) {
            binding.pbLoading.setVisibility(View.VISIBLE);
            new Thread(() -> chooseBackGround(bitmap, filename)).start();
        }
    }

    /**
     * Saves the bitmap as a PNG in the cache directory under the current time in milliseconds
     * joined to the given name, then hands that name on. Runs on the worker thread started by the
     * save methods.
     */
    public void chooseBackGround(Bitmap bitmap, String filename) {
        try {
            OutputStream outputStream = null;
            // Timestamp.getTime returns the millis it was built from, so red.png saved at 1000 ms
            // becomes 1000red.png; the prefix keeps repeated saves of one asset from sharing a
            // file.
            String filenameImg= new Timestamp(System.currentTimeMillis()).getTime() + filename;
            // Files.newOutputStream is only available from API 26 (O); older devices open the same
            // cache file through FileOutputStream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                File file = new File(getCacheDir(), filenameImg);
                outputStream = Files.newOutputStream(file.toPath());
            } else {
                outputStream = new FileOutputStream(new File(getCacheDir(), filenameImg));
            }
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
			// In the default mode this screen stays open under CustomizationActivity, so back
			// returns here; result mode returns the name and closes.
			if(!isForResult) {
				Intent i = new Intent(this, CustomizationActivity.class);
				i.putExtra("filename", filenameImg);
				startActivity(i);
			} else {
				setResult(RESULT_OK, new Intent().putExtra("filename", filenameImg));
				finish();
			}

        } catch (IOException e) {
            // A write failure is rethrown unchecked on the worker thread, whereas the crop path
            // shows a toast instead.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            ContentResolver contentResolver = getContentResolver();

            // Only the display name is read, to build the cache file name; if the query gives no
            // cursor or no row, no crop is started and the screen stays as is.
            Cursor cursor = contentResolver.query(selectedImageUri, new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                filename = new Timestamp(System.currentTimeMillis()).getTime() + cursor.getString(displayNameIndex);
                cursor.close();

                // UCrop writes its output here; the fixed name means every crop reuses the same
                // cache file, which is read back below and saved again under filename.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_image"));

                UCrop.of(selectedImageUri, destinationUri)
                        .start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            try {
                // Decodes the cropped image from the URI UCrop returns, then writes it as PNG
                // under the name built when the picker returned.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), UCrop.getOutput(data));
                OutputStream outputStream = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    File file = new File(getCacheDir(), filename);
                    outputStream = Files.newOutputStream(file.toPath());
                } else {
                    outputStream = new FileOutputStream(new File(getCacheDir(), filename));
                }
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                Intent i = new Intent(this, CustomizationActivity.class);
                i.putExtra("filename", filename);
                // Unlike chooseBackGround, this path finishes in both modes, so this screen closes
                // once the cropped image is saved.
                if (isForResult) setResult(RESULT_OK, new Intent().putExtra("filename", filename));
                else startActivity(i);
                finish();

            } catch (IOException e) {
                // A failed read or write is logged and told to the user, who stays on this screen.
                e.printStackTrace();
                Toast.makeText(this, "The image could not be saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		EventBus.getDefault().post(new RefreshHome());
	}
}
