package com.user.zyjuser.ui.activity;

import android.content.Intent;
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
import com.user.zyjuser.bean.DiscountBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券：订单金额满足的可选，返回给结算页
 */
public class DiscountActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    private List<DiscountBean.DataBean> data = new ArrayList<>();
    private DiscountAdapter adapter;
    private String sumPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("选择优惠券");
        sumPrice = getIntent().getStringExtra("sum_price");
        adapter = new DiscountAdapter();
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        RequestApi.getDiscountList(1, Constants.getToken(this), new MyCallBack() {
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
                ToastUtils.showShort(DiscountActivity.this, errorMsg);
            }
        });
    }

    private void choseDiscount(DiscountBean.DataBean bean) {
        if (Double.parseDouble(sumPrice) < Double.parseDouble(bean.getFull())) {
            ToastUtils.showShort(this, "未达到使用条件");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", bean.getId());
        intent.putExtra("minus", bean.getMinus());
        setResult(RESULT_OK, intent);
        finish();
    }

    class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final DiscountBean.DataBean bean = data.get(position);
            holder.title.setText(bean.getTitle());
            holder.sub.setText("满" + bean.getFull() + "减" + bean.getMinus());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseDiscount(bean);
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
