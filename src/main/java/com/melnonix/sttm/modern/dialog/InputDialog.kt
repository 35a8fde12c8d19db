/*
 * Wraps an AlertDialog around an inflated layout holding one EditText and reports its text to one
 * weakly held listener. Every edit reaches the listener with editing set to true. The positive
 * button sends the final text with editing false and then dismisses, while the negative button
 * cancels without notifying. Only a weak reference is kept, so the caller must hold its own strong
 * reference to the listener or callbacks stop silently.
 */
package com.melnonix.sttm.modern.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText

import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.weak

import java.lang.ref.WeakReference

class InputDialog(context: Context, layoutRes: Int = R.layout.dialog_input, editTextId: Int = R.id.edit_text) : AlertDialog(context), TextWatcher, DialogInterface.OnClickListener {

    private var weakListener: WeakReference<OnInputChangeListener>? = null

    val editText: EditText

    init {
        val contentView = LayoutInflater.from(context).inflate(layoutRes, null)

        setView(contentView)

        // The layout must contain an EditText with editTextId, or construction fails here.
        editText = contentView.findViewById(editTextId)
        editText.addTextChangedListener(this)

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), this)
    }

    fun setListener(listener: OnInputChangeListener?) {
        weakListener = listener?.weak()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        weakListener?.get()?.onInputChanged(s, true)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                weakListener?.get()?.onInputChanged(editText.text, false)
                dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    interface OnInputChangeListener {
        fun onInputChanged(s: CharSequence, editing: Boolean)
    }
}
