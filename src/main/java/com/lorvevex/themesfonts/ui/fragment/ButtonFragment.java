/*
 * Inflates fragment_button and wires three colour rows and two seek bars to the shared
 * KeyboardInit. Every change is written there first and then passed on to the IChooseButton given
 * through setiChooseButton. All three rows offer the same eight ARGB colours. One
 * onProgressChanged serves both opacity bars and tells them apart by view id.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.adater.ChoiceAdapter;
import com.lorvevex.themesfonts.ui.interfaces.IChooseButton;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;

/**
 * Buttons tab: text colour, key colour and non-key colour rows, and the two key opacity bars.
 */
public class ButtonFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Opaque ARGB values with alpha FF; the key and non-key rows pass them on as plain ints.
     */
    static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
    IChooseButton iChooseButton;

    public void setiChooseButton(IChooseButton iChooseButton) {
        this.iChooseButton = iChooseButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_button, container, false);
        ((RecyclerView) view.findViewById(R.id.rcvTextColor)).setAdapter(new ChoiceAdapter(COLORS, ChoiceAdapter.COLOR, color -> {
            // The text colour travels as a "#AARRGGBB" string.
            String textColor = String.format("#%08X", color);
            // %08X prints the int's 32 bits as eight hex digits, so 0xFFE53935 becomes "#FFE53935"
            // and white becomes "#FFFFFFFF".
            KeyboardInit.getInstance().setTextColor(textColor);
            iChooseButton.textColor(textColor);
        }));
        ((RecyclerView) view.findViewById(R.id.rcvKeyColor)).setAdapter(new ChoiceAdapter(COLORS, ChoiceAdapter.COLOR, color -> {
            KeyboardInit.getInstance().setTextKeyColor(color);
            iChooseButton.textKeyColor(color);
        }));
        ((RecyclerView) view.findViewById(R.id.rcvNonKeyColor)).setAdapter(new ChoiceAdapter(COLORS, ChoiceAdapter.COLOR, color -> {
            KeyboardInit.getInstance().setNonTextKeyColor(color);
            iChooseButton.nonTextKeyColor(color);
        }));
        SeekBar sbKeyOpacity = view.findViewById(R.id.sbKeyOpacity);
        SeekBar sbNonKeyOpacity = view.findViewById(R.id.sbNonKeyOpacity);
        // Both bars start from the values held in KeyboardInit, and the listeners are attached
        // only after setProgress, so these starting values are not sent back as changes.
        sbKeyOpacity.setProgress(KeyboardInit.getInstance().getTextKeyOpacity());
        sbNonKeyOpacity.setProgress(KeyboardInit.getInstance().getNonTextKeyOpacity());
        sbKeyOpacity.setOnSeekBarChangeListener(this);
        sbNonKeyOpacity.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Any other bar counts as the non-key opacity bar, since only these two bars in this view
        // register this listener.
        if (seekBar.getId() == R.id.sbKeyOpacity) {
            KeyboardInit.getInstance().setTextKeyOpacity(i);
            iChooseButton.textKeyOpacity(i);
        } else {
            KeyboardInit.getInstance().setNonTextKeyOpacity(i);
            iChooseButton.nonTextKeyOpacity(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
