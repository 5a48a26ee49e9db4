/*
 * Database session for the ReplaceBatteryBean table. It copies that DAO's config, sets the
 * requested identity scope on the copy, and registers the DAO under the entity class so the
 * session can route operations on that class to it.
 */
package com.example.fullenergy.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig replaceBatteryBeanDaoConfig;

    private final ReplaceBatteryBeanDao replaceBatteryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The shared config is cloned so that this session's identity scope belongs to it alone.
        replaceBatteryBeanDaoConfig = daoConfigMap.get(ReplaceBatteryBeanDao.class).clone();
        replaceBatteryBeanDaoConfig.initIdentityScope(type);

        replaceBatteryBeanDao = new ReplaceBatteryBeanDao(replaceBatteryBeanDaoConfig, this);

        registerDao(ReplaceBatteryBean.class, replaceBatteryBeanDao);
    }
    
    /**
     * Empties the identity cache, so later loads build entities from the database again.
     */
    public void clear() {
        replaceBatteryBeanDaoConfig.clearIdentityScope();
    }

    public ReplaceBatteryBeanDao getReplaceBatteryBeanDao() {
        return replaceBatteryBeanDao;
    }

}
