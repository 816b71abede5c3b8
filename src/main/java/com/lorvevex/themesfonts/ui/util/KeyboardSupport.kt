/*
 * Helpers for the input method: checking whether this app's keyboard service is the system
 * default, and converting dp to pixels.
 */
package com.lorvevex.themesfonts.ui.util

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import com.lorvevex.themesfonts.ui.service.DesignFontKeyboardService

object KeyboardSupport {
    fun isThisKeyboardSetAsDefaultIME(context: Context): Boolean {
        val defaultIme = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val ours = ComponentName(context, DesignFontKeyboardService::class.java)
        // unflattenFromString expands the short form pkg/.Class against the package, so both the
        // short and the full form match; with no setting stored the check is false.
        return ours == ComponentName.unflattenFromString(defaultIme ?: "")
    }

    fun dpToPx(dp: Int, context: Context): Int {
        // Truncates rather than rounds: 10 dp at density 2.75 gives 27 px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
