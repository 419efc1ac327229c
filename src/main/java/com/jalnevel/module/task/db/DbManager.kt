/*
 * Builds and holds one process-wide Room database file, task.db, over the TaskBean and
 * TaskParentBean tables, and hands out their DAOs. Callers get it through getInstance, which
 * creates it once under a lock using the application context. They then reach the DAOs through the
 * abstract getters or the matching properties. Queries may run on the main thread, and when no
 * migration path exists Room drops and rebuilds the tables instead of failing.
 */
package com.jalnevel.module.task.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.task.db.dao.TaskBeanDao
import com.jalnevel.module.task.db.dao.TaskParentBeanDao

@Database(
    entities = [TaskBean::class,
        TaskParentBean::class ],
    version = 1, exportSchema = false
)

abstract class DbManager : RoomDatabase() {

    abstract fun getTaskBeanDao(): TaskBeanDao

    abstract fun getTaskParentBeanDao(): TaskParentBeanDao

    /**
     * Property form of the DAO getter; the JvmName keeps its JVM getter from clashing with the
     * abstract getTaskBeanDao() of the same signature.
     */
    val taskBeanDao: TaskBeanDao @JvmName("taskBeanDaoOf") get() = getTaskBeanDao()

    /**
     * Same JvmName renaming as above, avoiding a clash with getTaskParentBeanDao().
     */
    val taskParentBeanDao: TaskParentBeanDao @JvmName("taskParentBeanDaoOf") get() = getTaskParentBeanDao()

    companion object {
        const val TAG = "DbManager"

        // Each registered migration only empties taskbean and changes no columns, so stepping
        // through it discards all cached task rows but keeps taskparentbean.
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM taskbean") //用之前先清空表
            }
        }
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM taskbean") //用之前先清空表
            }
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM taskbean") //用之前先清空表
            }
        }
        /**
         * “@Volatile”是用来让JVM知道Singleton的实例总是同步更新和所有线程已准备就绪。
         * */
        @Volatile
        private var instance: DbManager? = null

        // The first null check skips the lock once the database exists; the second, inside
        // synchronized, stops two threads that both saw null from building two databases.
        fun getInstance(context: Context): DbManager? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // TRUNCATE journal mode is set in place of Room's automatic choice; the
                        // callback below only logs when the file is first created and on each
                        // open.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            DbManager::class.java,
                            "task.db"
                        )
                            .setJournalMode(JournalMode.TRUNCATE)
                            .addCallback(object : Callback() {
                                //添加创建回调
                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    super.onCreate(db)
                                    Log.d(
                                        TAG,
                                        "onCreate"
                                    )
                                }

                                override fun onOpen(db: SupportSQLiteDatabase) {
                                    super.onOpen(db)
                                    Log.d(
                                        TAG,
                                        "onOpen"
                                    )
                                }
                            })
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            /** 增加数据库升级的恢复机制 */
                            .fallbackToDestructiveMigration()
                            /** 允许Room在主线程中查询数据 */
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            // Every call after the first returns this same instance.
            return instance
        }
    }
}
