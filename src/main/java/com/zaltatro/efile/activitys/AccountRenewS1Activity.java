/*
 * onCreate wires the OK button to renew, which wraps the trimmed code in an AccountInfo and starts
 * an activation at the first account address. The ICodeActivate callbacks close the loop. A
 * failure retries at the next address of the sign-in info's url_account list. A last failure or a
 * network error shows text under the form. A success stores the serial and expiry and redraws the
 * account lines. mAccountInfo carries the request from one try to the next.
 */
package com.zaltatro.efile.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

/**
 * The account's renewal, opened when it has expired (and from the My tab): its number and expiry,
 * and a renewal code, which goes to the server as an activation of this device with the new code;
 * the answer is the account with its new expiry. A refusal is shown with its code.
 */
@Route(path = "/ivplayer/settingrenew")
public class AccountRenewS1Activity extends BaseActivity implements ICodeActivate {
    private static final String TAG = "AccountRenewS1Activity";

    private EditText etCode;
    private TextView tvResult;
    /**
     * The request of the running renewal, kept so a retry can resend it and a success without a
     * serial can fall back to its code.
     */
    private AccountInfo mAccountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main_renew);
        etCode = findViewById(R.id.renew_code_et);
        tvResult = findViewById(R.id.renew_result_tv);
        findViewById(R.id.renew_ok).setOnClickListener(v -> renew());
        showAccount();
    }

    private void showAccount() {
        // An empty serial means the device was never activated, and the line then shows the
        // not-active text instead.
        String sn = Contant.getSnId(this, "");
        ((TextView) findViewById(R.id.renew_account_tv)).setText(getString(R.string.renew_account,
                sn.isEmpty() ? getString(R.string.account_not_active) : sn));
        ((TextView) findViewById(R.id.renew_exp_tv)).setText(getString(R.string.renew_expires, expiryText(this)));
    }

    /** The saved expiry (expTimeLong, seconds; -1 permanent) as a date, "Unlimited", or "not activated". */
    static String expiryText(Context context) {
        // A missing key reads as 0 and gives the not-activated text. -1 is tested first because it
        // would also fail the exp > 0 test: 0 gives not activated, -1 gives Unlimited, and a
        // positive count of seconds gives a yyyy-MM-dd date.
        long exp = MySharedPreferences.getLongValue(context, "expTimeLong", 0);
        if (exp == -1) {
            return context.getString(R.string.deadline_unlimit);
        }
        return exp > 0 ? TimeToUtils.getMiaoDateToString(exp, "yyyy-MM-dd") : context.getString(R.string.account_not_active);
    }

    private void renew() {
        String code = etCode.getText().toString().trim();
        // Input that is blank after trimming never reaches the server; the prompt is shown under
        // the form instead.
        if (code.isEmpty()) {
            showResult(getString(R.string.renew_code_empty));
            return;
        }
        AccountInfo info = new AccountInfo();
        info.setSn(code);
        // Index 0 is the first account address; activeFail walks through the rest.
        startRenew(0, info);
    }

    private void startRenew(int urlIndex, AccountInfo info) {
        mAccountInfo = info;
        // The loading dialog spans every retry and is closed only by the last success, failure or
        // network error.
        MyLoadingDialog.show(this);
        new HttpPostCodeActive(this, new CodeActivateHandler(this), info).toActivateForPost(urlIndex);
    }

    @Override
    public void activeSuccess(int urlIndex, AccountSuccessInfo info) {
        LogsOut.v(TAG, "activeSuccess " + info);
        MyLoadingDialog.dismiss();
        // The server's serial is preferred. When it sends none, the entered code is stored, so
        // checkNoCode later finds an activation code.
        MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn() == null ? mAccountInfo.getSn() : info.getSn());
        // Stored where expiryText reads it, so the showAccount call right after shows the new
        // expiry.
        MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
        showAccount();
        showResult(getString(R.string.renew_success));
    }

    @Override
    public void activeFail(int urlIndex, int errorCode) {
        LogsOut.v(TAG, "activeFail " + urlIndex + " " + errorCode);
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // With addresses a, b and c, a failure at index 0 retries at 1 and then at 2. At index 2
        // the test 3 < 3 fails and the refusal is shown. A null list allows no retry.
        if (urls != null && urlIndex + 1 < urls.length) {
            startRenew(urlIndex + 1, mAccountInfo);
            return;
        }
        MyLoadingDialog.dismiss();
        // Only the last address's code reaches the user; the earlier refusals are only logged.
        showResult(getString(R.string.renew_refused) + "\n" + LoginS1Activity.errorText(this, errorCode, null));
    }

    @Override
    public void networkError() {
        MyLoadingDialog.dismiss();
        // A network error ends the attempt at once, with no further addresses tried.
        showResult(getString(R.string.toast_network_connect_error));
    }

    private void showResult(String text) {
        // The same line carries both refusals and the success message, so it is made visible on
        // every call.
        tvResult.setText(text);
        tvResult.setVisibility(View.VISIBLE);
    }
}
