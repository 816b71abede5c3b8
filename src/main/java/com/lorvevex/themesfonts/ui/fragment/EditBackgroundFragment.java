package com.lorvevex.themesfonts.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.activity.ChooseBackgroundActivity;
import com.lorvevex.themesfonts.ui.activity.CustomizationActivity;
import com.lorvevex.themesfonts.ui.interfaces.IClickSave;
import com.lorvevex.themesfonts.ui.interfaces.IEditBackground;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background tab: the picked background with opacity and brightness bars. As the activity's
 * IClickSave it writes the edited background to the cache under the keyboard's name, then lets
 * the activity store the keyboard (or re-enable the dialog when the write fails).
 */
public class EditBackgroundFragment extends Fragment implements IClickSave, SeekBar.OnSeekBarChangeListener {
    IClickSave iClickSave;
    IEditBackground iEditBackground;
    String filename = "";
    int opacity = 100;
    int brightness = 0;
    // Kept for Save, which can come while the pager has taken this tab off the screen.
    File cacheDir;

    public void setiClickSave(IClickSave iClickSave) {
        this.iClickSave = iClickSave;
    }

    public void setIEditBackground(IEditBackground iEditBackground) {
        this.iEditBackground = iEditBackground;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_background, container, false);
        CustomizationActivity activity = (CustomizationActivity) requireActivity();
        cacheDir = activity.getCacheDir();
        // In edit mode the background is the keyboard's own file in the cache. A view made again
        // keeps the background already chosen.
        if (filename.equals(""))
            loadBackground(activity.isEdit() ? KeyboardInit.getInstance().getName() : activity.getFilename());
        ((SeekBar) view.findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(this);
        ((SeekBar) view.findViewById(R.id.sbBrightness)).setOnSeekBarChangeListener(this);
        view.findViewById(R.id.tvChange).setOnClickListener(v -> startActivityForResult(
                new Intent(activity, ChooseBackgroundActivity.class).putExtra("isForResult", true), 1));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadBackground(data.getStringExtra("filename"));
        }
    }

    void loadBackground(String filename) {
        this.filename = filename;
        KeyboardInit.getInstance().setPhoto(filename);
        iEditBackground.chooseBackground(new File(cacheDir, filename).getPath(), filename);
    }

    /**
     * Opacity is 0..100; the brightness bar runs 0..200 and its middle (100) changes nothing.
     * Save applies both as the preview does: alpha = opacity * 2.55, brightness added to RGB.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar.getId() == R.id.sbOpacity) {
            opacity = i;
            iEditBackground.seekOpacity(i);
        } else {
            brightness = i - 100;
            iEditBackground.seekBrightness(brightness);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void save(boolean b) {
        iClickSave.save(b && writeBackground());
    }

    boolean writeBackground() {
        try (InputStream inputStream = new FileInputStream(new File(cacheDir, filename))) {
            Bitmap source = BitmapFactory.decodeStream(inputStream);
            Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAlpha((int) (opacity * 2.55));
            paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                    1, 0, 0, 0, brightness,
                    0, 1, 0, 0, brightness,
                    0, 0, 1, 0, brightness,
                    0, 0, 0, 1, 0}));
            new Canvas(bitmap).drawBitmap(source, 0, 0, paint);
            // In edit mode this is the file just read: it is opened for writing only now.
            try (OutputStream outputStream = new FileOutputStream(new File(cacheDir, KeyboardInit.getInstance().getName()))) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (IOException e) {
            return false;
        }
    }
}
