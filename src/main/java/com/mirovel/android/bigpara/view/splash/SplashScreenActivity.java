/*
 * Runs the launch screen: it starts the app's services through an AppInitializer, answers the
 * events they report with retry, error or update dialogs, then signs the user in through a
 * LoginHelper and opens the first screen. setContentAndContinue starts the chain; pushCallback
 * receives the service events, its onHide calls initUser, and the login result reaches
 * configCallback, which calls openNextScreen. Both helper fields are read by the callbacks. Dialog
 * choices lead to a retry call on the initializer, to exitApp, to opening a link followed by
 * exitApp, or only to dismissing the dialog.
 */
package com.mirovel.android.bigpara.view.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.config.ConfigProvider;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.model.core.model.IntroPage;
import com.mirovel.android.bigpara.model.fcm.LauncherActivity;
import com.mirovel.android.bigpara.utils.views.AppDialog;
import com.mirovel.android.bigpara.view.intro.IntroActivity;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.DataMainFragmentType;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.news.NewsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.localytics.android.Localytics;

import core.CoreSdk;
import app.alarm.view.AlarmViewAdapter;
import app.alarm.view.AppInitializer;

public class SplashScreenActivity extends LauncherActivity {

    /**
     * Created in setContentAndContinue; onHide starts the login through it and openNextScreen
     * reads the saved start page from it.
     */
    private LoginHelper configManager;
    /**
     * Created in setContentAndContinue; dialogs call it to restart services, reload the server
     * config or report a config error.
     */
    private AppInitializer splashPresenter;
    /**
     * Success, a server error message and a request failure all move on to the next screen, so a
     * failed login does not block startup.
     */
    private LoginCallback configCallback = new LoginCallback() {
        @Override
        public void onSuccess(LicenseStatus status) {
            openNextScreen();
        }

        @Override
        public void onErrorMessage(String messageText) {
            openNextScreen();
        }

        @Override
        public void onRequestError(RequestResult type) {
            openNextScreen();
        }

        // Cancelling the login starts no screen, so the splash screen stays open.
        @Override
        public void onCancel() {
        }
    };
    private AlarmViewAdapter pushCallback = new AlarmViewAdapter() {
        @Override
        public void showMessage(String title, String message, boolean retry) {
            if (retry) {
                AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(SplashScreenActivity.this);
                builder.content(title);
                builder.positiveText(message);
                builder.cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        splashPresenter.loadServerConfig();
                    }
                });
                builder.show();
            } else {
                AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(SplashScreenActivity.this);
                builder.content(title);
                builder.positiveText(message);
                builder.cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        exitApp();
                    }
                });
                builder.show();
            }
        }

        @Override
        public void showAlarm(String title, String message, String alarmTime, String date, boolean forced) {
            if (forced) {
                showForcedUpdateDialogAlt(title, message, alarmTime, date);
            } else {
                showOptionalUpdateDialogAlt(title, message, alarmTime, date);
            }
        }

        @Override
        public void onShow() {
            exitApp();
        }

        @Override
        public void onHide() {
            Localytics.setPushRegistrationId(CoreSdk.getAlertService().getFcmToken());
            configManager.initUser();

        }

        @Override
        public void showError(String url) {
            openUrl(url);
        }

        @Override
        public void onUpdate(RequestResponse requestResponse) {
            // Hard-coded fallback text used for any result not matched below.
            String errorMsg = "Uygulama yüklenirken bir hata oluştu. Lütfen tekrar deneyiniz.";

            // Both connection failures share the internet warning; server and parse failures get
            // their own texts. Here Retry restarts all services, while onRefresh maps results the
            // same way but its Retry calls onConfigError.
            if (requestResponse.getResult() == RequestResult.FAIL_CONNECTION
                    || requestResponse.getResult() == RequestResult.FAIL_NOT_CONNECTED) {
                errorMsg = getString(R.string.warning_internet_connection);
            } else if (requestResponse.getResult() == RequestResult.FAIL_SERVER) {
                errorMsg = getString(R.string.warning_server_error);
            } else if (requestResponse.getResult() == RequestResult.FAIL_PARSE) {
                errorMsg = getString(R.string.warning_client_error);
            }

            showErrorDialog(errorMsg);
        }

        @Override
        public void onRefresh(RequestResponse requestResponse) {
            String errorMsg = "Uygulama yüklenirken bir hata oluştu. Lütfen tekrar deneyiniz.";

            if (requestResponse.getResult() == RequestResult.FAIL_CONNECTION
                    || requestResponse.getResult() == RequestResult.FAIL_NOT_CONNECTED) {
                errorMsg = getString(R.string.warning_internet_connection);
            } else if (requestResponse.getResult() == RequestResult.FAIL_SERVER) {
                errorMsg = getString(R.string.warning_server_error);
            } else if (requestResponse.getResult() == RequestResult.FAIL_PARSE) {
                errorMsg = getString(R.string.warning_client_error);
            }

            showRetryDialog(errorMsg);
        }

        @Override
        public void onConfiguration(AppUpdateNotice model) {
            // canContinue true selects showForcedUpdateDialog, whose negative button and cancel
            // both call onConfigError; false selects showOptionalUpdateDialog, whose negative
            // button only dismisses and whose cancel exits.
            if (model.canContinue()) {
                showForcedUpdateDialog(model.getMessage(), model.getLinkButtonText(), model.getButtonText(), model.getLink());
            } else {
                showOptionalUpdateDialog(model.getMessage(), model.getLinkButtonText(), model.getButtonText(), model.getLink());
            }
        }
    };

    /**
     * finish closes the activity, then killProcess ends the whole process, so code placed after a
     * call to exitApp cannot be relied on to run.
     */
    private void exitApp() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for the URL;
     * that case is logged and the app exits as well.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            exitApp();
        } catch (ActivityNotFoundException ex) {
            AppLogger.exception("SplashActivity", ex);
            exitApp();
        }
    }

    /**
     * Chooses the first screen, starts it and closes the splash screen.
     */
    private void openNextScreen() {
        Intent intent;

        // When consumeFirstRun returns true the intro opens with no extras and the saved start
        // page is not read.
        if (CoreSdk.getSessionManager().consumeFirstRun()) {
            intent = new Intent(this, IntroActivity.class);
        } else {
            IntroPage introPage = configManager.getIntroPage();
            // An inactive saved page falls back to BIGPARAM; for example an inactive HABERLER
            // leads to DataMainActivity on its summary tab, not to NewsActivity.
            if (!introPage.isActive()) {
                introPage = IntroPage.BIGPARAM;
            }

            // Each branch sets the same two extras: the tab to show inside the target screen and
            // the navigation entry to mark.
            if (introPage == IntroPage.ARACLAR) {
                intent = new Intent(this, ToolsActivity.class);
                intent.putExtra("tab_page_index", ToolsFragmentType.ANALIZLER.getIndex());
                intent.putExtra("navigationPageIndex", NavigationItemType.ARACLAR.getIndex());
            } else if (introPage == IntroPage.HABERLER) {
                intent = new Intent(this, NewsActivity.class);
                intent.putExtra("tab_page_index", 0);
                intent.putExtra("navigationPageIndex", NavigationItemType.HABERLER.getIndex());
            } else {
                intent = new Intent(this, DataMainActivity.class);
                intent.putExtra("tab_page_index", DataMainFragmentType.SUMMARY.getIndex());
                intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
            }

            // Only set on the non-intro path, so the intro screen never receives this flag.
            intent.putExtra("EXTRAS_FIRST_PAGE", true);

        }

        startActivity(intent);
        // Finishing the splash keeps the back button from returning to it.
        finish();
    }

    /**
     * The positive button opens lookUrl and exits, the negative button only dismisses, and
     * cancelling with back or outside touch exits the app.
     */
    private void showOptionalUpdateDialog(String message, String linkText, String gotitText, final String lookUrl) {
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(this);
        builder.content(message);
        builder.positiveText(linkText);
        builder.negativeText(gotitText);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lookUrl));
                    startActivity(intent);
                    exitApp();
                } catch (ActivityNotFoundException ex) {
                    AppLogger.exception("SplashActivity", ex);
                    exitApp();
                }
            }
        });
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                exitApp();
            }
        });
        builder.show();
    }

    /**
     * Same buttons as showOptionalUpdateDialog, but the URL is the second parameter and the
     * positive-button text the fourth.
     */
    private void showOptionalUpdateDialogAlt(String message, final String lookUrl, String gotitText, String linkText) {
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(this);
        builder.content(message);
        builder.positiveText(linkText);
        builder.negativeText(gotitText);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lookUrl));
                    startActivity(intent);
                    exitApp();
                } catch (ActivityNotFoundException ex) {
                    AppLogger.exception("SplashActivity", ex);
                    exitApp();
                }
            }
        });
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                exitApp();
            }
        });
        builder.show();
    }

    /**
     * The negative button and cancelling both report a config error to the initializer; only the
     * positive button opens lookUrl, after which the app exits.
     */
    private void showForcedUpdateDialog(String message, String linkText, String gotitText, final String lookUrl) {
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(this);
        builder.content(message);
        builder.positiveText(linkText);
        builder.negativeText(gotitText);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                splashPresenter.onConfigError();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lookUrl));
                    startActivity(intent);
                    exitApp();
                } catch (ActivityNotFoundException ex) {
                    AppLogger.exception("SplashActivity", ex);
                    exitApp();
                }
            }
        });
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                splashPresenter.onConfigError();
            }
        });
        builder.show();
    }

    /**
     * Takes its parameters in the alt order, with the URL second; the negative button only
     * dismisses and cancelling reloads the server config.
     */
    private void showForcedUpdateDialogAlt(String message, final String lookUrl, String gotitText, String linkText) {
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(this);
        builder.content(message);
        builder.positiveText(linkText);
        builder.negativeText(gotitText);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lookUrl));
                    startActivity(intent);
                    exitApp();
                } catch (ActivityNotFoundException ex) {
                    AppLogger.exception("SplashActivity", ex);
                    exitApp();
                }
            }
        });
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                splashPresenter.loadServerConfig();
            }
        });
        builder.show();
    }

    /**
     * cancelable(false) leaves the buttons as the only way out: Retry reports a config error to
     * the initializer and Close exits.
     */
    private void showRetryDialog(String message) {
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(this);
        builder.content(message);
        builder.positiveText(getString(R.string.Tekrar_Dene));
        builder.negativeText(getString(R.string.Kapat));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                exitApp();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                splashPresenter.onConfigError();
            }
        });
        builder.cancelable(false);
        builder.show();
    }

    /**
     * Same layout as showRetryDialog, but Retry starts all services again from the beginning.
     */
    private void showErrorDialog(String message) {
        AppDialog.DialogBuilder builder = new AppDialog.DialogBuilder(this);
        builder.content(message);
        builder.positiveText(getString(R.string.Tekrar_Dene));
        builder.negativeText(getString(R.string.Kapat));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                //Exit app
                exitApp();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                //Restart services
                splashPresenter.startServices();
            }
        });
        builder.cancelable(false);
        builder.show();
    }

    /**
     * Entry point called by the launcher base class; it shows the layout and starts the whole
     * startup chain.
     */
    @Override
    public void setContentAndContinue() {
        setContentView(R.layout.activity_splash_screen);
        // pushCallback is handed in through ConfigProvider, so service events come back to this
        // activity.
        splashPresenter = AppInitializer.create(new ConfigProvider(pushCallback));
        configManager = LoginHelper.create(configCallback);
        // Called last, after both fields are assigned, because the callbacks it leads to read
        // splashPresenter and configManager.
        splashPresenter.startServices();
    }
}
