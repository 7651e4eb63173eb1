/*
 * Lets the user sign out after confirming, and then turns the app back into a visitor session. The
 * confirm button sends the logout request for the current token through DataRepo with a progress
 * dialog showing. On success, the open activities and SqlHelper are reset, the stored account,
 * token and profile values are overwritten with visitor defaults, and LoginActivity is started in
 * a new task. On failure, only a toast is shown, and the stored login stays as it was.
 */
package com.rennotec.hardsport.ui.mypage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.ProductList.utils.MySharedPf;
import com.rennotec.hardsport.R;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.data.DataRepo;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.ui.mvp.login.LoginActivity;
import com.rennotec.hardsport.ui.widget.view.AppToolBar;
import com.rennotec.hardsport.ui.widget.view.CustomProgressDialog;
import com.rennotec.hardsport.utils.ActivityUtils;
import com.rennotec.hardsport.utils.AppArgs;
import com.rennotec.hardsport.utils.StatusBarUtil;
import com.rennotec.hardsport.utils.TimeUtil;
import com.rennotec.hardsport.utils.Utils;

public class LogoutActivity extends Activity {

    @BindView(R.id.toolbar)
    AppToolBar toolbar;
    @BindView(R.id.txtUserName)
    TextView txtUserName;

    /**
     * Settings store that is read for the nickname and rewritten with visitor values after a
     * successful logout.
     */
    AppArgs appArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar mode and translucency are set before setContentView.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);

        appArgs = AppArgs.getInstance(getApplicationContext());
        toolbar.setOnLeftIconClickEvent(this::onBackClick);
        // Shows the label text, a colon and the stored nickname, for example "<label>:visitor"
        // after an earlier logout.
        txtUserName.setText(getString(R.string.currentAccount) + ":" + appArgs.getNickname());
    }

    private void onBackClick(View view) {
        this.finish();
    }

    @OnClick(R.id.btnLogout)
    public void onViewClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can be dismissed with back or an outside tap, and then no request is sent.
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.logoutTip));
        builder.setPositiveButton(getString(R.string.logout), this::doLogout);
        // The cancel listener is empty; pressing the button only closes the dialog.
        builder.setNegativeButton(getString(R.string.cancel), LogoutActivity::onCancel);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private static void onCancel(DialogInterface dialog, int which) {
    }

    private void doLogout(DialogInterface dialog, int which) {
        // The progress dialog stays up until the success or the error callback dismisses it.
        CustomProgressDialog.show(LogoutActivity.this, true);
        // Sends the token held in MyApplication. A true or false result goes to onLogoutSuccess,
        // and a thrown error goes to onLogoutError.
        DataRepo.getInstance(this.getApplicationContext()).logout(MyApplication.userToken).
                subscribe(this::onLogoutSuccess, this::onLogoutError);
    }

    private void onLogoutSuccess(Boolean success) throws Exception {
        CustomProgressDialog.dissmiss();
        // Clears the activity stack and resets SqlHelper before the stored user values are
        // overwritten.
        ActivityUtils.removeAllActivity();
        SqlHelper.reset();

        //以访客身份登录
        MyApplication.account = "visitor";
        appArgs.setPassword(null);
        appArgs.setAutoLogin(false);
        appArgs.setToken(null);
        appArgs.setUserid(null);
        appArgs.setLoginPlatForm(-1);
        appArgs.setfansNum(0);
        appArgs.setfocusNum(0);
        appArgs.setNickname("visitor");
        appArgs.setAvater("");
        appArgs.setAccount("visitor");
        MyApplication.isLoggedIn = false;
        // Today's sign state is set with the suffix "_0".
        appArgs.setSignState(TimeUtil.getCurrentDate() + "_0");
        MyApplication.userStatus = 0;
        // Resets the stored sync date to a fixed early value.
        MySharedPf.getInstance(HardSdk.getInstance().getContext()).setSyncDate("2000-01-01");
        MyApplication.userToken = null;
        appArgs.setBoolean("isfirstrun", true);
        //设置isfirstrun,退出登录和刚安装启动是一样的
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Leaves every stored login value untouched and only tells the user that logout failed.
     */
    private void onLogoutError(Throwable e) throws Exception {
        CustomProgressDialog.dissmiss();
        Utils.showToast(this.getApplicationContext(), getString(R.string.logoutFailed));
    }

}
