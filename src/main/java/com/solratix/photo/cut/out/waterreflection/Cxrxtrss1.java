/*
 * Shows a web page inside a WebView when the network is reachable and hides the view otherwise.
 * Two image buttons get their click listeners before any web setup.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class Cxrxtrss1 extends Activity {
    ImageView returnButton;
    private int displayWidth;
    private WebView webView;
    ImageView cancelButton;
    /**
     * Public static and set to "a" at class load.
     */
    public static String marker = "a";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listads);

        this.cancelButton = (ImageView) findViewById(R.id.cancle);
        this.returnButton = (ImageView) findViewById(R.id.returnimgs);

        this.cancelButton.setOnClickListener(new CxrxtrssFinishClickListener(this));
        this.returnButton.setOnClickListener(new StartMainListener(this));

        try {
            this.webView = (WebView) findViewById(R.id.webView);

            this.displayWidth = getWindowManager().getDefaultDisplay().getWidth();

            // Without a network the page is never requested and the WebView is removed from
            // layout.
            if (ReflectionApp.isNetworkAvailable(getApplicationContext())) {
                WebSettings webSettings = this.webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setDomStorageEnabled(true);
                // The URL is the decoded value followed by the package name and ".html".
                this.webView.loadUrl(Mainslasjs.decode(ReflectionApp.encodedValueTwo)+ getPackageName() + ".html");

                // A transparent background lets the layout behind the page show through.
                this.webView.setBackgroundColor(Color.TRANSPARENT);
                this.webView.setVisibility(View.VISIBLE);
            } else {
                this.webView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
