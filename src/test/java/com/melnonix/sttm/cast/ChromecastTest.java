package com.melnonix.sttm.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.widget.ListView;

import com.google.android.gms.cast.CastDevice;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.cast.CastDesktopShabad;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChromecastTest {

    @Test
    public void presentationOnASecondDisplay() throws Exception {
        Activity search = CastUi.start();
        CastUi.touch(search.findViewById(R.id.search_gurmukhi_et));
        CastUi.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), "gkbjp");
        CastUi.settle(1500);
        CastUi.row(search, search.findViewById(R.id.recycler_view), 0).performClick();
        Activity reader = AppHost.next(search);
        CastUi.settle(1500);

        Constructor<CastDevice> make = CastDevice.class.getDeclaredConstructor(String.class, String.class, String.class,
                String.class, String.class, int.class, java.util.List.class, int.class, int.class, String.class,
                String.class, int.class, String.class, byte[].class, String.class);
        make.setAccessible(true);
        CastDevice tv = make.newInstance("tv-1", "127.0.0.1", "Living room TV", "Chromecast", "1", 8009,
                Collections.emptyList(), CastDevice.CAPABILITY_VIDEO_OUT, 0, null, null, 0, null, null, null);
        Method selected = BaseMaterialNavigationActivity.class.getDeclaredMethod("onCastDeviceSelected", CastDevice.class, int.class);
        selected.setAccessible(true);
        selected.invoke(reader, tv, 1);
        AlertDialog modes = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = modes.getListView();
        System.out.println("MODES " + items.getAdapter().getItem(0) + " / " + items.getAdapter().getItem(1));
        // The system's part in binding: it creates the app's service and hands its binder to the library.
        CastRemoteDisplayService service = Robolectric.buildService(CastRemoteDisplayService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CastRemoteDisplayService.class), service.onBind(new Intent()));
        items.performItemClick(items.getChildAt(0), 0, 0);
        CastDesktopShabad cast = (CastDesktopShabad) AppHost.next(reader);
        CastUi.settle(2000);
        System.out.println("CAST " + AppHost.texts(cast.getWindow().getDecorView()) + " instance " + com.google.android.gms.cast.CastRemoteDisplayLocalService.getInstance() + " finishing " + cast.isFinishing());
    }
}
