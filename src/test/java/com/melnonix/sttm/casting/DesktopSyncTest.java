/*
 * Tests Bani Sync mode, in which the phone only follows the desktop. Messages pushed by the fake
 * server from the AppHost.Desktop rule change the shabad, the reading query and the verse shown
 * full screen. startSync connects with a code alone and returns the reader it opens. The checks
 * poll the full-screen text until the pushed verse shows.
 */
package com.melnonix.sttm.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.desktop.DesktopServer;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.utils.AppSettingsManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesktopSyncTest {
    @Rule
    public final AppHost.Desktop desktop = new AppHost.Desktop();

    private static boolean syncing() {
        return AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").isBaniSyncMode();
    }

    /** The Gurmukhi line shown in full screen, without the zero-width spaces the view puts between words. */
    private static String fullScreen(ReadingPagesActivity reader) {
        AppHost.layout(reader);
        return reader.fullscreenTv.getText().toString().replace("\u200B", "").split("\n")[0].trim();
    }

    private static ReadingPagesActivity startSync() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Present", "Bani Sync (Beta)");
        // Sync connects with the code alone; no PIN is given.
        AppHost.connect("ABCXYZ", null);
        assertTrue(AppHost.await(() -> !AppHost.popup().isShowing(), 5000));
        return (ReadingPagesActivity) AppHost.next(search);
    }

    @Test
    public void baniSyncFollowsTheDesktop() throws Exception {
        ReadingPagesActivity reader = startSync();
        assertTrue(syncing());
        assertEquals("ABC-XYZ", AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").getConnectionDataModel().getNamespace());
        // Sync only listens, so joining sends nothing to the desktop, unlike the controller's
        // request-control.
        assertEquals(0, desktop.server.received.size());

        // The first argument is the shabad and the second the verse to show; sending verse 7 next
        // moves the same reader on.
        desktop.server.sendShabad(2, 6);
        assertTrue(AppHost.await(() -> fullScreen(reader).equals("pRym Bgiq kw rMgu cVY ]"), 5000));
        AppHost.layout(reader);
        assertTrue(AppHost.texts(reader.getWindow().getDecorView()).contains("Guru Nanak Dev Ji in Raag Asa - 2"));
        desktop.server.sendShabad(2, 7);
        assertTrue(AppHost.await(() -> fullScreen(reader).equals("swD sMig mnu sIqlu hoie ]"), 5000));

        // Picking the same menu item again switches sync off and closes the connection.
        AppHost.menu(reader, "Present", "Bani Sync (Beta)");
        assertFalse(syncing());
        assertTrue(AppHost.await(() -> desktop.server.clients() == 0, 5000));
    }

    @Test
    public void messageTypeChoosesTheReadingQueryAndOtherHostsAreIgnored() throws Exception {
        ReadingPagesActivity reader = startSync();
        // A ceremony message switches the reader's query to Ceremonies_Shabad, with the first
        // argument, 1, as its first shabad id.
        desktop.server.sendCeremony(1, 2, 5);
        assertTrue(AppHost.await(() -> fullScreen(reader).equals("Awsw mnsw qij rhY ]"), 5000));
        assertEquals("Ceremonies_Shabad", reader.query.getReadType());
        assertEquals(1, reader.query.getShabadIds()[0]);

        // A bani message switches the query to Banis_Shabad, with 2 as its first shabad id.
        desktop.server.sendBani(2, 3, 9);
        assertTrue(AppHost.await(() -> fullScreen(reader).equals("sB jIAn kw pwlk soeI ]"), 5000));
        assertEquals("Banis_Shabad", reader.query.getReadType());
        assertEquals(2, reader.query.getShabadIds()[0]);

        // Two messages that must change nothing: one from another host, and one from the app's own
        // host whose type is announcement.
        Map<String, Object> other = new HashMap<>();
        other.put("host", "sttm-web");
        other.put("type", "shabad");
        other.put("id", 5);
        other.put("highlight", 14);
        desktop.server.send(other);
        other.put("host", DesktopServer.HOST);
        other.put("type", "announcement");
        desktop.server.send(other);
        // No await can prove that nothing happened, so a fixed wait comes before checking that the
        // bani line and query stayed.
        AppHost.settle(1000);
        assertEquals("sB jIAn kw pwlk soeI ]", fullScreen(reader));
        assertEquals("Banis_Shabad", reader.query.getReadType());
    }
}
