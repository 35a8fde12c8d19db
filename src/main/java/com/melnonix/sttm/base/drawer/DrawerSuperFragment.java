/*
 * Base fragment that reads and writes the settings model for the hosting activity's settings type
 * through the shared AppSettingsManager instance, and builds touch listeners that dim a view while
 * it is pressed. Every settings helper goes through getSettingsType, so the fragment must be
 * attached to a BaseActivity before any of them is called.
 */
package com.melnonix.sttm.base.drawer;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;

public abstract class DrawerSuperFragment extends Fragment {

    /**
     * requireActivity throws if the fragment is not attached, and the cast throws
     * ClassCastException if the host is not a BaseActivity.
     */
    protected String getSettingsType() {
        return ((BaseActivity)requireActivity()).getSettingsType();
    }

    /**
     * Looks up both the model and the type again, then hands them to the manager's save for that
     * type.
     */
    protected void saveSettings() {
        AppSettingsManager.getInstance().saveSettings(getSettings(), getSettingsType());
    }

    protected final AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(getSettingsType());
    }

    public DrawerSuperFragment.OnViewTransparentTouchListener getOnTextViewTransparentTouchListener(View view,
                                                                                                    float alphaStart, float alphaPressed) {
        return new OnViewTransparentTouchListener(view, alphaStart, alphaPressed);
    }


    /**
     * Sets the touched view to alphaPressed on ACTION_DOWN and back to alphaStart on ACTION_UP or
     * ACTION_CANCEL. Other actions, such as moves, leave the alpha unchanged.
     */
    public static class OnViewTransparentTouchListener implements View.OnTouchListener {
        View view;
        float alphaStart = 0.0f;
        float alphaPressed = 0.0f;

        OnViewTransparentTouchListener(View view, float alphaStart, float alphaPressed) {
            this.view = view;
            this.alphaStart = alphaStart;
            this.alphaPressed = alphaPressed;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setAlpha(alphaPressed);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.setAlpha(alphaStart);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                view.setAlpha(alphaStart);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs and its click listener still fires.
            return false;
        }
    }
}
