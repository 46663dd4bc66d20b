/*
 * Lists every stored subject in a RecyclerView and lets the user open the editor to add one. getDb
 * reads all subjects through ZpDao and turns each into a ZpData carrying the remove icon, name and
 * id. It then installs a fresh ZpItemAdapter over that list. getDb runs on create, on every
 * resume, and when the adapter reports a deletion through deleteSubjectClick; the resume call is
 * what makes subjects saved in ZpEditActivity appear on return.
 */
package com.dortatra.xjddzhzpp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortatra.xjddzhzpp.adapter.ZpItemAdapter;
import com.dortatra.xjddzhzpp.db.DatabaseHelper;
import com.dortatra.xjddzhzpp.db.ZpDao;
import com.dortatra.xjddzhzpp.db.entity.Zp;
import com.dortatra.xjddzhzpp.db.entity.ZpBO;
import com.dortatra.xjddzhzpp.style.ColumnSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ZpSettingActivity extends AppCompatActivity implements View.OnClickListener, ZpItemAdapter.DeleteSubjectClickListener {
    private RecyclerView recyclerView;
    private List<ZpItemAdapter.ZpData> zpDataList;
    private ZpItemAdapter zpItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zp_setting);

        ImageView backIv = findViewById(R.id.back_iv);
        ImageView zpEditMainAddIv = findViewById(R.id.zp_edit_main_add_iv);

        backIv.setOnClickListener(this);
        zpEditMainAddIv.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView_zp);
        recyclerView.addItemDecoration(new ColumnSpacingItemDecoration(16));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        zpDataList = new ArrayList<>();
        // Because onResume follows onCreate, the list is loaded twice on first display.
        getDb();
    }

    @Override
    public void onClick(View v) {
        if (R.id.zp_edit_main_add_iv == v.getId()) {
            Intent intent = new Intent(this, ZpEditActivity.class);
            this.startActivity(intent);
        } else if (R.id.back_iv == v.getId()) {
            this.finish();
        }
    }

    /**
     * 获取数据库中的主题列表
     */
    private void getDb() {
        // Each call replaces both the list and the adapter rather than updating them, so the view
        // matches the database as of the call.
        zpDataList = new ArrayList<>();

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        ZpDao dao = new ZpDao(databaseHelper);
        List<ZpBO> zpAllList = dao.getZpAllList();
        // A null or empty result leaves the list empty, and the adapter is still set.
        if (null != zpAllList && zpAllList.size() > 0) {
            zpAllList.forEach(objRow -> {
                Zp zp = objRow.getZp();
                ZpItemAdapter.ZpData data = new ZpItemAdapter.ZpData(R.mipmap.ic_remove, zp.getSubjectName(), zp.getId());
                zpDataList.add(data);
            });
        }

        zpItemAdapter = new ZpItemAdapter(zpDataList, this, this);
        recyclerView.setAdapter(zpItemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDb();
    }

    @Override
    public void deleteSubjectClick() {
        getDb();
    }
}
