/*
 * Shows a spinning wheel built from a wheel record that ZpDao loads by id, falling back to a fixed
 * six-slice wheel when the record or its options are missing. The id comes from the "businessId"
 * preference when it is set, otherwise from the last id used, otherwise 1. The wheel is rebuilt
 * and its listener reattached in onResume as well as in onCreateView, so edits made in
 * ZpSettingActivity show on return. A spin asks for confirmation, then starts the wheel toward a
 * random slice. While it turns, the result text flickers through random options, and at the end it
 * shows the option the wheel landed on.
 */
package com.dortatra.xjddzhzpp.fragment;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dortatra.xjddzhzpp.R;
import com.dortatra.xjddzhzpp.ZpSettingActivity;
import com.dortatra.xjddzhzpp.db.DatabaseHelper;
import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.dortatra.xjddzhzpp.db.ZpDao;
import com.dortatra.xjddzhzpp.db.entity.ZpBO;
import com.dortatra.xjddzhzpp.db.entity.ZpDetail;
import com.dortatra.xjddzhzpp.listener.RotateListener;
import com.dortatra.xjddzhzpp.view.WheelSurfView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ZpFragment extends Fragment implements View.OnClickListener {

    private TextView resultTv;
    private WheelSurfView wheelSurfView;
    private TextView zpSubjectNameTv;
    private ImageView zpSettingIv;
    /**
     * Remembers the id of the wheel that was last built. sliceCount holds that wheel's number of
     * slices, which is used to pick the stop position.
     */
    private Integer businessIdTemp;
    /**
     * Each build sets this to the wheel's slice count; it is null only before the first build.
     */
    private Integer sliceCount;

    public ZpFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zp_fragment, container, false);
        resultTv = view.findViewById(R.id.result_tv);
        zpSettingIv = view.findViewById(R.id.zpSetting_iv);
        wheelSurfView = view.findViewById(R.id.wheelSurfView);
        zpSubjectNameTv = view.findViewById(R.id.zpSubjectName_tv);

        // 构建转盘
        buildZpWheelSurfView(businessIdTemp, view);
        // 监听转盘
        setRotateListener(view);
        zpSettingIv.setOnClickListener(this);
        return view;
    }

    /**
     * The businessId argument matters only when the preference is blank, and a null argument then
     * falls back to 1. Both branches record the id used in businessIdTemp and pass the loaded
     * record, which may be null, to buildWheelSurfView.
     */
    private void buildZpWheelSurfView(Integer businessId, View view) {
        ZpBO zpBo;
        String businessIdSp = SharedPreferencesHelper.getInstance(view.getContext()).getString("businessId", "");
        if (StringUtils.isNotBlank(businessIdSp)) {
            // A non-blank stored value must parse as an integer; otherwise parseInt throws.
            businessId = Integer.parseInt(businessIdSp);
            businessIdTemp = businessId;
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(view.getContext());
            zpBo = new ZpDao(databaseHelper).getById(businessId);
            WheelSurfView.Builder builder = buildWheelSurfView(zpBo);
            wheelSurfView.setConfig(builder);
        } else {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(view.getContext());
            ZpDao zpDao = new ZpDao(databaseHelper);
            // For example, with no preference and businessIdTemp still null, record 1 is loaded;
            // later rebuilds reuse whatever id was loaded last.
            businessId = businessId == null ? 1 : businessId;
            zpBo = zpDao.getById(businessId);
            businessIdTemp = businessId;
            WheelSurfView.Builder builder = buildWheelSurfView(zpBo);
            wheelSurfView.setConfig(builder);
        }
    }

    private WheelSurfView.Builder buildWheelSurfView(ZpBO zpBO) {
        // When the record or its parts are missing, or it has no options, a default six-slice
        // wheel is shown, so sliceCount is set to 6 to match.
        if (zpBO == null || zpBO.getZp() == null || zpBO.getDetails() == null || zpBO.getDetails().isEmpty()) {
            Integer[] mColors = new Integer[]{Color.parseColor("#fef9f7"), Color.parseColor("#fbc6a9"),
                    Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"),
                    Color.parseColor("#fbc6a9")};
            String[] mDeses = new String[]{"神话故事1", "哈哈哈哈1", "吼吼吼吼1", "谢谢参与1", "啦啦啦啦1",
                    "微信红包1"};
            sliceCount = 6;
            zpSubjectNameTv.setText("自定义");
            return new WheelSurfView.Builder().setmColors(mColors).setmDeses(mDeses).setmType(1).setmTypeNum(6)
                    .build();
        }
        // Slice labels are the option names in detail order, one label per option.
        List<String> options = zpBO.getDetails().stream().map(ZpDetail::getOptionName).collect(Collectors.toList());
        String[] mDeses = options.stream().toArray(String[]::new);
        int size = options.size();
        List<Integer> colors = new ArrayList<>();
        // Exactly one color is added per option, because the mod cases do not overlap. Colors
        // cycle through nineteen entries by i % 19, counting from 1. The first option takes the
        // mod 1 color, the nineteenth takes the mod 0 color, and the twentieth repeats the first
        // option's color.
        for (int i = 1; i <= size; i++) {
            int mod = i % 19;
            if (0 == mod) {
                colors.add(Color.parseColor("#EBC79E"));
            }
            if (1 == mod) {
                colors.add(Color.parseColor("#CD7F32"));
            }
            if (2 == mod) {
                colors.add(Color.parseColor("#FFA500"));
            }
            if (3 == mod) {
                colors.add(Color.parseColor("#FFC107"));
            }
            if (4 == mod) {
                colors.add(Color.parseColor("#FFFF00"));
            }
            if (5 == mod) {
                colors.add(Color.parseColor("#9ACD32"));
            }
            if (6 == mod) {
                colors.add(Color.parseColor("#008000"));
            }
            if (7 == mod) {
                colors.add(Color.parseColor("#A8A8A8"));
            }
            if (8 == mod) {
                colors.add(Color.parseColor("#0000FF"));
            }
            if (9 == mod) {
                colors.add(Color.parseColor("#8A2BE2"));
            }
            if (10 == mod) {
                colors.add(Color.parseColor("#800080"));
            }
            if (11 == mod) {
                colors.add(Color.parseColor("#DC143C"));
            }
            if (12 == mod) {
                colors.add(Color.parseColor("#A67D3D"));
            }
            if (13 == mod) {
                colors.add(Color.parseColor("#527F76"));
            }
            if (14 == mod) {
                colors.add(Color.parseColor("#4D4DFF"));
            }
            if (15 == mod) {
                colors.add(Color.parseColor("#DB9370"));
            }
            if (16 == mod) {
                colors.add(Color.parseColor("#8FBC8F"));
            }
            if (17 == mod) {
                colors.add(Color.parseColor("#9932CD"));
            }
            if (18 == mod) {
                colors.add(Color.parseColor("#E47833"));
            }
        }
        // The wheel's title comes from the record's subject name.
        zpSubjectNameTv.setText(zpBO.getZp().getSubjectName());
        Integer[] mColors = colors.stream().toArray(Integer[]::new);
        // sliceCount follows the number of options, so a random stop always falls on an existing one.
        sliceCount = size;
        return new WheelSurfView.Builder().setmColors(mColors).setmDeses(mDeses).setmType(1).setmTypeNum(size)
                .build();
    }

    /**
     * Replaces any earlier listener each time it is called. The view passed in supplies the
     * confirmation dialog's context.
     */
    private void setRotateListener(View view) {
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView go) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("温馨提示");
                builder.setMessage("命运齿轮开始转动？");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int position;
                        if (ZpFragment.this.sliceCount != null) {
                            // Picks a position from 1 to sliceCount inclusive. For example, six slices
                            // give nextInt(6) + 1, which is 1..6.
                            position = new Random().nextInt(ZpFragment.this.sliceCount) + 1;
                        } else {
                            // When no build has set sliceCount, nextInt(7) + 1 gives a position
                            // from 1 to 7.
                            position = new Random().nextInt(7) + 1;
                        }
                        ZpFragment.this.wheelSurfView.startRotate(position);
                    }
                });

                // Cancel adds no action of its own; the dialog closes itself.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                // 显示对话框
                builder.show();
            }

            @Override
            public void rotating(ValueAnimator valueAnimator, String[] mDeses, int size) {
                float value = (float) valueAnimator.getAnimatedValue();
                // 控制字体滚动的
                if (Math.round(value) % size == 0) {
                    String s = mDeses[new Random().nextInt(mDeses.length)];
                    resultTv.setText(s);
                }
            }

            @Override
            public void rotateEnd(int position, String des) {
                // The landed option's text replaces the last label shown during the spin.
                resultTv.setText(des);
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zpSetting_iv) {
            // Returning from settings goes through onResume, which rebuilds the wheel from the
            // current preference.
            startActivity(new Intent(v.getContext(), ZpSettingActivity.class));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 构建转盘
        buildZpWheelSurfView(businessIdTemp, getView());
        // 监听转盘
        setRotateListener(getView());
        // Clears the result of any earlier spin so the rebuilt wheel starts with an empty result.
        resultTv.setText("");
    }
}
