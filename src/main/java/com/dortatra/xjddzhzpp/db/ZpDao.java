/*
 * Reads and writes subjects in zp_tb and their options in zp_detail_tb through one writable
 * database opened at construction. A new subject is added with insertZp, and its returned row id
 * is then passed as zpFid to insertZpDetail to store its options. getById rebuilds a subject
 * together with its options, while getZpAllList returns the subjects alone. Each statement runs on
 * its own, with no shared transaction.
 */
package com.dortatra.xjddzhzpp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortatra.xjddzhzpp.db.entity.Zp;
import com.dortatra.xjddzhzpp.db.entity.ZpBO;
import com.dortatra.xjddzhzpp.db.entity.ZpDetail;

import java.util.ArrayList;
import java.util.List;

public class ZpDao {
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public ZpDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        // Opening the database here runs DatabaseHelper.onCreate on first use, so the tables and
        // seed rows exist before any query.
        this.db = dbHelper.getWritableDatabase();
    }

    public long insertZp(Zp zp) {
        ContentValues values = new ContentValues();
        values.put("subjectName", zp.getSubjectName());
        values.put("systemFlag", zp.getSystemFlag());
        // Returns the new AUTOINCREMENT row id, or -1 if SQLite rejects the insert.
        return db.insert("zp_tb", null, values);
    }

    public long deleteZp(Integer id) {
        String whereClause = "id = ?";
        String[] whereArgs = new String[]{"" + id};
        // Returns the number of deleted rows (0 for an unknown id); option rows whose fid equals
        // this id stay in zp_detail_tb.
        return db.delete("zp_tb", whereClause, whereArgs);
    }

    public boolean insertZpDetail(List<ZpDetail> list, long zpFid) {
        String whereClause;
        String[] whereArgs;
        // Replaces a subject's options: with zpFid 7, every row with fid 7 is deleted and then one
        // row is inserted per list entry, while zpFid 0 skips the delete; insert results are not
        // checked, so the method returns true even if rows fail.
        if (zpFid != 0) {
            whereClause = "fid = ?";
            whereArgs = new String[]{"" + zpFid};
            db.delete("zp_detail_tb", whereClause, whereArgs);
        }

        list.stream().forEach(listT -> {
            ContentValues values = new ContentValues();
            // The fid is stored as text, but the INTEGER column's affinity turns a value such as
            // "7" into the integer 7.
            values.put("fid", "" + zpFid);
            values.put("optionName", listT.getOptionName());
            db.insert("zp_detail_tb", null, values);
        });
        return true;
    }

    public boolean updateZp(Zp zp) {
        ContentValues values = new ContentValues();
        // Only subjectName changes and systemFlag keeps its stored value; the result is true even
        // when no row matches the id.
        values.put("subjectName", zp.getSubjectName());

        String whereClause = "id = ?";
        String[] whereArgs = new String[]{String.valueOf(zp.getId())};

        db.update("zp_tb", values, whereClause, whereArgs);
        return true;
    }

    public ZpBO getById(Integer id) {
        String[] args = new String[]{String.valueOf(id)};
        Cursor cursor = db.rawQuery("select * from zp_tb where id = ?", args);

        ZpBO zpBO = new ZpBO();
        Zp zp = new Zp();

        // 检查游标是否包含数据
        if (cursor != null && cursor.moveToFirst()) {
            String subjectName = cursor.getString(cursor.getColumnIndex("subjectName"));
            int systemFlag = cursor.getInt(cursor.getColumnIndex("systemFlag"));
            int idN = cursor.getInt(cursor.getColumnIndex("id"));

            zp.setId(idN);
            zp.setSubjectName(subjectName);
            zp.setSystemFlag(systemFlag);
            zpBO.setZp(zp);
            // 关闭游标
            cursor.close();

            // Reuses args because option rows carry the subject id as fid; a subject with no
            // options gets an empty list, while an unknown id returns null.
            cursor = db.rawQuery("select * from zp_detail_tb where fid = ?", args);
            List<ZpDetail> list = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    ZpDetail zpDetail = new ZpDetail();
                    int eid = cursor.getInt(cursor.getColumnIndex("id"));
                    int fid = cursor.getInt(cursor.getColumnIndex("fid"));
                    String optionName = cursor.getString(cursor.getColumnIndex("optionName"));
                    zpDetail.setId(eid);
                    zpDetail.setFid(fid);
                    zpDetail.setOptionName(optionName);
                    list.add(zpDetail);
                } while (cursor.moveToNext());
            }

            // 关闭游标
            cursor.close();
            zpBO.setDetails(list);
            return zpBO;
        } else {
            // 如果没有数据，确保关闭游标，然后返回null
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    public List<ZpBO> getZpAllList() {
        // Lists every subject in the order SQLite returns them, with no ORDER BY, and never loads
        // options, so each ZpBO has only its Zp set.
        Cursor cursor = db.rawQuery("select * from " + "zp_tb", null);
        List<ZpBO> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ZpBO zpBO = new ZpBO();
                Zp zp = new Zp();
                String subjectName = cursor.getString(cursor.getColumnIndex("subjectName"));
                int systemFlag = cursor.getInt(cursor.getColumnIndex("systemFlag"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));

                zp.setSubjectName(subjectName);
                zp.setSystemFlag(systemFlag);
                zp.setId(id);

                zpBO.setZp(zp);
                list.add(zpBO);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
