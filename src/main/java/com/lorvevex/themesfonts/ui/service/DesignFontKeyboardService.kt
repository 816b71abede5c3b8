/*
 * Runs an Android input method that shows a themed letter keyboard, symbol pages, an emoji panel
 * and a clipboard panel, and commits what the user types to the focused editor. onCreateInputView
 * builds the letter keyboard for "eng" and calls initializeKeyboard, which inflates the layout,
 * fills the lateinit views and wires the panel buttons; onWindowShown must come after it, because
 * it reads those views. Each show rebuilds the letter and symbol keyboards from preferences,
 * applies the background, tints and touch listener, and scales key heights and gaps. Key callbacks
 * arrive through onKey and onText, which share caps lock, shift timing and activeKeyboard with the
 * shift and cursor helpers. When the current font is upside down, each commit is followed by a
 * left cursor step.
 */
package com.lorvevex.themesfonts.ui.service

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorvevex.themesfonts.R
import com.lorvevex.themesfonts.ui.activity.FontSwitcherActivity
import com.lorvevex.themesfonts.ui.adater.ClipboardAdapter
import com.lorvevex.themesfonts.ui.adater.EmojiAdapter
import com.lorvevex.themesfonts.ui.appfontsbunch.DefaultStyle
import com.lorvevex.themesfonts.ui.appfontsbunch.DesignInterface
import com.lorvevex.themesfonts.ui.models.defaulttheme.DefaultThemeFactory
import com.lorvevex.themesfonts.ui.models.defaulttheme.THEME
import com.lorvevex.themesfonts.ui.util.DesignFontsKeyboard
import com.lorvevex.themesfonts.ui.util.KeyDataHolder
import com.lorvevex.themesfonts.ui.util.KeyboardSupport
import com.lorvevex.themesfonts.ui.util.PreferenceManager
import com.lorvevex.themesfonts.ui.util.SharedPreferenceProvider
import com.lorvevex.themesfonts.ui.widget.DesignFontsKeyboardView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Objects

/**
 * Registers itself as the action listener of each keyboard view it sets up, so key presses from
 * the letter and symbol pages all reach onKey, onText, onPress and onRelease here.
 */
class DesignFontKeyboardService : InputMethodService(), KeyboardView.OnKeyboardActionListener {
    lateinit var sharedPreferenceProvider: SharedPreferenceProvider
    private val horiKeyFonts = ArrayList<Pair<DesignInterface, Button>>()

    /**
     * Movement of more than 20 px on either axis from the touch-down point marks a space-bar
     * gesture as a swipe, so its ACTION_UP types no space.
     */
    private val MIN_SWIPE_DISTANCE = 20
    private var mInitialTouchX = 0f
    private var mInitialTouchY = 0f
    private var mSwiping = false
    /**
     * Touch-down point on the space bar; the swipe test in onCursorControlTouch measures from
     * here.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f
    /**
     * x1 holds the x where a touch went down on the space bar, and 0 doubles as the marker for no
     * gesture in progress; ACTION_MOVE and ACTION_UP act only when it is non-zero.
     */
    private var x1 = 0f
    private var x2 = 0f

    lateinit var keyboardView: DesignFontsKeyboardView
    /**
     * Keyboard last passed to setActiveKeyboard; isTouchOnSpaceBar searches its keys and
     * handleShift reads it to tell the two symbol pages apart.
     */
    private var activeKeyboard: Keyboard? = null
    /**
     * Both symbol pages are rebuilt by onInitializeInterface on every show, using the "numeric"
     * preference to pick the layout, and handleShift swaps between them.
     */
    private var symbolsKeyboard: DesignFontsKeyboard? = null
    private var symbolsShiftedKeyboard: DesignFontsKeyboard? = null

    /**
     * Caps lock flag flipped by checkToggleCapsLock; while it is true, onKey uppercases every
     * letter and updateShiftKeyState keeps the letter keyboard shifted.
     */
    private var isUpperCase = false
    /**
     * Time of a first shift tap, used for the 400 ms double-tap window; it is reset to 0 after
     * each toggle, so the next tap opens a fresh window.
     */
    private var lastShiftTime: Long = 0

    /**
     * Incremented once per onWindowShown.
     */
    var count: Int = 0

    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var horizontalScrollView: HorizontalScrollView
    lateinit var keyDataHolder: KeyDataHolder

    /**
     * Loaded in onCreate; isWordSeparator dereferences it with !!, so it has to be set before any
     * key arrives.
     */
    private var wordSeparators: String? = null

    /**
     * Milliseconds between onPress and the run of longPressRunnable; onRelease cancels the run
     * when the key is let go sooner.
     */
    private var LONG_PRESS_TIME = 1000
    /**
     * Created with no looper argument, so it posts to the thread that builds the service. It is
     * shared by the long-press timer, the cursor-step throttle and the delayed background reload.
     */
    private val handler = Handler()
    private var isLongPress = false

    lateinit var keyboard_menu: RelativeLayout

    private lateinit var constraintKeyboardLayout: ConstraintLayout

    /**
     * Letter keyboard. onCreateInputView creates it only for "eng", and onWindowShown replaces it
     * on every show. onKey and updateShiftKeyState compare the view's keyboard with it to decide
     * whether shift logic applies.
     */
    var designFontsKeyboard: DesignFontsKeyboard? = null

    lateinit var animationImage: ImageView

    lateinit var keyboardBG: ImageView

    lateinit var share: LinearLayout

    lateinit var rate: LinearLayout

    lateinit var home: LinearLayout
    lateinit var closeMenu: ImageView

    lateinit var moreApps: LinearLayout

    lateinit var stylishFontsKeyboardView : DesignFontsKeyboardView

    lateinit var frameLayout: FrameLayout

    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var llEmoji: LinearLayout
    private lateinit var rcvEmoji: RecyclerView
    lateinit var inputLayout: View

    lateinit var themeSetting: String
    private lateinit var rcvClipboard: RecyclerView
    lateinit var clipboard: ImageView
    lateinit var font: ImageView
    private lateinit var llClipboard: LinearLayout
    lateinit var arrow: ImageView



    /**
     * Runs once per service instance, before any input view exists, so the font manager context,
     * the preference provider and the separators that later key handling reads are ready in time.
     */
    override fun onCreate() {
        super.onCreate()

        DesignFontManager.setContext(this)
        wordSeparators = resources.getString(R.string.word_separators)
        sharedPreferenceProvider= SharedPreferenceProvider(this)
        inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }



    /**
     * Only logs; the keyboard and theme are set up in onCreateInputView and onWindowShown.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        Log.e("setActiveKeyboard: ", "keyboard open")


    }




    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Assigns the lateinit views and panel listeners that onWindowShown and the panel toggles read
     * later, so it must run before the window is first shown. Emoji and clipboard panels start
     * hidden.
     */
    private fun initializeKeyboard() {
        themeSetting = PreferenceManager.getInstance().getString("THEME", "THEME1").toString()

        inputLayout = layoutInflater.inflate(R.layout.keyboard_lay_bggrad, null)
        rcvEmoji = inputLayout.findViewById(R.id.rcvEmoji)
        llEmoji = inputLayout.findViewById(R.id.llEmoji)
        animationImage = inputLayout.findViewById(R.id.animation_image)
        frameLayout = inputLayout.findViewById(R.id.flKeyboard)
        llEmoji.visibility = View.GONE
        val emojiAdapter = EmojiAdapter(this)
        rcvEmoji.layoutManager = FlexboxLayoutManager(this, FlexDirection.COLUMN)
        // An emoji tap commits its string with cursor position 1, which leaves the cursor after
        // the inserted text.
        emojiAdapter.setOnClickKeyboardListener(object : EmojiAdapter.OnClickKeyboardListener {
            override fun onClick(s: String) {
                currentInputConnection.commitText(s, 1)
            }
        })
        rcvEmoji.adapter = emojiAdapter
        rcvClipboard = inputLayout.findViewById(R.id.rcvClipboard)
        llClipboard = inputLayout.findViewById(R.id.llClipboard)
        llClipboard.visibility = View.GONE
        arrow=inputLayout.findViewById(R.id.ivArrow)
        clipboard = inputLayout.findViewById(R.id.ivClipboard)
        font = inputLayout.findViewById(R.id.ivFontSwitch)
        val clipboardAdapter = ClipboardAdapter(this)
        // Clipboard entries are laid out in a vertical staggered grid of three columns.
        rcvClipboard.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // The first arrow tap collapses the control row; expandCollapseView then replaces this
        // listener, so later taps alternate between expand and collapse.
        arrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleControlLayout(inputLayout.findViewById(R.id.llControl), v)
            }
        })

        clipboardAdapter.setOnClickKeyboardListener(object :
            ClipboardAdapter.OnClickKeyboardListener {
            override fun onClick(s: String) {
                currentInputConnection.commitText(s, 1)
            }
        })

        rcvClipboard.adapter = clipboardAdapter

        clipboard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showClipboard(clipboardAdapter, v)
            }
        })

        inputLayout.findViewById<TextView>(R.id.tvABC).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showEmojiToLetters(v)
            }
        })

        inputLayout.findViewById<TextView>(R.id.tvABC1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showKeyboardFromClipboard(v)
            }
        })

        val backspaceRunnable: Runnable = object : Runnable {
            override fun run() {
                handleBackspace()
            }
        }

        // Both delete buttons remove one character per ACTION_DOWN; holding a finger down does not
        // repeat.
        inputLayout.findViewById<TextView>(R.id.tvBackpress).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return onBackspaceTouch(v, event)
            }
        })

        inputLayout.findViewById<TextView>(R.id.tvBackpress1).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return onBackspaceTouchAlt(v, event)
            }
        })


        // The inflated root is cast to ConstraintLayout; a layout whose root is another type makes
        // this throw ClassCastException.
        constraintKeyboardLayout = inputLayout as ConstraintLayout
        constraintLayout = constraintKeyboardLayout
        stylishFontsKeyboardView = constraintLayout.findViewById(R.id.keyboard_view)
        keyboardView = stylishFontsKeyboardView
        keyboardView.setOnKeyboardActionListener(this)

        val linearLayout =
            constraintLayout.findViewById<RelativeLayout>(R.id.container_keyboard_linear_layout)
        keyboardBG = constraintLayout.findViewById<ImageView>(R.id.keyboardBG)


        // Removes itself on the first callback, so only the first layout pass sets the container
        // to the keyboard's measured height plus 70 dp converted by KeyboardSupport.dpToPx.
        stylishFontsKeyboardView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    stylishFontsKeyboardView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this)
                    // Get the height of KeyboardView
                    val keyboardHeight = stylishFontsKeyboardView.measuredHeight
                    val extra: Int = KeyboardSupport.dpToPx(70, this@DesignFontKeyboardService)
                    linearLayout.getLayoutParams().height = keyboardHeight + extra

                }

            })
        constraintKeyboardLayout.findViewById<View>(R.id.fonts_tabs_linear_layout) as LinearLayout
        horizontalScrollView =
            constraintKeyboardLayout.findViewById(R.id.horizontal_scroll_view)
        keyDataHolder = KeyDataHolder(this)

        // setActiveKeyboard also stores the keyboard in activeKeyboard, which isTouchOnSpaceBar
        // later dereferences.
        if (DesignFontManager.getInitialFont() is DefaultStyle) {
            // Null for a language other than "eng" until onWindowShown builds it.
            if (designFontsKeyboard != null) setActiveKeyboard(designFontsKeyboard)
        } else {
            if (sharedPreferenceProvider.language == "eng")
                setActiveKeyboard(designFontsKeyboard)
        }
    }

    /**
     * v is not used. The control row is always collapsed first; later taps go through the listener
     * that expandCollapseView installs on arrow.
     */
    fun toggleControlLayout(controlLayoutView: LinearLayout, v: View) {
        expandCollapseView(arrow, controlLayoutView,true)


    }
    /**
     * The helpers use only the views passed to them and no service state.
     */
    companion object{
        /**
         * Runs one animation, then overwrites imgView's click listener with a call that does the
         * opposite. Any listener set on imgView before is lost.
         */
        fun expandCollapseView(imgView: ImageView, view: View, isCollapsedView: Boolean) {
            if (isCollapsedView) {
                collapse(view)
                imgView.setOnClickListener {
                    expandCollapseView(imgView, view, false)
                }
            } else {
                expand(view)
                imgView.setOnClickListener {
                    expandCollapseView(imgView, view, true)
                }
            }
        }
        /**
         * Makes the view visible at 1 px and grows it to its measured height in proportion to
         * animation progress. On the last frame it switches to WRAP_CONTENT, so later content
         * changes can still resize it. Example: a 300 px target at progress 0.5 is 150 px tall.
         */
        fun expand(view: View) {
            view.measure(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val actualHeight = view.measuredHeight
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE
            val valueAnimator = object : Animation() {
                override fun applyTransformation(value: Float, t: Transformation?) {
                    view.layoutParams.height =
                        if (value == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (actualHeight * value).toInt()
                    view.requestLayout()
                }
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            // Duration is the height in dp read as milliseconds: a 300 px view at density 2.0
            // animates for 150 ms. The same rule is used in collapse.
            valueAnimator.duration =
                (actualHeight / view.context.resources.displayMetrics.density).toLong()
            view.startAnimation(valueAnimator)
        }

        /**
         * Shrinks from the height of the last layout pass to height × (1 − progress). Example: 200
         * px at progress 0.25 is 200 − 50 = 150 px. On the last frame it sets GONE instead of
         * height 0, and expand resets the height.
         */
        fun collapse(view: View) {

            val actualHeight = view.measuredHeight

            val valueAnimator = object : Animation() {

                override fun applyTransformation(value: Float, t: Transformation?) {

                    if (value == 1f) {
                        view.visibility = View.GONE
                    } else {
                        view.layoutParams.height = actualHeight - (actualHeight * value).toInt()
                        view.requestLayout()
                    }

                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            valueAnimator.duration =
                (actualHeight / view.context.resources.displayMetrics.density).toLong()
            view.startAnimation(valueAnimator)
        }

    }


    /**
     * The clipboard panel replaces both the emoji panel and the keys; saveClipboard is called on
     * the adapter before the panel is shown, and showKeyboardFromClipboard reverses the swap.
     */
    fun showClipboard(adapter: ClipboardAdapter, v: View) {
        adapter.saveClipboard()
        llClipboard.visibility = View.VISIBLE
        llEmoji.visibility = View.GONE
        keyboardView.visibility = View.GONE
    }

    /**
     * Hides only the emoji panel; clipboard panel visibility is left unchanged.
     */
    fun showEmojiToLetters(v: View) {
        llEmoji.visibility = View.GONE
        keyboardView.visibility = View.VISIBLE
    }

    fun showKeyboardFromClipboard(v: View) {
        llClipboard.visibility = View.GONE
        keyboardView.visibility = View.VISIBLE
    }



    /**
     * Returning true for ACTION_DOWN keeps the rest of the gesture coming to this button; other
     * actions fall through to false.
     */
    fun onBackspaceTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleBackspace()

                return true
            }

            MotionEvent.ACTION_UP -> return true
        }
        return false
    }

    fun onBackspaceTouchAlt(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleBackspace()

                return true
            }

            MotionEvent.ACTION_UP -> return true
        }
        return false
    }

    /**
     * The framework calls this, and onWindowShown calls it again on every show, so a changed
     * "numeric" preference takes effect at the next show. Fresh objects replace the earlier pages
     * each time.
     */
    override fun onInitializeInterface() {
        super.onInitializeInterface()

        val isNumeric = PreferenceManager.getInstance().getBoolean("numeric")
        if (!isNumeric) {
            symbolsKeyboard = DesignFontsKeyboard(this, R.xml.symbols_quite)
            symbolsShiftedKeyboard = DesignFontsKeyboard(this, R.xml.symbols_shift_quite)
        } else {
            symbolsKeyboard = DesignFontsKeyboard(this, R.xml.symbols_quite_numeric)
            symbolsShiftedKeyboard = DesignFontsKeyboard(this, R.xml.symbols_shift_quite_numeric)
        }

    }

    /**
     * For any language other than "eng", designFontsKeyboard keeps its earlier value, which is
     * null on the very first call, until onWindowShown builds one.
     */
    override fun onCreateInputView(): View {

        PreferenceManager.getInstance().getString("THEME", "THEME1")

      val  language = sharedPreferenceProvider.language
        if (language == "eng") designFontsKeyboard = DesignFontsKeyboard(
            this@DesignFontKeyboardService,
            R.xml.keyboard_layout_quite
        )
        initializeKeyboard()

        return constraintKeyboardLayout
    }


    /**
     * Each show rebuilds the symbol pages first, then the letter keyboard, so all three exist when
     * the key scaling at the end of the method runs.
     */
    override fun onWindowShown() {
        super.onWindowShown()
        onInitializeInterface()
        count = count + 1

        val preferenceValue = PreferenceManager.getInstance().getInt("keyboard_height")

        val verticalGapValue = PreferenceManager.getInstance().getInt("keyboard_vertical_gap")

        val horizontalGapValue = PreferenceManager.getInstance().getInt("keyboard_horizontal_gap")

        // Initialize and show the keyboard
        val isNumeric = PreferenceManager.getInstance().getBoolean("numeric")

        designFontsKeyboard = if (!isNumeric) {
            DesignFontsKeyboard(this, R.xml.keyboard_layout_quite)
        } else {
            DesignFontsKeyboard(this, R.xml.keyboard_layout_quite_numeric)
        }

        themeSetting = PreferenceManager.getInstance().getString("THEME", "THEME1").toString()

        // Panels are hidden again, so every show opens on the letter keys whatever panel was open
        // before.
        keyboardBG = constraintLayout.findViewById(R.id.keyboardBG)
        llEmoji.visibility = View.GONE
        llClipboard.visibility = View.GONE
        if (keyboardBG != null) {
            inputLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The THEME preference picks the background source. A value containing "THEME", such
            // as the default "THEME1", loads the bundled bg_theme drawable; a value containing
            // "file:/" is parsed as a URI; any other value, such as "bg.png", is read as a file
            // name inside cacheDir.
            if (!themeSetting.contains("THEME") && themeSetting.contains("file:/")) {
                Glide.with(this).load(Uri.parse(themeSetting)).centerCrop().into(keyboardBG)
            } else if (!themeSetting.contains("THEME") && !themeSetting.contains("file:/")) {
                Glide.with(this)
                    .load(File(cacheDir, themeSetting)).centerCrop().into(keyboardBG)

            } else {
                Glide.with(this).load(R.drawable.bg_theme).centerCrop().into(keyboardBG)
            }
            keyboardBG.invalidate()

            keyboardView.visibility = View.GONE

            // Built from the FOLDER and NAME preferences. Null gives default text-colour tints and
            // a font button shown unless "font_switch" is set. A non-trending theme tints arrow
            // and clipboard with its main colour, hides the font button and colours the bar. A
            // trending theme leaves all of these as they were.
            val currentTheme = DefaultThemeFactory.createTheme(
                PreferenceManager.getInstance().getString("FOLDER", "cache"),
                PreferenceManager.getInstance().getString("NAME", "")
            )

            if (stylishFontsKeyboardView != null) {
                if (currentTheme == null) {
                    ImageViewCompat.setImageTintList(
                        arrow,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                R.color.text_color
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        clipboard,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                R.color.text_color
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        font,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                R.color.text_color
                            )
                        )
                    )
                    horizontalScrollView.setBackgroundColor(Color.TRANSPARENT)
                    val isFont = PreferenceManager.getInstance().getBoolean("font_switch")
                    font.visibility = View.VISIBLE
                    if (isFont) {
                        font.visibility = View.GONE
                    }

                    // Opens FontSwitcherActivity with the stored NAME and FONT_ID.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // service context, not from an activity.
                    font.setOnClickListener {

                        val intent =
                            Intent(this, FontSwitcherActivity::class.java)
                        val name = PreferenceManager.getInstance().getString("NAME", "")
                        val fontId = PreferenceManager.getInstance().getInt("FONT_ID")
                        intent.putExtra("name", name)
                        intent.putExtra("font", fontId)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                } else if (currentTheme.getThemeName() != THEME.THEME_TRENDING) {
                    ImageViewCompat.setImageTintList(
                        this.arrow,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this, currentTheme.getMainColor()
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        this.clipboard,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this, currentTheme.getMainColor()
                            )
                        )
                    )
                    font.visibility = View.GONE
                    horizontalScrollView.setBackgroundColor(currentTheme.getHorizontalBarColor())
                }
            }

            // Rebinds the keyboard view, listener and height listener, and applies any pending
            // FONT choice before the fresh letter keyboard is set below.
            inflateKeyboard(stylishFontsKeyboardView)

            keyboardView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            llEmoji.visibility = View.GONE
            llClipboard.visibility = View.GONE
            keyboardView.visibility = View.VISIBLE
            keyboardView.invalidateAllKeys()

            // Replaces whatever inflateKeyboard left on the view with the keyboard built in this
            // call, which the lines at the end of the method then scale.
            setActiveKeyboard(designFontsKeyboard)

            // Every show replaces the key touch listener. With "control_cursor" on, space-bar
            // swipes move the cursor. Otherwise a theme background read from cacheDir gets a key
            // sound and tap animation, and any other theme gets no listener at all.
            if (PreferenceManager.getInstance().getBoolean("control_cursor")) {
                keyboardView.setOnTouchListener(object :
                    View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        return onCursorControlTouch(v, event)
                    }
                })
            } else if (!themeSetting.contains("THEME") && !themeSetting.contains("file:/")) {

                keyboardView.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Only ACTION_DOWN triggers the effect. Returning false in every case lets
                        // KeyboardView still handle the touch, so keys keep typing.
                        if (event?.action != MotionEvent.ACTION_DOWN) {
                            return false
                        }

                        playSoundKey()

                        // Each touch adds its own ImageView with animationImage's layout params,
                        // loads the ANIMATION resource into it, and removes it from frameLayout
                        // 500 ms later, so quick taps can overlap.
                        val animationImageView = ImageView(this@DesignFontKeyboardService)
                        animationImageView.layoutParams = animationImage.layoutParams
                        Glide.with(this@DesignFontKeyboardService)
                            .load(PreferenceManager.getInstance().getInt("ANIMATION"))
                            .into(animationImageView)

                        frameLayout.addView(animationImageView)

                        showAnimation(animationImageView, event.x, event.y)

                        val handler = Handler()
                        handler.postDelayed({
                            frameLayout.removeView(animationImageView)
                        }, 500)

                        return false
                    }
                })
            } else {
                keyboardView.setOnTouchListener(null)
            }
        }

        // Half a second after the show, the background is loaded again by the same three-way rule
        // as above, this time without centerCrop.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!themeSetting.contains("THEME") && themeSetting.contains("file:/")) {
                    Glide.with(this@DesignFontKeyboardService).load(Uri.parse(themeSetting)).into(keyboardBG)
                } else if (!themeSetting.contains("THEME") && !themeSetting.contains("file:/")) {
                    Glide.with(this@DesignFontKeyboardService)
                        .load(File(cacheDir, themeSetting)).into(keyboardBG)

                } else {
                    Glide.with(this@DesignFontKeyboardService).load(R.drawable.bg_theme)
                        .into(keyboardBG)
                }
            }
        }, 500)


        // Worked numbers: a keyboard_height of 40 gives a height factor of 1.0. A gap value of 100
        // gives 0.25 + 0.75 = 1.0, and a gap value of 0 gives 0.75. The factors are passed to the
        // keyboards' change methods.
        val keyHeightScale = preferenceValue * 0.025
        val keyVerticalGapScale = verticalGapValue * 0.0025 + 0.75
        val keyHorizontalGapScale = horizontalGapValue * 0.0025 + 0.75

        // designFontsKeyboard was assigned earlier in this call, so !! cannot fail here.
        designFontsKeyboard!!.changeKeyHeight(keyHeightScale)

        designFontsKeyboard!!.changeVerticalGap(keyVerticalGapScale)

        designFontsKeyboard!!.changeHorizontalGap(keyHorizontalGapScale)

// Update key height and gap for symbolsKeyboard and symbolsShiftedKeyboard
        symbolsKeyboard?.let {
            it.changeKeyHeight(keyHeightScale)
            it.changeVerticalGap(keyVerticalGapScale)
            it.changeHorizontalGap(keyHorizontalGapScale)
        }

        symbolsShiftedKeyboard?.let {
            it.changeKeyHeight(keyHeightScale)
            it.changeVerticalGap(keyVerticalGapScale)
            it.changeHorizontalGap(keyHorizontalGapScale)
        }
    }

    /**
     * Works together with onKey, which ignores space while "control_cursor" is on: a tap on the
     * space bar types the space here, and a drag steps the cursor instead. It always returns
     * false, so KeyboardView still receives and draws the touch.
     */
    fun onCursorControlTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                playSoundKey()

                if (!themeSetting.contains("THEME") && !themeSetting.contains("file:/")) {
                    val animationImageView = ImageView(this@DesignFontKeyboardService)
                    animationImageView.layoutParams = animationImage.layoutParams
                    Glide.with(this@DesignFontKeyboardService)
                        .load(PreferenceManager.getInstance().getInt("ANIMATION"))
                        .into(animationImageView)

                    frameLayout.addView(animationImageView)

                    showAnimation(animationImageView, event.x, event.y)

                    val handler = Handler()
                    handler.postDelayed({
                        frameLayout.removeView(animationImageView)
                    }, 500)
                }



                // Only a touch that starts on the space bar arms the gesture by setting x1; other
                // touches leave x1 at 0, and MOVE and UP ignore them.
                if (isTouchOnSpaceBar(event.x, event.y)) {
                    x1 = event.x

                    mTouchX = event.x
                    mTouchY = event.y
                    mSwiping = false
                }
            }

            MotionEvent.ACTION_MOVE -> {

                if (x1 != 0f) {
                    val dx = event.x - mTouchX
                    val dy = event.y - mTouchY

                    if (Math.abs(dx) > MIN_SWIPE_DISTANCE || Math.abs(dy) > MIN_SWIPE_DISTANCE) {
                        mSwiping = true
                    }

                    x2 = event.x
                    val dx2 = x2 - x1 // Horizontal distance moved since the touch started on the space bar
                    val minSwipeDistance =
                        5 // Adjust this value based on your required sensitivity

                    // Each qualifying move event steps the cursor by exactly one character in the
                    // direction of dx2, which is measured from touch-down and not from the last
                    // event. Example: a finger 30 px right of the start gives selectionCount 6, so
                    // each move steps right by one.
                    val selectionCount =
                        (dx2 / 5).toInt() // Adjust the divisor as needed to control the step size

                    val extracted = currentInputConnection.getExtractedText(
                        ExtractedTextRequest(),
                        0
                    )
                    if (extracted != null) {

                        val selectStart = extracted.selectionStart
                        val selectEnd = extracted.selectionEnd


                        // Check if enough swipe distance has occurred to move the cursor
                        if (Math.abs(dx2) > minSwipeDistance && selectionCount != 0) {
                            val newSelectStart = if (dx2 < 0) selectStart - 1 else selectStart + 1
                            // isContinuous throttles cursor steps to at most one every 120 ms, so a
                            // fast drag does not race through the text.
                            if (isContinuous) {
                                currentInputConnection.setSelection(newSelectStart, newSelectStart)
                                isContinuous = false

                                handler.postDelayed({
                                    isContinuous = true
                                }, 120)
                            }
                        }
                    }

                }
            }

            MotionEvent.ACTION_UP -> {
                // Check if this was a tap (not a swipe)
                if (!mSwiping && x1 != 0f) {
                    // This was a tap on the space bar, so type a space
                    currentInputConnection.commitText(" ", 1)
                }
                // Disarms the gesture for every ACTION_UP, so the next touch must start on the
                // space bar again.
                x1 = 0f
                mSwiping = false
            }

            // A cancelled gesture types nothing; mSwiping is reset at the next space-bar
            // touch-down.
            MotionEvent.ACTION_CANCEL -> {
                x1 = 0f
                x2 = 0f
            }
        }


        return false // Return false to allow other touch events to be processed
    }



    /**
     * Starts true, so the first qualifying move steps the cursor at once.
     */
    private var isContinuous: Boolean = true
    /**
     * Compares view-space touch coordinates with the bounds of keys whose first code is 32.
     * activeKeyboard!! throws if no keyboard has been set yet.
     */
    private fun isTouchOnSpaceBar(x: Float, y: Float): Boolean {
        // Check if the coordinates are inside a key of the active keyboard whose code is space
        for (key: Keyboard.Key in activeKeyboard!!.keys) {
            val keyCode = key.codes[0]
            if (keyCode.toChar() == ' ' && key.isInside(x.toInt(), y.toInt())) {

                return true
            }
        }
        return false
    }

    /**
     * Places the view one width to the left of the touch point and two heights above it, using its
     * current size. Example: a 100 × 100 view at touch (300, 400) goes to (200, 200).
     */
    fun showAnimation(animationImageView: ImageView, x: Float, y: Float) {


        animationImageView.x = x - animationImageView.width
        animationImageView.y = y - animationImageView.height - animationImageView.height

        animationImageView.visibility = View.VISIBLE
    }

    /**
     * Rebinds the given view as keyboardView, sets it as the key listener, resizes the container
     * after layout, and applies a pending FONT preference. The last line syncs activeKeyboard with
     * whatever keyboard the view ends up showing.
     */
    fun inflateKeyboard(newView: DesignFontsKeyboardView) {

        keyboardView = newView
        // No keyboard is active yet on a first show in a language other than "eng".
        keyboardView.keyboard = activeKeyboard ?: designFontsKeyboard
        keyboardView.visibility=View.VISIBLE

        newView.setOnKeyboardActionListener(this)

        val linearLayout =
            constraintLayout.findViewById<RelativeLayout>(R.id.container_keyboard_linear_layout)
        keyboardBG = constraintLayout.findViewById<ImageView>(R.id.keyboardBG)

        // Register global layout listener to get the height of KeyboardView
        newView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Before JELLY_BEAN only the older removal method exists; both branches stop
                    // the listener after its first run.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        newView.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                    } else {
                        newView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }

                    // Get the height of KeyboardView
                    val keyboardHeight = newView.measuredHeight

                    val extra = KeyboardSupport.dpToPx(70, this@DesignFontKeyboardService)

                    linearLayout.getLayoutParams().height = keyboardHeight + extra
                }
            })

        val fontOrder: Array<DesignInterface> = DesignFontManager.getFontOrder()
        for (designInterface in fontOrder) {
            // Compares the font class's canonical name with the stored FONT string; Objects.equals
            // also works when the class has no canonical name, which yields null.
            val canonicalName = designInterface.javaClass.canonicalName

            if (Objects.equals(
                    canonicalName,
                    PreferenceManager.getInstance().getString("FONT", "")
                )
            ) {
                if (designInterface is DefaultStyle) {
                    // Default font
                    setActiveKeyboard(designFontsKeyboard)
                } else {
                    if (sharedPreferenceProvider.language == "eng") setActiveKeyboard(
                        designFontsKeyboard
                    )
                }

                keyboardView.invalidateAllKeys()
                // Clearing FONT makes the match take effect once; later calls find nothing to
                // apply.
                PreferenceManager.getInstance().putString("FONT", "")

            }
        }
        setActiveKeyboard(newView.keyboard)
    }


    /**
     * Vibrates on every key before anything else, even with no editor bound. With IS_VIBRATION on,
     * it uses VIBRATION_MS, and a stored 0 falls back to 1 ms; with it off, it always gives a 1 ms
     * pulse. Then the key code picks the action.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val inputConnection = currentInputConnection

        val isVibrate = PreferenceManager.getInstance().getBoolean("IS_VIBRATION")


        if (isVibrate) {
            val vibrationMs = PreferenceManager.getInstance().getInt("VIBRATION_MS")

            // Determine the vibration duration based on the settings

            (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(
                    if (vibrationMs != 0) PreferenceManager.getInstance()
                        .getInt("VIBRATION_MS").toLong() else 1,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )

        } else {

            (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(
                    1,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )


        }

        // Null when no editor is bound; in that case the key only vibrates.
        if (inputConnection != null) {
            Log.d("test", "onKey $primaryCode")

            if (primaryCode == ' '.code && PreferenceManager.getInstance().getBoolean("control_cursor")) {
                // With cursor control on, onCursorControlTouch types the space of a tap.
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                handleBackspace()
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                handleShift()
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                keyDownUp(KeyEvent.KEYCODE_ENTER)
            } else if (primaryCode == DesignFontsKeyboard.KEYCODE_EMOJI) {
                handleEmoji()
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                // Handle switching to the symbols keyboard
                val currentKeyboard = keyboardView.keyboard
                if (currentKeyboard != null && (currentKeyboard === symbolsKeyboard || currentKeyboard === symbolsShiftedKeyboard) && designFontsKeyboard != null) {
                    // If the symbols keyboard is active, switch back to designFontsKeyboard with default state
                    setActiveKeyboard(designFontsKeyboard)
                } else {
                    // Otherwise switch to the symbols keyboard with default state
                    symbolsKeyboard?.let {
                        it.setShifted(false)
                        setActiveKeyboard(it)
                    }
                }
            } else if (primaryCode == '\n'.code) {
                keyDownUp(KeyEvent.KEYCODE_ENTER)
            } else {
                // Check if it's the end of a sentence
                var isSentenceEnd = false
                // Looks only at the single character before the cursor. Example: after "Hi." the
                // typed "t" becomes "T", but after "Hi. " the char before is a space, so this rule
                // does not capitalise.
                if (PreferenceManager.getInstance().getBoolean("auto_cap")) {
                    val charsBeforeCursor: CharSequence? =
                        inputConnection.getTextBeforeCursor(1, 0)

                    if (charsBeforeCursor == null || charsBeforeCursor.length == 0) {
                        // If there are no characters before the cursor (empty text field),
                        // consider it as the end of a sentence to capitalize the first character.
                        isSentenceEnd = true
                    } else {
                        val charBeforeCursor = charsBeforeCursor[0]

                        // Check if the character before the cursor is a sentence-ending
                        // character (e.g., '.', '!', '?')
                        isSentenceEnd = (charBeforeCursor == '.'
                                || charBeforeCursor == '!'
                                || charBeforeCursor == '?')
                    }
                }

                var primaryCodeStr = primaryCode.toChar().toString()
                if (isSentenceEnd) {
                    // Capitalize the first character for the start of a sentence
                    primaryCodeStr = primaryCodeStr.uppercase(Locale.getDefault())
                } else if (isUpperCase || keyboardView.keyboard.isShifted) {
                    primaryCodeStr = primaryCodeStr.uppercase(Locale.getDefault())
                }
                inputConnection.commitText(primaryCodeStr, 1)


                // Previews stay off after space because onRelease re-enables them only for
                // non-space keys; the next non-space key turns them back on.
                if (primaryCode == ' '.code) {
                    keyboardView.isPreviewEnabled = false
                }

                var curKeyboard: Keyboard = keyboardView.keyboard

                // Shift state is recomputed only on the letter keyboard; symbol pages keep the
                // shift flags handleShift set.
                if (curKeyboard == designFontsKeyboard) {
                    updateShiftKeyState(currentInputEditorInfo)
                    keyboardView.invalidateAllKeys()
                }

                // For upside-down fonts, each character is followed by a left cursor step, so the
                // next one lands before it and text grows right to left; handleBackspace steps
                // right before deleting to match.
                if (DesignFontManager.getCurrentFont().isUpsideDown) {
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
                }

                if (isWordSeparator(primaryCode)) {
                    updateShiftKeyState(currentInputEditorInfo)
                }

                // Get the text before and after the cursor
                val textBeforeCursor: CharSequence? = inputConnection.getTextBeforeCursor(2, 0)
                val textAfterCursor: CharSequence? = inputConnection.getTextAfterCursor(2, 0)

                if (textBeforeCursor != null && textAfterCursor != null) {
                    // Combine the text before and after the cursor without specifying the range
                    val combinedText = textBeforeCursor.toString() + textAfterCursor.toString()
                    val dotIndex: Int = combinedText.lastIndexOf('.')
                    val commaIndex: Int = combinedText.lastIndexOf(',')

                    val cursorPos: Int = textBeforeCursor.length

                    if (dotIndex >= 0 && cursorPos > dotIndex) {
                        // A dot is found before the cursor position, add a space
                        val autoAddSpace = PreferenceManager.getInstance().getBoolean("auto_add_space")

                        if (autoAddSpace) {
                            inputConnection.commitText(" ", 1)
                        }
                        val autoCap = PreferenceManager.getInstance().getBoolean("auto_cap")

                        if (autoCap) {
                            // Shifts the next letter; this is no tap on shift, so caps lock stays as it is.
                            keyboardView.setShifted(true)
                        }
                    } else if (commaIndex >= 0 && cursorPos > commaIndex) {
                        val autoAddSpace = PreferenceManager.getInstance().getBoolean("auto_add_space")
                        if (autoAddSpace) {
                            inputConnection.commitText(" ", 1)
                        }
                    }
                }


            }
        }
    }

    /**
     * Receives multi-character key output. Unlike onKey, it checks the API level before using
     * VibrationEffect, always plays the key sound, and recomputes shift state after committing.
     */
    override fun onText(text: CharSequence?) {
        val inputConnection = currentInputConnection
        if (inputConnection != null) {
            val isVibrate = PreferenceManager.getInstance().getBoolean("IS_VIBRATION")
            if (isVibrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (getSystemService(
                        VIBRATOR_SERVICE
                    ) as Vibrator).vibrate(
                        VibrationEffect.createOneShot(
                            // createOneShot rejects 0, the value while no duration is stored.
                            PreferenceManager.getInstance().getInt("VIBRATION_MS").toLong().coerceAtLeast(1),
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    (getSystemService(
                        VIBRATOR_SERVICE
                    ) as Vibrator).vibrate(
                        PreferenceManager.getInstance().getInt("VIBRATION_MS")
                            .toLong()
                    )
                }

                playSoundKey()
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (getSystemService(
                        VIBRATOR_SERVICE
                    ) as Vibrator).vibrate(
                        VibrationEffect.createOneShot(
                            1,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(
                        1
                    )
                }
                playSoundKey()
            }

            inputConnection.commitText(text, 1)
            if (DesignFontManager.getCurrentFont().isUpsideDown) {
                currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
                currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
            }
            updateShiftKeyState(currentInputEditorInfo)
        }
    }

    /**
     * Keeps activeKeyboard and the view in step, because isTouchOnSpaceBar and handleShift read
     * the field, not the view.
     */
    public fun setActiveKeyboard(keyboard: Keyboard?) {
        activeKeyboard = keyboard
        keyboardView.keyboard = keyboard
    }

    private fun handleEmoji() {
        keyboardView.visibility = View.GONE
        llEmoji.visibility = View.VISIBLE
    }

    override fun swipeDown() {
    }

    override fun swipeLeft() {
    }

    override fun swipeRight() {
    }

    override fun swipeUp() {
    }

    /**
     * Starts the long-press timer on every press. Previews are turned off for mode, delete, shift,
     * enter and space; onRelease turns them back on for everything except space.
     */
    override fun onPress(primaryCode: Int) {
        isLongPress = false

        // Check if the long press is valid using the handler
        handler.postDelayed(longPressRunnable, LONG_PRESS_TIME.toLong())

        if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE || primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == '\n'.code || primaryCode == ' '.code) {
            keyboardView.isPreviewEnabled = false
        }

    }

    override fun onRelease(primaryCode: Int) {
        if (primaryCode != ' '.code) {
            keyboardView.isPreviewEnabled = true
        }
        // Cancels a pending long-press run, so a short tap never sets isLongPress.
        handler.removeCallbacks(longPressRunnable)

    }

    private val longPressRunnable = Runnable {
        isLongPress = true
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
    }

    // Handles backspace
    fun handleBackspace() {
        // For upside-down fonts, the cursor first moves right over the most recently typed
        // character, so DEL removes that one.
        if (DesignFontManager.getCurrentFont().isUpsideDown) {
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
        }
        keyDownUp(KeyEvent.KEYCODE_DEL)
        updateShiftKeyState(currentInputEditorInfo)
    }

    private var mSound: MediaPlayer? = null

    private var isPlaySound = false

    private var soundName: String? = null

    /**
     * Records NAME for playSoundKey to check against and releases the earlier player. A SOUND
     * value of 0 means no key sound, and mSound then stays null. Playback uses ringtone usage and
     * a freshly generated audio session.
     */
    private fun initSound() {
        soundName = PreferenceManager.getInstance().getString("NAME", "")
        // The previous theme's player is released before it is replaced.
        mSound?.release()
        mSound = null

        var soundId = PreferenceManager.getInstance().getInt("SOUND")

        val attributes: AudioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setLegacyStreamType(AudioManager.STREAM_RING)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()

        val audioManager: AudioManager =
            this.getSystemService(AUDIO_SERVICE) as AudioManager
        val sessionID = audioManager.generateAudioSessionId()

        if (soundId != 0) {
            mSound = MediaPlayer.create(this, soundId, attributes, sessionID)
            // volume between 0 to 1
            mSound!!.setVolume(
                PreferenceManager.getInstance().getFloat("VOLUME"),
                PreferenceManager.getInstance().getFloat("VOLUME")
            )
        }
    }

    /**
     * isPlaySound stops a nested call from starting a second playback while one call is still
     * running.
     */
    fun playSoundKey() {

        if (isPlaySound) return

        isPlaySound = true

        var soundId = PreferenceManager.getInstance().getInt("SOUND")

        // Re-create the player when the selected theme changed or no player exists yet
        if (PreferenceManager.getInstance().getString("NAME", "") !== soundName
            || mSound == null && soundId != 0
        ) {
            initSound()
            if (soundId != 0) mSound!!.start()
        }

        // A click already playing is rewound to the start and restarted, so rapid presses each
        // restart the sound rather than queuing.
        if (mSound != null && mSound!!.isPlaying) {
            Log.d("TAG", "playSoundKey: pause")
            mSound!!.seekTo(0)
            mSound!!.start()
        } else if (soundId != 0) {
            Log.d("TAG", "playSoundKey: start")

            mSound!!.start()
        }
        isPlaySound = false

    }

    private val token: IBinder?
        get() {
            val dialog = this.window
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    val params = window.attributes
                    return params.token
                }
            }
            return null
        }

    // Simulates up and down key presses
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }

    // Helper to determine if a given character code is a word separator
    fun isWordSeparator(code: Int): Boolean {
        // True when the one-character string for code occurs anywhere in the word_separators
        // resource string.
        return wordSeparators!!.contains(code.toChar().toString())
    }

    /**
     * Runs only on the letter keyboard. It turns shift on when caps lock is set or when the
     * editor's caps mode for the cursor is non-zero; editors with TYPE_NULL input are not queried,
     * so only caps lock counts for them.
     */
    private fun updateShiftKeyState(attr: EditorInfo?) {
        if (attr != null) {
            val curKeyboard = keyboardView.keyboard

            if (curKeyboard == designFontsKeyboard) {
                var caps = 0
                val ei = currentInputEditorInfo
                if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                    caps = currentInputConnection.getCursorCapsMode(attr.inputType)
                }
                designFontsKeyboard?.setShifted(isUpperCase || caps != 0)
            }
        }
    }

    // Handles potentially toggling the state of the shift key
    private fun handleShift() {
        // Does nothing until onInitializeInterface has built both symbol pages, even on the letter
        // keyboard.
        if (symbolsKeyboard == null || symbolsShiftedKeyboard == null) {
            return
        }

        val currentKeyboard = keyboardView.keyboard

        // Handle shift for designFontsKeyboard
        if (currentKeyboard === designFontsKeyboard) {
            // Trace from off: a first tap stores its time and shifts. A second tap within 400 ms
            // sets caps lock, and shift stays on. A third tap clears caps lock and unshifts. A
            // single tap after 400 ms while shifted unshifts without locking.
            checkToggleCapsLock()
            keyboardView.setShifted(isUpperCase || !keyboardView.isShifted)
        } else {
            // Handle shift for symbolsKeyboard and symbolsShiftedKeyboard
            val currentKeyboard: Keyboard? = activeKeyboard

            // Swaps between the two symbol pages and sets both shift flags, so each page's flag
            // matches the page on show.
            if (currentKeyboard === symbolsKeyboard) {
                symbolsKeyboard!!.setShifted(true)
                setActiveKeyboard(symbolsShiftedKeyboard!!)
                symbolsShiftedKeyboard!!.setShifted(true)
            } else if (currentKeyboard === symbolsShiftedKeyboard) {
                symbolsKeyboard!!.setShifted(false)
                setActiveKeyboard(symbolsKeyboard!!)
                symbolsShiftedKeyboard!!.setShifted(false)
            }
        }
    }

    // Checks for and toggles Caps Lock
    private fun checkToggleCapsLock() {
        // A second tap within 400 ms of the stored time, or any tap while caps lock is on, flips
        // caps lock and clears the stored time.
        val now = System.currentTimeMillis()
        if (lastShiftTime + 400 > now || isUpperCase) {
            isUpperCase = !isUpperCase
            lastShiftTime = 0
        } else {
            lastShiftTime = now
        }
    }

    /**
     * Returns the inflated root layout; calling it before onCreateInputView throws
     * UninitializedPropertyAccessException.
     */
    fun getKeyboardView(): View {
        return constraintKeyboardLayout
    }

    // Cursor step for a swipe: direction from the angle (right = 1, left = -1), one step per 10 units of distance
    private fun getCursorDirection(angle: Float, distance: Float): Int {
        // Example: angle 180 and distance 35 give −1 × 3 = −3; an angle of 90 gives direction 0,
        // so no steps; a distance under 10 gives 0 steps.
        val direction = if ((angle >= 0f && angle <= 45f) || (angle >= 315f && angle <= 360f)) {
            1
        } else if (angle >= 135f && angle <= 225f) {
            -1
        } else {
            0
        }
        val steps = if (distance >= 10f) (distance / 10f).toInt() else 0
        return direction * steps
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // A hardware space only turns previews off and is consumed here, so it is not passed to
        // the default InputMethodService handling.
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Handle the space key event
            // You can perform the desired action for the space key here
            keyboardView.isPreviewEnabled = false

            return true
        }

        return super.onKeyDown(keyCode, event)
    }


}
