package com.melnonix.sttm.casting;

import android.app.Activity;
import com.melnonix.sttm.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Test
    public void debug() throws Exception {
        Activity search = CastUi.start();
        System.out.println("DBG " + search + " " + AppHost.texts(search.getWindow().getDecorView()));
        CastUi.menu(search, 3, 1);
        System.out.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " popup " + CastUi.popup());
        System.out.println("DBG " + AppHost.texts(search.getWindow().getDecorView()));
    }
}
