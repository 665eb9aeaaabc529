/*
 * Declares the Room queries and the replacing insert for SalesTarget rows, which
 * SalesTargetDAO_Impl carries out.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.SalesTarget;

@Dao
public interface SalesTargetDAO {

        /**
         * On a conflict the existing row is replaced instead of the insert failing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        void addSalesTarget(SalesTarget salesTarget);

        @Query("select * from SalesTarget")
        List<SalesTarget> getAll();

        /**
         * Returns the same rows as getSalesTarget, as a list that is empty when no row has the id.
         */
        @Query("select * from SalesTarget where id = :id")
        List<SalesTarget> getAllByExample(int id);

        /**
         * The same query as getAllByExample; callers can use either one.
         */
        @Query("select * from SalesTarget where id = :id")
        List<SalesTarget> getSalesTarget(int id);

        /**
         * Removes every row in one statement, with no WHERE clause.
         */
        @Query("delete from SalesTarget")
        void deleteAll();

        /**
         * Select by id
         * @param id
         * @return SalesTarget
         */
        @Query("select * from SalesTarget where id = :id")
        SalesTarget getByExample(int id);

        /**
         * Select by keys
         * @param ids
         * @return List of SalesTarget
         */
        @Query("select * from SalesTarget where id in (:ids)")
        List<SalesTarget> getAllWithIds(long[] ids);
}
