/*
 * Reads one product from the launching intent and fills the header, picture, title, price and sold
 * count; the back arrow only finishes. The product must be present in the intent, because its
 * getters are called without a null check.
 */
package com.mu.lexiang.View;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Bean.ShangPinBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ImageUtil;

/**
 * 商品详情: shows the product passed in the "DATA" extra.
 */
public class ShangPinDetailActivity extends BaseActivity {
    ImageView topBack;
    TextView topTitle;
    ImageView shangpinIv;
    TextView shangpinTitle;
    TextView shangpinPrice;
    TextView shangpinNum;
    private ShangPinBean.DataBean databean;

    @Override
    public void initUI(Bundle savedInstanceState) {
        databean = (ShangPinBean.DataBean) getIntent().getSerializableExtra("DATA");
        topTitle.setText("商品详情");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Like the product rows, each text is set only when present.
        if (!TextUtils.isEmpty(databean.getPict_url())) {
            // The picture request is made only for a non-empty URL; a missing one leaves
            // shangpinIv untouched.
            ImageUtil.setImageUrlCorner(this, databean.getPict_url(), R.drawable.zhanwei, shangpinIv, null);
        }
        if (!TextUtils.isEmpty(databean.getTitle())) shangpinTitle.setText(databean.getTitle());
        // For example, a price of 9.90 is shown as ¥9.90.
        if (!TextUtils.isEmpty(databean.getZk_final_price())) shangpinPrice.setText("¥" + databean.getZk_final_price());
        // Unlike the other fields, the sold count is always set; for example, volume 120 shows 已售
        // 120.
        shangpinNum.setText("已售 " + databean.getVolume());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangpin_detail;
    }
}
