/*
 * Room DAO whose only operation removes every row from the Route table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface RouteDAO {
    @Query("delete from Route")
    void deleteAll();
}
