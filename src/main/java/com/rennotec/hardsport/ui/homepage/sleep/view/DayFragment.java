/*
 * Each page stores its pager position in its arguments under args_pos. onCreateView turns it into
 * an offset and shows date(offset) in a TextView. withPosition is shared with MonthFragment, which
 * overrides only date, so one offset rule serves both days and months.
 */
package com.rennotec.hardsport.ui.homepage.sleep.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseFragment;
import com.rennotec.hardsport.utils.DateUtils;

import java.util.Date;

/** A day pager page: the day its position stands for, page 999 being today. */
public class DayFragment extends BaseFragment {

    public static DayFragment newInstance(int position) {
        return withPosition(new DayFragment(), position);
    }

    static <T extends DayFragment> T withPosition(T fragment, int position) {
        Bundle args = new Bundle();
        args.putInt("args_pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    String date(int offset) {
        return DateUtils.getBeforeDate(new Date(), offset);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.sleep_page, container, false);
        // The offset is position minus 999: position 999 gives 0, 998 gives -1 and 1000 gives 1.
        // The arguments must exist, which holds only when the page was made through newInstance.
        view.setText(date(getArguments().getInt("args_pos") - 1000 + 1));
        return view;
    }
}
