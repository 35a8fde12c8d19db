/*
 * Builds a popup where the user types a sync code and, optionally, a PIN, then reports taps on its
 * back and connect buttons to a listener. The constructor inflates the layout and shows or hides
 * the PIN row. It fills the code field from the saved connection settings and attaches a watcher
 * that inserts a dash. When shown on an anchor, newer devices get a circular reveal centred on
 * that anchor. setListener must be called before connect is tapped with a non-empty code.
 */
package com.melnonix.sttm.cast

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import butterknife.BindView
import com.labo.kaji.relativepopupwindow.RelativePopupWindow
import com.melnonix.sttm.R
import com.melnonix.sttm.utils.AppSettingsManager

class ConnectionPopup(context: Context, isPinVisible: Boolean) : RelativePopupWindow() {

    /**
     * Null until setListener; the back handler skips a null listener but the connect handler
     * dereferences it with !!.
     */
    private var mListener: OnConnectionPopUpListener? = null
    var isPinVisible: Boolean = false

    @BindView(R.id.uniq_sync_code_et)
    val uniqCodeEt: EditText

    @BindView(R.id.pin_et)
    val pinEt: EditText

    @BindView(R.id.pinContainer)
    val pinContainer: RelativeLayout

    init {
        // Read only once, in this init block, to set the PIN row's visibility; changing the
        // property later does not show or hide the row.
        this.isPinVisible = isPinVisible
        val view = LayoutInflater.from(context).inflate(R.layout.connection_popup, null)
        setContentView(view)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable lets the EditTexts take keyboard input; outside touches plus a background
        // drawable let a tap outside dismiss the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero turns off the window's own enter animation, so only the circular reveal in
            // showOnAnchor is seen.
            animationStyle = 0
        }

        val settings = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS")

        uniqCodeEt = view.findViewById(R.id.uniq_sync_code_et)
        pinEt = view.findViewById(R.id.pin_et)
        pinContainer = view.findViewById(R.id.pinContainer)
        pinContainer.visibility = if (this.isPinVisible) View.VISIBLE else View.GONE

        // Prefills the code field only when saved connection data exists; its PIN is not copied
        // into pinEt.
        settings.connectionDataModel?.run {
            uniqCodeEt.setText(this.namespace)
        }


        // Inserts a dash after the third character; set once the dash is present so deleting back past it doesn't re-add one
        uniqCodeEt.addTextChangedListener(object : TextWatcher {
            private var keyDel = false
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Trace: typing the third character gives length 3, so a dash is appended; that
            // setText re-enters here with length 4 and sets keyDel. Deleting back to 3 then only
            // clears keyDel, and the next character at length 5 also clears it.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val length: Int = uniqCodeEt.text.length
                if (length == 4 || length == 8) {
                    keyDel = true
                }
                if (!keyDel) {
                    if (length == 3) {
                        uniqCodeEt.setText("${uniqCodeEt.text}-")
                        uniqCodeEt.setSelection(uniqCodeEt.text.length)
                    }
                } else {
                    if (length != 4) {
                        keyDel = false
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        view.findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            dismiss()
            mListener?.onBackClick()
        }
        view.findViewById<ImageView>(R.id.connect_iv).setOnClickListener {
            val uniqueCode = uniqCodeEt.text.toString()
            val pin = pinEt.text.toString()
            // An empty code sends nothing; an empty PIN is sent as null rather than parsed.
            if (uniqueCode.isNotEmpty()) {
                if (pin.isNotEmpty()) {
                    mListener!!.onConnectClick(uniqueCode, pin.toInt())
                } else {
                    mListener!!.onConnectClick(uniqueCode, null)
                }
            }
        }
    }


    override fun showOnAnchor(
        anchor: View, vertPos: Int,
        horizPos: Int, x: Int, y: Int,
        fitInScreen: Boolean
    ) {
        // The popup is shown first so its content view is attached and can be positioned before
        // the reveal is posted.
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor)
        }
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun circularReveal(anchor: View) {
        val contentView = contentView
        // Posted so the popup's on-screen location is read after layout, not before.
        contentView.post {
            val popupCoords = IntArray(2)
            val anchorCoords = IntArray(2)
            contentView.getLocationOnScreen(popupCoords)
            anchor.getLocationOnScreen(anchorCoords)
            // cx and cy are the anchor's centre in the popup's own coordinates, so the circle
            // grows out of the anchor.
            val cx =
                anchorCoords[0] - popupCoords[0] + anchor.width / 2
            val cy =
                anchorCoords[1] - popupCoords[1] + anchor.height / 2
            // create the reveal effect
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The end radius reaches the farthest corner; for example a 300×200 popup with cx 50
            // and cy 20 uses hypot(250, 180) ≈ 308.
            val anim: Animator = ViewAnimationUtils.createCircularReveal(
                contentView,
                cx,
                cy,
                0f,
                Math.hypot(
                    Math.max(
                        cx.toDouble(),
                        (contentView.measuredWidth - cx).toDouble()
                    ),
                    Math.max(
                        cy.toDouble(),
                        (contentView.measuredHeight - cy).toDouble()
                    )
                )
                    .toFloat()
            )
            anim.duration = 500L
            anim.start()
        }
    }

    /**
     * Replaces any earlier listener; there is one listener per popup.
     */
    fun setListener(listener: OnConnectionPopUpListener) {
        mListener = listener
    }

    interface OnConnectionPopUpListener {
        fun onBackClick()
        fun onConnectClick(uniqCode: String, pinCode: Int?)
    }
}
