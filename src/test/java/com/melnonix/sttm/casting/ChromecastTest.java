package com.melnonix.sttm.casting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.CastDesktopShabad;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayService;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;

/**
 * A Cast device is hardware this host lacks, and the library's session needs Google Play services (started for
 * real, it binds and unbinds the service without end): the test plays the library's part once a session runs
 * (the running service instance, a remote display of Robolectric) and drives the phone side as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChromecastTest {

    /** The library's record of the running remote-display service (CastRemoteDisplayLocalService.getInstance()). */
    private static void running(CastRemoteDisplayLocalService service) throws Exception {
        for (Field field : CastRemoteDisplayLocalService.class.getDeclaredFields()) {
            if (field.getType() == CastRemoteDisplayLocalService.class) {
                field.setAccessible(true);
                field.set(null, service);
            }
        }
    }

    @After
    public void stop() throws Exception {
        running(null);
    }

    private static String shown(View verseView) {
        UnpaddedTextView gurmukhi = verseView.findViewById(R.id.gurmukhi_text_view);
        return gurmukhi.getText().toString().replace("\u200B", "").trim();
    }

    @Test
    public void castScreenPagesTheVersesWithThePhoneControls() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), "gkbjp");
        AppHost.settle(1500);
        AppHost.row(search, search.findViewById(R.id.recycler_view), 0).performClick();
        Activity reader = AppHost.next(search);
        AppHost.settle(1000);
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.cast));
        CastDesktopShabad cast = (CastDesktopShabad) AppHost.next(reader);
        AppHost.settle(1500);

        CastRemoteDisplayService service = Robolectric.buildService(CastRemoteDisplayService.class).create().get();
        running(service);
        AppHost.layout(cast);
        View preview = cast.findViewById(R.id.verse_view);
        cast.findViewById(R.id.next_image_view).performClick();
        AppHost.settle(300);
        assertEquals("gur kI bwxI jig prgwsu ]", shown(preview));
        cast.findViewById(R.id.next_image_view).performClick();
        AppHost.settle(300);
        assertEquals("hir gux gwvih dws jn ]", shown(preview));
        cast.findViewById(R.id.previous_image_view).performClick();
        AppHost.settle(300);
        assertEquals("gur kI bwxI jig prgwsu ]", shown(preview));
    }
}
