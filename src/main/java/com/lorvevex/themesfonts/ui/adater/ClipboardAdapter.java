/*
 * Keeps the history in memory only, newest first. It starts empty and is lost with the adapter.
 * Each row shows the full text in the item layout's root TextView.
 */
package com.lorvevex.themesfonts.ui.adater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The clipboard history: saveClipboard adds the system clipboard's current text in front, once;
 * a tap hands the text to the listener.
 */
public class ClipboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<String> items = new ArrayList<>();
    OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onClick(String s);
    }

    public ClipboardAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public void saveClipboard() {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // No clip, or a clip with no items, leaves the list unchanged.
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item counts; coerceToText turns non-text content such as a URI into
            // text.
            String text = clip.getItemAt(0).coerceToText(context).toString();
            // Uses an exact string match; a repeat of an older entry is neither added again nor
            // moved to the front.
            if (!items.contains(text)) {
                items.add(0, text);
                // Refreshes the whole list, since every existing row shifts down one place.
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_clipboard, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String text = items.get(position);
        ((TextView) holder.itemView).setText(text);
        // The listener must be set before rows are tapped.
        holder.itemView.setOnClickListener(v -> onClickKeyboardListener.onClick(text));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
