/*
 * Extension helpers that switch an activity between immersive full screen and normal layout
 * through the decor view's system UI flags, and that hide the soft keyboard. Full-screen state is
 * read back from SYSTEM_UI_FLAG_FULLSCREEN. toggleSystemUI and the action bar helper therefore
 * match the screen only when hideSystemUI or showSystemUI set the flags last, so call
 * updateSupportActionBarVisibilityWithSystemUI after one of them.
 */
@file:JvmName("ActivityExtension")

package com.melnonix.sttm.modern.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

const val HIDDEN_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_IMMERSIVE
/**
 * The shown set keeps the layout flags, so content is laid out the same way in both states and
 * only the bars appear or disappear.
 */
const val SHOW_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

fun Activity.isFullScreen(): Boolean {
    return (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
}

fun Activity.toggleSystemUI() {
    if (isFullScreen()) {
        showSystemUI()
    } else {
        hideSystemUI()
    }
}

fun Activity.showSystemUI(isShown: Boolean) {
    if (isShown) {
        showSystemUI()
    } else {
        hideSystemUI()
    }
}

fun Activity.hideSystemUI() {
    window.decorView.systemUiVisibility = HIDDEN_UI_FLAGS
}

fun Activity.showSystemUI() {
    window.decorView.systemUiVisibility = SHOW_UI_FLAGS
}

fun AppCompatActivity.updateSupportActionBarVisibilityWithSystemUI() {
    supportActionBar?.apply {
        if (isFullScreen()) {
            hide()
        } else {
            show()
        }
    }
}

fun Activity.hideKeyboard(view: View) {
    // A view not attached to a window has no token, so nothing happens.
    val windowToken = view.windowToken ?: return

    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Activity.hideSoftInputFromWindow() {
    val windowToken = currentFocus?.windowToken ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
