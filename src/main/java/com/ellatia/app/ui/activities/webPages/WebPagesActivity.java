/*
 * Shows the page given by the "url" extra in a WebView with JavaScript enabled, covering it with a
 * loader dialog until a page finishes. The WebViewClient keeps each followed link inside the same
 * WebView, reveals the WebView and dismisses the loader when a page finishes, and toasts the
 * description of any load error. The language is applied again on create and on configuration
 * change.
 */
package com.ellatia.app.ui.activities.webPages;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.ellatia.app.R;
import com.ellatia.app.databinding.ActivityWebPagesBinding;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

public class WebPagesActivity extends AppCompatActivity {
    ActivityWebPagesBinding mBinding;
    String pageUrl = "";
    String title = "";
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.changeLanguage(WebPagesActivity.this);
        setContentView(R.layout.activity_web_pages);
        // Inflates the layout again and sets it as the content, so the views used below are this
        // binding's.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_pages);
        mBinding.setLifecycleOwner(this);
        pageUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }


        mBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here keeps navigation inside this WebView instead of passing it
                // to another app.
                view.loadUrl(url);

                // then it is not handled by default action
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView is shown only once a page has fully loaded.
                mBinding.webView.setVisibility(View.VISIBLE);

                // onPageFinished also runs for every later link, so dismissLoader may be called
                // many times.
                dismissLoader();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebPagesActivity.this,"Error:"+description,Toast.LENGTH_SHORT).show();
            }
        });

mBinding.webView.loadUrl(pageUrl);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(WebPagesActivity.this);

    }
    public void dismissLoader(){
        // The isAdded check makes calls after the first dismissal do nothing.
        if (dialogLoader.isAdded()){
            dialogLoader.dismiss();
        }
    }
}
