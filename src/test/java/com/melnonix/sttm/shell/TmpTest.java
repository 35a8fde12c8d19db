package com.melnonix.sttm.shell;

import static org.junit.Assert.*;
import android.app.Activity;
import android.view.Gravity;
import com.melnonix.sttm.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpTest {
    private void menu(Activity search, String t) {
        search.findViewById(R.id.btn_home_iv).performClick();
        assertTrue(ShellUi.isOpen(search, R.id.drawer_layout_menu, Gravity.START));
        try { ShellUi.menu(search, "Search", "History"); System.out.println("OK " + t); } catch (Throwable e) { System.out.println("FAIL " + t); e.printStackTrace(System.out); }
    }
    @Test public void a() throws Exception {
        Activity search = ShellUi.start();
        search.findViewById(R.id.btn_settings_more).performClick();
        assertTrue(ShellUi.isOpen(search, R.id.drawer_layout, Gravity.END));
        menu(search, "end-open");
    }
    @Test public void b() throws Exception {
        Activity search = ShellUi.start();
        search.findViewById(R.id.btn_settings).performClick();
        menu(search, "sheet-open");
    }
    @Test public void c() throws Exception {
        Activity search = ShellUi.start();
        search.findViewById(R.id.btn_help).performClick();
        menu(search, "help");
    }
    @Test public void d() throws Exception {
        Activity search = ShellUi.start();
        menu(search, "plain");
    }
}
