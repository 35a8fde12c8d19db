/*
 * Tests three screens: the Media books, the About page and the Learn More sheet of resources.
 * openBook clicks a book row and builds the started activity itself from the recorded intent. The
 * bookmark and the remembered page are checked through stored data and the Bookmarks screen. For
 * Learn More, audioServer serves a WAV over local HTTP and the player service is bound by hand.
 * The test then follows the service's state through the controls, the notification and the
 * foreground flag.
 */
package com.melnonix.sttm.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import androidx.fragment.app.Fragment;
import com.melnonix.sttm.modern.resources.LearnMoreDialogFragment;
import com.melnonix.sttm.modern.service.player.RemotePlayerService;
import com.melnonix.sttm.modern.view.PlaybackControlsView;
import com.melnonix.sttm.resources.player.AudioPlayer;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.sun.net.httpserver.HttpServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.bookmarks.BookmarksActivity;
import com.melnonix.sttm.info.MaterialAboutActivity;
import com.melnonix.sttm.media.MaterialMediaActivity;
import com.melnonix.sttm.resources.book.BookPageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Robolectric only records startActivity, so the book is built from the next started intent
     * and set up through its lifecycle. The controller is returned so that the caller can drive
     * pause, stop and destroy.
     */
    private static ActivityController<BookPageViewActivity> openBook(Activity media, int row) throws Exception {
        RecyclerView books = media.findViewById(R.id.book_list_view);
        AppHost.row(media, books, row).performClick();
        AppHost.settle(300);
        Intent intent = shadowOf(media.getApplication()).getNextStartedActivity();
        ActivityController<BookPageViewActivity> book = Robolectric.buildActivity(BookPageViewActivity.class, intent).setup();
        AppHost.settle(500);
        return book;
    }

    @Test
    public void booksPagesBookmarkAndTheLastPageRemembered() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Research", "Media");
        MaterialMediaActivity media = (MaterialMediaActivity) AppHost.next(search);
        AppHost.settle(300);
        RecyclerView books = media.findViewById(R.id.book_list_view);
        assertEquals(2, books.getAdapter().getItemCount());
        assertTrue(AppHost.texts(AppHost.row(media, books, 0)).contains("Nitnem Steek"));
        assertTrue(AppHost.texts(AppHost.row(media, books, 1)).contains("Gurmat Sangeet Steek"));

        ActivityController<BookPageViewActivity> controller = openBook(media, 1);
        BookPageViewActivity book = controller.get();
        ViewPager pages = book.findViewById(R.id.view_pager);
        // Three pages give the slider a maximum of 2, because it counts from page index 0.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        assertEquals(2, ((SeekBar) book.findViewById(R.id.pageSlider)).getMax());
        pages.setCurrentItem(1);
        AppHost.settle(300);
        // Page index 1 shows as page number 2 in the fading label.
        assertEquals("2", ((TextView) book.findViewById(R.id.fadeTextView)).getText().toString());

        book.findViewById(R.id.btn_add_bookmark).performClick();
        AppHost.settle(300);
        // The bookmark dialog is a platform DialogFragment found under the empty tag, so the
        // platform fragment manager is searched, not the support one.
        android.app.DialogFragment dialog = (android.app.DialogFragment) book.getFragmentManager().findFragmentByTag("");
        // Its second button saves the bookmark, as the Bookmarks check further down shows.
        dialog.getDialog().findViewById(R.id.btn_second_tv).performClick();
        AppHost.settle(300);
        String uid = book.getUserUid();
        // The stored page is read only after pause, stop and destroy, so it shows what the
        // activity kept on leaving: pageID 2 for index 1.
        controller.pause().stop().destroy();
        assertEquals("2", AppHost.stored("USERS/" + uid + "/PERSISTED_PAGES/k_sangeet/pageID"));

        // Opened again, the book starts at the page left last.
        book = openBook(media, 1).get();
        assertEquals(1, ((ViewPager) book.findViewById(R.id.view_pager)).getCurrentItem());
        // The other book was never paged and still opens at index 0, so the remembered page is
        // kept per book.
        assertEquals(0, openBook(media, 0).get().<ViewPager>findViewById(R.id.view_pager).getCurrentItem());

        // The page shows in Bookmarks.
        AppHost.menu(search, "Read", "Bookmarks");
        BookmarksActivity bookmarks = (BookmarksActivity) AppHost.next(search);
        AppHost.settle(500);
        AppHost.layout(bookmarks);
        // startsWith is used because the bookmark row's text goes on after the title and page.
        assertTrue(AppHost.texts(bookmarks.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Gurmat Sangeet Steek, page 2")));
    }

    @Test
    public void aboutShowsItsTextsAndOpensMailAndLinks() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "About", "About");
        MaterialAboutActivity about = (MaterialAboutActivity) AppHost.next(search);
        WebView web = about.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        // The page is loaded as data rather than from a URL, so its HTML is read from the shadow's
        // last load.
        String page = shadow.getLastLoadData().data;
        assertTrue(page.contains("Version: 1.6.7"));
        assertTrue(page.contains("Contact support"));

        // Calling the client directly stands in for tapping a link. It must claim the URL and
        // start an intent that wraps the real one in EXTRA_INTENT.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "openmail://"));
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.exampleorg.example/"));
        Intent link = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.exampleorg.example/", link.getDataString());
    }

    /** A short silent WAV file, as an audio resource server would send it; the user agents that asked for it. */
    private static HttpServer audioServer(List<String> agents) throws Exception {
        // The file is 44 header bytes followed by 3200 data bytes that allocate leaves zero. The
        // RIFF size field is the file size minus 8: 36 + 3200.
        ByteBuffer wav = ByteBuffer.allocate(44 + 3200).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 3200).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(3200);
        // Port 0 lets the system pick a free port, which the test reads back through getAddress;
        // binding to loopback keeps the server on this host.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/kirtan.wav", exchange -> {
            // Each request's User-Agent is kept, so the test can check which header the app's
            // player sends.
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            // The declared length is the buffer's full capacity, which matches the array written.
            exchange.sendResponseHeaders(200, wav.capacity());
            exchange.getResponseBody().write(wav.array());
            exchange.close();
        });
        server.start();
        return server;
    }

    private static RecyclerView learnMore(ShabadVersesPagerActivity reader) throws InterruptedException {
        AppHost.idle(300);
        reader.getAdapter().getFragment(0).getView().findViewById(R.id.learn_more_text_view).performClick();
        AppHost.idle(300);
        LearnMoreDialogFragment sheet = null;
        // Earlier sheets may still be attached while they are being removed; the loop keeps the
        // last match that is not removing.
        for (Fragment fragment : reader.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LearnMoreDialogFragment && !fragment.isRemoving()) sheet = (LearnMoreDialogFragment) fragment;
        }
        RecyclerView rows = sheet.getView().findViewById(R.id.recycleView);
        // The rows arrive asynchronously, and the count checks in the caller depend on this wait.
        AppHost.await(() -> rows.getAdapter().getItemCount() > 0, 10000);
        // Measured and laid out by hand, 1080 wide and at most 1200 high, so that view holders
        // exist for findViewHolderForAdapterPosition.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows;
    }

    @Test
    public void learnMoreListsTheResourcesByCategoryAndOpensThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> agents = new CopyOnWriteArrayList<>();
        HttpServer audio = audioServer(agents);
        try {
            Activity search = AppHost.startApp();
            // The system's part in binding: it creates the player service and hands its binder to the app.
            ServiceController<RemotePlayerService> service = Robolectric.buildService(RemotePlayerService.class).create();
            // Binding hands back this same service instance, so getState below reads the player
            // that the app controls.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemotePlayerService.class),
                    service.get().onBind(new Intent()));
            String url = "http://127.0.0.1:" + audio.getAddress().getPort() + "/kirtan.wav";
            // Points the resource stored at CONFIRMED_RESOURCES/1/LISTEN/l1 at the local server,
            // so that playing it fetches the WAV above.
            FirebaseDatabase.getInstance().getReference("CONFIRMED_RESOURCES/1/LISTEN/l1/url").setValue(url);
            AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
            AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), "snsmv");
            AppHost.settle(1500);
            AppHost.row(search, search.findViewById(R.id.recycler_view), 0).performClick();
            ShabadVersesPagerActivity reader = (ShabadVersesPagerActivity) AppHost.next(search);
            AppHost.settle(1500);

            RecyclerView rows = learnMore(reader);
            assertEquals(3, rows.getAdapter().getItemCount());
            assertEquals("[Kirtan of the shabad, Katha of the shabad, Nitnem Steek, page 2]", AppHost.texts(rows).toString());
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            // A video row opens through a wrapped view intent.
            Intent view = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://127.0.0.1:9/watch/shabad-1", view.getDataString());
            // The sheet is fetched afresh before each further row is clicked.
            learnMore(reader).findViewHolderForAdapterPosition(2).itemView.performClick();
            BookPageViewActivity page = (BookPageViewActivity) AppHost.next(reader);
            AppHost.settle(500);
            // The book resource opens at its page: page 2 shows as index 1.
            assertEquals(1, page.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());

            learnMore(reader).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(AppHost.await(() -> !agents.isEmpty(), 5000));
            // The audio request carries STTM as its User-Agent.
            assertEquals("STTM", agents.get(0));
            PlaybackControlsView controls = reader.findViewById(R.id.playback_controls_view);
            assertTrue(AppHost.await(() -> controls.getVisibility() == View.VISIBLE, 3000));
            assertEquals(AudioPlayer.State.PLAYING, service.get().getState());
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            // Notification 1 is the player's; while playing, its small icon is the pause drawable.
            assertTrue(AppHost.await(() -> shadowOf(notifications).getNotification(1) != null
                    && shadowOf(notifications).getNotification(1).getSmallIcon().getResId() == R.drawable.vec_player_state_pause, 3000));
            assertFalse(shadowOf(service.get()).isForegroundStopped());
            controls.findViewById(R.id.play_pause_image_view).performClick();
            assertTrue(AppHost.await(() -> service.get().getState() == AudioPlayer.State.PAUSED, 3000));
            controls.findViewById(R.id.stop_image_view).performClick();
            assertTrue(AppHost.await(() -> controls.getVisibility() != View.VISIBLE, 3000));
            assertEquals(AudioPlayer.State.STOPPED, service.get().getState());
            // Stopping the player takes the service out of the foreground, while before the pause
            // it stayed there.
            assertTrue(shadowOf(service.get()).isForegroundStopped());
        } finally {
            // Stopped in finally with no delay, so the port is freed even when an assertion fails.
            audio.stop(0);
        }
    }
}
