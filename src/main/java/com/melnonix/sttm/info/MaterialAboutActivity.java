/*
 * Shows the about page from an HTML asset in a WebView, with a fixed version label filled in, and
 * intercepts link taps. A special mail link opens an email chooser addressed to support, and http
 * or https links open in an outside app instead of the WebView. The string callback and the
 * request callback both go through one helper, so the same rules apply on every API level.
 */
package com.melnonix.sttm.info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.utils.StringUtils;

import java.io.IOException;

public class MaterialAboutActivity extends BaseMaterialNavigationActivity {

    private static final String SUPPORT_EMAIL = "support@mail.example";
    private static final String VERSION_PLACEHOLDER = "$VERSION";
    private static final String TEXT_PLAIN = "text/plain";

    private static final Uri SUPPORT_EMAIL_URI = Uri.parse("mailto:" + SUPPORT_EMAIL);


    private final WebViewClient webViewClient = new WebViewClient() {

        // Returns true when the link was handled here; false lets the WebView's default handling
        // run. The "http" prefix test also matches https links.
        public boolean shouldOverrideUrlLoading(String url) {
            if ("openmail://".equals(url)) {
                sendEmailToSupport();
                return true;
            } else if (url.startsWith("http")) {
                openUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Used by WebView versions that still call the string-based callback.
            return shouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= 21) {
                return shouldOverrideUrlLoading(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }


    };


    private void sendEmailToSupport() {
        // SENDTO targets the mailto URI, and the address is also passed in EXTRA_EMAIL. If no app
        // can take the intent, the exception is swallowed and nothing is shown.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{SUPPORT_EMAIL});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Sikhi Support");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        emailIntent.setDataAndType(SUPPORT_EMAIL_URI, TEXT_PLAIN);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException ex) {
            // cannot send email for some reason
        }
    }

    private void openUrl(String url) {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse(url));
        startActivity(Intent.createChooser(browser, "Open url..."));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(webViewClient);
        try {
            String readAssetAsString = StringUtils.readAssetAsString(this, "about.html");
            // Replaces every occurrence of the placeholder with the version label before the page
            // is loaded.
            readAssetAsString = readAssetAsString.replace(VERSION_PLACEHOLDER, "Version: 1.6.7");
            webView.loadData(readAssetAsString, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            // If reading the asset fails, the raw file is loaded directly, so the placeholder text
            // appears without replacement.
            webView.loadUrl("file:///android_asset/about.html");
        }
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }
}
