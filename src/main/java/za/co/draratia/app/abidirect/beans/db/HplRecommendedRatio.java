package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index is on the ratio text itself, so each distinct string is stored once. Values are
 * compared as text, so "1:2" and "1: 2" count as different ratios.
 */
@Entity(
        indices = {@Index(value = {"hpl_recommended_ratio"}, unique = true)} )
public class HplRecommendedRatio {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String hpl_recommended_ratio;

    public HplRecommendedRatio() {}

    // Pass id 0 for a new row so the database assigns the key.
    public HplRecommendedRatio(long id, String hpl_recommended_ratio) {

        this.id = id;
        this.hpl_recommended_ratio = hpl_recommended_ratio;
    }

    public long getId () {
        return id;
    }

    public void setId (long id) {
        this.id = id;
    }

    public String getHpl_recommended_ratio () {
        return hpl_recommended_ratio;
    }

    public void setHpl_recommended_ratio (String hpl_recommended_ratio) {
        this.hpl_recommended_ratio = hpl_recommended_ratio;
    }

    @Override
    public String toString() {

        return "HplRecommendedRatio [id=" + id + ", hpl_recommended_ratio=" + hpl_recommended_ratio + "]";
    }
}
