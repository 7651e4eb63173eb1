/*
 * Reuses DayFragment's layout, arguments and offset. It replaces only the text, which comes from
 * DateUtils.dayToOffsetMonthDate for the same offset.
 */
package com.rennotec.hardsport.ui.homepage.sleep.view;

import com.rennotec.hardsport.utils.DateUtils;

import java.util.Date;

/** A month pager page: the month its position stands for, page 999 being this month. */
public class MonthFragment extends DayFragment {

    public static MonthFragment newInstance(int position) {
        return withPosition(new MonthFragment(), position);
    }

    @Override
    String date(int offset) {
        return DateUtils.dayToOffsetMonthDate(new Date(), offset);
    }
}
