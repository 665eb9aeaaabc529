package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ReturnType;

@Dao
public interface ReturnTypeDAO {


    //CRUD methods, C=create, R=read, U=update, D=delete

    //Use a conflict strategy here
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addReturnType(ReturnType returnType);

    //Returns the return types with the given id; Room binds ":a" to the parameter named "a"
    @Query("select * from ReturnType where id = :a")
    List<ReturnType> getReturnType(long a);

    /**
     * This runs the same query as getReturnType and returns every row with that id.
     */
    @Query("select * from ReturnType where id = :a")
    List<ReturnType> getAllByExample(long a);

    @Query("select * from ReturnType")
    List<ReturnType> getAll();

    /**
     * Room returns null from this method when no row matches.
     */
    @Query("select * from ReturnType where id = :a")
    ReturnType getByExample(long a);

    /**
     * Room expands :ids to one placeholder per array element.
     */
    @Query("select * from ReturnType where id in (:ids)")
    List<ReturnType> getAllWithIds(long[] ids);


    //Delete all, 'delete from table_name'
    @Query("delete from ReturnType")
    void deleteAll();
}
