/*
 * Base class for the app's activities. It adds a fade transition to startActivity,
 * startActivityForResult, finish and back navigation, provides a reusable loading dialog, and
 * offers helpers that show Material dialogs for messages and request errors. In onCreate it builds
 * the loading dialog, creates the AppCore component and the status-check connector, and reads the
 * first-page flag from the intent. Between onStart and onStop, while shouldCheckStatus returns
 * true, it keeps the status-check service and UserManageService bound and listens for the local
 * status-complete broadcast, which it forwards to onStatusCheckComplete for subclasses.
 */
package com.mirovel.android.bigpara.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.core.AppCore;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusServiceConnector;
import com.mirovel.android.core.utilities.request.RequestResult;

/**
 * Explicit super class for shared Activity methods
 *
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused by showLoadingDialog and hideLoadingDialog; it is null
     * before onCreate, and both methods check for that.
     */
    private AlertDialog loadingDialog;
    private AppCore component;
    private CheckStatusServiceConnector checkStatusService;
    /**
     * Read from the EXTRAS_FIRST_PAGE extra; it stays false when the intent has no extras or lacks
     * that key.
     */
    private boolean isFirstPage;
    // UserManageService checks the idle time when the first screen binds it and saves it when the last one leaves
    private final ServiceConnection userManageConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public interface RetryCallback {
        void onRetry();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish directly so that the fade pair replaces
        // the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // On the first page, back terminates the app's own process, so super.onBackPressed below
        // runs only on other pages.
        if(isFirstPage){
            Process.killProcess(Process.myPid());
        }
        super.onBackPressed();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.view_loading, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        loadingDialog = dialogBuilder.create();
        // A transparent window background leaves only the inflated loading view visible, without
        // the default dialog frame.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        component = AppCore.create();
        checkStatusService = CheckStatusServiceConnector.forActivity(this);

        if(getIntent().getExtras()!=null){
            isFirstPage = getIntent().getExtras().getBoolean("EXTRAS_FIRST_PAGE", false);
        }
    }

    // Lifecycle methods
    protected void onResume() {
        super.onResume();
    }

    protected void onStart() {
        super.onStart();

        // Everything bound or registered here is released in onStop under the same condition, so
        // an override of shouldCheckStatus must return the same value at both points. Otherwise
        // unbindService would throw for a connection that was never bound.
        if (shouldCheckStatus()) {
            checkStatusService.bind();
            bindService(new Intent(this, UserManageService.class), userManageConnection, Context.BIND_AUTO_CREATE);
            LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter(
                    "INTENT_FILTER_CHECK_STATUS_COMPLETE"));
        }
    }


    protected void onStop() {
        super.onStop();

        if (shouldCheckStatus()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
            checkStatusService.unbind();
            unbindService(userManageConnection);
        }
    }

    protected void showLoadingDialog(){
        if(loadingDialog!=null){
            if(!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    protected void hideLoadingDialog(){
        if(loadingDialog!=null){
            if(loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void showDialogWithTitle(int title, String description) {
        MaterialDialog.Builder builder = new AppDialogBuilder(this);
        builder.title(title);
        builder.content(description);
        builder.negativeText(R.string.Tamam);
        builder.show();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void showMessage(String message) {
        MaterialDialog.Builder builder = new AppDialogBuilder(this);
        builder.content(message);
        builder.negativeText(getString(R.string.Tamam));
        builder.show();
    }

    /**
     * Only a positive button is shown. Pressing it forwards the dialog and BUTTON_POSITIVE to
     * listener, which must be non-null.
     */
    public void showMessageWithListener(String message, final DialogInterface.OnClickListener listener) {
        MaterialDialog.Builder builder = new AppDialogBuilder(this);
        builder.content(message);
        builder.positiveText(getString(R.string.Tamam));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        builder.show();
    }

    /**
     * Maps the failure kind to a localized message through getErrorMessageResId, then shows it
     * with an optional retry.
     */
    public void showRequestError(RequestResult error, final RetryCallback callback) {
        showErrorWithRetry(getString(getErrorMessageResId(error)), callback);
    }

    public void showErrorWithRetry(String error, final RetryCallback callback) {
        MaterialDialog.Builder builder = new AppDialogBuilder(this);
        builder.title(R.string.Hata);
        builder.content(error);
        builder.negativeText(R.string.Tamam);
        // Without a callback the dialog has only the OK button; with one, a retry button is added
        // that calls onRetry.
        if (callback != null) {
            builder.positiveText(R.string.Tekrar_Dene);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    callback.onRetry();
                }
            });
        }
        builder.show();
    }

    // Getters

    public AppCore getComponent() {
        return component;
    }

    public PreferencesStore getModule() {
        return getComponent().getPreferences();
    }

    public CheckStatusServiceConnector getCheckStatusService() {
        return checkStatusService;
    }

    /**
     * FAIL_PARSE and FAIL_CONNECTION get their own messages, and every other RequestResult falls
     * back to the generic server error; a null error throws at the switch.
     */
    public int getErrorMessageResId(RequestResult error) {
        int res;
        switch (error) {
            case FAIL_PARSE:
                res = R.string.Sunucudan_alininan_veri_islenirken_bir_hata_ile_karsilasildi____;
                break;
            case FAIL_CONNECTION:
                res = R.string.Baglanti_hatasi_olustu____;
                break;
            default:
                res = R.string.Veri_sunucudan_alinirken_bir_hata_ile_karsilasildi____;
        }
        return res;
    }

    /**
     * Subclasses return false to skip the service bindings and the status broadcast in onStart and
     * onStop.
     */
    public boolean shouldCheckStatus() {
        return true;
    }

    /**
     * Hook that statusReceiver calls when the status-complete broadcast arrives; it does nothing
     * by default.
     */
    public void onStatusCheckComplete() {

    }

    public void showTitledResMessage(int title, int message){
        MaterialDialog.Builder builder = new AppDialogBuilder(this);
        builder.title(title);
        builder.content(message);
        builder.negativeText(R.string.Tamam);
        builder.show();
    }

    // Fields

    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only between onStart and onStop, so onStatusCheckComplete runs only while
            // the activity is started.
            String action = intent.getAction();

            if ("INTENT_FILTER_CHECK_STATUS_COMPLETE".equals(action)) {
                onStatusCheckComplete();
            }
        }
    };
}
