/*
 * One page of the inner history pager. It turns its pager position into a date and loads that
 * day's temperature readings for MyApplication.deviceAddr through DataRepo. It then draws them in
 * WenduDetailLineChart, with min and max values in ℃ or ℉. Only pages with page type 0 load
 * anything; week and month pages keep an unfilled layout. The load's Disposable is held so that
 * onDestroyView can drop it together with the views.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.common.BaseFragment;
import com.rennotec.hardsport.data.DataRepo;
import com.rennotec.hardsport.entity.HealthTiWenModel;
import com.rennotec.hardsport.reactive.ReactiveExecutor;
import com.rennotec.hardsport.ui.configpage.main.view.FunctionUiUtils;
import com.rennotec.hardsport.ui.homepage.tiwen.view.WenduDetailLineChart;
import com.rennotec.hardsport.ui.widget.view.MyTextView;
import com.rennotec.hardsport.utils.AppArgs;
import com.rennotec.hardsport.utils.DateUtils;
import com.rennotec.hardsport.utils.MCommonUtil;
import com.rennotec.hardsport.utils.Utils;

import java.util.Date;

import io.reactivex.disposables.Disposable;

public class TiwenDayModeDetailFragment extends BaseFragment {

    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.bodyLineChart)
    WenduDetailLineChart bodyLineChart;
    @BindView(R.id.txtMinHeart)
    MyTextView txtMinHeart;
    @BindView(R.id.txtMaxHeart)
    MyTextView txtMaxHeart;
    @BindView(R.id.rlRealView)
    LinearLayout rlRealView;
    @BindView(R.id.txtTips)
    TextView txtTips;

    @BindView(R.id.shareLogo)
    LinearLayout llShareLogo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    Unbinder unbinder;
    boolean viewCreated;
    private int pageType = 0;//0日模式  //1星期模式  //2月模式
    private int position = 0;//pager中的position
    String date;
    /**
     * True when the device type supports real-time temperature. It also decides whether the chart
     * draws the real series.
     */
    boolean hasRealData;
    Disposable loading;

    final String tag = TiwenDayModeDetailFragment.class.getSimpleName();

    public static TiwenDayModeDetailFragment newInstance(int type, int pos) {
        Bundle args = new Bundle();
        args.putInt("args_page", type);
        args.putInt("args_pos", pos);
        TiwenDayModeDetailFragment fragment = new TiwenDayModeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("args_page");
        position = getArguments().getInt("args_pos");
        // Position 1000 is one past the last page, so the offset position - 1000 + 1 is 0 for page
        // 999 and -1 for page 998. An unknown page type leaves date as set in onAttach.
        switch (pageType) {
            case 0:
                date = DateUtils.getBeforeDate(new Date(), position - 1000 + 1);
                break;
            case 1:
                date = DateUtils.dayToOffsetWeekDates(new Date(), position - 1000 + 1);
                break;
            case 2:
                date = DateUtils.dayToOffsetMonthDate(new Date(), position - 1000 + 1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiwendaydetail, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;

        // Without real-time support, the real-value panel and its tip are hidden.
        hasRealData = FunctionUiUtils.isSupportRealTemp(
                getContext(), AppArgs.getInstance(getContext()).getRealDeviceType());
        if (!hasRealData) {
            rlRealView.setVisibility(View.GONE);
            txtTips.setVisibility(View.GONE);
        }
        loadDataIfVisible();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreate, so for page types 0 to 2 this value is overwritten by the
        // position-based date.
        date = ((TiWenHistoryActivity) getActivity()).currentDate;
    }

    /**
     * Loads only once the views are bound, and only for day mode.
     */
    private void loadDataIfVisible() {
        if (viewCreated) {
            if (pageType == 0) {
                loadData();
            }
        }
    }

    /**
     * Shows the date, then subscribes to the daily query. Results reach showData or showError, and
     * the subscription is stored in loading.
     */
    private void loadData() {
        txtDate.setText(date);
        loading = DataRepo.getInstance(getContext())
                .getTiWenDaily(MyApplication.deviceAddr, date)
                .compose(ReactiveExecutor.applySchedulers())
                .subscribe(this::showData, this::showError);
    }

    /**
     * Sets the chart's real-data flag and unit before handing it both series: real values with
     * their positions and regular values with their positions.
     */
    private void showData(HealthTiWenModel model) throws Exception {
        bodyLineChart.setShowRealData(hasRealData);
        bodyLineChart.setCUnitMode(AppArgs.getInstance(getContext()).getWeatherCUnit());
        bodyLineChart.setDailyList(model.realValueList, model.realPosList, model.valueList, model.posList);

        // In ℃ mode the stored values are shown truncated to two decimals. Otherwise each is first
        // converted with Utils.getFWeatherByCUnit.
        if (AppArgs.getInstance(getContext()).getWeatherCUnit()) {
            txtMinHeart.setText(MCommonUtil.keepTwoDecimalStringNoRound(model.minTemp) + "℃");
            txtMaxHeart.setText(MCommonUtil.keepTwoDecimalStringNoRound(model.maxTemp) + "℃");
        } else {

            txtMinHeart.setText(MCommonUtil.keepTwoDecimalStringNoRound(Utils.getFWeatherByCUnit(model.minTemp)) + "℉");
            txtMaxHeart.setText(MCommonUtil.keepTwoDecimalStringNoRound(Utils.getFWeatherByCUnit(model.maxTemp)) + "℉");
        }

        // Checked on the stored value after formatting, so a minimum below -200, such as -300,
        // shows "--" in either unit.
        if (model.minTemp < -200) {
            txtMinHeart.setText("--");
        }

        if (model.maxTemp < -200) {
            txtMaxHeart.setText("--");
        }


    }

    /**
     * Uses the same chart setup as showData but shows an empty chart. The min and max text is left
     * as it was.
     */
    private void showError(Throwable throwable) throws Exception {

        bodyLineChart.setShowRealData(hasRealData);
        bodyLineChart.setCUnitMode(AppArgs.getInstance(getContext()).getWeatherCUnit());
        bodyLineChart.showEmpty();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that a later load does not touch views that have been unbound, and a load
        // still running is dropped for the same reason.
        viewCreated = false;
        if (loading != null) loading.dispose();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
