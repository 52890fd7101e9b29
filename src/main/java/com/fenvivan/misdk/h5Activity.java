/*
 * Reads the title and url extras once, in onCreate, so they must be on the intent that starts it;
 * the h5_activity layout must hold a TextView title and a WebView web.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * The intent's "title" above a web page that loads its "url".
 */
public class h5Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_activity);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web)).loadUrl(getIntent().getStringExtra("url"));
    }
}
