/*
 * Reads one int array in one of three ways, chosen by kind: COLOR treats each value as an ARGB
 * colour, FONT as a font resource id, and any other kind as a drawable resource id. Each cell is a
 * square TextView built in code, with no layout file.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of editor choices: a colour swatch, a font sample or a drawable per item; a tap hands the
 * item (colour, font id or drawable id) to the listener.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int COLOR = 0, FONT = 1, IMAGE = 2;
    int[] items;
    int kind;
    OnChosen onChosen;

    public interface OnChosen {
        void onChosen(int item);
    }

    public ChoiceAdapter(int[] items, int kind, OnChosen onChosen) {
        this.items = items;
        this.kind = kind;
        this.onChosen = onChosen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Converts 48 dp to pixels; at density 2.0 each side is 96 px.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(size, size);
        // These margins are raw pixels, not dp, so they look smaller on dense screens.
        params.setMargins(8, 8, 8, 8);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        int item = items[position];
        if (kind == COLOR) {
            textView.setBackgroundColor(item);
        } else if (kind == FONT) {
            textView.setText("Aa");
            // Loads the font resource on each bind.
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), item));
        } else {
            textView.setBackgroundResource(item);
        }
        // The value goes back unchanged, so the listener must already know which kind of item it
        // set up.
        textView.setOnClickListener(v -> onChosen.onChosen(item));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
