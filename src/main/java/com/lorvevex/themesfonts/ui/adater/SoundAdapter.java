/*
 * Lists the key sounds of SOUNDS as centred text rows, one for each entry, and on a tap writes
 * SOUNDS[position] into the shared KeyboardInit before it calls onChosen with the position.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;

/**
 * Key sounds: position 0 is no sound, the others raw tones. A tap stores the sound in
 * KeyboardInit before it calls onChosen, which reads it from there.
 */
public class SoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index 0 holds 0, meaning no sound; the other entries are R.raw ids, and their resource entry
     * names become the row labels.
     */
    static final int[] SOUNDS = {0, R.raw.type, R.raw.tone_high, R.raw.tone_low};
    Context context;
    OnSoundInstall onSoundInstall;

    public interface OnSoundInstall {
        void onSoundInstall(String item, int pos);

        void onChosen(int position);
    }

    public SoundAdapter(Context context, OnSoundInstall onSoundInstall) {
        this.context = context;
        this.onSoundInstall = onSoundInstall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Each row is a fixed 120 pixels high and as wide as the list.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.cu_frame);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(position == 0 ? "None" : context.getResources().getResourceEntryName(SOUNDS[position]));
        holder.itemView.setOnClickListener(v -> {
            // Position 0 stores 0, so choosing None replaces the old sound id instead of leaving
            // it in place.
            KeyboardInit.getInstance().setSound(SOUNDS[position]);
            onSoundInstall.onChosen(position);
        });
    }

    @Override
    public int getItemCount() {
        return SOUNDS.length;
    }
}
