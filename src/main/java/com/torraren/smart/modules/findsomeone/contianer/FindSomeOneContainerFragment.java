/*
 * Find-people tab container. initTitles and initFragments build two parallel lists, so the title
 * at each index names the fragment at the same index. initData starts a single location fix, and a
 * successful fix goes both to the presenter's updateUseLocation and to the nearby tab, which
 * reloads around it. Toolbar clicks close the screen or open the name search or the contacts list,
 * and onDestroyView releases the location client.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.torraren.smart.R;
import com.torraren.smart.modules.findsomeone.contacts.ContactsActivity;
import com.torraren.smart.modules.findsomeone.list.FindSomeOneListFragment;
import com.torraren.smart.modules.findsomeone.list.nearby.FindSomeOneNearbyListFragment;
import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOneActivity;
import com.zhiyicx.baseproject.base.TSViewPagerFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Find people: hot, new, recommended and nearby users as tabs; the toolbar leads to the search by
 * name (right) and to friends from the phone's contacts (right two). The location, once known,
 * is sent to the server and handed to the nearby tab.
 */
public class FindSomeOneContainerFragment extends TSViewPagerFragment<FindSomeOneContainerContract.Presenter>
        implements FindSomeOneContainerContract.View {

    TextView mTvToolbarRight;

    /**
     * Kept as a field because the location listener in initData must reach this exact tab
     * instance, the one placed in the pager list.
     */
    private FindSomeOneNearbyListFragment mNearbyListFragment;
    private AMapLocationClient mLocationClient;

    public static FindSomeOneContainerFragment newInstance() {
        return new FindSomeOneContainerFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find_someone_container;
    }

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getString(R.string.find_hot), getString(R.string.find_new),
                getString(R.string.find_recommend), getString(R.string.find_nearby));
    }

    @Override
    protected List<Fragment> initFragments() {
        mNearbyListFragment = FindSomeOneNearbyListFragment.newInstance();
        // The order must match initTitles: hot, new, recommended, nearby.
        return Arrays.asList(FindSomeOneListFragment.newInstance(FindSomeOneListFragment.TYPE_HOT),
                FindSomeOneListFragment.newInstance(FindSomeOneListFragment.TYPE_NEW),
                FindSomeOneListFragment.newInstance(FindSomeOneListFragment.TYPE_RECOMMENT),
                mNearbyListFragment);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTsvToolbar.setLeftImg(0);
    }

    @Override
    protected void initData() {
        // The client gets the application context, so this argument ties it to no activity.
        mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only, so the listener below runs for a single result.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            // Only a result with error code 0 is used. On any other result nothing is sent, and
            // the nearby presenter keeps answering with an empty list because its point stays
            // null.
            if (location != null && location.getErrorCode() == 0) {
                LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                mPresenter.updateUseLocation(point);
                mNearbyListFragment.setLocation(point);
            }
        });
        mLocationClient.startLocation();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                mActivity.finish();
                break;
            case R.id.tv_toolbar_right:
                SearchSomeOneActivity.start(getContext());
                break;
            case R.id.tv_toolbar_right_two:
                ContactsActivity.start(getContext());
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view torn down before initData created the client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroyView();
    }
}
