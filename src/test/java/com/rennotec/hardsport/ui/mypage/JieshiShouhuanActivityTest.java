/*
 * Checks which instruction page JieshiShouhuanActivity loads into its WebView for a given device
 * type and locale. open() stores the type in AppArgs and builds the activity from the intent that
 * MainActivity's row starts. url() reads the last URL Robolectric recorded on the WebView. Some
 * types first show a guide dialog, answered through click(). Either answer is remembered, so a
 * second open skips the dialog.
 */
package com.rennotec.hardsport.ui.mypage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.MainActivity;
import com.rennotec.hardsport.ui.widget.view.GuideViewDialog;
import com.rennotec.hardsport.utils.AppArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JieshiShouhuanActivityTest {
    /**
     * This base begins every expected page URL.
     */
    private static final String URL = "http://manual.example:8090/guide/";

    private JieshiShouhuanActivity open(String deviceType) {
        AppArgs.getInstance(RuntimeEnvironment.getApplication()).setString("realDeviceType", deviceType);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rowJieshi).performClick();
        return Robolectric.buildActivity(JieshiShouhuanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String url(JieshiShouhuanActivity a) {
        return shadowOf(a.webview).getLastLoadedUrl();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The click acts on the latest dialog, so it must be the guide. Idling then runs whatever
        // the button posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "zh")
    public void guideOkLoadsPageAndShowsOnce() {
        JieshiShouhuanActivity a = open("P1");
        // Under the zh qualifier the page file ends in _cn, as the later asserts show.
        assertEquals("Band instructions", a.topTitle.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideViewDialog);
        // No page loads until the guide is accepted.
        assertNull(url(a));
        click(Dialog.BUTTON_POSITIVE);
        assertEquals(URL + "playband/P1/P1_cn.html", url(a));
        // A second open skips the guide and loads the same page at once.
        a = open("P1");
        assertFalse(ShadowDialog.getLatestDialog() instanceof GuideViewDialog);
        assertEquals(URL + "playband/P1/P1_cn.html", url(a));
    }

    @Test
    public void guideCancelClosesAndShowsOnce() {
        JieshiShouhuanActivity a = open("P2");
        // Cancel finishes the activity yet still counts as shown: the next open loads directly,
        // with _en for the default locale.
        click(Dialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertEquals(URL + "playband/P2/P2_en.html", url(open("P2")));
    }

    @Test
    @Config(qualifiers = "de")
    public void r30aInGerman() {
        // R30A pages sit under instruction rather than playband and end in the language code.
        assertEquals(URL + "instruction/R30A/R30A_de.html", url(open("R30A")));
    }

    @Test
    public void r911FailedLoadShowsErrorAndReloads() {
        JieshiShouhuanActivity a = open("R911");
        assertEquals(URL + "instruction/R911/R911_en.html", url(a));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The error callback and then the page-finished callback are fed to the WebView client.
        // The test expects the progress dialog to close, a toast that prefixes the description
        // with Oh no!, and the error view to show.
        shadowOf(a.webview).getWebViewClient().onReceivedError(a.webview, -2, "offline", url(a));
        shadowOf(a.webview).getWebViewClient().onPageFinished(a.webview, url(a));
        assertFalse(progress.isShowing());
        assertEquals("Oh no! offline", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.loadErrorView.getVisibility());
        // Loading a blank page first proves that Reload requests the device page again rather than
        // leaving the last URL.
        a.webview.loadUrl("about:blank");
        a.loadErrorView.findViewById(R.id.btnReload).performClick();
        assertEquals(View.GONE, a.loadErrorView.getVisibility());
        assertEquals(URL + "instruction/R911/R911_en.html", url(a));
    }
}
