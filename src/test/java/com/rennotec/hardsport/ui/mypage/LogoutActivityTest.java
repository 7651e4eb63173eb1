/*
 * Tests logout against a local HTTP account server that each test starts on port 8765, holding a
 * single token. setUp seeds a signed-in user, opens that account's database and opens
 * MainActivity. logout() sets the token, goes through LogoutActivity and its confirmation dialog,
 * then polls until the outcome shows. A held token should switch everything to the visitor
 * account, and a refused one should leave it untouched.
 */
package com.rennotec.hardsport.ui.mypage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.ui.MainActivity;
import com.rennotec.hardsport.ui.mvp.login.LoginActivity;
import com.rennotec.hardsport.utils.AppArgs;
import com.sun.net.httpserver.HttpServer;

import accountserver.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Only the held token ends a session; the server answers any other token with 401.
        server = AccountServer.start(8765, "held");
        AppArgs.getInstance(app).setNickname("ann");
        MyApplication.account = "ann";
        // Opening SqlHelper here makes the signed-in account's database current before
        // MainActivity opens and before the tests compare database names.
        SqlHelper.getInstance();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting and frees the port for the next test's server.
        server.stop(0);
    }

    /** Opens LogoutActivity from MainActivity's row, taps Logout and its confirmation, waits for the answer. */
    private void logout(String token) throws Exception {
        MyApplication.userToken = token;
        main.findViewById(R.id.rowLogout).performClick();
        // The start is read from the application's shadow, where the row's start of LogoutActivity
        // is recorded.
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        logout.findViewById(R.id.btnLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer arrives on another thread. Polling up to 100 times at 50 ms, about five
        // seconds, idles the looper so the result is handled. It stops early once MainActivity
        // finishes or a toast appears.
        for (int i = 0; i < 100 && !main.isFinishing() && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void heldTokenLogsOutToVisitor() throws Exception {
        logout("held");
        assertTrue(main.isFinishing());
        assertEquals("visitor", AppArgs.getInstance(app).getNickname());
        assertEquals("visitor", MyApplication.account);
        assertNull(MyApplication.userToken);
        assertEquals("visitor.db", SqlHelper.getInstance().getDatabaseName());
        // Logout resets the syncDate preference in MySharedPf to a fixed value.
        assertEquals("2000-01-01", app.getSharedPreferences("MySharedPf", 0).getString("syncDate", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedTokenToastsAndChangesNothing() throws Exception {
        logout("unknown");
        assertEquals(app.getString(R.string.logoutFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertEquals("ann", AppArgs.getInstance(app).getNickname());
        assertEquals("ann", MyApplication.account);
        assertEquals("ann.db", SqlHelper.getInstance().getDatabaseName());
        // Nothing was started after the refused request.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
