/*
 * Shows and edits the step, sleep and weight goals kept in AppArgs. showGoals fills the three rows
 * from stored values, or from defaults when nothing is stored. Tapping a row opens a
 * PersonalSetDialog of the matching type, and its callback updates the row and saves the new value
 * at once. The submit button saves the picked step and sleep values again and closes the screen.
 * onDestroy always posts an InfoChanged event, so listeners refresh whether the user submitted or
 * went back.
 */
package com.rennotec.hardsport.ui.mypage;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseActivity;
import com.rennotec.hardsport.eventbus.InfoChanged;
import com.rennotec.hardsport.ui.mypage.main.view.PersonalSetDialog;
import com.rennotec.hardsport.ui.mypage.main.view.SetLineItemView;
import com.rennotec.hardsport.utils.AppArgs;

import org.greenrobot.eventbus.EventBus;

public class MyGoalActivity extends BaseActivity {
    /**
     * Step and sleep hold the last value picked in their dialogs as text, and stay null until a
     * pick is made.
     */
    String stepGoal;
    String sleepGoal;
    String weightGoal;
    AppArgs appArgs;
    @BindView(R.id.stepItemView)
    SetLineItemView stepItemView;
    @BindView(R.id.weightItemView)
    SetLineItemView weightItemView;
    @BindView(R.id.sleepItemView)
    SetLineItemView sleepItemView;
    @BindView(R.id.subit)
    Button subit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal);
        // Explode enter transitions exist only from Lollipop, so older releases open without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.transition_explode);
            getWindow().setEnterTransition(transition);
        }

        ButterKnife.bind(this);
        appArgs = AppArgs.getInstance(this.getApplicationContext());

        bindItemClicks();

        showGoals();
    }

    /**
     * Defaults apply when nothing is stored: 8 hours of sleep and weightGoalType 1, which means
     * kilograms with "55". Type 0 means pounds, with "120" as the default.
     */
    private void showGoals() {
        stepItemView.setValue(appArgs.getStepGoal()+"");
        sleepItemView.setValue(appArgs.getInt("target_sleep", 8) + getString(R.string.hour));
        if (appArgs.getInt("weightGoalType", 1) == 0) {
            weightItemView.setValue(appArgs.getString("target_weight", "120") + getString(R.string.pound));
        } else {
            weightItemView.setValue(appArgs.getString("target_weight", "55") + getString(R.string.kg));
        }
    }

    /**
     * Holds the most recently opened weight dialog.
     */
    private PersonalSetDialog weightDialog;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including back navigation without submit, so subscribers re-read
        // the goals each time.
        EventBus.getDefault().post(new InfoChanged());
    }

    private void bindItemClicks() {
        stepItemView.setOnItemClick(new SetLineItemView.OnClickItemListener() {
            @Override
            public void onClick() {
                // The picked value is shown and saved at once. Integer.valueOf throws
                // NumberFormatException if the dialog returns non-numeric text.
                PersonalSetDialog dialog = new PersonalSetDialog(MyGoalActivity.this, PersonalSetDialog.Type.Step, new PersonalSetDialog.OnSelectItemValue() {
                    @Override
                    public void onSelectItem(String value, int index) {
                        stepGoal = value;
                        stepItemView.setValue(value);
                        appArgs.setStepGoal(Integer.valueOf(stepGoal));
                    }
                });
                dialog.show();
            }
        });
        weightItemView.setOnItemClick(new SetLineItemView.OnClickItemListener() {
            @Override
            public void onClick() {
                showWeightDialog();
            }
        });
        sleepItemView.setOnItemClick(new SetLineItemView.OnClickItemListener() {
            @Override
            public void onClick() {
                PersonalSetDialog dialog = new PersonalSetDialog(MyGoalActivity.this, PersonalSetDialog.Type.Sleep, new PersonalSetDialog.OnSelectItemValue() {
                    @Override
                    public void onSelectItem(String value, int index) {
                        // The hour suffix is appended only for display; the stored sleep goal is
                        // the bare integer.
                        sleepItemView.setValue(value + MyGoalActivity.this.getString(R.string.hour));
                        sleepGoal = value;
                        appArgs.setSleepGoal(Integer.valueOf(sleepGoal));
                    }
                });
                dialog.show();
            }
        });
    }


    private void showWeightDialog() {
        weightDialog = new PersonalSetDialog(this, PersonalSetDialog.Type.Weight, new PersonalSetDialog.OnSelectItemValue() {
            @Override
            public void onSelectItem(String value, int index) {
                // Index 0 means pounds and any other index means kilograms. The index is stored as
                // weightGoalType, so showGoals picks the same unit next time: a pick of "130" at
                // index 0 shows 130 with the pound label and stores type 0.
                if (index == 0) {
                    weightItemView.setValue(value + getString(R.string.pound));
                } else weightItemView.setValue(value + getString(R.string.kg));
                appArgs.setWeightGoal(value);
                appArgs.setInt("weightGoalType",index);
            }
        });
        weightDialog.show();
    }


    @OnClick(R.id.subit)
    public void setSubit() {
        if (!TextUtils.isEmpty(weightGoal)) {
            appArgs.setWeightGoal(weightGoal);
        }
        if (!TextUtils.isEmpty(stepGoal)) {
            appArgs.setStepGoal(Integer.valueOf(stepGoal));
        }
        if (!TextUtils.isEmpty(sleepGoal)) {
            appArgs.setSleepGoal(Integer.valueOf(sleepGoal));
        }

        finish();
    }


}
