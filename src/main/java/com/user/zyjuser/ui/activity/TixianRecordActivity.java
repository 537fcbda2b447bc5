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
import com.user.zyjuser.bean.TixianRecordBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.DateUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class TixianRecordActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    private List<TixianRecordBean.DataBean> data = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("提现记录");
        adapter = new RecordAdapter();
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        RequestApi.getTixianRecord(1, Constants.getToken(this), new MyCallBack() {
            @Override
            public void onSuccess(int code, Object object) {
                dismissProgressDialog();
                data.clear();
                data.addAll(((TixianRecordBean) object).getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessList(int code, List list) {
            }

            @Override
            public void onFail(int code, String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(TixianRecordActivity.this, errorMsg);
            }
        });
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TixianRecordBean.DataBean bean = data.get(position);
            // state：0审核中 1已到账 2未通过
            String state = bean.getState() == 0 ? "审核中" : bean.getState() == 1 ? "已到账" : "未通过";
            holder.title.setText("￥" + bean.getMoney() + "  " + state);
            holder.sub.setText(DateUtils.timeStamp2Date(bean.getTime()));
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
