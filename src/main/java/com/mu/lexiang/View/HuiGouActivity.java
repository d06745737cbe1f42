/*
 * Collects a buy-back form. Five option rows each open a single-choice dialog that writes the
 * chosen label into that row's text view. Three photo slots open an image picker after a runtime
 * permission request. photoNum records which slot was tapped, so that onActivityResult can show
 * the compressed image there, and every compressed path is appended to imageList. Submit checks
 * each row against empty text or the placeholder prompt and needs at least one image. It then
 * shows a spinner and, 1.8 seconds later, dismisses it, shows a success toast and finishes the
 * activity.
 */
package com.mu.lexiang.View;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Model.GlideEngine;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ImageUtil;
import com.mu.lexiang.Utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HuiGouActivity extends BaseActivity {

    /**
     * The view fields are package-private so that HuiGouActivity$$ViewBinder can assign them
     * directly. They are null until ButterKnife.bind has run.
     */
    ImageView topBack;
    TextView topTitle;
    TextView pinpaiTv;
    LinearLayout pinpaiLayout;
    TextView pinleiTv;
    LinearLayout pinleiLayout;
    TextView chengseTv;
    LinearLayout chengseLayout;
    TextView fapiaoTv;
    LinearLayout fapiaoLayout;
    TextView waiguanTv;
    LinearLayout waiguanLayout;
    ImageView photo1;
    ImageView photo2;
    ImageView photo3;
    TextView huigouSubmit;

    /**
     * Slot 1 to 3 that the next picker result goes into. It is set in onViewClicked just before
     * photoClick and read in onActivityResult.
     */
    private int photoNum = 1;
    /**
     * Created in onCreate on the main thread, so the delayed submit runnable touches the dialog
     * and views on that thread.
     */
    Handler handler;
    /**
     * Paths of compressed images in pick order. Picking slot 1 twice adds two entries, so the list
     * size counts picks rather than filled slots.
     */
    private List<String> imageList =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field here is read, because the fields stay null until then.
        ButterKnife.bind(this);
        handler = new Handler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.huigou_activity;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.pinpai_layout:
                // Options for the brand row, shown in this order in the single-choice dialog.
                String[] pinpai = {"中国黄金", "周大福", "老凤祥", "周生生", "老庙黄金", "周大生", "其它"};
                showAlertDialog(pinpaiTv, pinpai);
                break;
            case R.id.pinlei_layout:
                String[] pinlei = {"金条", "黄金饰品", "其它"};
                showAlertDialog(pinleiTv, pinlei);
                break;
            case R.id.chengse_layout:
                String[] chengse = {"Au999及以上", "18K金", "23K金", "Au99及以上"};
                showAlertDialog(chengseTv, chengse);
                break;
            case R.id.fapiao_layout:
                String[] fapiao = {"仅有发票", "仅有证书", "发票证书都有", "都无"};
                showAlertDialog(fapiaoTv, fapiao);
                break;
            case R.id.waiguan_layout:
                String[] waiguan = {"包装完好", "有划痕或磨损", "弯曲/缺失/断裂等"};
                showAlertDialog(waiguanTv, waiguan);
                break;
            case R.id.photo1:
                // photoNum is set before the picker opens because the result arrives later, in
                // onActivityResult, with no slot information of its own.
                photoNum = 1;
                photoClick();
                break;
            case R.id.photo2:
                photoNum = 2;
                photoClick();
                break;
            case R.id.photo3:
                photoNum = 3;
                photoClick();
                break;
            case R.id.huigou_submit:
                ToastUtil toast = new ToastUtil(getApplicationContext());
                // The checks run in form order and stop at the first unfilled row, so only one
                // prompt is shown per tap.
                if(TextUtils.isEmpty(pinpaiTv.getText()) || "请选择".equals(pinpaiTv.getText())){
                    toast.setTextNoImage("请选择品牌").Short(getApplicationContext(),"").show();
                    return;
                }
                if(TextUtils.isEmpty(pinleiTv.getText()) || "请选择".equals(pinleiTv.getText())){
                    toast.setTextNoImage("请选择品类").Short(getApplicationContext(),"").show();
                    return;
                }
                if(TextUtils.isEmpty(chengseTv.getText()) || "请选择".equals(chengseTv.getText())){
                    toast.setTextNoImage("请选择成色").Short(getApplicationContext(),"").show();
                    return;
                }
                if(TextUtils.isEmpty(fapiaoTv.getText()) || "请选择".equals(fapiaoTv.getText())){
                    toast.setTextNoImage("请选择发票和证书").Short(getApplicationContext(),"").show();
                    return;
                }
                if(TextUtils.isEmpty(waiguanTv.getText()) || "请选择".equals(waiguanTv.getText())){
                    toast.setTextNoImage("请选择产品外观").Short(getApplicationContext(),"").show();
                    return;
                }
                // Passes once any photo slot has received a compressed image.
                if(imageList==null || imageList.size() ==0){
                    toast.setTextNoImage("请上传外观图片").Short(getApplicationContext(),"").show();
                    return;
                }

                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在提交");
                dialog.show();
                // 1.8秒后关闭对话框并结束界面
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        toast.setTextNoImage("提交成功").Long(getApplicationContext(),"").show();
                        finish();
                    }
                }, 1800);

                break;
        }
    }

    /**
     * Item 0 is shown as preselected, but the text view only changes when an item is tapped.
     * Closing the dialog any other way leaves the previous text.
     */
    public void showAlertDialog(TextView view,String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                view.setText(items[which]);
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * On API 23 and later, storage and camera permissions are requested at runtime first. Below
     * that they are granted at install, so the album opens directly.
     */
    private void photoClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {

                            // Opens the album whenever this callback fires, whether or not all
                            // requested permissions were granted.
                            showAlbum();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                        }
                    });
        }else {
            showAlbum();
        }
    }
    /**
     * 压缩图片保存路径 PictureSelector/image/
     */
    private String getCompressPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureSelector/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }
    private void showAlbum() {
        // Opens a single-selection image gallery with a camera entry and compression on. The
        // choice returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(HuiGouActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(2)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)
                .compressSavePath(getCompressPath())
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from this picker is handled. A cancel changes neither imageList
        // nor the slots.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (PictureSelector.obtainMultipleResult(data).get(0) == null){
                return;
            }
            // Only the first selected item is used.
            LocalMedia image = PictureSelector.obtainMultipleResult(data).get(0);
            // Only compressed images are recorded, so an image that was not compressed adds no
            // path and updates no slot.
            if (image.isCompressed()) {
                String path = image.getCompressPath();
                imageList.add(path);
                // photoNum chooses the target view. For example, tapping photo2 sets it to 2, so
                // the image goes into photo2 with paishe_icon passed as the placeholder.
                if (photoNum == 1) {
                    ImageUtil.setImageFile(this, new File(path), R.drawable.paishe_icon, photo1);
                }
                if (photoNum == 2) {
                    ImageUtil.setImageFile(this, new File(path), R.drawable.paishe_icon, photo2);
                }
                if (photoNum == 3) {
                    ImageUtil.setImageFile(this, new File(path), R.drawable.paishe_icon, photo3);
                }
            }
        }
    }
}
