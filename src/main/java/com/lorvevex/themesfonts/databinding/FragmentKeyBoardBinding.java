/*
 * Inflates the gallery layout without a parent and resolves each view by id once. Fragments then
 * read these fields instead of calling findViewById themselves.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvevex.themesfonts.R;

/**
 * Binds fragment_key_board: the category tabs, the shared category grid and the "mine" grid.
 */
public final class FragmentKeyBoardBinding implements ViewBinding {
  private final View rootView;

  /**
   * Typed as plain View, so callers get only View methods, such as clicks and visibility, without
   * a cast.
   */
  public final View llMines, tvSeeAllMine, tvCreate;

  public final TextView tvTrending, tvNeon, tvCute, tvAnime, tvAninmal, tvKpop;

  public final RecyclerView rcvTrending, rcvMine;

  private FragmentKeyBoardBinding(View rootView) {
    this.rootView = rootView;
    llMines = rootView.findViewById(R.id.llMines);
    tvSeeAllMine = rootView.findViewById(R.id.tvSeeAllMine);
    tvCreate = rootView.findViewById(R.id.tvCreate);
    tvTrending = rootView.findViewById(R.id.tvTrending);
    tvNeon = rootView.findViewById(R.id.tvNeon);
    tvCute = rootView.findViewById(R.id.tvCute);
    tvAnime = rootView.findViewById(R.id.tvAnime);
    tvAninmal = rootView.findViewById(R.id.tvAninmal);
    tvKpop = rootView.findViewById(R.id.tvKpop);
    rcvTrending = rootView.findViewById(R.id.rcvTrending);
    rcvMine = rootView.findViewById(R.id.rcvMine);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root,
    // unattached. The caller must place it, for example by returning it from onCreateView. Layout
    // params from the root tag are not applied without a parent.
    return new FragmentKeyBoardBinding(inflater.inflate(R.layout.fragment_key_board, null, false));
  }
}
