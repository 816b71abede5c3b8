/*
 * Builds a keyboard sound picker: a four-column grid of sounds, plus a panel of volume and
 * vibration controls that appears once a position other than 0 is chosen. Choices and slider
 * changes are written to the KeyboardInit singleton and forwarded to the IChooseSound callback.
 * That callback must be set through setiChooseSound before the user interacts, because the
 * listeners call it without a null check. Releasing the volume slider or tapping plus or minus
 * plays the current sound through PlaySoundTask, and releasing the vibration slider vibrates once
 * for the stored duration.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvevex.themesfonts.databinding.FragmentSoundBinding;
import com.lorvevex.themesfonts.ui.adater.SoundAdapter;
import com.lorvevex.themesfonts.ui.interfaces.IChooseSound;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;
import com.lorvevex.themesfonts.ui.util.KeyDataHolder;
import com.lorvevex.themesfonts.ui.util.KeyboardSupport;

public class SoundFragment extends Fragment {

    FragmentSoundBinding binding;
    public SoundAdapter soundAdapter;
    public KeyDataHolder keyDataHolder;
    /**
     * Receiver for sound, volume and vibration changes; it stays null until setiChooseSound is
     * called.
     */
    public IChooseSound iChooseSound;

    public void setiChooseSound(IChooseSound iChooseSound) {
        this.iChooseSound = iChooseSound;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSoundBinding.inflate(getLayoutInflater());
        // Records installed sounds under keys of the form "sound_" plus the item name.
        keyDataHolder = new KeyDataHolder(requireActivity());

        binding.gradientThemeRV.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        soundAdapter = new SoundAdapter(requireActivity(), new SoundAdapter.OnSoundInstall() {
            @Override
            public void onSoundInstall(String item, int pos) {
                // For example, item "click" is stored as key "sound_click" set to true. When this
                // keyboard is not the default input method, a toast asks the user to make it so;
                // otherwise nothing further happens.
                keyDataHolder.putBoolean("sound_" + item, true);
                if (KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(requireActivity())) {
                } else
                    Toast.makeText(requireActivity(), "Please set this keyboard as default to use this sound.", Toast.LENGTH_LONG).show();
            }


            @Override
            public void onChosen(int position) {
                // Position 0 hides the panel and resets the volume to 0, vibration to 1 and the
                // switch to off. Because the listeners are attached by the time a user chooses,
                // any of these values that actually changes fires its listener, so the reset also
                // reaches KeyboardInit and iChooseSound.
                if (position == 0) {
                    binding.cvDialog.setVisibility(View.GONE);
                    binding.sbVolume.setProgress(0);
                    binding.sbVibration.setProgress(1);
                    binding.scVibra.setChecked(false);
                } else {
                    binding.cvDialog.setVisibility(View.VISIBLE);
                    // Any other position pushes the current sound and the present slider and
                    // switch states to iChooseSound, dividing volume progress by 100, and then
                    // previews the sound.
                    iChooseSound.chooseSound(KeyboardInit.getInstance().getSound());
                    iChooseSound.isVibe(binding.scVibra.isChecked());
                    iChooseSound.vibeMs(binding.sbVibration.getProgress());
                    iChooseSound.volume(binding.sbVolume.getProgress() / 100f);
                    new PlaySoundTask().execute(KeyboardInit.getInstance().getSound());

                }

            }
        });
        // Both start hidden; the vibration row is shown only while the vibration switch is on.
        binding.cvDialog.setVisibility(View.GONE);
        binding.llVib.setVisibility(View.GONE);

        binding.gradientThemeRV.setAdapter(soundAdapter);


        // These defaults are set before the listeners are attached, so they change only the
        // widgets and not KeyboardInit or iChooseSound; the labels are therefore filled in by
        // hand.
        binding.sbVolume.setProgress(50);
        binding.tvValueVolume.setText("50");
        binding.tvValueVibra.setText("50 ms");
        binding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100, so 35 becomes 0.35f; KeyboardInit keeps it for
                // PlaySoundTask, which reads it at play time.
                float volume = progress / 100f;
                binding.tvValueVolume.setText(progress + "");
                KeyboardInit.getInstance().setVolume(volume);
                iChooseSound.volume(volume);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview plays only on release, so dragging does not start a new player for
                // every progress step.
                new PlaySoundTask().execute(KeyboardInit.getInstance().getSound());
            }
        });

        binding.ivMinus.setOnClickListener(this::decreaseVolume);
        binding.ivPlus.setOnClickListener(this::increaseVolume);

        binding.scVibra.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // The switch drives both the vibration flag in KeyboardInit and the visibility of
                // the duration row.
                if (isChecked) {
                    KeyboardInit.getInstance().setVibration(true);
                    binding.llVib.setVisibility(View.VISIBLE);
                } else {
                    binding.llVib.setVisibility(View.GONE);
                    KeyboardInit.getInstance().setVibration(false);
                }
                iChooseSound.isVibe(isChecked);
            }
        });
        binding.sbVibration.setProgress(50);
        binding.sbVibration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvValueVibra.setText(progress + " ms");
                // The raw progress value is used directly as the vibration length in milliseconds.
                KeyboardInit.getInstance().setVibrationMs(progress);
                iChooseSound.vibeMs(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On API 26 and above a one-shot VibrationEffect with default amplitude is used;
                // older versions use the duration-only vibrate call. A stored duration of 0 skips
                // vibrating in both branches.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    if (KeyboardInit.getInstance().getVibrationMs() > 0) {
                        Vibrator vibe = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(VibrationEffect.createOneShot(KeyboardInit.getInstance().getVibrationMs(), VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (KeyboardInit.getInstance().getVibrationMs() > 0) {
                        Vibrator vibe = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(KeyboardInit.getInstance().getVibrationMs());
                    }
                }
            }
        });


        return binding.getRoot();
    }

    /**
     * params[0] is the sound resource id from KeyboardInit. The volume is read when the sound
     * plays and used for both channels. Each player is released once its clip finishes.
     */
    private class PlaySoundTask extends AsyncTask<Integer, Void, Void> {
        // Taken on the main thread: the fragment may be detached before the worker plays.
        private final Context context = requireActivity().getApplicationContext();

        @Override
        public Void doInBackground(Integer... params) {
            // Runs off the main thread; the volume is read from KeyboardInit here, after any
            // listener update made on the main thread before execute.
            MediaPlayer mPlayer = MediaPlayer.create(context, params[0]);
            mPlayer.setVolume(KeyboardInit.getInstance().getVolume(), KeyboardInit.getInstance().getVolume());
            mPlayer.start();
            // Release happens on completion rather than straight away, because start returns at
            // once while playback continues.
            mPlayer.setOnCompletionListener(mp -> {
                mp.release();
            });
            return null;
        }

    }

    public void decreaseVolume(View view) {
        // Steps down by 10, and SeekBar clamps the value to its range, so from 5 the progress
        // becomes 0. The change fires the volume listener, which updates KeyboardInit
        // synchronously before the task is queued.
        this.binding.sbVolume.setProgress(this.binding.sbVolume.getProgress() - 10);
        new PlaySoundTask().execute(KeyboardInit.getInstance().getSound());
    }

    public void increaseVolume(View view) {
        // Steps up by 10, clamped at the slider's maximum, then previews at the updated volume.
        this.binding.sbVolume.setProgress(this.binding.sbVolume.getProgress() + 10);
        new PlaySoundTask().execute(KeyboardInit.getInstance().getSound());
    }

}
