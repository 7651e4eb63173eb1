/*
 * Shows a web page of instructions for the connected device, in an embedded WebView, with the page
 * chosen from the device type and the system language. On first open for a device type that has a
 * networked introduction, a guide dialog asks first: confirming loads the page, cancelling closes
 * the screen, and both clear a per-type flag so the dialog is not shown again. loadInstructions
 * sets up the WebView callbacks, picks the URL and shows a progress dialog that page completion or
 * onDestroy dismisses. A load error reveals LoadErrorView, whose reload hook calls
 * loadInstructions again once the network is connected.
 */
package com.rennotec.hardsport.ui.mypage;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseActivity;
import com.rennotec.hardsport.ui.widget.view.CustomProgressDialog;
import com.rennotec.hardsport.ui.widget.view.GuideViewDialog;
import com.rennotec.hardsport.ui.widget.view.LoadErrorView;
import com.rennotec.hardsport.ui.widget.view.TopTitleLableView;
import com.rennotec.hardsport.utils.AppArgs;
import com.rennotec.hardsport.utils.NetUtils;
import com.rennotec.hardsport.utils.StatusBarUtil;
import com.rennotec.hardsport.utils.Utils;

/**
 * Screen that opens the instruction page for the current device; its views are bound by
 * ButterKnife from R.layout.activity_protect.
 */
public class JieshiShouhuanActivity extends BaseActivity {

    @BindView(R.id.topTitle)
    TopTitleLableView topTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.loadErrorView)
    LoadErrorView loadErrorView;

    /**
     * Created only when the one-time guide has to be shown; otherwise it stays null.
     */
    GuideViewDialog guideDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older releases keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Must run after setContentView and before any bound view is used, or topTitle, webview
        // and loadErrorView are still null.
        ButterKnife.bind(this);
        topTitle.setLabelTitleValue(this.getString(R.string.jieshi));

        final AppArgs appArgs = AppArgs.getInstance(this.getApplicationContext());
        String deviceType = appArgs.getRealDeviceType();
        // The guide dialog is shown only once per device type
        if (Utils.isHaveNetIntroduce(deviceType) && appArgs.getBoolean(deviceType + "_guide", true)) {
            // Neither callback loads the page until the user answers, and both clear the flag.
            // onOk goes on to the instructions, while onCancel closes the activity without loading
            // anything.
            guideDialog = new GuideViewDialog(this, new GuideViewDialog.OnItemClickValue() {
                @Override
                public void onOk() {
                    loadInstructions();
                    appArgs.setBoolean(deviceType + "_guide", false);
                }

                @Override
                public void onCancel() {
                    appArgs.setBoolean(deviceType + "_guide", false);
                    finish();
                }
            });
            guideDialog.show();
        } else loadInstructions();

        // Retry hook for the error view. It does nothing while the device is offline.
        loadErrorView.setOnReLoadView(this::reload);
    }


    /**
     * Hides the error view and loads the page again only when NetUtils reports a connection;
     * offline, the error view stays visible.
     */
    private void reload(View view) {
        if (NetUtils.isConnected(getApplicationContext())) {
            loadErrorView.setVisibility(View.GONE);
            loadInstructions();
        }
    }

    /**
     * Runs once on entry and again on every successful reload, so the WebView clients are set up
     * anew each time before a URL is chosen.
     */
    private void loadInstructions() {

        WebSettings webSettings = webview.getSettings();
        // Scripts are switched on for the loaded instruction pages.
        webSettings.setJavaScriptEnabled(true);
        // The progress callback is empty; the progress dialog is driven only by onPageFinished.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Shows the WebView's error description to the user and reveals the error view,
                // which reload hides again after a retry.
                Utils.showToast(getApplicationContext(), "Oh no! " + description);
                loadErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the progress dialog that is opened at the end of loadInstructions.
                CustomProgressDialog.dissmiss();
            }
        });


        String deviceType = AppArgs.getInstance(getApplicationContext()).getRealDeviceType();
        // When no real device type is stored, the device name is used for the prefix checks below.
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = AppArgs.getInstance(getApplicationContext()).getDeviceName();
        }

        // Only the two-letter language code is compared: "zh" maps to the _cn page, "de" to _de,
        // "fr" to _fr, and anything else to _en.
        String lang = getResources().getConfiguration().locale.getLanguage();
        // Types with a networked introduction build the path from the type itself. Device type
        // "R31" with language "fr" gives playband/R31/R31_fr.html.
        if (Utils.isHaveNetIntroduce(deviceType)) {
            if ("zh".equalsIgnoreCase(lang)) {
                webview.loadUrl("http://manual.example:8090/guide/playband/" + deviceType + "/" + deviceType + "_cn.html");
            } else if ("de".equalsIgnoreCase(lang)) {
                webview.loadUrl("http://manual.example:8090/guide/playband/" + deviceType + "/" + deviceType + "_de.html");
            } else if ("fr".equalsIgnoreCase(lang)) {
                webview.loadUrl("http://manual.example:8090/guide/playband/" + deviceType + "/" + deviceType + "_fr.html");
            } else {
                webview.loadUrl("http://manual.example:8090/guide/playband/" + deviceType + "/" + deviceType + "_en.html");
            }
        } else {
            // R30A also starts with "R30", so it is excluded here and reaches its own R30A branch
            // further down. "R30A5" therefore gets the R30A pages, while "R30" and "R30B" get the
            // R30 pages.
            if (deviceType.startsWith("R30") && !deviceType.startsWith("R30A")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30/R30_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30/R30_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30/R30_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30/R30_en.html");
                }
            } else if (deviceType.startsWith("R911") || deviceType.startsWith("RS9111")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R911/R911_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R911/R911_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R911/R911_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R911/R911_en.html");
                }
            } else if (deviceType.startsWith("RS9111")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/RS9111/RS9111_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/RS9111/RS9111_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/RS9111/RS9111_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/RS9111/RS9111_en.html");
                }
            } else if (deviceType.startsWith("R31")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R31/R31_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R31/R31_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R31/R31_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R31/R31_en.html");
                }
            } else if (deviceType.startsWith("R32")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R32/R32_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R32/R32_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R32/R32_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R32/R32_en.html");
                }
            } else if (deviceType.startsWith("R33")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R33/R33_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R33/R33_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R33/R33_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R33/R33_en.html");
                }
            } else if (deviceType.startsWith("R30A")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30A/R30A_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30A/R30A_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30A/R30A_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/instruction/R30A/R30A_en.html");
                }
            } else if (deviceType.startsWith("R5")) {
                if ("zh".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/playband/R5MAX/R5MAX_cn.html");
                } else if ("de".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/playband/R5MAX/R5MAX_de.html");
                } else if ("fr".equalsIgnoreCase(lang)) {
                    webview.loadUrl("http://manual.example:8090/guide/playband/R5MAX/R5MAX_fr.html");
                } else {
                    webview.loadUrl("http://manual.example:8090/guide/playband/R5MAX/R5MAX_en.html");
                }
            }
        }

        // Shown after loadUrl has been called, and stays up until onPageFinished or onDestroy
        // dismisses it.
        CustomProgressDialog.show(JieshiShouhuanActivity.this, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed through a static call, so it is closed here in case the
        // page never finished before the screen went away.
        CustomProgressDialog.dissmiss();
        // Releases the WebView once the activity is finished with it.
        webview.destroy();
    }
}
