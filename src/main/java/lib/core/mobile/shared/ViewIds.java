package lib.core.mobile.shared;

import com.mirovel.android.core.view.R;

public final class ViewIds {
    public static final int buttonMode = R.id.buttonMode;
    public static final int buttonSettingsUrl = R.id.buttonSettingsUrl;
    public static final int buttonDataUrl = R.id.buttonDataUrl;
    public static final int buttonTradeUrl = R.id.buttonTradeUrl;
    public static final int buttonTrId = R.id.buttonTrId;
    public static final int buttonWebLoginUrl = R.id.buttonWebLoginUrl;
    public static final int buttonSslVerify = R.id.buttonSslVerify;
    public static final int buttonApply = R.id.buttonApply;
    public static final int buttonCancel = R.id.buttonCancel;
    public static final int buttonReset = R.id.buttonReset;

    private ViewIds() {
    }
}
