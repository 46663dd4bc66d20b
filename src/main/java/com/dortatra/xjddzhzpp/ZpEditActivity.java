/*
 * Lets the user create a new subject or edit an existing one, along with a list of option rows
 * that can be added and removed. onCreate either loads the subject named by the businessId extra
 * and fills one row per stored detail, or starts with three empty rows. addInputCombo builds each
 * row and records its EditText in inputFields. The row's remove icon takes it out of both the
 * layout and that list, so saveOrUpdate reads only rows still shown. subjectId is set only in the
 * edit path, and saveOrUpdate uses it to choose between inserting a new subject and updating the
 * existing one.
 */
package com.dortatra.xjddzhzpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dortatra.xjddzhzpp.db.DatabaseHelper;
import com.dortatra.xjddzhzpp.db.ZpDao;
import com.dortatra.xjddzhzpp.db.entity.Zp;
import com.dortatra.xjddzhzpp.db.entity.ZpBO;
import com.dortatra.xjddzhzpp.db.entity.ZpDetail;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZpEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the EditText of every row currently in the container, in the order added; saveOrUpdate
     * reads options only from this list, not from the layout.
     */
    private List<EditText> inputFields = new ArrayList<>();
    private LinearLayout zpEditInputContainer;
    private EditText zpEditSubjectEt;
    private SharedPreferences sharedPreferences;
    /**
     * Stays null for a new subject; set to the businessId extra when editing, and read by
     * saveOrUpdate to choose update over insert.
     */
    private Integer subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zp_edit);


        ImageView zpEditBackIv = findViewById(R.id.zp_edit_back_iv);
        ImageView zpEditSaveIv = findViewById(R.id.zp_edit_save_iv);

        zpEditSubjectEt = findViewById(R.id.zp_edit_subject_et);
        ImageView zpEditAddIv = findViewById(R.id.zp_edit_add_iv);

        zpEditInputContainer = findViewById(R.id.zp_edit_inputContainer);

        // 加载本地存储数据
        sharedPreferences = getSharedPreferences("mySharedPreferences", Context.MODE_PRIVATE);


        zpEditBackIv.setOnClickListener(this);
        zpEditSaveIv.setOnClickListener(this);
        zpEditSubjectEt.setOnClickListener(this);
        zpEditAddIv.setOnClickListener(this);
        zpEditInputContainer.setOnClickListener(this);


        // 是否传递了businessId
        if (getIntent().hasExtra("businessId")) {
            // 获取要编辑的数据，编辑逻辑
            Integer businessId = getIntent().getIntExtra("businessId", 0);
            // Loads the subject and its option details through ZpDao; the name fills the subject
            // field and each detail becomes one pre-filled, editable row.
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
            ZpDao zpDao = new ZpDao(databaseHelper);
            ZpBO byId = zpDao.getById(businessId);
            Zp zp = byId.getZp();
            List<ZpDetail> details = byId.getDetails();

            zpEditSubjectEt.setText(zp.getSubjectName());

            // Set only here, so a later save takes the update branch; a value of 0 still sends
            // saveOrUpdate down the insert path.
            this.subjectId = businessId;
            details.stream().forEach(detail -> {
                addInputCombo(detail.getOptionName(), false);
            });

        } else {
            // 根据需要设置初始值（添加三行）
            for (int i=0; i < 3; i++) {
                // An empty string with isHint true gives three blank rows with an empty hint.
                addInputCombo("", true);
            }
        }

    }

    @Override
    public void onClick(View v) {

        if (R.id.zp_edit_back_iv == v.getId()) {
            // 返回
            this.finish();
        } else if (R.id.zp_edit_add_iv == v.getId()) {
            // 添加输入行
            addInputCombo("", true);
        } else if (R.id.zp_edit_save_iv == v.getId()) {
            // 保存编辑
            saveOrUpdate();
        }
    }

    /**
     * 保存编辑
     */
    private void saveOrUpdate() {
        // Validation runs in order: blank subject, then no rows at all, then no non-blank row;
        // each failure shows a toast and returns before the database is touched.
        String subjectName = zpEditSubjectEt.getText().toString();
        // 验证主题数据
        if (StringUtils.isBlank(subjectName)) {
            Toast.makeText(ZpEditActivity.this, "请输入正确的主题", Toast.LENGTH_SHORT).show();
            return;
        }

        // 数据验证
        if (null == inputFields || inputFields.size() == 0) {
            Toast.makeText(ZpEditActivity.this, "请输入选项", Toast.LENGTH_SHORT).show();
            return;
        }

        // 过滤掉为空的校验
        List<EditText> validInputFields = new ArrayList<>();
        // Rows whose text is blank are dropped, so rows "A", "" and "  " save only "A"; the blank
        // rows stay on screen.
        for (EditText inputField : inputFields) {
            if (inputField != null && StringUtils.isNotBlank(inputField.getText().toString())) {
                validInputFields.add(inputField);
            }
        }
        if (validInputFields.size() == 0) {
            Toast.makeText(ZpEditActivity.this, "请输入选项", Toast.LENGTH_SHORT).show();
            return;
        }


        // 保存主题与详情
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        ZpDao zpDao = new ZpDao(databaseHelper);

        // A null or 0 subjectId means a new subject: insert it with system flag 1, then insert its
        // options with fid set to the new row id narrowed to int.
        if (null == subjectId || subjectId == 0) {
            Zp insertZp = new Zp();
            insertZp.setSubjectName(subjectName);
            insertZp.setSystemFlag(1);
            long zpId = zpDao.insertZp(insertZp);
            List<ZpDetail> insertList = new ArrayList<>();
            validInputFields.stream().forEach(objRow -> {
                String optionName = objRow.getText().toString();
                ZpDetail insertRow = new ZpDetail();
                insertRow.setOptionName(optionName);
                insertRow.setFid((int) zpId);
                insertList.add(insertRow);
            });

            zpDao.insertZpDetail(insertList, zpId);
        } else {
            // For an existing subject only the id and name are set before updateZp; the option
            // list is then passed to insertZpDetail with the same subject id.
            Zp updateZp = new Zp();
            updateZp.setId(subjectId);
            updateZp.setSubjectName(subjectName);
            zpDao.updateZp(updateZp);
            List<ZpDetail> insertList = new ArrayList<>();
            validInputFields.stream().forEach(objRow -> {
                String optionName = objRow.getText().toString();
                ZpDetail updateRow = new ZpDetail();
                updateRow.setOptionName(optionName);
                updateRow.setFid(subjectId);
                insertList.add(updateRow);
            });

            zpDao.insertZpDetail(insertList, subjectId);
        }

        // Closes the screen after either save path; ZpSettingActivity reloads its list in
        // onResume, so the change shows there on return.
        this.finish();

    }

    /**
     * Converts density-independent pixels to pixels with rounding; at density 2.75, 30 dp gives
     * 82.5, which rounds to 83.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Builds one horizontal row of a remove icon plus a weighted EditText and appends it to the
     * container; text becomes the hint when isHint is true, otherwise editable content.
     */
    private void addInputCombo(String text, boolean isHint) {
        // 创建输入框和删除图标的布局
        LinearLayout newLinearCombo = new LinearLayout(this);
        newLinearCombo.setOrientation(LinearLayout.HORIZONTAL);
        newLinearCombo.setGravity(android.view.Gravity.CENTER_VERTICAL); // 设置垂直居中
        newLinearCombo.setPadding(0, 10, 8, 10); // 设置内边距

        // 添加删除图标
        ImageView removeLinearCombo = new ImageView(this);
        removeLinearCombo.setImageResource(R.mipmap.ic_remove); // 设置删除图标

        LinearLayout.LayoutParams removeLinearParams = new LinearLayout.LayoutParams(dpToPx(this, 30), dpToPx(this, 30));

        // Same 10 dp conversion as dpToPx, applied as left and right margin around the 30 dp icon.
        int marginPx = Math.round(10 * this.getResources().getDisplayMetrics().density);
        removeLinearParams.setMargins(marginPx, 0, marginPx, 0); // 设置边距
        removeLinearCombo.setLayoutParams(removeLinearParams); // 设置参数

        // 初始化 EditText
        EditText inputEditText = new EditText(this);

        LinearLayout.LayoutParams inputEditTextParams = new LinearLayout.LayoutParams(
                0, // 使用权重布局填充剩余空间
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        inputEditTextParams.weight = 1; // 使 EditText 占据剩余空间
        inputEditText.setLayoutParams(inputEditTextParams);

        // 设置 EditText 样式
        inputEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_edittext));

        if (isHint) {
            inputEditText.setHint(text);
        } else {
            inputEditText.setText(text);
        }
        // 记录输入框
        inputFields.add(inputEditText);

        newLinearCombo.addView(removeLinearCombo);
        newLinearCombo.addView(inputEditText);

        // 删除图标的点击事件处理
        removeLinearCombo.setOnClickListener(rem -> {
            // 从布局中移除该行
            zpEditInputContainer.removeView(newLinearCombo);
            // Removing the field from inputFields as well as from the layout keeps deleted rows
            // out of the next save.
            inputFields.remove(inputEditText);
        });

        // 将新的行添加到布局中
        zpEditInputContainer.addView(newLinearCombo);

    }

}
