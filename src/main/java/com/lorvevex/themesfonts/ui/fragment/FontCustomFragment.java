/*
 * Uses the ActivityFancyFontBinding layout: a four-column grid of the fonts from
 * SwitchFontsAdapter.getFontIds and a text size bar. Choosing a font writes its entry name and id
 * to KeyboardInit and passes the id to IChooseFont. Every size change, whether dragged or made
 * with the -/+ buttons, goes through onProgressChanged, which updates the label, KeyboardInit and
 * the listener.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvevex.themesfonts.databinding.ActivityFancyFontBinding;
import com.lorvevex.themesfonts.ui.adater.ChoiceAdapter;
import com.lorvevex.themesfonts.ui.adater.SwitchFontsAdapter;
import com.lorvevex.themesfonts.ui.interfaces.IChooseFont;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;

/**
 * Font tab: the res/font fonts and the key text size bar with -/+.
 */
public class FontCustomFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    ActivityFancyFontBinding binding;
    IChooseFont iChooseFont;

    public void setiChooseFont(IChooseFont iChooseFont) {
        this.iChooseFont = iChooseFont;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityFancyFontBinding.inflate(inflater, container, false);
        binding.gradientThemeRV.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        binding.gradientThemeRV.setAdapter(new ChoiceAdapter(SwitchFontsAdapter.getFontIds(requireActivity()), ChoiceAdapter.FONT, this::chooseFont));

        // The stored float size is cut down to the bar's int progress, so 14.7 becomes 14;
        // setProgress runs before the listener is attached, so it causes no callback.
        binding.sbTextsize.setProgress((int) KeyboardInit.getInstance().getButtonSize());
        binding.tvValueSize.setText(binding.sbTextsize.getProgress() + "");
        binding.sbTextsize.setOnSeekBarChangeListener(this);
        // The steps go through setProgress, which keeps the value within the bar's range and calls
        // onProgressChanged only when the value really changes, so pressing minus at the bar's
        // minimum does nothing.
        binding.ivMinus.setOnClickListener(v -> binding.sbTextsize.setProgress(binding.sbTextsize.getProgress() - 1));
        binding.ivPlus.setOnClickListener(v -> binding.sbTextsize.setProgress(binding.sbTextsize.getProgress() + 1));
        return binding.getRoot();
    }

    public void chooseFont(int fontId) {
        // The resource entry name, for example "roboto" for R.font.roboto, is stored both as the
        // font and as the keyboard font, beside the numeric id.
        String name = getResources().getResourceEntryName(fontId);
        KeyboardInit.getInstance().setFont(name);
        KeyboardInit.getInstance().setFontKeyboard(name);
        KeyboardInit.getInstance().setFontID(fontId);
        iChooseFont.setFontId(fontId);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        binding.tvValueSize.setText(i + "");
        KeyboardInit.getInstance().setButtonSize(i);
        iChooseFont.setTextSize(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
