package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.CityBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：选中后保存位置，首页onStart时按ISCHANGECITY重新加载
 */
public class CityActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    private List<CityBean.DataBean> data = new ArrayList<>();
    private CityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("选择城市");
        adapter = new CityAdapter();
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        RequestApi.getCityList(1, new MyCallBack() {
            @Override
            public void onSuccess(int code, Object object) {
            }

            @Override
            public void onSuccessList(int code, List list) {
                dismissProgressDialog();
                data.clear();
                data.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(CityActivity.this, errorMsg);
            }
        });
    }

    private void choseCity(CityBean.DataBean bean) {
        SPUtils.put(this, Constants.SP_Province, bean.getProvince());
        SPUtils.put(this, Constants.SP_City, bean.getCity());
        SPUtils.put(this, Constants.SP_Area, bean.getArea());
        SPUtils.put(this, Constants.SP_Lat, bean.getLat());
        SPUtils.put(this, Constants.SP_Lng, bean.getLng());
        SPUtils.put(this, Constants.SP_Area_code, bean.getArea_code());
        Constants.ISCHANGECITY = true;
        finish();
    }

    class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CityBean.DataBean bean = data.get(position);
            holder.title.setText(bean.getArea());
            holder.sub.setText(bean.getProvince() + " " + bean.getCity());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseCity(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView sub;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.row_title);
                sub = itemView.findViewById(R.id.row_sub);
            }
        }
    }
}
