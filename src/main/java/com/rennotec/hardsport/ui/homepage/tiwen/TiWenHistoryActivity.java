/*
 * Shows temperature history in three tabs (day, week and month), each a TiwenDayStaticFragment
 * that copies currentDate from this activity when it attaches. The toolbar's right icon depends on
 * device support: it either opens YeWenHistoryActivity or, on the Fitwinner flavor, shares data.
 * Sharing runs exportToExcel, which writes the stored share rows from SqlHelper into an .xls file
 * under the app's external files folder and hands it to a chooser through FileProvider. onResume
 * deletes that file again.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rennotec.hardsport.R;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.entity.TempShareModel;
import com.rennotec.hardsport.ui.adapter.CommunityAdapter;
import com.rennotec.hardsport.ui.configpage.main.view.FunctionUiUtils;
import com.rennotec.hardsport.ui.widget.view.AppToolBar;
import com.rennotec.hardsport.ui.widget.view.EnhanceTabLayout;
import com.rennotec.hardsport.utils.AppArgs;
import com.rennotec.hardsport.utils.ExcelUtils;
import com.rennotec.hardsport.utils.FileUtil;
import com.rennotec.hardsport.utils.FlavorUtils;
import com.rennotec.hardsport.utils.StatusBarUtil;
import com.rennotec.hardsport.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TiWenHistoryActivity extends FragmentActivity {

    @BindView(R.id.tab_code)
    EnhanceTabLayout tabCode;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    AppToolBar toolbar;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    /**
     * Start date for the child fragments, which copy it in their onAttach. It is set in onCreate
     * before the pager adapter is created.
     */
    public String currentDate;


    /**
     * Header row of the exported sheet. Its order must match the column order built in
     * buildExcelRows.
     */
    private static String[] excelTitles
            = new String[]{"Name", "Mac", "Time", "Temperature"};
    private File logDir;
    private String excelPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_tiwenhistorystatic);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, R.color.statusbarColor);
        }
        ButterKnife.bind(this);

        toolbar.setTitleColor(getResources().getColor(R.color.white));
        toolbar.setOnLeftIconClickEvent(this::finishActivity);
        // Placeholder so a tap on the right icon does nothing unless one of the checks below
        // installs a real handler.
        toolbar.setOnRightIconClickEvent(TiWenHistoryActivity::doNothing);


        if (FunctionUiUtils.isSupportYeWen(getApplicationContext(), AppArgs.getInstance(getApplicationContext()).getRealDeviceType())) {
            toolbar.setRightIcon(R.mipmap.yewenzh);
            toolbar.setShowRight(true);
            toolbar.setOnRightIconClickEvent(this::openYeWenHistory);
        }

        // Checked after the YeWen case, so when both apply, the share icon and handler replace the
        // YeWen ones.
        if (FlavorUtils.isFitwinner() && FunctionUiUtils.isSupportTempShare(getApplicationContext(), AppArgs.getInstance(getApplicationContext()).getRealDeviceType())) {
            toolbar.setRightIcon(R.mipmap.ivshare);
            toolbar.setShowRight(true);
            toolbar.setOnRightIconClickEvent(this::shareExcel);
        }

        String[] tabStrings = new String[]{this.getString(R.string.day), this.getString(R.string.week), this.getString(R.string.month)};
        List<Fragment> fragments = new ArrayList<>();
        currentDate = TimeUtil.getCurrentDate();
        for (int i = 0; i < tabStrings.length; i++) {
            tabCode.addTab(tabStrings[i]);
        }
        //fragments
        fragments.add(TiwenDayStaticFragment.newInstance(0));
        fragments.add(TiwenDayStaticFragment.newInstance(1));
        fragments.add(TiwenDayStaticFragment.newInstance(2));

        CommunityAdapter adapter
                = new CommunityAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabStrings));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCode.getTabLayout()));
        tabCode.setupWithViewPager(mViewPager);
        // A limit of 4 exceeds the three pages, so no tab's fragment is torn down while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void finishActivity(View view) {
        finish();
    }

    private static void doNothing(View view) {
    }

    private void openYeWenHistory(View view) {
        Intent intent = new Intent(getApplicationContext(), YeWenHistoryActivity.class);
        startActivity(intent);
        finish();
    }

    private void shareExcel(View v) {
        // The path is kept in exportPath so that onResume can delete the file once the user comes
        // back from the chooser.
        exportPath = exportToExcel();
        shareFile(new File(exportPath));
    }

    Uri imageUri;
    String exportPath;

    void shareFile(File file) {
        try {
            // From Android N on, replaces the VM policy with one built from an empty builder,
            // which enables no detections.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the chooser start as its own task, and the read grant lets the chosen
            // app open the content URI.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A content URI, as the receiving app can't read this app's files by path.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            share.setType("application/octet-stream");
            startActivity(Intent.createChooser(share, getTitle()));
        } catch (Exception e) {
            // Any failure, such as a file outside the FileProvider's configured paths, is only
            // logged, and nothing is shared.
            e.printStackTrace();
        }
    }

    /**
     * Writes the share table to <external files dir>/LogAcme/<device>_<date>_temp.xls, or to
     * <date>_temp.xls when no device name is stored, and returns that path. The folder is created
     * first, the workbook is set up with the excelTitles header, and then the rows from
     * buildExcelRows are written.
     */
    public String exportToExcel() {
        String tempFile = "";
        String dir = getExternalRootPath() + "/LogAcme";
        logDir = new File(dir);
        ensureDir(logDir);
        String deviceName = AppArgs.getInstance(getApplicationContext()).getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            tempFile = TimeUtil.getCurrentDate() + "_" + "temp" + ".xls";
        } else {
            tempFile = deviceName + "_" + TimeUtil.getCurrentDate() + "_" + "temp" + ".xls";
        }


        ExcelUtils.initExcel(logDir.toString() + "/" + tempFile, excelTitles);

        // Builds the same path that was passed to initExcel above, since logDir was made from the
        // same root plus /LogAcme.
        excelPath = getExternalRootPath() + "/LogAcme" + "/" + tempFile;
        ExcelUtils.writeObjListToExcel(buildExcelRows(), excelPath, this);
        return excelPath;
    }


    /**
     * Turns each TempShareModel from SqlHelper into a row of four strings. An empty table yields
     * no rows, so the sheet holds only its header.
     */
    private ArrayList<ArrayList<String>> buildExcelRows() {


        ArrayList<ArrayList<String>> temps = new ArrayList<>();
        List<TempShareModel> rows = SqlHelper.getInstance().getTempShareList(getApplicationContext());
        int size = rows.size();

        for (int i = 0; i < size; i++) {
            TempShareModel model = rows.get(i);
            ArrayList<String> beanList = new ArrayList<>();
            beanList.add(model.deviceName);//名称
            beanList.add(model.deviceMac);//mac
            beanList.add(model.date);//时间
            beanList.add(model.temps);//体温
            temps.add(beanList);
        }
        return temps;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtil.deleteImageFile(getApplicationContext(), imageUri);
    }

    /**
     * Runs on every return to the activity, including after the share chooser, so an exported
     * sheet only lasts until then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FileUtil.deleteImageFile(getApplicationContext(), imageUri);
        imageUri = null;
        FileUtil.deleteFile(exportPath);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Resolves the app-specific external files folder, which is queried only while external
     * storage reports MEDIA_MOUNTED.
     */
    private String getExternalRootPath() {
        File externalRoot = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            externalRoot = getExternalFilesDir("");
        }
        return externalRoot.toString();
    }

    /**
     * Creates missing parent folders first by recursing upward, then this folder. The mkdir result
     * is ignored, so an existing folder passes through.
     */
    public void ensureDir(File dir) {
        if (!dir.getParentFile().exists()) {
            ensureDir(dir.getParentFile());
        }
        dir.mkdir();
    }
}
