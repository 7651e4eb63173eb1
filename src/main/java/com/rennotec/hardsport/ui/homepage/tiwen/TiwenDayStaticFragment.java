/*
 * Hosts a 1000-page ViewPager of TiwenDayModeDetailFragment pages for one page type, passing each
 * page its index. The pager opens at the page that matches the activity's currentDate relative to
 * today.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseFragment;
import com.rennotec.hardsport.utils.DateUtils;
import com.rennotec.hardsport.utils.TimeUtil;

import java.text.ParseException;

public class TiwenDayStaticFragment extends BaseFragment {

    @BindView(R.id.vp_day_statistica)
    ViewPager viewPager;
    Unbinder unbinder;

    boolean viewCreated;

    private int pageType = 0;//0日模式  //1星期模式  //2月模式

    public static TiwenDayStaticFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("args_page", type);
        TiwenDayStaticFragment fragment = new TiwenDayStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("args_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.day_sleep_statisc_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        setupPager();
        return view;
    }

    /**
     * Copied from the activity's currentDate in onAttach. setupPager falls back to today when it
     * is empty or null.
     */
    String date;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        date = ((TiWenHistoryActivity) getActivity()).currentDate;
    }

    /**
     * subDays = daysBetween(date, today) selects page 999 - subDays. A result of 0 opens page 999,
     * and a result of 2 opens page 997, which the detail page turns into offset -2. A negative
     * result asks for page 1000, which ViewPager clamps to 999. On a ParseException the pager
     * stays at page 0.
     */
    private void setupPager() {
        if (viewCreated) {
            ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);

            if(TextUtils.isEmpty(date))
                date = TimeUtil.getCurrentDate();
            try {
                int subDays = DateUtils.daysBetween(date, TimeUtil.getCurrentDate());
                if(subDays < 0)
                    viewPager.setCurrentItem(1000);
                else
                    viewPager.setCurrentItem(1000-subDays-1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Keeps setupPager from touching the pager after the views are unbound.
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Creates pages on demand for a fixed 1000 positions, with page 999 the most recent. The state
     * adapter keeps only saved state for pages far from the current one.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return TiwenDayModeDetailFragment.newInstance(pageType, position);
        }

        @Override
        public int getCount() {
            return 1000;
        }
    }

}
