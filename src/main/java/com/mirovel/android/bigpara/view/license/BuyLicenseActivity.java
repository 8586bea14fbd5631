/*
 * Lets a signed-in user pick a license package and period, buy it through Google Play billing via
 * IabUtil, and report the purchase to the backend. onCreate checks for a user and calls
 * initializeScreen. That loads packages through LicensePackagesPresenter. selectPackage then
 * queries the billing inventory, and inventoryListener fills skuDetailsMap. Picking a period reads
 * prices from that map and enables buying. purchaseListener passes the result to
 * submitLicensePurchase, which sends an AdjustEventRequest; its message dialog logs in again and
 * closes the screen. selectedPackage, selectedPeriod, skuDetailsMap and purchases are shared
 * between these callbacks, so a package must be selected before a period.
 */
package com.mirovel.android.bigpara.view.license;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.license.packages.LicensePackage;
import com.mirovel.android.bigpara.license.packages.LicensePackagesCallback;
import com.mirovel.android.bigpara.license.packages.LicensePackagesPresenter;
import com.mirovel.android.bigpara.license.packages.SubPackage;
import com.mirovel.android.bigpara.adjust.AdjustEvent2;
import com.mirovel.android.bigpara.adjust.AdjustEventRequest;
import com.mirovel.android.bigpara.adjust.AdjustRequestCallback;
import com.mirovel.android.bigpara.utils.FormatUtils;
import com.mirovel.android.bigpara.utils.iab.IabHelper;
import com.mirovel.android.bigpara.utils.iab.IabResult;
import com.mirovel.android.bigpara.utils.iab.IabUtil;
import com.mirovel.android.bigpara.utils.iab.Inventory;
import com.mirovel.android.bigpara.utils.iab.Purchase;
import com.mirovel.android.bigpara.utils.iab.SkuDetails;
import com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder;
import com.mirovel.android.bigpara.utils.views.dropdown.ColumnDropdown;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;
import core.CoreSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyLicenseActivity extends BaseActivity {

    private static final String TAG = "BuyLicenseActivity";
    /**
     * Request code given to launchPurchaseFlow so that IabUtil.handleActivityResult can match the
     * billing result in onActivityResult.
     */
    private static final int RC_REQUEST = 10001;
    /**
     * Request code for LoginActivity; onActivityResult rebuilds the screen only when this code
     * comes back with EXTRA_RESULT_OK.
     */
    private static final int RC_REGISTER = 1212;
    /**
     * Compared directly with resultCode in onActivityResult instead of Activity.RESULT_OK, so only
     * a result code of exactly 34 counts as a successful login.
     */
    private static final int EXTRA_RESULT_OK = 34;
    /**
     * Storage key under which inventoryListener saves the owned product id after each inventory
     * query.
     */
    private static final String SP_OWN_PRODUCT_ID = "SP_OWN_PRODUCT_ID";
    /**
     * Acts as the buy button: disabled by initializeScreen and inventoryListener, enabled once a
     * period with a price is chosen.
     */
    @BindView(R.id.activityBuyLicense_linearLayout_buy_container)
    LinearLayout linearLayout_buy_container;

    @BindView(R.id.activityBuyLicense_textView_licensePackage)
    TextView textView_licensePackage;

    /**
     * Hidden until selectPackage loads the chosen package's HTML description into it.
     */
    @BindView(R.id.activityBuyLicense_webView_description)
    WebView webView_description;

    /**
     * Opens the period dropdown; disabled until the first inventory query finishes and enables it.
     */
    @BindView(R.id.activityBuyLicense_textView_licenseInterval)
    TextView textView_licensePInterval;

    @BindView(R.id.activityBuyLicense_textView_licensePrice)
    TextView textView_licensePrice;

    @BindView(R.id.activityBuyLicense_textView_licenseType)
    TextView textView_licenseType;

    @BindView(R.id.activityBuyLicense_textView_restore)
    TextView textView_restore;

    /**
     * Summary of the pending purchase, hidden until a period is selected.
     */
    @BindView(R.id.activityBuyLicense_linearLayout_description_container)
    LinearLayout linearLayout_descriptionContainer;

    @BindView(R.id.activityBuyLicense_textView_description_licensePackage)
    TextView textView_description_licensePackage;

    @BindView(R.id.activityBuyLicense_textView_description_period)
    TextView textView_description_period;

    @BindView(R.id.activityBuyLicense_textView_description_startDate)
    TextView textView_description_startDate;

    @BindView(R.id.activityBuyLicense_textView_description_endDate)
    TextView textView_description_endDate;

    @BindView(R.id.activityBuyLicense_textView_description_status)
    TextView textView_description_status;

    @BindView(R.id.activityBuyLicense_textView_description_price)
    TextView textView_description_price;

    @BindView(R.id.activityBuyLicense_textView_description_information)
    TextView textView_description_information;

    /**
     * Registered in onResume for "iab_setup_status" broadcasts and unregistered in onPause; it
     * shows each broadcast's "message" extra as a short toast.
     */
    private BroadcastReceiver iabMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            AppLogger.debug(TAG, "InAppRequest message: " + message);
            Toast.makeText(BuyLicenseActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Filled by packageRequestCallback; its size decides whether the package dropdown opens and
     * whether a package is auto-selected.
     */
    private List<LicensePackage> licensePackages;
    /**
     * Sub-packages of the selected package, used as the items of the period dropdown.
     */
    private List<SubPackage> periods;
    /**
     * SKU details keyed by Google product id, rebuilt on each inventory query;
     * periodSelectListener reads prices from it.
     */
    private Map<String, SkuDetails> skuDetailsMap;
    private LicensePackage selectedPackage;
    private SubPackage selectedPeriod;
    /**
     * Last product id of the selected package found owned in the inventory.
     */
    private String ownProductId;
    private HurpassUser currentUser;
    /**
     * Owned purchases read in loadOwnedPurchases; onRestoreClick uses the first one.
     */
    private ArrayList<Purchase> purchases;
    private ColumnDropdown.TextProvider<LicensePackage> packageTextProvider = new ColumnDropdown.TextProvider<LicensePackage>() {
        @Override
        public String provide(LicensePackage item) {
            return item.getPackageName();
        }
    };
    private ColumnDropdown.OnSelectListener<LicensePackage> packageSelectListener = new ColumnDropdown.OnSelectListener<LicensePackage>() {
        @Override
        public void onSelect(LicensePackage item) {
            selectPackage(item);
        }
    };
    private ColumnDropdown.TextProvider<SubPackage> periodTextProvider = new ColumnDropdown.TextProvider<SubPackage>() {
        @Override
        public String provide(SubPackage item) {
            return item.getName();
        }
    };
    private ColumnDropdown.OnSelectListener<SubPackage> periodSelectListener = new ColumnDropdown.OnSelectListener<SubPackage>() {
        @Override
        public void onSelect(SubPackage item) {
            if (item != null) {

                selectedPeriod = item;
                textView_licensePInterval.setText(item.getName());
                // Relies on inventoryListener having stored details for this product id; ids
                // without details get no map entry.
                SkuDetails skuDetails = skuDetailsMap.get(item.getGoogleId());

                String priceValue = skuDetails.getPrice();
                textView_licensePrice.setText("(" + priceValue + ")");

                linearLayout_buy_container.setEnabled(true);

                FDate nowDate = DateUtils.now();
                // The end date is built from a fresh "now" by passing the period's getPeriod value
                // as the second field to setFields, with the FirstDay overflow option.
                FDate endDate = DateUtils.now().setFields(0, item.getPeriod(), 0, 0, 0, 0, 0, FDate.DayOverflow.FirstDay);

                linearLayout_descriptionContainer.setVisibility(View.VISIBLE);
                textView_description_licensePackage.setText(selectedPackage.getPackageDisplayName());
                textView_description_price.setText(skuDetails.getPrice());
                textView_description_period.setText(item.getName());
                // Fixed status label, because this summary always describes a purchase that has
                // not been made yet.
                textView_description_status.setText("Yeni Lisans");
                textView_description_startDate.setText(DateUtils.formatWith(nowDate, "DD/MM/YYYY"));
                textView_description_endDate.setText(DateUtils.formatWith(endDate, "DD/MM/YYYY"));
                // Html.fromHtml renders the markup in the string resource instead of showing it as
                // raw text.
                textView_description_information.setText(Html.fromHtml(getString(R.string.Abonelik_islemleri_kullanicilar_tarafindan____)));
            }
        }
    };
    private IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            AppLogger.debug(TAG, "Query inventory finished.");
            if (result.isFailure()) {
                showToast(getString(R.string.iab_fail));
                AppLogger.debug(TAG, "e:" + result);
                return;
            }
            AppLogger.debug(TAG, "Query inventory was successful.");

            // Cleared first so prices from a previously selected package do not remain.
            skuDetailsMap.clear();

            // Only the selected package's ids are examined, so selectedPackage must be set before
            // the query starts; selectPackage does this.
            for (String googleId : selectedPackage.getPurchaseIdList()) {

                AppLogger.error(TAG, "sku  list : " + googleId);
                SkuDetails skuDetails = inventory.getSkuDetails(googleId);

                if (skuDetails != null) {
                    AppLogger.warning(TAG, "sku details: " + skuDetails.getSku());
                    skuDetailsMap.put(googleId, skuDetails);
                } else {
                    AppLogger.warning(TAG, "sku details is null for this id : " + googleId);
                }
                // A non-null purchase marks the id as owned, and a later owned id overwrites an
                // earlier one: with ids [a, b] both owned, ownProductId ends as b. The field is
                // not reset first, so if nothing is owned it keeps its previous value.
                if (inventory.hasPurchase(googleId) != null) {
                    ownProductId = googleId;
                    AppLogger.error(TAG, "ownProduct : " + googleId);
                }
            }

            CoreSdk.getFileStorage().putString2(String.class, SP_OWN_PRODUCT_ID, ownProductId);

            // Resets the period choice so the user has to pick again against the newly loaded
            // prices; buying stays disabled until then.
            textView_licensePInterval.setText(R.string.Seciniz);
            textView_licensePInterval.setEnabled(true);
            textView_licensePrice.setText("");

            linearLayout_buy_container.setEnabled(false);

            AppLogger.debug(TAG, "Initial inventory query finished; enabling main UI.");

            // Hides the dialog shown by selectPackage, but only on this success path.
            hideLoadingDialog();
        }
    };
    private IabHelper.PurchaseFinishedListener purchaseListener = new IabHelper.PurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            AppLogger.debug(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // On failure nothing is submitted; the toast is the only feedback.
            if (result.isFailure()) {
                showToast(getString(R.string.iab_fail));
                AppLogger.debug(TAG, "e: " + result);
                return;
            }

            if (!verifyPurchase(purchase)) {
                showToast(getString(R.string.iab_fail) + getString(R.string.Hesap_dogrulama_basarisiz));
                return;
            }

            AppLogger.error(TAG, "Purchase Sku : " + purchase.getSku());

            // Hands the purchase to the backend; the outcome arrives in addLicenseCallback.
            submitLicensePurchase(purchase);

            AppLogger.debug(TAG, "Purchase successful.");
        }
    };
    private LicensePackagesPresenter packageRequest;
    private LicensePackagesCallback packageRequestCallback = new LicensePackagesCallback() {
        @Override
        public void onStart() {
            showLoadingDialog();
        }

        @Override
        public void onError(RequestResult error) {
            hideLoadingDialog();
            showMessage(getString(R.string.Baglanti_hatasi_olustu____));
        }

        @Override
        public void onPackagesLoaded(List<LicensePackage> packages) {
            hideLoadingDialog();
            // Replaced in place because onResume executes packageRequest again, and appending
            // would duplicate packages.
            licensePackages.clear();
            licensePackages.addAll(packages);

            // A single package is selected automatically and loses the dropdown arrow. Any other
            // count, including zero, shows the arrow, and onLicensePackageClicked only opens the
            // list when there are two or more.
            if (packages.size() == 1) {
                textView_licensePackage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                selectPackage(licensePackages.get(0));
            } else {
                textView_licensePackage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_action_forward_orange_trim, 0);
            }
        }

        @Override
        public void onFailure(String code, String message) {
            hideLoadingDialog();
            showMessage(message);
        }
    };
    private AdjustEventRequest addLicenseRequest;
    private AdjustRequestCallback addLicenseCallback = new AdjustRequestCallback() {
        @Override
        public void onStart() {
            AppLogger.debug(TAG, "AddLicensePackageCallback onStart");
            showLoadingDialog();
        }

        @Override
        public void onSuccess(RequestResult error) {
            AppLogger.debug(TAG, "AddLicensePackageCallback onError");
            hideLoadingDialog();
            showMessage(getString(R.string.Baglanti_hatasi_olustu____));
        }

        @Override
        public void onFailure(String code, String message) {
            AppLogger.debug(TAG, "AddLicensePackageCallback onFail");
            hideLoadingDialog();
            showMessage(message);
        }

        // Shows the server's message. Pressing OK logs the user in again with the stored account
        // so the new license status is loaded. On success, loginCallback closes this screen.
        @Override
        public void onMessage(String message) {

            AppLogger.debug(TAG, "AddLicensePackageCallback onComplete: " + message);

            hideLoadingDialog();

            AppDialogBuilder builder = new AppDialogBuilder(BuyLicenseActivity.this);
            builder.content(message);
            builder.positiveText(getString(R.string.Tamam));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                    AppLogger.debug(TAG, "AddLicensePackageCallback onClick");

                    LoginHelper loginHelper = LoginHelper.create(loginCallback);
                    // Facebook accounts repeat the Facebook login; other users log in with the
                    // stored Hurpass login and remember-me setting.
                    if (getModule().getUser().isFacebookAccount()) {
                        loginHelper.loginWithFacebook(BuyLicenseActivity.this);
                    } else {
                        loginHelper.login(getModule().getHurpassLogin(), getModule().isHurpassRememberMe());
                    }
                }
            });
            builder.show();
        }
    };
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onRequestError(RequestResult error) {
            AppLogger.debug(TAG, "loginCallback onError");
            hideLoadingDialog();
            showMessage(getString(R.string.Baglanti_hatasi_olustu____));
        }

        @Override
        public void onErrorMessage(String message) {
            AppLogger.debug(TAG, "loginCallback onError");
            hideLoadingDialog();
            showMessage(message);
        }

        @Override
        public void onCancel() {
            AppLogger.debug(TAG, "loginCallback onStart");
            showLoadingDialog();
        }

        // Closes the purchase screen once the login after the purchase succeeds.
        @Override
        public void onSuccess(LicenseStatus holder) {
            AppLogger.debug(TAG, "loginCallback onSuccess");
            hideLoadingDialog();
            finish();
        }
    };

    private void showToast(String message) {
        Toast.makeText(BuyLicenseActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs billing setup before querying purchases, because IabUtil works only after setup. Any
     * exception is printed and swallowed, so purchases may stay null, and onRestoreClick checks
     * for that.
     */
    private void loadOwnedPurchases() {

        try {
            IabUtil.getInstance().startSetup();
            IabUtil.getInstance().queryPurchases();

            purchases = IabUtil.getInstance().getPurchases();

            for (int i = 0; i < purchases.size(); i++) {
                AppLogger.debug("InAppBilling", "Purchase Data -> name  :" + purchases.get(i).getSku() + " --- orderId : "
                        + purchases.get(i).getOrderId());

                AppLogger.error("InAppBilling", "json : " + purchases.get(i).getOriginalJson());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the collections anew, so calling this again from onActivityResult resets all
     * selection state. It starts the package request and the owned-purchase load. Period and buy
     * controls stay disabled until an inventory query finishes.
     */
    private void initializeScreen() {

        licensePackages = new ArrayList<>();
        periods = new ArrayList<>();
        skuDetailsMap = new HashMap<>();

        // Placeholder so selectedPackage is non-null before the user chooses a package.
        selectedPackage = LicensePackage.createEmpty();

        webView_description.setVisibility(View.GONE);

        packageRequest = LicensePackagesPresenter.create(packageRequestCallback);
        packageRequest.execute();

        linearLayout_descriptionContainer.setVisibility(View.GONE);

        showLoadingDialog();
        loadOwnedPurchases();
        textView_licensePInterval.setEnabled(false);
        linearLayout_buy_container.setEnabled(false);
    }

    /**
     * Shows the package's name, type and description, replaces the period list, then starts an
     * async inventory query for this package's product ids. A null item changes nothing.
     */
    private void selectPackage(LicensePackage item) {

        if (item != null) {
            selectedPackage = item;

            textView_licensePackage.setText(item.getPackageName());
            textView_licenseType.setText(item.getPackageType());

            webView_description.setVisibility(View.VISIBLE);
            // Loaded with a null base URL, so the description is rendered as inline HTML only.
            webView_description.loadDataWithBaseURL(null, item.getPackageDescription(), "text/html", "UTF-8", null);

            periods.clear();
            periods.addAll(item.getSubPackages());

            showLoadingDialog();
            // inventoryListener reads selectedPackage when the query completes, so it has to be
            // assigned above before this call.
            IabUtil.getInstance().queryInventoryAsync(true, item.getPurchaseIdList(), inventoryListener);
        }
    }

    private boolean verifyPurchase(Purchase purchase) {
        purchase.verifyDeveloperPayload();
        return true;
    }

    /**
     * Builds an AdjustEvent2 from the user id, the selected period's id, name, price and license
     * type, the formatted purchase time, a token and the purchase JSON, then sends it.
     * selectedPeriod must be non-null; it is set by period selection or by onRestoreClick.
     */
    private void submitLicensePurchase(Purchase purchase) {
        String purchaseTime = FormatUtils.formatTimestamp(purchase.getPurchaseTime());
        // Falls back to the order id when the token is null or empty; a purchase with a null token
        // and order id X sends X.
        String token = purchase.getToken() == null || "".equals(purchase.getToken()) ? purchase.getOrderId() : purchase.getToken();

        // Re-reads the user from the module when it is missing or has no id, for example after
        // logging in from the prompt below.
        if (currentUser == null || currentUser.getUserId() == null) {
            currentUser = getModule().getUser();
        }

        // Without a user nothing is sent. The dialog either opens LoginActivity under RC_REGISTER
        // or closes the screen.
        if (currentUser == null) {

            AppDialogBuilder builder = new AppDialogBuilder(BuyLicenseActivity.this);
            builder.content(R.string.Lisans_satin_alabilmek_icin_giris_yapmaniz_gerekmektedir);
            builder.negativeText(R.string.KAPAT);
            builder.positiveText(R.string.GIRIS_YAP);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    Intent intent1 = new Intent(BuyLicenseActivity.this, LoginActivity.class);
                    intent1.putExtra("EXTRAS_RETURN_LAST", true);
                    startActivityForResult(intent1, RC_REGISTER);
                }
            });
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    finish();
                }
            });
            builder.show();
            return;

        }

        // The formatted purchase time is trimmed before it is sent.
        AdjustEvent2 adjustEvent = AdjustEvent2.create(currentUser.getUserId(), selectedPeriod.getId(), selectedPeriod.getName(), selectedPeriod.getPrice(), purchaseTime.trim(), token,
                purchase.getOriginalJson(), selectedPeriod.getLicenseType());

        addLicenseRequest = AdjustEventRequest.create(adjustEvent, addLicenseCallback);
        addLicenseRequest.execute();
    }

    /**
     * A successful return from login rebuilds the screen. Every result, that one included, is then
     * offered to IabUtil, and only results it does not handle go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_REGISTER && resultCode == EXTRA_RESULT_OK) {

            initializeScreen();
        }

        AppLogger.debug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // IabUtil handles the RC_REQUEST billing result here, which is how purchaseListener gets
        // called.
        if (!IabUtil.getInstance().handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);

        } else {
            AppLogger.debug(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * Views must be bound before initializeScreen touches them. Without a user, a login prompt is
     * shown instead and the screen is built only after onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_license);
        ButterKnife.bind(this);

        currentUser = getModule().getUser();

        if (currentUser == null) {

            AppDialogBuilder builder = new AppDialogBuilder(BuyLicenseActivity.this);
            builder.content(R.string.Lisans_satin_alabilmek_icin_giris_yapmaniz_gerekmektedir);
            builder.negativeText(R.string.KAPAT);
            builder.positiveText(R.string.GIRIS_YAP);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    Intent intent1 = new Intent(BuyLicenseActivity.this, LoginActivity.class);
                    intent1.putExtra("EXTRAS_RETURN_LAST", true);
                    startActivityForResult(intent1, RC_REGISTER);
                }
            });
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                   finish();
                }
            });
            builder.show();
        } else {

            initializeScreen();
        }
    }

    /**
     * Starts the Play purchase flow for the selected period's product id with an empty developer
     * payload. Nothing happens before a period is chosen.
     */
    @OnClick(R.id.activityBuyLicense_linearLayout_buy_container)
    public void onLicenseBuyClicked() {

        if (selectedPeriod != null) {

            IabUtil.getInstance().launchPurchaseFlow(this, selectedPeriod.getGoogleId(), RC_REQUEST, purchaseListener, "");
        }
    }

    /**
     * The dropdown is rebuilt on each click so it always lists the current package's periods.
     */
    @OnClick(R.id.activityBuyLicense_textView_licenseInterval)
    public void onLicenseIntervalClicked() {
        ColumnDropdown.DropdownBuilder<SubPackage> dropdownBuilder = ColumnDropdown.create(this, textView_licensePInterval);
        dropdownBuilder.setItems(periods);
        dropdownBuilder.setTextProvider(periodTextProvider);
        dropdownBuilder.setOnSelectListener(periodSelectListener);
        dropdownBuilder.build();
    }

    /**
     * With one package it is auto-selected, so the dropdown opens only when there are two or more.
     */
    @OnClick(R.id.activityBuyLicense_textView_licensePackage)
    public void onLicensePackageClicked() {

        if (licensePackages.size() > 1) {

            ColumnDropdown.DropdownBuilder<LicensePackage> dropdownBuilder = ColumnDropdown.create(this, textView_licensePackage);
            dropdownBuilder.setItems(licensePackages);
            dropdownBuilder.setTextProvider(packageTextProvider);
            dropdownBuilder.setOnSelectListener(packageSelectListener);
            dropdownBuilder.build();
        }
    }

    @Override
    public void onPause() {


        AppLogger.info(TAG, "onDetachedFromWindow Unregistering receiver..");

        // Paired with the registration in onResume so the receiver is active only while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(iabMessageReceiver);

        super.onPause();
    }

    @OnClick(R.id.activityBuyLicense_textView_restore)
    public void onRestoreClick() {

        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        Purchase currentPurchase = purchases.get(0);
        selectedPeriod = SubPackage.create("", "", currentPurchase.getSku(), "", currentPurchase.getSku(), "", 0);

        submitLicensePurchase(currentPurchase);
    }

    /**
     * packageRequest exists only after initializeScreen has run, so packages are reloaded on each
     * resume after that. The broadcast receiver is registered on every resume.
     */
    @Override
    public void onResume() {

        super.onResume();

        AppLogger.info(TAG, "onAttachedToWindow Registering receiver..");

        if (packageRequest != null) {
            showLoadingDialog();
            packageRequest.execute();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(iabMessageReceiver, new IntentFilter("iab_setup_status"));
    }

    /**
     * The toolbar title acts as a back button and closes the screen.
     */
    @OnClick(R.id.toolbar_iconSmall_traderName)
    public void onTraderNameClicked() {
        finish();
    }
}
