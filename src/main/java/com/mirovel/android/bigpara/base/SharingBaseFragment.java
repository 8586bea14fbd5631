/*
 * Base fragment that hands messages, error dialogs, loading dialogs and drawer refreshes to its
 * host activity when the host is a BaseActivity or NavigationDrawerBaseActivity, and does nothing
 * otherwise. It offers share helpers that target an installed app by package keyword and fall back
 * to a web share URL, plus an email chooser, a license purchase screen and a Custom Tab opener.
 * Lifecycle overrides log the screen name when the view is created and track whether the view is
 * gone, so the UI runner stops posting work. A local status receiver stays registered only between
 * onStart and onStop.
 */
package com.mirovel.android.bigpara.base;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.view.license.BuyLicenseActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core3.view.fragment.CoreFragment;

import java.util.List;

import app.threading.RunnableExecutor;

public abstract class SharingBaseFragment extends CoreFragment {

    /**
     * Set in onDestroyView and reset in onViewCreated; UiThreadRunner reads it to drop work once
     * the view is gone.
     */
    private boolean viewDestroyed = false;

    /**
     * Created lazily by getUiRunner and reused for as long as the fragment lives.
     */
    private UiThreadRunner uiRunner;


    /**
     * Returns the host's session store, or null when the host is not a drawer activity or the
     * fragment is detached.
     */
    public PreferencesStore getNavigationController() {
        if (getActivity() instanceof NavigationDrawerBaseActivity) {
            return ((NavigationDrawerBaseActivity) getActivity()).getSession();
        } else {
            return null;
        }
    }

    public RunnableExecutor getUiRunner() {
        if (uiRunner == null) {
            uiRunner = new UiThreadRunner();
        }
        return uiRunner;
    }

    /**
     * Maps a request result to an error message resource id through the host. A result of 0 means
     * no BaseActivity host was available, so callers must treat 0 as no message.
     */
    public int processResult(RequestResult requestResult) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getErrorMessageResId(requestResult);
        }
        return 0;
    }

    protected void shareOnFacebook(String content) {
        shareWithApp("com.facebook.katana", "Facebook", "https://www.facebook.com/sharer/sharer.php?u=", content);
    }

    protected void shareOnLinkedIn(String content) {
        shareWithApp("com.linkedin.android", "LinkedIn", "https://www.linkedin.com/shareArticle?mini=true&url=", content);
    }

    /**
     * Twitter and WhatsApp receive the title and URL joined by one space, so title T and URL U
     * give "T U".
     */
    protected void shareOnTwitter(String title, String shareUrl) {
        shareWithApp("com.twitter", "Twitter", "http://www.twitter.com/share/?text=", title + " " + shareUrl);
    }

    protected void shareOnWhatsApp(String title, String shareUrl) {
        shareWithApp("com.whatsapp", "WhatsApp", "whatsapp://send?text=", title + " " + shareUrl);
    }

    /**
     * Finds the first plain-text ACTION_SEND handler whose lowercased package or activity name
     * contains appKeyword, and sends content straight to it. Keywords must be lowercase to match;
     * "com.twitter", for example, matches a package such as com.twitter.android. Only the first
     * match in the package manager's order is used.
     */
    private void shareWithApp(String appKeyword, String appName, String webUrlPrefix, String content) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            PackageManager manager = getActivity().getPackageManager();
            List<ResolveInfo> infos = manager.queryIntentActivities(sharingIntent, 0);
            for (ResolveInfo info : infos) {
                ComponentName cname = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                if (info.activityInfo.packageName.toLowerCase().contains(appKeyword) || info.activityInfo.name.toLowerCase().contains(appKeyword)) {
                    sharingIntent.setPackage(info.activityInfo.applicationInfo.packageName);
                    sharingIntent.setComponent(cname);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
                    startActivity(sharingIntent);
                    return;
                }
            }
            // No matching app installed: fall back to the web share URL if there is one
            if (webUrlPrefix != null && !"".equals(webUrlPrefix)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + Uri.encode(content)));
                startActivity(browserIntent);
            } else {
                Toast.makeText(getActivity(), appName + " ile paylaşım yapabilmek için uygulamayı yüklemeniz gerekmektedir.", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            // Both failure paths show the same toast asking the user to install the named app.
            e.printStackTrace();
            Toast.makeText(getActivity(), appName + " ile paylaşım yapabilmek için uygulamayı yüklemeniz gerekmektedir.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to mail handlers; title becomes the
     * subject and content the body.
     */
    protected void sendEmail(String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * This method and the forward and handle methods below do nothing when the fragment is
     * detached or the host is not a BaseActivity, so calls made after detach are dropped instead
     * of failing.
     */
    public void forwardIntPair(int title, int message) {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showTitledResMessage(title, message);
            }
        }
    }

    public void forwardIntString(int title, String message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialogWithTitle(title, message);
        }
    }

    public void forwardString(String message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessage(message);
        }
    }

    /**
     * Shows the error with no retry action.
     */
    public void handleResult(RequestResult requestResult) {
        handleResultWithCallback(requestResult, null);
    }

    public void handleResultWithCallback(RequestResult requestResult, BaseActivity.RetryCallback callback) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showRequestError(requestResult, callback);
        }
    }

    public void handleStringWithCallback(String message, BaseActivity.RetryCallback callback) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showErrorWithRetry(message, callback);
        }
    }

    /**
     * Skipped when detached, because the Intent needs the activity as its context.
     */
    protected void openLicensePurchase() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), BuyLicenseActivity.class));
        }
    }

    protected void updateDrawer() {
        if (getActivity() instanceof NavigationDrawerBaseActivity) {
            ((NavigationDrawerBaseActivity) getActivity()).updateDrawer();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    protected void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    /**
     * Same effect as hideLoading: both close the host's loading dialog.
     */
    protected void hideProgress() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here because a fragment can get a new view after onDestroyView, and the UI runner
        // must work again for that view.
        viewDestroyed = false;
        // Subclasses may return null to skip the screen event.
        String logScreenName = getScreenName();
        if (logScreenName != null)
            AppLogger.screenEvent(logScreenName);
    }

    @Override
    public void onDestroyView() {
        // Set before super so that runnables posted during teardown are already refused.
        viewDestroyed = true;
        super.onDestroyView();
    }

    public abstract String getScreenName();

    /**
     * Calls onStatusCheckComplete only for the status-complete action and ignores any other action
     * it receives.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("INTENT_FILTER_CHECK_STATUS_COMPLETE".equals(action)) {
                onStatusCheckComplete();
            }
        }
    };

    /**
     * Empty hook that subclasses override to react to a finished status check; it runs only while
     * the fragment is started.
     */
    protected void onStatusCheckComplete() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so status broadcasts reach this fragment only
        // while it is started.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(statusReceiver, new IntentFilter("INTENT_FILTER_CHECK_STATUS_COMPLETE"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(statusReceiver);
    }

    // Posts to the UI thread only while the fragment's view still exists
    private class UiThreadRunner implements RunnableExecutor {
        @Override
        public void execute(Runnable runnable) {
            // Once the view is gone the runnable is dropped without running, so posted work must
            // not count on being executed.
            if (!viewDestroyed)
                getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Builds a Custom Tab with the app's orange toolbar color, a darker navigation bar color and
     * the page title shown, then launches the URL with the fragment's context.
     */
    public void openUrlInCustomTab(String url) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.bigparaOrange))
                .setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.bigparaDarkOrange))
                .build();

        builder.setDefaultColorSchemeParams(params);
        builder.setShowTitle(true);

        builder.build().launchUrl(getContext(), Uri.parse(url));
    }

}
