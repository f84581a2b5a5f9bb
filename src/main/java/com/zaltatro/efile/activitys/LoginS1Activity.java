/*
 * onCreate wires three tabs and their OK buttons. showLoginView shows one form and makes the QR
 * token the first time the QR tab opens. A code sign-in goes through startActive and then, on
 * activeSuccess, through startLogin with the resulting serial. E-mail and QR go straight to
 * startLogin. Each request carries a urlIndex, and the fail callbacks use hasNextUrl to resend
 * mAccountInfo at the next account address. loginSuccess saves through saveLogin, clears the token
 * and replaces this screen with the home screen.
 */
package com.zaltatro.efile.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.UUID;

/**
 * The sign-in screen: by activation code (activation, then sign-in with the code as the serial),
 * by e-mail and password, or by QR code (a phone scans the token, then the token signs in). A
 * refused request is tried at the next account address; the last refusal is shown with its code.
 * A sign-in saves what the home screen reads back (code, e-mail, password, QR token, account
 * addresses and times) and opens it; the home screen then signs in with them.
 */
@Route(path = "/jtv/login")
public class LoginS1Activity extends BaseActivity implements ICodeActivate, ILogin {
    private static final String TAG = "LoginS1Activity";

    private View layoutCode;
    private View layoutEmail;
    private View layoutQr;
    private EditText etCode;
    private EditText etEmail;
    private EditText etPwd;
    private TextView tvError;
    /**
     * The request being tried. Retries reuse it, and saveLogin reads its e-mail, password and
     * token.
     */
    private AccountInfo mAccountInfo;
    /**
     * Null until the QR tab is first shown. It is then kept, so switching tabs does not draw a new
     * code.
     */
    private String mQrToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        LogsOut.v(TAG, "isStartByUser " + getIntent().getBooleanExtra("isStartByUser", false));
        layoutCode = findViewById(R.id.login_code_layout);
        layoutEmail = findViewById(R.id.login_email_layout);
        layoutQr = findViewById(R.id.login_qr_layout);
        etCode = findViewById(R.id.login_code_et);
        etEmail = findViewById(R.id.login_email_et);
        etPwd = findViewById(R.id.login_pwd_et);
        tvError = findViewById(R.id.login_error_tv);
        findViewById(R.id.login_bt_code).setOnClickListener(v -> showLoginView(layoutCode));
        findViewById(R.id.login_bt_email).setOnClickListener(v -> showLoginView(layoutEmail));
        findViewById(R.id.login_bt_qr).setOnClickListener(v -> showLoginView(layoutQr));
        findViewById(R.id.login_code_ok).setOnClickListener(v -> loginByCode());
        findViewById(R.id.login_email_ok).setOnClickListener(v -> loginByEmail());
        findViewById(R.id.qr_login_ok).setOnClickListener(v -> loginByQr());
        ((TextView) findViewById(R.id.login_mac_tv)).setText(getString(R.string.login_mac_version,
                Contant.getMacAddress(this), Contant.getAPKVersion(this)));
        showLoginView(layoutCode);
    }

    private void showLoginView(View shown) {
        layoutCode.setVisibility(shown == layoutCode ? View.VISIBLE : View.GONE);
        layoutEmail.setVisibility(shown == layoutEmail ? View.VISIBLE : View.GONE);
        layoutQr.setVisibility(shown == layoutQr ? View.VISIBLE : View.GONE);
        // Any earlier error is hidden whenever the form changes.
        tvError.setVisibility(View.GONE);
        if (shown == layoutQr && mQrToken == null) {
            showQrCode();
        }
    }

    /**
     * The QR code of the sign-in address with a new token: the phone that opens it confirms the
     * token, which then signs this device in.
     */
    private void showQrCode() {
        // A random UUID, so each screen's QR code carries its own token.
        mQrToken = UUID.randomUUID().toString();
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // With no account address, the URL starts with the path itself. Address a with token t
        // gives a/account/qrlogin?token=t&mac= and this device's MAC.
        String url = (urls == null || urls.length == 0 ? "" : urls[0]) + "/account/qrlogin?token=" + mQrToken
                + "&mac=" + Contant.getMacAddress(this);
        int size = getResources().getDimensionPixelSize(R.dimen.login_qr_size);
        try {
            // Encoded at the image's pixel size, so each matrix cell maps to one bitmap pixel.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Set cells become black and the rest white; RGB_565 has no alpha to fill.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.qr_image)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure leaves the image empty while the token is still kept.
            LogsOut.e(TAG, "QR code: " + e);
        }
    }

    private void loginByCode() {
        String code = etCode.getText().toString().trim();
        if (code.isEmpty()) {
            showError(getString(R.string.login_code_empty));
            return;
        }
        AccountInfo info = new AccountInfo();
        info.setSn(code);
        startActive(0, info);
    }

    private void loginByEmail() {
        String email = etEmail.getText().toString().trim();
        // The password is not trimmed, so spaces in it count.
        String pwd = etPwd.getText().toString();
        if (email.isEmpty() || pwd.isEmpty()) {
            showError(getString(R.string.login_email_empty));
            return;
        }
        AccountInfo info = new AccountInfo();
        info.setEmail(email);
        info.setPassword(pwd);
        // The saved serial goes with the e-mail, or an empty string when the device has none.
        info.setSn(Contant.getSnId(this, ""));
        startLogin(0, info);
    }

    private void loginByQr() {
        AccountInfo info = new AccountInfo();
        // Sends the token shown in the QR code; its presence routes startLogin to HttpPostLoginQR.
        info.setToken(mQrToken);
        startLogin(0, info);
    }

    private void startActive(int urlIndex, AccountInfo info) {
        mAccountInfo = info;
        MyLoadingDialog.show(this);
        new HttpPostCodeActive(this, new CodeActivateHandler(this), info).toActivateForPost(urlIndex);
    }

    /** A token (QR) signs in through HttpPostLoginQR, otherwise e-mail, password and serial. */
    private void startLogin(int urlIndex, AccountInfo info) {
        mAccountInfo = info;
        MyLoadingDialog.show(this);
        // The token decides the route, and isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(info.getToken())) {
            new HttpPostLoginQR(this, new LoginHandler(this), info).toLoginForPost(urlIndex);
        } else {
            new HttpPostLogin(this, new LoginHandler(this), info).toLoginForPost(urlIndex);
        }
    }

    private static boolean hasNextUrl(int urlIndex) {
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // With three addresses, index 1 has a next one (2 < 3) and index 2 has none. A null list
        // never has one.
        return urls != null && urlIndex + 1 < urls.length;
    }

    @Override
    public void activeSuccess(int urlIndex, AccountSuccessInfo info) {
        LogsOut.v(TAG, "activeSuccess " + urlIndex);
        AccountInfo account = new AccountInfo();
        // The server's serial is preferred. A null info or an empty serial falls back to the
        // entered code.
        account.setSn(info != null && !TextUtils.isEmpty(info.getSn()) ? info.getSn() : mAccountInfo.getSn());
        // Saved before sign-in, so the code is kept even if that sign-in fails.
        MySharedPreferences.saveStringSec(this, "register_eidt1", account.getSn());
        // Sign-in starts again at index 0, whichever address accepted the activation.
        startLogin(0, account);
    }

    @Override
    public void activeFail(int urlIndex, int errorCode) {
        LogsOut.v(TAG, "activeFail " + urlIndex + " " + errorCode);
        if (hasNextUrl(urlIndex)) {
            startActive(urlIndex + 1, mAccountInfo);
            return;
        }
        MyLoadingDialog.dismiss();
        // No server text comes with an activation refusal, so an unknown code shows the generic
        // message.
        showError(getString(R.string.dialog_title_error_login) + ": " + errorText(this, errorCode, null));
    }

    @Override
    public void loginSuccess(int expireDay, AccountSuccessInfo info) {
        LogsOut.v(TAG, "loginSuccess " + expireDay);
        MyLoadingDialog.dismiss();
        // Saved before the home screen is started, since that screen reads these values.
        saveLogin(expireDay, info);
        // The home screen signs in with what was saved only while no earlier session's token is set.
        SeparateS1Product.setToken(null);
        Intent intent = new Intent();
        intent.setClassName(this, "com.zaltatro.efile.activitys.HomeS1Activity");
        startActivity(intent);
        // Finishing removes the sign-in screen, so Back does not return to it.
        finish();
    }

    @Override
    public void loginFail(int urlIndex, int errorCode, String errorInfo, AccountInfo info) {
        LogsOut.v(TAG, "loginFail " + urlIndex + " " + errorCode + " " + errorInfo);
        if (hasNextUrl(urlIndex)) {
            // Retries with the stored request, not with the info this callback receives.
            startLogin(urlIndex + 1, mAccountInfo);
            return;
        }
        MyLoadingDialog.dismiss();
        // The server's errorInfo stands in for codes that have no message of their own.
        showError(getString(R.string.dialog_title_error_login) + ": " + errorText(this, errorCode, errorInfo));
    }

    @Override
    public void networkError() {
        MyLoadingDialog.dismiss();
        // No further addresses are tried after a network error.
        showError(getString(R.string.toast_network_connect_error));
    }

    /** What a sign-in leaves, under the keys and in the forms HomeS1Activity reads them. */
    private void saveLogin(int expireDay, AccountSuccessInfo info) {
        // The time of this sign-in in wall-clock ms.
        MySharedPreferences.saveLongValue(this, "login_timestamp", System.currentTimeMillis());
        if (info.getUrl_account() != null && info.getUrl_account().length > 0) {
            // Addresses are joined with ';', so {a, b} gives "a;b". An empty or missing list keeps
            // the value saved before.
            MySharedPreferences.saveStringSec(this, SeparateS1Product.PREF_SERVER_URLS, TextUtils.join(";", info.getUrl_account()));
        }
        // The same fallback as in activeSuccess: the server's serial, else the one that was sent.
        String sn = TextUtils.isEmpty(info.getSn()) ? mAccountInfo.getSn() : info.getSn();
        if (!TextUtils.isEmpty(sn)) {
            MySharedPreferences.saveStringSec(this, "register_eidt1", sn);
        }
        if (!TextUtils.isEmpty(mAccountInfo.getEmail())) {
            // The e-mail uses saveStringSec2 and the password saveStringSec; each must be read
            // back with its matching getter.
            MySharedPreferences.saveStringSec2(this, "email_name", mAccountInfo.getEmail());
            MySharedPreferences.saveStringSec(this, "email_pwd", mAccountInfo.getPassword());
        }
        // Only a QR sign-in has a token to keep.
        if (!TextUtils.isEmpty(mAccountInfo.getToken())) {
            MySharedPreferences.saveStringSec(this, "qr_token", mAccountInfo.getToken());
        }
        // A registration time of 0 counts as absent and leaves the saved one in place.
        if (info.getRegTime() != 0) {
            MySharedPreferences.saveLongValue(this, "regTimeLong", info.getRegTime());
        }
        // Saved even when 0, which expiryText then shows as not activated.
        MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
        MySharedPreferences.saveIntValue(this, "expDay", expireDay);
    }

    private void showError(String text) {
        tvError.setText(text);
        tvError.setVisibility(View.VISIBLE);
    }

    /**
     * The message of a refused sign-in, activation or renewal and its code, as the home screen
     * writes them ("-0x431" and the build's error_code); an unknown code shows the server's message.
     */
    static String errorText(Context context, int errorCode, String serverMsg) {
        int message;
        // Each known code picks its own text. Only an unknown code returns from inside the switch.
        switch (errorCode) {
            case 400:
                message = R.string.login_error_400;
                break;
            case 431:
                message = R.string.login_error_431;
                break;
            case 434:
                message = R.string.login_error_434;
                break;
            case 436:
                message = R.string.login_error_436;
                break;
            case 455:
                message = R.string.login_error_455;
                break;
            case 501:
                message = R.string.login_error_501;
                break;
            case 502:
                message = R.string.login_error_502;
                break;
            case 503:
                message = R.string.login_error_503;
                break;
            default:
                // Code 999 with server message "Busy" gives "Busy" and then "-0x999" on the next
                // line. With no message, the unknown-error text comes first.
                return (TextUtils.isEmpty(serverMsg) ? context.getString(R.string.error_unknow) : serverMsg)
                        + "\n-0x" + errorCode;
        }
        // After the code comes the build's error_code string parsed as an int, so that string must
        // hold an integer or parseInt throws. 431 gives its message, then "-0x431" followed
        // directly by that number.
        return context.getString(message) + "\n-0x" + errorCode + Integer.parseInt(context.getString(R.string.error_code));
    }
}
