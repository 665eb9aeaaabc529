/*
 * Declares Room's access to CreditData rows, which hold credit figures and a blocking status, all
 * stored as text.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CreditData;

@Dao
public interface CreditDataDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCreditData(CreditData creditData);

    @Query("delete from CreditData")
    void deleteAll();

    /**
     * Returns every row with no filter; the list is empty when nothing is stored.
     */
    @Query("select * from CreditData")
    List<CreditData> getAll();
}
