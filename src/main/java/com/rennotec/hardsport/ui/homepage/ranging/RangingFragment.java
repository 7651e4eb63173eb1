/*
 * Shows the ranging records stored in the local database as a list, or an empty-data placeholder
 * when there are none. The list is re-read from SqlHelper when the HardSdk callback reports flag
 * 205 or 999, and when a SyncStatus event says syncing has stopped. Pull-to-refresh posts a
 * SyncData event only if the band is connected and not already syncing. EventBus and HardSdk
 * registration happen in onCreateView and are undone in onDestroyView, and isViewCreated stops
 * reloads from touching views after they are unbound.
 */
package com.rennotec.hardsport.ui.homepage.ranging;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.ProductNeed.Jinterface.SimpleIHardSdkCallback;
import com.rennotec.hardsport.R;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.entity.RampingEntity;
import com.rennotec.hardsport.eventbus.StepChangeNotify;
import com.rennotec.hardsport.eventbus.SyncStatus;
import com.rennotec.hardsport.ui.configpage.RangingShareActivity;
import com.rennotec.hardsport.ui.widget.view.SwipeRefreshLayoutCompat;
import com.rennotec.hardsport.utils.DensityUtils;
import com.rennotec.hardsport.utils.LogUtil;
import com.rennotec.hardsport.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RangingFragment extends Fragment {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rlEmptyData)
    RelativeLayout rlEmptyData;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    Unbinder unbinder;
    /**
     * Replaced by each database read rather than edited in place; the adapter first gets this same
     * instance, then each new list through setNewData.
     */
    List<RampingEntity> rampingEntities = new ArrayList<>();
    RampingAdapter adapter;
    @BindView(R.id.stepSwiperefreshlayout)
    SwipeRefreshLayoutCompat swipeRefreshLayout;
    /**
     * True only between onCreateView and onDestroyView; loadData and backgroundSyncStatus check it
     * because ButterKnife has set the view fields to null after unbind.
     */
    private boolean isViewCreated;
    final String tag = RangingFragment.class.getSimpleName();

    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView; flags 205 and 999
     * both reload the list, and any other flag is only logged.
     */
    SimpleIHardSdkCallback sdkCallback = new SimpleIHardSdkCallback() {
        @Override
        public void onCallbackResult(int flag,  boolean success, Object object) {
            LogUtil.d(tag," flag: "+flag);
            if (flag == 205){
                loadData();
            }else if (flag == 999){
                loadData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranging,null);
        // Must run before any @BindView field is used below; the Unbinder is kept so onDestroyView
        // can clear the fields again.
        unbinder = ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        rampingEntities = SqlHelper.getInstance().getRampingEntities();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RampingAdapter(rampingEntities);
        recycleView.setAdapter(adapter);
        // Set before the HardSdk callback is registered, so a callback arriving right after
        // registration can already reload.
        isViewCreated = true;
        // Same visibility rule as in loadData: zero records shows rlEmptyData, one or more shows
        // the list.
        if (rampingEntities.size() == 0){
            recycleView.setVisibility(View.GONE);
            rlEmptyData.setVisibility(View.VISIBLE);
        }else{
            recycleView.setVisibility(View.VISIBLE);
            rlEmptyData.setVisibility(View.GONE);
        }
        HardSdk.getInstance().registerCallback(sdkCallback);
        ivShare.setOnClickListener(this::openShare);
        initSwipeRefresh();
        return view;
    }

    private void openShare(View view) {
        startActivity(new Intent(getContext(), RangingShareActivity.class));
    }

    /**
     * Re-queries the database and swaps the new list into the adapter; it is a no-op once the view
     * has been destroyed.
     */
    void loadData(){
        LogUtil.d(tag,"loadData  isViewCreated: "+isViewCreated);
        if (!isViewCreated) return;
        rampingEntities = SqlHelper.getInstance().getRampingEntities();
        LogUtil.d(tag,"loadData  rampingEntities : "+rampingEntities.size());
        if (adapter != null)adapter.setNewData(rampingEntities);
        if (rampingEntities.size() == 0){
            recycleView.setVisibility(View.GONE);
            rlEmptyData.setVisibility(View.VISIBLE);
        }else{
            recycleView.setVisibility(View.VISIBLE);
            rlEmptyData.setVisibility(View.GONE);
        }

    }

    private void initSwipeRefresh() {
        // The same color is passed four times, so the spinner stays a single color through its
        // animation.
        swipeRefreshLayout.setColorSchemeResources(R.color.red_background_notselected, R.color.red_background_notselected, R.color.red_background_notselected, R.color.red_background_notselected);
        // The spinner starts at offset 0 and ends 24dp down, converted to pixels for this screen.
        swipeRefreshLayout.setProgressViewOffset(false, 0, DensityUtils.dip2px(getContext(), 24));
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * On a successful start the spinner keeps running until backgroundSyncStatus sees isSync
     * false. Otherwise it is stopped at once and one toast explains why; if the band is both
     * disconnected and flagged as syncing, only the not-linked toast is shown.
     */
    private void onRefresh() {
        if (!MyApplication.isSyncing && MyApplication.isConnected) {
            Utils.showToast(getContext(), getString(R.string.startSync));
            EventBus.getDefault().post(new StepChangeNotify.SyncData());
        } else {
            swipeRefreshLayout.setRefreshing(false);
            if (!MyApplication.isConnected) {
                Toast.makeText(getContext(), getString(R.string.bracelet_notlink), Toast.LENGTH_SHORT).show();
            } else if (MyApplication.isSyncing) {
                Toast.makeText(getContext(), getString(R.string.bracelet_synching), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first, so any event delivered during teardown returns early instead of using
        // views that unbind is about to null.
        isViewCreated = false;
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        HardSdk.getInstance().unregisterCallback(sdkCallback);
    }

    /**
     * Delivered on the main thread, so the refresh spinner and the list can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backgroundSyncStatus(SyncStatus event) {
        if (isViewCreated == false) return;
        // Only the end of a sync (isSync false) stops the spinner and reloads; start events are
        // ignored.
        if (event.isSync == false) {
            swipeRefreshLayout.setRefreshing(false);
            loadData();
        }
    }

    /**
     * Each row inflates ranging_item; its views are filled by bindItem, which subclasses can
     * override.
     */
    public class RampingAdapter extends BaseQuickAdapter<RampingEntity, BaseViewHolder> {

        public RampingAdapter(List<RampingEntity> data) {
            super(R.layout.ranging_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RampingEntity item) {
            bindItem(helper,item);
        }

        /**
         * Writes the device name, the MAC and the test time into the row's three text views.
         */
        protected void bindItem(BaseViewHolder helper,RampingEntity item){
            helper.setText(R.id.txtDeviceName,item.getDeviceName())
                    .setText(R.id.txtMac,item.getMac())
                    .setText(R.id.txtDate,item.getTestMomentTime());
        }
    }

}
