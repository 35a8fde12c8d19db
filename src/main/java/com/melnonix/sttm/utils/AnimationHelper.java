/*
 * Plays a menu reveal one item at a time: every view in the given list is made visible, then each
 * gets a short flip-and-fade animation, and the next view's animation starts only when the
 * previous one ends. After the last view finishes, an optional background view fades from white to
 * a given color. expandMenu stores the list, background view and color in fields that the
 * end-of-animation callbacks read later, so a second call while a chain is running changes what
 * the running chain sees.
 */
package com.melnonix.sttm.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.melnonix.sttm.R;

import java.util.ArrayList;

public class AnimationHelper {
    public static int ANIM_DURATION = 150;
    private View backView;
    /**
     * -1 means no target color, so the background fade is skipped; the opaque white color int is
     * also -1, so passing white has the same effect.
     */
    private int lastColor = -1;
    ArrayList<View> list = new ArrayList<>();

    /**
     * Makes the views visible and starts the chained animation. The list, backView and lastColor
     * are stored for the chained animation that reads them.
     */
    public void expandMenu(ArrayList<View> list, View backView, int lastColor) {
        this.backView = backView;
        this.lastColor = lastColor;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            View view = list.get(i);
            view.setVisibility(View.VISIBLE);
        }
        // An empty list starts nothing, so the background fade does not run either.
        if (!list.isEmpty())
            runNextExpandAnimation(0);
    }

    /**
     * The chain advances through the end listener rather than the call stack: each call starts one
     * set and returns, and the next index runs from the callback.
     */
    private void runNextExpandAnimation(final int index) {
        View view = list.get(index);
        view.setVisibility(View.VISIBLE);

        AnimatorSet expandAnimationSet = generateExpandAnimationSet(view, index);

        expandAnimationSet.start();

        // Chain the next item's animation; after the last one, fade the background to lastColor
        expandAnimationSet.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // For a list of 3 views, indexes 0 and 1 start indexes 1 and 2, and index 2 starts
                // the background fade.
                if (index < list.size() - 1)
                    runNextExpandAnimation(index + 1);
                else if (index == list.size() - 1) {
                    if (backView != null && lastColor != -1) {
                        int colorFrom = Color.parseColor("#FFFFFF");
                        int colorTo = lastColor;
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        // Unlike the 1 ms item animations, this fade lasts 150 ms.
                        colorAnimation.setDuration(150);
                        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                backView.setBackgroundColor((Integer) animator.getAnimatedValue());
                            }

                        });
                        colorAnimation.start();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Combines the flip animator loaded from resources with alpha fades of the view and its first
     * child, all playing at once.
     */
    private AnimatorSet generateExpandAnimationSet(View view, int index) {
        ObjectAnimator rotAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(view.getContext(), R.animator.flip_menu);
        rotAnim.setTarget(view); // Set a view
        // A 1 ms duration makes each step effectively instant, so the reveal pace is set by frame
        // timing rather than by these durations.
        rotAnim.setDuration(1);

        ObjectAnimator viewFadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        viewFadeIn.setTarget(view);
        viewFadeIn.setDuration(1);

        // Every view in the list must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) view;
        ObjectAnimator childFadeIn = ObjectAnimator.ofFloat(viewGroup.getChildAt(0), "alpha", 0f, 1f);
        childFadeIn.setTarget(viewGroup.getChildAt(0));
        childFadeIn.setDuration(1);

        AnimatorSet set = new AnimatorSet();

        set.playTogether(rotAnim, viewFadeIn, childFadeIn);

        return set;
    }
}
