/*
 * Shows a menu screen of six views and flips menu item 1 when it is tapped. The click plays a flip
 * animator loaded from resources and runs for three seconds; the other five items are bound but
 * react to nothing.
 */
package com.melnonix.sttm.home;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;

public class HomeMenuNewActivity extends BaseActivity {

  @BindView(R.id.menu_item_0) View menuItem0;
  @BindView(R.id.menu_item_1) View menuItem1;
  @BindView(R.id.menu_item_2) View menuItem2;
  @BindView(R.id.menu_item_3) View menuItem3;
  @BindView(R.id.menu_item_4) View menuItem4;
  @BindView(R.id.menu_item_5) View menuItem5;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_menu_new);
    // Binding must come after setContentView, because ButterKnife looks the six IDs up in the
    // layout that has just been set.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.menu_item_1) void clickItem(View view) {
    startAnimation(view);
  }

  private void startAnimation(View view) {
    // A fresh animator is inflated on every click, so quick repeated taps start separate animators
    // on the same view. The cast requires the resource root to be an objectAnimator.
    ObjectAnimator flipAnimator =
        (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flipping);
    flipAnimator.setTarget(view);
    // Overrides any duration set in the animator resource: 3000 ms is three seconds per flip.
    flipAnimator.setDuration(3000);
    flipAnimator.start();
  }
}
