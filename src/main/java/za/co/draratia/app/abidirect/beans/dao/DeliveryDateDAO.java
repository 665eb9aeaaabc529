/*
 * Declares the Room data access for DeliveryDate rows: insert or replace one, empty the table, and
 * look up a single row by its date, account and type.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.DeliveryDate;

@Dao
public interface DeliveryDateDAO {
    /**
     * On a key collision the stored row is overwritten instead of a conflict being raised.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addDeliveryDate(DeliveryDate deliveryDate);

    @Query("delete from DeliveryDate")
    void deleteAll();

    /**
     * Returns the first delivery date row with this date, account and type, or null.
     */
    @Query("select * from DeliveryDate where date = :date and account = :account and type = :type")
    DeliveryDate getByDateAccountType(String date, String account, String type);
}
