/*
 * Builds a settings screen in which three rows each open a separate activity and five switches
 * mirror boolean preferences. In onCreateView the switches are first set from the
 * PreferenceManager singleton, and only then are change listeners attached. From then on, each
 * toggle writes its new state back under the same key it was read from.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.lorvevex.themesfonts.databinding.FragmentSettingBinding;
import com.lorvevex.themesfonts.ui.activity.GeneralSettingActivity;
import com.lorvevex.themesfonts.ui.activity.InputLanguageActivity;
import com.lorvevex.themesfonts.ui.activity.KeyboardLayoutActivity;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;

public class SettingFragment extends Fragment {

    FragmentSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is replaced on each call, so the click handlers and switch listeners are
        // bound afresh every time the view is recreated.
        binding = FragmentSettingBinding.inflate(getLayoutInflater());

        binding.keyboardLayout.setOnClickListener(this::openKeyboardLayout);
        binding.inputLanguage.setOnClickListener(this::openInputLanguage);
        binding.generalSetting.setOnClickListener(this::openGeneralSetting);

        // Checked states are applied before any listener is attached, so restoring them does not
        // write the same values straight back to the preferences.
        binding.scAutoCap.setChecked(PreferenceManager.getInstance().getBoolean("auto_cap"));
        binding.scAutoAddSpace.setChecked(PreferenceManager.getInstance().getBoolean("auto_add_space"));
        binding.scControl.setChecked(PreferenceManager.getInstance().getBoolean("control_cursor"));
        binding.scNumeric.setChecked(PreferenceManager.getInstance().getBoolean("numeric"));
        binding.scFont.setChecked(PreferenceManager.getInstance().getBoolean("font_switch"));

        // Each switch writes under the key it was read from above; changing one key string without
        // the other would leave the switch and the stored value out of step.
        binding.scAutoAddSpace.setOnCheckedChangeListener((compoundButton, isChecked) -> PreferenceManager.getInstance().putBoolean("auto_add_space", isChecked));

        binding.scAutoCap.setOnCheckedChangeListener((compoundButton, isChecked) -> PreferenceManager.getInstance().putBoolean("auto_cap", isChecked));

        binding.scControl.setOnCheckedChangeListener((compoundButton, isChecked) -> PreferenceManager.getInstance().putBoolean("control_cursor", isChecked));

        binding.scNumeric.setOnCheckedChangeListener((compoundButton, isChecked) -> PreferenceManager.getInstance().putBoolean("numeric", isChecked));

        binding.scFont.setOnCheckedChangeListener((compoundButton, isChecked) -> PreferenceManager.getInstance().putBoolean("font_switch", isChecked));

        return binding.getRoot();
    }

    /**
     * Used as a click-listener method reference, so the clicked view is ignored; requireActivity
     * throws if the fragment is no longer attached when the row is tapped.
     */
    public void openKeyboardLayout(View view) {
        Intent intent = new Intent(requireActivity(), KeyboardLayoutActivity.class);
        startActivity(intent);
    }

    /**
     * Same pattern as the keyboard layout row, targeting the input language screen.
     */
    public void openInputLanguage(View view) {
        Intent intent = new Intent(requireActivity(), InputLanguageActivity.class);
        startActivity(intent);
    }

    /**
     * Same pattern again, opening the general settings screen.
     */
    public void openGeneralSetting(View view) {
        Intent intent = new Intent(requireActivity(), GeneralSettingActivity.class);
        startActivity(intent);
    }
}
