/*
 * Runs a shop search that sends the typed text, cached coordinates and area code, the token and a
 * category id from the starting intent to RequestApi, ordered by sales volume or by distance. Both
 * orderings share one callback, which replaces the adapter's backing list with each response, so
 * only the latest result set is shown. Sorting recolours the two tabs and shows a progress dialog,
 * which the callback dismisses on list success or on failure. The search button is visible only
 * while the field holds text.
 */
package com.user.zyjuser.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.SearchResultBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.adapter.SearchAdapter;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.StatusBarUtil;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.search_button)
    TextView searchButton;
    @BindView(R.id.volume_text_floating)
    TextView volume_text_floating;
    @BindView(R.id.distance_text_floating)
    TextView distance_text_floating;

    /**
     * Created in initData and passed to SearchAdapter by reference; the callback edits it in place
     * and then notifies the adapter, so it must keep being the same list instance.
     */
    private List<SearchResultBean.SearchShopDetailBean> data;
    private SearchAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.titleView)
    LinearLayout titleView;

    private String token;
    private String lat;
    private String lng;

    private String input;
    /**
     * Replaced in initData by the intent extra, which is null when the caller supplied no
     * "cate_id".
     */
    private String cate_id = "";

    /**
     * Request codes passed to RequestApi; the shared callback never reads them, so both orderings
     * are handled the same way.
     */
    public static final int Request_Volume_Shop_Code = 1;
    public static final int Request_Distance_Shop_Code = 2;


    private MyCallBack callBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
        }

        @Override
        public void onSuccessList(int code, List result) {
            // Every list response replaces the shown shops: data is cleared first, so switching
            // from volume to distance leaves no stale rows. An empty result also marks load-more
            // as finished and notifies the adapter so the cleared list is drawn empty.
            dismissProgressDialog();
            data.clear();
            if (result.size() == 0) {
                refresh.setLoadmoreFinished(true);
                adapter.notifyDataSetChanged();
            } else {
                data.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(int code, String result) {
            dismissProgressDialog();
            ToastUtils.showShort(mContext, result);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // On Lollipop and newer, clearing the enter transition makes the screen appear without the
        // window's enter animation; older versions lack this API.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(null);
        }
        StatusBarUtil.darkMode(this);
        setStatus(titleView);
        initData();
    }

    private void initData() {
        cate_id = getIntent().getStringExtra("cate_id");
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" makes the button visible and deleting back to "" hides
                // it, so the button cannot start a search with an empty field.
                if (s.length() > 0) {
                    searchButton.setVisibility(View.VISIBLE);
                } else {
                    searchButton.setVisibility(View.GONE);
                }

            }
        });
        // The token, lat and lng are read once here, with "" as the coordinate default, while the
        // area code is read again before each request.
        token = Constants.getToken(this);
        lat = (String) SPUtils.get(this, "lat", "");
        lng = (String) SPUtils.get(this, "lng", "");
        data = new ArrayList<>();
        adapter = new SearchAdapter(this, data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
    }


    @OnClick({R.id.back, R.id.search_button, R.id.volume_text_floating, R.id.distance_text_floating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_button:
                // The search button always sorts by distance, and highlights the distance tab.
                sort(R.id.distance_text_floating);
                break;
            case R.id.volume_text_floating:
                sort(R.id.volume_text_floating);
                break;
            case R.id.distance_text_floating:
                sort(R.id.distance_text_floating);
                break;
        }
    }

    private void getInput() {
        // Takes the field's text right before each request, so the query matches what is on screen
        // at tap time.
        input = search_edit.getText().toString();
    }

    private void getDistanceResult() {
        getInput();
        String township = (String) SPUtils.get(this, "area_code", "");
        // "nearby" and "volume" are the only arguments that differ between the two requests and
        // select the ordering.
        RequestApi.getSearchResult(Request_Distance_Shop_Code, input, lat, lng, township, "nearby", token, cate_id, callBack);
    }

    private void getVolumeResult() {
        getInput();
        String township = (String) SPUtils.get(this, "area_code", "");
        RequestApi.getSearchResult(Request_Volume_Shop_Code, input, lat, lng, township, "volume", token, cate_id, callBack);
    }


    /**
     * Only the two tab ids take effect; any other id does nothing. The chosen tab turns app_color
     * and the other black_text_51 before the request is sent, so the highlight changes even if the
     * request later fails.
     */
    private void sort(int id) {
        if (id == R.id.volume_text_floating) {
            volume_text_floating.setTextColor(getResources().getColor(R.color.app_color));
            distance_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            showProgressDialog("疯狂扫描中...");
            getVolumeResult();
        }
        if (id == R.id.distance_text_floating) {
            volume_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text_floating.setTextColor(getResources().getColor(R.color.app_color));
            showProgressDialog("疯狂扫描中...");
            getDistanceResult();
        }
    }
}
