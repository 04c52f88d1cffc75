/*
 * Hosts a WebView that loads a URL taken from the fragment arguments, after filling its ${...}
 * placeholders from MobileConfig, the device locale and the app version. Back and forward
 * navigation works through the hardware back key and through menu items added by a MenuProvider,
 * whose enabled state follows the WebView history. A chrome client drives the main activity's
 * progress indicator from page load progress and refreshes the menu when loading completes. A
 * navigation client hands PDF links to an external viewer, and the WebView is paused, resumed and
 * destroyed along with the fragment.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class WebViewFragment extends BaseFragment {
    /**
     * Set in onCreateView only when the arguments carry a url and cleared in onDestroy, so callers
     * null-check it.
     */
    public WebView webView;
    /**
     * Assigned in onViewCreated; refreshMenuState uses it to invalidate the menu.
     */
    public FragmentActivity activity;
    /**
     * Holds the raw argument url first, then the resolved url once the placeholders are filled.
     */
    public String url = null;

    /**
     * Invalidates the activity menu only when the WebView has history in either direction, so
     * onPrepareMenu recomputes the back and forward items; with no history the menu is left as is.
     */
    public static void refreshMenuState(WebViewFragment fragment) {
        WebView currentWebView = fragment.webView;
        if (currentWebView != null && (currentWebView.canGoBack() || fragment.webView.canGoForward())) {
            fragment.activity.invalidateMenu();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.webview_layout, container, false);

        // A WebView from an earlier view creation is destroyed before the new layout's WebView is
        // looked up.
        var previousWebView = webView;
        if (previousWebView != null)
            previousWebView.destroy();

        var arguments = getArguments();
        // Without arguments or a url entry, the plain layout is returned and nothing is loaded.
        if (arguments == null)
            return rootView;

        var urlString = arguments.getString("url");
        url = urlString;
        if (url == null)
            return rootView;

        webView = rootView.findViewById(R.id.webview);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled; returning false lets the key pass
                // on, so back leaves the screen when the page has no history.
                if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK)
                    return false;

                WebView keyWebView = webView;
                if (!keyWebView.canGoBack()) {
                    return false;
                } else {
                    webView.goBack();
                    return true;
                }
            }
        });

        MobileConfig config = MobileConfig.getInstance();

        var targetWebView = webView;
        targetWebView.setWebChromeClient(new WebViewChromeClient());

        var resolvedUrl = urlString;
        targetWebView.setWebViewClient(new WebViewNavigationClient());

        // Config values default to empty text, so an unset key fills its placeholder with nothing.
        var domain = config.getString(MobileConfig.Keys.UserDomain, "");

        var ticket = MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");

        var userName = MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");

        var deviceNumber = MobileConfig.getInstance().getString(MobileConfig.Keys.DeviceNumber, "");

        // Only the lowercase language code of the default locale is used, without the country.
        var language = Locale.getDefault().getLanguage().toLowerCase();

        String deviceInfo = AppUtils.getDeviceDescription();
        String version = "6.20.2.10440";

        // Only the first three version parts are passed on
        if (StringUtils.countMatches("6.20.2.10440", ".") > 2) {
            version = StringUtils.substringBeforeLast("6.20.2.10440", ".");
        }

        var serverAddress = MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");

        // String.replace swaps every occurrence at once, so two ${DOMAIN} tokens are both filled
        // on the first pass.
        while (resolvedUrl.contains("${DOMAIN}")) {
            resolvedUrl = resolvedUrl.replace("${DOMAIN}", domain);
        }

        while (resolvedUrl.contains("${TICKET}")) {
            resolvedUrl = resolvedUrl.replace("${TICKET}", ticket);
        }

        while (resolvedUrl.contains("${USER_ID}")) {
            resolvedUrl = resolvedUrl.replace("${USER_ID}", userName);
        }

        while (resolvedUrl.contains("${PHONE_NUMBER}")) {
            resolvedUrl = resolvedUrl.replace("${PHONE_NUMBER}", deviceNumber);
        }

        while (resolvedUrl.contains("${LOCALE}")) {
            resolvedUrl = resolvedUrl.replace("${LOCALE}", language);
        }

        while (resolvedUrl.contains("${VERSION}")) {
            resolvedUrl = resolvedUrl.replace("${VERSION}", version);
        }

        // Placeholders are filled in this fixed order, and text inserted by an earlier step is
        // also scanned by the later loops.
        while (resolvedUrl.contains("${SERVER_URL}")) {
            resolvedUrl = resolvedUrl.replace("${SERVER_URL}", serverAddress);
        }

        url = resolvedUrl;
        var loadingWebView = webView;
        loadingWebView.loadUrl(resolvedUrl);

        WebSettings settings = loadingWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Cache mode -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        // Without a validated network the mode becomes 1, LOAD_CACHE_ELSE_NETWORK, so cached pages
        // are used before the network.
        if (!AppUtils.isNetworkValidated(getActivity()))
            settings.setCacheMode(1);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Destroying and clearing the WebView here makes the null checks in the menu and lifecycle
        // callbacks skip it afterwards.
        var currentWebView = webView;
        if (currentWebView != null) {
            currentWebView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The WebView pauses after the fragment does and, in onResume, resumes before it.
        if (webView != null)
            webView.onPause();
    }

    @Override
    public final void onResume() {
        if (webView != null)
            webView.onResume();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        var fragmentActivity = requireActivity();
        activity = fragmentActivity;

        // Tied to the view lifecycle with RESUMED, the menu entries are present only while the
        // view is resumed and are removed when it is destroyed.
        fragmentActivity.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.web_fragment_menu, menu);
            }

            @Override
            public void onPrepareMenu(Menu menu) {
                var currentWebView = webView;
                // Each navigation item is enabled and fully opaque (alpha 255) when the WebView
                // can move that way; otherwise it is disabled and dimmed to alpha 160, and with no
                // WebView both are disabled.
                boolean canBack;
                if (currentWebView != null && currentWebView.canGoBack()) {
                    canBack = true;
                } else {
                    canBack = false;
                }

                // findItem and getIcon assume the inflated menu defines both items with icons.
                MenuItem item = menu.findItem(R.id.menu_back);
                Drawable icon = item.getIcon();
                int alpha;
                if (canBack == true) {
                    alpha = 255;
                } else {
                    alpha = 160;
                }

                icon.setAlpha(alpha);
                item.setEnabled(canBack);
                boolean canForward;
                var forwardWebView = webView;
                if (forwardWebView != null && forwardWebView.canGoForward()) {
                    canForward = true;
                } else {
                    canForward = false;
                }

                item = menu.findItem(R.id.menu_forward);
                icon = item.getIcon();
                int forwardAlpha;
                if (canForward == true) {
                    forwardAlpha = 255;
                } else {
                    forwardAlpha = 160;
                }

                icon.setAlpha(forwardAlpha);
                item.setEnabled(canForward);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                var currentWebView = webView;
                int backId;
                var itemId = menuItem.getItemId();
                backId = R.id.menu_back;
                // Each action runs only when the WebView can move that way; refreshMenuState then
                // updates the item states.
                if (itemId == backId) {
                    WebView backWebView = currentWebView;
                    if (backWebView != null && backWebView.canGoBack()) {
                        backWebView = webView;
                        backWebView.goBack();
                        refreshMenuState(WebViewFragment.this);
                    }

                } else if (menuItem.getItemId() == R.id.menu_forward) {
                    WebView forwardWebView = webView;
                    if (forwardWebView != null && forwardWebView.canGoForward()) {
                        forwardWebView = webView;
                        forwardWebView.goForward();
                        refreshMenuState(WebViewFragment.this);
                    }
                }

                return true;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Its callbacks use the fragment's getActivity, and the cast assumes that host is a
     * MainFragmentActivity.
     */
    public final class WebViewChromeClient extends WebChromeClient {

        WebViewChromeClient() {
            super();
        }

        @Override
        public final void onProgressChanged(WebView webView, int progress) {
            // Progress 100 hides the activity progress and refreshes the menu, and a lower value
            // shows the progress; with no activity attached, only the menu refresh at 100 happens.
            if (progress == 100) {
                if (getActivity() != null) {
                    MainFragmentActivity mainActivity = (MainFragmentActivity) getActivity();
                    mainActivity.showProgress(false);
                }

                refreshMenuState(WebViewFragment.this);
            } else {
                if (getActivity() != null) {
                    MainFragmentActivity mainActivity = (MainFragmentActivity) getActivity();
                    mainActivity.showProgress(true);
                }
            }
        }
    }

    public final class WebViewNavigationClient extends WebViewClient {
        WebViewNavigationClient() {
            super();
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            var url = request.getUrl().toString();
            // The check runs on the end of the full URL string, so a .pdf path followed by a query
            // does not match. A match opens an app chooser with the PDF MIME type and keeps the
            // URL out of the WebView; false lets any other URL load in place.
            if (url.endsWith(".pdf")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(request.getUrl(), "application/pdf");
                startActivity(Intent.createChooser(intent, getString(R.string.open_document)));
                return true;
            } else {
                return false;
            }
        }
    }
}
