/*
 * Shows the themes of one bundled category as a grid of thumbnails. Each row takes its theme name
 * from items and its image from demoItems at the same position, loaded from the category's Demo
 * folder in the assets. A tap hands the name and the category to the listener given through
 * setOnClickKeyboardListener, so demoItems needs at least as many entries as items, and the
 * listener must be set before the grid is tapped.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvevex.themesfonts.R;

import java.util.List;

/**
 * The bundled themes of one category; each thumbnail comes from the category's Demo folder.
 */
public class KeyboardDummyAdapter extends RecyclerView.Adapter<KeyboardDummyAdapter.ViewHolder> {

    List<String> items, demoItems;
    Context context;
    String category;
    OnClickKeyboardListener onClickKeyboardListener;

    public KeyboardDummyAdapter(List<String> items, List<String> demoItems, Context context, String category, boolean isDetail, boolean isMine) {
        this.items = items;
        this.demoItems = demoItems;
        this.context = context;
        this.category = category;
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_keyboard must be an ImageView, because it is cast and becomes the
        // holder's only view.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_keyboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = items.get(position);
        Glide.with(context).load(Uri.parse("file:///android_asset/" + category + "Demo/" + demoItems.get(position))).into(holder.ivKeyboard);
        // The name is captured at each bind, so a recycled holder reports the theme it shows now,
        // with the category as the type argument.
        holder.ivKeyboard.setOnClickListener(v -> onClickKeyboardListener.onClick(name, category));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickKeyboardListener {
        void onClick(String name, String type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivKeyboard;

        ViewHolder(ImageView itemView) {
            super(itemView);
            ivKeyboard = itemView;
        }
    }
}
