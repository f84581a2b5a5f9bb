/*
 * Settings page for the parental code and two adult-content switches, all kept in the
 * "elinksmart_preferences" SharedPreferences. The code form replaces the saved "user_code" only
 * after the old entry matches it. Each switch flips its preference, copies the new value into
 * SeparateS1Product and redraws its icon; both switches count as on when nothing has been saved
 * yet.
 */
package com.zaltatro.efile.jointv.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.Contant;

public class FragmentParentalControl extends Fragment {
   SharedPreferences mLast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental_control, container, false);

        // Keeps the soft keyboard hidden when the page opens, even though it holds text fields.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initView(view);
        return view;
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void initView(View view) {
        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        EditText et_old_psd = view.findViewById(R.id.et_old_psd);
        EditText et_new_psd = view.findViewById(R.id.et_new_psd);
        Button bt_ok = view.findViewById(R.id.bt_ok);

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = et_old_psd.getText().toString();
                String newPwd = et_new_psd.getText().toString();
                // With no saved code, the old entry is compared against the default "8888".
                String curPwd = mLast.getString("user_code", "8888");
                View focusView;
                // Checks run in order: empty old entry, empty new entry, then the match. Each
                // failure shows a toast and moves focus to the field to fix; e.g. a filled old
                // entry with an empty new one focuses et_new_psd.
                if (old.isEmpty()) {
                    focusView = et_old_psd;
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_password_null), 10);
                } else if (newPwd.isEmpty()) {
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_password_null), 10);
                    focusView = et_new_psd;
                } else if (old.equals(curPwd)) {
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_change_Password_complete), 10);
                    // commit writes synchronously, so the new code is stored before the fields are
                    // cleared; success returns before the focus step.
                    mLast.edit().putString("user_code", newPwd).commit();
                    et_old_psd.setText("");
                    et_new_psd.setText("");
                    return;
                } else {
                    focusView = et_old_psd;
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_root_password_error), 10);
                }

                focusView.requestFocus();
            }
        });

        LinearLayout layout_showadult = view.findViewById(R.id.layout_showadult);
        ImageView iv_showadult = view.findViewById(R.id.iv_showadult);
        layout_showadult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isshowadult holds the state from before the click, so the icon below shows its
                // inverse: a stored true is drawn as off.
                boolean isshowadult = mLast.getBoolean("showadult", true);
                if (isshowadult) {
                    mLast.edit().putBoolean("showadult", false).apply();
                    SeparateS1Product.setIsShowAdult(false);
                } else {
                    mLast.edit().putBoolean("showadult", true).apply();
                    SeparateS1Product.setIsShowAdult(true);
                }

                iv_showadult.setImageResource(isshowadult ? R.drawable.personal_function_switch_off : R.drawable.personal_function_switch_on);
            }
        });
        // The adult switch row is hidden when BaseActivity.isAlphaplayGoogle() returns true; the
        // verify switch stays visible.
        if (BaseActivity.isAlphaplayGoogle()) {
            layout_showadult.setVisibility(View.GONE);
        }
        // The starting icons show the stored values, or on when nothing has been saved.
        iv_showadult.setImageResource(mLast.getBoolean("showadult", true) ? R.drawable.personal_function_switch_on : R.drawable.personal_function_switch_off);


        LinearLayout layout_showverify = view.findViewById(R.id.layout_showverify);
        ImageView iv_showverify = view.findViewById(R.id.iv_showverify);
        layout_showverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern for the adult password-verification flag, mirrored into
                // SeparateS1Product.
                boolean isshowverify = mLast.getBoolean("showadultpwdverify", true);
                if (isshowverify) {
                    mLast.edit().putBoolean("showadultpwdverify", false).apply();
                    SeparateS1Product.setIsShowAdultPwdVerify(false);
                } else {
                    mLast.edit().putBoolean("showadultpwdverify", true).apply();
                    SeparateS1Product.setIsShowAdultPwdVerify(true);
                }

                iv_showverify.setImageResource(isshowverify ? R.drawable.personal_function_switch_off : R.drawable.personal_function_switch_on);
            }
        });
        boolean isshowverify = mLast.getBoolean("showadultpwdverify", true);
        iv_showverify.setImageResource(isshowverify ? R.drawable.personal_function_switch_on : R.drawable.personal_function_switch_off);
    }





}
