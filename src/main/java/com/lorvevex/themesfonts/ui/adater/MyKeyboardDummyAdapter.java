/*
 * Shows a mixed list of KeyboardDummy entries and picks the thumbnail source by type. An entry of
 * type CategoryConstant.Mine ("cache") loads the file with its name from the app's cache
 * directory. Any other entry loads the named file from the Demo asset folder of its category. It
 * reuses KeyboardDummyAdapter.ViewHolder with the item_keyboard layout, and a tap passes name and
 * type to onClickMine of the listener given through setOnClickKeyboardListener.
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
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.KeyboardDummy;

import java.io.File;
import java.util.List;

/**
 * Own keyboards (their background in the cache) and applied bundled themes (their Demo thumbnail).
 */
public class MyKeyboardDummyAdapter extends RecyclerView.Adapter<KeyboardDummyAdapter.ViewHolder> {

    List<KeyboardDummy> items;
    Context context;
    OnClickKeyboardListener onClickKeyboardListener;

    public MyKeyboardDummyAdapter(List<KeyboardDummy> items, List<KeyboardDummy> selected, Context context, boolean isDetail) {
        this.items = items;
        this.context = context;
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    @NonNull
    @Override
    public KeyboardDummyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyboardDummyAdapter.ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_keyboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeyboardDummyAdapter.ViewHolder holder, int position) {
        KeyboardDummy item = items.get(position);
        if (item.getType().equals(CategoryConstant.Mine)) {
            Glide.with(context).load(new File(context.getCacheDir(), item.getName())).into(holder.ivKeyboard);
        } else {
            Glide.with(context).load(Uri.parse("file:///android_asset/" + item.getType() + "Demo/" + item.getName())).into(holder.ivKeyboard);
        }
        holder.ivKeyboard.setOnClickListener(v -> onClickKeyboardListener.onClickMine(item.getName(), item.getType()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickKeyboardListener {
        void onClickMine(String name, String type);
    }
}
