/*
 * Each bind decodes its image again from the asset folder named by category, on the main thread,
 * and passes that same Bitmap to the listener. Selection lives in the Background items.
 * setUncheckedAll clears the flags but does not redraw, so after changing a selection the caller
 * must notify the adapter.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.models.Background;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Grid of the images in one asset folder; the selected one is marked. A tap hands the file name,
 * the folder, the position and the decoded image to the listener.
 */
public class BackgroundToChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Background> list;
    Context context;
    String category;
    /**
     * Must be set before the first tap; a click with no listener throws NullPointerException.
     */
    OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onClick(String filename, String category, int position, Bitmap bitmap);
    }

    public BackgroundToChooseAdapter(ArrayList<Background> list, Context context, String category) {
        this.list = list;
        this.context = context;
        this.category = category;
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public void setUncheckedAll() {
        for (Background background : list) {
            background.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_background_choose, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Background background = list.get(position);
        Bitmap bitmap;
        try {
            // The path is category plus "/" plus the file name. For example, category "Cute" and
            // file "b1.png" open assets Cute/b1.png. A missing file ends as a RuntimeException
            // wrapping the IOException.
            bitmap = BitmapFactory.decodeStream(context.getAssets().open(category + "/" + background.getFilename()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ((ImageView) holder.itemView.findViewById(R.id.ivBackground)).setImageBitmap(bitmap);
        holder.itemView.findViewById(R.id.ivSelected).setVisibility(background.isSelected() ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at tap time, so it reflects moves since the bind; the bitmap
        // is the one decoded in this bind.
        holder.itemView.setOnClickListener(v -> onClickKeyboardListener.onClick(background.getFilename(), category, holder.getAdapterPosition(), bitmap));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
