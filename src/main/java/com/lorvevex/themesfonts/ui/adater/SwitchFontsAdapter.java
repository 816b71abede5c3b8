/*
 * Builds its font list once in the constructor from getFontIds and keeps currentFontId as its only
 * selection state. Each bind compares the row's id with that value to add the check mark and the
 * light blue background, and it draws the label in the font itself. A tap updates currentFontId
 * and then calls onChosen. The adapter does not rebind rows on its own, so the marks move only
 * when the caller notifies it.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;

/**
 * The fonts of R.array.fonts, each shown in itself, the current one marked. A tap makes it the
 * current one and reports its R.font id.
 */
public class SwitchFontsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    OnFontInstall onFontInstall;
    int currentFontId;
    int[] fonts;

    public interface OnFontInstall {
        void onChosen(int fontId, int position);
    }

    public SwitchFontsAdapter(Context context, OnFontInstall onFontInstall, int currentFontId) {
        this.context = context;
        this.onFontInstall = onFontInstall;
        this.currentFontId = currentFontId;
        fonts = getFontIds(context);
    }

    // The R.font ids of R.array.fonts, in order; the editor's font tab lists the same.
    public static int[] getFontIds(Context context) {
        // The ids come from a resource array, so their order in R.array.fonts is the row order.
        TypedArray array = context.getResources().obtainTypedArray(R.array.fonts);
        int[] fontIds = new int[array.length()];
        for (int i = 0; i < fontIds.length; i++) {
            // An entry that is not a resource reference gives 0, the default passed to
            // getResourceId.
            fontIds[i] = array.getResourceId(i, 0);
        }
        // The TypedArray must be recycled once it has been read, and the ids are copied out before
        // that.
        array.recycle();
        return fontIds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int fontId = fonts[position];
        TextView textView = (TextView) holder.itemView;
        // For the current font with entry name "roboto" the label is "✓ roboto"; the other rows
        // show only the bare name.
        textView.setText((fontId == currentFontId ? "✓ " : "") + context.getResources().getResourceEntryName(fontId));
        textView.setTypeface(ResourcesCompat.getFont(context, fontId));
        textView.setBackgroundResource(fontId == currentFontId ? R.color.light_blue : R.color.transparent);
        holder.itemView.setOnClickListener(v -> {
            currentFontId = fontId;
            onFontInstall.onChosen(fontId, position);
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
