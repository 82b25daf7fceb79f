/*
 * Shows a web page in an in-app browser screen, taking its title and address from the launching
 * intent's extras. Setup runs in onResume, not onCreate, and onNewIntent stores each new intent,
 * so a reused activity reloads with the latest extras. A loading dialog covers the page until a
 * page finishes loading, and a request for any of a fixed set of return addresses closes the
 * screen instead of loading.
 */
package com.ixravel.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.util.CacheUtil;

public class BrowserActivity extends BaseActivity {

  @BindView(R.id.back)
  public MaterialButton back;
  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.cart)
  public ConstraintLayout cart;
  @BindView(R.id.webView)
  public WebView webView;

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView( R.layout.activity_browser );
    // Binds the annotated fields against the window's root view, so the layout must already be set
    // at this point.
    ButterKnife.bind( this, getWindow().getDecorView() );
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent( intent );
    // Without this, getIntent in onResume would still return the intent that first started the
    // activity.
    setIntent( intent );
  }

  @Override
  public void onResume() {
    super.onResume();
    showLoadingDialog();
    back.setText(CacheUtil.getInstance().getTranslations("back","Back"));
    back.setVisibility( View.VISIBLE );
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    cart.setVisibility( View.INVISIBLE );

    Bundle bundle = getIntent().getExtras();
    // Both keys are required; with no extras or either key missing, an error dialog is shown and
    // confirming it leaves the screen.
    if (bundle != null && bundle.containsKey( "title" ) && bundle.containsKey( "url" )) {
      title.setText( bundle.getString( "title" ) );
      webView.setWebViewClient(new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
          // A match anywhere in the requested address is enough, so anything appended after a
          // listed address still ends the screen; returning true stops the web view from loading
          // it.
          if (url != null && (url.contains( "https://connect.tap.company/gosell/SDKTest/processredirecthook" ) || url.contains( "https://www.shop.example/android/branches#/home" ) || url.contains("https://store.example/android/branches#/home"))) {
            webView.stopLoading();
            finish();
            return true;
          }

          return false;
        }

        public void onPageFinished(WebView view, String url) {
          dismissLoadingDialog();
          webView.setVisibility(View.VISIBLE);
        }
      });

      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);

      webView.loadUrl( bundle.getString( "url" ) );
    } else {
      showAlertDialog("", CacheUtil.getInstance().getTranslations( "an_error_occurred" ), CacheUtil.getInstance().getTranslations( "ok" ), new OnConfirmListener() {
        @Override
        public void onConfirm(boolean previousNavigationIsBrowser) {
          onBackPressed();
        }
      });
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}
