package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface DeliveryDateXDAO {
    /**
     * Returns the delivery dates of the account from startDate to endDate, both included.
     */
    @Query("select date from DeliveryDate where account = :account and date between :startDate and :endDate")
    List<String> getBetween(String account, String startDate, String endDate);
}
