/*
 * Wraps the greenDAO session for ReplaceBatteryBean records: insert one or many, update, delete
 * one, by code or all, and query by id, mobile, raw SQL or all rows. Each method fetches the
 * session from the DaoManager set up in the constructor. Write methods other than the single
 * insert catch any exception and return false instead of throwing. changOff2Replace builds a new
 * ReplaceBatteryBean from an OfflineReplaceBean, which a caller can then pass to the insert
 * methods.
 */
package com.example.fullenergy.greendao;

import android.content.Context;
import android.util.Log;

import com.example.fullenergy.bean.OfflineReplaceBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @description: [充电]
 *
 * 换电记录的数据库操作
 * <p>
 * 实现功能：
 * 1.增，改，删，查
 **/
public class ReplaceBatteryDaoUtils {

    /**
     * Log tag, used only by the single-row insert.
     */
    private static final String TAG = ReplaceBatteryDaoUtils.class.getSimpleName();

    private DaoManager mManager;



    public ReplaceBatteryDaoUtils(Context context) {
        // init(context) runs here, before any method calls getDaoSession on the manager.
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    public boolean insertReplaceBatteryBean(ReplaceBatteryBean replaceBatteryBean) {
        boolean flag = false;
        long result = mManager.getDaoSession().getReplaceBatteryBeanDao().insert(replaceBatteryBean);
        // The row id returned by greenDAO's insert is compared with -1; any other value counts as
        // success. This method has no try/catch, so a database exception reaches the caller.
        flag = result == -1 ? false : true;
        Log.i(TAG, "insert ReplaceBatteryBean :" + flag + "-->" + replaceBatteryBean.toString());
        return flag;
    }

    /**
     * 插入多条数据，在一个事务中执行
     *
     * @param beans
     * @return
     */
    public boolean insertMultReplaceBatteryBean(final List<ReplaceBatteryBean> beans) {
        boolean flag = false;
        try {
            // runInTx wraps every insert in one transaction, so an exception aborts the whole
            // batch and the method returns false. An empty list commits nothing and returns true,
            // while a null list fails inside run and returns false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (ReplaceBatteryBean bean : beans) {
                        // insertOrReplace overwrites an existing row with the same key instead of
                        // failing on it.
                        mManager.getDaoSession().insertOrReplace(bean);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean updateReplaceBatteryBean(ReplaceBatteryBean replaceBatteryBean) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(replaceBatteryBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteReplaceBatteryBean(ReplaceBatteryBean replaceBatteryBean) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(replaceBatteryBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Clears the whole ReplaceBatteryBean table, not only matching rows.
            mManager.getDaoSession().deleteAll(ReplaceBatteryBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有换电记录
     *
     * @return
     */
    public List<ReplaceBatteryBean> queryAllReplaceBatteryBean() {
        return mManager.getDaoSession().loadAll(ReplaceBatteryBean.class);
    }

    public ReplaceBatteryBean queryReplaceBatteryBeanById(long key) {
        return mManager.getDaoSession().load(ReplaceBatteryBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<ReplaceBatteryBean> queryReplaceBatteryBeanByNativeSql(String sql, String[] conditions) {
        // The sql text is the clause greenDAO appends after its own SELECT, and conditions fill
        // its ? placeholders in order.
        return mManager.getDaoSession().queryRaw(ReplaceBatteryBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     */
    public List<ReplaceBatteryBean> queryReplaceBatteryBeanByQueryBuilder(long id) {
        QueryBuilder<ReplaceBatteryBean> queryBuilder = mManager.getDaoSession().queryBuilder(ReplaceBatteryBean.class);
        // Returns a list, empty when no row has this Id, rather than null like
        // queryReplaceBatteryBeanById.
        return queryBuilder.where(ReplaceBatteryBeanDao.Properties.Id.eq(id)).list();
    }


    /**
     * 使用queryBuilder进行查询
     */
    public List<ReplaceBatteryBean> queryReplaceBatteryBeanByMobile(String mobile) {
        QueryBuilder<ReplaceBatteryBean> queryBuilder = mManager.getDaoSession().queryBuilder(ReplaceBatteryBean.class);
        return queryBuilder.where(ReplaceBatteryBeanDao.Properties.Mobile.eq(mobile)).list();
    }

    public boolean deleteByCode(String code) {
        QueryBuilder<ReplaceBatteryBean> queryBuilder = mManager.getDaoSession().queryBuilder(ReplaceBatteryBean.class);
        queryBuilder.where(ReplaceBatteryBeanDao.Properties.ReplaceCode.eq(code));
        List<ReplaceBatteryBean> list = queryBuilder.list();
        // No row with this code means nothing to delete, so false is returned without touching the
        // database.
        if (list==null||list.size()==0){
            return false;
        }
        boolean flag = false;
        try {
            // Only the first matching row is deleted; if several rows share the code, the rest
            // stay.
            mManager.getDaoSession().delete(list.get(0));
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 离线换电数据转成在线换电数据
     * @param offlineReplaceBean
     * @return
     */
    public ReplaceBatteryBean changOff2Replace(OfflineReplaceBean offlineReplaceBean) {
        ReplaceBatteryBean replaceBatteryBean=new ReplaceBatteryBean();
        // No id: the database assigns a new one on insert, so converted records never collide.
        replaceBatteryBean.setId(null);
        replaceBatteryBean.setMobile(offlineReplaceBean.getA());
        replaceBatteryBean.setYuan_battery(offlineReplaceBean.getB());
        replaceBatteryBean.setNew_battery(offlineReplaceBean.getC());
        replaceBatteryBean.setCabinet_number(offlineReplaceBean.getD());
        replaceBatteryBean.setStart_time(offlineReplaceBean.getE());
        replaceBatteryBean.setEnd_time(offlineReplaceBean.getF());
        replaceBatteryBean.setYuan_door(offlineReplaceBean.getG());
        replaceBatteryBean.setNew_door(offlineReplaceBean.getH());
        replaceBatteryBean.setYuan_soc(offlineReplaceBean.getI());
        replaceBatteryBean.setNew_soc(offlineReplaceBean.getJ());
        replaceBatteryBean.setReplaceCode(offlineReplaceBean.getK());
        replaceBatteryBean.setReplaceType(offlineReplaceBean.getL());
        // Every converted record gets source type 1, whatever the offline bean holds.
        replaceBatteryBean.setSourceType(1);
        return replaceBatteryBean;
    }
}
