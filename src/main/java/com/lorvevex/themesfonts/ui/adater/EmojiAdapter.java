/*
 * Loads the emoji strings once in the constructor and shows one per cell in the item layout's
 * TextView root. The array stays fixed for the adapter's life.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;

/**
 * The emoji of R.array.emoji; a tap hands the emoji to the listener.
 */
public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String[] emoji;
    OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onClick(String s);
    }

    public EmojiAdapter(Context context) {
        this.context = context;
        this.emoji = context.getResources().getStringArray(R.array.emoji);
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(emoji[position]);
        // The array never changes after construction, so the bind-time position still names the
        // same emoji when the cell is tapped. The listener must be set first.
        holder.itemView.setOnClickListener(v -> onClickKeyboardListener.onClick(emoji[position]));
    }

    @Override
    public int getItemCount() {
        // The cell count is the number of strings in R.array.emoji.
        return emoji.length;
    }
}
