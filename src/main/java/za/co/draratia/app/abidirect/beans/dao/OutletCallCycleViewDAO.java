/*
 * Declares Room queries over OutletCallCycleView: full reads, lookups by id, deletion of all rows,
 * and a joined read that adds outlet fields to call cycle entries.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;

@Dao
public interface OutletCallCycleViewDAO {

    @Query("select * from OutletCallCycleView")
    List<OutletCallCycleView> getAll();

    @Query("select * from OutletCallCycleView where id in (:ids)")
    List<OutletCallCycleView> getAllWithIds(long[] ids);

    @Query("select * from OutletCallCycleView where id = :a")
    List<OutletCallCycleView> getAllByExample(int a);

    @Query("select * from OutletCallCycleView where id = :a")
    OutletCallCycleView getByExample(int a);

    @Query("delete from OutletCallCycleView")
    void deleteAll();

    /**
     * Starts from CallCycle and left-joins both the view and outlet on the outlet number. A call
     * cycle entry with no matching view row therefore still appears, with null view columns.
     * Results are sorted by sequence, then by description.
     */
    @Query("" +
            "select m.id, m.description, m.address, m.class_of_trade, m.checklist, m.account, " +
            "m.completed, " +
            "p.los_name AS 'los_name', " +
            "p.mlp_indicator AS 'mlp_indicator' " +
            "from CallCycle c " +
            "LEFT JOIN outletcallcycleview m ON c.outlet_number=m.account " +
            "LEFT JOIN outlet p ON p.account = c.outlet_number " +
            "ORDER BY sequence, m.description")
    List<OutletCallCycleView> getAllWithMlpIndicator();

}
