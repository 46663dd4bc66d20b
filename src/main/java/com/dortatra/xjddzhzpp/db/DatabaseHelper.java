/*
 * Creates and seeds the SQLite file that holds subjects (zp_tb) and their options (zp_detail_tb).
 * The two tables are linked by zp_detail_tb.fid, which holds a zp_tb id. getInstance hands out one
 * shared instance. SQLiteOpenHelper calls onCreate once, on the first open of a database file that
 * does not yet exist, and onCreate builds both tables and fills them from the two seed strings.
 * The seeds give explicit ids so that each option's fid points at the right subject.
 */
package com.dortatra.xjddzhzpp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "zp_database.db";
    /**
     * This number is stored in the database file, and SQLiteOpenHelper calls onUpgrade only when
     * it is higher than the stored one, so schema or seed changes reach existing installs only
     * through a raised version.
     */
    private static final int DATABASE_VERSION = 1;

    // 创建表的SQL语句
    private static final String TAG="DB_INIT";
    /**
     * AUTOINCREMENT keeps deleted ids from being reused; because the seed sets ids 1 to 5
     * explicitly, the next inserted subject gets id 6.
     */
    private static final String CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS zp_tb (id INTEGER PRIMARY KEY AUTOINCREMENT, subjectName TEXT NOT NULL, systemFlag INTEGER NOT NULL DEFAULT 0)";
    /**
     * fid carries a zp_tb id, but no foreign key is declared, so SQLite neither checks it nor
     * cascades deletes.
     */
    private static final String CREATE_TABLE_SQL_DETAIL =
            "CREATE TABLE IF NOT EXISTS zp_detail_tb (id INTEGER PRIMARY KEY AUTOINCREMENT, fid INTEGER NOT NULL,optionName TEXT NOT NULL)";

    private static DatabaseHelper instance;
    private Context context;
    /**
     * Inserts five subjects, all with systemFlag 0; the row order (5 before 4) does not matter
     * because each id is given.
     */
    private static String zpSqlInitData = "insert into zp_tb (id,subjectName,systemFlag) values " +
"(1,'真心话大冒险',0),"+
"(2,'五一去哪玩',0),"+
"(3,'今天吃什么？',0),"+
"(5,'答案之书',0),"+
"(4,'地区随机大挑战',0);";

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Seeds options 1 to 89, whose fid values 1 to 5 must match the ids in zpSqlInitData; after
     * this seed the next AUTOINCREMENT option id is 90.
     */
    private static String zpDetailInitData = "insert into zp_detail_tb(id,fid,optionName) values (1,1,'睡觉上几次厕所')," +
            "(2,1,'每天睡觉会想起谁')," +
            "(3,1,'最喜欢的女明星')," +
            "(4,1,'猫和狗更喜欢哪个')," +
            "(5,1,'最糗的事情是什么')," +
            "(6,1,'多久挖一次鼻孔')," +
            "(7,1,'最后尿床是在多大')," +
            "(8,1,'用一种动物形容我')," +

            "(9,4,'北京')," +
            "(10,4,'杭州')," +
            "(11,4,'成都')," +
            "(12,4,'重庆')," +
            "(13,4,'西安')," +
            "(14,4,'上海')," +
            "(15,4,'三亚')," +
            "(16,4,'苏州')," +
            "(17,4,'福建厦门')," +
            "(18,4,'青岛')," +
            "(19,4,'丽江')," +
            "(20,4,'广州')," +
            "(21,4,'广西桂林')," +
            "(22,4,'武汉')," +
            "(23,4,'哈尔滨')," +
            "(24,4,'大理')," +
            "(25,3,'饺子')," +
            "(26,3,'鸡蛋饼')," +
            "(27,3,'杂酱面')," +
            "(28,3,'杂酱面')," +
            "(29,3,'土豆丝盖面')," +
            "(30,3,'西红柿炒鸡蛋')," +
            "(31,3,'辣椒炒肉')," +
            "(32,3,'康师傅方便面')," +
            "(33,3,'酸汤面')," +
            "(34,3,'小龙虾')," +
            "(35,3,'馒头')," +
            "(36,3,'清蒸鲈鱼')," +
            "(37,3,'土豆烧鸡')," +
            "(38,3,'排骨炖玉米')," +
            "(39,3,'猪脚饭')," +
            "(40,3,'烧鸭')," +

            "(41,2,'四川九寨沟')," +
            "(42,2,'八达岭长城')," +
            "(43,2,'杭州西湖')," +
            "(44,2,'安徽黄山')," +
            "(45,2,'张家界武陵源')," +
            "(46,2,'北京故宫')," +
            "(47,2,'颐和园')," +
            "(48,2,'桐乡乌镇')," +
            "(49,2,'苏州园林')," +
            "(50,2,'鼓浪屿')," +
            "(51,2,'南京夫子庙')," +
            "(52,2,'大理古城')," +
            "(53,2,'北京天坛')," +
            "(54,2,'南京中山陵')," +
            "(55,2,'云南丽江古城')," +
            "(56,2,'北京奥林匹克')," +
            "(57,2,'泰山')," +
            "(58,2,'西安大雁塔')," +
            "(59,2,'济南第一泉')," +
            "(60,1,'你小时候的外号')," +
            "(61,1,'您最宝贵的财富')," +
            "(62,1,'最喜欢的食物')," +
            "(63,1,'第一封情书内容')," +
            "(64,3,'丝瓜炒蛋')," +
            "(65,3,'酸汤鱼片')," +
            "(66,3,'红烧鸡翅')," +
            "(67,3,'芹菜炒牛肉')," +
            "(68,4,'天津')," +
            "(69,4,'南京')," +
            "(70,4,'香港')," +
            "(71,4,'珠海')," +
            "(72,5,'别太赶了')," +
            "(73,5,'别想了')," +
            "(74,5,'不')," +
            "(75,5,'不然呢')," +
            "(76,5,'不要抱期望')," +
            "(77,5,'要求不要太高')," +
            "(78,5,'这是必然不要抗拒')," +
            "(79,5,'不要浪费精力')," +
            "(80,5,'不要浪费你的时间了')," +
            "(81,5,'不要做的过火了')," +
            "(82,5,'不用担心')," +
            "(83,5,'车到山前必有路')," +
            "(84,5,'答案就在你身边')," +
            "(85,5,'大胆一点')," +
            "(86,5,'大方一点')," +
            "(87,5,'等等')," +
            "(88,5,'放轻松点慢慢来')," +
            "(89,5,'好运将会降临');";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Keeps the application context rather than the caller's, so the shared instance does not hold
     * an Activity reachable.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 执行创建表格的SQL语句
        Log.i(TAG,"数据库开始初始化:");
        // Each table is created before its seed insert runs; SQLiteOpenHelper wraps onCreate in a
        // transaction, so a failing statement leaves no half-built schema and onCreate runs again
        // on the next open.
        db.execSQL(CREATE_TABLE_SQL);
        db.execSQL(zpSqlInitData);
        db.execSQL(CREATE_TABLE_SQL_DETAIL);
        db.execSQL(zpDetailInitData);
        Log.i(TAG,"数据库初始化完成:");
    }

}
