/*
 * Debug-only screen for picking a URL mode and, in CUSTOM mode, individual settings, data, trade,
 * web-login and broker-id entries, plus an SSL verify type. The choices are saved as JSON in
 * shared preferences, and then the app restarts. Options come from two sources: client values
 * already in CoreSdk settings, and server configs fetched once per configured settings URL when
 * the screen opens. refreshSelections chooses the default entry for each field, and the
 * get*Options methods build the dialog lists. removeDuplicates and resolveSelection keep one entry
 * per name, so the button text matches a listed option.
 */
package com.mirovel.android.core.urlmodeselection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.configuration.model.StringProperties;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.SSLVerifyType;

import core.CoreSdk;
import lib.core.mobile.shared.Layouts;
import lib.core.mobile.shared.ViewIds;
import app.settings.UrlModeConfig;
import d.a.a.a.y.text.StringUtils;
import app.threading.ThreadPools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class URLModeSelectionActivity extends Activity {

  private Button modeButton;


  private Button dataUrlButton;
  private Button settingsUrlButton;
  private Button tradeUrlButton;
  private Button webLoginButton;

  private Button brokerIdButton;
  private Button sslVerifyButton;

  private Button cancelButton;

  private Button applyButton;

  private Button resetButton;

  private ProgressDialog progressDialog;

  /**
   * Mode being edited. Only CUSTOM enables the per-field buttons, and each mode change recomputes
   * all five selections.
   */
  private URLMode selectedMode;

  private interface ItemSelectedListener<T> {
    void onItemSelected(T item);
  }

  /**
   * One flag per mode that has a settings URL, false until its request reports back; the progress
   * dialog closes only when all flags are true.
   */
  private Map<URLMode, Boolean> loadedStatus = new HashMap<>();
  /**
   * Filled only by onServerConfigLoaded with non-null configs; every option builder reads all
   * entries here.
   */
  private Map<URLMode, ServerConfig> serverConfigs = new HashMap<>();

  /**
   * Current picks shown on the buttons. refreshSelections overwrites all of them, so manual picks
   * last only until the mode changes or loading finishes.
   */
  private UrlModeEntry settingsUrl;
  private UrlModeEntry dataUrl;
  private UrlModeEntry tradeUrl;

  private UrlModeEntry webLoginUrl;

  private UrlModeEntry brokerId;

  /**
   * Either "Default" or an SSLVerifyType name; onCreate replaces this initial value with the
   * stored type.
   */
  private String sslVerifyType = "Default";

  interface LabelProvider<T> {
    CharSequence getText(T item);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Closes at once when the session is not debuggable, before any view or request is set up.
    if (!CoreSdk.getSessionManager().isDebuggable()) {
      finish();
      return;
    }

    setContentView(Layouts.activityUrlModeSelection);

    progressDialog = new ProgressDialog(this);

    modeButton = (Button) findViewById(ViewIds.buttonMode);

    settingsUrlButton = (Button) findViewById(ViewIds.buttonSettingsUrl);
    dataUrlButton = (Button) findViewById(ViewIds.buttonDataUrl);
    tradeUrlButton = (Button) findViewById(ViewIds.buttonTradeUrl);
    brokerIdButton = (Button) findViewById(ViewIds.buttonTrId);
    webLoginButton = (Button) findViewById(ViewIds.buttonWebLoginUrl);
    sslVerifyButton = (Button) findViewById(ViewIds.buttonSslVerify);
    applyButton = (Button) findViewById(ViewIds.buttonApply);
    cancelButton = (Button) findViewById(ViewIds.buttonCancel);
    resetButton = (Button) findViewById(ViewIds.buttonReset);

    // The buttons must be found before updateButtonStates and refreshSelections write to them.
    // This first pass has no server configs yet, so only client values and Default are offered.
    selectedMode = CoreSdk.getUrlMode();

    updateButtonStates();
    refreshSelections();

    modeButton.setText(selectedMode.name());

    modeButton.setOnClickListener(this::onModeButtonClick);
    settingsUrlButton.setOnClickListener(this::onSettingsUrlButtonClick);
    dataUrlButton.setOnClickListener(this::onDataUrlButtonClick);
    tradeUrlButton.setOnClickListener(this::onTradeUrlButtonClick);
    brokerIdButton.setOnClickListener(this::onBrokerIdButtonClick);
    webLoginButton.setOnClickListener(this::onWebLoginButtonClick);

    sslVerifyType = CoreSdk.getSettings().getSslVerifyType().name();
    sslVerifyButton.setText(sslVerifyType);
    sslVerifyButton.setOnClickListener(this::onSslVerifyButtonClick);

    cancelButton.setOnClickListener(this::onCancelButtonClick);
    applyButton.setOnClickListener(this::onApplyButtonClick);
    // Reset stores an empty UrlModeSettings and restarts, discarding every choice shown on screen.
    resetButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View view) {
        saveSettings(new UrlModeSettings());
        finish();
        restartApp();
      }
    });

    // Started last, so the screen is already filled in. When all requests answer, onLoadFinished
    // refreshes it with server options.
    loadServerConfigs();
  }

  private void loadServerConfigs() {
    showProgress();
    for (Map.Entry<URLMode, String> serverUrls : CoreSdk.getSettings().getSettingsUrls().entrySet()) {

      // Marked pending before its request is sent, so onLoadFinished waits for this mode too.
      loadedStatus.put(serverUrls.getKey(), false);

      String name = "Server: " + serverUrls.getKey().name();

      String url = serverUrls.getValue();

      // A fresh request object is built for each mode, so each listener reports only its own mode.
      SimpleUrlModeSettingsRequest simpleUrlModeSettingsRequest = SimpleUrlModeSettingsRequestProviderImpl.builder()
          .applicationComponent(CoreSdk.getModule())
          .requestModule(CoreSdk.getRequestManager())
          .build()
          .createRequest();


      simpleUrlModeSettingsRequest.setRequestParams(name, url);

      URLMode mode = serverUrls.getKey();

      simpleUrlModeSettingsRequest.setListener(serverConfig -> {
        onServerConfigLoaded(mode, serverConfig);
      });

      CoreSdk.getModule().getLogger().executeSingleRequest(simpleUrlModeSettingsRequest);
    }
  }

  private void onServerConfigLoaded(URLMode key, ServerConfig serverConfig) {
    // Marked loaded even when serverConfig is null, so a failed request does not keep the progress
    // dialog open.
    loadedStatus.put(key, true);
    // a mode whose settings did not load (onRequestError reports null) offers no server urls
    if (serverConfig != null) {
      serverConfigs.put(key, serverConfig);
    }
    ThreadPools.dispatch(null, () -> {
      onLoadFinished();
    });
  }

  private void onLoadFinished() {
    try {
      // Acts only while the dialog is still showing; once it is dismissed, further calls do
      // nothing. Exceptions are printed and ignored.
      if (progressDialog != null && progressDialog.isShowing()) {
        boolean isFinished = true;
        // Loading counts as complete only when every mode's flag is true; a single false flag
        // keeps the dialog up.
        for (Map.Entry<URLMode, Boolean> loadedEntry : loadedStatus.entrySet()) {
          if (!loadedEntry.getValue()) {
            isFinished = false;
          }
        }

        if (isFinished) {
          progressDialog.dismiss();
          updateButtonStates();
          refreshSelections();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Outside CUSTOM the five field buttons are disabled and dimmed to 30% opacity. The mode and SSL
   * buttons stay usable in every mode.
   */
  private void updateButtonStates() {
    if (selectedMode != URLMode.CUSTOM) {
      settingsUrlButton.setEnabled(false);
      dataUrlButton.setEnabled(false);
      tradeUrlButton.setEnabled(false);
      brokerIdButton.setEnabled(false);
      webLoginButton.setEnabled(false);

      settingsUrlButton.setAlpha(0.3F);
      dataUrlButton.setAlpha(0.3F);
      tradeUrlButton.setAlpha(0.3F);
      brokerIdButton.setAlpha(0.3F);
      webLoginButton.setAlpha(0.3F);
    } else {
      settingsUrlButton.setEnabled(true);
      dataUrlButton.setEnabled(true);
      tradeUrlButton.setEnabled(true);
      brokerIdButton.setEnabled(true);
      webLoginButton.setEnabled(true);

      settingsUrlButton.setAlpha(1F);
      dataUrlButton.setAlpha(1F);
      tradeUrlButton.setAlpha(1F);
      brokerIdButton.setAlpha(1F);
      webLoginButton.setAlpha(1F);
    }
  }

  private void onCancelButtonClick(View view) {
    finish();
  }

  /**
   * Offers "Default" plus the VERIFY and PINNED names; the labels are the strings themselves.
   */
  private void onSslVerifyButtonClick(View view) {
    List<String> sslVerifyTypes = new ArrayList<>();
    sslVerifyTypes.add("Default");
    sslVerifyTypes.add(SSLVerifyType.VERIFY.name());
    sslVerifyTypes.add(SSLVerifyType.PINNED.name());
    showSelectionDialog("Select SSL Verify Type", sslVerifyTypes, item -> item, this::setSslVerifyType);
  }

  // The ssl verify types are shown as they are named.
  static CharSequence formatLabel(String label) {
    return label;
  }

  private void onApplyButtonClick(View view) {

    // Built from the names of the current picks, plus the trade entry's URL. For a non-CUSTOM mode
    // these are the values refreshSelections chose.
    UrlModeSettings urlModeSettings = new UrlModeSettings(selectedMode.name(), settingsUrl.getName(), dataUrl.getName(), tradeUrl.getName(), tradeUrl.getUrl(),
        brokerId.getName(), webLoginUrl.getName(), sslVerifyType);

    // Saved before the restart, because restartApp ends the process.
    saveSettings(urlModeSettings);
    finish();
    restartApp();
  }

  private void onSettingsUrlButtonClick(View view) {
    showSelectionDialog("Select Settings URL", getSettingsUrlOptions(), UrlModeEntry::getDisplayText, this::setSettingsUrl);
  }

  private void onDataUrlButtonClick(View view) {
    showSelectionDialog("Select Data URL", getDataUrlOptions(), UrlModeEntry::getDisplayText, this::setDataUrl);
  }

  private void onTradeUrlButtonClick(View view) {
    showSelectionDialog("Select Trade URL", getTradeUrlOptions(), UrlModeEntry::getDisplayText, this::setTradeUrl);
  }

  private void onWebLoginButtonClick(View view) {
    showSelectionDialog("Select Trader Web Login URL", getWebLoginUrlOptions(), UrlModeEntry::getDisplayText, this::setWebLoginUrl);
  }

  private void onBrokerIdButtonClick(View view) {
    showSelectionDialog("Select Trader Id", getBrokerIdOptions(), UrlModeEntry::getDisplayText, this::setBrokerId);
  }

  private void onModeButtonClick(View view) {
    showSelectionDialog("Select URL Mode", Arrays.asList(URLMode.values()), URLMode::name, this::onModeSelected);
  }

  /**
   * Picking a mode, even the current one, recomputes all five selections and discards manual
   * picks.
   */
  private void onModeSelected(URLMode mode) {
    selectedMode = mode;
    modeButton.setText(mode.name());

    updateButtonStates();
    refreshSelections();
  }

  private void saveSettings(UrlModeSettings urlModeSettings) {
    // Settings are written only when the app itself is built debuggable; otherwise Apply and Reset
    // just restart the app.
    boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

    if (isDebuggable) {
      // The file name is the package name followed by URLModeSelectionPreferences; for example,
      // p.q gives p.qURLModeSelectionPreferences.
      SharedPreferences preferences = getSharedPreferences(getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE);
      try {
        // commit() writes synchronously, so the JSON is stored before restartApp exits the
        // process. A failure, including one from toJSON, is printed and nothing is saved.
        preferences.edit().putString(UrlModeConfig.urlModeSelectionPreferencesKey, urlModeSettings.toJSON().toString()).commit();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  private void showProgress() {
    try {
      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Labels are built in item order, so the clicked index maps back to the same item in items.
   */
  private <T> void showSelectionDialog(String title, List<T> items, LabelProvider<T> labelProvider, ItemSelectedListener<T> onItemSelected) {
    CharSequence[] charSequences = new CharSequence[items.size()];

    for (int i = 0; i < items.size(); i++) {

      charSequences[i] = labelProvider.getText(items.get(i));
    }

    new AlertDialog.Builder(this).setTitle(title).setItems(charSequences, (dialog, index) -> onItemSelected.onItemSelected(items.get(index))).show();
  }

  private void setSettingsUrl(UrlModeEntry item) {
    // Each setter only updates its button and field; nothing is saved until Apply.
    settingsUrlButton.setText(item.getDisplayText());
    settingsUrl = item;
  }

  private void setDataUrl(UrlModeEntry item) {
    dataUrlButton.setText(item.getDisplayText());
    dataUrl = item;

  }

  private void setTradeUrl(UrlModeEntry item) {
    tradeUrlButton.setText(item.getDisplayText());
    tradeUrl = item;
  }

  /**
   * The SSL type is kept as the plain string shown, including "Default", and saved that way.
   */
  private void setSslVerifyType(String item) {
    sslVerifyButton.setText(item);
    sslVerifyType = item;
  }

  private void setWebLoginUrl(UrlModeEntry item) {
    webLoginButton.setText(item.getDisplayText());
    webLoginUrl = item;
  }

  private void setBrokerId(UrlModeEntry item) {
    brokerIdButton.setText(item.getDisplayText());
    brokerId = item;
  }

  /**
   * Starts the launcher activity as a fresh task and then exits the process, so the app comes back
   * up in a new process.
   */
  private void restartApp() {
    Context context = this;
    PackageManager packageManager = context.getPackageManager();
    Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
    ComponentName componentName = intent.getComponent();
    Intent mainIntent = Intent.makeRestartActivityTask(componentName);
    context.startActivity(mainIntent);
    Runtime.getRuntime().exit(0);
  }

  /**
   * Picks one entry per field for selectedMode, preferring client properties over server config
   * and falling back to the Default entry. Each pick is then mapped onto its listed option, and
   * the buttons are updated.
   */
  private void refreshSelections() {

    Map<URLMode, String> serverUrls = CoreSdk.getSettings().getSettingsUrls();
    StringProperties clientUrls = CoreSdk.getSettings().getClientProperties().get(selectedMode);
    ServerConfig serverConfig = serverConfigs.get(selectedMode);

    // CUSTOM without its own settings URL borrows one from TEST, then DEV, then PROD, in that
    // order. For example, with only DEV and PROD configured it takes DEV's URL.
    if (selectedMode == URLMode.CUSTOM && !serverUrls.containsKey(URLMode.CUSTOM) && serverUrls.containsKey(URLMode.TEST)) {
      settingsUrl = new UrlModeEntry(selectedMode, "Client", "settingsURL", serverUrls.get(URLMode.TEST), "");
    } else if (selectedMode == URLMode.CUSTOM && !serverUrls.containsKey(URLMode.CUSTOM) && serverUrls.containsKey(URLMode.DEV)) {
      settingsUrl = new UrlModeEntry(selectedMode, "Client", "settingsURL", serverUrls.get(URLMode.DEV), "");
    } else if (selectedMode == URLMode.CUSTOM && !serverUrls.containsKey(URLMode.CUSTOM) && serverUrls.containsKey(URLMode.PROD)) {
      settingsUrl = new UrlModeEntry(selectedMode, "Client", "settingsURL", serverUrls.get(URLMode.PROD), "");
    } else if (serverUrls.containsKey(selectedMode)) {
      settingsUrl = new UrlModeEntry(selectedMode, "Client", "settingsURL", serverUrls.get(selectedMode), "");
    } else {
      settingsUrl = createDefaultOption();
    }

    // For data, trade, broker id and web login, a key in the mode's client properties wins. A
    // non-empty server value comes next; otherwise the field gets Default.
    if (clientUrls != null && clientUrls.containsKey("dataURL")) {
      dataUrl = new UrlModeEntry(selectedMode, "Client", "dataURL", clientUrls.getValue("dataURL"), "");
    } else if (serverConfig != null && StringUtils.isNotEmpty(serverConfig.getDataUrl())) {
      dataUrl = new UrlModeEntry(selectedMode, "Server", "dataURL", serverConfig.getDataUrl(), "");
    } else {
      dataUrl = createDefaultOption();
    }

    if (clientUrls != null && clientUrls.containsKey("tradeURL")) {
      // Trade entries also carry tradeServerKey, taken from the same source as the URL.
      tradeUrl = new UrlModeEntry(selectedMode, "Client", "tradeURL", clientUrls.getValue("tradeURL"),
          clientUrls.getValue("tradeServerKey"));
    } else if (serverConfig != null && StringUtils.isNotEmpty(serverConfig.getTradeUrl())) {
      tradeUrl = new UrlModeEntry(selectedMode, "Server", "tradeURL", serverConfig.getTradeUrl(), serverConfig.getTradeServerKey());
    } else {
      tradeUrl = createDefaultOption();
    }

    if (clientUrls != null && clientUrls.containsKey("debugFirstBrokerId")) {
      brokerId = new UrlModeEntry(selectedMode, "Client", "debugFirstBrokerId", clientUrls.getValue("debugFirstBrokerId"), "");
    } else if (serverConfig != null && StringUtils.isNotEmpty(serverConfig.getBrokerId())) {
      brokerId = new UrlModeEntry(selectedMode, "Server", "debugFirstBrokerId", serverConfig.getBrokerId(), "");
    } else {
      brokerId = createDefaultOption();
    }

    if (clientUrls != null && clientUrls.containsKey("debugFirstBrokerWebLoginUrl")) {
      webLoginUrl = new UrlModeEntry(selectedMode, "Client", "debugFirstBrokerWebLoginUrl", clientUrls.getValue("debugFirstBrokerWebLoginUrl"), "");
    } else if (serverConfig != null && StringUtils.isNotEmpty(serverConfig.getWebLoginUrl())) {
      webLoginUrl = new UrlModeEntry(selectedMode, "Server", "debugFirstBrokerWebLoginUrl", serverConfig.getWebLoginUrl(), "");
    } else {
      webLoginUrl = createDefaultOption();
    }

    // Each pick is swapped for the listed option of the same name, so the button shows the entry
    // that survived removeDuplicates.
    settingsUrl = resolveSelection(getSettingsUrlOptions(), settingsUrl);
    dataUrl = resolveSelection(getDataUrlOptions(), dataUrl);
    tradeUrl = resolveSelection(getTradeUrlOptions(), tradeUrl);
    brokerId = resolveSelection(getBrokerIdOptions(), brokerId);
    webLoginUrl = resolveSelection(getWebLoginUrlOptions(), webLoginUrl);

    settingsUrlButton.setText(settingsUrl.getDisplayText());
    dataUrlButton.setText(dataUrl.getDisplayText());
    tradeUrlButton.setText(tradeUrl.getDisplayText());
    brokerIdButton.setText(brokerId.getDisplayText());
    webLoginButton.setText(webLoginUrl.getDisplayText());
  }

  /**
   * The same placeholder is added to each option list before sorting.
   */
  private UrlModeEntry createDefaultOption() {
    return new UrlModeEntry(URLMode.CUSTOM, "Default", "Default", "Default", "Default");
  }

  /**
   * Settings URL options come only from the configured settings URLs, one per mode, tagged Client.
   */
  private List<UrlModeEntry> getSettingsUrlOptions() {
    List<UrlModeEntry> settingsUrlOptions = new ArrayList<>();

    settingsUrlOptions.add(createDefaultOption());

    for (Map.Entry<URLMode, String> serverUrls : CoreSdk.getSettings().getSettingsUrls().entrySet()) {
      settingsUrlOptions.add(new UrlModeEntry(serverUrls.getKey(), "Client", "settingsURL", serverUrls.getValue(), ""));
    }

    removeDuplicates(settingsUrlOptions);

    return settingsUrlOptions;
  }

  private List<UrlModeEntry> getDataUrlOptions() {
    List<UrlModeEntry> dataUrlOptions = new ArrayList<>();

    dataUrlOptions.add(createDefaultOption());

    // Server options come first, then client options for modes whose properties hold the key;
    // removeDuplicates later trims entries that share a name.
    for (Map.Entry<URLMode, ServerConfig> serverUrls : serverConfigs.entrySet()) {
      dataUrlOptions.add(new UrlModeEntry(serverUrls.getKey(), "Server", "dataURL", serverUrls.getValue().getDataUrl(), ""));
    }

    // Client properties of every mode are offered, not only the selected mode's, so CUSTOM can mix
    // values from several modes.
    for (Map.Entry<URLMode, StringProperties> clientUrls : CoreSdk.getSettings().getClientProperties().entrySet()) {
      if (clientUrls.getValue().containsKey("dataURL")) {
        dataUrlOptions.add(new UrlModeEntry(clientUrls.getKey(), "Client", "dataURL", clientUrls.getValue().getValue("dataURL"), ""));
      }
    }

    removeDuplicates(dataUrlOptions);

    return dataUrlOptions;
  }

  private List<UrlModeEntry> getBrokerIdOptions() {
    List<UrlModeEntry> brokerIdOptions = new ArrayList<>();

    brokerIdOptions.add(createDefaultOption());

    for (Map.Entry<URLMode, ServerConfig> serverUrls : serverConfigs.entrySet()) {
      brokerIdOptions.add(new UrlModeEntry(serverUrls.getKey(), "Server", "debugFirstBrokerId", serverUrls.getValue().getBrokerId(), ""));
    }

    for (Map.Entry<URLMode, StringProperties> clientUrls : CoreSdk.getSettings().getClientProperties().entrySet()) {
      if (clientUrls.getValue().containsKey("debugFirstBrokerId")) {
        brokerIdOptions.add(new UrlModeEntry(clientUrls.getKey(), "Client", "debugFirstBrokerId", clientUrls.getValue().getValue("debugFirstBrokerId"), ""));
      }
    }

    removeDuplicates(brokerIdOptions);

    return brokerIdOptions;
  }

  private List<UrlModeEntry> getWebLoginUrlOptions() {
    List<UrlModeEntry> webLoginUrlOptions = new ArrayList<>();

    webLoginUrlOptions.add(createDefaultOption());

    for (Map.Entry<URLMode, ServerConfig> serverUrls : serverConfigs.entrySet()) {
      webLoginUrlOptions.add(new UrlModeEntry(serverUrls.getKey(), "Server", "debugFirstBrokerWebLoginUrl", serverUrls.getValue().getWebLoginUrl(), ""));
    }

    for (Map.Entry<URLMode, StringProperties> clientUrls : CoreSdk.getSettings().getClientProperties().entrySet()) {
      if (clientUrls.getValue().containsKey("debugFirstBrokerWebLoginUrl")) {
        webLoginUrlOptions
            .add(new UrlModeEntry(clientUrls.getKey(), "Client", "debugFirstBrokerWebLoginUrl", clientUrls.getValue().getValue("debugFirstBrokerWebLoginUrl"), ""));
      }
    }

    removeDuplicates(webLoginUrlOptions);

    return webLoginUrlOptions;
  }

  private List<UrlModeEntry> getTradeUrlOptions() {
    List<UrlModeEntry> tradeUrlOptions = new ArrayList<>();

    tradeUrlOptions.add(createDefaultOption());

    for (Map.Entry<URLMode, ServerConfig> serverUrls : serverConfigs.entrySet()) {
      // Trade options pair each URL with its server key, taken from the server config or the
      // client properties.
      tradeUrlOptions.add(new UrlModeEntry(serverUrls.getKey(), "Server", "tradeURL", serverUrls.getValue().getTradeUrl(), serverUrls.getValue().getTradeServerKey()));
    }

    for (Map.Entry<URLMode, StringProperties> clientUrls : CoreSdk.getSettings().getClientProperties().entrySet()) {
      if (clientUrls.getValue().containsKey("tradeURL")) {
        tradeUrlOptions.add(new UrlModeEntry(clientUrls.getKey(), "Client", "tradeURL", clientUrls.getValue().getValue("tradeURL"),
            clientUrls.getValue().getValue("tradeServerKey")));
      }
    }

    removeDuplicates(tradeUrlOptions);

    return tradeUrlOptions;
  }

  // Keeps only the highest-priority entry for each value.
  private void removeDuplicates(List<UrlModeEntry> options) {

    // Sorting by ascending priority puts any higher-priority twin after the current entry. An
    // entry is dropped when a later one has the same name and strictly higher priority; twins of
    // equal priority both stay. For example, a(1), b(2), a(3) becomes b(2), a(3), and the list
    // stays in ascending priority order.
    Collections.sort(options, (o1, o2) -> NumberUtilities.compareInts(o1.getPriority(), o2.getPriority()));

    // Entries are collected first and removed afterwards, so removal does not shift the indexes
    // the loops are walking.
    Set<UrlModeEntry> duplicates = new HashSet<>();

    for (int i = 0; i < options.size(); i++) {

      UrlModeEntry current = options.get(i);

      for (int j = i + 1; j < options.size(); j++) {
        UrlModeEntry next = options.get(j);

        if (current.getName().equals(next.getName()) && current.getPriority() < next.getPriority()) {
          duplicates.add(current);
        }
      }
    }

    for (UrlModeEntry duplicate : duplicates) {
      options.remove(duplicate);
    }
  }

  private UrlModeEntry resolveSelection(List<UrlModeEntry> options, UrlModeEntry selection) {

    // Works on a copy sorted by descending priority, so among options with the selection's name
    // the highest-priority one is returned. The caller's list keeps its order.
    List<UrlModeEntry> sortedOptions = new ArrayList<>(options);

    Collections.sort(sortedOptions, (o1, o2) -> NumberUtilities.compareInts(o2.getPriority(), o1.getPriority()));

    for (int i = 0; i < sortedOptions.size(); i++) {
      if (sortedOptions.get(i).getName().equals(selection.getName())) {
        return sortedOptions.get(i);
      }
    }

    // When no option has that name, the computed entry is kept as it is, even though it is not in
    // the list.
    return selection;
  }
}
