/*
 * Tests the Bani Controller mode against the fake desktop server that the AppHost.Desktop rule
 * provides. Each test starts the app, picks the Present menu item and fills the connect popup with
 * a code and PIN. The phone then sends a control request and the opened shabad and verses, and it
 * follows the verse the desktop pushes back. Results are polled with AppHost.await, because the
 * server records messages and client counts while the UI keeps running.
 */
package com.melnonix.sttm.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.CastShabadsPagerActivity;
import com.melnonix.sttm.cast.adapter.recycler.CastVersesAdapter;
import com.melnonix.sttm.utils.AppSettingsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DesktopControlTest {
    /**
     * The rule owns desktop.server, which keeps each received message in order and counts
     * connected clients; a test may change its answering flag before starting the app.
     */
    @Rule
    public final AppHost.Desktop desktop = new AppHost.Desktop();

    /**
     * Read from the shared CAST_SETTINGS, so it tells what the connect flow stored rather than
     * what the screen shows.
     */
    private static boolean controller() {
        return AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").isBaniControllerMode();
    }

    @Test
    public void baniControllerSendsTheOpenedVerses() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Present", "Bani Controller (Beta)");
        AppHost.connect("ABCXYZ", "1234");
        // The popup closing is the sign that the connection finished, which orders the checks
        // after it.
        assertTrue(AppHost.await(() -> !AppHost.popup().isShowing(), 5000));
        assertTrue(controller());
        // The six-letter code ABCXYZ is stored as the namespace ABC-XYZ: two groups of three
        // joined by a dash.
        assertEquals("ABC-XYZ", AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").getConnectionDataModel().getNamespace());

        Activity controller = AppHost.next(search);
        assertEquals(View.VISIBLE, controller.findViewById(R.id.synced_status_tv).getVisibility());
        AppHost.touch(controller.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(controller.findViewById(R.id.punjabi_keyboard_view), "gkbjp");
        AppHost.settle(1500);
        AppHost.row(controller, controller.findViewById(R.id.recycler_view), 0).performClick();
        CastShabadsPagerActivity pager = (CastShabadsPagerActivity) AppHost.next(controller);
        // Two messages arrive: first the request-control sent on connecting (see the last test),
        // then the opened shabad.
        assertTrue(AppHost.await(() -> desktop.server.received.size() == 2, 5000));
        Map<String, Object> sent = desktop.server.received.get(1);
        assertEquals("shabad", sent.get("type"));
        assertEquals(1, sent.get("shabadId"));
        assertEquals(2, sent.get("verseId"));
        // The PIN typed in the popup travels as a number inside the shabad message.
        assertEquals(1234, sent.get("pin"));

        RecyclerView verses = pager.findViewById(R.id.recycler_view);
        // Row 3 is the fourth verse, hence verseId 4 in the message below.
        AppHost.row(pager, verses, 3).performClick();
        assertTrue(AppHost.await(() -> desktop.server.received.size() == 3, 5000));
        assertEquals(4, desktop.server.received.get(2).get("verseId"));
        assertEquals("nwnk sB suK pwvY soie ]", desktop.server.received.get(2).get("gurmukhi"));
        // The desktop moves on to verse 3: the controller's row follows.
        CastVersesAdapter adapter = (CastVersesAdapter) verses.getAdapter();
        // Verse 3 at the desktop maps to adapter position 2: positions count from 0 while verse
        // ids count from 1 here.
        desktop.server.sendShabad(1, 3);
        assertTrue(AppHost.await(() -> adapter.getSelectedItemPosition() == 2, 5000));

        pager.finish();
        AppHost.menu(controller, "Present", "Stop Presenting");
        assertFalse(controller());
        assertEquals(View.GONE, controller.findViewById(R.id.synced_status_tv).getVisibility());
        // Stopping must also close the socket, so the server's client count falls to zero.
        assertTrue(AppHost.await(() -> desktop.server.clients() == 0, 5000));
    }

    @Test
    public void wrongCodeWrongPinAndEmptyFields() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Present", "Bani Controller (Beta)");
        TextView code = AppHost.popup().getContentView().findViewById(R.id.uniq_sync_code_et);
        TextView pin = AppHost.popup().getContentView().findViewById(R.id.pin_et);
        // Two attempts follow: an empty code, then an empty PIN. Neither attempt may reach the
        // server or open a connection, and the popup stays up.
        AppHost.connect("", "1234");
        AppHost.settle(300);
        // The previous attempt's PIN is cleared first, so that the next attempt really has an
        // empty field.
        pin.setText("");
        AppHost.connect("ABCXYZ", null);
        AppHost.settle(1000);
        assertEquals(0, desktop.server.received.size());
        assertEquals(0, desktop.server.clients());
        assertTrue(AppHost.popup().isShowing());

        code.setText("");
        // A code the server does not know gives the invalid-code toast.
        AppHost.connect("ABCXYW", "1234");
        assertTrue(AppHost.await(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals("Invalid code entered", ShadowToast.getTextOfLatestToast());

        code.setText("");
        pin.setText("");
        // The toast is reset so that the await below sees this attempt's toast and not the one
        // from the wrong code.
        ShadowToast.reset();
        AppHost.connect("ABCXYZ", "4321");
        assertTrue(AppHost.await(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals("Invalid passcode entered", ShadowToast.getTextOfLatestToast());
        assertFalse(controller());
        assertTrue(AppHost.popup().isShowing());
    }

    @Test
    public void unansweredControlRequestDisconnectsAfterTwoSeconds() throws Exception {
        // Set before connecting, so the server never answers the control request.
        desktop.server.answering = false;
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Present", "Bani Controller (Beta)");
        AppHost.connect("ABCXYZ", "1234");
        assertTrue(AppHost.await(() -> desktop.server.received.size() == 1, 5000));
        assertEquals("request-control", desktop.server.received.get(0).get("type"));
        assertEquals(1, desktop.server.clients());
        // Idling 2100 ms runs just past the two seconds the test name gives for waiting on an
        // answer.
        AppHost.idle(2100);
        assertTrue(AppHost.await(() -> desktop.server.clients() == 0, 5000));
        assertFalse(controller());
    }
}
