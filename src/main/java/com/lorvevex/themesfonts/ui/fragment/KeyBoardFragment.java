/*
 * Presents a keyboard-theme gallery with two grids: one two-column grid shows one of six theme
 * categories at a time, chosen by tab labels, and a second grid shows the user's own entries. When
 * the view is created, an AsyncTask reads each category's name list and demo list from assets off
 * the main thread. Its onPostExecute then builds one adapter per category, shows Trending and
 * fills the second grid. getAllPhotoInCache builds that grid from created backgrounds whose image
 * files sit in the app cache, plus themes flagged in KeyDataHolder, and it runs again on a
 * RefreshHome event and on every resume after the first. Taps on either grid open
 * KeyboardDetailActivity with the tapped name and type and the created backgrounds as JSON.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.databinding.FragmentKeyBoardBinding;
import com.lorvevex.themesfonts.themes.Utils;
import com.lorvevex.themesfonts.ui.activity.ChooseBackgroundActivity;
import com.lorvevex.themesfonts.ui.activity.KeyboardDetailActivity;
import com.lorvevex.themesfonts.ui.activity.SeeAllKeyboardActivity;
import com.lorvevex.themesfonts.ui.adater.KeyboardDummyAdapter;
import com.lorvevex.themesfonts.ui.adater.MyKeyboardDummyAdapter;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.models.Keyboard;
import com.lorvevex.themesfonts.ui.models.KeyboardDummy;
import com.lorvevex.themesfonts.ui.models.RefreshHome;
import com.lorvevex.themesfonts.ui.singleton.CreateClickCount;
import com.lorvevex.themesfonts.ui.util.KeyDataHolder;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter listener interfaces so taps from the category grid and the mine grid
 * both land in this fragment, and both handlers open the same detail screen.
 */
public class KeyBoardFragment extends Fragment implements KeyboardDummyAdapter.OnClickKeyboardListener, MyKeyboardDummyAdapter.OnClickKeyboardListener {

    /**
     * Replaced on each onCreateView; getAllPhotoInCache and chooseType reach every view through
     * it, so they need a created view.
     */
    FragmentKeyBoardBinding binding;
    /**
     * False until the first onResume, so the resume right after view creation leaves the first
     * fill of the mine grid to the loader, and later resumes refill it.
     */
    private boolean isNotFirst = false;

    String type, name;
    /**
     * Theme names per category, empty until getThemeAsync replaces each with the list read from
     * assets; getAllPhotoInCache checks every name here for a flag, so before the load ends only
     * created backgrounds can reach the mine grid.
     */
    List<String> listTrend, listNeon, listCute, listAnime, listAnimal, listKpop;
    /**
     * Demo lists, read from assets alongside the names and passed to each category adapter as its
     * second list.
     */
    List<String> listTrendDemo, listNeonDemo, listCuteDemo, listAnimeDemo, listAnimalDemo, listKpopDemo;
    /**
     * gridLayoutManager serves the shared category grid; gridLayoutManagerMine is replaced on
     * every getAllPhotoInCache call.
     */
    GridLayoutManager gridLayoutManager, gridLayoutManagerMine;
    /**
     * One adapter per category, all built in onPostExecute; chooseType swaps them into the single
     * category grid, so the tabs show a category only after that method has run.
     */
    KeyboardDummyAdapter keyboardDummyAdapterTrend, keyboardDummyAdapterNeon, keyboardDummyAdapterCute, keyboardDummyAdapterAnime, keyboardDummyAdapterAnimal, keyboardDummyAdapterKpop;
    private String idBanner = "";

    private String idNative = "";
    private String idInter = "";


    List<String> myList, listMine;
    MyKeyboardDummyAdapter keyboardDummyAdapterMine;

    /**
     * Created backgrounds from the last getAllPhotoInCache run, serialized with Gson into the
     * "myTheme" extra of every detail screen launch.
     */
    List<KeyboardDummy> alMine;
    KeyDataHolder keyDataHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and paired with the unregister in onDestroy, so
        // RefreshHome reaches onRefreshHome as long as the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Posted when the create screen is left.
    @Subscribe
    public void onRefreshHome(RefreshHome refreshHome) {
        // Rebuilds the mine grid from the cache and the theme flags as they stand now.
        getAllPhotoInCache();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with the fragment's own inflater and no parent; the root is returned below for
        // the framework to attach.
        binding = FragmentKeyBoardBinding.inflate(getLayoutInflater());
        // Hidden until getAllPhotoInCache finds at least one entry for the "mine" grid.
        binding.llMines.setVisibility(View.GONE);
        // Supplies the per-theme flags that getAllPhotoInCache reads by key.
        keyDataHolder = new KeyDataHolder(requireActivity());

        // Empty placeholders: getAllPhotoInCache iterates these lists and may run from
        // onRefreshHome before the loader has replaced them.
        listTrend = new ArrayList<>();
        listNeon = new ArrayList<>();
        listCute = new ArrayList<>();
        listAnime = new ArrayList<>();
        listAnimal = new ArrayList<>();
        listKpop = new ArrayList<>();

        myList = new ArrayList<>();
        listMine = new ArrayList<>();
        alMine = new ArrayList<>();
        // Loads the category lists off the main thread; its onPostExecute builds the adapters and
        // then fills the mine grid, so that grid's first fill waits for the load.
        new getThemeAsync().execute();

        binding.tvSeeAllMine.setOnClickListener(this::openSeeAllMine);
        binding.tvCreate.setOnClickListener(this::openCreateBackground);


        // Each label maps to a fixed index in chooseType: Trending 0, Neon 1, Cute 2, Anime 3,
        // Animal 4, KPop 5.
        binding.tvTrending.setOnClickListener(this::showTrendingTab);
        binding.tvNeon.setOnClickListener(this::showNeonTab);
        binding.tvCute.setOnClickListener(this::showCuteTab);
        binding.tvAnime.setOnClickListener(this::showAnimeTab);
        binding.tvAninmal.setOnClickListener(this::showAnimalTab);
        binding.tvKpop.setOnClickListener(this::showKpopTab);


        return binding.getRoot();


    }

    /* RECYCLERVIEW_THEMES */
    public class getThemeAsync extends AsyncTask<Void, Void, Void> {
        // Taken on the main thread: the fragment may be detached before the worker reads assets.
        private final Context context = requireActivity().getApplicationContext();

        public getThemeAsync() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... voids) {
            // Each assignment replaces the empty list made in onCreateView with a new one, while
            // the demo lists below stay unset until this point.
            listTrend = Utils.getFromAssets(context, CategoryConstant.Trending);
            listNeon = Utils.getFromAssets(context, CategoryConstant.Neon);
            listCute = Utils.getFromAssets(context, CategoryConstant.Cute);
            listAnime = Utils.getFromAssets(context, CategoryConstant.Anime);
            listAnimal = Utils.getFromAssets(context, CategoryConstant.Animal);
            listKpop = Utils.getFromAssets(context, CategoryConstant.KPop);

            listTrendDemo = Utils.getFromAssets(context, CategoryConstant.TrendingDemo);
            listNeonDemo = Utils.getFromAssets(context, CategoryConstant.NeonDemo);
            listCuteDemo = Utils.getFromAssets(context, CategoryConstant.CuteDemo);
            listAnimeDemo = Utils.getFromAssets(context, CategoryConstant.AnimeDemo);
            listAnimalDemo = Utils.getFromAssets(context, CategoryConstant.AnimalDemo);
            listKpopDemo = Utils.getFromAssets(context, CategoryConstant.KPopDemo);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A fragment left while the lists loaded builds no grids.
            if (!isAdded()) return;

            // Only the category grid gets a layout manager and animator here; all six adapters are
            // built now so chooseType can swap between them without reading assets again.
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            binding.rcvTrending.setLayoutManager(gridLayoutManager);
            binding.rcvTrending.setItemAnimator(new DefaultItemAnimator());
            keyboardDummyAdapterTrend = new KeyboardDummyAdapter(listTrend, listTrendDemo, getActivity(), CategoryConstant.Trending, false, false);
            // Every category adapter reports taps to this fragment, whichever one is on screen.
            keyboardDummyAdapterTrend.setOnClickKeyboardListener(KeyBoardFragment.this);

            keyboardDummyAdapterNeon = new KeyboardDummyAdapter(listNeon, listNeonDemo, getActivity(), CategoryConstant.Neon, false, false);
            keyboardDummyAdapterNeon.setOnClickKeyboardListener(KeyBoardFragment.this);

            keyboardDummyAdapterCute = new KeyboardDummyAdapter(listCute, listCuteDemo, getActivity(), CategoryConstant.Cute, false, false);
            keyboardDummyAdapterCute.setOnClickKeyboardListener(KeyBoardFragment.this);

            keyboardDummyAdapterAnime = new KeyboardDummyAdapter(listAnime, listAnimeDemo, getActivity(), CategoryConstant.Anime, false, false);
            keyboardDummyAdapterAnime.setOnClickKeyboardListener(KeyBoardFragment.this);

            keyboardDummyAdapterAnimal = new KeyboardDummyAdapter(listAnimal, listAnimalDemo, getActivity(), CategoryConstant.Animal, false, false);
            keyboardDummyAdapterAnimal.setOnClickKeyboardListener(KeyBoardFragment.this);


            keyboardDummyAdapterKpop = new KeyboardDummyAdapter(listKpop, listKpopDemo, getActivity(), CategoryConstant.KPop, false, false);
            keyboardDummyAdapterKpop.setOnClickKeyboardListener(KeyBoardFragment.this);

            // Trending is the first category shown.
            binding.rcvTrending.setAdapter(keyboardDummyAdapterTrend);
            binding.rcvTrending.scheduleLayoutAnimation();

            // Runs after every list is set, so flagged themes from all six categories can join the
            // mine grid.
            getAllPhotoInCache();
        }
    }

    /**
     * Starts SeeAllKeyboardActivity with no extras.
     */
    public void openSeeAllMine(View view) {
        startActivity(new Intent(requireActivity(), SeeAllKeyboardActivity.class));
    }

    public void openCreateBackground(View view) {
        // Both branches open the background chooser; the shared click counter is incremented first
        // only when the "inter_create" flag is set.
        if (!PreferenceManager.getInstance().getBoolean("inter_create")) {
            startActivity(new Intent(requireActivity(), ChooseBackgroundActivity.class));
        } else {
            CreateClickCount.getInstance().incrementTimes();
            startActivity(new Intent(requireActivity(), ChooseBackgroundActivity.class));

        }

    }

    /* LISTENER FOR ALL RECYCLERVIEW*/

    public void showTrendingTab(View view) {
        chooseType(0);
    }

    public void showNeonTab(View view) {
        chooseType(1);
    }

    public void showCuteTab(View view) {
        chooseType(2);
    }

    public void showAnimeTab(View view) {
        chooseType(3);
    }

    public void showAnimalTab(View view) {
        chooseType(4);
    }

    public void showKpopTab(View view) {
        chooseType(5);
    }

    @Override
    public void onClick(String name, String type) {
        // The bundle carries the tapped name and type plus alMine as JSON.
        Intent intent = new Intent(requireActivity(), KeyboardDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("type", type);
        // A new Gson serializes the current alMine on each tap; if getAllPhotoInCache has not run
        // yet, the list is empty and serializes as "[]".
        bundle.putString("myTheme", new Gson().toJson(alMine));
        intent.putExtras(bundle);


        if (!PreferenceManager.getInstance().getBoolean("inter_themes")) {
            startActivity(intent);
        } else {
            startActivity(intent);

        }
    }

    @Override
    public void onClickMine(String name, String type) {
        // Same extras as onClick; it starts the activity directly with no preference check.
        Intent intent = new Intent(requireActivity(), KeyboardDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("type", type);
        bundle.putString("myTheme", new Gson().toJson(alMine));
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /* METHOD */

    void getAllPhotoInCache() {
        // Fills the "mine" grid. Created backgrounds come first, then flagged themes in the order
        // Trending, Neon, Cute, Anime, Animal, KPop. A second call builds listMine and alMine anew.
        listMine.clear();
        alMine.clear();
        File cacheDir = requireActivity().getCacheDir();
        // Only the top level of the cache directory is read; subfolders fail the isFile test and
        // are skipped.
        File[] files = cacheDir.listFiles();
        ArrayList<String> al = new ArrayList<>();
        ArrayList<KeyboardDummy> alDestination = new ArrayList<>();


        for (File file : files) {
            // Collects bare file names, not paths, so they can be compared with the names of
            // created keyboards below.
            if (file.isFile() && isImageFile(file.getName())) {
                al.add(file.getName());
            }
        }

        // Created keyboards in the order MyKeyboardPref returns them; that order, not the cache
        // listing order, sets their order in the grid.
        List<Keyboard> alCreate = MyKeyboardPref.getInstance(requireActivity()).getItemList();
        //Check if a created background is available in cache

        for (Keyboard keyboard : alCreate) {
            // Uses String equality, so the match is exact and case-sensitive: a keyboard named
            // "bg1.png" is kept only if a cache file named exactly "bg1.png" exists, and a name
            // listed twice in the preference list appears twice.
            if (al.contains(keyboard.getName())) {
                listMine.add(keyboard.getName());
                // alMine holds only created backgrounds, each with type Mine and the flag
                // true. alDestination also holds the flagged themes, each with its category and
                // the flag false.
                alMine.add(new KeyboardDummy(keyboard.getName(), CategoryConstant.Mine, true));
                alDestination.add(new KeyboardDummy(keyboard.getName(), CategoryConstant.Mine, true));
            }
        }

        for (String s : listTrend) {
            // A theme joins only if its flag is true; the key is "theme_" followed by the category
            // constant and the theme name, so a name found in two categories has two separate
            // flags.
            if (keyDataHolder.getBoolean("theme_" + CategoryConstant.Trending + s)) {
                alDestination.add(new KeyboardDummy(s, CategoryConstant.Trending, false));
            }
        }
        for (String s : listNeon) {
            if (keyDataHolder.getBoolean("theme_" + CategoryConstant.Neon + s)) {
                alDestination.add(new KeyboardDummy(s, CategoryConstant.Neon, false));
            }
        }
        for (String s : listCute) {
            if (keyDataHolder.getBoolean("theme_" + CategoryConstant.Cute + s)) {
                alDestination.add(new KeyboardDummy(s, CategoryConstant.Cute, false));
            }
        }

        for (String s : listAnime) {
            if (keyDataHolder.getBoolean("theme_" + CategoryConstant.Anime + s)) {
                alDestination.add(new KeyboardDummy(s, CategoryConstant.Anime, false));
            }
        }

        for (String s : listAnimal) {
            if (keyDataHolder.getBoolean("theme_" + CategoryConstant.Animal + s)) {
                alDestination.add(new KeyboardDummy(s, CategoryConstant.Animal, false));

            }
        }
        for (String s : listKpop) {
            if (keyDataHolder.getBoolean("theme_" + CategoryConstant.KPop + s)) {
                alDestination.add(new KeyboardDummy(s, CategoryConstant.KPop, false));
            }
        }


        // A new layout manager and a new adapter are made on each call instead of updating the old
        // ones; the adapter gets alDestination and an empty second list.
        gridLayoutManagerMine = new GridLayoutManager(getActivity(), 2);
        binding.rcvMine.setLayoutManager(gridLayoutManagerMine);
        binding.rcvMine.setItemAnimator(new DefaultItemAnimator());
        keyboardDummyAdapterMine = new MyKeyboardDummyAdapter(alDestination, new ArrayList<>(), getActivity(), false);
        keyboardDummyAdapterMine.setOnClickKeyboardListener(this);
        binding.rcvMine.setAdapter(keyboardDummyAdapterMine);
        keyboardDummyAdapterMine.notifyDataSetChanged();
        binding.rcvMine.scheduleLayoutAnimation();
        // The section is only ever made visible here; an empty result leaves it as it was, so once
        // shown it stays shown until onCreateView hides it again.
        if (!alDestination.isEmpty()) {
            binding.llMines.setVisibility(View.VISIBLE);
        }
    }

    private boolean isImageFile(String fileName) {
        // Takes the text after the last dot: "photo.PNG" gives "PNG", which matches ignoring case,
        // and "a.tar.gz" gives "gz", which does not. A name with no dot gives lastIndexOf -1, so
        // the whole name is tested, and a file named just "png" counts as an image.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        return extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")
                || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("gif")
                || extension.equalsIgnoreCase("bmp");
    }


    void chooseType(int number) {
        // Identity checks pick the label to highlight, so the array's order, which puts Anime
        // before Cute, does not matter; indices 0 to 5 follow the show tab handlers, and any other
        // number changes nothing.
        TextView all[] = {binding.tvTrending, binding.tvNeon, binding.tvAnime, binding.tvAninmal, binding.tvCute, binding.tvKpop};
        if (number == 0) {
            for (TextView tv : all) {
                if (tv == binding.tvTrending) {
                    // The chosen label gets white text and the category background; every other
                    // label gets the normal text color and a transparent background.
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_category, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                // swapAdapter keeps the grid's layout manager and replaces only its data source,
                // and the layout animation is scheduled again so the new category animates in.
                binding.rcvTrending.swapAdapter(keyboardDummyAdapterTrend, false);
                binding.rcvTrending.scheduleLayoutAnimation();
            }
        } else if (number == 1) {
            for (TextView tv : all) {
                if (tv == binding.tvNeon) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_category, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                binding.rcvTrending.swapAdapter(keyboardDummyAdapterNeon, false);
                binding.rcvTrending.scheduleLayoutAnimation();
            }
        } else if (number == 2) {
            for (TextView tv : all) {
                if (tv == binding.tvCute) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_category, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                binding.rcvTrending.swapAdapter(keyboardDummyAdapterCute, false);
                binding.rcvTrending.scheduleLayoutAnimation();
            }
        } else if (number == 3) {
            for (TextView tv : all) {
                if (tv == binding.tvAnime) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_category, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
            binding.rcvTrending.swapAdapter(keyboardDummyAdapterAnime, false);
            binding.rcvTrending.scheduleLayoutAnimation();

        } else if (number == 4) {
            for (TextView tv : all) {
                if (tv == binding.tvAninmal) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_category, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
            binding.rcvTrending.swapAdapter(keyboardDummyAdapterAnimal, false);
            binding.rcvTrending.scheduleLayoutAnimation();

        } else if (number == 5) {
            for (TextView tv : all) {
                if (tv == binding.tvKpop) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_category, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
            binding.rcvTrending.swapAdapter(keyboardDummyAdapterKpop, false);
            binding.rcvTrending.scheduleLayoutAnimation();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Back on an open gallery: what was applied or saved meanwhile joins the "mine" grid.
        if (isNotFirst) {
            getAllPhotoInCache();
        }
        // Set after the check, so the first resume is skipped and the loader's onPostExecute makes
        // the first fill.
        isNotFirst = true;
    }
}
